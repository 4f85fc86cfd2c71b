package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle;
import com.belvovio.signature.internal.c.a.i.internal.runtime.TypeHelper;

/**
 * Premultiplies the alpha of the pixels produced by an inner composer.
 */
public class AlphaPremultiplier implements Composer {
    private final Composer inner;

    /**
     * Initializes a new instance of the AlphaPremultiplier class with specified inner Composer.
     *
     * @param worker The inner Composer object.
     */
    public AlphaPremultiplier(Composer worker) {
        inner = worker;
    }

    /**
     * Lets the inner composer fill the pixels of the specified area and premultiplies their alpha.
     *
     * @param areaToWrite       The part of the area to process.
     * @param pixels            The pixels of the area.
     * @param pixelDataPosition Passed on to the inner composer.
     * @param imageRegion       Passed on to the inner composer.
     */
    @Override
    public void process(Rectangle areaToWrite, int[] pixels, Point2 pixelDataPosition, Point2 imageRegion) {
        // OPAQUE is 0xFF000000, alpha 255. The int pixel is widened to long before masking, so the
        // masked value lies between 0 and 0xFF000000 and matches opaque pixels whatever the sign.
        final long OPAQUE = 4278190080L;
        this.inner.process(areaToWrite.Clone(), pixels, pixelDataPosition, imageRegion);
        // Every element of the array is scanned, not only as many as the area holds.
        for (int zi = 0; zi < pixels.length; ++zi) {
            // skip fully opaque colors
            if ((pixels[zi] & 0xFF000000L) != OPAQUE) {
                pixels[zi] = premultiplyAlpha(pixels[zi]);
            }
        }
    }

    /**
     * Alpha premultiplies the specified pixel.
     *
     * @param pixel The pixel.
     * @return The pixel with alpha premultiplied.
     */
    public static int premultiplyAlpha(int pixel) {
        // Pixels hold alpha in the top byte, then red, green and blue; each channel comes out as 0
        // to 255.
        int A = TypeHelper.castToInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(Integer.valueOf(pixel), 9), 10) >> 24, 10);
        int R = TypeHelper.castToInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(pixel, 9), 10) >> 16, 10) & 0xFFL, 10);
        int G = TypeHelper.castToInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(pixel, 9), 10) >> 8, 10) & 0xFFL, 10);
        int B = pixel & 0xFF;

        // fully opaque pixels need no scaling
        if (A != 0xFF) {
            R = scaleByAlpha(R, A);
            G = scaleByAlpha(G, A);
            B = scaleByAlpha(B, A);
        }
        return TypeHelper.castToInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(
                TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(A, 9), 10) << 24, 10)
                | TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(R, 9), 10) << 16, 10), 10)
                | TypeHelper.castToUInt32(TypeHelper.castToUInt32(TypeHelper.castToUInt32(G, 9), 10) << 8, 10), 10)
                | TypeHelper.castToUInt32(TypeHelper.castToUInt32(B, 9), 10), 10);
    }

    /**
     * Returns about intColour x intAlpha / 255, rounded, using shifts instead of division; inputs
     * of 0 to 255 keep the result in that range. Example: colour 200 with alpha 100 gives 20128,
     * then (20128 + 78) >> 8 = 78. Alpha 255 returns the colour unchanged.
     */
    public static int scaleByAlpha(int intColour, int intAlpha) {
        intColour = (intAlpha * intColour) + 128;
        int sum = intColour + (intColour >> 8);
        sum = sum >> 8;
        return sum;
    }
}
