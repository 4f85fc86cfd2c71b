/*
 * Describes sRGB pixels with alpha as four interleaved unsigned 16-bit samples, and its protected
 * constructor lets the premultiplied subclass set the flag. Red, green and blue are converted
 * through ImageHeaderReader as in Rgb48ColorModel. Alpha has its own pair of encodings:
 * expandToShort stores an 8-bit alpha, and sampleToAlpha with scale16To8 reads it back.
 */
package com.belvovio.signature.internal.imageio.colormodel;

import com.belvovio.signature.internal.imageio.ImageHeaderReader;

import java.awt.color.ColorSpace;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferUShort;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;

public class Rgba64ColorModel extends ColorModel {

    public static final int[] bandOffsets = { 0, 1, 2, 3 };

    public Rgba64ColorModel() {
        this(false);
    }

    protected Rgba64ColorModel(boolean isAlphaPremultiplied) {
        super(64, (new int[]{16, 16, 16, 16}), ColorSpace.getInstance(ColorSpace.CS_sRGB), true, isAlphaPremultiplied, TRANSLUCENT, DataBuffer.TYPE_USHORT);
    }

    @Override
    public WritableRaster createCompatibleWritableRaster(int w, int h)
    {
        return Raster.createWritableRaster(new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, w, h, 4, 4 * w, bandOffsets),
                new DataBufferUShort(w * h * 4), null);
    }

    @Override
    public boolean isCompatibleRaster(Raster raster)
    {
        return true;
    }

    @Override
    public boolean isCompatibleSampleModel(SampleModel sm)
    {
        return sm instanceof PixelInterleavedSampleModel && sm.getNumBands() == 4;
    }

    @Override
    public int getRed(int pixels)
    {
        return 0;
    }

    @Override
    public int getGreen(int pixels)
    {
        return 0;
    }

    @Override
    public int getBlue(int pixels)
    {
        return 0;
    }

    @Override
    public int getAlpha(int pixels)
    {
        return 0xff;
    }

    @Override
    public int getAlpha(Object inData)
    {
        // Alpha goes through sampleToAlpha, not componentTo8Bit, so it round-trips only when it
        // was written in the expandToShort encoding.
        return sampleToAlpha(((short[])inData)[3]);
    }

    @Override
    public int getRed(Object inData)
    {
        return ImageHeaderReader.componentTo8Bit(((short[])inData)[0] & 0xffff) & 0xff;
    }

    @Override
    public int getGreen(Object inData)
    {
        return ImageHeaderReader.componentTo8Bit(((short[])inData)[1] & 0xffff) & 0xff;
    }

    @Override
    public int getBlue(Object inData)
    {
        return ImageHeaderReader.componentTo8Bit(((short[])inData)[2] & 0xffff) & 0xff;
    }

    @Override
    public Object getDataElements(int rgba, Object inData)
    {
        short[] pixels = inData == null ? new short[4] : (short[])inData;

        byte a = (byte) (rgba >> 24 & 0xff);
        byte r = (byte) (rgba >> 16 & 0xff);
        byte g = (byte) (rgba >> 8 & 0xff);
        byte b = (byte) (rgba & 0xff);

        pixels[0] = toUShortSample(r);
        pixels[1] = toUShortSample(g);
        pixels[2] = toUShortSample(b);
        // Alpha from bits 24 to 31 is stored with expandToShort, unlike the color samples.
        pixels[3] = expandToShort(a);

        return pixels;
    }

    @Override
    public WritableRaster getAlphaRaster(WritableRaster raster)
    {
        int x = raster.getMinX();
        int y = raster.getMinY();
        // The array lists band indices, not masks: only the last band, which is alpha here, is
        // kept, and the child shares the parent's data buffer, origin and size.
        int[] bandMasks = new int[] {raster.getNumBands() - 1};
        return raster.createWritableChild(x, y, raster.getWidth(), raster.getHeight(), x, y, bandMasks);
    }

    private int scale16To8(byte hi, byte lo)
    {
        // Reverses expandToShort: the bytes hold a quotient and remainder by 255
        int val = (hi & 0xff) * 255 + (lo & 0xff);
        int result;

        // Values from expandToShort reach at most 8160 (255 << 5), so this branch only handles
        // other samples; for example, hi = lo = 255 gives 65280 >> 5 = 2040.
        if (val >> 5 > 255)
        {
            result = ImageHeaderReader.componentTo8Bit(val) & 0xff;
        }
        else
        {
            result = val >> 5 & 0xff;
        }
        return result;
    }

    private int sampleToAlpha(short alpha)
    {
        byte hi = (byte) (alpha >> 8 & 0xff);
        byte lo = (byte) (alpha & 0xff);
        return scale16To8(hi, lo);
    }

    private short expandToShort(byte alpha)
    {
        // Stores (alpha << 5) as quotient by 255 in the high byte and remainder in the low byte.
        final int val255 = alpha & 0xff;
        int val16 = val255 << 5;
        // For alpha 100, 100 << 5 = 3200 = 12 * 255 + 140, so the high byte is 12 and the low byte
        // 140; scale16To8 rebuilds 3200 and shifts it back to 100.
        short alpha16 = (short)((val16 / 255 & 0xff) << 8 | val16 % 255 & 0xff);
        return alpha16;
    }

    private short toUShortSample(byte value)
    {
        int val = ImageHeaderReader.lookupByteValue(value) & 0xffff;
        return (short)val;
    }
}
