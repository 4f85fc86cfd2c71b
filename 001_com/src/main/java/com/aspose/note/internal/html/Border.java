/*
 * Models one CSS border edge as a width length, an integer style code and a color, and renders it
 * as the "width style color" text of a CSS border value. setColor hands the value to copyTo on the
 * held Color instead of replacing that reference, while the width is kept by reference.
 */
package com.aspose.note.internal.html;

import com.aspose.note.internal.htmlwriter.HtmlHelper;
import com.aspose.note.internal.core.DeepCloneable;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.internal.drawing.Color;
import com.aspose.note.internal.validation.Guard;
import com.aspose.note.system.exceptions.ArgumentException;

public class Border implements DeepCloneable
{
	public Border()
	{
		this.style = BorderStyle.DEFAULT_STYLE;
		// Unit code 4 prints as px in CssLength.toString, so the default border is 1px wide.
		this.width = new CssLength(1.0f, 4);
		// The color field already holds a fresh Color, so the default color is copied into it
		// rather than assigned.
		Color.getDefaultColor().copyTo(this.color);
	}

	public Border(CssLength borderWidth, int borderStyle, Color borderColor)
	{
		this.setWidth(borderWidth);
		this.setStyle(borderStyle);
		this.setColor(borderColor.copy());
	}

	public int getStyle()
	{
		return style;
	}

	public void setStyle(int value)
	{
		style = value;
	}

	private int style;

	public Color getColor()
	{
		return color;
	}

	public void setColor(Color value)
	{
		value.copyTo(color);
	}

	private Color color = new Color();

	public CssLength getWidth()
	{
		return width;
	}

	public void setWidth(CssLength value)
	{
		// Null is rejected here, so toString and deepClone can read the width without a check.
		Guard.notNull(value, "value");
		width = value;
	}

	private CssLength width;

	@Override
	public String toString()
	{
		Object placeholder = null;
		String style;
		try
		{
			// An unknown style code makes getName throw ArgumentException, and the catch uses
			// FALLBACK_STYLE's name so toString still returns text.
			style = BorderStyle.getName(BorderStyle.class, this.style);
		}
		catch (ArgumentException exc)
		{
			style = BorderStyle.getName(BorderStyle.class, BorderStyle.FALLBACK_STYLE);
		}
		// The width text comes from CssLength.toString: for the default border, value 1 followed
		// by px.
		return StringHelper.format("{0} {1} {2}", this.width, style, HtmlHelper.colorToCss(this.color.copy()));
	}

	@Override
	public Object deepClone()
	{
		// The width and the color are copied, so the clone shares no mutable value with this border.
		return new Border(new CssLength(this.width.getValue(), this.width.getUnit(), this.width.isAuto(), this.width.isInherit()), this.getStyle(), this.getColor().copy());
	}
}
