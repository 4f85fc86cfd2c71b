/*
 * Builds BufferedImage objects for the program's native pixel format codes, and tests whether an
 * image has an interleaved byte layout with B, G, R, A band offsets. createBufferedImage forwards
 * to createBufferedImageWithOption with premultiplication off. That method rejects non-positive
 * sizes and sends each listed format code to its own builder. Any other code falls back to the
 * standard type that ImageSaver.fromNativeFormat maps it to. The 16-bit-per-channel builders pair
 * one of this package's ushort color models with the raster that model creates, so the model
 * decides the raster layout.
 */
package com.belvovio.signature.internal.imageio.colormodel;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ImageSaver;
import com.belvovio.signature.internal.imaging.codec.ColorPalette;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.ComponentSampleModel;
import java.awt.image.DataBuffer;
import java.awt.image.DirectColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;
import java.util.Arrays;

public class BufferedImageFactory {
    /**
     * Band 0 (red) is read from byte 2, band 1 from byte 1, band 2 from byte 0 and band 3 (alpha)
     * from byte 3 of each pixel, so memory order is B, G, R, A; isBgra8Layout requires exactly
     * this array.
     */
    public static final int[] bgraBandOffsets = {2, 1, 0, 3};

    public static BufferedImage createBufferedImage(int width, int height, int formatType) {
        return createBufferedImageWithOption(width, height, formatType, false);
    }

    public static BufferedImage createBufferedImageWithOption(int width, int height, int formatType, boolean hasPremultipliedAlpha) {
        // Both sizes must be at least 1; a zero or negative value for either throws
        // ArgumentException2 before any format lookup.
        if (width > 0 && height > 0) {
            int imageType = ImageSaver.fromNativeFormat(formatType);
            int paletteCount = ImageSaver.getBitsPerPixel(formatType);
            if (formatType == 1060876) {
                return createRgb48Image(width, height);
            } else if (formatType == 3424269) {
                return createRgba64Image(width, height);
            } else if (formatType == 1851406) {
                return createRgba64PremultipliedImage(width, height);
            } else if (formatType == 397319) {
                return createRgb555Image(width, height);
            } else if (formatType == 139273) {
                return createIntRgbImage(width, height);
            } else if (formatType == 2498570) {
                return createIntArgbImage(width, height, hasPremultipliedAlpha);
            } else if (formatType == 925707) {
                return createByteGrayImage(width, height);
            } else if (formatType == 198659) {
                return createIndexed8Image(width, height, imageType, paletteCount);
            } else {
                return formatType == 197634 ? createIndexed4Image(width, height, imageType, paletteCount) : new BufferedImage(width, height, imageType);
            }
        } else {
            throw new ArgumentException2("Argument width[" + width + "] or height[" + height + "] cannot be less or equal to zero");
        }
    }

    /**
     * paletteCount serves as the index bit count, and BASE_PALETTE is read as four bytes per entry
     * because hasAlpha is true, with -1 meaning no transparent index; this BufferedImage
     * constructor accepts an IndexColorModel only for the byte-binary and byte-indexed types, so
     * imageType must be one of those.
     */
    public static BufferedImage createIndexed4Image(int width, int height, int imageType, int paletteCount) {
        return new BufferedImage(width, height, imageType, new IndexColorModel(paletteCount, 16, ColorPalette.BASE_PALETTE, 0, true, -1, DataBuffer.TYPE_BYTE));
    }

    /**
     * Same as the 4-bit builder, but with 256 entries taken from EXTENDED_PALETTE.
     */
    public static BufferedImage createIndexed8Image(int width, int height, int imageType, int paletteCount) {
        return new BufferedImage(width, height, imageType, new IndexColorModel(paletteCount, 256, ColorPalette.EXTENDED_PALETTE, 0, true, -1, DataBuffer.TYPE_BYTE));
    }

    public static BufferedImage createRgb555Image(int width, int height) {
        // Alpha sits in bit 15, red in bits 10 to 14, green in bits 5 to 9 and blue in bits 0 to
        // 4; for example 0xFC00 is opaque pure red.
        int alphaMask = 32768;
        int redMask = 31744;
        int greenMask = 992;
        int blueMask = 31;
        ColorModel cm = new DirectColorModel(16, redMask, greenMask, blueMask, alphaMask);
        WritableRaster raster = cm.createCompatibleWritableRaster(width, height);
        return new BufferedImage(cm, raster, false, null);
    }

    private static BufferedImage createIntRgbImage(int width, int height) {
        // Type 1 is TYPE_INT_RGB: one packed int per pixel, with no alpha.
        return new BufferedImage(width, height, 1);
    }

    private static BufferedImage createIntArgbImage(int width, int height, boolean hasPremultipliedAlpha) {
        return new BufferedImage(width, height, hasPremultipliedAlpha ? 2 : 6);
    }

    /**
     * True only for a TYPE_CUSTOM (0) image whose component color model has four 8-bit components
     * and whose model and sample model both use byte transfer type (0), with band offsets equal to
     * bgraBandOffsets; the instanceof checks run before the casts.
     */
    public static boolean isBgra8Layout(BufferedImage image) {
        if (image.getType() != 0) {
            return false;
        } else if (!(image.getColorModel() instanceof ComponentColorModel)) {
            return false;
        } else if (!(image.getSampleModel() instanceof ComponentSampleModel)) {
            return false;
        } else {
            ComponentColorModel cm = (ComponentColorModel) image.getColorModel();
            ComponentSampleModel sm = (ComponentSampleModel) image.getSampleModel();
            return cm.getNumComponents() == 4 && Arrays.equals(cm.getComponentSize(), new int[]{8, 8, 8, 8}) && cm.getTransferType() == 0 && sm.getTransferType() == 0 && Arrays.equals(sm.getBandOffsets(), bgraBandOffsets);
        }
    }

    private static BufferedImage createByteGrayImage(int width, int height) {
        return new BufferedImage(width, height, 7);
    }

    public static BufferedImage createRgb48Image(int width, int height) {
        ColorModel cm = new Rgb48ColorModel();
        WritableRaster raster = cm.createCompatibleWritableRaster(width, height);
        return new BufferedImage(cm, raster, false, null);
    }

    public static BufferedImage createRgba64Image(int width, int height) {
        ColorModel cm = new Rgba64ColorModel();
        WritableRaster raster = cm.createCompatibleWritableRaster(width, height);
        return new BufferedImage(cm, raster, false, null);
    }

    public static BufferedImage createRgba64PremultipliedImage(int width, int height) {
        ColorModel cm = new Rgba64PremultipliedColorModel();
        WritableRaster raster = cm.createCompatibleWritableRaster(width, height);
        return new BufferedImage(cm, raster, false, null);
    }
}
