/*
 * Wraps a FlexTrack as one GridTrackValue case, held in a final field.
 */
package app.css.values;

public final class GridValueFlexTrack extends GridTrackValue {
    public final FlexTrack value;

    public GridValueFlexTrack(FlexTrack value) {
        this.value = value;
    }
}
