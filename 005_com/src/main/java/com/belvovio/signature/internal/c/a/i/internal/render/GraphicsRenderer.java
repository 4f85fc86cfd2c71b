/*
 * Renders a tree of drawing nodes onto a graphics surface by acting as the visitor that the node's
 * accept call drives. Text runs are filled and outlined directly. Geometry from clip, path-data
 * and Bezier callbacks is gathered in a PathBuilder between beginPath and endPath, then filled and
 * stroked as one path. Groups, paths and text runs push clip and paint state onto two stacks
 * before drawing and pop them afterwards, so each begin must be matched by its end on the same
 * node. Raster canvases are decoded from their pixel bytes and drawn into a parallelogram.
 */
package com.belvovio.signature.internal.c.a.i.internal.render;

import com.belvovio.signature.internal.common.imaging.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.common.imaging.drawing.internal.builders.PathBuilder;
import com.belvovio.signature.internal.common.imaging.drawing.internal.builders.PathCollector;
import com.belvovio.signature.internal.common.imaging.drawing.internal.containers.Copyable;
import com.belvovio.signature.internal.imagesize.CropMargins;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.common.imaging.drawing.internal.factories.BrushFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.factories.FontContext;
import com.belvovio.signature.internal.common.imaging.drawing.internal.factories.FontFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.factories.PathFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.factories.PenFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.formats.FillFormat;
import com.belvovio.signature.internal.common.imaging.drawing.internal.geometry.PathPointFilter;
import com.belvovio.signature.internal.common.imaging.drawing.internal.geometry.TextPath;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.Base;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.BezierPoint;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.Brush;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.ImageRect;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.ImageSizeFactory;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.ImageSource;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.PaintState;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.Pen;
import com.belvovio.signature.internal.common.imaging.drawing.internal.graphics.RenderOptions;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.Border;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.CompositeGlyph;
import com.belvovio.signature.internal.drawing2.Element2;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.PathData;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.PointCollection;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.RenderChecks;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.common.imaging.drawing.internal.nodes.TextRun;
import com.belvovio.signature.internal.common.imaging.drawing.internal.refs.ValueHolder;
import com.belvovio.signature.internal.common.imaging.drawing.internal.styles.BorderSource2;
import com.belvovio.signature.internal.common.imaging.drawing.internal.styles.FontUtils;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.awt.RenderingHints;

/**
 * Class for rendering to the image
 */
class GraphicsRenderer extends PointCollection {
    /**
     * Target surface for the current render call; every visitor callback draws through it, so it
     * must be set before accept runs.
     */
    private ImageSizeFactory graphics;
    /**
     * Accumulates the geometry of the path being visited; endPath reads the finished path from it
     * for filling and stroking.
     */
    private final PathBuilder strokeState = new PathBuilder();
    /**
     * Clip regions saved by applyState when a node has a mask, popped by restoreState in last-in,
     * first-out order so nested nodes unwind correctly.
     */
    private final Copyable clipStack = new Copyable();
    private final Copyable fillStack = new Copyable();
    /**
     * Shared by all instances and passed unchanged to every text draw and text-path build.
     */
    private static final RenderOptions hints = new RenderOptions();
    /**
     * Font context handed to FontFactory; a fresh one is created at the start of each render call.
     */
    private FontContext clipper;

    /**
     * Render element to image
     */
    public void render(Element2 node, ImageSizeFactory graphics) {
        // Both arguments are checked before any surface state is touched, so a null argument
        // leaves the surface unchanged.
        if (node == null) {
            throw new ArgumentNullException2("node");
        }

        if (graphics == null) {
            throw new ArgumentNullException2("graphics");
        }

        // Save state
        final int savedMode = graphics.getMode();
        // The previous mode and line width are captured first so they can be put back after the
        // tree is drawn.
        graphics.setMode(3);

        final float savedWidth = graphics.getLineWidth();
        graphics.setLineWidth(1);

        // Stored in a field because the visitor callbacks take only the node and reach the surface
        // through this field.
        this.graphics = graphics;
        this.graphics.setSmoothingMode(4);
        this.clipper = new FontContext();

        // The node is disposed even if traversal throws, so it cannot be rendered a second time
        // after this call.
        try {
            node.accept(this);
        } finally {
            ((Disposable) node).dispose();
        }

        // Restore state
        graphics.setLineWidth(savedWidth);
        graphics.setMode(savedMode);
    }

    @Override
    public void drawText(TextRun glyphRun) {
        // Runs whose font size is below 0.1 are skipped entirely, before any clip or paint state
        // is pushed, so no matching restore is needed.
        if (glyphRun.getFont().getSize() < 0.1f) {
            return;
        }

        applyState(glyphRun);
        BezierPoint position = new BezierPoint(glyphRun.getX(), glyphRun.getY());
        // Filling requires bit 1 of the flags and a fill. A fill of kind 0 counts only when its
        // mask has FLAG_MASK set; the cast to BorderSource2 is reached only in that kind-0 case.
        if ((glyphRun.getFlags() & 1) == 1 &&
                glyphRun.getFill() != null &&
                (glyphRun.getFill().getKind() != 0 ||
                        FontUtils.isFlagSet(
                                ((BorderSource2) glyphRun.getFill()).getMask(),
                                FontUtils.FLAG_MASK))) {
            Brush brush = BrushFactory.create(glyphRun.getFill());
            try {
                // Font and brush are disposed in nested finally blocks in reverse order of
                // creation, so both are released even if the draw throws.
                Base font = FontFactory.create(glyphRun.getFont(), this.clipper);
                try {
                    graphics.getGraphics2D().setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS,
                            RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                    this.graphics.drawText(glyphRun.getText(), font, brush, position.getRectangle(), hints);
                } finally {
                    font.dispose();
                }
            } finally {
                if (brush != null) {
                    brush.dispose();
                }
            }
        }

        // Outlining uses the same test as filling, but on bit 2 of the flags and on the stroke's
        // paint. A run can therefore be filled, outlined, both or neither.
        if ((glyphRun.getFlags() & 2) == 2 &&
                glyphRun.getStroke() != null &&
                glyphRun.getStroke().getPaint() != null &&
                (glyphRun.getStroke().getPaint().getKind() != 0 ||
                        FontUtils.isFlagSet(
                                ((BorderSource2) glyphRun.getStroke().getPaint()).getMask(),
                                FontUtils.FLAG_MASK))) {
            // The outline is built as a path from the glyph shapes, using the created font's
            // family and size plus the run's own font size. The font is disposed right after the
            // path is prepared, since drawing the path no longer needs it.
            TextPath textPath = new TextPath();
            Base font = FontFactory.create(glyphRun.getFont(), this.clipper);
            try {
                textPath.prepare(glyphRun.getText(), font.getFontFamily(), font.getSize(),
                        glyphRun.getFont().getSize(), position.getRectangle(), hints);
            } finally {
                font.dispose();
            }
            Pen pen = PenFactory.create(glyphRun.getStroke());

            try {
                graphics.draw(pen, textPath);
            } finally {
                if (pen != null) {
                    pen.dispose();
                }
            }
        }

        // Pops exactly what applyState pushed for this run, keeping both stacks balanced for
        // enclosing nodes.
        restoreState(glyphRun);
    }

    @Override
    public void beginGroup(SvgNode group) {
        applyState(group);
    }

    @Override
    public void endGroup(SvgNode group) {
        restoreState(group);
    }

    @Override
    public void beginPath(EmfRecord record) {
        // Clip and paint state are applied before geometry collection starts, so they are in force
        // when endPath fills and strokes.
        applyState(record);
        this.strokeState.beginPath(record);
    }

    @Override
    public void endPath(EmfRecord path) {
        // The builder finishes the path first, so getPath returns the completed geometry for both
        // the fill and the stroke below.
        this.strokeState.endPath(path);
        // Fill is drawn before stroke so the outline paints over the fill edge; either step is
        // skipped when its brush or pen is null.
        if (path.getFillBrush() != null) {
            Brush brush = BrushFactory.create(path.getFillBrush());
            try {
                graphics.fill(brush, this.strokeState.getPath());
            } finally {
                if (brush != null) {
                    brush.dispose();
                }
            }

        }
        if (path.getStrokePen() != null) {
            Pen pen = PenFactory.create(path.getStrokePen());
            try {
                graphics.draw(pen, this.strokeState.getPath());
            } finally {
                if (pen != null) {
                    pen.dispose();
                }
            }
        }

        // Restores the state applied in beginPath only after both fill and stroke are drawn.
        restoreState(path);
    }

    @Override
    public void beginClip(PixelUtils path) {
        // Clip, path-data and Bezier callbacks only add geometry to the builder; nothing is drawn
        // until endPath.
        this.strokeState.beginClip(path);
    }

    @Override
    public void endClip(PixelUtils path) {
        this.strokeState.endClip(path);
    }

    @Override
    public void drawPathData(PathData pathDataNode) {
        this.strokeState.drawPathData(pathDataNode);
    }

    @Override
    public void drawBezier(CompositeGlyph glyphRun) {
        this.strokeState.drawBezier(glyphRun);
    }

    @Override
    public void drawCanvas(RasterElement canvas) {
        // On failure, retry with a duplicate of the canvas
        try {
            // If drawing throws a RuntimeException, it is retried once with a duplicate of the
            // canvas. A second failure propagates to the caller.
            drawCanvasSafe(canvas);
        } catch (RuntimeException e) {
            drawCanvasSafe(RasterElement.duplicate(canvas));
        }
    }

    private void drawCanvasSafe(RasterElement canvas) {
        // Pixel bytes are decoded as an image stream; the image source is disposed in the finally
        // block whether drawing succeeds or not.
        ImageSource imageSource = ImageSource.fromStream(new MemoryStream(canvas.getPixels()));
        try {
            CropMargins margins = canvas.getEffect();
            FillFormat gradient = null;
            // A gradient fill format is built only when clip settings exist, from their start and
            // end colours; otherwise null is passed to drawImage.
            if (canvas.getClipSettings() != null) {
                gradient = new FillFormat();
                gradient.setGradient(canvas.getClipSettings().getStart().getColor().getValue(),
                        canvas.getClipSettings().getEnd().getColor().getValue());
            }

            // readFrame fills this holder, and its value is later cast to Integer and passed to
            // drawImage.
            ValueHolder imageBounds = new ValueHolder<>(2);
            ImageRect rect = imageSource.readFrame(imageBounds);
            ImageRect bounds = canvas.getExtent();
            // Three corners (top-left, top-right, bottom-left) define the destination. For
            // example, an extent at x 10, y 20 with width 100 and height 50 gives (10,20),
            // (110,20) and (10,70).
            BezierPoint[] parrelogram = {bounds.getOrigin(),
                    new BezierPoint(bounds.getX() + bounds.getWidth(), bounds.getY()),
                    new BezierPoint(bounds.getX(), bounds.getY() + bounds.getHeight())};
            // Margins adjust the source rectangle only when they are neither null nor zero;
            // otherwise the whole frame is drawn.
            if (!CropMargins.isNullOrZero(margins)) {
                margins.applyToRectF(rect.getBounds()).applyBounds(rect);
            }

            this.graphics.drawImage(imageSource, parrelogram, rect.getBounds(), (Integer) imageBounds.value,
                    gradient);
        } finally {
            if (imageSource != null) {
                imageSource.dispose();
            }
        }
    }

    /**
     * Pushes onto a stack only what it changes: a mask saves the current clip region, then
     * intersects a clip built from the node's transform. A stroke check saves the current paint,
     * then applies a path collected from the node's path source.
     */
    private void applyState(Border node) {
        // The clip path is disposed right after it is applied, since the surface no longer needs
        // it.
        if (RenderChecks.hasMask(node)) {
            this.clipStack.push(this.graphics.getClipState().getRegion());
            PathPointFilter clip = PathFactory.create(node.getTransform());
            try {
                graphics.applyClip(clip, 0);
            } finally {
                clip.dispose();
            }

        }

        if (RenderChecks.hasStroke(node)) {
            this.fillStack.push(this.graphics.getPaintState().getPaint());
            PathCollector source = new PathCollector();
            node.getPathSource().accept(source);
            this.graphics.applyPath(source.getResult(), 1);
        }
    }

    /**
     * Pops in the reverse order of applyState (paint first, then clip), using the same checks so
     * that each pop matches the push made for this node.
     */
    private void restoreState(Border node) {
        if (RenderChecks.hasStroke(node)) {
            this.graphics.restorePaint((PaintState) this.fillStack.pop());
        }

        if (RenderChecks.hasMask(node)) {
            this.graphics.restoreClip((PathPointFilter) this.clipStack.pop());
        }
    }
}
