package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;

/**
 * Class that contains Webp encoder settings.
 * 
 */
public class WebpOptions extends ImageOptionsBase
{
	/** 
	 Lossless encoding flag
	*/
	private boolean lossless;
	/** 
	 Quality parameter
	*/
	private float quality;
	/** 
	 Loop count for animated images
	*/
	private int animLoopCount;
	/** 
	 Background color for animated images
	*/
	private long animBackgroundColor;

	/**
	 * There are no setters here, so these getters always return the field defaults: false, 0, 0
	 * and 0.
	 */
	public boolean getLossless()
	{
		return lossless;
	}
	public float getQuality()
	{
		return quality;
	}
	public int getAnimLoopCount()
	{
		return animLoopCount;
	}
	public long getAnimBackgroundColor()
	{
		return animBackgroundColor;
	}
}
