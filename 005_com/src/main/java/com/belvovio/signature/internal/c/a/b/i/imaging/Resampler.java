/*
 * Scales a Bitmap of byte pixels to a given Size, either by blending four neighbours or by taking
 * the nearest one. Both methods read the source as rows of its width and fill a new Bitmap of the
 * target size.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.shared.engine.core.impl.geometry.Size;
import com.belvovio.signature.internal.shared.engine.core.impl.raster.Bitmap;

public class Resampler {
    public static Bitmap resampleBilinear(Bitmap source, Size size) {
        int targetWidth = size.getWidth();
        int targetHeight = size.getHeight();
        int sourceWidth = source.getWidth();
        source.getHeight();
        Bitmap target = new Bitmap(size.getWidth(), size.getHeight());
        byte[] targetData = target.getData();
        byte[] sourceData = source.getData();
        // Scaling by (width - 1) / targetWidth keeps left at most width - 2 and top at most height
        // - 2 for sources at least two pixels each way, so the right and lower neighbours stay in
        // range. Going from width 5 to 8 gives scaleX 0.5, and x = 7 lands at 3.5, between columns
        // 3 and 4.
        double scaleX = (double) (source.getWidth() - 1) / (double) targetWidth;
        double scaleY = (double) (source.getHeight() - 1) / (double) targetHeight;

        for (int y = 0; y < targetHeight; ++y) {
            for (int x = 0; x < targetWidth; ++x) {
                double sourceX = scaleX * (double) x;
                double sourceY = scaleY * (double) y;
                int left = (int) sourceX;
                int top = (int) sourceY;
                double fractionX = sourceX - (double) left;
                double fractionY = sourceY - (double) top;
                int offset = top * sourceWidth + left;
                double topLeft = (double) (sourceData[offset] & 255);
                double topRight = (double) (sourceData[offset + 1] & 255);
                double bottomLeft = (double) (sourceData[offset + sourceWidth] & 255);
                double bottomRight = (double) (sourceData[offset + sourceWidth + 1] & 255);
                double restX = 1.0 - fractionX;
                double restY = 1.0 - fractionY;
                // The weighted blend is truncated to int and then narrowed to byte, so values
                // above 127 are stored as negative bytes.
                targetData[y * targetWidth + x] = (byte) ((int) (topLeft * restX * restY + topRight * fractionX * restY + bottomLeft * fractionY * restX + bottomRight * fractionX * fractionY));
            }
        }

        return target;
    }

    public static Bitmap resampleNearest(Bitmap source, Size size) {
        int targetWidth = size.getWidth();
        int targetHeight = size.getHeight();
        Bitmap target = new Bitmap(size.getWidth(), size.getHeight());
        // A source 4 wide going to target 3 gives scaleX of about 1.33, so x = 2 reads column 2.
        // The clamps below keep a float product from reaching past the last column or row.
        float scaleX = (float) source.getWidth() / (float) targetWidth;
        float scaleY = (float) source.getHeight() / (float) targetHeight;
        byte[] sourceData = source.getData();
        byte[] targetData = target.getData();
        int sourceStride = source.getWidth();
        int targetStride = target.getWidth();
        int maxX = source.getWidth() - 1;
        int maxY = source.getHeight() - 1;

        for (int y = 0; y < targetHeight; ++y) {
            for (int x = 0; x < targetWidth; ++x) {
                int sourceX = (int) (scaleX * (float) x);
                int sourceY = (int) (scaleY * (float) y);
                if (maxX < sourceX) {
                    sourceX = maxX;
                }

                if (maxY < sourceY) {
                    sourceY = maxY;
                }

                targetData[y * targetStride + x] = sourceData[sourceY * sourceStride + sourceX];
            }
        }

        return target;
    }
}
