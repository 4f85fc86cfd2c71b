package com.aspose.email;

/**
*Calendar color values.
*
*/
public final class GraphCalendarColor extends com.aspose.email.system.Enum
{
	/**
	 A light blue
	*/
	public static final int LightBlue = 0;
	/**
	 A light green
	*/
	public static final int LightGreen = 1;
	/**
	 A light orange
	*/
	public static final int LightOrange = 2;
	/**
	 A light gray
	*/
	public static final int LightGray = 3;
	/**
	 A light yellow
	*/
	public static final int LightYellow = 4;
	/**
	 A light teal
	*/
	public static final int LightTeal = 5;
	/**
	 A light pink
	*/
	public static final int LightPink = 6;
	/**
	 A light brown
	*/
	public static final int LightBrown = 7;
	/**
	 A light red
	*/
	public static final int LightRed = 8;
	/**
	 Maximum color.
	*/
	public static final int MaxColor = 9;
	/**
	 Automatic color.
	*/
	public static final int Auto = -1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(GraphCalendarColor.class, Integer.class)
		{
			{
				
				addConstant(zbnx.a(new byte[]{}), LightBlue);
				
				addConstant(zbnx.a(new byte[]{}), LightGreen);
				
				addConstant(zbnx.a(new byte[]{}), LightOrange);
				
				addConstant(zbnx.a(new byte[]{}), LightGray);
				
				addConstant(zbnx.a(new byte[]{}), LightYellow);
				
				addConstant(zbnx.a(new byte[]{}), LightTeal);
				
				addConstant(zbnx.a(new byte[]{}), LightPink);
				
				addConstant(zbnx.a(new byte[]{}), LightBrown);
				
				addConstant(zbnx.a(new byte[]{}), LightRed);
				
				addConstant(zbnx.a(new byte[]{}), MaxColor);
				
				addConstant(zbnx.a(new byte[]{}), Auto);
			}
		});
	}

	private GraphCalendarColor()
	{
	}
}
