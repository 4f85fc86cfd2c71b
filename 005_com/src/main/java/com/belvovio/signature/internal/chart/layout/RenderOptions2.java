/*
 * Holds an optional color and an optional solid color format, both set once in the constructor and
 * read through getters.
 */
package com.belvovio.signature.internal.chart.layout;

class RenderOptions2
{
	/**
	 * Shared instance with both values null.
	 */
	public static RenderOptions2 EMPTY_OPTIONS = new RenderOptions2(null, null);
	private FloatColor _color;
	private SolidColorFormat _solidFormat;

	
	final FloatColor getColor()
	{
		return _color;
	}

	public final SolidColorFormat getSolidFormat()
	{
		return _solidFormat;
	}

	RenderOptions2(FloatColor color, SolidColorFormat solidFormat)
	{
		_color = color;
		_solidFormat = solidFormat;
	}

	
}
