/*
 * Holds one CMYK color as four 8-bit components packed into the low 32 bits of a long, with cyan
 * in the highest byte and black in the lowest. fromCmyk range-checks each component before
 * packing. The public constructor leaves the value at zero and the initialized flag false.
 * Equality and hashing cover both the packed value and that flag. copy, clone and Clone all build
 * a fresh instance through copyTo.
 */
package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.common.shaded.core.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.common.shaded.core.imaging.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.shaded.core.ms.System.BooleanConvert;
import com.belvovio.signature.internal.common.shaded.core.ms.System.Int64Convert;
import com.belvovio.signature.internal.common.shaded.core.ms.System.ObjectHelper;

/**
 * Specifies a CMYK (4 component, 32 bit) distinct color.
 */
public class CmykColor extends ArrayEnumeratorBase {
    private final static CmykColor EMPTY = new CmykColor();
    /**
     * True only for instances made by the private constructor or copied from one. A default
     * instance and fromCmyk(0, 0, 0, 0) therefore share a packed value but are not equal.
     */
    private boolean initialized;
    private long packedValue;

    public CmykColor() {
    }

    private CmykColor(long value) {
        this.packedValue = value;
        initialized = true;
    }

    /**
     * Cyan color.
     *
     * @return Returns byte value.
     */
    public byte getCyan() {
        // Shifting right 24 and masking yields the top component byte. Values above 127 come back
        // negative as a signed byte, so a cyan of 200 reads as -56.
        return (byte) ((packedValue >> 24) & 0xFF);
    }

    /**
     * Magenta color.
     *
     * @return Returns byte value.
     */
    public byte getMagenta() {
        return (byte) ((packedValue >> 16) & 0xFF);
    }

    /**
     * Yellow color.
     *
     * @return Returns byte value.
     */
    public byte getYellow() {
        return (byte) ((packedValue >> 8) & 0xFF);
    }

    /**
     * Black color.
     *
     * @return Returns byte value.
     */
    public byte getBlack() {
        return (byte) ((packedValue >> 0) & 0xFF);
    }

    /**
     * Each component must lie in 0 to 255, or ArgumentOutOfRangeException is thrown carrying that
     * component's name. This keeps any component from spilling into its neighbour's byte.
     */
    public static CmykColor fromCmyk(int cyan, int magenta, int yellow, int black) {
        checkComponent(cyan, "cyan");
        checkComponent(magenta, "magenta");
        checkComponent(yellow, "yellow");
        checkComponent(black, "black");
        return new CmykColor(packCmyk(cyan, magenta, yellow, black));
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that valueEquals compares, so equal colors hash the same.
        return Int64Convert.hashCode(packedValue) ^ BooleanConvert.toInt32(initialized);
    }

    private static void checkComponent(int value, String name) {
        if (value >= 0 && value <= 255) {
            return;
        }
        throw new ArgumentOutOfRangeException(name);
    }

    private static long packCmyk(int cyan, int magenta, int yellow, int black) {
        // The int expression is widened to long before the mask. A cyan of 128 or more makes the
        // int negative but still packs to a non-negative value: cyan 200 with the rest 0 gives
        // 0xC8000000, that is 3355443200.
        return ((long) ((((((cyan << 24) | (magenta << 16)) | (yellow << 8)) | (black << 0))) & 0xffffffffL));
    }

    /**
     * Overwrites both fields of the given instance, so the target must not be null.
     */
    public void copyTo(CmykColor of) {
        of.initialized = this.initialized;
        of.packedValue = this.packedValue;
    }

    public CmykColor copy() {
        CmykColor rtn = new CmykColor();
        this.copyTo(rtn);
        return rtn;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean valueEquals(CmykColor other) {
        return other.initialized == this.initialized && other.packedValue == this.packedValue;
    }

    @Override
    public boolean equals(Object other) {
        assert other != null;
        if (ObjectHelper.referenceEquals(null, other)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, other)) {
            return true;
        }
        // Only another CmykColor can be equal, and it is then compared by value through
        // valueEquals.
        if (!(other instanceof CmykColor)) {
            return false;
        }
        return this.valueEquals((CmykColor) ((other instanceof CmykColor) ? other : null));
    }

    @Override
    public Object Clone() {
        return this.copy();
    }
}
