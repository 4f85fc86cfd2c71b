/*
 * Fills shapes on an ImageGraphics target with a TransformedPaint. paint first tries
 * paintLargeShape, which rescales very large geometry drawn under a tiny transform. Otherwise it
 * calls paintWithTransform, which folds the world transform into the geometry, snaps
 * linear-gradient outlines, and hands off to paintShape, paintWithOptions and fillShape. The clip,
 * the graphics transforms and the paint's matrix are saved and then restored in finally blocks,
 * even when painting throws.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.common.port.runtime.ex.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.i.geom.AffineUtil;
import com.belvovio.signature.internal.c.a.s.i.geom.ShapeUtil;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.GradientBrush;
import com.belvovio.signature.internal.c.a.s.i.gradient.LinearGradientBrush2;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.ShapePath;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.ImageMath;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

class ShapeRenderer {

    private final ImageGraphics graphics;
    /**
     * A fixed half-unit translation used by fillShape. It is never modified, so one instance
     * serves every call.
     */
    private final AffineTransform halfPixelOffset = AffineTransform.getTranslateInstance(.5, .5);

    public ShapeRenderer(ImageGraphics graphics) {
        this.graphics = graphics;
    }

    public void paint(TransformedPaint paint, DrawingPath geom) {

        // paintLargeShape returns true only when it has already painted, so the shape is not
        // painted a second time.
        if (!paintLargeShape(paint, geom))
            paintWithTransform(paint, geom);
    }

    void paintShape(TransformedPaint paint, Shape shape) {
        paintWithOptions(paint, shape, false, true);
    }

    /**
     * contour strokes the outline with Graphics2D.draw and fill calls fillShape. Both may be set,
     * and the outline is drawn first.
     */
    private void paintWithOptions(TransformedPaint paint, Shape shape, boolean contour, boolean fill) {
        Matrix pm = null;
        try {
            // Solid and symbol paints skip the matrix steps below; only other paints get the world
            // and device transforms folded into their matrix.
            boolean paintMatrix = !(paint instanceof SolidBrush2 || paint instanceof SymbolPaint);

            if (paintMatrix) {
                // The original matrix is saved only when it is changed here, and the finally block
                // restores it.
                if (!graphics.getCurrentMatrix().isIdentity()) {
                    pm = paint.getMatrix();
                    paint.concatenate3(graphics.getCurrentMatrix());
                }
            }

            if (paintMatrix) {
                // Converts the paint matrix into device space using the page unit and scale. A
                // non-invertible result is discarded and the previous matrix is kept.
                Matrix adjusted = Matrix.wrap(
                        ImageMath.toDeviceTransform(paint.getMatrix().toAffineTransform(), graphics.getPageUnit(), graphics.getPageScale())
                );
                if (adjusted.isInvertible()) {
                    // When the current matrix is identity, pm stays null, so this change is not
                    // undone here. When called through paintWithTransform, that method's finally
                    // block resets the brush matrix it saved.
                    paint.setMatrix(adjusted);
                }
            }

            // A solid brush gives Graphics2D its underlying AWT paint rather than the wrapper.
            if (paint instanceof SolidBrush2) {
                graphics.getGraphics2D().setPaint(paint.getBasePaint());
            } else {
                graphics.getGraphics2D().setPaint(paint);
            }

            // Gradient fills use a copy of the outline with every vertex rounded to whole units.
            if (paint instanceof GradientBrush) {
                shape = roundVertices(shape);
            }

            if (contour) {
                graphics.getGraphics2D().draw(shape);
            }
            if (fill) {
                fillShape(shape);
            }
        } finally {
            // Restores the paint matrix even if drawing throws.
            if (pm != null)
                paint.setMatrix(pm);
        }
    }

    /**
     * Math.round rounds halves upward, so (10.4, 3.5) becomes (10, 4) and -2.5 becomes -2. The
     * point types are kept, so curve segments stay curves.
     */
    private Shape roundVertices(Shape shape) {
        ShapePath reader = DrawingPath.fromShape(shape).getPointsReader();
        PointF[] points = reader.getPoints();
        for (PointF point : points) {
            point.setX(Math.round(point.getX()));
            point.setY(Math.round(point.getY()));
        }
        return new DrawingPath(points, reader.getTypes()).getShapePath();
    }

    /**
     * A null or identity transform leaves the converted shape as it is.
     */
    public static Shape transformShape(Shape clip, AffineTransform currentTransform) {
        Shape transformed = ShapeUtil.toAwtShape(clip);
        if (currentTransform != null && !currentTransform.isIdentity()) {
            transformed = currentTransform.createTransformedShape(transformed);
        }
        return transformed;
    }

    private boolean paintLargeShape(TransformedPaint brush, DrawingPath shape) {
        if (shape == null || brush == null)
            return false;

        Rectangle2D bounds = shape.getBounds2D();
        // Only paths wider or taller than 8000 units, under a transform with a scale factor below
        // 0.0002, take this route. Everything else returns false.
        boolean largeShape = (bounds.getWidth() > 8000 || bounds.getHeight() > 8000);
        if (largeShape) {
            float[] scales = AffineUtil.getScaleFactors(Matrix.wrap(graphics.getCurrentTransform()));
            boolean largeTransform = scales[0] < 0.0002 || scales[1] < 0.0002;
            if (largeTransform) {
                // Cloned so that scaling the geometry does not alter the caller's path.
                shape = (DrawingPath) shape.deepClone();

                Matrix originalTransform = graphics.getTransformMatrix();
                try {

                    // Shrinks the geometry by 1/100 while scaleTransform(100, 100) is applied to
                    // the graphics, so a path 20000 units wide is passed on 200 units wide.
                    float coeff = 1 / 100f;

                    Matrix mtr = new Matrix(coeff, 0, 0, coeff, 0, 0);
                    shape.transform(mtr);
                    graphics.scaleTransform(100, 100);
                    paintWithTransform(brush, shape);
                } finally {
                    // The saved matrix is put back even if painting fails.
                    graphics.setTransformMatrix(originalTransform);
                }
                return true;
            }
        }
        return false;
    }

    void paintWithTransform(TransformedPaint paint, Shape shape) {
        if (paint == null)
            throw new ArgumentNullException("Value of 'brush' cannot be null");
        if (shape == null)
            throw new ArgumentNullException("Value of 'shape' cannot be null");

        // Saves the clip, brush matrix and world transform so the finally block can restore them
        // after painting.
        Shape clip = graphics.getGraphics2D().getClip();
        Matrix brushTransform = paint.getMatrix();
        Shape transformedShape = ShapeUtil.toAwtShape(shape);
        Matrix originalWorldTransform = graphics.getTransformMatrix();

        graphics.getDeviceMatrix();

        // Apply world transform to shape
        AffineTransform deviceTransform = null;
        // In this mode the shape itself receives the full world-to-device transform, and the
        // Graphics2D transform is set to identity while filling.
        if (graphics.isSupportedMode()) {
            deviceTransform = graphics.getGraphics2D().getTransform();
            AffineTransform worldTransform = graphics.getCurrentTransform();
            if (!deviceTransform.isIdentity()) {
                // Works on a clone, so the object returned by getCurrentTransform is not altered.
                // preConcatenate makes points pass through the world transform first and then the
                // device transform.
                worldTransform = (AffineTransform) worldTransform.clone();
                worldTransform.preConcatenate(deviceTransform);
            }

            Rectangle2D shapeBounds = transformedShape.getBounds2D();
            int x = (int) shapeBounds.getX(), y = (int) shapeBounds.getY();
            boolean adjustedX = ImageMath.compare((float) shapeBounds.getX(), x) == 0;
            boolean adjustedY = ImageMath.compare((float) shapeBounds.getY(), y) == 0;
            if (worldTransform.isIdentity() && paint instanceof SolidBrush2) {
                if (graphics.getSmoothingMode() != 4 && graphics.getSmoothingMode() == 2) {
                }
            } else if ((paint instanceof LinearGradientBrush2) && !((LinearGradientBrush2) paint).isPrepared()) {
                // A linear gradient that is not yet prepared gets its outline snapped before the
                // world transform is added.
                float factor = 1;
                double offsetX = 0;
                double offsetY = 0;
                int adjustment2 = 0;
                if (!ImageMath.isPixelUnit(graphics.getPageUnit())) {
                    // In non-pixel page units the path is scaled to pixel size and taken through
                    // the graphics matrix. It is then ceiled to whole values and mapped back, so
                    // its vertices land on whole pixels.
                    factor = (float) ImageMath.convertUnits(1, this.graphics.getPageUnit(), 1.0);
                    DrawingPath geom = ShapeUtil.toCurveShape(transformedShape);
                    geom.transform(new Matrix(1 / factor, 0, 0, 1 / factor, 0, 0));
                    if (graphics.getTransformMatrix().isInvertible()) {
                        geom.transform(graphics.getTransformMatrix());
                    }
                    geom = ceilVertices(geom);
                    if (graphics.getTransformMatrix().isInvertible()) {
                        Matrix m = graphics.getTransformMatrix();
                        m.invert();
                        geom.transform(m);
                    }
                    geom.transform(new Matrix(factor, 0, 0, factor, 0, 0));

                    transformedShape = ShapeUtil.toAwtShape(geom);
                }
                // Uses the bounds measured before the unit conversion above. A fractional origin
                // shifts the shape to the nearest whole one: x 10.3 gives an offset of -0.3, and x
                // 10.6 gives +0.4.
                if (shapeBounds.getX() != (float) x || shapeBounds.getY() != (float) y) {
                    adjustment2 = 1;
                }
                offsetX = Math.round(shapeBounds.getX()) - shapeBounds.getX();
                offsetY = Math.round(shapeBounds.getY()) - shapeBounds.getY();
                if (adjustment2 != 0) {
                    transformedShape = AffineTransform.getTranslateInstance(offsetX, offsetY).createTransformedShape(transformedShape);
                }
            }

            // Both cases above meet here, so the final shape carries both the world and device
            // transforms.
            transformedShape = transformShape(transformedShape, worldTransform);
        } else {

            // Here the Graphics2D keeps its own transform, so only the world transform is applied
            // to the shape.
            AffineTransform currentTransform = graphics.getCurrentTransform();
            if (!currentTransform.isIdentity())
                transformedShape = currentTransform.createTransformedShape(transformedShape);

            if ((paint instanceof TextureBrush2)
                    && (((TextureBrush2) paint).getWrapMode() == 4)
                    && (graphics.getPixelOffsetMode() == 4)) {
                ((TextureBrush2) paint).setAlpha(graphics.getPixelOffsetMode());
            }
        }



        // Fill shape
        AffineTransform tr = graphics.getCurrentTransform();
        // The geometry already includes the device transform, so drawing under identity keeps it
        // from being applied twice.
        if (deviceTransform != null) {
            graphics.getGraphics2D().setTransform(Matrix.IDENTITY.toAffineTransform());
        }
        try {
            paintShape(paint, transformedShape);
        } finally {
            // Restore original world transform
            if (deviceTransform != null) {
                graphics.getGraphics2D().setTransform(deviceTransform);
            }
            if (originalWorldTransform != null) {
                graphics.setTransformMatrix(originalWorldTransform);
            }
            graphics.getGraphics2D().setClip(clip);
            // The brush matrix is reset only when painting left it different from the saved one.
            if (brushTransform != null && !brushTransform.equals(paint.getMatrix())) {
                paint.setMatrix(brushTransform);
            }
        }
    }

    /**
     * Math.ceil moves each coordinate up to the next whole number, so (3.2, -1.7) becomes (4, -1).
     * The loop runs over the type array, so points and types must have equal length.
     */
    private DrawingPath ceilVertices(DrawingPath geom) {
        PointF[] points = geom.getPoints();
        byte[] points1 = geom.getPointTypes();
        for (int i = 0; i < points1.length; ++i)
            points[i] = (new PointF((float) Math.ceil(points[i].getX()), (float) Math.ceil(points[i].getY())));
        return new DrawingPath(points, points1);
    }

    private static int debugCounter;

    private static String debugFile = "c:/tmp/fillPath-debug.java";

    private void fillShape(Shape transformedshape) {
        // Shift by half a pixel when antialiasing without a half-pixel offset mode
        if ((graphics.getPixelOffsetMode() == 0
                || graphics.getPixelOffsetMode() == 3
                || graphics.getPixelOffsetMode() == 1)
        &&
        (graphics.getSmoothingMode() == 4
                || graphics.getSmoothingMode() == 2)
        ) {
            transformedshape = halfPixelOffset.createTransformedShape(transformedshape);
        }

        // Graphics2D.fill applies whatever transform is set at that moment, which
        // paintWithTransform may have switched to identity.
        graphics.getGraphics2D().fill(transformedshape);
    }

}
