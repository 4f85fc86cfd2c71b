/*
 * Replaces each pixel of the context's frame with the median of a square window around it. The
 * window size comes from getRight and the image size from getX and getY. Pixels are first copied
 * into a Bitmap. One 256-bin histogram of the window is then carried over the image in snake
 * order, so each step only removes the column or row that leaves the window and adds the one that
 * enters, and the median moves up or down from its last value. The result replaces the context
 * frame and the context flag is set.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.components.imaging.barcode.impl.raster.Bitmap;
import com.belvovio.signature.internal.components.imaging.barcode.impl.raster.ImageFrame;

/**
 * Median filter
 */
public class MedianFilter extends PixelAccess {

    /**
     * Overwritten from the context on every filter call, so 3 only holds until the first call.
     */
    private int windowSize = 3;

    @Override
    public void process(RenderContext renderContext) {
        filter(renderContext);
    }

    public void filter(RenderContext renderContext) {
        ImageFrame frame = renderContext.getFrame();
        this.windowSize = renderContext.getRight();
        int width = renderContext.getX();
        int height = renderContext.getY();
        byte[] bytes = new byte[frame.getPixels().length];
        Bitmap source = new Bitmap(width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Input pixels are row-major, so (x, y) is read from index y * width + x.
                setPixel(frame.getPixels()[(y * width) + x], x, y, source);
            }
        }


        // Initialization
        Bitmap dst = new Bitmap(width, height);
        int[] histo = new int[256];
        int I; // number of window pixels below the current median
        int incX = 1; // Iterator on lines
        int w2 = this.windowSize / 2; // half window's width
        int h2 = this.windowSize / 2; // half window's height
        // A window of 3 gives (9 + 1) / 2 = 5, the fifth smallest of nine values; a window of 5
        // gives 13.
        int t0 = (this.windowSize * this.windowSize + 1) / 2; // rank of the median in the window

        // Initialize histogram
        for (int i = 0; i < 256; i++) {
            histo[i] = 0;
        }
        // Build histogram for (0, 0)
        for (int a = -h2; a <= h2; a++) {
            for (int b = -w2; b <= w2; b++) {
                // Masking with 0xff turns the signed pixel value into a bin index from 0 to 255.
                histo[getPixel(b, a, source) & 0xff]++;
            }
        }

        // Current thresholding value
        byte h = 0;
        int i0 = 0;
        // Walks the bins upward until the running count reaches t0: for window values
        // 10,10,20,20,20,30,30,30,40 the count first reaches 5 at bin 20, so h is 20.
        while ((h & 0xff) <= 255) {
            i0 = i0 + histo[h & 0xff];
            if (i0 >= t0)
                break;
            h++;
        }
        I = i0 - histo[h & 0xff];

        // --- Median for (0, 0) -----------------------------------
        setPixel(h, 0, 0, dst);

        // Lines are walked alternately left to right and right to left
        int x = 1;
        // Row 0 starts at x = 1 because (0, 0) is already set; later rows pick up x from the
        // step-down below.
        for (int y = 0; y < source.getHeight(); y++) {

            // Intermediate x-positions
            for (; x >= 0 && x < source.getWidth(); x += incX) {
                // (x--, y)-neighborhood is already computed
                // so just update histogram and median for (x, y)
                int leftX = x - (incX * (w2 + 1));
                // Moving right (incX 1), the column w2 + 1 to the left leaves and the column w2 to
                // the right enters; moving left the signs flip, so leftX and rightX mean the
                // trailing and leading edges rather than sides.
                int rightX = x + (incX * w2);
                for (int i = (y - h2); i <= (y + h2); i++) {
                    int leftPixel = getPixel(leftX, i, source);
                    int rightPixel = getPixel(rightX, i, source);
                    if (leftPixel != rightPixel) {

                        histo[leftPixel & 0xff]--;
                        if ((leftPixel & 0xff) < (h & 0xff)) {
                            I--;
                        }
                        histo[rightPixel & 0xff]++;
                        if ((rightPixel & 0xff) < (h & 0xff)) {
                            I++;
                        }
                    }
                }

                // Update median
                if (I >= t0) {
                    while (I >= t0) {
                        h--;
                        if (histo[h & 0xff] > 0) {
                            I = I - histo[h & 0xff];
                        }
                    }
                } else {
                    while (true) {
                        if (I + histo[h & 0xff] >= t0) {
                            break;
                        }
                        if (histo[h & 0xff] > 0) {
                            I += histo[h & 0xff];
                        }
                        h++;
                    }
                }
                // Set destination pixel
                setPixel(h, x, y, dst);
            }

            // Step down to the next line at the last computed x-position
            if (y < (source.getHeight() - 1)) {
                // The row loop ends with x one step past the edge, so the last computed column is
                // one step back.
                int lastX = x - incX;
                // Change iterator sens
                incX = -incX;
                int topPixel = y - h2;
                // Moving down drops row y - h2 and adds row y + h2 + 1, across the columns lastX -
                // w2 to lastX + w2.
                int bottomPixel = y + h2 + 1;
                // Update histogram for next line
                for (int i = (lastX - w2); i <= (lastX + w2); i++) {
                    int topVal = getPixel(i, topPixel, source);
                    int bottomVal = getPixel(i, bottomPixel, source);
                    if (topVal != bottomVal) {

                        histo[topVal & 0xff]--;
                        if ((topVal & 0xff) < (h & 0xff)) {
                            I--;
                        }
                        histo[bottomVal & 0xff]++;
                        if ((bottomVal & 0xff) < (h & 0xff)) {
                            I++;
                        }
                    }
                }

                // Thresholding
                if (I >= t0) {
                    while (I >= t0) {
                        h--;
                        if (histo[h & 0xff] > 0) {
                            I -= histo[h & 0xff];
                        }
                    }
                } else {
                    while (true) {
                        if (I + histo[h & 0xff] >= t0) {
                            break;
                        }
                        if (histo[h & 0xff] > 0) {
                            I += histo[h & 0xff];
                        }
                        h++;
                    }
                }
                // Set corresponding pixel
                setPixel(h, lastX, (y + 1), dst);
                // The next row begins one step past lastX in the new direction, because (lastX, y
                // + 1) is already set.
                x = lastX + incX;
            }
        }

        for (int i = 0; i < dst.getHeight(); i++) {
            for (int j = 0; j < dst.getWidth(); j++) {
                // The filtered bitmap is copied back row-major into an array sized like the input
                // pixel array.
                bytes[(i * dst.getWidth()) + j] = getPixel(j, i, dst);
            }
        }
        renderContext.setFlag(true);
        renderContext.setFrame(new ImageFrame(bytes, width));
    }

}
