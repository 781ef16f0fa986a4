/*
 * Pairs a float array with a scale as a value whose equality reads the array's contents rather
 * than its identity; equals and hashCode both use the scale and the elements.
 */
package app.ui.support;

import java.util.Arrays;

public final class ArrayFloatPair {
    public final float[] values;
    public final float scale;

    public ArrayFloatPair(float[] values, float scale) {
        this.values = values;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayFloatPair)) {
            return false;
        }
        ArrayFloatPair arrayFloatPair = (ArrayFloatPair) obj;
        // Scales compare with ==, so a scale of 0.0 equals one of -0.0 here.
        return this.scale == arrayFloatPair.scale && Arrays.equals(this.values, arrayFloatPair.values);
    }

    @Override
    public final int hashCode() {
        // Mixes both fields like equals does; equal pairs give equal hashes, as adding 0.0 turns
        // -0.0 into 0.0.
        return Float.hashCode(this.scale + 0.0f) + (Arrays.hashCode(this.values) * 31);
    }
}
