/*
 * Wraps a FixedTrack as one GridTrackValue case, held in a final field.
 */
package app.css.values;

public final class GridValueFixedTrack extends GridTrackValue {
    public final FixedTrack value;

    public GridValueFixedTrack(FixedTrack value) {
        this.value = value;
    }
}
