package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.Color2;

/**
 * Provides the options for scaleX and scaleY
 * 
 */
public class ScaleOptions extends PageSettings
{
	/**
	 * Neither scale has a setter here, so both stay 0.
	 */
	private float scaleX;

	private float scaleY;

	public ScaleOptions()
	{
		super();
		// Copies the colour into the margins created by PageSettings, the same as PageOptions
		// does.
		applyMargins(Color2.ofKnownId164());
	}

	/**
	 * Gets the x axis scale value.
	 * 
	 * 
	 */
	public float getScaleX()
	{
		return scaleX;
	}

	/**
	 * Gets the y axis scale value.
	 * 
	 * 
	 */
	public float getScaleY()
	{
		return scaleY;
	}
}
