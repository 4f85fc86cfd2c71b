package com.aspose.email;

/** 
 Position number for yearly recurring tasks.
*/
public final class DayPosition extends com.aspose.email.system.Enum
{
	/** 
	 By default this value.
	*/
	public static final int None = 0;

	/** 
	 Day position = first.
	*/
	public static final int First = 1;

	/** 
	 Recur every second day position.
	*/
	public static final int Second = 2;

	/** 
	 Recur every third day position.
	*/
	public static final int Third = 3;

	/** 
	 Recur every fourth day position.
	*/
	public static final int Fourth = 4;

	/** 
	 Recur every last day position.
	*/
	public static final int Last = 5;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DayPosition.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), None);
				addConstant(zbnx.a(new byte[]{}), First);
				addConstant(zbnx.a(new byte[]{}), Second);
				addConstant(zbnx.a(new byte[]{}), Third);
				addConstant(zbnx.a(new byte[]{}), Fourth);
				addConstant(zbnx.a(new byte[]{}), Last);
			}
		});
	}

	private DayPosition()
	{
	}
}
