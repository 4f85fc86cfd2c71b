/*
 * Builds javax.imageio ImageTypeSpecifier objects of several kinds: gray palettes spread over the
 * byte range, and 16-bit RGB and RGBA layouts backed by this package's ushort color models. It
 * also builds opaque four-byte layouts over ProfileColorSpace or YcckColorSpace, and palette
 * specifiers whose color tables are padded or trimmed to fit a bit depth. Sample models are 1 by 1
 * pixel, with pixel and scanline stride equal to the band count.
 */
package com.belvovio.signature.internal.imageio.colormodel;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.wrappers.ObjectWrapper;
import com.belvovio.signature.internal.colorspace.ProfileColorSpace;
import com.belvovio.signature.internal.colorspace.YcckColorSpace;

import java.awt.Transparency;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.PixelInterleavedSampleModel;
import java.util.Arrays;

import javax.imageio.ImageTypeSpecifier;

public class ImageTypeSpecifiers {

    public static final int[] bandOffsets = {0, 1, 2, 3};

    /**
     * Returns 2^i gray steps from 0 to 255; for example, i = 2 gives 0, 85, 170, 255, and values
     * above 127 are stored as negative bytes. With i = 0 the divisor max - 1 is zero, and an
     * ArithmeticException is thrown.
     */
    public static byte[] grayLevels(int i)
    {
        int max = 1 << i;
        byte[] grayLevels = new byte[max];

        for (int j = 0; j < max; ++j)
        {
            // Scale to fill byte roughly evenly
            grayLevels[j] = (byte) (255 * j / (max - 1));
        }
        return grayLevels;
    }

    public static ImageTypeSpecifier createGrayIndexed(int bpc)
    {
        byte[] grayLevels = grayLevels(bpc);
        // One table serves red, green and blue, so every entry is gray; depths above 8 bits need a
        // ushort buffer.
        return ImageTypeSpecifier.createIndexed(grayLevels, grayLevels, grayLevels, null, bpc,
                bpc <= 8 ? DataBuffer.TYPE_BYTE : DataBuffer.TYPE_USHORT);
    }

    public static ImageTypeSpecifier createRgb48()
    {
        // The ImageTypeSpecifier constructor checks the pair, and Rgb48ColorModel accepts this
        // three-band interleaved sample model.
        return new ImageTypeSpecifier(new Rgb48ColorModel(),
                new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, 1, 1, 3, 3, Rgb48ColorModel.bandOffsets));
    }

    public static ImageTypeSpecifier createRgba64()
    {
        return new ImageTypeSpecifier(new Rgba64ColorModel(),
                new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, 1, 1, 4, 4, Rgba64ColorModel.bandOffsets));
    }

    public static ImageTypeSpecifier createRgba64Premultiplied()
    {
        // Reuses the parent's band offsets, which the premultiplied subclass inherits unchanged.
        return new ImageTypeSpecifier(new Rgba64PremultipliedColorModel(),
                new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, 1, 1, 4, 4, Rgba64ColorModel.bandOffsets));
    }

    public static ImageTypeSpecifier createColorSpaceSpecifier(ObjectWrapper arraydata, ObjectWrapper numComponents)
    {
        // Four opaque byte bands with no alpha, so all four are color components.
        return new ImageTypeSpecifier(new ComponentColorModel(new ProfileColorSpace(arraydata, numComponents), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_BYTE),
                new PixelInterleavedSampleModel(DataBuffer.TYPE_BYTE, 1, 1, 4, 4, bandOffsets));
    }

    public static ImageTypeSpecifier createCmykSpecifier()
    {
        return new ImageTypeSpecifier(new ComponentColorModel(new YcckColorSpace(), false, false,
                Transparency.OPAQUE, DataBuffer.TYPE_BYTE),
                new PixelInterleavedSampleModel(DataBuffer.TYPE_BYTE, 1, 1, 4, 4, bandOffsets));
    }

    public static ImageTypeSpecifier createIndexedSpecifier(int bitDepth, byte[] red, byte[] green, byte[] blue)
    {
        // Only 1, 4 or 8 are accepted on entry, though the length checks below can set bitDepth to
        // 2.
        if (bitDepth != 1 && bitDepth != 4 && bitDepth != 8)
        {
            throw new ArgumentOutOfRangeException2("BitDepth for Indexed-colour PNG image should be one of (1, 4, 8) but got " + bitDepth);
        }
        int colors = 1 << bitDepth;
        byte[] redC;
        byte[] blueC;
        byte[] greenC;

        redC = red;
        greenC = green;
        blueC = blue;


        // A table shorter than 2^bitDepth is zero-padded by copyOf; for example, 10 red entries at
        // depth 4 grow to 16.
        if (redC.length < colors)
        {
            redC = Arrays.copyOf(redC, colors);
        }
        if (greenC.length < colors)
        {
            greenC = Arrays.copyOf(greenC, colors);
        }
        // No alpha table is built, so entries carry no transparency.
        byte[] alphaA = null;
        if (blueC.length < colors)
        {
            blueC = Arrays.copyOf(blueC, colors);
        }

        int colorSize = Math.max(Math.max(redC.length, greenC.length), blueC.length);
        // If a table is longer and its length is 2, 4, 16 or 256, bitDepth moves to match it: 16
        // entries at depth 1 give depth 4. Any other length trims all three tables to 2^bitDepth
        // entries: 300 entries at depth 8 become 256.
        if (colorSize > colors)
        {
            switch (colorSize)
            {
                case 2:
                    bitDepth = 1;
                    break;
                case 4:
                    bitDepth = 2;
                    break;
                case 16:
                    bitDepth = 4;
                    break;
                case 256:
                    bitDepth = 8;
                    break;
                default:
                    redC = new byte[colors];
                    System.arraycopy(red, 0, redC, 0, colors);
                    greenC = new byte[colors];
                    System.arraycopy(green, 0, greenC, 0, colors);
                    blueC = new byte[colors];
                    System.arraycopy(blue, 0, blueC, 0, colors);
                    break;
            }
        }

        return ImageTypeSpecifier.createIndexed(redC, greenC, blueC, alphaA, bitDepth, DataBuffer.TYPE_BYTE);
    }
}
