package com.aspose.email;

/** 
 Date comparison type
*/
public final class DateComparisonType extends com.aspose.email.system.Enum
{
	/** 
	 Comparison by date only.
	*/
	public static final int ByDate = 0;

	/** 
	 Comparison by date and time.
	*/
	public static final int ByDateTime = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DateComparisonType.class, Integer.class)
		{
			{
				addConstant(zbnx.a(new byte[]{}), ByDate);
				addConstant(zbnx.a(new byte[]{}), ByDateTime);
			}
		});
	}

	private DateComparisonType()
	{
	}
}
