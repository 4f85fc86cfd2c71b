/*
 * Draws shapes, curves, ellipses and images onto a wrapped native graphics object, and clears its
 * clip area with a colour. Arcs, curves and ellipses become paths handed to drawWithPen. Outline
 * stroking is done in strokeShape, which builds the outline at identity and maps it to device
 * space before painting. Fills go through the paintShape helper, which sets the paint and draws
 * and/or fills. The native transform, stroke and clip, the pen width and the brush transform are
 * all shared mutable state: each method that changes them saves the old value first and puts it
 * back in a finally block, so callers see them unchanged afterwards, even when painting throws.
 */
package com.belvovio.signature.internal.lib.port.ms.system.drawing;

import com.belvovio.signature.internal.lib.port.ms.core.graphics.render.ImageResampler;
import com.belvovio.signature.internal.lib.port.ms.core.graphics.render.path.ExtendedShape;
import com.belvovio.signature.internal.ms.core.geometry.path.GeometryUtils;
import com.belvovio.signature.internal.lib.port.ms.core.graphics.render.path.PathMath;
import com.belvovio.signature.internal.lib.port.ms.core.graphics.render.path.ShapeUtils;
import com.belvovio.signature.internal.lib.port.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.CustomLineCap;
import com.belvovio.signature.internal.lib.port.ms.system.drawing.geometry.GraphicsPath;
import com.belvovio.signature.internal.lib.port.ms.system.drawing.geometry.HatchBrush;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.lib.port.ms.system.drawing.geometry.WrapBrush;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.ImageAttributes;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends RenderContext {
    /**
     * Image this canvas paints into; clear reads its pixel format to decide whether the colour
     * must be quantized to its alpha.
     */
    RasterImage image;
    /**
     * Graphics state that clear snapshots before it starts and assigns back afterwards, so the
     * clip area it reads is left as it was.
     */
    private GraphicsState state;

    class Line {
        List<TextRun> runs = new ArrayList<>();
        List<Float> tabWidths = new ArrayList<>();
        TextRun lastSegment = null;
        float width = 0.0F;

        @Override
        public String toString() {
            String text = "line: width=" + width + " tabs widthes: ";
            for (int index = 0; index < tabWidths.size(); index++) {
                text = text + index + "-" + tabWidths.get(index) + " ";
            }
            return text;
        }
    }

    class TextRun {
        float x = 0.0F;
        float y = 0.0F;
        float width = 0.0F;
        float height = 0.0F;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;

        /**
         * Records where the run was finally placed and flags it as printed in one step, so
         * position and flag are set together.
         */
        public void markPrinted(float x1, float y) {
            x = x1;
            this.y = y;
            printed = true;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text
                    + "], tabbed=" + tabbed;
        }
    }

    /**
     * Strokes sourceShape when given, otherwise shape, but always draws line caps on shape itself.
     * The outline is built at identity and then mapped with the page and world transforms, so the
     * pen width scales with the transform. The native transform, stroke and pen width are saved
     * first and restored in the finally block.
     */
    private void strokeShape(Pen pen, Shape shape, Shape sourceShape, boolean strict) {
        Shape shape2 = sourceShape == null ? shape : sourceShape;
        Shape shape3 = shape2;
        AffineTransform transform = getNativeObject().getTransform();
        Stroke stroke = getNativeObject().getStroke();
        float width = pen.getWidth();
        try {
            // The native transform is cleared because the outline is already in device coordinates
            // when it is painted; leaving it set would apply the world transform twice.
            getNativeObject().setTransform(Matrix.IDENTITY.getNativeObject());
            adjustPenWidth(pen, transform, getPageTransform());
            AffineTransform fullTransform = getPageTransform();
            // preConcatenate makes points pass through the page transform first and then the world
            // transform. The clone means the change lands on a copy, not on the object
            // getPageTransform returned.
            if (!transform.isIdentity()) {
                fullTransform = (AffineTransform) fullTransform.clone();
                fullTransform.preConcatenate(transform);
            }
            double scaledWidth = pen.getTransformedWidth(fullTransform);
            int antiAlias = getSmoothingMode() == 4 ? 1 : 0;
            // Chooses hairline mode 0 when the device width is above the threshold, otherwise 2
            // with anti-aliasing and 1 without. The threshold is about 0.04 when anti-aliased and
            // about 1.0 otherwise. Example: a device width of 0.5 gives mode 1 without
            // anti-aliasing but mode 0 with it.
            int hairlineMode = (scaledWidth <= (antiAlias != 0 ? 0.03999999538064003 : 1.000000001) ? 1 : 0) != 0 ? antiAlias != 0 ? 2 : 1 : 0;
            Matrix deviceMatrix = Matrix.fromAffineTransform(fullTransform);
            AffineTransform identity = new Matrix().getNativeObject();
            boolean drawAsLine = false;
            boolean fill = true;
            Shape strokedShape;
            if (shouldNormalizeShapes()) {
                int thinStroke = scaledWidth <= 2.25 ? 1 : 0;
                Shape normalizedShape = getNormalizedShape(shape2, identity);
                // The stroke is built at identity and only the resulting outline is mapped by the
                // device matrix, so thickness follows the transform's scaling.
                ExtendedShape extended = (ExtendedShape) ShapeUtils.toExtendedShape(pen.createStroke(identity,
                        null, hairlineMode, strict).createStrokedShape(normalizedShape)).createTransformedShape(deviceMatrix.getNativeObject());
                strokedShape = ShapeUtils.tryExtendedToNative(extended);
                // The thickness probe runs only when the outline has at least one segment; an
                // empty outline keeps the defaults (paint as fill).
                if (!extended.getPathIterator(null).isDone()) {
                    // Stroke a probe rectangle to measure how thick the pen comes out on the device
                    GraphicsPath probe = new GraphicsPath();
                    probe.addRectangle(new Rectangle(1000, 1000, 1000, 1000));
                    Shape normalizedProbe = getNormalizedShape(probe, identity);
                    // The dash style is reset on a deep clone so the caller's pen keeps its own
                    // dash setting while the probe is measured.
                    Pen solidPen = (Pen) pen.deepClone();
                    solidPen.setDashStyle(0);
                    Shape strokedProbe = solidPen.createOutlineStroke(identity, null, hairlineMode, strict).createStrokedShape(normalizedProbe);
                    float[] scale = GeometryUtils.getScaleFactors(deviceMatrix);
                    // Only the absolute scale factors are applied to the probe outline. This
                    // removes rotation, shear and mirroring, so the coordinate differences read
                    // below are plain horizontal and vertical thicknesses.
                    float[] coords = ((ExtendedShape) ShapeUtils.toExtendedShape(strokedProbe)
                            .createTransformedShape(new Matrix(Math.abs(scale[0]),
                            0.0F, 0.0F, Math.abs(scale[1]), 0.0F, 0.0F).getNativeObject())).getCoords();
                    float thicknessX = Math.abs(coords[4] - coords[6]);
                    float thicknessY = Math.abs(coords[3] - coords[1]);
                    float limit = strict ? 0.5F : 0.75F;
                    // Both thicknesses at or under the limit means the outline is too thin to
                    // fill, so it is drawn as a line instead. If only one is thin, the fill path
                    // is kept. Example: with thicknesses 0.3 and 0.6, a non-strict limit of 0.75
                    // picks the line, while a strict limit of 0.5 keeps the fill.
                    if (thicknessX <= limit && thicknessY <= limit) {
                        drawAsLine = true;
                        fill = false;
                    } else if (thicknessX <= limit || thicknessY <= limit) {
                        drawAsLine = false;
                        fill = true;
                    }
                }
            } else {
                // Without normalization, the basic stroke is applied to the untransformed shape,
                // and the result is painted while the native transform is still identity.
                strokedShape = pen.createBasicStroke(identity, hairlineMode).createStrokedShape(shape2);
            }
            if (drawAsLine && !fill) {
                // The thin-line case hands drawStroke a deep clone with its transform reset and
                // its width capped at 1, so the caller's pen is not changed.
                Pen thinPen = (Pen) pen.deepClone();
                thinPen.setTransform(new Matrix());
                if (thinPen.getWidth() > 1.0F) {
                    thinPen.setWidth(1.0F);
                }
                drawStroke(thinPen, sourceShape == null ? shape3 : sourceShape, shape3, false);
            } else {
                paintShape(pen.getBrush(), strokedShape, drawAsLine, fill);
            }
            // The width is restored before the caps are drawn, so the caps use the caller's
            // original width and not the one adjustPenWidth may have set.
            if (pen.widthOverridden) {
                pen.setWidth(width);
            }
            CustomLineCap.drawCaps(this, pen, pen.startCap, pen.endCap,
                    ShapeUtils.tryExtendedToNative(shape));
        } finally {
            getNativeObject().setTransform(transform);
            getNativeObject().setStroke(stroke);
            if (pen.widthOverridden) {
                pen.setWidth(width);
            }
        }
    }

    /**
     * Fills a shape with a brush after mapping it to device space. The clip, the brush transform
     * and the world matrix are saved first and restored in the finally block. Null brush or shape
     * throws ArgumentNullException before any state is touched.
     */
    private void fillShape(Brush brush, Shape shape) {
        if (brush == null) {
            throw new ArgumentNullException("Value of 'brush' cannot be null");
        }
        if (shape == null) {
            throw new ArgumentNullException("Value of 'shape' cannot be null");
        }
        Region savedClip = getClip().cloneRegion();
        Matrix brushTransform = brush.getTransform();
        Shape nativeShape = ShapeUtils.tryExtendedToNative(shape);
        Matrix savedTransform = getTransformMatrix();
        refreshWorldMatrix();
        AffineTransform transform = null;
        // With normalization, the shape is pre-transformed by both the page and world transforms,
        // and the native transform is cleared below so it is not applied again. Otherwise only the
        // page transform is baked into the shape, and the native transform still applies when
        // painting.
        if (shouldNormalizeShapes()) {
            transform = getNativeObject().getTransform();
            AffineTransform fullTransform = getPageTransform();
            if (!transform.isIdentity()) {
                fullTransform = (AffineTransform) fullTransform.clone();
                fullTransform.preConcatenate(transform);
            }
            nativeShape = getNormalizedShape(nativeShape, fullTransform);
        } else {
            AffineTransform pageTransform = getPageTransform();
            if (!pageTransform.isIdentity()) {
                nativeShape = pageTransform.createTransformedShape(nativeShape);
            }
        }
        // The saved clip is set again only when a page transform is active and the canvas DPI
        // differs from the system DPI on either axis.
        if (!getPageTransform().isIdentity() && (ImageResampler.getSystemDpiX() != getDpiX()
                || ImageResampler.getSystemDpiY() != getDpiY())) {
            setClipRegion(savedClip.cloneRegion());
        }
        if (transform != null) {
            getNativeObject().setTransform(Matrix.IDENTITY.getNativeObject());
        }
        try {
            fillNormalized(brush, nativeShape);
        } finally {
            if (transform != null) {
                getNativeObject().setTransform(transform);
            }
            if (savedTransform != null) {
                setTransformMatrix(savedTransform);
            }
            if (savedClip != null) {
                setClipRegion(savedClip);
            }
            if (brushTransform != null && !brushTransform.equals(brush.getTransform())) {
                brush.setTransform(brushTransform);
            }
        }
    }

    /**
     * Returns false for pixel offset modes 4 and 2, and true for every other mode; false sends the
     * fill and stroke code down the simpler branch.
     */
    private boolean shouldNormalizeShapes() {
        return getPixelOffsetMode() != 4 && getPixelOffsetMode() != 2;
    }

    /**
     * Converts an extended shape to a native one. The transform is applied only when it is
     * non-null and not identity; otherwise the native shape comes back untransformed.
     */
    public static Shape getNormalizedShape(Shape shape, AffineTransform transform) {
        Shape nativeShape = ShapeUtils.tryExtendedToNative(shape);
        if (transform != null && !transform.isIdentity()) {
            return transform.createTransformedShape(nativeShape);
        }
        return nativeShape;
    }

    private void fillNormalized(Brush brush, Shape shape) {
        paintShape(brush, shape, false, true);
    }

    /**
     * Sets the native paint from the brush, then draws and/or fills the shape, drawing first when
     * both are asked for. For brushes other than SolidBrush and HatchBrush, the brush transform is
     * adjusted to device space for the duration of the call. It is always restored in the finally
     * block, so the caller's brush keeps its transform.
     */
    private void paintShape(Brush brush, Shape shape, boolean draw, boolean fill) {
        Matrix savedTransform = null;
        try {
            // Solid and hatch brushes skip the world-matrix step; other brushes have the world
            // matrix multiplied into their own transform so the pattern moves with the geometry.
            if (!(brush instanceof SolidBrush) && !(brush instanceof HatchBrush)
                    && !getWorldMatrix().isIdentity()) {
                savedTransform = brush.getTransform();
                brush.multiplyTransform(getWorldMatrix());
            }
            if (brush instanceof WrapBrush
                    && brush instanceof WrapBrush
                    && ((WrapBrush) brush).getWrapMode() != 4) {
                // Saved here too, because a wrap brush with an identity world matrix reaches this
                // point without having saved its transform above.
                if (savedTransform == null) {
                    savedTransform = brush.getTransform();
                }
                int wrapMode = ((WrapBrush) brush).getWrapMode();
                // Wrap modes 1, 2 and 3 shift the pattern origin to the brush bounds' top-left
                // corner, so tiling starts at the bounds and not at the device origin.
                if (wrapMode == 1 || wrapMode == 2 || wrapMode == 3) {
                    ((WrapBrush) brush)
                            .translateTransform(((WrapBrush) brush).getBounds().getX(),
                            ((WrapBrush) brush).getBounds().getY());
                }
            }
            if (!(brush instanceof SolidBrush) && !(brush instanceof HatchBrush)) {
                Matrix deviceTransform = Matrix.fromAffineTransform(ImageResampler.getFinalTransform(brush.getTransform()
                        .getNativeObject(), getPageUnit(), getPageScale()));
                // A non-invertible device transform is skipped and the brush keeps its earlier
                // transform; setting a singular matrix would make the pattern impossible to map
                // back.
                if (deviceTransform.isInvertible()) {
                    brush.setTransform(deviceTransform);
                }
            }
            if (brush instanceof SolidBrush) {
                getNativeObject().setPaint(brush.getNativeObject());
            } else {
                // Brushes other than SolidBrush are set as the paint themselves, while a
                // SolidBrush hands over its native object.
                getNativeObject().setPaint(brush);
            }
            if (draw) {
                getNativeObject().draw(shape);
            }
            if (fill) {
                getNativeObject().fill(shape);
            }
        } finally {
            if (savedTransform != null) {
                brush.setTransform(savedTransform);
            }
        }
    }

    @Override
    public void dispose() {
        getNativeObject().dispose();
    }

    @Override
    public void clear(Color color) {
        int compositingMode = getCompositingMode();
        GraphicsState savedState = state.snapshot();
        Shape clip = getNativeObject().getClip();
        try {
            // Images with alpha get the color premultiplied-like quantized to its alpha steps
            if (RasterImage.isAlphaPixelFormat(image.getInternalPixelFormat()) && (color.getA() & 0xff) < 255) {
                int alpha = color.getA() & 0xff;
                double step = 255.0 / alpha;
                color = Color.fromArgb(alpha, (int) (Math.round((color.getR() & 0xff) / step) * step),
                        (int) (Math.round((color.getG() & 0xff) / step) * step),
                        (int) (Math.round((color.getB() & 0xff) / step) * step));
                // Compositing mode 1 is selected only for this alpha case; the mode saved above is
                // put back in the finally block.
                setCompositingMode(1);
            }
            Region region = state.getClipArea().cloneRegion();
            getNativeObject().setClip(new Region());
            if (!getPageTransform().isIdentity()) {
                Matrix scale = new Matrix();
                // A DPI scale is added when the clip was recorded in a different page unit, or
                // when the page unit fails ImageResampler.unitPixelOrDisplay. Example: a DPI of
                // 192 against a system DPI of 96 doubles the region on both axes.
                if (state.getClipPageUnit() != getPageUnit()
                        || !ImageResampler.unitPixelOrDisplay(getPageUnit())) {
                    scale.scale(getDpiX() / ImageResampler.getSystemDpiX(),
                            getDpiY() / ImageResampler.getSystemDpiY());
                }
                region.transform(scale);
            }
            fillNormalized(new SolidBrush(color.toBrushColor()), region.toShape());
        } finally {
            state = savedState;
            getNativeObject().setClip(clip);
            setCompositingMode(compositingMode);
        }
    }

    @Override
    public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        GraphicsPath path = new GraphicsPath();
        path.addArc(x, y, width, height, startAngle, sweepAngle);
        drawWithPen(pen, path);
    }

    @Override
    public void drawCurve(Pen pen, Point[] points) {
        // Uses the fixed tension 0.5.
        drawCurveTension(pen, points, 0.5F);
    }

    @Override
    public void drawCurveF(Pen pen, PointF[] points) {
        drawCurveTensionF(pen, points, 0.5F);
    }

    public void drawCurveTensionF(Pen pen, PointF[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value 'points' cannot be null");
        }
        // Treats the whole array as one curve with points.length - 1 segments; four points give
        // three segments. A null array throws before any path is built.
        drawCurveSegmentF(pen, points, 0, points.length - 1, tension);
    }

    public void drawCurveTension(Pen pen, Point[] points, float tension) {
        if (points == null) {
            throw new ArgumentNullException("Value 'points' cannot be null");
        }
        drawCurveSegment(pen, points, 0, points.length - 1, tension);
    }

    public void drawCurveSegment(Pen pen, Point[] points, int offset, int numberOfSegments, float tension) {
        GraphicsPath path = new GraphicsPath();
        path.addCurve(points, offset, numberOfSegments, tension);
        drawWithPen(pen, path);
    }

    public void drawCurveSegmentF(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension) {
        GraphicsPath path = new GraphicsPath();
        path.addCurveF(points, offset, numberOfSegments, tension);
        drawWithPen(pen, path);
    }

    @Override
    public void drawEllipse(Pen pen, Rectangle rect) {
        drawEllipseInt(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawEllipseF(Pen pen, RectangleF rect) {
        drawEllipseCoords(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawEllipseInt(Pen pen, int x, int y, int width, int height) {
        drawEllipseCoords(pen, x, y, width, height);
    }

    public void drawEllipseCoords(Pen pen, float x, float y, float width, float height) {
        drawWithPen(pen, new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public void drawImagePoint(RasterImage image, Point point) {
        drawImageInt(image, point.getX(), point.getY());
    }

    @Override
    public void drawImageRect(RasterImage image, Rectangle rect) {
        drawImageBounds(image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    @Override
    public void drawImageInt(RasterImage image, int x, int y) {
        drawImageFloat(image, x, y);
    }

    @Override
    public void drawImageFloat(RasterImage image, float x, float y) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }
        // Draws at the image's own width and height.
        drawImageScaled(image, x, y, image.getWidth(), image.getHeight(), true);
    }

    public void drawImageUnit(RasterImage image, RectangleF destRect, RectangleF srcRect, int srcUnit) {
        if (image == null) {
            throw new ArgumentNullException("Value of 'image' cannot be null");
        }
        // Converts each source-rectangle value from srcUnit into unit 2 before building the
        // mapping.
        RectangleF source = new RectangleF(ImageResampler.unitConversion(srcUnit, 2, srcRect.getX()),
                ImageResampler.unitConversion(srcUnit, 2, srcRect.getY()),
                ImageResampler.unitConversion(srcUnit, 2, srcRect.getWidth()),
                ImageResampler.unitConversion(srcUnit, 2, srcRect.getHeight()));
        // The three destination points (top-left, top-right, bottom-left) fix an affine map from
        // the source rectangle onto the destination.
        AffineTransform transform = new Matrix(source,
                new PointF[]{new PointF(destRect.getLeft(), destRect.getTop()), new PointF(destRect.getRight(), destRect.getTop()),
                new PointF(destRect.getLeft(), destRect.getBottom())}).getNativeObject();
        float unitScale = ImageResampler.unitConversion(1, srcUnit, 1.0F);
        // Resolutions are rounded to one decimal, so 96.04 becomes 96.0. The scale is system DPI
        // divided by image resolution; 96 over 300 gives 0.32. It is applied only when
        // ImageResampler reports that converting 1 from unit 1 into srcUnit does not give 1.
        float resolutionX = Math.round(image.getHorizontalResolution() * 10.0F) / 10.0F;
        float resolutionY = Math.round(image.getVerticalResolution() * 10.0F) / 10.0F;
        float scaleX = ImageResampler.getSystemDpiX() / resolutionX;
        float scaleY = ImageResampler.getSystemDpiY() / resolutionY;
        if (unitScale != 1.0F) {
            transform.scale(scaleX, scaleY);
        }
        Region savedClip = getClip();
        Region destRegion = new Region(destRect);
        // An infinite clip is replaced by the destination rectangle, and a finite one is narrowed
        // to it, so the image never paints outside destRect. The clip fetched before the change is
        // set back afterwards.
        if (getClip().isInfinite(this)) {
            setClipRegion(destRegion);
        } else {
            intersectClip(destRegion);
        }
        drawImageTransformed(image, Matrix.fromAffineTransform(transform));
        setClipRegion(savedClip);
    }

    private void drawImageRectAttr(RasterImage image, Rectangle destRect, Rectangle srcRect, int srcUnit, ImageAttributes attributes) {
        // The destination rectangle becomes the three corner points (top-left, top-right,
        // bottom-left) that drawImagePoints expects.
        drawImagePoints(image, new Point[]{new Point(destRect.getX(), destRect.getY()), new Point(destRect.getX() + destRect.getWidth(), destRect.getY()),
                new Point(destRect.getX(), destRect.getY() + destRect.getHeight())}, srcRect.toRectangleF(), srcUnit, attributes);
    }

    /**
     * Needs at least three points. Width is the distance from point 0 to point 1, and height is
     * the distance from point 0 to point 2. Example: (0,0), (3,4), (0,5) gives width 5 and height
     * 5.
     */
    private RectangleF boundsFromPoints(PointF[] points) {
        RectangleF bounds = new RectangleF();
        bounds.setX(points[0].getX());
        bounds.setY(points[0].getY());
        bounds.setWidth(PathMath.distance(points[1], points[0]));
        bounds.setHeight(PathMath.distance(points[2], points[0]));
        return bounds;
    }

    private RasterImage downscaleIfNeeded(RasterImage image, float[] scale) {
        // Downscales only a Bitmap shrunk on both axes, and only under interpolation mode 2, 7 or
        // 6; any other image is returned as passed.
        if ((scale[0] < 1.0F && scale[1] < 1.0F && image instanceof Bitmap
                && (getInterpolationMode() == 2 || getInterpolationMode() == 7 || getInterpolationMode() == 6) ? 1 : 0)
                != 0) {
            image = scaleBitmap((Bitmap) image, scale[0], scale[1]);
        }
        return image;
    }

    /**
     * Returns the horizontal and vertical scale from the bounds to the parallelogram. The
     * parallelogram is given by points 1 and 2 and the side lengths width and height.
     */
    private float[] computeScaleFactors(PointF[] points, float width, float height, RectangleF bounds) {
        float[] scale = {1.0F, 1.0F};
        float diagonal = PathMath.distance(points[1], points[2]);
        float sideA = width;
        float sideB = height;
        float halfPerimeter = (sideA + sideB + diagonal) / 2.0F;
        // Heron's formula: triangle area times two divided by the base gives the parallelogram height
        float parallelogramHeight = (float) Math.pow(halfPerimeter * (halfPerimeter - sideA) * (halfPerimeter - sideB) * (halfPerimeter - diagonal), 0.5) * 2.0F / sideA;
        scale[0] = width / bounds.getWidth();
        scale[1] = parallelogramHeight / bounds.getHeight();
        return scale;
    }

    /**
     * Returns the bitmap unchanged when attributes is null.
     */
    private Bitmap applyWrapMode(Bitmap bitmap, RectangleF bounds, ImageAttributes attributes) {
        if (attributes == null) {
            return bitmap;
        }
        // Any wrap mode other than 4 tiles the bitmap with a TextureBrush into a new bitmap the
        // size of the bounds, with width and height truncated to int; a width of 10.9 becomes 10.
        if (attributes.wrapMode != 4) {
            TextureBrush brush = new TextureBrush(bitmap, attributes.wrapMode);
            Bitmap tiled = new Bitmap((int) bounds.getWidth(), (int) bounds.getHeight());
            RenderContext.fromImage(tiled).fillRectangle(brush, new RectangleF(0.0F, 0.0F, bounds.getWidth(), bounds.getHeight()));
            bitmap = tiled;
        } else if (attributes.clampColor != null) {
            Region region = new Region(bounds);
            region.exclude(new RectangleF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()));
            fillRegion(new SolidBrush(attributes.clampColor), region);
        }
        return bitmap;
    }
}
