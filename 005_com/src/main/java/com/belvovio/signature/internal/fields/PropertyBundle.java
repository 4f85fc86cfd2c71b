/*
 * Holds a flag and long and float arrays exactly as passed in, exposed through getters. empty()
 * builds one with a false flag and null arrays.
 */
package com.belvovio.signature.internal.fields;

final class PropertyBundle {
    private boolean flagValue;
    private long[] longValues;
    private float[] floatValues;

    PropertyBundle(boolean flag, boolean secondFlag, boolean thirdFlag, int count, long[] longValues, float[] floatValues) {
        this.flagValue = flag;
        this.longValues = longValues;
        this.floatValues = floatValues;
    }

    static PropertyBundle empty() {
        return new PropertyBundle(false, false, false, 0, null, null);
    }

    final boolean getFlagValue() {
        return this.flagValue;
    }

    /**
     * Returns the stored array itself, so changes made by a caller are seen by every holder of
     * this bundle; it is null for empty().
     */
    final long[] getLongValues() {
        return this.longValues;
    }

    final float[] getFloatValues() {
        return this.floatValues;
    }
}
