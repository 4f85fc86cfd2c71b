package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.SizeF;

public abstract class PageSettings extends ImageOptionsBase
{
	public PageSettings()
	{
		super();
		// Runs before any subclass constructor body, so applyMargins in a subclass always has an
		// existing object to copy into.
		margins = Color2.ofKnownId164();
		defaultSize = Color2.ofKnownId35();
	}

	private float borderX;
	private float borderY;
	private float pageHeight;
	private float pageWidth;

	/**
	 * Gets or sets canvas margins.
	 * 
	 */
	private Color2 margins;

	private Color2 defaultSize;

	/**
	 * Gets canvas border x
	 * 
	 * 
	 */
	public float getBorderX()
	{
		return borderX;
	}

	/**
	 * Gets canvas border y
	 * 
	 * 
	 */
	public float getBorderY()
	{
		return borderY;
	}

	/**
	 * Gets the height of the canvas.
	 * 
	 */
	public float getPageHeight()
	{
		return pageHeight;
	}
	/**
	 * Sets the height of the canvas.
	 * 
	 */
	public void setPageHeight(float value)
	{
		pageHeight = value;
	}

	public void setSize(SizeF value)
	{
		// A null value throws on getHeight before either field is written.
		pageHeight = value.getHeight();
		pageWidth = value.getWidth();
	}

	/**
	 * Gets the width of the canvas.
	 * 
	 */
	public float getPageWidth()
	{
		return pageWidth;
	}
	/**
	 * Sets the width of the canvas.
	 * 
	 */
	public void setPageWidth(float value)
	{
		pageWidth = value;
	}

	/**
	 * Gets or sets canvas margins.
	 * 
	 */
	public Color2 getMargins()
	{
		// Returns the live object, so changes made through it change these options.
		return margins;
	}

	/**
	 * Copies the content of value into the existing margins object. value itself is never stored
	 * in a field.
	 */
	public void applyMargins(Color2 value)
	{
		value.copyTo(margins);
	}
}
