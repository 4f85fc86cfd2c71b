/*
 * Wraps another ColorIndexer and turns the pixels it produces into premultiplied-alpha ARGB in
 * place. indexRows lets the wrapped indexer fill the pixel array from the image's source data. It
 * then rewrites each pixel that is not fully opaque through premultiplyPixel, which scales the
 * red, green and blue channels by alpha with multiplyAlpha.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.core.util.MathUtil;

/**
 *
 * Represents the algorithm to premultiply alpha
 *
 */
public class AlphaPremultiplier implements ColorIndexer
{
    /**
     * The wrapped indexer whose output gets rewritten; it is handed image.getSourceData() rather
     * than the image passed to indexRows.
     */
    private final ColorIndexer indexer;

    public AlphaPremultiplier(ColorIndexer indexer)
    {
        this.indexer = indexer;
    }

    @Override
    public void indexRows(ImageData image, int[] pixels, ImagePoint start, ImagePoint end)
    {
        indexer.indexRows(image.getSourceData(), pixels, start, end);

        // The loop covers the whole array whatever start and end are, so every entry of pixels is
        // examined, not only the indexed region.
        for (int i = 0; i < pixels.length; i++)
        {
            // alpha = 0xFF => Alpha = 1 => Do not premultiply anything at all
            if ((pixels[i] & 0xFF000000L) != 0xFF000000L)
                pixels[i] = premultiplyPixel(pixels[i]);
        }

    }

    public static int premultiplyPixel(int argb)
    {
        // Alpha comes from the top byte by a right shift of 24. Red and green are shifted by 16
        // and 8 and masked with 0xFF, and blue is the low byte; MathUtil helpers convert between
        // int and long around each shift.
        int a = MathUtil.toInt(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(argb), 9)), 10) >> 24), 10);
        int r = MathUtil.toInt(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(argb), 9)), 10) >> 16), 10) & 0xFFL), 10);
        int g = MathUtil.toInt(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(argb), 9)), 10) >> 8), 10) & 0xFFL), 10);
        int b = (((argb) & 0xFF));

        // This method is public and may receive opaque pixels, so it repeats the opacity test
        // instead of relying on indexRows.
        if (a != 255)
        {
            r = multiplyAlpha(r, a);
            g = multiplyAlpha(g, a);
            b = multiplyAlpha(b, a);
        }

        // Repacks the pixel as alpha<<24 | red<<16 | green<<8 | blue, keeping alpha itself
        // unchanged.
        int res = MathUtil.toInt(Long.valueOf(
                MathUtil.toLong(Long.valueOf(
                        MathUtil.toLong(Long.valueOf(
                                MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(a), 9)), 10) << 24), 10)
                                | MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(r), 9)), 10) << 16), 10)), 10)
                        | MathUtil.toLong(Long.valueOf(MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(g), 9)), 10) << 8), 10)), 10)
                | MathUtil.toLong(Long.valueOf(MathUtil.toLong(Integer.valueOf(b), 9)), 10)), 10);
        return res;
    }

    /**
     * Multiplies an 8-bit value by an 8-bit alpha and divides the product by 255 with rounding.
     */
    public static int multiplyAlpha(int value, int alpha)
    {
        // Adding 128, then computing (a + (a>>8)) >> 8, gives a rounded divide by 255 without
        // division. For value 200 and alpha 128 this is 25728, then (25728+100)>>8 = 100, matching
        // 200*128/255 ≈ 100.4; 255 with 255 stays 255 and 0 stays 0.
        int a = value * alpha + 128;
        return ((a + (a >> 8)) >> 8);
    }
}
