/*
 * Holds where an image is placed: the target bitmap, a scale factor, and four corner points taken
 * from a warp quad. The constructor fills every field at once, and each corner coordinate is
 * passed through IntBits.convert with 13 before it is stored.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.core.shared.barcode.engine.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.core.shared.barcode.engine.raster.Bitmap;
import com.belvovio.signature.internal.core.shared.barcode.engine.raster.ImageFrame;
import com.belvovio.signature.internal.core.shared.barcode.engine.util.IntBits;

/*
 * Image destination info.
 */
class ImageLayout {
    // scaling value
    public double scale = 0;
    /**
     * The corners start at the origin and are replaced by the constructor: A comes from the quad's
     * top-left, B from its top-right, C from its bottom-left and D from its bottom-right.
     */
    public Point2 cornerA = new Point2(0, 0);
    public Point2 cornerB = new Point2(0, 0);
    public Point2 cornerC = new Point2(0, 0);
    public Point2 cornerD = new Point2(0, 0);
    // Target image
    public Bitmap owner;

    /**
     * Initialize layout using an image and a quad
     *
     * @param owner wrapped image
     * @param quad  quad for image corners
     * @param scale scale
     */
    public ImageLayout(ImageFrame owner, WarpOps.Quad quad, double scale) {
        // The ImageFrame argument goes into the Bitmap-typed field, which compiles only because
        // ImageFrame is assignable to Bitmap.
        this.owner = owner;
        this.scale = scale;
        this.cornerA = new Point2(IntBits.convert(quad.topLeft.getX(), 13), IntBits.convert(quad.topLeft.getY(), 13));
        this.cornerB = new Point2(IntBits.convert(quad.topRight.getX(), 13), IntBits.convert(quad.topRight.getY(), 13));
        this.cornerD = new Point2(IntBits.convert(quad.bottomRight.getX(), 13), IntBits.convert(quad.bottomRight.getY(), 13));
        this.cornerC = new Point2(IntBits.convert(quad.bottomLeft.getX(), 13), IntBits.convert(quad.bottomLeft.getY(), 13));
    }
}
