package com.belvovio.signature.internal.tiff.tags;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ProfileHolder;
import com.belvovio.signature.internal.c.a.s.i.jpeg.JfifHeader;
import com.belvovio.signature.internal.c.a.s.i.layout2.PngEncoder;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;

/**
 * Represents PNG encoding options.
 */
public class PngEncoderOptions extends ProfileHolder {
    private int interlaceMethod = 1;
    /**
     * There is no setter, so this stays 0 for every instance.
     */
    private int filterMethod = 0;
    private int compressionLevel;
    private int quality;
    private String title;
    private PngEncoder colorModel;
    private JfifHeader palette4;
    private ObjectWrapper firstTable;
    private ObjectWrapper secondTable;

    /**
     * Initializes a new instance of the <see cref="PngEncoderOptions"/> class.
     */
    public PngEncoderOptions() {
        // Going through setQuality also derives compressionLevel. Assigning quality directly would
        // leave compressionLevel at 0.
        setQuality(75);
    }

    /**
     * Gets the palette4.
     *
     * @return the palette4.
     */
    public JfifHeader getPalette4() {
        return palette4;
    }

    /**
     * Sets the palette4.
     *
     * @param value the palette4 property value.
     */
    public void setPalette4(JfifHeader value) {
        palette4 = value;
    }

    /**
     * Gets the title.
     *
     * @return the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title.
     *
     * @param value the title property value.
     */
    public void setTitle(String value) {
        title = value;
    }

    /**
     * Gets the color model.
     *
     * @return the color model.
     */
    public PngEncoder getColorModel() {
        return colorModel;
    }

    /**
     * Sets the color model.
     *
     * @param value the color model property value.
     */
    public void setColorModel(PngEncoder value) {
        colorModel = value;
    }

    /**
     * Gets the filter method.
     *
     * @return the filter method.
     */
    public int getFilterMethod() {
        return filterMethod;
    }

    /**
     * Gets the interlace method.
     *
     * @return the interlace method.
     */
    public int getInterlaceMethod() {
        return interlaceMethod;
    }

    /**
     * Sets the interlace method.
     *
     * @param value the interlace method property value.
     */
    public void setInterlaceMethod(int value) {
        interlaceMethod = value;
    }

    /**
     * Gets the compression level.
     *
     * @return the compression level.
     */
    public int getCompressionLevel() {
        return compressionLevel;
    }

    /**
     * Gets the first table.
     *
     * @return the first table.
     */
    public ObjectWrapper getFirstTable() {
        return firstTable;
    }

    public void setFirstTable(ObjectWrapper value) {
        firstTable = value;
    }

    /**
     * Gets the second table.
     */
    public ObjectWrapper getSecondTable() {
        return secondTable;
    }

    public void setSecondTable(ObjectWrapper value) {
        secondTable = value;
    }

    /**
     * Sets the quality.
     *
     * @param value the quality property value.
     */
    public void setQuality(int value) {
        // Values outside 1..100 are rejected before either field changes, so a failed call leaves
        // both quality and compressionLevel as they were.
        if ((value > 100) || (value < 1))
            throw new ArgumentOutOfRangeException2("Quality must be between 1 and 100.");
        this.quality = value;
        // compressionLevel has no setter of its own and is only assigned here, so it always
        // matches the current quality.
        this.compressionLevel = qualityToLevel(value);
    }

    /**
     * Converts quality to level.   
     *
     * @param value The quality.
     * @return The level.
     */
    private static int qualityToLevel(int value) {
        int result;

        // Clamping to 1..100 keeps the divisor below from ever being zero.
        if (value <= 0)
            value = 1;

        if (value > 100)
            value = 100;

        // The level falls as quality rises, with integer division truncating. For example, 1 gives
        // 5000, 25 gives 200, 49 gives 102, 50 gives 100, 75 gives 50 and 100 gives 0.
        if (value < 50)
            result = 5000 / value;
        else
            result = 200 - value * 2;

        return result;
    }
}
