/*
 * A pattern fill with a pattern number and separate foreground and background color sources,
 * resolved through a render context. When colors are read, the container of the source listener's
 * shape is found and used for resolution. The color setters store ARGB values and then refresh a
 * ShapeElement source. Pattern 1 makes the background follow the foreground.
 */
package com.belvovio.signature.internal.biff.records;

public class PatternFill extends FillBase
{
	ColorSource2 backFill;
	ColorSource2 foreFill;
	private FillFormat2 source;
	private RenderContext2 context;
	private int pattern;

	PatternFill(FillFormat2 source, RenderContext2 context)
	{
		this.source = source;
		this.context = context;
		backFill = new ColorSource2(true);
		foreFill = new ColorSource2(true);
	}

	Object getSourceValue()
	{
		if (source == null)
		{
			return null;
		}
		else
		{
			return source.listener.shape;
		}
	}

	GroupContainer getSourceColor()
	{
		Object obj = getSourceValue();
		if (obj == null)
		{
			return null;
		}

		if (obj instanceof ShapeElement)
		{
			return ((ShapeElement)obj).getContainer();
		}
		else if (obj instanceof NodeCopier)
		{
			NodeCopier shape = (NodeCopier)obj;
			if (shape.hasOwner())
			{
				return ((GroupContainer)shape.getOwner().getContainer());
			}
		}
		return null;
	}

	public int getPattern()
	{
		return pattern;
	}

	public void setPattern(int value)
	{
		pattern = value;
	}

	// with pattern 1 the background takes the foreground color
	public Color getBackColor()
	{
		if (getPattern() == 1)
		{
			return getForeColor();
		}
		else
		{
			return backFill.getColor(context, getSourceColor());
		}
	}

	public void setBackColor(Color value)
	{
		// Stores the color as type 2 with the value's ARGB, then has a ShapeElement source update
		// itself.
		backFill.setColor(2, value.toArgb());
		if (getSourceValue() instanceof ShapeElement)
		{
			((ShapeElement)getSourceValue()).update();
		}
	}

	ColorSource2 getActiveFill()
	{
		if (getPattern() == 1)
		{
			return foreFill;
		}
		else
		{
			return backFill;
		}
	}

	public Color getForeColor()
	{
		return foreFill.getColor(context, getSourceColor());
	}

	public void setForeColor(Color value)
	{
		foreFill.setColor(2, value.toArgb());
		if (getSourceValue() instanceof ShapeElement)
		{
			((ShapeElement)getSourceValue()).update();
		}
	}

	int getForeAlphaRaw()
	{
		return ColorSource2.getAlpha(foreFill);
	}

	void setForeAlphaRaw(int value)
	{
		// The field is replaced by whatever withAlpha returns, so references held to the old
		// source are not updated.
		foreFill = ColorSource2.withAlpha(foreFill, value);
	}

	public double getForeTransparency()
	{
		return ColorSource2.getTransparency(foreFill);
	}

	public void setForeTransparency(double value)
	{
		foreFill = ColorSource2.withTransparency(foreFill, value);
	}

	int getBackAlphaRaw()
	{
		return ColorSource2.getAlpha(backFill);
	}

	public double getBackTransparency()
	{
		return ColorSource2.getTransparency(backFill);
	}

	@Override
	void copyFrom(FillBase fill, CopyContext copyContext)
	{
		// Throws ClassCastException if fill is not a PatternFill.
		copyFrom((PatternFill)fill, copyContext);
	}

	// colors of type 3 taken from another render context are stored as plain ARGB
	void copyFrom(PatternFill fill, CopyContext copyContext)
	{
		pattern = fill.pattern;
		if (fill.backFill.getColorType() == 3 && fill.context != context)
		{
			backFill.setColor(2, fill.backFill.getArgb(fill.context));
		}
		else
		{
			backFill.copyFrom(fill.backFill);
		}
		if (fill.foreFill.getColorType() == 3 && fill.context != context)
		{
			foreFill.setColor(2, fill.foreFill.getArgb(fill.context));
		}
		else
		{
			foreFill.copyFrom(fill.foreFill);
		}
	}

	/**
	 * Equal when the pattern and both color sources match according to isSameAs.
	 */
	boolean isEquivalentTo(PatternFill fill)
	{
		if (this.pattern != fill.pattern)
		{
			return false;
		}
		else if (!backFill.isSameAs(fill.backFill))
		{
			return false;
		}
		else if (!foreFill.isSameAs(fill.foreFill))
		{
			return false;
		}
		return true;
	}

	@Override
	int getType()
	{
		return 5;
	}
}
