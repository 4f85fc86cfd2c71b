/*
 * Renders a raster image into a composer while keeping a shared, lock-protected list of images in
 * progress. When the composer is not an internal object, the image is tracked, and a nested call
 * for an image already in the list returns without rendering. Depending on the image kind and
 * license type, the composer is wrapped either in a GuardedSink, which first fills each region
 * through a cached transform, or in a DelegatingSink. The list entry is removed in a finally
 * block, so it is released even if rendering throws.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.api.imaging.internal.types.TypeInfo;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;

public class ReentrantGuard {

    // Images whose rendering is currently in progress.
    private static final ObjectList<RasterImage3> activeImages = new ObjectList<>();

    /**
     * Guards every read and write of activeImages, which is static and shared by all callers.
     */
    private static final Object lock = new Object();

    static class GuardedSink implements Composer {

        private final Composer inner;

        private final RasterImage3 item;

        public GuardedSink(RasterImage3 raster, Composer composer) {
            this.inner = composer;
            this.item = raster;
        }

        @Override
        public void compose(Rectangle2 rectangle, int[] pixels, Point2 firstPoint, Point2 secondPoint) {
            // Composers that CallerChecker reports as internal receive the pixels without the
            // extra fill.
            if (!CallerChecker.isInternalObject(this.inner)) {
                TransformCache.getCachedTransform(this.item).fillRegion(rectangle, pixels);
            }
            this.inner.compose(rectangle, pixels, firstPoint, secondPoint);
        }
    }

    public static void renderGuarded(RasterImage3 raster, Rectangle2 rectangle, Composer composer) {
        Composer wrapped;
        // Stays false for internal composers, so they always render and never add to the list.
        boolean alreadyActive = false;
        // An image that is already being rendered is not rendered again by a nested call.
        if (!CallerChecker.isInternalObject(composer)) {
            synchronized (lock) {
                alreadyActive = activeImages.containsItem(raster);
                if (!alreadyActive) {
                    activeImages.addItem(raster);
                }
            }
        }
        if (!alreadyActive) {
            try {
                int kind = TypeInfo.kindOf(raster);
                LicenseType licenseType = License2.getLicenseType();
                // Kind 0 is wrapped only under an Evaluation license, while kind 1 is always
                // wrapped; any other combination gets a DelegatingSink.
                if ((kind == 0 && licenseType == LicenseType.Evaluation) || kind == 1) {
                    wrapped = new GuardedSink(raster, composer);
                } else {
                    wrapped = new DelegatingSink(composer);
                }
                raster.renderToStream(rectangle.copy(), wrapped);
            } finally {
                synchronized (lock) {
                    // Internal composers never added the image, hence the check before removal.
                    if (activeImages.containsItem(raster)) {
                        activeImages.removeItem(raster);
                    }
                }
            }
        }
    }
}
