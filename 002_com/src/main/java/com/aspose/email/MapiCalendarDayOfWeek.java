package com.aspose.email;

/**
 * Specifies bit values that identify the days of the week.
 */
public final class MapiCalendarDayOfWeek extends com.aspose.email.system.Enum
{
	/** 
	 * Saturday
	 */
	public static final int Saturday = 0x40;

	/** 
	 * Friday
	 */
	public static final int Friday = 0x20;

	/** 
	 * Thursday
	 */
	public static final int Thursday = 0x10;

	/** 
	 * Wednesday
	 */
	public static final int Wednesday = 0x8;

	/** 
	 * Tuesday
	 */
	public static final int Tuesday = 0x4;

	/** 
	 * Monday
	 */
	public static final int Monday = 0x2;

	/** 
	 * Sunday
	 */
	public static final int Sunday = 0x1;

	static
	{
		register( new FlaggedEnum(MapiCalendarDayOfWeek.class, Integer.class) {{
			addConstant( zbnx.a(new byte[]{}), 0x40 );
			addConstant( zbnx.a(new byte[]{}), 0x20 );
			addConstant( zbnx.a(new byte[]{}), 0x10 );
			addConstant( zbnx.a(new byte[]{}), 0x8 );
			addConstant( zbnx.a(new byte[]{}), 0x4 );
			addConstant( zbnx.a(new byte[]{}), 0x2 );
			addConstant( zbnx.a(new byte[]{}), 0x1 );
		}} );
	}

	/** Prevents a default instance of the MapiCalendarDayOfWeek class from being created.
	*/
	private MapiCalendarDayOfWeek()
	{
	}
}
