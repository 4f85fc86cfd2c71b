/*
 * Holds PNG encoder settings on top of ImageOptions: color type, bit depth, interlacing,
 * compression method and filter. The constructor sets color type 2 with bit depth 8, compression
 * method 0 and filter 6, with interlacing off. compressionMethod and filter have only getters. The
 * setters store values without any checks, so validate is the place where an unsupported pairing
 * of color type and bit depth is caught.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.encoderoptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ImageOptions;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.util.MathUtil;

public class PngOptions extends ImageOptions {
    private int colorType;

    public int getColorType() {
        return this.colorType;
    }

    public void setColorType(int value) {
        this.colorType = value;
    }

    private boolean interlaced;

    public boolean isInterlaced() {
        return this.interlaced;
    }

    public void setInterlaced(boolean value) {
        this.interlaced = value;
    }

    private int compressionMethod;

    public int getCompressionMethod() {
        return this.compressionMethod;
    }

    private int filter;

    public int getFilter() {
        return this.filter;
    }

    private byte bitDepth;

    public byte getBitDepth() {
        return this.bitDepth;
    }

    public void setBitDepth(byte value) {
        this.bitDepth = value;
    }

    public PngOptions() {
        compressionMethod = 0;
        filter = 6;
        bitDepth = 8;
        colorType = 2;
        interlaced = false;
    }

    public void validate() {
        // Accepted pairs are as follows. Types 0 and 3 allow bit depths 1, 2, 4 or 8, and types 2,
        // 4 and 6 allow only 8. For example, type 3 with depth 4 passes, while type 2 with depth 4
        // throws ImagingException.
        switch (getColorType())
        {
            case 0:
                if (MathUtil.castToInt(bitDepth, 6) != 1 && MathUtil.castToInt(bitDepth, 6) != 2 && MathUtil.castToInt(bitDepth, 6) != 4 && MathUtil.castToInt(bitDepth, 6) != 8) {
                    throw new ImagingException("Bit depth of 1, 2, 4 or 8 bits are supported for grayscale images.");
                }
                break;
            case 2:
                if (MathUtil.castToInt(bitDepth, 6) != 8) {
                    throw new ImagingException("Bit depth of 8 bits are supported for RGB images.");
                }
                break;
            case 3:
                if (MathUtil.castToInt(bitDepth, 6) != 1 && MathUtil.castToInt(bitDepth, 6) != 2 && MathUtil.castToInt(bitDepth, 6) != 4 && MathUtil.castToInt(bitDepth, 6) != 8) {
                    throw new ImagingException("Bit depth of 1, 2, 4 or 8 bits are supported for palette images.");
                }
                break;
            case 4:
                if (MathUtil.castToInt(bitDepth, 6) != 8) {
                    throw new ImagingException("Bit depth of 8 bits are supported for grayscale images with alpha channel.");
                }
                break;
            case 6:
                if (MathUtil.castToInt(bitDepth, 6) != 8) {
                    throw new ImagingException("Bit depth of 8 bits are supported for RGBA images.");
                }
                break;
            // Any other color type, such as 1, 5 or any value above 6, throws
            // ArgumentOutOfRangeException2 whatever the bit depth is.
            default:
                throw new ArgumentOutOfRangeException2();
        }
    }
}
