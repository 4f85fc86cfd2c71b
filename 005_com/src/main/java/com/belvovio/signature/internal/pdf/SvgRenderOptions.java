/*
 * Options for SVG rendering, built on ExportOptions. The text output mode defaults to 1, the plain
 * text-run style.
 */
package com.belvovio.signature.internal.pdf;

public final class SvgRenderOptions extends ExportOptions
{
	private int textOutputMode;
	
	private boolean standalone;
	
	private boolean fitToViewPort;
	
	public SvgRenderOptions(Options2 options)
	{
		super(options);
		this.textOutputMode = 1;
	}
	
	public final int getTextOutputMode()
	{
		return this.textOutputMode;
	}
	
	/**
	 * SvgPageRenderer reads 0 as text runs with forced character registration and 2 as references
	 * to glyph paths. Any other value behaves like 1.
	 */
	public final void setTextOutputMode(int value)
	{
		this.textOutputMode = value;
	}
	
	public final boolean isStandalone()
	{
		return this.standalone;
	}
	
	public final void setStandalone(boolean value)
	{
		this.standalone = value;
	}
	
	public final boolean getFitToViewPort()
	{
		return this.fitToViewPort;
	}
	
	public final void setFitToViewPort(boolean value)
	{
		this.fitToViewPort = value;
	}
}
