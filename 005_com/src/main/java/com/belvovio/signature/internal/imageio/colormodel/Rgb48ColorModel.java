/*
 * Describes opaque sRGB pixels stored as three interleaved unsigned 16-bit samples, used by
 * BufferedImageFactory and ImageTypeSpecifiers. Only the short[] accessors decode data, mapping
 * each sample to 8 bits through ImageHeaderReader.componentTo8Bit. getDataElements goes the other
 * way through ImageHeaderReader.lookupByteValue, and the int-pixel getters return fixed values.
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

public class Rgb48ColorModel extends ColorModel {

    public static final int[] bandOffsets = { 0, 1, 2 };

    public Rgb48ColorModel() {
        // The fourth size entry is 0 because there is no alpha band; 48 bits per pixel.
        super(48, (new int[]{16, 16, 16, 0}), ColorSpace.getInstance(ColorSpace.CS_sRGB), false, false, OPAQUE, DataBuffer.TYPE_USHORT);
    }

    @Override
    public WritableRaster createCompatibleWritableRaster(int w, int h)
    {
        // The scanline stride is 3 * w and the buffer holds w * h * 3 shorts; with w = 2 and h = 2
        // that is 12 shorts, and pixel (1, 1) starts at index 9.
        return Raster.createWritableRaster(new PixelInterleavedSampleModel(DataBuffer.TYPE_USHORT, w, h, 3, 3 * w, bandOffsets),
                new DataBufferUShort(w * h * 3), null);
    }

    @Override
    public boolean isCompatibleRaster(Raster raster)
    {
        // Any raster is accepted, with no band or type check.
        return true;
    }

    @Override
    public boolean isCompatibleSampleModel(SampleModel sm)
    {
        return sm instanceof PixelInterleavedSampleModel && sm.getNumBands() == 3;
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
        return 0xff;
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
    public Object getDataElements(int rgb, Object inData)
    {
        // Writes into inData when it is given, otherwise into a new 3-element array; the top byte
        // of rgb is ignored.
        short[] pixels = inData == null ? new short[3] : (short[])inData;

        byte r = (byte) (rgb >> 16 & 0xff);
        byte g = (byte) (rgb >> 8 & 0xff);
        byte b = (byte) (rgb & 0xff);

        pixels[0] = toUShortSample(r);
        pixels[1] = toUShortSample(g);
        pixels[2] = toUShortSample(b);

        return pixels;
    }

    private short toUShortSample(byte value)
    {
        int val = ImageHeaderReader.lookupByteValue(value) & 0xffff;
        return (short)val;
    }

}
