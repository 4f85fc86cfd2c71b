/*
 * Records how an image is clamped, on top of a versioned record: a wrap mode, an object clamp
 * value, a clamp color, a clamp mode and a reserved int. equals requires the exact same runtime
 * type. The comparison also checks the inherited version through versionEquals, and the hash
 * starts from super.hashCode(), so both depend on the base record's state.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.constants.ClampMode;
import com.belvovio.signature.internal.drawing.constants.WrapMode;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class ImageClampData extends VersionedRecord {
    private int wrapMode;
    private long objectClamp;
    private ArgbColor clampColor;
    private int clampMode;
    private int reserved;

    public final void setWrapMode(int value) {
        this.wrapMode = value;
    }

    public final void setObjectClamp(long value) {
        this.objectClamp = value;
    }

    public final void setClampColor(ArgbColor value) {
        this.clampColor = value;
    }

    public final void setClampMode(int value) {
        this.clampMode = value;
    }

    // Only zero is accepted for the reserved field.
    public final void setReserved(int value) {
        // A nonzero argument throws before anything is stored. The field starts at 0 and this
        // setter is its only writer, so reserved always holds 0 and never tells two instances
        // apart in equals or hashCode.
        if (value != 0)
            throw new ArgumentOutOfRangeException("value");

        this.reserved = value;
    }

    protected final boolean sameValuesAs(ImageClampData other) {
        // The version check runs first, so records of different versions are unequal whatever
        // their other fields hold.
        return super.versionEquals(other) &&
                this.wrapMode == other.wrapMode &&
                this.objectClamp == other.objectClamp &&
                ObjectHelper.objectEquals(this.clampColor, other.clampColor) &&
                this.clampMode == other.clampMode &&
                this.reserved == other.reserved;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((ImageClampData) obj);
    }

    @Override
    public int hashCode() {
        // Java precedence makes each step (hash * 397) ^ field. objectClamp is a long cast to int,
        // and a null clamp color adds 0.
        int hashCode = super.hashCode() * 397 ^ this.wrapMode;
        hashCode = hashCode * 397 ^ (int) this.objectClamp;
        hashCode = ((hashCode * 397 ^ ((this.clampColor != null) ? this.clampColor.hashCode() : 0)) * 397 ^ this.clampMode);
        return hashCode * 397 ^ this.reserved;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, WrapMode: {1}, ClampColor: {2}, ObjectClamp: {3}", super.toString(), EnumUtils.formatEnum(WrapMode.class, this.objectClamp), this.clampColor, EnumUtils.formatEnum(ClampMode.class, this.clampMode));
    }
}
