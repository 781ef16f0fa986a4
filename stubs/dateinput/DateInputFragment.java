// Stand-in for a library's date input: its state lives in stateHolder, whose h is the current
// state and a(state) sets a new one.
package dateinput;

public class DateInputFragment {
   public final StateHolder stateHolder = new StateHolder(new DateState(false));

   public static final class StateHolder {
      public Object h;

      StateHolder(Object h) {
         this.h = h;
      }

      public void a(Object state) {
         h = state;
      }
   }
}
