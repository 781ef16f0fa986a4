// Stand-in for DivKit's menu-opening view state (DivKit is not served; shrunk to o6.MenuTrigger):
// menuSource is what builds the menu, if any.
package o6;

public class MenuTrigger {
   public Object menuSource;
}
