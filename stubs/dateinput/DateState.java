// Stand-in for the state of a library's date input: opened tells whether the input was opened;
// states are values, changed by copy.
package dateinput;

public final class DateState {
   public final boolean opened;

   public DateState(boolean opened) {
      this.opened = opened;
   }

   public DateState copy(boolean opened) {
      return new DateState(opened);
   }
}
