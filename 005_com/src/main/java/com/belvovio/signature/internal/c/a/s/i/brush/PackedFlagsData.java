/*
 * Keeps a packed int alongside its two low nibbles. Setting a nibble updates the packed value, and
 * setting the packed value updates both nibbles. The low nibble prints as PathPointFlags and the
 * high nibble as PathPointType. Equality accepts any PackedFlagsData instance and compares all
 * three fields.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.PathPointFlags;
import com.belvovio.signature.internal.drawing.constants.PathPointType;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class PackedFlagsData extends CompatibilitySettings {
    private int packedValue;
    private int lowNibble;
    private int highNibble;

    public final void setPackedValue(int value) {
        this.packedValue = value;
        // For example, 0x5A gives low nibble 0xA and high nibble 0x5. Bits above the eighth stay
        // in packedValue but reach neither nibble.
        this.lowNibble = value & 0xf;
        this.highNibble = (value >> 4) & 0xf;
    }

    public final void setHighNibble(int value) {
        this.highNibble = value;
        // Keeping only the low nibble drops the old high nibble and every bit above it. With
        // packedValue 0x15A and value 3 the result is 0x00A | 0x30 = 0x3A. Only the low four bits
        // of value enter packedValue, while the field keeps value as passed.
        this.packedValue &= 0xf;
        this.packedValue |= (value << 4) & 0xf0;
    }

    public final void setLowNibble(int value) {
        this.lowNibble = value;
        // Keeping only bits 4 to 7 also drops any bits above bit 7. For example, 0x15A with value
        // 1 becomes 0x50 | 0x1 = 0x51.
        this.packedValue &= 0xf0;
        this.packedValue |= value & 0xf;
    }

    @Override
    public String toString() {
        return StringUtils.format("Data: {0}, Flags: {1}, Type: {2}", this.packedValue, EnumUtils.formatEnum(PathPointFlags.class, this.lowNibble), EnumUtils.formatEnum(PathPointType.class, this.highNibble));
    }

    private boolean sameValuesAs(PackedFlagsData other) {
        return this.packedValue == other.packedValue && this.lowNibble == other.lowNibble && this.highNibble == other.highNibble;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        return TypeHelper.isInstanceOf(obj, PackedFlagsData.class) && this.sameValuesAs((PackedFlagsData) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = this.packedValue * 397 ^ this.lowNibble;
        return hashCode * 397 ^ this.highNibble;
    }
}
