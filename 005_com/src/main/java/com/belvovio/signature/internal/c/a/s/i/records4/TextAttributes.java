package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.animation.exceptions.InvalidDataException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;

/**
 * Stores attributes of a text.
 */
public class TextAttributes extends BaseStyle {
    private RectangleF outline = new RectangleF();
    private float horizontal;
    private float vertical;

    public TextAttributes(RecordBase record) {
        super(record);
    }

    /**
     * Gets the text size: 0x001C (28) when bold, otherwise 0x0024 (36).
     */
    @Override
    public int getSize() {
        // The size follows flag 14 alone: 28 when it is set, 36 otherwise, whatever was last
        // stored.
        return this.isBold() ? 28 : 36;
    }

    /**
     * Sets the text size; only 28 when bold or 36 otherwise is accepted.
     */
    @Override
    public void setSize(int value) {
        // Only the size that matches the current bold flag passes. Anything else throws
        // InvalidDataException before storing, so change flag 14 before the size.
        if (((this.isBold() && (value == 28)) != true) && ((!this.isBold() && (value == 36)) != true)) {
            throw new InvalidDataException("Invalid value");
        }

        super.setExtent(value);
    }

    /**
     * Checks if the text is bold.
     */
    public final boolean isBold() {
        return this.isFlagSet(14);
    }

    /**
     * Gets the record type: 0x001C (28) when bold, otherwise 0x0024 (36).
     */
    @Override
    public int getRecordType() {
        // Uses the same rule as getSize, so record type and size always agree.
        return this.isBold() ? 28 : 36;
    }

    /**
     * Sets the extent; only 28 when bold or 36 otherwise is accepted.
     */
    @Override
    public void setExtent(int value) {
        // Same check as setSize: 28 with flag 14 set, 36 without. Other values throw.
        if (((this.isBold() && (value == 28)) != true) && ((!this.isBold() && (value == 36)) != true)) {
            throw new InvalidDataException("Invalid value");
        }

        super.setExtent(value);
    }

    /**
     * Gets the horizontal position of the text.
     */
    public final float getHorizontal() {
        return this.horizontal;
    }

    /**
     * Sets the horizontal position of the text.
     */
    public final void setHorizontal( float value) {
        this.horizontal = value;
    }

    /**
     * Gets the vertical position of the text.
     */
    public final float getVertical() {
        return this.vertical;
    }

    /**
     * Sets the vertical position of the text.
     */
    public final void setVertical( float value) {
        this.vertical = value;
    }

    /**
     * Gets the text outline.
     */
    public final RectangleF getOutline() {
        return this.outline;
    }

    /**
     * Copies the given value into the text outline.
     */
    public final void setOutline( RectangleF value) {
        value.copyTo(this.outline);
    }
}
