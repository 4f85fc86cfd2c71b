package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/** 
 Colors
 
*/
public class Colors
{
	/** 
	Initializes a new instance of the class.
	*/
	public Colors()
	{
	}
	
	/** 
	Initializes a new instance of the class.
	
	@param background Background
	@param foreground Foreground
	*/
	public Colors(String background, String foreground)
	{
		this.background = background;
		this.foreground = foreground;
	}
	
	/** 
	 Background color.
	
	*/
	
	private String background;
	public final String getBackground()
	{
		return background;
	}
	public final void setBackground(String value)
	{
		background = value;
	}
	
	/** 
	 Foreground color.
	
	*/
	private String foreground;
	public final String getForeground()
	{
		return foreground;
	}
	public final void setForeground(String value)
	{
		foreground = value;
	}
	
	@Override
	public String toString()
	{
		return StringHelper.format(zbnx.a(new byte[]{}), new Object[] {getBackground(), getForeground()});
	}
}
