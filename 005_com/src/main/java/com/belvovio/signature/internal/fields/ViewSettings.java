/*
 * Holds display settings for a document view, with defaults of view type 4, zoom type 0, 100
 * percent zoom and all flags off. copyOptions returns a shallow field-by-field copy through
 * Object.clone.
 */
package com.belvovio.signature.internal.fields;

public class ViewSettings implements Cloneable
{
	private int viewType;

	private int zoomType;

	private int zoomPercent;

	private boolean doNotDisplayPageBoundaries;

	private boolean displayBackgroundShape;

	private boolean formsDesign;

	ViewSettings()
	{
		viewType = 4;
		zoomType = 0;
		zoomPercent = 100;
		doNotDisplayPageBoundaries = false;
		displayBackgroundShape = false;
		formsDesign = false;
	}

	public int getViewType()
	{
		return viewType;
	}

	public void setViewType(int value)
	{
		viewType = value;
	}

	public int getZoomType()
	{
		return zoomType;
	}

	public void setZoomType(int value)
	{
		zoomType = value;
	}

	/**
	 * Returns or sets the zoom percentage.
	 * 
	 * Must be in range [10; 500].
	 */
	public int getZoomPercent()
	{
		return zoomPercent;
	}

	/**
	 * A value of 0 is treated as 100. Any other value outside 10 to 500 throws, so 5 and 501 fail
	 * while 10 and 500 are kept.
	 */
	public void setZoomPercent(int value)
	{
		if (value == 0)
		{
			value = 100;
		}

		if (value < 10 || value > 500)
		{
			throw new IllegalArgumentException("Parameter name: value");
		}

		zoomPercent = value;
	}

	public boolean getDoNotDisplayPageBoundaries()
	{
		return doNotDisplayPageBoundaries;
	}

	public void setDoNotDisplayPageBoundaries(boolean value)
	{
		doNotDisplayPageBoundaries = value;
	}

	public boolean getDisplayBackgroundShape()
	{
		return displayBackgroundShape;
	}

	public void setDisplayBackgroundShape(boolean value)
	{
		displayBackgroundShape = value;
	}

	/**
	 * Returns or sets whether using the design mode or not.
	 */
	public boolean getFormsDesign()
	{
		return formsDesign;
	}

	public void setFormsDesign(boolean value)
	{
		formsDesign = value;
	}

	final ViewSettings copyOptions()
	{
		return (ViewSettings)memberwiseClone();
	}

	/**
	 * Since the class implements Cloneable, Object.clone does not throw here; the catch only turns
	 * the checked exception into an unchecked one.
	 */
	protected Object memberwiseClone()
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
