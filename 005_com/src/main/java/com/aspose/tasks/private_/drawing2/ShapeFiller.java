/*
 * Fills shapes on the canvas's Graphics2D with a brush, folding the canvas transform into the
 * shape's coordinates before the fill. fillPath first tries fillScaledPath, which shrinks huge
 * paths drawn at a tiny scale, and otherwise calls fillWithTransform. That method transforms the
 * shape and may align linear-gradient shapes to whole pixels. It then calls fillShape, whose
 * applyAndPaint sets the brush transform and paint and fills through fillOffset. Each stage saves
 * what it changes, such as the clip, the graphics transform, the canvas matrix and the brush
 * transform, and restores it in a finally block.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.y.GeometryUtil;
import com.aspose.tasks.private_.geometry.ShapeUtil;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.ImageBrush;
import com.aspose.tasks.private_.gradient.LinearGradientBrush2;
import com.aspose.tasks.private_.gradient.PathFlattener;
import com.aspose.tasks.private_.gradient.PathShape;
import com.aspose.tasks.private_.gradient.SnappedBrush;
import com.aspose.tasks.private_.math.MathUtil;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

class ShapeFiller {

    private final Canvas context;

    public ShapeFiller(Canvas context) {
        this.context = context;
    }

    /**
     * Заливает путь; очень большой путь при очень малом масштабе заливается через уменьшенную копию.
     *
     * @param brush кисть
     * @param path путь
     */
    public void fillPath(BaseBrush brush, PathShape path) {
        // A true result means a scaled copy was already filled, so the normal fill is skipped.
        if (!this.fillScaledPath(brush, path)) {
            this.fillWithTransform(brush, path);
        }
    }

    /**
     * Промежуточный метод, который отсюда только и вызывает applyAndPaint
     *
     * @param brush кисть
     * @param shape фигура
     */
    void fillShape(BaseBrush brush, Shape shape) {
        // Fill only, with no outline draw.
        this.applyAndPaint(brush, shape, false, true);
    }

    /**
     * Основная рабочая рабочая лошадка, в ней вся магия
     */
    private void applyAndPaint(BaseBrush brush, Shape shape, boolean isDraw, boolean isFill) {
        AffineMatrix outlineTransform = null;

        try {
            // For brushes other than solid and image, a non-identity canvas brush matrix replaces
            // the brush transform. The old transform is kept in outlineTransform and put back in
            // finally.
            if (!(brush instanceof SolidBrush) && !(brush instanceof ImageBrush)) {
                if (!context.getBrushMatrix().isIdentity()) {
                    outlineTransform = brush.getTransform();
                    brush.setTransform(context.getBrushMatrix());
                }
            }

            // The brush transform is then adjusted for the canvas x and y resolution and written
            // back only when hasTransform() reports one. This step is not undone here;
            // fillWithTransform restores its saved brush matrix when it differs.
            if (!(brush instanceof SolidBrush) && !(brush instanceof ImageBrush)) {
                AffineTransform awtTransform = MathUtil.adjustTransform(
                        brush.getTransform().toAwt(),
                        context.getResolutionX(),
                        context.getResolutionY());
                AffineMatrix transform = AffineMatrix.fromAwt(awtTransform);
                if (transform.hasTransform()) {
                    brush.restoreTransform(transform);
                }
            }

            if (brush instanceof SolidBrush) {
                context.getGraphics2D().setPaint(brush.getPaint());
            } else {
                context.getGraphics2D().setPaint(brush);
            }

            // A SnappedBrush has its shape flattened and rounded to whole pixels before painting.
            if (brush instanceof SnappedBrush) {
                shape = this.snapToPixels(shape);
            }

            if (isDraw) {
                context.getGraphics2D().draw(shape);
            }

            // Fills go through fillOffset, which may shift the shape by half a pixel.
            if (isFill) {
                fillOffset(shape);
            }
        } finally {
            if (outlineTransform != null) {
                brush.restoreTransform(outlineTransform);
            }
        }

    }

    /**
     * Flattens curves into line segments and rounds every point with Math.round, so (2.5, -2.5)
     * becomes (3, -2); the flattened point types are kept.
     */
    private Shape snapToPixels(Shape shape) {
        PathFlattener flattener = PathShape.fromShape(shape).getFlattener();
        FloatPoint[] points = flattener.getPoints();
        for (FloatPoint point : points) {
            point.setX(Math.round(point.getX()));
            point.setY(Math.round(point.getY()));
        }
        return new PathShape(points, flattener.getTypes()).toShape();
    }

    /**
     * Unwraps the shape and skips the transform when it is null or identity, returning the
     * unwrapped shape.
     */
    public static Shape transformShape(Shape path, AffineTransform transform) {
        Shape shape = ShapeUtil.unwrap(path);
        if (transform != null && !transform.isIdentity()) {
            return transform.createTransformedShape(shape);
        }
        return shape;
    }

    /**
     * Takes over only when the path bounds exceed 8000 in width or height and either scale factor
     * of the canvas transform is below 0.0002. It fills a copy scaled by 0.01, so a path 10000
     * wide becomes 100 wide, after setting the canvas dimensions to 100 by 100. The canvas matrix
     * is restored in finally. Returns false for null arguments or when the limits are not met.
     */
    private boolean fillScaledPath(BaseBrush brush, PathShape path) {
        if (path != null && brush != null) {
            Rectangle2D bounds = path.getBounds2D();
            if (bounds.getWidth() > 8000.0 || bounds.getHeight() > 8000.0) {
                float[] scales = GeometryUtil.getScaleFactors(
                        AffineMatrix.fromAwt(context.getAwtTransform()));
                if (scales[0] < 2.0E-4 || scales[1] < 2.0E-4) {
                    PathShape scaled = (PathShape) path.copy();

                    AffineMatrix savedMatrix = context.getMatrix();
                    try {
                        AffineMatrix margin = new AffineMatrix(0.01F, 0, 0, 0.01F, 0, 0);
                        scaled.transform(margin);
                        context.setDimensions(100, 100);
                        fillWithTransform(brush, scaled);
                    } finally {
                        context.setMatrix(savedMatrix);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * In a transformed context, the canvas transform is combined with the current graphics
     * transform, and the graphics transform is cleared for the fill. Otherwise only the canvas
     * transform is applied to the shape. The clip, graphics transform, canvas matrix and brush
     * matrix are restored in finally, even if filling throws.
     */
    void fillWithTransform(BaseBrush brush, Shape shape) {
        if (brush == null) {
            throw new ArgumentNullException2("Value of 'brush' cannot be null");
        }

        if (shape == null) {
            throw new ArgumentNullException2("Value of 'shape' cannot be null");
        }

        Shape markerClip = context.getGraphics2D().getClip();
        AffineMatrix brushMatrix = brush.getTransform();
        Shape workShape = shape;
        workShape = ShapeUtil.unwrap(workShape);

        // Captured before prepare() so the finally block can reset the canvas matrix.
        AffineMatrix matrix = context.getMatrix();
        context.prepare();

        AffineTransform awmMatrix = null;
        if (context.isTransformed()) {
            awmMatrix = context.getGraphics2D().getTransform();
            AffineTransform t = context.getAwtTransform();
            if (!awmMatrix.isIdentity()) {
                t = (AffineTransform) t.clone();
                // preConcatenate applies the graphics transform after the canvas transform, so t
                // maps shape coordinates straight to device space.
                t.preConcatenate(awmMatrix);
            }

            // Bounds come from the untransformed shape and are reused below for the whole-pixel
            // shift.
            Rectangle2D bounds = workShape.getBounds2D();
            int boundsX = (int) bounds.getX();
            int boundsY = (int) bounds.getY();
            boolean suppressYOffset = MathUtil.pixelFraction((float) bounds.getX(), boundsX) == 0;
            boolean suppressXOffset = MathUtil.pixelFraction((float) bounds.getY(), boundsY) == 0;

            if (t.isIdentity() && brush instanceof SolidBrush) {
                if (context.getRenderMode() == 4) {
                } else if (context.getRenderMode() == 2) {
                }
            } else if (brush instanceof LinearGradientBrush2
                    && !((LinearGradientBrush2) brush).isFlipped()) {
                // Non-flipped linear gradients have their shape aligned to whole pixels.
                float scale = 1.0F;
                double xOffset = 0.0D;
                double yOffset = 0.0D;
                int steps = 0;
                // For a non-unit x resolution, the flattened path is scaled to pixel units and
                // mapped by the canvas matrix. It is then rounded up by ceilPoints, mapped back by
                // the inverse matrix and scaled back by the resolution factor.
                if (!MathUtil.isUnitResolution(context.getResolutionX())) {
                    float resolution = (float) MathUtil.scaleFactor(1, context.getResolutionX(), 1.0D);
                    PathShape pathShape = ShapeUtil.flatten(workShape);
                    pathShape.transform(new AffineMatrix(1.0F / resolution, 0, 0, 1.0F / resolution, 0, 0));
                    if (context.getMatrix().hasTransform()) {
                        pathShape.transform(context.getMatrix());
                    }

                    PathShape ceilPath = ceilPoints(pathShape);
                    if (context.getMatrix().hasTransform()) {
                        AffineMatrix invMatrix = context.getMatrix();
                        invMatrix.invert();
                        ceilPath.transform(invMatrix);
                    }

                    ceilPath.transform(new AffineMatrix(resolution, 0, 0, resolution, 0, 0));
                    workShape = ShapeUtil.unwrap(ceilPath);
                }

                // Сдвиг к целым пикселям, если начало фигуры не на целых координатах
                boolean drawAtOffset = !(bounds.getX() == (float) boundsX && bounds.getY() == (float) boundsY);
                // Example: a bounds x of 10.3 gives roundX = -0.3 and 10.7 gives +0.3, moving the
                // left edge to 10 or to 11.
                double roundX = Math.round(bounds.getX()) - bounds.getX();
                double roundY = Math.round(bounds.getY()) - bounds.getY();

                if (drawAtOffset) {
                    workShape = AffineTransform.getTranslateInstance(roundX, roundY).createTransformedShape(workShape);
                }
            }

            // The combined transform is applied after the pixel adjustments, so those adjustments
            // are made in untransformed coordinates.
            workShape = transformShape(workShape, t);
        } else {
            // With no transformed context, the canvas AWT transform is applied to the shape and
            // the graphics transform is left as it is.
            AffineTransform affineMatrix = context.getAwtTransform();
            if (!affineMatrix.isIdentity()) {
                workShape = affineMatrix.createTransformedShape(workShape);
            }

            // A texture brush with wrap mode 4 under shape mode 4 gets that shape mode as its
            // flags.
            if (brush instanceof TextureBrush2 && ((TextureBrush2) brush).getWrapMode() == 4
                    && context.getShapeMode() == 4) {
                ((TextureBrush2) brush).setFlags(context.getShapeMode());
            }
        }

        context.getAwtTransform();
        // The graphics transform is cleared only when it was folded into t, so the shape is not
        // transformed twice.
        if (awmMatrix != null) {
            context.getGraphics2D().setTransform(AffineMatrix.IDENTITY.toAwt());
        }

        try {
            fillShape(brush, workShape);
        } finally {
            if (awmMatrix != null) {
                context.getGraphics2D().setTransform(awmMatrix);
            }

            if (matrix != null) {
                context.setMatrix(matrix);
            }

            context.getGraphics2D().setClip(markerClip);
            // The brush matrix is put back only when it changed, which also covers the resolution
            // adjustment made in applyAndPaint.
            if (brushMatrix != null && !brushMatrix.equals(brush.getTransform())) {
                brush.restoreTransform(brushMatrix);
            }

        }
    }

    /**
     * Replaces each point with its ceiling on both axes, so (3.2, -1.7) becomes (4, -1). It loops
     * over the types array, so each type needs a matching point.
     */
    private PathShape ceilPoints(PathShape path) {
        FloatPoint[] points = path.getPoints();
        byte[] types = path.getTypes();
        for (int i = 0; i < types.length; ++i) {
            points[i] = new FloatPoint((float) Math.ceil(points[i].getX()), (float) Math.ceil(
                    points[i].getY()));
        }

        return new PathShape(points, types);
    }

    /**
     * Half-pixel translation applied by fillOffset.
     */
    private final AffineTransform halfPixelOffset = AffineTransform.getTranslateInstance(0.5, 0.5);

    /**
     * Shifts the shape by half a pixel only for shape mode 0, 1 or 3 together with render mode 2
     * or 4, the same test as PathDrawer.needsOffset, then fills it.
     */
    private void fillOffset(Shape shape) {
        if ((context.getShapeMode() == 0 || context.getShapeMode() == 3
                || context.getShapeMode() == 1)
                && (context.getRenderMode() == 4 || context.getRenderMode() == 2)) {
            shape = halfPixelOffset.createTransformedShape(shape);
        }

        context.getGraphics2D().fill(shape);
    }

    /* Отладка */
    private static int debugCount = 0;

    private static String debugPath = "c:/tmp/fillPath-debug.java";
}
