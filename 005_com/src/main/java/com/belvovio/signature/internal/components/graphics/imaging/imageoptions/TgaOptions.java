package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;

/**
 * Class that contains TGA encoder settings.
 * 
 */
public class TgaOptions extends ImageOptionsBase
{
	/**
	 * Initializes a new instance of the {@link TgaOptions}.
	 */
	public TgaOptions()
	{
	}
}
