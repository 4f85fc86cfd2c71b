package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.drawing.Attributes;

/**
 * Border attributes.
 */
public class BorderAttributes extends BaseEffect {
    private int angle;
    private Attributes gradient;

    public BorderAttributes(RecordBase record) {
        super(record);
    }


    /**
     * Checks if the border is enabled.
     */
    public final boolean isEnabled() {
        return this.isFlagSet(15);
    }

    /**
     * Gets the border index (bits 8 to 14 of the flags).
     */
    public final byte getIndex() {
        // Masks bits 8 to 14 and leaves out bit 15. For example, flags 0x8A05 give 10. The result
        // is 0 to 127, so the byte cast never goes negative.
        return (byte) ((this.getFlags() & 0x7f00) >> 8);
    }

    /**
     * Gets the border priority.
     */
    public final byte getPriority() {
        return this.flagByte();
    }

    /**
     * Gets the border angle.
     */
    public final int getAngle() {
        return this.angle;
    }

    /**
     * Sets the border angle.
     */
    public final void setAngle( int value) {
        this.angle = value;
    }

    /**
     * Gets the gradient.
     */
    public final Attributes getGradient() {
        return this.gradient;
    }

    /**
     * Sets the gradient.
     */
    public final void setGradient( Attributes value) {
        this.gradient = value;
    }
}
