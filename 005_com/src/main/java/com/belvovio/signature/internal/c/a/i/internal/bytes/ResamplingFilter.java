/*
 * Runs an optional pixel filter over a whole bitmap and collects its output in a sink created from
 * that bitmap. Filter output arrives through RowSink, which forwards each composed block of pixels
 * to the sink.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.filters.PixelFilter;
import com.belvovio.signature.internal.environment.MathUtils;

public class ResamplingFilter {

    /**
     * 7 by 7 table of Lanczos-3 weights for offsets -3..3 in each direction. Each entry is the
     * product of the 1D window 3 sin(pi x) sin(pi x / 3) / (pi^2 x^2), which is 1 at x = 0.
     */
    private final static double[][] kernelTable = new double[7][7];

    static {
    for (int i = -3; i <= 3; i++) {
    for (int j = -3; j <= 3; j++) {
    kernelTable[i + 3][j + 3] = ((i == 0) ? 1 : (3 * MathUtils.sin(Math.PI * i) * MathUtils.sin(Math.PI * i / 3)) / (Math.PI * Math.PI * i * i)) * ((j == 0) ? 1 : (3 * MathUtils.sin(Math.PI * j) * MathUtils.sin(Math.PI * j / 3)) / (Math.PI * Math.PI * j * j));
    }
    }
    }

    public static void applyResampling(RasterImage2 bitmap, int mode, int threshold, int alpha) {
        PixelSink write = bitmap.createRegion(mode, threshold);
        try {
             // With alpha 0 no filter runs, and the sink is finished unchanged.
             if (alpha != 0) {
                RowSink composer = new RowSink(write);
                PixelFilter filter = PixelFilter.create(alpha, bitmap.getWidth(), bitmap.getHeight(), mode, threshold, composer);
                PixelFilterChain filterHandler = new PixelFilterChain(bitmap, filter);
                ReentrantGuard.renderGuarded(bitmap, bitmap.getBounds(), filterHandler);
            } 
            // finish is skipped if rendering throws, but the finally block still disposes the
            // sink.
            write.finish();
        } finally {
            write.dispose();
        }
    }

    private static class RowSink implements Composer
    {
        private final PixelSink target;

        public RowSink(PixelSink target) {
            this.target = target;
        }

        @Override
        public void compose(Rectangle2 region, int[] pixels, Point2 start, Point2 end) {
            target.writePixels(pixels, region.copy(), start.copy(), end.copy());
        }
    }
}
