package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.impl.drawing.Font;
import com.belvovio.signature.internal.barcode.impl.drawing.Point2;
import com.belvovio.signature.internal.barcode.impl.drawing.PointF;
import com.belvovio.signature.internal.barcode.impl.drawing.Quad;
import com.belvovio.signature.internal.barcode.impl.drawing.Rect;
import com.belvovio.signature.internal.barcode.impl.drawing.Region;

/**
 * Internal renderer.
 */
public interface Renderer {
    /**
     *  Gets the size, in points of the font.
     *  The Size of the font.
     */
    float getFontSize();
    /**  Gets the image quality.*/
    int getImageQuality();

    /**
     * Pens and paths are Releasable, and the caller must release them. BarcodeRendererBase casts
     * them back to its own types in every drawing call, so pass only pens and paths created by the
     * same renderer.
     */
    Pen createPen(Region rect);
    /**
     * The line width given here becomes the path's width and can be read or reset through
     * PathElement.
     */
    PathElement createPath(Region rect, float lineWidth);

    /**
     * Set position.
     * @param x The x position.
     * @param y The y-position.
     */
    void setPosition(float x, float y);

    /**
     * Set line width.
     * @param lineWidth line width.
     */
    void setLineWidth(float lineWidth);

    /**
     * Set clipping region.
     * @param rect The clipping area.
     */
    void setClipRegion(Region rect);

    /**
     * Draws the polyline.
     * @param pen pen
     * @param points The points.
     */
    void drawPolyline(Pen pen, Point2[] points);

    /**
     * Draws the quadrilateral.
     * @param pen pen
     * @param quadrangle The quadrilateral.
     */
    void drawQuad(Pen pen, Quad quadrangle);

    /**
     * Draws the rectangle.
     * @param pen pen
     * @param rectangle The rectangle.
     */
    void drawRect(Pen pen, Rect rectangle);

    /**
     * Draws the shape.
     * @param pen pen
     * @param rectangle The rectangle.
     */
    void drawShape(PathElement pen, Quad rectangle);

    /**
     * Fills the shape rect.
     * @param pen pen
     * @param rectangle The rectangle.
     */
    void fillShapeRect(PathElement pen, Rect rectangle);

    /**
     * Fills the quadrilateral.
     * @param pen pen
     * @param rectangle The rectangle.
     */
    void fillQuad(Pen pen, Quad rectangle);

    /**
     * Draws the shape line.
     * @param pen pen
     * @param point1 The first point.
     * @param point2 The second point.
     */
    void drawShapeLine(PathElement pen, PointF point1, PointF point2);

    /**
     * Draws the shape line.
     * @param pen pen
     * @param point1 The first point.
     * @param point2 The second point.
     */
    void drawShapeLine(PathElement pen, Point2 point1, Point2 point2);

    /**
     * Draws the text.
     * @param text The text.
     * @param font The font.
     * @param pen pen
     * @param offset The char offset x-y-position.
     */
    void drawText(String text, Font font, Pen pen, PointF offset);

    /**
     * Draws the text.
     * @param text The text.
     * @param font The font.
     * @param pen pen
     * @param x The offset x-position.
     * @param y The offset y-position.
     */
    void drawText(String text, Font font, Pen pen, float x, float y);

    /**
     * Draws the text.
     * @param text The text.
     * @param font The font.
     * @param pen pen
     * @param location The location x-y-range.
     */
    void drawText(String text, Font font, Pen pen, Quad location);
}
