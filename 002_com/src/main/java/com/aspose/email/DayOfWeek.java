/*
 * Declares the seven day-of-week codes as int constants numbered 0 to 6, starting from Sunday, and
 * registers them as a simple, non-flag enum when the class is initialized.
 */
package com.aspose.email;

/** 
 Day of week.
*/
public final class DayOfWeek extends com.aspose.email.system.Enum
{
	/** 
	 Sunday.
	*/
	public static final int Sunday = 0;

	/** 
	 Monday.
	*/
	public static final int Monday = 1;

	/** 
	 Tuesday.
	*/
	public static final int Tuesday = 2;

	/** 
	 Wednesday.
	*/
	public static final int Wednesday = 3;

	/** 
	 Thursday.
	*/
	public static final int Thursday = 4;

	/** 
	 Friday.
	*/
	public static final int Friday = 5;

	/** 
	 Saturday.
	*/
	public static final int Saturday = 6;

	/**
	 * Runs once when the class is initialized and pairs each constant with a name, in order from
	 * Sunday to Saturday.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DayOfWeek.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), Sunday);
				addConstant(zbnx.a(new byte[]{}), Monday);
				addConstant(zbnx.a(new byte[]{}), Tuesday);
				addConstant(zbnx.a(new byte[]{}), Wednesday);
				addConstant(zbnx.a(new byte[]{}), Thursday);
				addConstant(zbnx.a(new byte[]{}), Friday);
				addConstant(zbnx.a(new byte[]{}), Saturday);
			}
		});
	}

	/**
	 * The private constructor keeps the class from being instantiated elsewhere, since it only
	 * carries constants.
	 */
	private DayOfWeek()
	{
	}
}
