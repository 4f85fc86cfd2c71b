package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

/**
 * Render mode options of vector image to raster image.
 * 
 */
public class RenderModeOptions extends PageOptions
{
	private int renderMode;

	public RenderModeOptions()
	{
		// The implicit super() runs first, so the PageOptions margins are applied before the
		// render mode is set.
		setRenderMode(0);
	}

	public int getRenderMode()
	{
		return renderMode;
	}
	public void setRenderMode(int value)
	{
		renderMode = value;
	}
}
