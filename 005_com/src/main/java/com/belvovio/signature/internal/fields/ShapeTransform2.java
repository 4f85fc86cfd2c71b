/*
 * Carries the transform state of one shape in a nesting chain. That state is its source geometry,
 * a working target copy that gets moved and scaled, an offset matrix and a pivot matrix, the
 * accumulated rotation and flip signs, and width and height scale factors. applyTo derives a child
 * state from this one plus the child's geometry, so each level builds on its parent's pivot,
 * scales, offset and rotation. toMatrix and computeBounds then read the finished state to produce
 * the shape's scale-rotate matrix and its translation.
 */
package com.belvovio.signature.internal.fields;

// Points are packed into a long: x in the low 32 bits, y read through Metrics.getY.
final class ShapeTransform2
{
    private ShapeTransform3 source;
    /**
     * Working object made by source.copy() in the constructor. applyTo moves and scales this one,
     * while source keeps the shape's own values.
     */
    private ShapeTransform3 target;
    private com.belvovio.signature.internal.pdf.Matrix offset;
    /**
     * This is a new Matrix unless applyTo rebuilds it for a ShapeBounds2 target. The next applyTo
     * uses it to move the child's centre.
     */
    private com.belvovio.signature.internal.pdf.Matrix pivot;
    /**
     * Both start at 1 and are multiplied by -1 for each flip down the chain, so they hold the flip
     * sign unless a setter stores something else.
     */
    private double scaleX;
    private double scaleY;
    private double rotation;
    /**
     * Product of the width and height scales of every level so far, with the two swapped at levels
     * turned about a quarter.
     */
    private double widthScale;
    private double heightScale;
    
    ShapeTransform2() {
        this(new ShapeTransform3());
    }
    
    private ShapeTransform2(final ShapeTransform3 source) {
        this.scaleX = 1.0;
        this.scaleY = 1.0;
        this.offset = new com.belvovio.signature.internal.pdf.Matrix();
        this.pivot = new com.belvovio.signature.internal.pdf.Matrix();
        this.widthScale = 1.0;
        this.heightScale = 1.0;
        this.source = source;
        this.target = source.copy();
    }
    
    /**
     * Adds two translations. The first is how far offset moves the target centre away from the
     * source centre; the second is the gap between the source centre and getCenterOrDefault.
     */
    final com.belvovio.signature.internal.pdf.Matrix computeBounds() {
        final long sourceCenter = this.getSource().getCenterPoint();
        final long targetCenter = this.getTarget().getCenterPoint();
        final long movedCenter = this.offset.transformPoint(targetCenter);
        final com.belvovio.signature.internal.pdf.Matrix matrix = new com.belvovio.signature.internal.pdf.Matrix();
        matrix.addTranslation(Float.intBitsToFloat((int) movedCenter) - Float.intBitsToFloat((int) sourceCenter), com.belvovio.signature.internal.pdf.Metrics.getY(movedCenter) - com.belvovio.signature.internal.pdf.Metrics.getY(sourceCenter));
        final long sourceOrigin = this.getSource().getCenterOrDefault();
        final float originX = Float.intBitsToFloat((int) sourceOrigin);
        final float originY = com.belvovio.signature.internal.pdf.Metrics.getY(this.getSource().getCenterOrDefault());
        matrix.addTranslation(Float.intBitsToFloat((int) sourceCenter) - originX, com.belvovio.signature.internal.pdf.Metrics.getY(sourceCenter) - originY);
        return matrix;
    }
    
    /**
     * Scales about getCenterOrDefault. It shifts by the origin divided by the factors, applies the
     * accumulated size scales times the factors, then the flip signs, then the rotation converted
     * to degrees when withRotation is true, and finally shifts back by the origin.
     */
    final com.belvovio.signature.internal.pdf.Matrix toMatrix(final float xFactor, final float yFactor, final boolean withRotation) {
        final com.belvovio.signature.internal.pdf.Matrix matrix = new com.belvovio.signature.internal.pdf.Matrix();
        final float originX = Float.intBitsToFloat((int) this.getSource().getCenterOrDefault());
        final float originY = com.belvovio.signature.internal.pdf.Metrics.getY(this.getSource().getCenterOrDefault());
        matrix.translate(-originX / xFactor, -originY / yFactor, 1);
        matrix.applyScale((float)(this.widthScale * xFactor), (float)(this.heightScale * yFactor), 1);
        matrix.applyScale((float)this.scaleX, (float)this.scaleY, 1);
        if (withRotation) {
            matrix.rotate((float)com.belvovio.signature.internal.pdf.MathHelper.toDegrees(this.rotation), 1);
        }
        matrix.translate(originX, originY, 1);
        return matrix;
    }
    
    final ShapeTransform2 applyTo(final ShapeTransform3 shape) {
        final ShapeTransform2 child = new ShapeTransform2(shape);
        final long targetCenter = child.getTarget().getCenterPoint();
        final long movedCenter = this.pivot.transformPoint(targetCenter);
        child.getTarget().moveBy(Float.intBitsToFloat((int) movedCenter) - Float.intBitsToFloat((int) targetCenter), com.belvovio.signature.internal.pdf.Metrics.getY(movedCenter) - com.belvovio.signature.internal.pdf.Metrics.getY(targetCenter));
        // A child turned about 90 or 270 degrees has its width lying along the parent's height.
        // The parent's height scale therefore goes to x and its width scale to y.
        if (isQuarterTurn(child.getSource().getRotationAngle())) {
            child.getTarget().scale(this.heightScale, this.widthScale);
        }
        else {
            child.getTarget().scale(this.widthScale, this.heightScale);
        }
        if (isQuarterTurn(child.getSource().getRotationAngle())) {
            child.widthScale = this.heightScale * child.getSource().getWidthScale();
            child.heightScale = this.widthScale * child.getSource().getHeightScale();
        }
        else {
            child.widthScale = this.widthScale * child.getSource().getWidthScale();
            child.heightScale = this.heightScale * child.getSource().getHeightScale();
        }
        // Only ShapeBounds2 targets get a rebuilt pivot: scale about getCenterPoint2 by the
        // child's scales, move to getCenterPoint, then add how far the target's getCenterPoint2
        // drifted from the source's. Other targets keep the constructor's new Matrix.
        if (child.getTarget() instanceof ShapeBounds2) {
            final ShapeBounds2 targetBounds = (ShapeBounds2)child.getTarget();
            final ShapeBounds2 sourceBounds = (ShapeBounds2)child.getSource();
            final float shiftX = Float.intBitsToFloat((int) targetBounds.getCenterPoint2()) - Float.intBitsToFloat((int) sourceBounds.getCenterPoint2());
            final float shiftY = com.belvovio.signature.internal.pdf.Metrics.getY(targetBounds.getCenterPoint2()) - com.belvovio.signature.internal.pdf.Metrics.getY(sourceBounds.getCenterPoint2());
            final double childWidthScale = child.widthScale;
            final double childHeightScale = child.heightScale;
            child.pivot = new com.belvovio.signature.internal.pdf.Matrix();
            final long boundsPivot = targetBounds.getCenterPoint2();
            final long boundsCenter = targetBounds.getCenterPoint();
            child.pivot.translate(-Float.intBitsToFloat((int) boundsPivot), -com.belvovio.signature.internal.pdf.Metrics.getY(boundsPivot), 1);
            child.pivot.applyScale((float)childWidthScale, (float)childHeightScale, 1);
            child.pivot.translate(Float.intBitsToFloat((int) boundsCenter), com.belvovio.signature.internal.pdf.Metrics.getY(boundsCenter), 1);
            child.pivot.translate(shiftX, shiftY, 0);
            targetBounds.saveBounds();
        }
        final com.belvovio.signature.internal.pdf.Matrix targetMatrix = child.getTarget().buildMatrix();
        child.offset = this.offset.cloneMatrix();
        child.offset.multiply(targetMatrix, 0);
        // Flip code 1 flips x, 2 flips y and 3 flips both; any other value flips neither.
        final int flipOrientation = child.getSource().getFlipOrientation();
        final boolean flipX = (flipOrientation == 1 || flipOrientation == 3) != false;
        final boolean flipY = (flipOrientation == 2 || flipOrientation == 3) != false;
        // The child's angle is multiplied by the parent's flip signs, so under a single-axis flip
        // it turns the other way. For example, parent rotation 0, scaleX -1, scaleY 1 and a child
        // angle of pi/2 give -pi/2. The child's own flip is applied only after this line, so it
        // affects just its descendants.
        child.rotation = this.rotation + child.getSource().getRotationAngle().getRadians() * this.scaleX * this.scaleY;
        child.scaleX = this.scaleX * (flipX ? -1.0 : 1.0);
        child.scaleY = this.scaleY * (flipY ? -1.0 : 1.0);
        return child;
    }
    
    /**
     * The ranges are half-open: 45 and 225 count, but 135 and 315 do not. Any value outside 0 to
     * 360 matches neither range.
     */
    private static boolean isQuarterTurn(final Angle angle) {
        final double degrees = angle.getDegrees();
        return (degrees >= 45.0 && degrees < 135.0) || (degrees >= 225.0 && degrees < 315.0);
    }
    
    final double getScaleX() {
        return this.scaleX;
    }
    
    final void setScaleX(final double scaleX) {
        this.scaleX = scaleX;
    }
    
    final double getScaleY() {
        return this.scaleY;
    }
    
    final void setScaleY(final double scaleY) {
        this.scaleY = scaleY;
    }
    
    final double getRotation() {
        return this.rotation;
    }
    
    final void setRotation(final double rotation) {
        this.rotation = rotation;
    }
    
    private ShapeTransform3 getSource() {
        if (this.source == null) {
            this.source = new ShapeTransform3();
        }
        return this.source;
    }
    
    private ShapeTransform3 getTarget() {
        if (this.target == null) {
            this.target = new ShapeTransform3();
        }
        return this.target;
    }
}
