package com.belvovio.signature.internal.metafile.records2;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;

/**
 * Metafile visitor.
 */
public abstract class MetafileVisitor {
    /**
     * Called when metafile repaint started.
     */
    public void onBegin() {
        // do nothing.
    }

    /**
     * Called when metafile repaint finished.
     */
    public void onEnd() {
        // do nothing.
    }

    /**
     * Sets the bounds of metafile.
     *
     * @param bounds Bounds.
     */
    public void setBounds(FloatRectangle bounds) {
        // do nothing.
    }

    /**
     * Sets the frame.
     *
     * @param frame The frame.
     */
    public void setFrame(FloatRectangle frame) {
        // do nothing.
    }

    /**
     * Saves the current paint attributes.
     */
    public void saveState() {
        // do nothing.
    }

    /**
     * Restores the state of a painter.
     */
    public void restoreState() {
        // do nothing.
    }

    /**
     * Selects GDI object into painter state.
     *
     * @param index Object index.
     */
    public void selectIndex(int index) {
        // do nothing.
    }

    /**
     * Draw arc.
     *
     * @param bounds Bounds.
     * @param start  The start point.
     * @param end    The end point.
     */
    public abstract void drawArc(FloatRectangle bounds, PointF start, PointF end);

    /**
     * Draw chord.
     *
     * @param bounds Bounds.
     * @param start  The start point.
     * @param end    The end point.
     */
    public abstract void drawChord(FloatRectangle bounds, PointF start, PointF end);

    /**
     * Draw ellipse.
     *
     * @param bounds Bounds.
     */
    public abstract void drawEllipse(FloatRectangle bounds);

    /**
     * Draw string.
     *
     * @param position Start position of string.
     * @param text     Text itself.
     * @param dx       Character distances.
     */
    public abstract void drawString(PointF position, String text, short[] dx);

    /**
     * Draw rectangle.
     *
     * @param bounds Bounds.
     */
    public abstract void drawRectangle(FloatRectangle bounds);

    /**
     * Draw path.
     *
     * @param path  The path.
     * @param pen   The pen.
     * @param brush The brush.
     */
    public abstract void drawPath(RegionRecord path, Pen pen, Brush2 brush);

    /**
     * Fill rectangle.
     *
     * @param destRect The destination rectangle.
     */
    public abstract void fillRectangle(FloatRectangle destRect);

    /**
     * Draw image rectangle.
     *
     * @param position Position.
     * @param size     Size.
     */
    public abstract void drawImageRect(FloatRectangle position, SizeF size);

    /**
     * Draw point color.
     *
     * @param position Position.
     * @param color    Color.
     */
    public abstract void drawPointColor(PointF position, Color2 color);

    /**
     * Draw bitmap.
     *
     * @param destRect Destination rectangle.
     * @param srcRect  Source rectangle.
     * @param data     Bitmap data.
     */
    public abstract void drawBitmap(FloatRectangle destRect, FloatRectangle srcRect, byte[] data);

    /**
     * Draw text.
     *
     * @param position Position.
     * @param text     Actual text.
     */
    public abstract void drawText(PointF position, String text);

    /**
     * Fill region.
     *
     * @param size Size of region.
     */
    public abstract void fillRegion(FloatRectangle size);

    /**
     * Draws the image.
     *
     * @param destRect        The destination rectangle.
     * @param sourceRect      The source rectangle.
     * @param destPoints      The destination points.
     * @param transparent     The transparent.
     * @param usage           The usage.
     * @param additionalImage The additional image.
     */
    public abstract void drawImage(FloatRectangle destRect, FloatRectangle sourceRect, Matrix destPoints,
                                   Color2 transparent, int usage, byte[] additionalImage);

    /**
     * Begin path.
     */
    public abstract void beginPath();

    /**
     * End path.
     */
    public abstract void endPath();

    /**
     * Closes the figure.
     */
    public abstract void closeFigure();

    /**
     * Stroke path.
     */
    public abstract void strokePath();

    /**
     * Fill path.
     */
    public abstract void fillPath();

    /**
     * Strokes and fill path.
     */
    public abstract void strokeAndFillPath();

    /**
     * Saves the transform.
     */
    public abstract void saveTransform();

    /**
     * Move the current point.
     *
     * @param point Start point.
     */
    public abstract void moveTo(PointF point);

    /**
     * Draw pie.
     *
     * @param bounds Bounds.
     * @param start  Start point.
     * @param end    End point.
     */
    public abstract void drawPie(FloatRectangle bounds, PointF start, PointF end);

    /**
     * Draw polygon.
     *
     * @param points Points.
     */
    public abstract void drawPolygon(PointF[] points);

    /**
     * Draw polyline.
     *
     * @param points Points.
     */
    public abstract void drawPolyline(PointF[] points);

    /**
     * Draw lines.
     *
     * @param points Points.
     */
    public abstract void drawLines(PointF[] points);

    /**
     * Draw poly polygon.
     *
     * @param points Points.
     */
    public abstract void drawPolyPolygon(PointF[][] points);

    /**
     * Draw poly bezier.
     *
     * @param points Points.
     */
    public abstract void drawPolyBezier(PointF[][] points);

    /**
     * Sets the poly fill mode.
     *
     * @param value Poly fill mode.
     */
    public abstract void setPolyFillMode(int value);

    /**
     * Sets the background mode.
     *
     * @param value Background mode.
     */
    public abstract void setBkMode(int value);

    /**
     * Sets the clipping on current path.
     *
     * @param saveContext Value.
     */
    public abstract void setClipping(boolean saveContext);
}
