package com.aspose.tasks.private_.tiff2;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging2.ColorConfig;
import com.aspose.tasks.private_.errors.FormatError;

/**
 * Options for saving Png format images.
 */
public class PngOptions extends ColorConfig {
    /**
     * The color type.
     */
    private int colorType = 2;

    /**
     * The interlaced.
     */
    private boolean interlaced;

    /**
     * The filter.
     */
    private int filter;

    /**
     * The compression level.
     */
    private int compression = 6;

    /**
     * The bit depth.
     */
    private byte bitDepth = 8;

    /**
     * Gets the type of the color.
     *
     * @return the color type
     */
    public int getColorType() {
        return colorType;
    }

    /**
     * Sets the type of the color.
     *
     * @param value the new color type
     */
    public void setColorType(final int value) {
        // Any int is accepted here. Whether it fits the bit depth is only checked in validate().
        colorType = value;
    }

    /**
     * Gets a value indicating whether this object is interlaced.
     *
     * @return true, if is interlaced
     */
    public boolean isInterlaced() {
        return interlaced;
    }

    /**
     * Sets the interlaced.
     *
     * @param value the new interlaced
     */
    public void setInterlaced(final boolean value) {
        interlaced = value;
    }

    /**
     * Gets the filter.
     *
     * @return the filter
     */
    public int getFilter() {
        return filter;
    }

    /**
     * Gets the compression level. 0 - no compression 9 - "maximal" compression.
     * Defaults to 6.
     *
     * @return the compression
     */
    public int getCompression() {
        return compression;
    }

    /**
     * Sets the compression level. 0 - no compression 9 - "maximal" compression.
     *
     * @param value the new compression
     */
    public void setCompression(final int value) {
        // A value outside 0..9 throws and leaves the previous level, default 6, in place.
        if (value <= 9 && value >= 0) {
            compression = value;
        } else {
            throw new ArgumentOutOfRangeException2("value", "Compresion must be in 0-9 range.");
        }
    }

    /**
     * Gets the depth of the bit.
     *
     * @return the depth of the bit
     */
    public byte getBitDepth() {
        return bitDepth;
    }

    /**
     * Sets the depth of the bit.
     *
     * @param value the new bit depth
     */
    public void setBitDepth(final byte value) {
        // Not checked here. validate() rejects depths that do not suit the current color type.
        bitDepth = value;
    }

    /**
     * Checks that the bit depth is supported for the color type.
     */
    public void validate() {
        // Color types follow PNG numbering, as the messages show: 0 grayscale, 2 RGB, 3 palette, 4
        // grayscale with alpha, 6 RGBA. Types 2, 4 and 6 accept only depth 8. Types 0 and 3 accept
        // 1, 2, 4 or 8. The defaults, type 2 with depth 8, pass. The check has to run after both
        // setters, because neither setter looks at the other field.
        switch (getColorType()) {
            case 2:
                // The depth is passed through ArrayConverter.toInt before every comparison in this
                // method.
                if (ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 8) {
                    throw new FormatError("Bit depth of 8 bits are supported for RGB images.");
                }
                break;
            case 6:
                if (ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 8) {
                    throw new FormatError("Bit depth of 8 bits are supported for RGBA images.");
                }
                break;
            case 4:
                if (ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 8) {
                    throw new FormatError("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
                }
                break;
            case 3:
                if (ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 1
                        && ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 2
                        && ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 4
                        && ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 8) {
                    throw new FormatError("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
                }
                break;
            case 0:
                if (ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 1
                        && ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 2
                        && ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 4
                        && ArrayConverter.toInt(Byte.valueOf(bitDepth), 6) != 8) {
                    throw new FormatError("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
                }
                break;
            // Any other color type value, although setColorType accepts it, fails here with an
            // out-of-range error and no message.
            default:
                throw new ArgumentOutOfRangeException2();
        }
    }
}
