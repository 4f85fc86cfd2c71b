package com.belvovio.signature.internal.c.a.ms.a.d.imaging;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;

// <summary>
// Pixel format constants and helpers.
// </summary>
public final class PixelFormat
{
    static 
    {
        // DontCare and Undefined share the value 0.
        EnumBase.register(new EnumBase.SimpleEnum(PixelFormat.class, Integer.class)
        {
            {
                addConstant("Alpha", 262144L);
                addConstant("Canonical", 2097152L);
                addConstant("DontCare", 0L);
                addConstant("Extended", 1048576L);
                addConstant("Format16bppArgb1555", 397319L);
                addConstant("Format16bppGrayScale", 1052676L);
                addConstant("Format16bppRgb555", 135173L);
                addConstant("Format16bppRgb565", 135174L);
                addConstant("Format1bppIndexed", 196865L);
                addConstant("Format24bppRgb", 137224L);
                addConstant("Format32bppArgb", 2498570L);
                addConstant("Format32bppPArgb", 925707L);
                addConstant("Format32bppRgb", 139273L);
                addConstant("Format48bppRgb", 1060876L);
                addConstant("Format4bppIndexed", 197634L);
                addConstant("Format64bppArgb", 3424269L);
                addConstant("Format64bppPArgb", 1851406L);
                addConstant("Format8bppIndexed", 198659L);
                addConstant("Gdi", 131072L);
                addConstant("Indexed", 65536L);
                addConstant("Max", 15L);
                addConstant("PAlpha", 524288L);
                addConstant("Undefined", 0L);
            }
        });
    }

    /// <summary>
    /// Returns a value indicating whether the specified pixel format constant contains the  specified pixel format flag.
    /// </summary>
    /// <param name="value">The pixel format constant.</param>
    /// <param name="flag">The pixel format flag.</param>
    /// <returns> true if the  format constant contains the pixel format represented by the  flag; otherwise, false.</returns>
    public static boolean containsFormat(int value, int flag)
    {
        // True when any bit of flag is set in value, so a flag of 0 always gives false. For
        // example, containsFormat(2498570, 262144) is true because 0x26200A & 0x40000 is non-zero.
        return (value & flag) != 0;
    }
    
    /// <summary>
    /// Mask for extracting r, g, b (and alpha) values.
    /// </summary>
    public static int[] getMaskByPixelFormat(int format)
    {
        // Masks come in the order red, green, blue, then alpha where there is one. -16777216 is
        // 0xFF000000, the top byte. Indexed and grayscale formats return a single mask.
        switch (format)
        {
            case 397319: // Format16bppArgb1555
                return new int[] { 0x7C00, 0x03E0, 0x001F, 0x8000 };
            case 1052676: // Format16bppGrayScale
                return new int[] { 0xFFFF };
            case 135173: // Format16bppRgb555
                return new int[] { 0x7C00, 0x03E0, 0x001F };
            case 135174: // Format16bppRgb565
                // 565 gives green six bits (0x07E0) and red and blue five bits each.
                return new int[] { 0xF800, 0x07E0, 0x001F };
            case 196865: // Format1bppIndexed
                return new int[] { 0x0001 };
            case 137224: // Format24bppRgb
                return new int[] { 0x00FF0000, 0x0000FF00, 0x000000FF };
            case 2498570: // Format32bppArgb
                return new int[] { 0x00FF0000, 0x0000FF00, 0x000000FF, -16777216 };
            case 925707: // Format32bppPArgb
                return new int[] { 0x00FF0000, 0x0000FF00, 0x000000FF, -16777216 };
            case 139273: // Format32bppRgb
                return new int[] { 0x00FF0000, 0x0000FF00, 0x000000FF };
            case 197634: // Format4bppIndexed
                return new int[] { 0x000F };
            case 198659: // Format8bppIndexed
                return new int[] { 0x00FF };
            // Every format not listed here, including 48-bit, 64-bit and 0, gets the 32-bit ARGB
            // masks.
            default:
                // All other formats which are not handled specially
                return new int[] { 0x00FF0000, 0x0000FF00, 0x000000FF, -16777216 };
        }
    }
}
