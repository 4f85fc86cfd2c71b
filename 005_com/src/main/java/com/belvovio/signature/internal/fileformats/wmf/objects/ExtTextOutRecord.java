package com.belvovio.signature.internal.fileformats.wmf.objects;

import com.belvovio.signature.internal.core.imaging.drawing.Rectangle;

/**
 * Text output record. It adds options, a clip rectangle, the text and per-character spacing to the
 * point inherited from WmfColorBase.
 */
public class ExtTextOutRecord extends WmfColorBase {
    /**
     * Stored apart from the text. The setters never keep it equal to the text length or to the
     * length of dx.
     */
    private int stringLength;
    private int fwOpts;
    /**
     * Starts as an empty rectangle and is copied on get and set, so callers never share it.
     * Setting null throws NullPointerException.
     */
    private Rectangle bounds = new Rectangle();
    private String text;
    /**
     * Unlike bounds, this array is stored and returned by reference, so changes made by the caller
     * show through.
     */
    private short dx[];
    private byte extendedByte;

    /// <summary>
    /// Gets count of characters.
    /// </summary>
    public int getStringLength() {
        return this.stringLength;
    }

    /// <summary>
    /// Sets count of characters.
    /// </summary>
    /// <param name="value">Count of characters.</param>
    public void setStringLength(int value) {
        this.stringLength = value;
    }

    /// <summary>
    /// Gets a bit field of <c>uint16</c> type that specifies which rectangle to use in clipping the text.
    /// </summary>
    public int getFwOpts() {
        return this.fwOpts;
    }

    /// <summary>
    /// Sets a bit field of <c>uint16</c> type that specifies which rectangle to use in clipping the text.
    /// </summary>
    /// <param name="value">A bit field of <c>uint16</c> type that specifies which rectangle to use in clipping the text.</param>
    public void setFwOpts(int value) {
        this.fwOpts = value;
    }

    /// <summary>
    /// Gets a rectangle in logical units for the text, used for clipping or opaquing.
    /// </summary>
    public Rectangle getBounds() {
        return this.bounds.copy();
    }

    /// <summary>
    /// Sets a rectangle in logical units for the text, used for clipping or opaquing.
    /// </summary>
    /// <param name="value">A rectangle in logical units for the text.</param>
    public void setBounds(Rectangle value) {
        this.bounds = value.copy();
    }

    /// <summary>
    /// Gets string of text to draw.
    /// </summary>
    public String getText() {
        return this.text;
    }

    /// <summary>
    /// Sets string of text to draw.
    /// </summary>
    /// <param name="value">String of text to draw.</param>
    public void setText(String value) {
        this.text = value;
    }

    public short[] getDx() {
        return this.dx;
    }

    public void setDx(short[] value) {
        this.dx = value;
    }

    public byte getExtendedByte() {
        return this.extendedByte;
    }

    public void setExtendedByte(byte value) {
        this.extendedByte = value;
    }
}
