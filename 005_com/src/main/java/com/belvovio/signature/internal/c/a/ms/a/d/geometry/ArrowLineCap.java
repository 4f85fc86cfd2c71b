/*
 * Draws an arrow-shaped cap at a line end, set by width, height, a fill flag and a middle inset.
 * The width and height setters recompute the inherited baseInset as height divided by width. The
 * fill flag and the middle inset are read only when drawing. tryDrawLine moves the origin to the
 * line start, rotates along the line, draws two rectangles or a closed polyline, and then sets the
 * saved state back.
 */
package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.lib.shared.ms.runtime.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.lib.shared.ms.runtime.drawing.BaseGraphics;
import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Pen;

public class ArrowLineCap extends CustomLineCap implements DeepCloneable, Disposable
{
	/**
	 * Copies the inherited fields first, and only when the source is also an ArrowLineCap copies
	 * its own fields through the setters. A width or height equal to the current value (0 here,
	 * since initDefaults is not called) skips the inset update.
	 */
	ArrowLineCap(CustomLineCap value)
	{
		CustomLineCap.copyFields(value, this);

		if (value instanceof ArrowLineCap)
		{
			ArrowLineCap other = (ArrowLineCap)value;
			setWidth(other.getWidth());
			setHeight(other.getHeight());
			setFilled(other.isFilled());
			setMiddleInset(other.getMiddleInset());
		}
	}
	
	/**
	 * initDefaults runs first so its zero width and height are overwritten. A width of 0 makes
	 * baseInset infinite, or NaN when the height is also 0.
	 */
	public ArrowLineCap(float width, float height, boolean filled)
	{
		initDefaults();

		this.width = width;
		this.height = height;
		this.filled = filled;
	    updateInset();
	}
	
    private boolean filled;
	
    private float height;
    
    public float getHeight()
    {
        return height;
    }
    
    public void setHeight(float value)
    {
        if (value != height)
        {
            height = value;
            updateInset();
        }
    }

    public boolean isFilled()
    {
        return this.filled;
    }
    
    public void setFilled(boolean value)
    {
    	this.filled = value;
    }

    private float middleInset;
    
    public float getMiddleInset()
    {
        return middleInset;
    }
    
    public void setMiddleInset(float value)
    {
        middleInset = value;
    }

    private float width;
    
    public float getWidth()
    {
        return width;
    }
    
    public void setWidth(float value)
    {
        if (value != width)
        {
            width = value;
            updateInset();
        }
    }
    
    /**
     * Example: width 4 and height 2 give a baseInset of 0.5.
     */
    private void updateInset()
    {
        baseInset = height / width;
    }
    
    void initDefaults()
    {
    	gdip_custom_linecap_init();

    	baseCap = 3;
        baseInset = 1.0f;
        widthScale = 1.0f;
        filled = true;
        middleInset = 0;
        width = 0;
        height = 0;
    }
    
    /**
     * Returns false without drawing when graphics or pen is null, and otherwise the drawing
     * result, which is true.
     */
    @Override public boolean tryDrawLine(BaseGraphics graphics, Pen pen, float x1, float y1, float x2, float y2)
    {
        if (graphics == null || pen == null)
            return false;

        return drawArrowCap(graphics, pen, x1, y1, x2, y2);
    }
    
    private boolean drawArrowCap(BaseGraphics graphics, Pen pen, float x1, float y1, float x2, float y2)
    {
        if (graphics == null)
            return false;

        float penWidth = pen.getWidth();
        ArrowLineCap cap = this;
        float ww = cap.getWidth() / 2;
        float hh = cap.getHeight();
        double angle = CustomLineCap.angle(x1, y1, x2, y2);
        // The state is saved before the translate and rotate and is set back before returning on
        // both branches, so the rotated coordinates do not carry over to later drawing.
        GraphicsState state = graphics.getFontObject();
        graphics.translateTransform(x1, y1);
        graphics.rotateTransform((float)Math.toDegrees(angle));

        if (!cap.filled)
        {
            float newPenWidth = penWidth * getWidthScale();
            Pen localPen = new Pen(pen.cloneBrush(), newPenWidth);
            graphics.fillRect(localPen, 0, 0, -ww * newPenWidth, -hh * newPenWidth);
            graphics.fillRect(localPen, ww * newPenWidth, -hh* newPenWidth, 0, 0);

            // fill the joint where the two sides of the arrow cap meet
            if (localPen.getWidth() > 1.0)
            {
                new Pen(pen.cloneBrush());
                // Example: ww 2, hh 3 and a scaled width of 2 give a lineWidth of about 3.61, side
                // points at x of about ±1.20, and prev of about 1.80.
                float lineWidth = (float)Math.sqrt(ww * ww + hh * hh);
                float prev = lineWidth * localPen.getWidth() / (2 * ww);
                graphics.drawPolylines(pen.cloneBrush(), new FloatPoint[]{
                    new FloatPoint(0, 0),
                    new FloatPoint(lineWidth * localPen.getWidth() / (2 * hh), 0),
                    new FloatPoint(0, prev),
                    new FloatPoint(-lineWidth * localPen.getWidth() / (2 * hh), 0),
                    new FloatPoint(0, 0)
                });
            }
        }
        else
        {
            // Filled Arrow cap
            float newPenWidth = (float) Math.max(penWidth * getWidthScale(), 2.0);
            // The scaled width is at least 2. For example, pen width 1 and scale 1 give 2, so ww 2
            // and hh 3 put the base corners at (-4,-6) and (4,-6), with the apex at the line
            // start.
            if (getMiddleInset() == 0)
            {
                graphics.drawPolylines(pen.cloneBrush(), new FloatPoint[] {
                    new FloatPoint(0, 0),
                    new FloatPoint(-ww * newPenWidth, -hh * newPenWidth),
                    new FloatPoint(ww * newPenWidth, -hh * newPenWidth),
                    new FloatPoint(0, 0)

                });
            }
            else
            {
                // A nonzero middle inset adds a base midpoint pulled toward the apex. For example,
                // hh 3, width 2 and inset 1 place it at y -4 instead of -6.
                graphics.drawPolylines(pen.cloneBrush(), new FloatPoint[] {
                    new FloatPoint(0, 0),
                    new FloatPoint(-ww * newPenWidth, -hh * newPenWidth),
                    new FloatPoint(0, -hh * newPenWidth + newPenWidth * getMiddleInset()),
                    new FloatPoint(ww * newPenWidth, -hh * newPenWidth),
                    new FloatPoint(0, 0)
                });
            }
        }

        graphics.setFontObject(state);
        return true;
    }
    
    @Override public Object deepClone()
    {
        // The public constructor takes no middle inset, so middleInset is copied separately after
        // copyFields.
        ArrowLineCap clone = new ArrowLineCap(width, height, filled);
        CustomLineCap.copyFields(this, clone);
        clone.middleInset = middleInset;
        return clone;
    }
}
