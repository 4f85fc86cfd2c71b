/*
 * Holds a shape's width, height, side count, angle, fill and line styles, and two effects, and
 * copies itself field by field. Width and height reject negative values. Each style or effect is
 * stored as a copy of the object the setter receives.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.chart.layout.Copyable;

public final class ShapeProperties2 implements Copyable
{
		
	private double width;

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException2("value");
		width = value;
	}

	private double height;

	public double getHeight()
	{
		return height;
	}

	public void setHeight(double value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException2("value");
		height = value;
	}

	/**
	 * Defaults to 9 and, unlike width and height, accepts any value, including zero or negatives.
	 */
	private int sideCount = 9;

	public int getSideCount()
	{
		return sideCount;
	}

	public void setSideCount(int value)
	{
		sideCount = value;
	}

	private double angle;

	public double getAngle()
	{
		return angle;
	}

	public void setAngle(double value)
	{
		angle = value;
	}

	private FillStyle fillStyle;

	public FillStyle getFillStyle()
	{
		return fillStyle;
	}

	public void setFillStyle(FillStyle value)
	{
		
		// The reference test skips the copy when the object already held is passed again, and null
		// clears the field. The getter returns the stored object itself, so changes made through
		// it affect this instance.
		if (fillStyle != value)
		{
			fillStyle = null != value ? value.copy() : null;
		}
	}

	private FillStyle lineStyle;

	public FillStyle getLineStyle()
	{
		return lineStyle;
	}

	public void setLineStyle(FillStyle value)
	{
		
		if (lineStyle != value)
		{
			lineStyle = null != value ? value.copy() : null;
		}
	}

	private Color2 fillEffect;

	public Color2 getFillEffect()
	{
		return fillEffect;
	}

	public void setFillEffect(Color2 value)
	{
		
		if (fillEffect != value)
		{
			fillEffect = null != value ? value.copy() : null;
		}
	}

	private Color2 lineEffect;

	public Color2 getLineEffect()
	{
		return lineEffect;
	}

	public void setLineEffect(Color2 value)
	{
		
		if (lineEffect != value)
		{
			lineEffect = null != value ? value.copy() : null;
		}
	}

	public ShapeProperties2()
	{
	}

	public ShapeProperties2 copy()
	{
		return new ShapeProperties2(this);
	}
	
	private ShapeProperties2(ShapeProperties2 other)
	{
		// Copying goes through the setters, so width and height are validated again. Because the
		// new instance's fields start null, every non-null style and effect is copied rather than
		// shared.
		this.setWidth(other.getWidth());
		this.setHeight(other.getHeight());
		this.setSideCount(other.getSideCount());
		this.setAngle(other.getAngle());
		this.setFillStyle(other.getFillStyle());
		this.setLineStyle(other.getLineStyle());
		this.setFillEffect(other.getFillEffect());
		this.setLineEffect(other.getLineEffect());
	}

	@Override
	public Object cloneT()
	{
		return copy();
	}
}
