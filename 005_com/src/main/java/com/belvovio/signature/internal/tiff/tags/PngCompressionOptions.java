package com.belvovio.signature.internal.tiff.tags;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ProfileHolder;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

/**
 * Represents PNG compression options.
 */
public class PngCompressionOptions extends ProfileHolder {
    private int colorType;
    private boolean optimize;
    /**
     * There is no setter, so this stays 0 for every instance.
     */
    private int filterType;
    private int compression;
    private byte bitDepth;

    /**
     * Initializes a new instance of the <see cref="PngCompressionOptions"/> class.
     */
    public PngCompressionOptions() {
        // These defaults pass validateBitDepth, because color type 2 accepts only bit depth 8.
        filterType = 0;
        compression = 6;
        bitDepth = 8;
        colorType = 2;
    }

    /**
     * Gets the type of the color.
     *
     * @return the type of the color.
     */
    public int getColorType() {
        return colorType;
    }

    /**
     * Sets the color type.
     */
    public void setColorType(int value) {
        // Neither this setter nor setBitDepth checks its value. The color type and bit depth are
        // only checked against each other when validateBitDepth is called.
        colorType = value;
    }

    /**
     * Gets a value indicating whether optimize.
     *
     * @return <c>true</c> if optimize; otherwise, <c>false</c>.
     */
    public boolean isOptimize() {
        return optimize;

    }

    /**
     * Sets a value indicating whether optimize.
     */
    public void setOptimize(boolean value) {
        optimize = value;
    }

    /**
     * Gets the filter type.
     *
     * @return the filter type.
     */
    public int getFilterType() {
        return filterType;
    }

    /**
     * Gets the compression.
     *
     * @return the compression.
     */
    public int getCompression() {
        return compression;
    }

    /**
     * Sets the compression degree.
     *
     * @param value the compression degree property value.
     */
    public void setCompression(int value) {
        // Accepts 0..9 inclusive. On failure the previous compression value is kept.
        if ((value > 9) || (value < 0))
            throw new ArgumentOutOfRangeException2("value", "Compresion must be in 0-9 range.");
        compression = value;
    }

    /**
     * Gets the bit depth.
     *
     * @return the bit depth.
     */
    public byte getBitDepth() {
        return bitDepth;
    }

    /**
     * Sets the bit depth.
     *
     * @param value the bit depth property value.
     */
    public void setBitDepth(byte value) {
        bitDepth = value;
    }

    /**
     * Validates the bit depth.
     */
    public void validateBitDepth() {
        // Color types 0 and 3 allow bit depths 1, 2, 4 or 8, while types 2, 4 and 6 allow only 8.
        // A bad depth throws SignatureException. Any other color type, such as 1 or 5, throws
        // ArgumentOutOfRangeException2 instead.
        switch (getColorType()) {
        case 0:
            if ((TypeHelper.toInt(bitDepth, 6) != 1) && (TypeHelper.toInt(bitDepth, 6) != 2)
                    && (TypeHelper.toInt(bitDepth, 6) != 4) && (TypeHelper.toInt(bitDepth, 6) != 8)) {
                throw new SignatureException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
            }
            break;
        case 2:
            if (TypeHelper.toInt(bitDepth, 6) != 8) {
                throw new SignatureException("Bit depth of 8 bits are supported for RGB images.");
            }
            break;
        case 3:
            if ((TypeHelper.toInt(bitDepth, 6) != 1) && (TypeHelper.toInt(bitDepth, 6) != 2)
                    && (TypeHelper.toInt(bitDepth, 6) != 4) && (TypeHelper.toInt(bitDepth, 6) != 8)) {
                throw new SignatureException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
            }
            break;
        case 4:
            if (TypeHelper.toInt(bitDepth, 6) != 8) {
                throw new SignatureException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
            }
            break;
        case 6:
            if (TypeHelper.toInt(bitDepth, 6) != 8) {
                throw new SignatureException("Bit depth of 8 bits are supported for RGBA images.");
            }
            break;
        default:
            throw new ArgumentOutOfRangeException2();
        }
    }
}
