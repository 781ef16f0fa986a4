// Stand-in for the state of a library's date input (shrunk into the package l5): opened tells
// whether the input was opened; states are values, changed by copy.
package l5;

public final class DateState {
   public final boolean opened;

   public DateState(boolean opened) {
      this.opened = opened;
   }

   public DateState copy(boolean opened) {
      return new DateState(opened);
   }
}
