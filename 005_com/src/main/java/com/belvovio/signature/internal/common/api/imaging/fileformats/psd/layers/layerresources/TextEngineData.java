package com.belvovio.signature.internal.common.api.imaging.fileformats.psd.layers.layerresources;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.fileformats.psd.layers.TaggedBlock;
import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Text Engine Data resources. Signature: '8BIM' Key: 'tySh'
 */
public class TextEngineData extends TaggedBlock {

    private short version;
    private double[] transformMatrix;
    private short fontVersion;
    private FontInfo[] fonts;
    private TextStyle[] styles;
    private short typeValue;
    private int scaleFactor;
    private int characterCount;
    private int horizontalPlacement;
    private int verticalPlacement;
    private int selectionStart;
    private int selectionEnd;
    private TextCharacter[] lines;
    private short colorSpaceValue;
    private short rComponent;
    private short gComponent;
    private short bComponent;
    private short aComponent;
    /**
     * Tail bytes written after the lines. writeData patches the color components into this array
     * before writing it.
     */
    private byte[] data;

    /**
     * Gets the signature of the resource.
     *
     * @return the Signature of the resource.
     */
    @Override
    public int getSignature() {
        return 943868237; // 8BIM
    }

    /**
     * Gets the key of the resource.
     *
     * @return the Key of the resource.
     */
    @Override
    public int getKey() {
        return 1954108264; // tySh
    }

    @Override
    public int getLength() {
        // Version 2, transform matrix 48, font version 2 and font count 2.
        int res = 2 + 4 * 12 + 2 + 2;

        // getLength requires fonts, lines and data to be non-null, since it reads their lengths
        // directly.
        for (int i = 0; i < this.fonts.length; i++) {
            res += this.fonts[i].getLength();
        }

        // Style count 2, plus 26 bytes per style, which is the exact size TextStyle.save writes.
        res += 2 + this.getStylesCount() * 26;
        // Type value 2, six ints 24 and the line count 2 make up these 28 bytes.
        res += 4 * 7;
        // The four zero bytes after the line count, plus 4 bytes per TextCharacter.
        res += 4 + 4 * this.getLines().length;
        res += this.getData().length;

        return res;
    }

    /**
     * Gets the version of the Text Engine Data.
     *
     * @return the version of the text.
     */
    public short getVersion() {
        return this.version;
    }

    /**
     * Sets the version of the Text Engine Data.
     *
     * @param value The version of the text.
     */
    public void setVersion(short value) {
        this.version = value;
    }

    /**
     * Gets the transform matrix (xx, xy, yx, yy, tx, ty).
     *
     * @return the transform matrix (xx, xy, yx, yy, tx, ty).
     */
    public double[] getTransformMatrix() {
        return this.transformMatrix;
    }

    /**
     * Sets the transform matrix (xx, xy, yx, yy, tx, ty).
     *
     * @param value The transform matrix xx, xy, yx, yy, tx, ty.
     */
    public void setTransformMatrix(double[] value) {
        this.transformMatrix = value;
    }

    /**
     * Gets the version of the font data structure.
     *
     * @return the version of the font data structure.
     */
    public short getFontVersion() {
        return this.fontVersion;
    }

    /**
     * Sets the version of the font data structure.
     *
     * @param value The version of the font data structure.
     */
    public void setFontVersion(short value) {
        this.fontVersion = value;
    }

    /**
     * Gets the number of the fonts.
     *
     * @return the number of the fonts.
     */
    public short getFontsCount() {
        short res = 0;
        if (this.getFonts() != null) {
            // The array length is cast to a 16-bit count, so more than 32767 elements wrap; for
            // example, 40000 gives -25536 and the save loop then writes no fonts. The style and
            // line counts follow the same rule.
            res = (short) this.getFonts().length;
        }

        return res;
    }

    /**
     * Gets the list of the font info (number of elements equal to FontsCount).
     *
     * @return the list of the font info.
     */
    public FontInfo[] getFonts() {
        return this.fonts;
    }

    /**
     * Sets the list of the font info.
     *
     * @param value The list of the font info.
     */
    public void setFonts(FontInfo[] value) {
        this.fonts = value;
    }

    /**
     * Gets the number of the text styles.
     *
     * @return the number of the text styles.
     */
    public short getStylesCount() {
        short res = 0;

        if (this.getStyles() != null) {
            res = (short) this.getStyles().length;
        }

        return res;
    }

    /**
     * Gets the text styles.
     *
     * @return the text styles.
     */
    public TextStyle[] getStyles() {
        return this.styles;
    }

    /**
     * Sets the text styles.
     *
     * @param value The text styles.
     */
    public void setStyles(TextStyle[] value) {
        this.styles = value;
    }

    /**
     * Gets the type value.
     *
     * @return the type value.
     */
    public short getTypeValue() {
        return this.typeValue;
    }

    /**
     * Sets the type value.
     *
     * @param value The type value.
     */
    public void setTypeValue(short value) {
        this.typeValue = value;
    }

    /**
     * Gets the scale factor.
     *
     * @return the scale factor.
     */
    public int getScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * Sets the scale factor.
     *
     * @param value The scale factor.
     */
    public void setScaleFactor(int value) {
        this.scaleFactor = value;
    }

    /**
     * Gets the number of characters in the layer.
     *
     * @return the number of characters in the layer.
     */
    public int getCharacterCount() {
        return this.characterCount;
    }

    /**
     * Sets the number of characters in the layer.
     *
     * @param value The number of characters in the layer.
     */
    public void setCharacterCount(int value) {
        this.characterCount = value;
    }

    /**
     * Gets the horizontal placement.
     *
     * @return the horizontal placement.
     */
    public int getHorizontalPlacement() {
        return this.horizontalPlacement;
    }

    /**
     * Sets the horizontal placement.
     *
     * @param value The horizontal placement.
     */
    public void setHorizontalPlacement(int value) {
        this.horizontalPlacement = value;
    }

    /**
     * Gets the vertical placement.
     *
     * @return the vertical placement.
     */
    public int getVerticalPlacement() {
        return this.verticalPlacement;
    }

    /**
     * Sets the vertical placement.
     *
     * @param value The vertical placement.
     */
    public void setVerticalPlacement(int value) {
        this.verticalPlacement = value;
    }

    /**
     * Gets the start position of the selected text.
     *
     * @return the start position of the selected text.
     */
    public int getSelectionStart() {
        return this.selectionStart;
    }

    /**
     * Sets the start position of the selected text.
     *
     * @param value The start position of the selected text.
     */
    public void setSelectionStart(int value) {
        this.selectionStart = value;
    }

    /**
     * Gets the end position of the selected text.
     *
     * @return the end position of the selected text.
     */
    public int getSelectionEnd() {
        return this.selectionEnd;
    }

    /**
     * Sets the end position of the selected text.
     *
     * @param value The end position of the selected text.
     */
    public void setSelectionEnd(int value) {
        this.selectionEnd = value;
    }

    /**
     * Gets the number of lines in the layer text.
     *
     * @return the number of lines in the layer text.
     */
    public short getLineCount() {
        short res = 0;
        if (this.getLines() != null) {
            res = (short) this.getLines().length;
        }

        return res;
    }

    /**
     * Gets the list of the text characters.
     *
     * @return the list of the text characters.
     */
    public TextCharacter[] getLines() {
        return this.lines;
    }

    /**
     * Sets the list of the text characters.
     *
     * @param value The list of the text characters.
     */
    public void setLines(TextCharacter[] value) {
        this.lines = value;
    }

    public void setColorSpaceValue(short colorSpaceValue) {
        this.colorSpaceValue = colorSpaceValue;
    }

    /**
     * Gets the red component of the color.
     *
     * @return the red component of the color.
     */
    public short getRComponent() {
        return this.rComponent;
    }

    /**
     * Sets the red component of the color.
     *
     * @param value The red component of the color.
     */
    public void setRComponent(short value) {
        this.rComponent = value;
    }

    /**
     * Gets the green component of the color.
     *
     * @return the green component of the color.
     */
    public short getGComponent() {
        return this.gComponent;
    }

    /**
     * Sets the green component of the color.
     *
     * @param value The green component of the color.
     */
    public void setGComponent(short value) {
        this.gComponent = value;
    }

    /**
     * Gets the blue component of the color.
     *
     * @return the blue component of the color.
     */
    public short getBComponent() {
        return this.bComponent;
    }

    /**
     * Sets the blue component of the color.
     *
     * @param value The blue component of the color.
     */
    public void setBComponent(short value) {
        this.bComponent = value;
    }

    /**
     * Gets the alpha component of the color.
     *
     * @return the alpha component of the color.
     */
    public short getAComponent() {
        return this.aComponent;
    }

    /**
     * Sets the alpha component of the color.
     *
     * @param value The alpha component of the color.
     */
    public void setAComponent(short value) {
        this.aComponent = value;
    }

    /**
     * Gets the data bytes.
     *
     * @return the data bytes.
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * Sets the data bytes.
     *
     * @param value The data bytes.
     */
    public void setData(byte[] value) {
        this.data = value;
    }

    /**
     * Saves the data to the specified stream.
     *
     * @param streamContainer The stream container.
     */
    @Override
    public void writeData(OffsetStream streamContainer, int padding) {
        this.writeHeader(streamContainer);

        streamContainer.write(BigEndianConverter.shortToBytes(this.getVersion()));
        // Anything other than exactly six values, including null, is replaced by 48 zero bytes so
        // later fields keep their offsets.
        if (this.getTransformMatrix() != null && this.getTransformMatrix().length == 6) {
            for (double item : this.getTransformMatrix()) {
                streamContainer.write(BigEndianConverter.doubleToBytes(item));
            }
        } else {
            byte[] arr = new byte[8 * 6];
            streamContainer.write(arr);
        }

        streamContainer.write(BigEndianConverter.shortToBytes(this.getFontVersion()));
        // The count is written before the entries, and fonts are saved in array order.
        streamContainer.write(BigEndianConverter.shortToBytes(this.getFontsCount()));
        for (int k = 0; k < this.getFontsCount(); k++) {
            this.getFonts()[k].save(streamContainer);
        }

        streamContainer.write(BigEndianConverter.shortToBytes(this.getStylesCount()));
        for (int k = 0; k < this.getStylesCount(); k++) {
            this.getStyles()[k].save(streamContainer, padding);
        }

        streamContainer.write(BigEndianConverter.shortToBytes(this.getTypeValue()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getScaleFactor()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getCharacterCount()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getHorizontalPlacement()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getVerticalPlacement()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getSelectionStart()));
        streamContainer.write(BigEndianConverter.intToBytes(this.getSelectionEnd()));

        streamContainer.write(BigEndianConverter.shortToBytes(this.getLineCount()));
        // Four zero bytes follow the line count, and getLength counts them.
        streamContainer.write(new byte[]{0, 0, 0, 0});

        for (int k = 0; k < this.getLineCount(); k++) {
            this.getLines()[k].save(streamContainer, padding);
        }

        // store the color components into the data block
        byte[] arr = this.getData();
        // This writes into the array the object holds, so the array given to setData is changed
        // and keeps these bytes after the call. data must hold at least 0x21 (33) bytes. Each
        // component's low byte fills both bytes of a 16-bit slot; for example, 0x80 becomes 80 80.
        arr[0x19] = (byte) this.getRComponent();
        arr[0x1A] = (byte) this.getRComponent();
        arr[0x1B] = (byte) this.getGComponent();
        arr[0x1C] = (byte) this.getGComponent();
        arr[0x1D] = (byte) this.getBComponent();
        arr[0x1E] = (byte) this.getBComponent();
        arr[0x1F] = (byte) this.getAComponent();
        arr[0x20] = (byte) this.getAComponent();

        int i = this.getRComponent() / 65535 * 255;
        int i1 = this.getGComponent() / 65535 * 255;
        int i2 = this.getBComponent() / 65535 * 255;
        // The first two bytes are zeroed, then the same doubled R, G, B and A bytes go to offsets
        // 2 through 9.
        arr[0] = 0x00;
        arr[1] = 0x00;
        arr[2] = (byte) this.getRComponent();
        arr[3] = (byte) this.getRComponent();
        arr[4] = (byte) this.getGComponent();
        arr[5] = (byte) this.getGComponent();
        arr[6] = (byte) this.getBComponent();
        arr[7] = (byte) this.getBComponent();
        arr[8] = (byte) this.getAComponent();
        arr[9] = (byte) this.getAComponent();


        // The whole data array is written last, after patching, with no padding added.
        streamContainer.write(arr);
    }
}
