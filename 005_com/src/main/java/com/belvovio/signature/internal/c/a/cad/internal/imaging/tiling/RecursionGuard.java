/*
 * Runs an image's region processing through a sink that may first write rows into the image's
 * layer cache. A static, lock-guarded list of images in progress makes a second request for the
 * same image return without output until the first run finishes. The check and the add happen
 * under one lock, but the processing itself runs outside it.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage2;
import com.belvovio.signature.internal.bundled.engines.cad.internal.imaging.foundation.base.collections.ObjectList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.rasterparams.TagReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelcache.LayerCache;

/**
 * Prevents re-entrant processing of the same image: a request for an image that is
 * already being processed is ignored.
 */
public class RecursionGuard {
    /**
     * Shared by every thread; read and changed only while holding lock.
     */
    public static final ObjectList<RasterImage2> inProgress = new ObjectList<RasterImage2>();
    public static final Object lock = new Object();

    public static void process(RasterImage2 image, ImageData region, ColorIndexer target) {
        ColorIndexer eval = new EvaluationSink(image, target);

        boolean already;
        synchronized (lock) {
            already = inProgress.containsItem(image);
            if (!already) {
                inProgress.addItem(image);
            }
        }
        // Applies to any request for an image already listed, from this thread or another.
        if (already) {
            return;
        }
        try {
            image.processRegion(region, eval);
        } finally {
            synchronized (lock) {
                inProgress.removeItem(image);
            }
        }
    }

    /**
     * Stores the rows in the image's layer cache when the caller and license checks
     * require it, then passes them on to the next sink.
     */
    private static class EvaluationSink implements ColorIndexer {
        private final ColorIndexer next;
        private final RasterImage2 image;

        public EvaluationSink(RasterImage2 image, ColorIndexer next) {
            this.next = next;
            this.image = image;
        }

        @Override
        public void indexRows(ImageData region, int[] pixels, ImagePoint start, ImagePoint end) {
            int temporaryCache = TagReader.readRootInt(image);
            // The cache write happens only when CallerChecker reports a blocked package and the
            // value from TagReader.readRootInt is 1, or is 0 while the license type is Evaluation.
            if (CallerChecker.isCalledFromBlockedPackage()
                    && ((temporaryCache == 0 && License.getType() == LicenseType.Evaluation)
                        || temporaryCache == 1)) {
                LayerCache pixelCache = CompositeGlyph.getLayerCache(image);
                if (pixelCache != null) {
                    pixelCache.writePixels(region, pixels);
                }
            }
            // Rows reach the next sink whether or not they were cached.
            next.indexRows(region, pixels, start, end);
        }
    }
}
