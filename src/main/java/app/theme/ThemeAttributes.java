/*
 * Two constant int arrays, created once at class load and shared by every reader. The order of
 * entries in each array fixes the index at which each value is found.
 */
package app.theme;

public abstract class ThemeAttributes {
   public static final int[] primaryAttributes;
   public static final int[] secondaryAttributes;

   static {
      primaryAttributes = new int[]{2130903736, 2130904178};
      secondaryAttributes = new int[]{16842931, 2130903749, 2130903750, 2130903751, 2130903800, 2130903810, 2130903811};
   }
}
