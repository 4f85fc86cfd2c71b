/*
 * Static helpers that pack 32-bit ARGB colors into 16-bit 1555, 555 and 565 layouts by keeping the
 * top bits of each channel, unpack them back to ARGB, and map pixel format codes to channel masks.
 */
package com.belvovio.signature.internal.c.a.s.i.pixelformat;

public class PixelConverter
{
    public PixelConverter()
    {
    }

    public static int argbToArgb1555(int __argb)
    {
        // Alpha keeps only its top bit, moved to bit 15, and each color keeps its top five bits,
        // e.g. 0xFF8040C0 becomes 0xC118.
        return ((((__argb & 0xFF000000) >> 16) & 0x8000) | (((__argb & 0xFF0000) >> 9) & 0x7C00) | (((__argb & 0x00FF00) >> 6) & 0x3E0) |
                      (((__argb & 0x0000FF) >> 3) & 0x1F));
    }

    public static int argb1555ToArgb8888(int __argb1555)
    {
        int red = (__argb1555 >> 10) & 0x1f;
        // Repeating the high bits in the low bits stretches 0..31 to 0..255, so 31 becomes 248 | 7
        // = 255 and 0 stays 0.
        red = (red << 3) | (red >> 2);
        int green = (__argb1555 >> 5) & 0x1f;
        green = (green << 3) | (green >> 2);
        int blue = __argb1555 & 0x1f;
        blue = (blue << 3) | (blue >> 2);
        // The single alpha bit becomes either fully opaque or fully transparent.
        int alpha = (((__argb1555 >> 15) & 0x1) == 1) ? (int)0xFF : 0;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static int argbToRgb555(int __argb)
    {
        return ((((__argb & 0xFF0000) >> 9) & 0x7C00) | //r
                      (((__argb & 0x00FF00) >> 6) & 0x03E0) | //g
                      (((__argb & 0x0000FF) >> 3) & 0x001F)   //b
            );
    }

    public static int rgb555ToArgb8888(int rgb555)
    {
        int red = (rgb555 >> 10) & 0x1f;
        red = (red << 3) | (red >> 2);
        int green = (rgb555 >> 5) & 0x1f;
        green = (green << 3) | (green >> 2);
        int blue = rgb555 & 0x1f;
        blue = (blue << 3) | (blue >> 2);
        int alpha = 255;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public static int argbToRgb565(int __argb)
    {
        // Green keeps six bits here, so it is shifted by 5 instead of 6 and masked with 0x07e0.
        return (((__argb & 0xFF0000) >> 8) & 0xf800) | // 5-bit red
               (((__argb & 0x00ff00) >> 5) & 0x07e0) | // 6-bit green
                ((__argb & 0x0000ff) >> 3); // 5-bit blue
    }

    public static int rgb565ToArgb8888(int rgb565)
    {
        int red = (rgb565 >> 11) & 0x1f;
        red = (red << 3) | (red >> 2);
        int green = (rgb565 >> 5) & 0x3f;
        // Six-bit green repeats its top two bits, so 63 becomes 252 | 3 = 255.
        green = (green << 2) | (green >> 4);
        int blue = rgb565 & 0x1f;
        blue = (blue << 3) | (blue >> 2);
        int alpha = 255;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Gets the channel masks for a pixel format code.
     */
    public static int[] masksForFormat(int format)
    {
        // Multi-channel formats return masks in red, green, blue order with alpha last when
        // present, some formats return a single mask, and unknown codes fall back to the four
        // 8-bit ARGB masks.
        switch (format)
        {
            case 135173:
                return new int[] {0x7c00, 0x3e0, 0x1f};
            case 135174:
                return new int[] {0xf800, 0x7e0, 0x1f};
            case 137224:
                return new int[] {255 << 16, 255 << 8, 0xff};
            case 139273:
                return new int[] {255 << 16, 255 << 8, 0xff};
            case 196865:
                return new int[] {1};
            case 197634:
                return new int[] {0xf};
            case 198659:
                return new int[] {0xff};
            case 397319:
                return new int[] {0x7c00, 0x3e0, 0x1f, 0x8000};
            case 925707:
                return new int[] {255 << 16, 255 << 8, 0xff, 255 << 24};
            case 1052676:
                return new int[] {0xffff};
            case 2498570:
                return new int[] {255 << 16, 255 << 8, 0xff, 255 << 24};
            default:
                return new int[] {255 << 16, 255 << 8, 0xff, 255 << 24};
        }
    }
}
