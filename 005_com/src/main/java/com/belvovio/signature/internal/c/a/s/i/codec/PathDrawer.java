/*
 * Strokes a Java2D Shape with a Pen on an ImageGraphics by choosing one of three routes. drawPath
 * first snapshots state, then folds the renderer's current transform and the Graphics2D transform
 * into one device transform, resets the Graphics2D to identity and aligns the brush matrix with
 * that transform. Thin, plain solid pens are then drawn directly, and thin, plain textured or
 * symbol pens are rasterised through a mask bitmap. All other pens are expanded by ShapeOutliner
 * into ShapeBundle pieces that are stroked or filled. The snapshot is restored in a finally block
 * on every route. The static fillPathWith reuses the outliner to build a stroke outline for a
 * DrawingPath and hands it to that path.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.StrokeStyle;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.shapes3.ShapeBundle;
import com.belvovio.signature.internal.stroke.ShapeOutliner;
import com.belvovio.signature.internal.stroke.ShapeState;
import com.belvovio.signature.internal.stroke.SizedPath;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.List;

/**
 * Drawing path renderer that converts a shape to outline
 * using ShapeOutliner and draws the resulting stroke and fill bundles
 * through the Java2D Graphics2D context.
 */
public class PathDrawer {

    private final boolean isDebug = false;
    /**
     * Every route draws through this renderer's Graphics2D, except the textured route, which may
     * write straight into its image pixels.
     */
    private final ImageGraphics canvas;
    // Half-pixel offset applied to shapes in some rendering modes
    private final AffineTransform debugOffset = AffineTransform.getTranslateInstance(0.5, 0.5);
    private static int debugCounter = 0;
    private static String debugFilePath = "c:/tmp/drawPath-debug.java";

    public PathDrawer(ImageGraphics graphicsContext) {
        this.canvas = graphicsContext;
    }

    /**
     * Both checks run before any Graphics2D state is touched, so a null argument throws
     * ArgumentNullException2 with nothing to restore.
     */
    private void validateArguments(Pen pen, Shape path) {
        if (pen == null) {
            throw new ArgumentNullException2("Value of 'pen' cannot be null");
        }
        if (path == null) {
            throw new ArgumentNullException2("Value of 'path' cannot be null");
        }
    }

    public void drawPath(Pen pen, Shape path) {
        validateArguments(pen, path);

        Graphics2D g2d = canvas.getGraphics2();
        TransformedPaint brush = pen.getBrush();
        // Must be taken before the transform, paint and brush matrix are changed below; the
        // finally block relies on it to undo those changes even when outlining throws.
        GraphicsState graphicsState = new GraphicsState(canvas, g2d, pen);

        try {
            canvas.getDeviceMatrix();
            AffineTransform totalTransform = canvas.getCurrentTransform();
            // Points pass through the renderer's current transform first and the Graphics2D
            // transform second; e.g. a current scale of 2 with a Graphics2D translate of (5, 5)
            // maps (1, 1) to (7, 7).
            totalTransform.preConcatenate(g2d.getTransform());

            // With the Graphics2D at identity, geometry is mapped by totalTransform by hand or
            // inside ShapeOutliner, which receives the path transform and a separate stroke scale.
            g2d.setTransform(Matrix.IDENTITY.toAffineTransform());
            // The brush matrix is combined with the same device transform so its pattern moves
            // with the geometry; SymbolPaint brushes keep their own matrix.
            if (!(brush instanceof SymbolPaint)) {
                Matrix matrix = brush.getMatrix();
                matrix.concatenateWithOrder(Matrix.wrap(totalTransform), 1);
                brush.setMatrix(matrix);
            }

            // SolidBrush2 is unwrapped to its base Paint, while any other brush is itself set as
            // the Java2D Paint.
            if (brush instanceof SolidBrush2) {
                g2d.setPaint(brush.getBasePaint());
            } else {
                g2d.setPaint(brush);
            }

            // isThinLine steers every later branch: it gates both fast routes, is passed to the
            // outliner as the closed flag and makes drawBundle stroke instead of fill.
            boolean isThinLine = isThinStroke(pen, totalTransform);
            boolean fillPath = canFillSolid(pen, isThinLine);
            // First route: a thin, undashed SolidBrush2 pen with caps 0, no compound array and an
            // identity pen transform. The shape is drawn with whatever Stroke the Graphics2D
            // already holds.
            if (fillPath) {
                drawTransformedShape(g2d, pen, totalTransform, path);
                return;
            }

            boolean fillImage = canFillTextured(pen, isThinLine);
            // Second route: the same pen conditions with a TextureBrush2 or SymbolPaint brush; the
            // path goes to the mask-based copier as given, without totalTransform applied.
            if (fillImage) {
                renderShapeToBitmap(pen, path);
                return;
            }

            // 1 divided by the largest stretch of totalTransform, e.g. 0.25 under a uniform scale
            // of 4, handed to SizedPath together with the pen.
            float strokeScale = computeStrokeScale(totalTransform, 1.0f);
            SizedPath pathTransform = new SizedPath(pen, strokeScale);
            ShapeState shapeState = new ShapeState();
            shapeState.setShape(path);
            shapeState.setScaledPath(pathTransform);
            shapeState.setTransform(totalTransform);
            // isThinLine can still be true here when the pen is thin but its brush or options
            // failed both fast-route checks.
            shapeState.setClosed(isThinLine);

            ShapeOutliner outliner = new ShapeOutliner(shapeState);
            List<ShapeBundle> bundleList = outliner.getOutlines().toList();
            for (ShapeBundle bundle : bundleList) {
                drawBundle(bundle, isThinLine);
            }
        } finally {
            graphicsState.restore(canvas, g2d, pen);
        }
    }

    private void drawBundle(ShapeBundle bundle, boolean useStroke) {
        // Thin case: the fill piece is outlined with the current Stroke, and the outline and clip
        // pieces are filled.
        if (useStroke) {
            drawShape(bundle.fill);
            fillShape(bundle.outline);
            fillShape(bundle.clip);
        } else {
            // When outline and clip are empty, only the fill piece is filled. With the half-pixel
            // offset active, the three pieces are merged and filled once; otherwise each piece is
            // filled on its own.
            if (isEmptyShape(bundle.outline) && isEmptyShape(bundle.clip)) {
                fillShape(bundle.fill);
            } else {
                if (!useDebugOffset()) {
                    fillShape(bundle.fill);
                    fillShape(bundle.outline);
                    fillShape(bundle.clip);
                } else {
                    fillShape(toArea(bundle));
                }
            }
        }
    }

    /**
     * Area union of the three pieces, so regions they share are covered once in the single fill.
     */
    private Area toArea(ShapeBundle bundle) {
        Area result = new Area(bundle.fill);
        result.add(new Area(bundle.outline));
        result.add(new Area(bundle.clip));
        return result;
    }

    private void drawShape(Shape shape) {
        Shape modifiedShape = applyDebugOffset(shape);
        canvas.getGraphics2().draw(modifiedShape);
    }

    private void fillShape(Shape shape) {
        Shape modifiedShape = applyDebugOffset(shape);
        canvas.getGraphics2().fill(modifiedShape);
    }

    /**
     * True only for interpolation 2 or 4 combined with fill rule 0, 1 or 3; interpolation 2 with
     * fill rule 2 leaves shapes unshifted.
     */
    private boolean useDebugOffset() {
        return hasClipRenderMode() && isLineModeSupported();
    }

    private Shape applyDebugOffset(Shape shape) {
        if (useDebugOffset()) {
            shape = debugOffset.createTransformedShape(shape);
        }
        return shape;
    }

    /**
     * Thin means the pen width is at most 1.5 divided by the largest stretch of the pen and device
     * transforms, or that limit is NaN, and the pen is undashed. Under a uniform scale of 3 the
     * limit is 0.5, so width 0.5 is thin and width 1 is not.
     */
    private boolean isThinStroke(Pen pen, AffineTransform transform) {
        boolean isClipMode = hasClipRenderMode();
        if (isClipMode) {
            return false;
        }

        // A new AffineTransform is built from the pen's matrix, so the concatenation modifies
        // neither the pen's matrix nor the caller's transform.
        AffineTransform totalTransform = new AffineTransform(pen.getTransform().toAffineTransform());
        totalTransform.concatenate(transform);
        float thinValue = computeStrokeScale(totalTransform, 1.5f);
        boolean isThin = ((pen.getWidth() <= thinValue) || Float.isNaN(thinValue)) && (pen.getDashStyle() == 0);
        return isThin;
    }

    private boolean hasClipRenderMode() {
        int renderMode = canvas.getInterpolation();
        return ((renderMode == 4) || (renderMode == 2));
    }

    private boolean isLineModeSupported() {
        int lineMode = canvas.getFillRule();
        return ((lineMode == 0) || (lineMode == 3) || (lineMode == 1));
    }

    private boolean canFillSolid(Pen pen, boolean isThinStroke) {
        if (!isThinStroke) {
            return false;
        }
        return ((pen.getBrush() instanceof SolidBrush2) && (!pen.hasCompoundArray()) && (pen.getDashStyle() == 0) && (pen.getStartCap() == 0) && (pen.getEndCap() == 0) && (pen.getTransform().isIdentity()));
    }

    private void drawTransformedShape(Graphics2D g2d, Pen pen, AffineTransform transform, Shape shape) {
        Shape transformedShape = shape;
        // An identity transform skips creating a transformed copy of the shape.
        if (!transform.isIdentity()) {
            transformedShape = transform.createTransformedShape(shape);
        }
        g2d.draw(transformedShape);
    }

    private boolean canFillTextured(Pen pen, boolean isThinStroke) {
        if (!isThinStroke) {
            return false;
        }
        TransformedPaint brush = pen.getBrush();
        return (((brush instanceof TextureBrush2) || (brush instanceof SymbolPaint)) && (!pen.hasCompoundArray()) && (pen.getDashStyle() == 0) && (pen.getStartCap() == 0) && (pen.getEndCap() == 0) && (pen.getTransform().isIdentity()));
    }

    // Draws the path into a mask bitmap, then copies the brush-filled pixels under the mask
    private void renderShapeToBitmap(Pen pen, Shape shape) {
        DrawingPath path = DrawingPath.fromShape(shape);
        float offsetX = (float) path.getBounds2D().getMinX();
        float offsetY = (float) path.getBounds2D().getMinY();
        int width = canvas.image.getWidth();
        int height = canvas.image.getHeight();

        // Mask and fill bitmaps take the full canvas size, so memory and the pixel loop grow with
        // the canvas, not with the shape.
        RasterBitmap mask = new RasterBitmap(width, height);
        GraphicsRenderer maskGraphics = GraphicsRenderer.create(mask);
        // Built from the canvas and copied onto each scratch renderer before it draws, so mask and
        // fill use the settings StrokeStyle captures from the canvas.
        StrokeStyle g2d = new StrokeStyle(canvas, null, false);
        g2d.copyTo(maskGraphics);
        maskGraphics.drawPath(new Pen(ArgbColor.knownColor164()), path);

        RasterBitmap fillImage = new RasterBitmap(width, height);
        GraphicsRenderer fillGraphics = GraphicsRenderer.create(fillImage);
        StrokeStyle g2d2 = new StrokeStyle(canvas, null, false);
        g2d2.copyTo(fillGraphics);
        // Example: shape bounds starting at (10.4, 20.6) on a 100x50 canvas give a rectangle at
        // (10, 21) sized 111 by 72, covering from the shape's corner past the canvas edge.
        IntRectangle bounds = new IntRectangle(Math.round(offsetX), Math.round(offsetY), (width + Math.round(offsetX)) + 1, (height + Math.round(offsetY)) + 1);
        fillGraphics.fillRectangle(pen.getBrush(), bounds);

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Any non-zero ARGB in the mask counts as covered; the mask value only gates the
                // copy and does not weight the copied pixel.
                if (mask.getPixel(x, y).toArgb() != 0) {
                    // RasterBitmap targets are written with setPixel; any other image gets one 1x1
                    // drawImageBetween per covered pixel, using the fill renderer's composite
                    // mode.
                    if (canvas.image instanceof RasterBitmap) {
                        ((RasterBitmap) canvas.image).setPixel(x, y, fillImage.getPixel(x, y));
                    } else {
                        canvas.drawImageBetween(fillImage, new FloatRectangle(x, y, 1.0f, 1.0f), new FloatRectangle(x, y, 1.0f, 1.0f), fillGraphics.getCompositeMode());
                    }
                }
            }
        }
    }

    // Divides the value by the transform's largest scale factor
    private float computeStrokeScale(AffineTransform tx, float value) {
        // If either scale entry is exactly 1.0, the value comes back undivided, e.g. scaleX 1 with
        // scaleY 4 still returns value.
        double scaleX = tx.getScaleX();
        double scaleY = tx.getScaleY();
        if ((scaleX == 1.0) || (scaleY == 1.0)) {
            return value;
        }

        double determinant = tx.getDeterminant();
        double resultScale;
        // The first branch uses the square root of the determinant; a determinant of 0 there gives
        // 0 and so an infinite result. The other branch is the largest singular value: for a
        // uniform scale of 3, iA = iC = 9 and iB = 0, so sqrt((9 + 9 + 0) / 2) = 3.
        if ((tx.getType() & 36) != 0 && (determinant >= 0.0)) {
            resultScale = Math.sqrt(determinant);
        } else {
            double m00 = tx.getScaleX();
            double m10 = tx.getShearX();
            double m01 = tx.getShearY();
            double m11 = tx.getScaleY();
            double iA = (m00 * m00) + (m01 * m01);
            double iB = 2.0 * ((m00 * m10) + (m01 * m11));
            double iC = (m10 * m10) + (m11 * m11);
            double scalarX = Math.sqrt((iA + iC + Math.sqrt((iB * iB) + ((iA - iC) * (iA - iC)))) / 2.0);
            resultScale = scalarX;
        }
        return (float) (value / resultScale);
    }

    private boolean isEmptyShape(Shape shape) {
        // Empty means the path has no segments at all, not zero area, so a degenerate line still
        // counts as non-empty.
        return shape.getPathIterator(null).isDone();
    }

    public static void fillPathWith(DrawingPath path, Pen pen, Matrix matrix, float tolerance) {
        // Flattening happens after the matrix is applied, so the tolerance is measured in
        // transformed space; the inverse afterwards maps the flattened points back to path
        // coordinates.
        if (matrix != null) {
            path.transform(matrix);
        }
        path.flatten(null, tolerance);
        if (matrix != null) {
            Matrix inverted = matrix.copy();
            inverted.invert();
            path.transform(inverted);
        }

        // Stroke scale 1 and closed false, the value drawPath passes for strokes that are not
        // thin.
        SizedPath pathTransform = new SizedPath(pen, 1.0f);
        ShapeState shapeState = new ShapeState();
        shapeState.setShape(path);
        shapeState.setScaledPath(pathTransform);
        shapeState.setTransform(matrix != null ? matrix.toAffineTransform() : new AffineTransform());
        shapeState.setClosed(false);

        ShapeOutliner outliner = new ShapeOutliner(shapeState);
        List<ShapeBundle> bundleList = outliner.getOutlines().toList();

        DrawingPath outline = new DrawingPath();
        // Unlike drawBundle, outline and clip pieces are null-checked here before being appended.
        for (ShapeBundle bundle : bundleList) {
            outline.getShapePath().appendShape(bundle.fill, false);
            if (bundle.outline != null) {
                outline.getShapePath().appendShape(bundle.outline, false);
            }
            if (bundle.clip != null) {
                outline.getShapePath().appendShape(bundle.clip, false);
            }
        }

        // Runs once after all bundles are appended, so the path receives a single combined
        // outline.
        path.fillRule(outline.getShapePath());
        path.setFillRule(1);
    }

    /**
     * Snapshot of the graphics state that is restored after drawing.
     */
    static class GraphicsState {
        AffineTransform transform;
        Paint paint;
        Shape clip;
        Stroke stroke;
        Matrix matrixState;
        Matrix brushMatrix;

        /**
         * Graphics2D.getTransform returns a copy, so the resetting and concatenation done in
         * drawPath cannot alter the saved transform.
         */
        GraphicsState(GraphicsRenderer imageGraphics, Graphics2D graphics2D, Pen pen) {
            this.transform = graphics2D.getTransform();
            this.paint = graphics2D.getPaint();
            this.clip = graphics2D.getClip();
            this.stroke = graphics2D.getStroke();
            this.matrixState = imageGraphics.getMatrixState();
            this.brushMatrix = pen.getBrush().getMatrix();
        }

        /**
         * A saved null clip passed back through setClip clears clipping, matching a Graphics2D
         * that had no clip when drawing began.
         */
        public void restore(GraphicsRenderer imageGraphics, Graphics2D graphics2D, Pen pen) {
            graphics2D.setTransform(this.transform);
            graphics2D.setPaint(this.paint);
            graphics2D.setClip(this.clip);
            graphics2D.setStroke(this.stroke);
            imageGraphics.setMatrixState(this.matrixState);
            pen.getBrush().setMatrix(this.brushMatrix);
        }
    }
}
