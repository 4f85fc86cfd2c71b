/*
 * Strokes a shape with a pen onto the canvas's Graphics2D, with the graphics transform set to
 * identity and the canvas transform applied by hand to both geometry and brush. drawPath takes one
 * of three routes. Thin solid pens go straight to Graphics2D.draw, and thin texture or image pens
 * go through a per-pixel bitmap mask. Every other pen goes to a Stroker, which turns the outline
 * into body and cap shapes that are drawn or filled one segment at a time. GraphicsStateSaver
 * captures the AWT transform, paint, clip and stroke, the canvas matrix and the brush transform
 * before anything changes, and restores them in a finally block, also after the early returns or
 * an exception.
 */
package com.aspose.tasks.private_.drawing2;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.gradient.AffineMatrix;
import com.aspose.tasks.private_.gradient.Border;
import com.aspose.tasks.private_.gradient.ImageBrush;
import com.aspose.tasks.private_.gradient.PathShape;
import com.aspose.tasks.private_.stroking.StrokeRequest;
import com.aspose.tasks.private_.stroking.StrokeStyle;
import com.aspose.tasks.private_.stroking.Stroker;
import com.aspose.tasks.private_.strokeshapes.StrokeSegment;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;

public class PathDrawer {

    private final boolean flag = false;
    /**
     * Canvas that supplies the Graphics2D, the transform, the render and shape modes and the
     * target surface; every draw goes through it.
     */
    private final Canvas context;

    public PathDrawer(Canvas context) {

        this.context = context;
    }

    /**
     * Runs before any graphics state is read or saved, so a null argument leaves the canvas
     * untouched.
     */
    private void validateArgs(Pen pen, Shape shape) {
        if (pen == null) {
            throw new ArgumentNullException2("Value of 'pen' cannot be null");
        }
        if (shape == null) {
            throw new ArgumentNullException2("Value of 'path' cannot be null");
        }
    }

    public void drawPath(Pen pen, Shape shape) {
        validateArgs(pen, shape);
        Graphics2D graphics2D = context.getGraphics2D();
        BaseBrush brush = pen.getBrush();
        // State is captured before prepare() and before the brush transform is altered, so
        // restore() in finally undoes both.
        GraphicsStateSaver gss = new GraphicsStateSaver(context,
                graphics2D, pen);

        try {
            context.prepare();
            // The canvas transform is read once here and applied by hand below, because the
            // graphics transform is reset on the next line.
            AffineTransform matrix = context.getAwtTransform();
            // Рисуется без аффинно трансформаций
            graphics2D.setTransform(AffineMatrix.IDENTITY.toAwt());
            // ImageBrush keeps its own transform; other brushes get the canvas matrix concatenated
            // so their pattern follows the transformed geometry.
            if (!(brush instanceof ImageBrush)) {
                AffineMatrix m = brush.getTransform();
                m.concatenate(AffineMatrix.fromAwt(matrix),
                        1);
                brush.restoreTransform(m);
            }

            // SolidBrush supplies a plain AWT Paint; any other brush is passed as the Paint
            // itself.
            if (brush instanceof SolidBrush) {
                graphics2D.setPaint(brush.getPaint());
            } else {
                graphics2D.setPaint(brush);
            }

            // Only thin pens are eligible for the two shortcuts below. Both shortcuts also require
            // no dash pattern, start and end caps of 0 and an identity pen transform.
            boolean useThinFill = this.isThinStroke(pen, matrix);
            if (isSolidCandidate(pen, useThinFill)) {
                // strokeDirect draws with whatever Stroke the Graphics2D already holds; the pen
                // width is not applied on this route.
                strokeDirect(graphics2D, pen, matrix, shape);
                return;
            }

            if (isMaskCandidate(pen, useThinFill)) {
                drawToBitmap(pen, shape);
                return;
            }

            // scaleRatio(matrix, 1) gives the inverse scale of the canvas transform, for example
            // 0.5 for a uniform 2x transform, and passes it to the stroke style.
            StrokeStyle strokeStyle = new StrokeStyle(pen, scaleRatio(matrix, 1.0F));
            StrokeRequest sd = new StrokeRequest();
            sd.setShape(shape);
            sd.setStyle(strokeStyle);
            sd.setTransform(matrix);
            sd.setThin(useThinFill);

            // Each segment is drawn separately with the paint and transform set above.
            for (StrokeSegment value : new Stroker(sd).build().getSegments()) {
                drawSegments(value, useThinFill);
            }

        } finally {
            gss.restore(context, graphics2D, pen);
        }
    }

    /**
     * Thin segments draw the body as a line and fill the caps. Wide segments fill the body and any
     * caps. When the half-pixel offset is active, the three parts are merged into one Area first,
     * so overlap between body and caps is painted once.
     */
    private void drawSegments(StrokeSegment segment, boolean useThinFill) {
        if (useThinFill) {
            this.strokeShape(segment.body);
            this.fillShape(segment.start);
            this.fillShape(segment.end);
        } else {
            if (isEmpty(segment.start) && isEmpty(segment.end)) {
                this.fillShape(segment.body);
            } else if (!this.needsOffset()) {
                this.fillShape(segment.body);
                this.fillShape(segment.start);
                this.fillShape(segment.end);
            } else {
                fillShape(unionSegments(segment));
            }

        }
    }

    /**
     * Union of body and both caps as a single Area.
     */
    private Area unionSegments(StrokeSegment v) {
        Area ar = new Area(v.body);
        Area area1 = new Area(v.start);
        Area area2 = new Area(v.end);
        ar.add(area1);
        ar.add(area2);
        return ar;
    }

    private void strokeShape(Shape shape) {
        Shape workShape = offsetShape(shape);
        this.context.getGraphics2D().draw(workShape);
    }

    private void fillShape(Shape shape) {
        Shape workShape = offsetShape(shape);
        this.context.getGraphics2D().fill(workShape);
    }

    /**
     * True only for render mode 2 or 4 combined with shape mode 0, 1 or 3; ShapeFiller.fillOffset
     * uses the same test.
     */
    private boolean needsOffset() {
        return this.isOpaqueMode() && this.isMaskMode();
    }

    private Shape offsetShape(Shape shape) {
        Shape workShape = shape;
        if (this.needsOffset()) {
            workShape = halfPixelOffset.createTransformedShape(shape);
        }
        return workShape;
    }

    /**
     * Translation by half a pixel in x and y, used by offsetShape.
     */
    private final AffineTransform halfPixelOffset = AffineTransform.getTranslateInstance(
            0.5D, 0.5D);

    /**
     * Compares the pen width with 1.5 divided by the scale of the pen transform times the canvas
     * transform. Example: canvas scale 3 on both axes and an identity pen transform give 1.5 / 3 =
     * 0.5, so a width of 0.5 or less is thin. Opaque render modes and dashed pens are never thin,
     * and a NaN limit counts as thin.
     */
    private boolean isThinStroke(Pen pen, AffineTransform matrix) {
        if (this.isOpaqueMode()) {
            return false;
        } else {
            // Concatenation works on this new AffineTransform, so penMatrix is the one modified.
            AffineTransform penMatrix = new AffineTransform(pen.getTransform().toAwt());
            penMatrix.concatenate(matrix);

            float width = scaleRatio(penMatrix, 1.5F);
            return (pen.getWidth() <= width || Float.isNaN(width)) && pen.getDashStyle() == 0;
        }
    }

    private boolean isOpaqueMode() {
        return this.context.getRenderMode() == 4 || this.context.getRenderMode() == 2;
    }

    private boolean isMaskMode() {
        return this.context.getShapeMode() == 0 || this.context.getShapeMode() == 3
                || this.context.getShapeMode() == 1;
    }

    /**
     * A thin solid pen with no dash, caps 0 and an identity pen transform can go straight to
     * Graphics2D.draw.
     */
    private boolean isSolidCandidate(Pen pen, boolean useThinFill) {
        if (!useThinFill) {
            return false;
        } else {
            return pen.getBrush() instanceof SolidBrush
                    && !pen.hasValidCustomDashPattern() && pen.getDashStyle() == 0
                    && pen.getStartCap() == 0 && pen.getEndCap() == 0
                    && pen.getTransform().isIdentity();
        }
    }

    /**
     * The shape itself is transformed because the graphics transform is identity at this point;
     * the pen argument is not read.
     */
    private void strokeDirect(Graphics2D graphics2D, Pen pen, AffineTransform transform, Shape shape) {
        Shape workShape = shape;
        if (!transform.isIdentity()) {
            workShape = transform.createTransformedShape(shape);
        }

        graphics2D.draw(workShape);
    }

    /**
     * Same conditions as isSolidCandidate, but for texture or image brushes, which are routed to
     * drawToBitmap.
     */
    private boolean isMaskCandidate(Pen pen, boolean useThinFill) {
        if (!useThinFill) {
            return false;
        } else {
            BaseBrush brush = pen.getBrush();
            return (brush instanceof TextureBrush2 || brush instanceof ImageBrush)
                    && !pen.hasValidCustomDashPattern() && pen.getDashStyle() == 0
                    && pen.getStartCap() == 0 && pen.getEndCap() == 0
                    && pen.getTransform().isIdentity();
        }
    }

    /**
     * Paints the path in black into a surface-sized bitmap to form a mask. It paints the brush
     * into a second bitmap of the same size, placed from the path's rounded top-left corner. It
     * then copies brush pixels to the surface wherever the mask alpha is non-zero. A Bitmap
     * surface is written with setPixel; any other surface gets one 1x1 drawBitmap call per covered
     * pixel, so the cost grows with the surface area.
     */
    private void drawToBitmap(Pen pen, Shape path) {
        PathShape pathShape = PathShape.fromShape(path);
        float left = (float) pathShape.getBounds2D().getMinX();
        float top = (float) pathShape.getBounds2D().getMinY();
        int width = this.context.surface.getWidth();
        int height = this.context.surface.getHeight();
        Bitmap pathBitmap = new Bitmap(width, height);
        Graphics graphics = Graphics.forBitmap(pathBitmap);
        Border border = new Border(this.context, null, false);

        border.attach(graphics);
        graphics.drawPath(new Pen(Argb.getBlack()), pathShape);
        Bitmap brushBitmap = new Bitmap(width, height);
        Graphics brushGraphics = Graphics.forBitmap(brushBitmap);
        border = new Border(this.context, null, false);
        border.attach(brushGraphics);
        brushGraphics.drawBrush(pen.getBrush(), new IntRectangle(Math.round(left), Math.round(top), width + Math.round(left) + 1,
                height + Math.round(top) + 1));

        // Пиксели кисти переносятся только там, где путь закрашен
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                if (pathBitmap.getPixel(x, y).getAlpha() != 0) {
                    if (this.context.surface instanceof Bitmap) {
                        ((Bitmap) this.context.surface).setPixel(x, y, brushBitmap.getPixel(x, y));
                    } else {
                        this.context.drawBitmap(brushBitmap, new RectangleF(x, y, 1.0F, 1.0F), new RectangleF(
                                        x, y, 1.0F, 1.0F),
                                brushGraphics.getResult());
                    }
                }
            }
        }
    }

    /**
     * Divides factor by one scale value of the transform, and returns factor unchanged when either
     * diagonal entry is exactly 1. General scales or transforms with a non-negative determinant
     * use the square root of the determinant, so scales 2 and 8 give 4. Other transforms use the
     * largest stretch computed from the four matrix entries.
     */
    private float scaleRatio(AffineTransform transform, float factor) {
        double scaleX = transform.getScaleX();
        double scaleY = transform.getScaleY();
        if (scaleX != 1.0D && scaleY != 1.0D) {
            double d1;
            if ((transform.getType() & (AffineTransform.TYPE_GENERAL_TRANSFORM | AffineTransform.TYPE_GENERAL_SCALE)) != 0
                    && transform.getDeterminant() >= 0.0D) {
                d1 = Math.sqrt(transform.getDeterminant());
            } else {
                // Here scaleY1 holds getScaleX and scaleX1 holds getScaleY. Example: a uniform
                // scale of 3 takes this branch, giving d2 = d4 = 9, d3 = 0 and d1 = 3.
                double scaleY1 = transform.getScaleX();
                double shearX = transform.getShearX();
                double shearY = transform.getShearY();
                double scaleX1 = transform.getScaleY();
                double d2 = scaleY1 * scaleY1 + shearY * shearY;
                double d3 = 2.0D * (scaleY1 * shearX + shearY * scaleX1);
                double d4 = shearX * shearX + scaleX1 * scaleX1;
                d1 = Math.sqrt((d2 + d4 + Math.sqrt(d3 * d3 + (d2 - d4) * (d2 - d4))) / 2.0D);
            }
            return (float) ((double) factor / d1);
        } else {
            return factor;
        }
    }

    /**
     * A shape whose iterator is done before its first segment has no geometry; this lets missing
     * caps be skipped.
     */
    private boolean isEmpty(Shape shape) {
        PathIterator pi = shape.getPathIterator(null);
        return pi.isDone();
    }

    /**
     * Механика сохранения конфигурации
     */
    static class GraphicsStateSaver {
        AffineTransform savedTransform;
        Paint savedPaint;
        Shape savedClip;
        Stroke savedStroke;
        AffineMatrix savedFillTransform;
        AffineMatrix savedOutlineTransform;

        /**
         * Reads every value at construction; the pen's brush must be non-null because its
         * transform is read here.
         */
        GraphicsStateSaver(Graphics graphics, Graphics2D awtGraphics, Pen pen) {
            savedTransform = awtGraphics.getTransform();
            savedPaint = awtGraphics.getPaint();
            savedClip = awtGraphics.getClip();
            savedStroke = awtGraphics.getStroke();
            savedFillTransform = graphics.getMatrix();
            savedOutlineTransform = pen.getBrush().getTransform();
        }

        /**
         * Puts back each captured value; the brush transform is restored through restoreTransform.
         */
        public void restore(Graphics graphics, Graphics2D awtGraphics, Pen pen) {
            awtGraphics.setTransform(this.savedTransform);
            awtGraphics.setPaint(this.savedPaint);
            awtGraphics.setClip(this.savedClip);
            awtGraphics.setStroke(this.savedStroke);
            graphics.setMatrix(this.savedFillTransform);
            pen.getBrush().restoreTransform(this.savedOutlineTransform);
        }
    }

    private static int counter = 0;

    private static String debugPath = "c:/tmp/drawPath-debug.java";
}
