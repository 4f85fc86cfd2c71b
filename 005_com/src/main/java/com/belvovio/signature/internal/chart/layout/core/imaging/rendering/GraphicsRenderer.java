/*
 * Renders an element tree onto a Graphics target. Traversal callbacks save and restore matrix,
 * canvas and text-align state around each styled element, and hand geometry to a PathRecorder.
 * When a path element ends, the recorded path is filled and stroked. Text elements are drawn as
 * strings and can also be outlined, and image elements are decoded into bitmaps and drawn into
 * their bounds. When a source surface is supplied and a path has char count 7 and pixel format
 * 2498570, the path is not drawn on the graphics but XOR-blended into that surface. render must be
 * the entry point, because it sets the graphics and font resolver that every callback uses.
 */
package com.belvovio.signature.internal.chart.layout.core.imaging.rendering;

import com.belvovio.signature.internal.chart.layout.core.collections.Generic.Copyable;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.fontrender.BrushConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ElementConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FontFactory;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FontResolver;
import com.belvovio.signature.internal.c.a.s.i.fontrender.MatrixConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.ResourceLoader;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.ElementChecks;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.curves.GraphicsPath;
import com.belvovio.signature.internal.c.a.s.i.curves.Parented;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.chart.layout.core.imaging.codec.Graphics;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.imaging.codec.FrameData;
import com.belvovio.signature.internal.c.a.s.i.interop.BufferCopy;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;

public class GraphicsRenderer extends GeometryVisitor {
    /**
     * Shared with the traversal: enterPath starts a fresh path in it, the geometry callbacks
     * append to it, and leavePath fills and strokes the result.
     */
    private final PathRecorder pathRecorder = new PathRecorder();
    /**
     * Holds matrix states pushed by saveState for stroke elements; restoreState pops them in
     * reverse order, so each saveState needs exactly one matching restoreState.
     */
    private final Copyable<Matrix> clipStack = new Copyable<Matrix>();
    /**
     * Holds the graphics region's canvas, saved before a transform element's subtree canvas is
     * drawn, so it can be put back afterwards.
     */
    private final Copyable<Canvas> collectorStack = new Copyable<Canvas>();
    /**
     * Text-align values are pushed for every saved element regardless of its checks, so this stack
     * grows and shrinks exactly with the nesting depth.
     */
    private final Copyable<Integer> stateStack = new Copyable<Integer>();
    private Graphics graphics;
    private RasterBitmap sourceSurface;
    /**
     * Created lazily by leavePath to batch matching fills; null means nothing is pending. It is
     * blended and dropped at the end of render, before any non-matching draw, and once more than
     * 90 fills are batched.
     */
    private RasterBitmap overlaySurface;
    private Graphics overlayGraphics;
    /**
     * Counts fills batched onto overlaySurface since the last blend; being static, the count is
     * shared by all renderers.
     */
    private static int pendingCount = 0;
    private static final StringFormat renderOptions = new StringFormat(StringFormat.getGenericTypographic());

    static {
        // Runs once at class load: adds flag 0x800 to the shared format that every string draw and
        // text path below uses.
        renderOptions.setFormatFlags(renderOptions.getFormatFlags() | 0x800);
    }

    /**
     * Created fresh for each render call and disposed at its end; FontFactory uses it to resolve
     * fonts.
     */
    private FontResolver tempSurface;

    /**
     * Forces composite mode 3 and alpha 1 for the whole traversal, then restores both. The restore
     * runs only on normal completion: if the traversal throws, g keeps mode 3 and alpha 1.
     */
    public final void render(GraphicsElement node, Graphics g) {
        if (node == null) {
            throw new ArgumentNullException2("node");
        }
        if (g == null) {
            throw new ArgumentNullException2("graphics");
        }
        int oldMode = g.getCompositeMode();
        g.setCompositeMode(3);
        float backupAlpha = g.getAlpha();
        g.setAlpha(1f);
        graphics = g;
        tempSurface = new FontResolver();
        try {
            node.accept(this);
            // Batched fills reach the source surface only when they are blended, so without this
            // flush the last batch would be dropped.
            if (overlaySurface != null) {
                blendMask(overlaySurface);
                overlaySurface = null;
                pendingCount = 0;
            }
        } finally {
            if (tempSurface != null) tempSurface.dispose();
        }
        g.setAlpha(backupAlpha);
        g.setCompositeMode(oldMode);
    }

    /**
     * The surface stays set on the renderer, so later render calls also use the overlay path.
     */
    public final void renderWithSurface(GraphicsElement node, Graphics g, RasterBitmap surface) {
        sourceSurface = surface;
        render(node, g);
    }

    @Override
    public void visitFill(TextElement ss) {
        // Tiny fonts are skipped before saveState, so no restoreState is needed on this early
        // return.
        if (ss.getFont().getFontSize() < 0.1f) {
            return;
        }
        saveState(ss);
        PointF p1 = new PointF(ss.getX(), ss.getWidth());
        // Skips the fill only when there is no brush, or when a kind-0 brush (cast to SolidBrush2
        // to read its color) has a color equal to Color2.Empty.
        if (ss.getBrush() != null && (ss.getBrush().getKind() != 0 || Color2.isNotEqual(((SolidBrush2) ss.getBrush()).getColor(), Color2.Empty))) {
            TransformedPaint paint = BrushConverter.convertBrush(ss.getBrush());
            try {
                FontSpec font = FontFactory.getFont(ss.getFont(), tempSurface);
                try {
                    graphics.drawString(ss.getText(), font, paint, p1.copy(), renderOptions);
                } finally {
                    if (font != null) font.dispose();
                }
            } finally {
                if (paint != null) paint.dispose();
            }
        }
        // Outlines the text by building it as a path with the same origin, font and format, then
        // stroking it with the pen from style3. The same empty-color rule decides whether it runs.
        if (ss.getStyle3() != null && ss.getStyle3().getFillBrush() != null && (ss.getStyle3().getFillBrush().getKind() != 0 || Color2.isNotEqual(((SolidBrush2) ss.getStyle3().getFillBrush()).getColor(), Color2.Empty))) {
            DrawingPath gb = new DrawingPath();
            FontSpec font = FontFactory.getFont(ss.getFont(), tempSurface);
            try {
                gb.appendText(ss.getText(), font.getFamily(), font.getStyle(), ss.getFont().getFontSize(), p1.copy(), renderOptions);
            } finally {
                if (font != null) font.dispose();
            }
            Pen pen = ElementConverter.convertElement(ss.getStyle3());
            try {
                graphics.drawPath(pen, gb);
            } finally {
                if (pen != null) pen.dispose();
            }
        }
        restoreState(ss);
    }

    @Override
    public void enterSegment(StyledElement seg) {
        saveState(seg);
    }

    @Override
    public void leaveSegment(StyledElement seg) {
        restoreState(seg);
    }

    @Override
    public void enterPath(TextLine seg) {
        saveState(seg);
        this.pathRecorder.enterPath(seg);
    }

    @Override
    public void leavePath(TextLine seg) {
        this.pathRecorder.leavePath(seg);
        if (seg.getBrush() != null) {
            TransformedPaint paint = BrushConverter.convertBrush(seg.getBrush());
            try {
                // Batched fills all go onto one overlay. When the 91st is added, the overlay is
                // blended and cleared, and the next matching fill creates a new one.
                if (seg.getCharCount() == 7 && sourceSurface != null && sourceSurface.getPixelFormat() == 2498570) {
                    pendingCount++;
                    if (overlaySurface == null) {
                        overlaySurface = new RasterBitmap(sourceSurface.getWidth(), sourceSurface.getHeight(), 2498570);
                        overlayGraphics = Graphics.create(overlaySurface);
                        // The overlay copies the composite mode and matrix state only when it is
                        // created, so all fills in one batch use that transform.
                        overlayGraphics.setCompositeMode(graphics.getCompositeMode());
                        overlayGraphics.setMatrixState(graphics.getMatrixState().copy());
                    }
                    overlayGraphics.fillPath(paint, this.pathRecorder.getPathBuilder());
                    if (pendingCount > 90) {
                        blendMask(overlaySurface);
                        overlaySurface = null;
                        pendingCount = 0;
                    }
                } else {
                    // Pending overlay fills are blended first, so they land on the source surface
                    // before this fill is drawn.
                    if (overlaySurface != null) {
                        blendMask(overlaySurface);
                        overlaySurface = null;
                        pendingCount = 0;
                    }
                    graphics.fillPath(paint, this.pathRecorder.getPathBuilder());
                }
            } finally {
                if (paint != null) paint.dispose();
            }
        }
        if (seg.getFontStyle() != null) {
            Pen pen = ElementConverter.convertElement(seg.getFontStyle());
            try {
                // Matching strokes are not batched: each is drawn on its own temporary bitmap,
                // blended at once and disposed. Any pending overlay is not flushed first.
                if (seg.getCharCount() == 7 && sourceSurface != null && sourceSurface.getPixelFormat() == 2498570) {
                    RasterBitmap bitmap = new RasterBitmap(sourceSurface.getWidth(), sourceSurface.getHeight(), sourceSurface.getPixelFormat());
                    try {
                        Graphics tmpGraphics = Graphics.create(bitmap);
                        tmpGraphics.setCompositeMode(graphics.getCompositeMode());
                        tmpGraphics.setMatrixState(graphics.getMatrixState().copy());
                        tmpGraphics.drawPath(pen, this.pathRecorder.getPathBuilder());
                        blendMask(bitmap);
                    } finally {
                        if (bitmap != null) bitmap.dispose();
                    }
                } else {
                    if (overlaySurface != null) {
                        blendMask(overlaySurface);
                        overlaySurface = null;
                        pendingCount = 0;
                    }
                    graphics.drawPath(pen, this.pathRecorder.getPathBuilder());
                }
            } finally {
                if (pen != null) pen.dispose();
            }
        }
        restoreState(seg);
    }

    // Where the surface pixel's fourth byte is non-zero, its first three bytes are XORed into the source surface.
    private void blendMask(RasterBitmap surface) {
        // Copies depth × height bytes from each locked buffer into an array, XORs in place, and
        // writes the source array back. Example: mask pixel (0x10,0x20,0x30,0xFF) on source
        // (0xFF,0x00,0x0F,a) gives (0xEF,0x20,0x3F,a), and the source's fourth byte is never
        // changed.
        BitmapData surfaceData = surface.lockRegion(new IntRectangle(0, 0, surface.getWidth(), surface.getHeight()), 1, 2498570);
        byte[] data;
        int size = surfaceData.getDepth() * surface.getHeight();
        byte[] mask = new byte[size];
        BufferCopy.copyBytesFromBuffer(surfaceData.getLockedData(), mask, 0, size);
        surface.unlockRegion(surfaceData);
        surfaceData = sourceSurface.lockRegion(new IntRectangle(0, 0, sourceSurface.getWidth(), sourceSurface.getHeight()), 3, 2498570);
        size = surfaceData.getDepth() * sourceSurface.getHeight();
        data = new byte[size];
        BufferCopy.copyBytesFromBuffer(surfaceData.getLockedData(), data, 0, size);
        // The loop is bounded by the source array but also indexes the mask. Both callers create
        // the mask bitmap with the source's width, height and format, so the two arrays pair byte
        // for byte.
        for (int i = 0; i < data.length; i = i + 4) {
            if ((mask[i + 3] & 0xff) != 0) {
                data[i] = (byte) ((data[i] & 0xff) ^ (mask[i] & 0xff));
                data[i + 1] = (byte) ((data[i + 1] & 0xff) ^ (mask[i + 1] & 0xff));
                data[i + 2] = (byte) ((data[i + 2] & 0xff) ^ (mask[i + 2] & 0xff));
            }
        }
        BufferCopy.copyBytesToBuffer(data, 0, surfaceData.getLockedData(), size);
        sourceSurface.unlockRegion(surfaceData);
    }

    @Override
    public void visitText(PathShape shape) {
        this.pathRecorder.visitText(shape);
    }

    @Override
    public void enterText(PathShape shape) {
        this.pathRecorder.enterText(shape);
    }

    @Override
    public void visitGroup(PolylineElement shape) {
        this.pathRecorder.visitGroup(shape);
    }

    @Override
    public void visitBezierShape(BezierShape shape) {
        this.pathRecorder.visitBezierShape(shape);
    }

    /**
     * A RuntimeException from the first draw triggers one retry on GraphicsPath.copy(img); a
     * second failure propagates.
     */
    @Override
    public void visitImage(GraphicsPath img) {
        try {
            drawGlyphRun(img);
        } catch (RuntimeException ex) {
            drawGlyphRun(GraphicsPath.copy(img));
        }
    }

    private void drawGlyphRun(GraphicsPath img) {
        // The bitmap is decoded from the element's path data bytes; line cap 1 fills its
        // background before drawing.
        RasterBitmap bitmap = new RasterBitmap(new MemoryStream(img.getPathData()));
        try {
            if (img.getLineCap() == 1) {
                bitmap.fillBackground();
            }
            AffineMatrix matrix = img.getBrush();
            FrameData clip = null;
            if (img.getClip() != null) {
                // The clip range is built from the element's min and max handles; when a clip
                // exists, the polygon draw is always used.
                clip = new FrameData();
                clip.setClipRange(img.getClip().getClipMin().toNative().getHandle(), img.getClip().getClipMax().toNative().getHandle());
            }
            // Used as an in/out argument: it starts as 2, and whatever getBounds leaves in it is
            // passed as the draw's alpha argument.
            int[] alpha = new int[]{2};
            FloatRectangle bounds = bitmap.getBounds(alpha).copy();
            int alphaValue = alpha[0];
            FloatRectangle rect = img.getBounds().copy();
            // The three points are the destination rectangle's top-left, top-right and bottom-left
            // corners.
            PointF[] control = new PointF[]{rect.getLocation(), new PointF(rect.getX() + rect.getWidth(), rect.getY()), new PointF(rect.getX(), rect.getY() + rect.getHeight())};
            // A non-empty matrix narrows the source bounds to their intersection with their own
            // transformed rectangle.
            if (!(AffineMatrix.isEmpty(matrix))) {
                bounds.intersectWith(matrix.transformPoint(bounds.copy()));
            }
            // The polygon draw is used when there is a clip or the platform type is not 1;
            // otherwise a plain rectangle-to-rectangle draw is used.
            if (clip != null || ResourceLoader.getPlatformType() != 1) {
                graphics.drawBitmapPolygon(bitmap, control, bounds.copy(), alphaValue, clip);
            } else {
                graphics.drawBitmap(bitmap, rect.copy(), bounds.copy(), alphaValue);
            }
        } finally {
            if (bitmap != null) bitmap.dispose();
        }
    }

    /**
     * The order is stroke, then transform, then text-align, and restoreState undoes them in
     * reverse. A stroke element pushes the current matrix state and then applies its style matrix
     * with mode 0.
     */
    private void saveState(Parented seg) {
        if (ElementChecks.hasStroke(seg)) {
            clipStack.push(graphics.getMatrixState().copy());
            Matrix matrix = MatrixConverter.toDescriptor(seg.getStyle());
            try {
                graphics.applyMatrix(matrix, 0);
            } finally {
                if (matrix != null) matrix.dispose();
            }
        }
        if (ElementChecks.hasTransform(seg)) {
            collectorStack.push(graphics.getRegion().getCanvas());
            SubtreeCollector tb = new SubtreeCollector();
            // The child subtree is walked separately by the collector before the main traversal
            // descends into it. If the subtree has no paths, getCollector returns null and null is
            // passed to drawCanvas.
            seg.getChild().accept(tb);
            graphics.drawCanvas(tb.getCollector(), 1);
        }
        stateStack.push(graphics.getTextAlign());
    }

    /**
     * Must receive the same element as the matching saveState, so that the checks, and therefore
     * the pops, match the earlier pushes.
     */
    private void restoreState(Parented seg) {
        if (ElementChecks.hasTransform(seg)) {
            graphics.restoreCanvas(collectorStack.pop());
        }
        if (ElementChecks.hasStroke(seg)) {
            graphics.setMatrixState(clipStack.pop());
        }
        graphics.setTextAlign(stateStack.pop());
    }
}
