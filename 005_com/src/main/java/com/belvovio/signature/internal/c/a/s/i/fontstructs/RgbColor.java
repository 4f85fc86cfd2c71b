/*
 * Holds alpha, red, green and blue bytes, and keeps a packed int in step with the three color
 * setters. Red sits in bits 0–7, green in bits 8–15 and blue in bits 16–23. Alpha is stored but
 * never packed. equals and hashCode cover the four bytes and the packed value.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ByteHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

/**
 Defines an RGB color.
 */
public class RgbColor extends MetaObject {
    /**
     The alpha component.
     */
    private byte alpha;

    public final void setAlpha(byte value) {
        this.alpha = value;
    }

    /**
     The red component.
     */
    private byte red;

    public final void setRed(byte value) {
        this.red = value;
        int mask = -256;
        // Clears the red byte before ORing in the new one. Masking value with 0xFF stops a
        // negative byte from sign-extending: (byte) 0x80 adds 0x80, not 0xFFFFFF80, which would
        // also overwrite the green and blue bits.
        this.packedValue &= ~0xFF;
        this.packedValue |= value & 0xFF;
    }

    /**
     The green component.
     */
    private byte green;

    public final void setGreen(byte value) {
        this.green = value;
        int mask = -65281;
        this.packedValue &= ~0xFF00;
        this.packedValue |=
                (value & 0xFF) << 8;
    }

    /**
     The blue component.
     */
    private byte blue;

    public final void setBlue(byte value) {
        this.blue = value;
        int mask = -16711681;
        // Follows the red and green pattern, one byte higher. A blue of (byte) 0xFF becomes 255 <<
        // 16 = 0xFF0000, which leaves red and green untouched.
        this.packedValue &= ~0xFF0000;
        this.packedValue |=
                (value & 0xFF) << 16;
    }

    /**
     The red, green and blue components packed into the low three bytes.
     */
    private int packedValue;

    protected final boolean equalsColor(RgbColor other) {
        return (this.alpha == other.alpha)
                && (this.red == other.red)
                && (this.green == other.green)
                && (this.blue == other.blue)
                && (this.packedValue == other.packedValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }


        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return equalsColor((RgbColor) obj);
    }

    @Override
    public int hashCode() {

        // Each byte is widened through ByteHelper.toSignedInt before mixing, and the packed value
        // is XORed in last.
        int hashCode = ByteHelper.toSignedInt(this.alpha);
        hashCode = (hashCode * 397) ^ ByteHelper.toSignedInt(this.red);
        hashCode = (hashCode * 397) ^ ByteHelper.toSignedInt(this.green);
        hashCode = (hashCode * 397) ^ ByteHelper.toSignedInt(this.blue);
        hashCode = (hashCode * 397) ^ this.packedValue;
        return hashCode;
    }
}
