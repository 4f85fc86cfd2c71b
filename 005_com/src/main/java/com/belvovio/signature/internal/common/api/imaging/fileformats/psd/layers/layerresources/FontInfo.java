package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.common.api.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;
import com.belvovio.signature.internal.c.a.i.internal.raster.StreamUtils;

/**
 * Font record inside the text engine data. save writes the fields in declaration order, with
 * integers in big-endian order.
 */
public class FontInfo {

    private short markValue;
    private int fontTypeData;
    private String fontName;
    private String fontFamily;
    private String fontStyle;
    private short scriptValue;
    private int designAxes;
    private int designVectorValue;

    /**
     * Gets the mark value.
     *
     * @return the mark value.
     */
    public short getMarkValue() {
        return this.markValue;
    }

    /**
     * Sets the mark value.
     *
     * @param value The mark value.
     */
    public void setMarkValue(short value) {
        this.markValue = value;
    }

    /**
     * Gets the font type data bit field.
     *
     * @return the font type data.
     */
    public int getFontTypeData() {
        return this.fontTypeData;
    }

    /**
     * Sets the font type data bit field.
     *
     * @param value The font type data.
     */
    public void setFontTypeData(int value) {
        this.fontTypeData = value;
    }

    /**
     * Gets the name of the font.
     *
     * @return the name of the font.
     */
    public String getFontName() {
        return this.fontName;
    }

    /**
     * Sets the name of the font.
     *
     * @param value The name of the font.
     */
    public void setFontName(String value) {
        this.fontName = value;
    }

    /**
     * Gets the family name of the font.
     *
     * @return the family name of the font.
     */
    public String getFontFamily() {
        return this.fontFamily;
    }

    /**
     * Sets the family name of the font.
     *
     * @param value The family name of the font.
     */
    public void setFontFamily(String value) {
        this.fontFamily = value;
    }

    /**
     * Gets the style name of the font.
     *
     * @return the style name of the font.
     */
    public String getFontStyle() {
        return this.fontStyle;
    }

    /**
     * Sets the style name of the font.
     *
     * @param value The style name of the font.
     */
    public void setFontStyle(String value) {
        this.fontStyle = value;
    }

    /**
     * Gets the font script value.
     *
     * @return the font script value.
     */
    public short getScriptValue() {
        return this.scriptValue;
    }

    /**
     * Sets the font script value.
     *
     * @param value The font script value.
     */
    public void setScriptValue(short value) {
        this.scriptValue = value;
    }

    /**
     * Gets the number of design axes.
     *
     * @return the number of axes.
     */
    public int getDesignAxes() {
        return this.designAxes;
    }

    /**
     * Sets the number of design axes.
     *
     * @param value The number of axes.
     */
    public void setDesignAxes(int value) {
        this.designAxes = value;
    }

    /**
     * Gets the design vector value.
     *
     * @return the design vector value.
     */
    public int getDesignVectorValue() {
        return this.designVectorValue;
    }

    /**
     * Sets the design vector value.
     *
     * @param value The design vector value.
     */
    public void setDesignVectorValue(int value) {
        this.designVectorValue = value;
    }

    /**
     * Byte size of what save writes: 16 bytes of fixed fields (2 mark, 4 type data, 2 script, 4
     * axes, 4 design vector) plus the three font strings as StreamUtils sizes them. The strings
     * are summed in a different order than they are written, which leaves the total unchanged.
     * Keep this in step with save.
     */
    public int getLength() {
        int res = 2 + 4 + StreamUtils.getFontStringLength(this.getFontFamily()) + StreamUtils.getFontStringLength(this.getFontName()) + StreamUtils.getFontStringLength(this.getFontStyle()) + 2 + 4 + 4;
        return res;
    }

    /**
     * Saves the font info.
     *
     * @param streamContainer The Stream container to store data.
     */
    public void save(OffsetStream streamContainer) {
        // A null stream is rejected before any byte is written.
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        streamContainer.write(BigEndianConverter.shortToBytes(this.getMarkValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getFontTypeData()));
        // The strings go name, family, style, between the type data and the script value; a reader
        // depends on this order.
        StreamUtils.writeFontString(streamContainer, this.getFontName());
        StreamUtils.writeFontString(streamContainer, this.getFontFamily());
        StreamUtils.writeFontString(streamContainer, this.getFontStyle());
        streamContainer.write(BigEndianConverter.shortToBytes(this.getScriptValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getDesignAxes()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getDesignVectorValue()));
    }
}
