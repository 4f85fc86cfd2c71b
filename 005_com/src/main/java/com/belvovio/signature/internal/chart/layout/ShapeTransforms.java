/*
 * Copies position, size, rotation and flip values between parsed transform data and a shape's
 * bounds, in both directions. The read methods fill a TransformBounds in a single setAll call,
 * using zero for a missing offset or extent and turning each flip boolean into 1 or 0. The write
 * methods fill the offset and extent objects of a TextProperties, replacing NaN with zero and
 * writing a flip as true only when its value is 1. ShapeProvider lets a caller supply the target
 * bounds on demand.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtentData;
import com.belvovio.signature.internal.odf.text.GroupTransform2D;
import com.belvovio.signature.internal.odf.text.OffsetPoint;
import com.belvovio.signature.internal.odf.text.TextProperties;
import com.belvovio.signature.internal.chart.layout.ms.System.Delegate;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;

class ShapeTransforms
{
    /**
     * Does nothing when the transform is null; the bounds are fetched from the provider only after
     * that check.
     */
    public static void applyTransform(final ShapeProvider shapeProvider, final GroupTransform2D groupTransform2D) {
        if (groupTransform2D == null) {
            return;
        }
        final TransformBounds transformBounds = shapeProvider.getShape();
        double double1 = 0.0;
        double double2 = 0.0;
        if (groupTransform2D.getOffset() != null) {
            double1 = groupTransform2D.getOffset().getOffsetX();
            double2 = groupTransform2D.getOffset().getOffsetY();
        }
        double double3 = 0.0;
        double double4 = 0.0;
        if (groupTransform2D.getExt() != null) {
            double3 = groupTransform2D.getExt().getWidth();
            double4 = groupTransform2D.getExt().getHeight();
        }
        // Rotation is passed unchanged, and each flip becomes byte 1 when set and 0 otherwise.
        transformBounds.setAll(double1, double2, double3, double4, groupTransform2D.getRotation(), (byte)(groupTransform2D.isFlipH() ? 1 : 0), (byte)(groupTransform2D.isFlipV() ? 1 : 0));
    }
    
    /**
     * Wraps the bounds in an anonymous ShapeProvider so that the provider-based method can be
     * reused.
     */
    public static void applyTransformToShape(final TransformBounds transformBounds, final TextProperties transformPropertiesDelegate) {
        applyTransformFromProvider(new ShapeProvider() {
            @Override
            public TransformBounds getShape() {
                return transformBounds;
            }
        }, transformPropertiesDelegate);
    }
    
    /**
     * Uses the same mapping as applyTransform but reads from TextProperties instead of a group
     * transform; a null source leaves the bounds untouched.
     */
    public static void applyTransformFromProvider(final ShapeProvider shapeProvider, final TextProperties transformPropertiesDelegate) {
        if (transformPropertiesDelegate == null) {
            return;
        }
        final TransformBounds transformBounds = shapeProvider.getShape();
        double double1 = 0.0;
        double double2 = 0.0;
        if (transformPropertiesDelegate.getOffset() != null) {
            double1 = transformPropertiesDelegate.getOffset().getOffsetX();
            double2 = transformPropertiesDelegate.getOffset().getOffsetY();
        }
        double double3 = 0.0;
        double double4 = 0.0;
        if (transformPropertiesDelegate.getExt() != null) {
            double3 = transformPropertiesDelegate.getExt().getWidth();
            double4 = transformPropertiesDelegate.getExt().getHeight();
        }
        transformBounds.setAll(double1, double2, double3, double4, transformPropertiesDelegate.getRotation(), (byte)(transformPropertiesDelegate.isFlipH() ? 1 : 0), (byte)(transformPropertiesDelegate.isFlipV() ? 1 : 0));
    }
    
    // True when at least one bound or the rotation is not NaN, or a flip value differs from -1.
    public static boolean hasUnsetBounds(final TransformBounds transformBounds) {
        return !DoubleUtil.isNaN(transformBounds.getLeft()) || !DoubleUtil.isNaN(transformBounds.getTop()) || !DoubleUtil.isNaN(transformBounds.getWidth()) || !DoubleUtil.isNaN(transformBounds.getHeight()) || !DoubleUtil.isNaN(transformBounds.getRotation()) || transformBounds.getFlipHorizontal() != -1 || transformBounds.getFlipVertical() != -1;
    }
    
    /**
     * Writes nothing when every bound and the rotation are NaN and both flips are -1, in which
     * case getTransformProperties is never called.
     */
    public static void applyPlacement(final Shape2 shape2, final TextProperties.AddTransformHandler addTransformHandler) {
        if (!hasUnsetBounds(shape2.getBounds())) {
            return;
        }
        applyPlacementToNode(shape2, addTransformHandler.getTransformProperties());
    }
    
    /**
     * Repeats the check so that direct callers get the same skip; for example, left NaN, top 20
     * and flipH -1 write offset (0, 20) and flipH false.
     */
    public static void applyPlacementToNode(final Shape2 shape2, final TextProperties textProperties) {
        if (!hasUnsetBounds(shape2.getBounds())) {
            return;
        }
        final TransformBounds bounds = shape2.getBounds();
        final OffsetPoint offset = textProperties.getAddOffsetDelegate().getOffset();
        offset.setOffsetX(DoubleUtil.isNaN(bounds.getLeft()) ? 0.0 : bounds.getLeft());
        offset.setOffsetY(DoubleUtil.isNaN(bounds.getTop()) ? 0.0 : bounds.getTop());
        final ExtentData ext = textProperties.getAddExtDelegate().getExt();
        ext.setWidth(DoubleUtil.isNaN(bounds.getWidth()) ? 0.0 : bounds.getWidth());
        ext.setHeight(DoubleUtil.isNaN(bounds.getHeight()) ? 0.0 : bounds.getHeight());
        // Rotation is narrowed from double to float.
        textProperties.setRotation(DoubleUtil.isNaN(bounds.getRotation()) ? 0.0f : (float)bounds.getRotation());
        // Only the value 1 counts as flipped, so both 0 and -1 write false.
        textProperties.setFlipH(bounds.getFlipHorizontal() == 1);
        textProperties.setFlipV(bounds.getFlipVertical() == 1);
    }
    
    // NaN values are written as zero.
    public static void applyFrame(final ShapeBounds3 shapeBounds3, final TextProperties textProperties) {
        final OffsetPoint offset = textProperties.getAddOffsetDelegate().getOffset();
        offset.setOffsetX(DoubleUtil.isNaN(shapeBounds3.getX()) ? 0.0 : shapeBounds3.getX());
        offset.setOffsetY(DoubleUtil.isNaN(shapeBounds3.getY()) ? 0.0 : shapeBounds3.getY());
        final ExtentData ext = textProperties.getAddExtDelegate().getExt();
        ext.setWidth(DoubleUtil.isNaN(shapeBounds3.getWidth()) ? 0.0 : shapeBounds3.getWidth());
        ext.setHeight(DoubleUtil.isNaN(shapeBounds3.getHeight()) ? 0.0 : shapeBounds3.getHeight());
        textProperties.setRotation(DoubleUtils.isNaN(shapeBounds3.getRotation()) ? 0.0f : shapeBounds3.getRotation());
        textProperties.setFlipH(shapeBounds3.getFlipH() == 1);
        textProperties.setFlipV(shapeBounds3.getFlipV() == 1);
        // Runs after the flips are set, so a non-positive width forces flipH to true even when
        // getFlipH was not 1.
        normalizeFlip(textProperties, offset, ext);
    }
    
    // A non-positive width is shifted into the offset and turned into a horizontal flip.
    private static void normalizeFlip(final TextProperties textProperties, final OffsetPoint offsetPoint, final ExtentData extentData) {
        // Example: offset x 100 with width -40 becomes x 60, width 40 and flipH true; a zero width
        // also passes this check, so x and width stay as they are but flipH is still set, and
        // since applyFrame writes a NaN width as 0, a NaN width ends the same way.
        if (extentData.getWidth() > 0.0) {
            return;
        }
        offsetPoint.setOffsetX(offsetPoint.getOffsetX() + extentData.getWidth());
        extentData.setWidth(MathUtils.abs(extentData.getWidth()));
        textProperties.setFlipH(true);
    }
    
    /**
     * Supplies the bounds to write into; getShape is called once per apply call, after the null
     * check on the source data.
     */
    public abstract static class ShapeProvider extends Delegate
    {
        public abstract TransformBounds getShape();
    }
}
