/*
 * Gates region rendering on licensing state. renderRegion checks allowsRendering, prepares the
 * image, runs its processor over the rectangle into buffer, then releases the image. When
 * rendering isn't allowed, buffer is left untouched.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Bounded;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.support.RasterOps;
import com.belvovio.signature.internal.c.a.i.internal.support.TypeInfo;

public class LicenseGuard {
    /**
     * Because && binds tighter than ||, this is true for state 1, or for state 0 with an
     * Evaluation license. A null image counts as state 0.
     */
    public static boolean allowsRendering(RasterImage image) {
        int licensingState = (image == null) ? 0 : TypeInfo.getState(TypeInfo.of(image));
        return licensingState == 0
                && License2.getLicenseType() == LicenseType.Evaluation || licensingState == 1;
    }

    public static void renderRegion(RasterImage3 image, int[] buffer, Rectangle2 rect) {
        if (allowsRendering(image)) {
            RasterOps.prepare(image, image);
            BoundsAdapter imageBounds = new BoundsAdapter(rect.copy());
            RasterOps.getProcessor(image).process(new BoundsAdapter(rect), imageBounds.getBounds(), buffer, image.getOwner(), null);
            RasterOps.release(image);
        }
    }
    /**
     * Keeps its own Rectangle2 so that getBounds can report the region's size at the origin. For
     * example, a 10x4 rect at (5,7) gives (0,0,10,4).
     */
    private static class BoundsAdapter implements Bounded {
        private Rectangle2 bounds = new Rectangle2();
        public BoundsAdapter(Rectangle2 rect) {
            rect.copyTo(this.bounds);
        }

        @Override
        public Rectangle2 getBounds() {
            return new Rectangle2(0, 0, this.bounds.getWidth(), this.bounds.getHeight());
        }

        @Override
        public int getHeight() {
            return this.bounds.getHeight();
        }

        @Override
        public int getWidth() {
            return this.bounds.getWidth();
        }

    }
}
