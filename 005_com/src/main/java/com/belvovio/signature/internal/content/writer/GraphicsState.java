/*
 * Holds the mutable drawing attributes of a graphics state: clip path, fill and stroke paint and
 * colour, alphas, line style, font and soft mask. Copy() duplicates every field with Object.clone
 * and then swaps in clipPath.copy(), so the copy gets its own clip path object. The paints,
 * colours, font and soft mask stay as references shared between the original and the copy.
 */
package com.belvovio.signature.internal.content.writer;

import com.belvovio.signature.internal.engine.pdf.core.ColorValue;
import com.belvovio.signature.internal.engine.pdf.core.drawing.geometry.paths.clipping.ClipPath;

public class GraphicsState implements Cloneable
{
    /**
     * The clip path is the only field that Copy() re-copies instead of sharing.
     */
    private ClipPath clipPath = new ClipPath();
    private Paint2 fillPaint = Paint2.createDefault();
    private Paint2 strokePaint = Paint2.createDefault();
    private ColorValue fillColor = ColorValue.getEmpty();
    private ColorValue strokeColor = ColorValue.getEmpty();
    /**
     * Both alphas start at 1, which is fully opaque.
     */
    private float fillAlpha = 1;
    private float strokeAlpha = 1;
    /**
     * Line width, dash phase, line cap, line join and rendering intent start at Java's default of
     * 0. Font and softMask start as null until a setter is called.
     */
    private float lineWidth;
    private Font2 font;
    private float dashPhase;
    private int lineCap;
    private float flatness = 1;
    private int lineJoin;
    private int renderingIntent;
    private float miterLimit = 10;
    private SoftMask softMask;

    public GraphicsState()
    {
    }

    public GraphicsState Copy()
    {
        // Object.clone keeps the runtime class, so the cast also holds for subclasses, and their
        // extra fields get the same shallow copy.
        GraphicsState copy = (GraphicsState)cloneState();
        copy.clipPath = clipPath.copy();
        return copy;
    }

    /**
     * Returns the live ClipPath, so changing it alters this state and not a snapshot.
     */
    public ClipPath getClipPath()
    {
        return clipPath;
    }

    public Paint2 getFillPaint()
    {
        return fillPaint;
    }

    public void setFillPaint(Paint2 fillPaint)
    {
        this.fillPaint = fillPaint;
    }

    public Paint2 getStrokePaint()
    {
        return strokePaint;
    }

    public void setStrokePaint(Paint2 strokePaint)
    {
        this.strokePaint = strokePaint;
    }

    public ColorValue getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(ColorValue fillColor)
    {
        this.fillColor = fillColor;
    }

    public ColorValue getStrokeColor()
    {
        return strokeColor;
    }

    public void setStrokeColor(ColorValue strokeColor)
    {
        this.strokeColor = strokeColor;
    }

    public float getFillAlpha()
    {
        return fillAlpha;
    }

    public void setFillAlpha(float fillAlpha)
    {
        this.fillAlpha = fillAlpha;
    }

    public float getStrokeAlpha()
    {
        return strokeAlpha;
    }

    public void setStrokeAlpha(float strokeAlpha)
    {
        this.strokeAlpha = strokeAlpha;
    }

    public float getLineWidth()
    {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth)
    {
        this.lineWidth = lineWidth;
    }

    /**
     * Returns null if setFont was never called.
     */
    public Font2 getFont()
    {
        return font;
    }

    public void setFont(Font2 font)
    {
        this.font = font;
    }

    public float getDashPhase()
    {
        return dashPhase;
    }

    public void setDashPhase(float dashPhase)
    {
        this.dashPhase = dashPhase;
    }

    public int getLineCap()
    {
        return lineCap;
    }

    public void setLineCap(int lineCap)
    {
        this.lineCap = lineCap;
    }

    public float getFlatness()
    {
        return flatness;
    }

    public void setFlatness(float flatness)
    {
        this.flatness = flatness;
    }

    public int getLineJoin()
    {
        return lineJoin;
    }

    public void setLineJoin(int lineJoin)
    {
        this.lineJoin = lineJoin;
    }

    public int getRenderingIntent()
    {
        return renderingIntent;
    }

    public void setRenderingIntent(int renderingIntent)
    {
        this.renderingIntent = renderingIntent;
    }

    public float getMiterLimit()
    {
        return miterLimit;
    }

    public void setMiterLimit(float miterLimit)
    {
        this.miterLimit = miterLimit;
    }

    public SoftMask getSoftMask()
    {
        return softMask;
    }

    public void setSoftMask(SoftMask softMask)
    {
        this.softMask = softMask;
    }

    /**
     * The class implements Cloneable, so clone() is not expected to throw here. The checked
     * exception is wrapped as unchecked so that callers need no throws clause.
     */
    protected Object cloneState()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
