// Stand-in for DivKit's menu-opening view state (DivKit is not served): menuSource
// is what builds the menu, if any.
package div.menu;

public class MenuTrigger {
   public Object menuSource;
}
