/*
 * Holds a version value, a mode, an RgbColor array and an int offset array, and compares and
 * hashes all four. setDataSize writes the version field and rejects any value whose low 16 bits
 * are not 768. setOffsets clears the colour array whenever a different offsets array is assigned.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.vendor.shared.engine.ms.System.SystemArray;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.IntegerUtil;
import com.belvovio.signature.internal.vendor.shared.engine.ms.System.ObjectHelper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

/**
 * Versioned array record
 */
public class VersionedArrayRecord extends MetaObject {

    private int version;
    private int mode;
    private RgbColor[] items;
    private int[] offsets;

    /**
     * Only values whose low 16 bits are 768 are accepted.
     */
    public final void setDataSize(int value) {
        // The mask keeps the low 16 bits, so 0x00010300 passes because its low half is 0x0300
        // (768), while 769 throws ArgumentOutOfRangeException2; the upper 16 bits are stored
        // without a check.
        if ((value & 0xFFFF) != 768) {
            throw new ArgumentOutOfRangeException2("value");
        }
        version = value;
    }

    public final void setMode(int value) {
        mode = value;
    }

    /**
     * Replacing the offsets drops the cached items.
     */
    public final void setOffsets(int[] value) {
        // The check is by reference: assigning the same array again keeps items, while any
        // different array clears it, including null or a copy with equal contents.
        if (offsets != value) {
            items = null;
        }
        offsets = value;
    }

    protected final boolean isArrayEqual(VersionedArrayRecord rec) {
        return version == rec.version
                && mode == rec.mode
                && ObjectHelper.objectEquals(items, rec.items)
                && ObjectHelper.objectEquals(offsets, rec.offsets);
    }

    public boolean equals(Object versionedArray) {
        if (ObjectHelper.referenceEquals(null, versionedArray)) return false;
        if (ObjectHelper.referenceEquals(this, versionedArray)) return true;
        if (ObjectHelper.getType(versionedArray) != ObjectHelper.getType(this)) return false;
        return isArrayEqual((VersionedArrayRecord) versionedArray);
    }

    public int hashCode() {
        int result = IntegerUtil.validateChar(version);
        result = (result * 397) ^ IntegerUtil.validateChar(mode);
        result = (result * 397) ^ (items != null ? SystemArray.wrap(items).hashCode() : 0);
        result = (result * 397) ^ (offsets != null ? SystemArray.wrap(offsets).hashCode() : 0);

        return result;
    }
}
