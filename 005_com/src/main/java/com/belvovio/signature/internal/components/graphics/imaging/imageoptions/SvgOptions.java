/*
 * Holds SVG output settings: whether text is rendered as shapes and the font settings reader.
 */
package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.c.a.i.internal.svgparse.DataReader;

/**
 * SVG specific properties
 * 
 */
public class SvgOptions extends ImageOptionsBase
{
	private int textMode = 1;
	private boolean textAsShapes = false;
	/**
	 * Starts null, so callers of getFontSettings must be ready for no reader.
	 */
	private DataReader fontSettings;

	public boolean getTextAsShapes() {return this.textAsShapes;}

	/**
	 * Gets the font settings.
	 * 
	 */
	public DataReader getFontSettings()
	{
		return fontSettings;
	}

}
