/*
 * Walks an element tree as a visitor and paints it onto a Graphics target. renderScaled fits the
 * tree into a target box by computing one uniform scale and a translated transform, then calls
 * renderNode, which fixes the page unit and scale and dispatches the root node. The visit, enter
 * and leave callbacks draw text, vector paths and bitmaps. Enter and leave calls for one node must
 * pair up, because saveState pushes the transform and clip onto two stacks that restoreState pops.
 * The graphics target, zoom and drawing context are instance state shared by the callbacks during
 * one render.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.c.a.i.internal.brushconvert.BrushConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.GeometryConverter;
import com.belvovio.signature.internal.drawing.AbstractStream;
import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.Graphics;
import com.belvovio.signature.internal.drawing.GraphicsCanvas;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.ImageEffects;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.Region;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.SizeF;
import com.belvovio.signature.internal.drawing.StringFormat;
import com.belvovio.signature.internal.drawing.StrokeStyle;
import com.belvovio.signature.internal.drawing.bridge.RectangleConverter;
import com.belvovio.signature.internal.drawing.internal.geometry.FillHelper;
import com.belvovio.signature.internal.drawing.internal.geometry.PatternFill;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException3;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.collections.Copyable;
import com.belvovio.signature.internal.drawing.internal.layout.Cell;
import com.belvovio.signature.internal.drawing.internal.utils.TypeHelper;
import com.belvovio.signature.internal.shapes.TextShape;
import com.belvovio.signature.internal.drawing.internal.support.BorderSource2;
import com.belvovio.signature.internal.drawing.internal.drawing2.AssignmentList;
import com.belvovio.signature.internal.drawing.internal.drawing2.Border;
import com.belvovio.signature.internal.drawing.internal.drawing2.CompositeGlyph;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing.internal.drawing2.PointCollection;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.RenderChecks;
import com.belvovio.signature.internal.drawing.internal.drawing2.ShapeElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.imagesize.CropMargins;
import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.system.io.MemoryStream;

class GraphicsRenderer2 extends PointCollection {
    /**
     * Target set by renderNode before dispatching; the drawing callbacks expect it to be set and
     * write through it.
     */
    private Graphics graphics;
    /**
     * Collects vector paths between enter and leave of an EmfRecord, plus clip boundaries, path
     * data and rectangles visited in between; leave(EmfRecord) then fills and strokes the result.
     */
    private final PathRecorder shapeRenderer = new PathRecorder();
    /**
     * Saved transforms, pushed by saveState for elements with a mask and popped by restoreState in
     * matching nesting order.
     */
    private final Copyable transformStack = new Copyable();
    /**
     * Saved clip regions, pushed and popped the same way for elements where RenderChecks.hasStroke
     * is true.
     */
    private final Copyable clipStack = new Copyable();
    /**
     * One StringFormat shared by every instance and passed to both the filled and the outlined
     * text calls.
     */
    private static final StringFormat imageSettings = new StringFormat();
    /**
     * Created fresh by each renderNode call and disposed when it ends; text fonts are built from
     * it.
     */
    private BorderSource2 drawingContext;
    /**
     * Both stay 1 unless renderScaled sets them, so a direct renderNode call draws text with no
     * zoom correction.
     */
    private float unitScale = 1f;
    private float zoom = 1f;

    /**
     * Rejects null arguments, then forces page unit 3 and page scale 1 for the whole walk and puts
     * the caller's values back afterwards.
     */
    public void renderNode(Element2 node, Graphics graphics) {
        if (node == null) {
            throw new ArgumentNullException2("node");
        }

        if (graphics == null) {
            throw new ArgumentNullException2("graphics");
        }

        final int savePageUnit = graphics.getPageUnit();
        graphics.setPageUnit(3);
        final float savePageScale = graphics.getPageScale();
        graphics.setPageScale(1);
        this.graphics = graphics;
        this.graphics.setTextRenderingHint(4);
        // saveState reads the elements of the current transform, so a null transform is replaced
        // by an identity Matrix first.
        if (this.graphics.getTransform() == null) {
            this.graphics.setTransform(new Matrix());
        }
        this.drawingContext = new BorderSource2();
        try {
            // An invisible root is skipped entirely, but the drawing context is still created and
            // disposed.
            if (node.isVisible()) {
                node.accept(this);
            }
        } finally {
            this.drawingContext.dispose();
        }
        graphics.setPageScale(savePageScale);
        graphics.setPageUnit(savePageUnit);
    }

    /**
     * Fits content of the given size into a width by height box at (x, y) and returns the scale
     * used. Example: if the box converts to 200 by 100 and size is 400 by 100, wScale is 0.5 and
     * hScale is 1, so the smaller value, 0.5, becomes both zoom and unitScale and the content
     * keeps its aspect ratio.
     */
    public float renderScaled(final Element2 node, final SizeF size, Graphics g, final float x, final float y,
            final float width, final float height) {
        if (node == null) {
            throw new ArgumentNullException2("aps");
        }
        if (g == null) {
            throw new ArgumentNullException2("graphics");
        }
        if (width <= 0) {
            throw new ArgumentException2("width");
        }
        if (height <= 0) {
            throw new ArgumentException2("height");
        }
        if (g.getTransform() == null) {
            g.setTransform(new Matrix());
        }
        // The offset is converted with the caller's page unit, which is why this runs before
        // renderNode switches the unit.
        Matrix saved = buildTransform(g, x, y);
        PointF rs = convertUnits(new PointF(width, height), g).copy();
        float wScale = rs.getX() / size.getWidth();
        float hScale = rs.getY() / size.getHeight();
        zoom = MathUtils.min(wScale, hScale);
        unitScale = zoom;
        saved.scale(unitScale, unitScale, 0);
        // The caller's transform is kept and put back after rendering, since renderNode leaves the
        // scaled transform in place.
        Matrix saveMatrix = g.getTransform();
        g.setTransform(saved);
        renderNode(node, g);
        g.setTransform(saveMatrix);
        return unitScale;
    }

    @Override
    public void visit(ShapeElement shape) {
        // Pages scaled below 0.1 draw no text and also skip saveState and restoreState.
        if (shape.getPage().getScale() < 0.1f) {
            return;
        }

        saveState(shape);
        // Fonts are built with 1 / zoom while the text box is multiplied by zoom. With zoom 0.5
        // the coefficient is 2, and 40 by 10 metrics give a 20 by 5 box.
        float baselineCoef = 1 / zoom;
        float baselineBias = 0.983f;
        // Text is drawn slightly compressed horizontally; the scale is undone afterwards
        graphics.scaleTransform(baselineBias, 1);
        try {
            // The text box origin is the point made from the shape's width and height values.
            PointF pos = new PointF(shape.getWidth(), shape.getHeight());
            // Filled text needs flag bit 1 and a fill that is either of a non-zero kind or, when
            // its kind is zero, a PatternFill carrying the image flag.
            if (((shape.getFlags() & 1) == 1) && shape.getFill() != null &&
                    (shape.getFill().getKind() != 0 || FillHelper.hasFlag(((PatternFill) shape.getFill()).getFlags(),
                            FillHelper.imageFlag))) {
                AbstractStream brush = BrushConverter.convertBrush(shape.getFill());
                try {
                    Cell metrics = shape.getPage().getFont(shape.getText()).getMetrics();
                    SizeF textSize = new SizeF(metrics.getWidth() * zoom, metrics.getHeight() * zoom);
                    RectangleF s0 = new RectangleF(pos.copy(), textSize.copy());
                    FontDetails font = GeometryConverter.toFont(shape.getPage(), drawingContext, baselineCoef);
                    graphics.drawStringInRect(shape.getText(), font, brush, s0.copy(), imageSettings);
                } finally {
                    // The brush is released in finally even when drawing fails; the null guard
                    // skips disposal when no brush was made.
                    if (brush != null) {
                        brush.dispose();
                    }
                }
            }
            // Outlined text needs flag bit 2, non-null text, a stroke whose fill passes the same
            // kind and image-flag test, and a stroke width above 1E-4, so near-zero widths draw
            // nothing.
            if (((shape.getFlags() & 2) == 2) &&
                    shape.getText() != null && shape.getStroke() != null &&
                    shape.getStroke().getFillFormat() != null &&
                    (shape.getStroke().getFillFormat().getKind() != 0 ||
                            FillHelper.hasFlag(((PatternFill) shape.getStroke().getFillFormat()).getFlags(),
                                    FillHelper.imageFlag)) && shape.getStrokeWidth() > 1E-4f) {
                // Outline the text: build a path from the text and stroke it with the shape's pen
                GraphicsPath path = new GraphicsPath();
                FontDetails font = GeometryConverter.toFont(shape.getPage(), drawingContext, baselineCoef);
                GraphicsCanvas canvas = new GraphicsCanvas();
                Cell metrics = shape.getPage().getFont(shape.getText()).getMetrics();
                SizeF textSize = new SizeF(metrics.getWidth() * zoom, metrics.getHeight() * zoom);
                canvas.addItem(new TextShape(shape.getText(), new RectangleF(pos.copy(), textSize.copy()), font,
                        imageSettings));
                path.addFigure(canvas);

                StrokeStyle pen = GeometryConverter.toStrokeStyle(shape.getStroke());
                graphics.drawPath(pen, path);
            }
        } finally {
            // Undoes the 0.983 horizontal scale even if drawing throws, so later elements are not
            // drawn compressed.
            graphics.scaleTransform(1 / baselineBias, 1);
        }
        restoreState(shape);
    }

    @Override
    public void enter(SvgNode node) {
        saveState(node);
    }

    @Override
    public void leave(SvgNode node) {
        restoreState(node);
    }

    @Override
    public void enter(EmfRecord record) {
        // State is saved before the path starts; the matching leave must follow so the path is
        // closed and the state popped.
        saveState(record);
        shapeRenderer.beginPath(record);
    }

    @Override
    public void leave(EmfRecord record) {
        shapeRenderer.endPath(record);
        // The collected path is filled before it is stroked, so the outline sits on top of the
        // fill.
        if (record.getFill() != null) {
            AbstractStream b = BrushConverter.convertBrush(record.getFill());
            try {
                graphics.fillPath(b, shapeRenderer.getPath());
            } finally {
                if (b != null) {
                    b.dispose();
                }
            }
        }
        if (record.getStroke() != null) {
            StrokeStyle p = GeometryConverter.toStrokeStyle(record.getStroke());
            graphics.drawPath(p, shapeRenderer.getPath());
        }

        restoreState(record);
    }

    @Override
    public void enter(PixelUtils clip) {
        // Clip boundaries go only to the path recorder; no graphics state is changed here.
        shapeRenderer.beginClip(clip);
    }

    @Override
    public void leave(PixelUtils clip) {
        shapeRenderer.endClip(clip);
    }

    @Override
    public void visit(AssignmentList path) {
        // Path data and rectangles go into the path currently being recorded rather than straight
        // to graphics.
        shapeRenderer.drawPathData(path);
    }

    @Override
    public void visit(CompositeGlyph glyph) {
        shapeRenderer.drawRect(glyph);
    }

    @Override
    public void visit(RasterElement element) {
        // If drawing throws a RuntimeException it retries once with a duplicate of the element; a
        // second failure propagates.
        try {
            drawBitmap(element);
        } catch (RuntimeException ex) {
            drawBitmap(RasterElement.duplicate(element));
        }

    }

    /**
     * Keeps the linear part of the current transform (its first four elements), converts its
     * translation M31, M32 with convertUnits, then adds the converted (x, y) offset.
     */
    private static Matrix buildTransform(Graphics graphics, float x, float y) {
        Matrix savedMatrix = graphics.getTransform();
        final PointF part1 = convertUnits(new PointF(savedMatrix.getM31(), savedMatrix.getM32()), graphics).copy();
        float[] elements = savedMatrix.getElements();
        Matrix matrix = new Matrix(elements[0], elements[1], elements[2], elements[3], part1.getX(), part1.getY());
        final PointF part2 = convertUnits(new PointF(x, y), graphics).copy();
        matrix.translate(part2.getX(), part2.getY(), 0);
        return matrix;
    }

    /**
     * Converts a point from the graphics page unit, then multiplies it by the page scale. It
     * writes into p before returning a new point, so callers pass a fresh PointF. With unit 0 or 3
     * and page scale 2, the point (5, 7) becomes (10, 14).
     */
    private static PointF convertUnits(final PointF p, final Graphics graphics) {
        switch (graphics.getPageUnit()) {
            case 2:
                p.setX((float) UnitConverter.pixelsToPoints(p.getX(), graphics.getDpiX()));
                p.setY((float) UnitConverter.pixelsToPoints(p.getY(), graphics.getDpiY()));
                break;
            case 3:
            case 0:
                break;
            case 1:
                // Unit 1 converts pixels at 100 dpi when both device resolutions are at least 300,
                // and at the device resolution otherwise.
                if (graphics.getDpiX() >= 300.0F && graphics.getDpiY() >= 300.0F) {
                    p.setX((float) UnitConverter.pixelsToPoints(p.getX(), 100.0));
                    p.setY((float) UnitConverter.pixelsToPoints(p.getY(), 100.0));
                } else {
                    p.setX((float) UnitConverter.pixelsToPoints(p.getX(), graphics.getDpiX()));
                    p.setY((float) UnitConverter.pixelsToPoints(p.getY(), graphics.getDpiY()));
                }
                break;
            case 4:
                p.setX((float) UnitConverter.inchesToPoints(p.getX()));
                p.setY((float) UnitConverter.inchesToPoints(p.getY()));
                break;
            case 5:
                p.setX((float) UnitConverter.pixelsToPoints(p.getX(), 300.0));
                p.setY((float) UnitConverter.pixelsToPoints(p.getY(), 300.0));
                break;
            case 6:
                p.setX((float) UnitConverter.millimetersToPoints(p.getX()));
                p.setY((float) UnitConverter.millimetersToPoints(p.getY()));
                break;
            // Any other unit value throws instead of drawing at a wrong size.
            default:
                throw new ArgumentException3("Unknown graphics unit.");
        }

        return new PointF(p.getX() * graphics.getPageScale(), p.getY() * graphics.getPageScale());
    }

    /**
     * Decodes the element's pixel bytes into an image, optionally sets up a colour map, and draws
     * the image into the element's extent; the image is closed in finally.
     */
    private void drawBitmap(final RasterElement element) {
        final RasterImage img =
                RasterImage.loadAtOffset(new MemoryStream(element.getPixels()), 0L, new RenderState() {
                    {
                        setDirty(true);
                    }
                });
        try {
            CropMargins cp = element.getEffect();
            ImageEffects att = null;
            // A colour map is built only when clip settings exist, from duplicates of their source
            // and mask brushes.
            if (element.getClipSettings() != null) {
                att = new ImageEffects();
                att.applyColorMap(GeometryConverter.toBrush(element.getClipSettings().getSourceBrush()).duplicate(),
                        GeometryConverter.toBrush(element.getClipSettings().getMaskBrush()).duplicate());
            }

            final int srcUnit = 2;
            final RectangleF srcRect = RectangleF.fromRectangle(img.getBounds());
            final RectangleF bounds = GeometryConverter.toRectangleF(element.getExtent());
            // Three corners define the destination parallelogram: top-left, top-right and
            // bottom-left. Bounds (10, 20, 100, 50) give (10, 20), (110, 20) and (10, 70).
            final PointF points[] =
                    {bounds.toPoint(), new PointF(bounds.getX() + bounds.getWidth(), bounds.getY()),
                            new PointF(bounds.getX(), bounds.getY() + bounds.getHeight())};
            // Non-empty crop margins shrink the source rectangle in place; otherwise the whole
            // image bounds are the source.
            if (!CropMargins.isNullOrZero(cp)) {
                GeometryConverter
                        .toRectangleF(cp.applyToRectF(RectangleConverter.convertRectangleF(srcRect))).copyTo(srcRect);
            }
            graphics.drawImageParallelogram(img, points, srcRect.copy(), srcUnit, att);
        } finally {
            if (img != null) {
                img.close();
            }
        }
    }

    /**
     * With a mask, pushes the current transform and multiplies in the element's own transform.
     * With a stroke, pushes the current clip and adds the element's shape region. restoreState
     * pops these in reverse order.
     */
    private void saveState(final Border element) {
        if (RenderChecks.hasMask(element)) {
            // A new Matrix is built from the six elements, so the pushed value is a separate
            // object from the one getTransform returns.
            Matrix saved =
                    new Matrix(graphics.getTransform().getM11(), graphics.getTransform().getM12(), graphics
                            .getTransform().getM21(), graphics.getTransform().getM22(), graphics.getTransform().getM31(),
                                       graphics.getTransform().getM32());
            transformStack.push(saved);
            int order = 0;
            Element2 node = TypeHelper.cast(element, Element2.class);
            if (node != null) {
                // Enabled elements multiply with order 0 and disabled ones with order 1; borders
                // that are not Element2 use 0.
                order = node.isEnabled() ? 0 : 1;
            }
            Matrix mt = GeometryConverter.toMatrix(element.getTransform());
            graphics.multiplyTransform(mt, order);
        }
        if (RenderChecks.hasStroke(element)) {
            clipStack.push(graphics.getClip().copy());
            ShapePainter renderer = new ShapePainter();
            element.getShape().accept(renderer);
            // With no clip yet, the shape region becomes the clip; otherwise it is added to the
            // current clip.
            if (graphics.getClip() == null) {
                graphics.setClip(renderer.getLayout());
            } else {
                graphics.getClip().addRegion(renderer.getLayout());
            }
        }

    }

    /**
     * Pops the clip first, then the transform, the reverse of saveState. It must get the same
     * element so that the same checks decide what is popped.
     */
    private void restoreState(final Border element) {
        if (RenderChecks.hasStroke(element)) {
            graphics.setClip((Region) clipStack.pop());
        }
        if (RenderChecks.hasMask(element)) {
            graphics.setTransform((Matrix) transformStack.pop());
        }
    }
}
