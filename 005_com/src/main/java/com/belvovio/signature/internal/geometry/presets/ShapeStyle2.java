package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.Copyable;

/**
 * Contains formatting attributes for shapes such as fill and line formatting.
 */
public final class ShapeStyle2 implements Copyable  {
	/**
	 * The fill color
	 */
        private ShapeTemplate fillColor = new SolidFillFormat(Color2.fromRgb(79, 129, 189));
	/**
	 * The line color
	 */
        private ShapeTemplate lineColor = new SolidFillFormat(Color2.fromRgb(56, 93, 138));
	/**
	 * The shadow
	 */
        private PatternStyle shadow = new PatternStyle();
	/**
	 * Flag indicating whether shape is visible
	 */
        private boolean visible;
	
	/**
	 * The width of the contour of the shape
	 */
        private int lineWidth;

	/**
	 * @param value the fill color of the shape to set
	 */
	public void setFillColor(ShapeTemplate value)
        {
            // Passing the instance already held does nothing. Any other value must be non-null and
            // is stored as value.copyShape(), not as value itself.
            if (fillColor != value)
            {
                    if (null == value) { throw new ArgumentNullException2("value"); }
                    fillColor = value.copyShape();
            }
        }

	/**
	 * @param value the color of the contour of the shape to set
	 */
	public void setLineColor(ShapeTemplate value)
        {
            if (lineColor != value)
            {
                // The same rule as setFillColor: a different value is rejected when null,
                // otherwise stored as a copy.
                if (null == value) { throw new ArgumentNullException2("value"); }
                lineColor = value.copyShape();
            }
        }

	/**
	 * @param value the shadow of the shape to set
	 */
	public void setShadow(PatternStyle value)
        {
            if (shadow != value)
            {
                if (null == value) { throw new ArgumentNullException2("value"); }
                // Stores value.copy(), so the style keeps its own shadow instance.
                shadow = value.copy();
            }
        }

	/**
	 * Sets the Visible flag.
	 * @param value the visible flag to set.
	 */
	public void setVisible(boolean value)
	{
            visible = value;
        }

	/**
	 * Sets line width.
	 * @param value the line width to set.
	 */
	public void setLineWidth(int value)
        {
            lineWidth = value;
        }
        
        private OutlineStyle fillFormat;
        
        private ShapeProperties2 textFormat;
        
        private ShapeStyle pathFormat;
	/**
	 * Sets fill format.
	 * @param value the fill format to set.
	 */
	public void setFillFormat(OutlineStyle value)
	{
            if (fillFormat != value)
            {
                // Unlike the colour setters, null is accepted here and clears the format.
                this.fillFormat = null != value ? value.copy() : (OutlineStyle)null;
            }
        }
        
        	/**
	 * Sets text format.
	 * @param value the text format to set.
	 */
	public void setTextFormat(ShapeProperties2 value)
	{
            if (textFormat != value)
            {
                // Null clears the text format; a non-null value is stored as a copy.
                this.textFormat = value != null ? value.copy() : (ShapeProperties2) null;
            }
	}
        	/**
	 * Sets path format.
	 * @param value the path format to set.
	 */
	public void setPathFormat(ShapeStyle value)
	{
            if (value != pathFormat)
            {
                // Null clears the path format; a non-null value is stored as a copy.
                this.pathFormat = null != value ? value.copy() : (ShapeStyle)null;
            }
	}


        public ShapeStyle2()
        {
            // Runs after the field initializers, so these default SolidFillFormat objects replace
            // the fill and line values assigned above.
            fillColor = new SolidFillFormat();
            lineColor = new SolidFillFormat();
        }

	
	/**
	 * Creates a copy of this style.
	 */
	public ShapeStyle2 copyStyle()
	{
            // Every reference field goes through its setter, so the result holds copies rather
            // than shared instances. Null formats stay null.
            ShapeStyle2 result = new ShapeStyle2();
            // fillColor, lineColor and shadow are never null here, because their setters reject
            // null and the constructor and initializers set them.
            result.setFillColor(this.fillColor);
            result.setLineColor(this.lineColor);
            result.setShadow(this.shadow);
            result.setPathFormat(this.pathFormat);
            result.setVisible(this.visible);
            result.setLineWidth(this.lineWidth);
            result.setTextFormat(this.textFormat);
            result.setFillFormat(this.fillFormat);
            return result;
	}

    @Override
    public Object cloneT() {
	  // Returns copyStyle(), so cloneT and copyStyle always give the same result.
	  return copyStyle();
}	
}
