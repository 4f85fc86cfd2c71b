/*
 * Holds a brush record's flag word, wrap mode and optional image transform, all filled through
 * setters and compared by value. equals, hashCode and toString all read the same three fields, so
 * a new field must be added to each of them to keep equal objects hashing alike.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.drawing.constants.BrushDataFlags;
import com.belvovio.signature.internal.drawing.constants.WrapMode;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Contains the data of a brush.
 */
public final class BrushData extends EmfPlusObjectBase {
    // / BrushDataFlags value of the brush.
    private long brushDataFlags;

    // / Optional data for the brush: an image transform that holds the
    // / transform matrix and the image object.
    private ImageTransform optionalData;

    // / Value of the WrapMode enumeration for the brush.
    private long wrapMode;

    public final long getBrushDataFlags() {
        return brushDataFlags;
    }

    public final void setBrushDataFlags(long value) {
        brushDataFlags = value;
    }

    public final void setWrapMode(long value) {
        wrapMode = value;
    }

    public final void setOptionalData(ImageTransform value) {
        optionalData = value;
    }

    /**
     * Both long fields are printed through EnumUtils.formatEnum with their enum classes, and
     * optionalData is printed inside brackets using its own toString.
     */
    public String toString() {
        return StringUtils.format("BrushDataFlags: {0}, WrapMode: {1}, OptionalData: [{2}]", EnumUtils.formatEnum(BrushDataFlags.class, (Long) brushDataFlags), EnumUtils.formatEnum(WrapMode.class, wrapMode), optionalData);
    }

    private boolean sameAs(BrushData other) {
        return brushDataFlags == other.brushDataFlags && wrapMode == other.wrapMode
                && ObjectHelper.objectEquals(optionalData, other.optionalData);
    }

    public boolean equals(Object o) {
        if (ObjectHelper.referenceEquals(null, o)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, o)) {
            return true;
        }

        return TypeHelper.isInstance(o, BrushData.class) && sameAs((BrushData) o);
    }

    public int hashCode() {
        // Folds the flags, then the wrap mode, then the optional data, multiplying by 397 between
        // steps; the long casts keep only the low 32 bits, so values differing only above bit 31
        // collide, but equals still tells them apart.
        return ((((int) brushDataFlags) * 397) ^ (int) wrapMode) * 397 ^ (optionalData != null ? optionalData.hashCode() : 0);
    }
}
