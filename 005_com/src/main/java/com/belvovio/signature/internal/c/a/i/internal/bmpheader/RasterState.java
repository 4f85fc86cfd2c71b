package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.environment.ArrayHelper;

/**
 * Encapsulates the settings and state information of the codec instance.
 *
 */
public class RasterState extends com.belvovio.signature.internal.core.graphics.imaging.internal.lang.BaseObject {
    public int bitOffset;
    public long dataLength;
    public int bitCount;
    public int paddingBits;
    public long rowStride;
    private int flags;

    /**
     * Gets the codec flags.
     *
     * @return The flags field of state.
     */
    public int GetFlags() {
        return flags;
    }

    /**
     * Sets the codec flags.
     *
     * @param value The flags field of state.
     */
    public void SetFlags(int value) {
        flags = value;
    }

    /**
     * Copies the state to another raster codec state instance.
     *
     * @param toState The state to copy self state to.
     */
    public void copyTo(RasterState toState) {
        // Copies exactly the six fields that matchesState compares, so a copied state always
        // equals its source.
        toState.bitOffset = bitOffset;
        toState.dataLength = dataLength;
        toState.bitCount = bitCount;
        toState.paddingBits = paddingBits;
        toState.rowStride = rowStride;
        toState.flags = flags;
    }

    /**
     * Creates a new state instance as a direct shallow copy of self.
     *
     * @return A new instance with all fields are copied.
     */
    public RasterState copyState() {
        RasterState state = new RasterState();
        copyTo(state);
        return state;
    }

    /**
     * Creates a copy of this state.
     *
     * @return A new instance with all fields are copied.
     */
    @Override
    public Object clone() {
        try {
            // Falls back to a field-by-field copy when the base class refuses a shallow clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return this.copyState();
        }
    }

    /**
     * Determines whether the specified instance is considered equal to another instance.
     *
     * @param obj The object to compare to this instance.
     * @return <c>true</c> if objects are equal; <c>false</c> otherwise.
     */
    private boolean matchesState(RasterState obj) {
        // Equality covers all six fields, including the private flags value.
        return obj.bitOffset == bitOffset
                && obj.dataLength == dataLength
                && obj.bitCount == bitCount
                && obj.paddingBits == paddingBits
                && obj.rowStride == rowStride
                && obj.flags == flags;
    }

    /**
     * Determines whether the specified instance is considered equal to another instance.
     *
     * @param obj The object to compare to this instance.
     * @return <c>true</c> if objects are equal; <c>false</c> otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        return
                !ArrayHelper.referenceEquals(null, obj)
                        && (ArrayHelper.referenceEquals(this, obj)
                        || (
                        obj instanceof RasterState
                                && matchesState((RasterState) obj)
                )
                );
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
     */
    @Override
    public int hashCode() {
        // Java precedence makes this ((rowStride ^ bitOffset ^ dataLength) | bitCount |
        // ((paddingBits & rowStride) ^ flags)), cut to the low 32 bits. It reads only fields that
        // equals compares, so equal states always hash equally.
        return (int) (this.rowStride ^ this.bitOffset ^ this.dataLength | this.bitCount | this.paddingBits & this.rowStride ^ this.flags);
    }

    @Override
    public Object Clone() {
        // Always builds a new instance through copyState rather than going through super.clone.
        return this.copyState();
    }

    @Override
    public void CloneTo(Object toState) {
        this.copyTo((RasterState) toState);
    }
}
