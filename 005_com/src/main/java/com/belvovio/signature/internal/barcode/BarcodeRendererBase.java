package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.Releasable;
import com.belvovio.signature.internal.barcode.impl.drawing.Font;
import com.belvovio.signature.internal.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.barcode.impl.drawing.PointF;
import com.belvovio.signature.internal.barcode.impl.drawing.Quad;
import com.belvovio.signature.internal.barcode.impl.drawing.Rect;
import com.belvovio.signature.internal.barcode.impl.drawing.Region;
import com.belvovio.signature.internal.barcode.impl.drawing.RenderHints;
import com.belvovio.signature.internal.barcode.impl.drawing.RenderTarget;
import com.belvovio.signature.internal.barcode.impl.lang.IntBits;

/**
 * Represents abstract class for easy access to low-level graphics and imaging capabilities.
 */
abstract class BarcodeRendererBase implements Renderer, Releasable {
    /**
     * These values are copied from the builder once, at construction. Later changes to the builder
     * do not reach this renderer.
     */
    private final float dpiX;
    private final float dpiY;
    private final Region startBounds = new Region();
    private final Region endBounds = new Region();
    private final int imageQuality;
    private final int textRenderingHint;
    /**
     * The handle is created lazily by getHandle() and cleared by release(). A drawing call after
     * release() creates a new one.
     */
    private RenderTarget handle;

    /**
     * Creates the handle.
     *
     * @return handle
     */
    protected abstract RenderTarget createHandle();

    /**
     * Initializes a new instance of the {@link BarcodeRendererBase} class.
     *
     * @param barCodeBuilder The code builder.
     */
    protected BarcodeRendererBase(BarCodeBuilder barCodeBuilder) {
        dpiX = barCodeBuilder.getResolution().getDpiX();
        dpiY = barCodeBuilder.getResolution().getDpiY();
        barCodeBuilder.getStartBounds().copyTo(startBounds);
        barCodeBuilder.getEndBounds().copyTo(endBounds);
        imageQuality = barCodeBuilder.getImageQuality();
        textRenderingHint = barCodeBuilder.getTextRenderingHint();
    }

    /**
     * Set position.
     *
     * @param x The x.
     * @param y The y-position.
     */
    @Override
    public void setPosition(float x, float y) {
        this.getHandle().setPosition(x, y);
    }

    @Override
    public void setLineWidth(float lineWidth) {
        // Setting a line width also switches the handle to mode 2, the same mode getHandle() picks
        // for image quality 1.
        this.getHandle().setMode(2);
        this.getHandle().setLineWidth(lineWidth);
    }

    @Override
    /**
     *  Gets the size, in points of the font.
     *  The Size of the font.
     */
    public float getFontSize() {
        // Reading the font size creates the handle if it does not exist yet.
        return this.getHandle().getFont().getSize();
    }

    /**
     * @return the imageQuality
     */
    @Override
    public int getImageQuality() {
        return this.imageQuality;
    }

    /**
     * Performs busines logic-specific tasks associated with freeing resources.
     */
    @Override
    public void release() {
        // Because of the null check, release() can be called more than once without error.
        if (handle != null) {
            handle.release();
            handle = null;
        }
    }

    /**
     * Set clipping region.
     *
     * @param rect The clipping area.
     */
    @Override
    public void setClipRegion(Region rect) {
        this.getHandle().setClipRegion(rect.getNativeHandle());
    }

    @Override
    public Pen createPen(Region rect) {
        // The returned pen owns a native resource, and the caller must release it.
        return new DrawingState(rect.getNativeHandle());
    }

    @Override
    public PathElement createPath(Region rect, float lineWidth) {
        // The returned path owns a native resource, and the caller must release it.
        return new PathHandle(rect.getNativeHandle(), lineWidth);
    }

    /**
     * Draws the polyline.
     *
     * @param pen               pen
     * @param points The points.
     */

    public void drawPolyline(DrawingState pen, Point2[] points) {
        this.getHandle().drawPolyline(pen.getPenHandle(), points);
    }

    /**
     * Draws the quadrilateral.
     *
     * @param pen        pen
     * @param quadrangle The quadrilateral.
     */

    public void drawQuad(DrawingState pen, Quad quadrangle) {
        this.getHandle().drawQuad(pen.getPenHandle(), quadrangle.toNative());
    }

    /**
     * Draws the rectangle.
     *
     * @param pen       pen
     * @param rectangle The rectangle.
     */

    public void drawRect(DrawingState pen, Rect rectangle) {
        this.getHandle().drawRect(pen.getPenHandle(), rectangle.toNative());
    }

    /**
     * Draws the shape.
     *
     * @param pen       pen
     * @param rectangle The rectangle.
     */

    public void drawShape(PathHandle pen, Quad rectangle) {
        this.getHandle().fillShapeBounds(pen.getShape(), rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Fills the shape rect.
     *
     * @param pen       pen
     * @param rectangle The rectangle.
     */

    public void fillShapeRect(PathHandle pen, Rect rectangle) {
        this.getHandle().fillShapeRect(pen.getShape(), rectangle.toNative());
    }

    /**
     * Fills the quadrilateral.
     *
     * @param pen       pen
     * @param rectangle The rectangle.
     */

    public void fillQuad(DrawingState pen, Quad rectangle) {
        this.getHandle().fillQuad(pen.getPenHandle(), rectangle.toNative());
    }

    /**
     * Draws the line.
     *
     * @param ln        ln
     * @param point1 The first point.
     * @param point2 The second point.
     */

    public void drawShapeLine(PathHandle ln, PointF point1, PointF point2) {
        this.getHandle().drawShapeLine(ln.getShape(), point1.toNative(), point2.toNative());
    }

    /**
     * Draws the shape line.
     *
     * @param ln           ln
     * @param point1 The first point.
     * @param point2 The second point.
     */

    public void drawShapeLine(PathHandle ln, Point2 point1, Point2 point2) {
        this.getHandle().drawShapeLine(ln.getShape(), point1.toNative(), point2.toNative());
    }

    /**
     * Draws the text.
     *
     * @param text    The text.
     * @param font    The font.
     * @param pen     pen
     * @param offsetX The offset x-position.
     * @param offsetY The offset y-position.
     */

    public void drawText(String text, Font font, DrawingState pen, float offsetX, float offsetY) {
        this.drawText(text, font, pen, new PointF(offsetX, offsetY));
    }

    /**
     * Draws the text.
     *
     * @param text       The text.
     * @param font       The font.
     * @param pen        pen
     * @param charOffset The char offset x-y-position.
     */

    public void drawText(String text, Font font, DrawingState pen, PointF charOffset) {
        // if current DPI not equals to graphics DPI
        Font drawFont = this.adjustFont(font);
        // The font is rescaled only when the DPI differs.
        this.getHandle().drawText(text, drawFont, pen.getPenHandle(), charOffset.getX(), charOffset.getY());
        // Only the temporary scaled font is released here. The caller's font stays owned by the
        // caller.
        if (font != drawFont) {
            drawFont.release();
        }
    }

    /**
     * Draws the text.
     *
     * @param text     The text.
     * @param font     The font.
     * @param pen      pen
     * @param location The location x-y-range.
     */

    public void drawText(String text, Font font, DrawingState pen, Quad location) {
        this.drawText(text, font, pen, location.toNative(), new RenderSettings());
    }

    /**
     * Draws the text.
     *
     * @param text     The text.
     * @param font     The font.
     * @param pen      pen
     * @param location The location x-y-range.
     * @param settings The render settings.
     */

    public void drawText(String text, Font font, DrawingState pen, Quad location, RenderSettings settings) {
        RenderHints renderHints = settings.getRenderHints();
        Font drawFont = this.adjustFont(font);
        this.getHandle().drawText(text, drawFont, pen.getPenHandle(), location.toNative(), renderHints);
        // As in the other overload, only the temporary scaled font is released.
        if (font != drawFont) {
            drawFont.release();
        }
    }

    /**
     * The interface overloads cast the pen back to the type made by createPen or createPath. Pens
     * from another Renderer implementation are not expected here.
     */
    @Override
    public void drawPolyline(Pen pen, Point2[] points) {
        // The cast selects the DrawingState overload. Passing the Pen uncast would call this same
        // method again.
        this.drawPolyline(IntBits.castTo(pen, DrawingState.class), points);
    }

    @Override
    public void drawQuad(Pen pen, Quad quadrangle) {
        this.drawQuad(IntBits.castTo(pen, DrawingState.class), quadrangle.toNative());
    }

    @Override
    public void drawRect(Pen pen, Rect rectangle) {
        this.drawRect(IntBits.castTo(pen, DrawingState.class), rectangle.toNative());
    }

    @Override
    public void drawShape(PathElement pen, Quad rectangle) {
        this.drawShape(IntBits.castTo(pen, PathHandle.class), rectangle.toNative());
    }

    @Override
    public void fillShapeRect(PathElement pen, Rect rectangle) {
        this.fillShapeRect(IntBits.castTo(pen, PathHandle.class), rectangle.toNative());
    }

    @Override
    public void fillQuad(Pen pen, Quad rectangle) {
        this.fillQuad(IntBits.castTo(pen, DrawingState.class), rectangle.toNative());
    }

    @Override
    public void drawShapeLine(PathElement ln, PointF point1, PointF point2) {
        this.drawShapeLine(IntBits.castTo(ln, PathHandle.class), point1.toNative(), point2.toNative());
    }

    @Override
    public void drawShapeLine(PathElement ln, Point2 point1, Point2 point2) {
        this.drawShapeLine(IntBits.castTo(ln, PathHandle.class), point1.toNative(), point2.toNative());
    }

    @Override
    public void drawText(String text, Font font, Pen pen, float offsetX, float offsetY) {
        this.drawText(text, font, IntBits.castTo(pen, DrawingState.class), offsetX, offsetY);
    }

    @Override
    public void drawText(String text, Font font, Pen pen, PointF charOffset) {
        this.drawText(text, font, IntBits.castTo(pen, DrawingState.class), charOffset.toNative());
    }

    @Override
    public void drawText(String text, Font font, Pen pen, Quad location) {
        this.drawText(text, font, IntBits.castTo(pen, DrawingState.class), location.toNative());
    }

    private RenderTarget getHandle() {
        // Mode 2 is used for image quality 1 and mode 3 otherwise. The text hint is applied only
        // when the handle is created.
        if (handle == null) {
            handle = createHandle();
            handle.setMode(imageQuality == 1 ? 2 : 3);
            handle.setTextRenderingHint(textRenderingHint);
        }
        return handle;
    }

    /**
     * Adjusts font if necessary (if current DPI not equals to graphics DPI)
     *
     * @param font                      The font.
     * @return New font instance.
     */
    private Font adjustFont(Font font) {
        Font result = font;
        // Either axis differing triggers the rescale, but only the X ratio is used for the size.
        if (this.getHandle().getDpiX() != this.dpiX || this.getHandle().getDpiY() != this.dpiY) {
            // The font size is scaled from builder DPI to target DPI. For example, 12 at a builder
            // DPI of 300 on a 96 DPI target becomes 37.5. Family and style are kept.
            result = new Font(font.getFamilyName(), font.getSize() * (dpiX / this.getHandle().getDpiX()), font.getStyle());
        }
        return result;
    }
}
