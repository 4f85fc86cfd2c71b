/*
 * Strokes shapes with pens onto a raster image through the Graphics2D taken from the image's
 * current frame. drawShapeWithPen is the main path: it rescales the clip into the page unit, then
 * either strokes with drawStroke or hands off to drawStroked. drawWithPen first sends pens with
 * custom caps to drawPath. drawStroke saves the Graphics2D stroke and transform. It then either
 * draws thin solid lines as plain outlines, or builds a full stroke whose transform, path and clip
 * are set per brush type by applyWrapTransform, applyBrushTransform, applyImageBrushTransform and
 * clipTexturedStroke. Afterwards it restores the Graphics2D state and, for modifiable pens, the
 * pen's width and transform; image brushes are also copied into the image by drawRegion.
 */
package com.belvovio.signature.internal.common.lib.ms.system.drawing;

import com.belvovio.signature.internal.common.lib.ms.core.awt.render.ImageResampler;
import com.belvovio.signature.internal.common.lib.ms.core.awt.render.geometry.ExtendedPath;
import com.belvovio.signature.internal.common.lib.ms.core.awt.render.geometry.ShapeUtils;
import com.belvovio.signature.internal.common.lib.ms.core.awt.render.geometry.TransformUtils;
import com.belvovio.signature.internal.common.lib.ms.lang.Ref;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.CustomLineCap;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.GraphicsPath;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.GraphicsState;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.ImageProvider;
import com.belvovio.signature.internal.common.lib.ms.system.drawing.drawing2d.LinearGradientBrush;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.common.lib.ms.system.drawing.drawing2d.PathGradientBrush;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends RenderContext {

    /**
     * Holds the text runs, tab widths and width of one line; toString prints the width followed by
     * each tab index and its width.
     */
    class Line {
        List<TextRun> runs = new ArrayList<>();
        List<Float> tabWidths = new ArrayList<>();
        TextRun lastSegment = null;
        float width = 0;

        @Override
        public String toString() {
            String result = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); i++) {
                result += i + "-" + tabWidths.get(i) + " ";
            }
            return result;
        }
    }

    /**
     * A piece of text with its box, its position value and flags for tab placement and whether it
     * has been printed.
     */
    class TextRun {
        float x = 0;
        float y = 0;
        float width = 0;
        float height = 0;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;

        /**
         * Only the origin and the printed flag change; width, height and text keep their values.
         */
        public void markPrinted(float newX, float newY) {
            x = newX;
            y = newY;
            printed = true;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text +
                    "], tabbed=" + tabbed;
        }
    }

    /**
     * Graphics2D of the image's current frame; getNativeObject returns it, so every draw, clip and
     * transform change below acts on it.
     */
    Graphics2D graphics;
    private int pixelOffsetMode = 0;
    private Integer interpolationMode = 3;

    private Integer textRenderingMode = 0;
    private int textContrast = 4;
    private int textRenderingHint;

    RasterImage image;
    Matrix transform;
    private int pageUnit = 1;
    private float pageScale = 1;
    private SavedState nativeGraphics;
    Rectangle clipBounds;

    private IntPoint position = new IntPoint(0, 0);
    private GraphicsState currentPath = null;

    static int MAX_VALUE = 999999;

    /**
     * Rejects a null image and indexed pixel formats, then sets up the Graphics2D before anything
     * can draw. SavedState is built last, after the transform, hints and clip are in place,
     * because it is given this instance.
     */
    public GraphicsCanvas(RasterImage image) {
        if (image == null) {
            throw new ArgumentNullException2("Value of 'image' cannot be null");
        }
        if (RasterImage.isIndexedPixelFormat(image.getPixelFormat())) {
            throw new RuntimeException("Cannot create graphic object from indexed image format");
        }

        graphics = (Graphics2D) image.getStateStack().getFrame().getNativeImage().getGraphics();
        this.image = image;
        setTransform(new Matrix());
        getNativeObject().setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        this.setInterpolationMode(3);
        setTextRenderingHint(0);
        // Rectangle(width, height) puts the clip at the origin, so it starts out covering the
        // whole image.
        clipBounds = new Rectangle(this.image.getWidth(), this.image.getHeight());
        this.nativeGraphics = new SavedState(this);
    }

    private Matrix getTransform() {
        return transform;
    }

    private void setTransform(Matrix value) {
        this.transform = value;
    }

    // Divides the value by the scale factor of the transform.
    private float getInverseScale(AffineTransform transform, float dx) {
        double max;
        // For general scales the scale is the square root of the determinant, so scales 2 and 8
        // give 4 and 1 becomes 0.25.
        if ((transform.getType()
                & (AffineTransform.TYPE_GENERAL_SCALE | AffineTransform.TYPE_GENERAL_TRANSFORM)) != 0) {
            max = Math.sqrt(transform.getDeterminant());
        } else {
            double Sx_axisX = transform.getScaleX();
            double Shx_axisY = transform.getShearX();
            double Shy_axisX = transform.getShearY();
            double Sy_axisY = transform.getScaleY();

            // Otherwise the largest stretch of the 2x2 matrix is taken from its column norms; a
            // uniform scale of 2 gives xx = yy = 4 and xy = 0, so max is 2 and 1 becomes 0.5,
            // while a pure rotation gives 1.
            double xx = Sx_axisX * Sx_axisX + Shy_axisX * Shy_axisX;
            double xy = 2.0 * (Sx_axisX * Shx_axisY + Shy_axisX * Sy_axisY);
            double yy = Shx_axisY * Shx_axisY + Sy_axisY * Sy_axisY;

            max = Math.sqrt((xx + yy + Math.sqrt(xy * xy + (xx - yy) * (xx - yy))) / 2.0);
        }
        return (float)(dx / max);
    }

    @Override
    public Graphics2D getNativeObject() {
        return graphics;
    }

    // A pen with custom caps draws the shape as a path; otherwise the shape is stroked directly.
    private void drawWithPen(Pen pen, Shape shape) {
        if (pen != null) {
            CustomLineCap[] caps = pen.getCustomCaps();
            // Either custom cap sends the shape through drawPath as a VectorPath; a null pen falls
            // through and drawShapeWithPen throws ArgumentNullException2.
            if (caps[0] != null || caps[1] != null) {
                GraphicsPath path = new GraphicsPath(ShapeUtils.toExtendedPath(shape));
                drawPath(pen, new VectorPath(path.getPoints(), path.getTypes()));
                return;
            }
        }
        drawShapeWithPen(pen, shape, null, false);
    }

    /**
     * With preciseShape set, drawShapeWithPen strokes preciseShape and keeps path for the cap
     * drawing.
     */
    private void drawPenShape(Pen pen, Shape path, Shape preciseShape) {
        drawShapeWithPen(pen, path, preciseShape, false);
    }

    /**
     * For modifiable pens, grows the width so one device unit is not thinner than the combined
     * transform allows. The pen transform and then the image transform are applied after
     * transform, each on a clone so the caller's AffineTransform is untouched. The inverse scale
     * is rounded down to a half step and only ever raises the width. Example: scale 0.4 gives w =
     * 2.5, y = 2, z = 0.5, la = 2.5; scale 0.25 gives la = 4; a pen of width 1 becomes 2.5 or 4.
     */
    private void adjustPenWidth(Pen pen, AffineTransform imageTransform, AffineTransform transform) {
        AffineTransform tmpTransform;
        if (pen.modifiable) {
            tmpTransform = transform;
            if (!pen.getTransform().isIdentity()) {
                tmpTransform = (AffineTransform) tmpTransform.clone();
                tmpTransform.preConcatenate(pen.getTransform().getNativeObject());
            }
            if (!imageTransform.isIdentity()) {
                tmpTransform = (AffineTransform) tmpTransform.clone();
                tmpTransform.preConcatenate(imageTransform);
            }
            float w = getInverseScale(tmpTransform, 1.0f);
            int y = (int) w;
            float z = w - y;
            float la = (z < 0.5) ? y : y + 0.5f;
            if (la > pen.getWidth()) {
                pen.setWidth(la);
            }
        }
    }

    // Strokes the shape with the pen. The stroked shape is path when usePrecise is set and path is not null,
    // otherwise preciseShape. With usePrecise the pen's custom caps are then drawn on preciseShape.
    private void drawStroke(Pen pen, Shape path, Shape preciseShape, boolean usePrecise) {
        // Kept because adjustPenWidth may raise the width; the finally block and the cap drawing
        // put it back.
        float width = pen.getWidth();

        // Saved because applyWrapTransform multiplies into the pen transform.
        Matrix savedPenMatrix = pen.getTransform();

        Stroke savedStroke = getNativeObject().getStroke();
        AffineTransform savedTransform = getNativeObject().getTransform();
        boolean isImageBrush = pen.cloneBrush() instanceof ImageProvider;
        // Image brushes are first copied into the stroke area by drawRegion; the later
        // plain-outline branch draws nothing more for them.
        if (isImageBrush) {
            Shape strokeShape = usePrecise && (path != null) ? path : preciseShape;
            VectorPath shapePathForStroke = ShapeUtils.toVectorPath(strokeShape);
            drawRegion(pen, shapePathForStroke);
        }
        try {
            AffineTransform inverseTransform = getPageTransform();
            Shape nativePath = ShapeUtils.tryExtendedToNative(usePrecise && (path != null) ? path : preciseShape);
            Shape nativePreciseShape = ShapeUtils.tryExtendedToNative(preciseShape);

            // Two deep copies: pathClone is moved by the page transform, while pathCopy stays
            // untransformed and later defines the stroke outline in clipTexturedStroke.
            ExtendedPath pathClone = (ExtendedPath) ShapeUtils.toExtendedPath(nativePath).deepClone();
            Shape pathCopy = ShapeUtils.tryExtendedToNative((ExtendedPath) pathClone.deepClone());

            // A texture brush pen of width 1 keeps the path as is and instead puts the page
            // transform on the Graphics2D in the outline branch.
            if (!((pen.cloneBrush() instanceof TextureBrush2) && pen.getWidth() == 1)) {
                pathClone.transform(inverseTransform);
            }
            Shape transformedPath = ShapeUtils.tryExtendedToNative(pathClone);

            boolean drawf = true;
            // The thin-line test runs only for pens without custom caps, with an identity
            // transform and dash style 0.
            if (pen.getCustomCaps()[0] == null && pen.getCustomCaps()[1] == null && pen.getTransform().isIdentity() && pen.getDashStyle() == 0) {

                // A copy of the pen, with custom caps dropped and both caps set to 0, strokes a
                // 10-unit horizontal segment. After the page transform, the bounds height gives
                // the drawn line thickness and the width gives its drawn length.
                Pen copyPen = pen.cloneWithoutCustomCaps();

                copyPen.setStartCap(0);
                copyPen.setEndCap(0);

                Stroke stroke = copyPen.createStroke(null, 0, null);
                VectorPath vpath = new VectorPath(new FloatPoint[] {new FloatPoint(0, 0), new FloatPoint(10, 0)},
                        new byte[] {0, 1});
                Shape testShape = stroke.createStrokedShape(vpath);
                ExtendedPath testPath = (ExtendedPath) ShapeUtils.toExtendedPath(testShape).deepClone();
                testPath.transform(inverseTransform);
                testShape = ShapeUtils.tryExtendedToNative(testPath);
                float lineHeight = (float) testShape.getBounds2D().getHeight();
                float lineWidth = (float) testShape.getBounds2D().getWidth();
                float[] scaleGraphics = TransformUtils.getScaleFactors(getBrushObject());
                float scaleByX = (copyPen.getWidth() / scaleGraphics[0]);
                float scaleByY = (copyPen.getWidth() / scaleGraphics[1]);

                boolean toothin = lineHeight < 1.5 || lineWidth < 1.5;
                boolean tooAntialiased = (lineHeight <= 1.0 || lineWidth <= 1.0);
                // candraw needs the pen at width 1 or less, at least one brush-object scale factor
                // equal to 1, a pixel or display page unit and a page scale of 1. Example: pixel
                // unit, scale 1 and width 1 give scaleByX = 1, so candraw is true.
                boolean candraw = (scaleByY <= 1.0001 || scaleByX <= 1.0001) && (ImageResampler.compareFloat(scaleGraphics[0], 1.0) == 0 || ImageResampler.compareFloat(scaleGraphics[1], 1.0) == 0) && copyPen.getWidth() <= 1 &&
                        ImageResampler.unitPixelOrDisplay(getPageUnit()) && ImageResampler.compareFloat(getPageScale(), 1.0) == 0;
                // Thin solid lines are drawn as plain outlines with the brush paint.
                if (copyPen.getWidth() < lineHeight && lineHeight < 1.5F || lineHeight <= 1.0F || candraw) {
                    // Any of the three cases takes the outline path; for example, a width-1 pen
                    // under a page transform that halves sizes gives lineHeight 0.5, which is at
                    // most 1.
                    drawf = false;
                    if (!isImageBrush) {
                        Paint paint = copyPen.cloneBrush().getNativeObject();

                        if (pen.cloneBrush() instanceof TextureBrush2 && pen.getWidth() == 1) {
                            getNativeObject().setTransform(inverseTransform);
                        }
                        getNativeObject().setPaint(paint);

                        getNativeObject().draw(transformedPath);
                    }
                }
            }
            if (drawf) {

                // Width is raised before createStroke so the stroke uses it; the Graphics2D's
                // current transform is passed as the image transform.
                adjustPenWidth(pen, savedTransform, inverseTransform);

                int mode = applyWrapTransform(pen);

                Stroke stroke = pen.createStroke(null, 0, this);

                getNativeObject().setStroke(stroke);

                TransformedPaint tPaint = pen.cloneBrush();
                // holder lets the transform helpers replace the path
                Ref<Shape> tPath = new Ref<>(nativePath);

                // Gradient brushes are handled first and texture brushes second. If neither
                // applies, only the page transform is added to the Graphics2D.
                if (!applyBrushTransform(tPaint, tPath, inverseTransform, mode)) {
                    if (!applyImageBrushTransform(tPaint, tPath, inverseTransform, mode)) {
                        getNativeObject().transform(inverseTransform);
                    }
                }

                // The helpers may have replaced the path with one mapped by the inverse brush
                // transform.
                path = tPath.value;
                Paint paint = tPaint.getNativeObject();
                getNativeObject().setPaint(paint);

                // clipTexturedStroke can narrow the clip, so it is restored even when draw throws.
                Shape originalClip = getNativeObject().getClip();
                try {
                    clipTexturedStroke(pen, tPaint, paint, stroke, pathCopy, inverseTransform);
                    getNativeObject().draw(path);
                } finally {
                    getNativeObject().setClip(originalClip);
                }
            }
            // Before the custom caps are drawn on preciseShape, the Graphics2D transform and, for
            // modifiable pens, the width go back to their saved values.
            if (usePrecise) {
                getNativeObject().setTransform(savedTransform);
                if (pen.modifiable) {
                    pen.setWidth(width);
                }

                CustomLineCap.drawShape(this, pen, pen.customStartCap, pen.customEndCap, nativePreciseShape);
            }

        } finally {
            // Runs on every exit, so an exception while drawing still leaves the Graphics2D stroke
            // and transform, and a modifiable pen's width and transform, as they were.
            getNativeObject().setTransform(savedTransform);
            getNativeObject().setStroke(savedStroke);
            if (pen.modifiable) {
                pen.setWidth(width);
                pen.setTransform(savedPenMatrix);
            }
        }
    }

    /**
     * Returns the wrap mode of a linear gradient, path gradient or texture brush. For mode 4 the
     * pen transform is left alone; for any other mode it is multiplied by the inverse of the brush
     * transform. A modifiable pen with any other brush returns 0 at once. A non-modifiable pen
     * with any other brush also gets mode 0, but still takes the inverse multiply.
     */
    private int applyWrapTransform(Pen pen) {
        TransformedPaint tPaint = pen.cloneBrush();
        boolean isLinearGradient = tPaint instanceof LinearGradientBrush;
        boolean isPathGradient = tPaint instanceof PathGradientBrush;
        boolean isTextureBrush = tPaint instanceof TextureBrush2;
        if (!isLinearGradient && !isPathGradient && !isTextureBrush && pen.modifiable) {
            return 0;
        }
        int mode = 0;
        if (isLinearGradient) {
            mode = ((LinearGradientBrush) tPaint).getWrapMode();
        } else if (isPathGradient) {
            mode = ((PathGradientBrush) tPaint).getWrapMode();
        } else if (isTextureBrush) {
            mode = ((TextureBrush2) tPaint).getWrapMode();
        }

        if (mode != 4) {
            // The inverse is taken on the copy, so the brush's own transform is not inverted here.
            Matrix invTransform = (tPaint.getTransform().copy());
            invTransform.invert();
            pen.multiplyTransform(invTransform);
        }
        return mode;
    }

    /**
     * Returns false for brushes other than the two gradient types, so the caller tries the texture
     * path next. For modes other than 4, the Graphics2D transform becomes the brush transform and
     * the path is mapped by its inverse, then the page transform is appended. For mode 4 the
     * Graphics2D transform is the brush transform combined with the page transform, and the path
     * is left unchanged.
     */
    private boolean applyBrushTransform(TransformedPaint tPaint, Ref<Shape> tPath, AffineTransform inverseTransform, int mode) {

        boolean isLinearGradient = tPaint instanceof LinearGradientBrush;
        boolean isPathGradient = tPaint instanceof PathGradientBrush;

        if (isLinearGradient || isPathGradient) {
            if (mode != 4) {

                if (isLinearGradient) {
                    ((LinearGradientBrush) tPaint).setPenMode();
                }

                // Modes 1 to 3 first shift the brush by its rectangle's origin, so the transform
                // copied next includes that offset.
                if (mode == 1 || mode == 2 || mode == 3) {
                    RectangleF rectangleF = isLinearGradient ? ((LinearGradientBrush) tPaint).getRectangle() : ((PathGradientBrush) tPaint).getRectangle();
                    tPaint.brushTranslateTransform(rectangleF.getX(), rectangleF.getY());
                }
                Matrix brushTransform = tPaint.getTransform().copy();
                getNativeObject().setTransform(brushTransform.getNativeObject());
                brushTransform.invert();
                tPath.value = brushTransform.getNativeObject().createTransformedShape(tPath.value);

                getNativeObject().transform(inverseTransform);

            } else {
                if (isLinearGradient) {
                    ((LinearGradientBrush) tPaint).setPenMode();
                }
                Matrix transform2 = (tPaint.getTransform().copy());
                transform2.concatenateInOrder(Matrix.wrap(inverseTransform), 1);

                getNativeObject().setTransform(transform2.getNativeObject());
                transform2.invert();
            }
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Same steps as applyBrushTransform for TextureBrush2, with the brush bounds as the rectangle;
     * it returns false for any other brush.
     */
    private boolean applyImageBrushTransform(TransformedPaint tPaint, Ref<Shape> tPath,
                                             AffineTransform inverseTransform, int mode) {
        if (!(tPaint instanceof TextureBrush2)) {
            return false;
        } else
        {
            if (mode != 4) {

                if (mode == 1 || mode == 2 || mode == 3) {
                    RectangleF rectangleF = ((TextureBrush2) tPaint).getBounds();
                    tPaint.brushTranslateTransform(rectangleF.getX(), rectangleF.getY());
                }
                Matrix brushTransform = tPaint.getTransform().copy();
                getNativeObject().setTransform(brushTransform.getNativeObject());
                brushTransform.invert();
                tPath.value = brushTransform.getNativeObject().createTransformedShape(tPath.value);
                getNativeObject().transform(inverseTransform);
            } else
            {
                Matrix transform2 = (tPaint.getTransform().copy());
                transform2.concatenateInOrder(Matrix.wrap(inverseTransform), 1);
                getNativeObject().setTransform(transform2.getNativeObject());
                transform2.invert();
            }
        }
        return true;
    }

    // Texture paints of clamped brushes are clipped to the brush rectangle and to the stroke outline.
    private void clipTexturedStroke(Pen pen, TransformedPaint tPaint, Paint paint, Stroke stroke,
                                    Shape nativePath, AffineTransform inverseTransform) {
        boolean isLinearGradient = pen.cloneBrush() instanceof LinearGradientBrush;
        boolean isPathGradient = pen.cloneBrush() instanceof PathGradientBrush;
        boolean isTextureBrush = pen.cloneBrush() instanceof TextureBrush2;

        // Clipping applies only when the native paint is a TexturePaint and the brush's wrap mode
        // is 4; every other combination leaves the clip untouched.
        if ((paint instanceof TexturePaint) && (isLinearGradient && ((LinearGradientBrush) pen.cloneBrush()).getWrapMode() == 4 ||
                (isPathGradient && ((PathGradientBrush) pen.cloneBrush()).getWrapMode() == 4) ||
                (isTextureBrush && ((TextureBrush2) pen.cloneBrush()).getWrapMode() == 4))) {

            VectorPath clipPath = new VectorPath();

            if (isLinearGradient) {
                clipPath.addRectangleRect(((LinearGradientBrush) tPaint).getRectangle());
            }
            if (isPathGradient) {
                clipPath.addRectangleRect(((PathGradientBrush) tPaint).getRectangle());
            }
            if (isTextureBrush) {
                clipPath.addRectangleRect(((TextureBrush2) tPaint).getBounds());
            }
            Matrix clipMatrix = tPaint.getTransform();

            clipMatrix.invert();

            Shape nativeClipPath = ShapeUtils.tryExtendedToNative(clipPath);
            // The outline comes from the untransformed path copy and is mapped by the inverted
            // brush matrix. Graphics2D.clip intersects, so the result is the old clip cut to both
            // the brush rectangle and this outline.
            Shape clipShape = stroke.createStrokedShape(nativePath);
            Shape clipStroke = clipMatrix.getNativeObject().createTransformedShape(clipShape);
            getNativeObject().clip(nativeClipPath);
            getNativeObject().clip(clipStroke);
        }
    }

    // Copies the pen's brush fill into the image at every pixel the shape covers.
    private void drawRegion(Pen pen, VectorPath shape) {
        float xStart = (float) shape.getBounds2D().getMinX();
        float yStart = (float) shape.getBounds2D().getMinY();
        int width = image.getWidth();
        int height = image.getHeight();

        // Both bitmaps are image-sized and get this canvas's GraphicsState, so the mask and the
        // brush fill line up pixel for pixel with the image.
        Bitmap shapeBitmap = new Bitmap(width, height);
        RenderContext graphics = RenderContext.create(shapeBitmap);
        new GraphicsState(this, null, false).restore(graphics);

        // drawPath outlines the shape with a pen of Color2.getKnownColor164(), so the mask marks
        // the pixels that outline touches.
        graphics.drawPath(new Pen(Color2.getKnownColor164()), shape);

        Bitmap penBitmap = new Bitmap(width, height);
        RenderContext textRenderContext = RenderContext.create(penBitmap);
        new GraphicsState(this, null, false).restore(textRenderContext);
        // The brush fill starts at the shape's rounded top-left bounds corner.
        textRenderContext.fillRectangle(pen.cloneBrush(), new IntRect(Math.round(xStart), Math.round(yStart), width + Math.round(xStart) + 1, height + Math.round(yStart) + 1));

        // Scans the whole image, not just the shape bounds, so the cost is width times height
        // getPixel calls. A pixel counts as covered when its mask ARGB is nonzero.
        for (int x = 0; x < width; x++)
        {
            for (int y = 0; y < height; y++)
            {
                if (shapeBitmap.getPixel(x, y).toArgb() != 0)
                {
                    // Bitmap images take the pixel directly; other images get a 1x1 scaled draw of
                    // the same spot.
                    if (image instanceof Bitmap) {
                        ((Bitmap) image).setPixel(x, y, penBitmap.getPixel(x, y));
                    }
                    else {
                        drawImageScaled(penBitmap, new RectangleF(x, y, 1.0F, 1.0F), new RectangleF(x, y, 1.0F, 1.0F), textRenderContext.getPageUnit());
                    }
                }
            }
        }
    }

    /**
     * Both checks throw before any state changes; targetShape prefers preciseShape. The clip and
     * base transform saved here are restored in the finally block.
     */
    private void drawShapeWithPen(Pen pen, Shape shape, Shape preciseShape, boolean drawDash) {
        if (pen == null) {
            throw new ArgumentNullException2("Value of 'pen' cannot be null");
        }
        Shape targetShape = preciseShape == null ? shape : preciseShape;
        if (targetShape == null) {
            throw new ArgumentNullException2("Value of 'shape' cannot be null");
        }

        Region savedClip = getCurrentClip().copy();
        Matrix pageTransform = getBaseTransform();
        try {
            int sourceUnit = 2;
            // Scale factors from unit 2 to the page unit at the current DPI; the clip state is
            // scaled by them.
            float csDpiScaleX = ImageResampler.changeUnitOfValue(sourceUnit, getPageUnit(), getDpiX(), 1.0F);
            float csDpiScaleY = ImageResampler.changeUnitOfValue(sourceUnit, getPageUnit(), getDpiY(), 1.0F);

            Region clip = getClipState().copy();

            Matrix scale = new Matrix(csDpiScaleX, 0.0F, 0.0F, csDpiScaleY,
                    0.0F, 0.0F);
            clip.transform3(scale);

            // Moves the scaled clip so its bounds origin matches the saved clip's, rounded to
            // whole units. Example: a scale of 2 turns a bounds origin of 10 into 20, and a saved
            // origin of 15 gives dx = -20 + 15 = -5, bringing it back to 15.
            float dx = (float) (-clip.getBounds().getX() + savedClip.getBounds2D().getX());
            float dy = (float) (-clip.getBounds().getY() + savedClip.getBounds2D().getY());
            clip.translate(Math.round(dx), Math.round(dy));

            restoreClip(clip);

            // A pen transform without scale or rotation, a brush that is not an image brush and a path that is
            // not closed or has at most two points are stroked directly.
            float[] elements = pen.getTransform().getElements();
            // Only the linear part of the pen matrix is checked, so a pure translation still
            // qualifies; shapes that are not VectorPath pass the path test.
            if (elements[0] == 1.0f && elements[1] == 0.0f &&
                    elements[2] == 0.0f && elements[3] == 1.0f &&
                    !(pen.cloneBrush() instanceof ImageProvider) &&
                    (!(targetShape instanceof VectorPath) || !((VectorPath) targetShape).hasClosedSubPathes() || ((VectorPath) targetShape).getPointCount() <= 2)) {
                // drawStroke strokes targetShape, since it is never null here, and draws any
                // custom caps on shape.
                drawStroke(pen, targetShape, shape, true);
            } else {
                drawStroked(pen, shape, preciseShape, drawDash);
            }
        } finally {
            setMatrix(pageTransform);
            restoreClip(savedClip);
        }
    }
}
