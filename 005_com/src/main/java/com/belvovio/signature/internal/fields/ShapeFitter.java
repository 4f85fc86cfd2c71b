/*
 * Pairs a rendered ClipGroup with its measured bounds and rescales both together, so the bounds
 * keep describing the drawing after each change. computeFit applies one uniform factor that makes
 * a given box fit inside a target size, while scaleToSize stretches each axis separately so the
 * bounds take exactly a given size. Sizes and points arrive as longs packing two floats, the first
 * read from the low 32 bits.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.TransformHelper;

final class ShapeFitter {

    private ClipGroup target;

    private EmfPlusPoint bounds;

    ShapeFitter(ClipGroup target, EmfPlusPoint bounds) {
        this.target = target;
        this.bounds = bounds;
    }

    public final void computeFit(float maxWidth, float maxHeight, long shapeSize) throws Exception {
        double scale = 1.0;
        long docSize = PageSizeUtil.pack(maxWidth, maxHeight);
        // scale uniformly, keeping the aspect ratio, when both sizes are known and non-zero
        if (!PageSizeUtil.isUnset(docSize) && !MathHelper.isZeroFloat(Float.intBitsToFloat((int) docSize)) && !MathHelper.isZeroFloat(PageSizeUtil.unpackHeight(docSize)) && !PageSizeUtil.isUnset(shapeSize) && !MathHelper.isZeroFloat(Float.intBitsToFloat((int) shapeSize)) && !MathHelper.isZeroFloat(PageSizeUtil.unpackHeight(shapeSize))) {
            // The comparison picks the smaller of the two factors, which keeps both scaled sides
            // inside the shape. A 200 by 100 box in a 100 by 100 shape gives scaleX 0.5 and scaleY
            // 1; 0.5 times 100 is below 100, so 0.5 is used. When any size is unset or zero, the
            // factor stays 1.
            double scaleX = Float.intBitsToFloat((int) shapeSize) / Float.intBitsToFloat((int) docSize);
            double scaleY = PageSizeUtil.unpackHeight(shapeSize) / PageSizeUtil.unpackHeight(docSize);
            boolean docRatioWiderThanShapeRatio = scaleX * PageSizeUtil.unpackHeight(docSize) < PageSizeUtil.unpackHeight(shapeSize);
            scale = docRatioWiderThanShapeRatio ? scaleX : scaleY;
        }
        TransformHelper transformation = new TransformHelper();
        transformation.apply(target, scale);
        this.bounds = TransformHelper.scaleBounds(bounds, (float) scale);
    }

    public final void scaleToSize(long size) {
        EmfPlusPoint bounds = this.bounds;
        // Each axis gets its own factor, so the aspect ratio can change; a zero bounds width or
        // height gives an infinite or NaN factor.
        double scaleX = Adapters.toDouble(Float.intBitsToFloat((int) size)) / bounds.getWidth();
        double scaleY = Adapters.toDouble(PageSizeUtil.unpackHeight(size)) / bounds.getHeight();
        Matrix matrix = new Matrix((float) scaleX, 0f, 0f, (float) scaleY, 0f, 0f);
        target.getTransform().append(matrix, 1);
        long[] pts = new long[2];
        // The corners go through the same matrix, so the new bounds keep the scaled origin and
        // take the scaled width and height.
        pts[0] = Metrics.packPoint(bounds.getLeft(), bounds.getTop());
        pts[1] = Metrics.packPoint(bounds.getRight(), bounds.getBottom());
        matrix.transformPoints(pts);
        float width = Float.intBitsToFloat((int) pts[1]) - Float.intBitsToFloat((int) pts[0]);
        float height = Metrics.unpackY(pts[1]) - Metrics.unpackY(pts[0]);
        this.bounds = new EmfPlusPoint(pts[0], PageSizeUtil.pack(width, height));
    }

    public final ClipGroup getTarget() {
        return target;
    }

    public final EmfPlusPoint getBounds() {
        return bounds;
    }

    public final void setBounds(EmfPlusPoint value) {
        bounds = value;
    }
}
