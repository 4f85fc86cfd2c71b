package com.belvovio.signature.internal.fileformats.wmf.objects;

public class WmfSetTextColor extends WmfRecord {
    /**
     * The color and the extra byte are stored as given. Neither is validated.
     */
    private int colorRef;
    private byte extendedByte;

    /// <summary>
    /// Gets color of the text.
    /// </summary>
    public int getColorRef() {
        return this.colorRef;
    }

    /// <summary>
    /// Sets color of the text.
    /// </summary>
    /// <param name="value">Color of the text.</param>
    public void setColorRef(int value) {
        this.colorRef = value;
    }

    public byte getExtendedByte() {
        return this.extendedByte;
    }

    public void setExtendedByte(byte value) {
        this.extendedByte = value;
    }
}
