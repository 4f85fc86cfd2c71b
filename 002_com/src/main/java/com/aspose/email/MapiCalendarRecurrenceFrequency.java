package com.aspose.email;

/** 
 Specifies the Recurrence Frequency.

*/
public final class MapiCalendarRecurrenceFrequency extends com.aspose.email.system.Enum {
	/** 
	 No frequency.

	*/
	public static final int None = 0x00000000;

	/** 
	 A daily appointment or task.

	*/
	public static final int Daily = 0x0000200a;

	/** 
	 A weekly appointment or task.

	*/
	public static final int Weekly = 0x0000200b;

	/** 
	 A monthly appointment or task.

	*/
	public static final int Monthly = 0x0000200c;

	/** 
	 An annual appointment or task.

	*/
	public static final int Yearly = 0x0000200d;

	private MapiCalendarRecurrenceFrequency() {
	}

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
				MapiCalendarRecurrenceFrequency.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), None);
				addConstant(StringDecoder.decode(new byte[] {}), Daily);
				addConstant(StringDecoder.decode(new byte[] {}), Weekly);
				addConstant(StringDecoder.decode(new byte[] {}), Monthly);
				addConstant(StringDecoder.decode(new byte[] {}), Yearly);
			}

		});
	}
}
