package com.aspose.email;

/** 
 Specifies how the recurrence ends.

*/
public final class MapiCalendarRecurrenceEndType extends com.aspose.email.system.Enum {
	/** 
	 This constant is undefined.

	*/
	public static final int None = 0x00000000;

	/** 
	 The recurrence ends on a specified date.

	*/
	public static final int EndAfterDate = 0x00002021;

	/** 
	 The recurrence ends after a specified number of occurrences.

	*/
	public static final int EndAfterNOccurrences = 0x00002022;

	/** 
	 The recurrence never ends.

	*/
	public static final int NeverEnd = 0x00002023;

	private MapiCalendarRecurrenceEndType() {
	}

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				MapiCalendarRecurrenceEndType.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), None);
				addConstant(StringDecoder.decode(new byte[] {}), EndAfterDate);
				addConstant(StringDecoder.decode(new byte[] {}), EndAfterNOccurrences);
				addConstant(StringDecoder.decode(new byte[] {}), NeverEnd);
			}

		});
	}
}
