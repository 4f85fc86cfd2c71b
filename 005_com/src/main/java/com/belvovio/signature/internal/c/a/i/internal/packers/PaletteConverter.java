package com.belvovio.signature.internal.c.a.i.internal.packers;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;
import com.belvovio.signature.internal.c.a.i.internal.raster.ChannelPacker;

/// <summary>
/// Provides methods for converting an image to an indexed image
/// </summary>
public class PaletteConverter implements ChannelPacker
{
    /// <summary>
    /// ColorPalette used for color quantization
    /// </summary>
    private ColorPalette colorPalette = null;

    /// <summary>
    /// CachedPalette is used to find the nearest color in palette
    /// </summary>
    private CachedPalette nearestColorMatcher = null;

    /// <summary>
    /// Construct default PaletteConverter
    /// </summary>
    /// <param name="colorPalette">Palette which is used for color quantization</param>
    public PaletteConverter(ColorPalette colorPalette)
    {
        // Rejected here so pack never runs without a matcher.
        if (colorPalette == null)
            throw new ArgumentNullException2("colorPalette");

        this.colorPalette = colorPalette;
        // Built once and reused for every pixel of every pack call.
        this.nearestColorMatcher = new CachedPalette(colorPalette);
    }

    @Override
    public void pack(int bitDepth, int[] argbImage, int imageOffset, int length, byte[] destination, int destinationOffset, int initialBit)
    {
        // One index byte per pixel, whatever bitDepth and initialBit are.
        for (int i = 0; i < length; i++)
        {
            // The cast keeps only the low 8 bits of the index, so only indices 0..255 are stored
            // unchanged.
            byte paletteIndex = (byte)(this.nearestColorMatcher.getNearestColorIndex(argbImage[imageOffset++]));
            destination[destinationOffset++] = paletteIndex;
        }
    }
}
