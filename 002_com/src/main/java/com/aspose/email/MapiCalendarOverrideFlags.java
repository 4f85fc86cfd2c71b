package com.aspose.email;

/** 
 Specifies which properties is overridden in recurring instance.

*/
public final class MapiCalendarOverrideFlags extends com.aspose.email.system.Enum {
	/** 
	 The Subject field overrides value on the Embedded Message.

	*/
	public static final int Subject = 0x0001;

	/** 
	 The MeetingType field overrides value on the Embedded Message.

	*/
	public static final int MeetingType = 0x0002;

	/** 
	 The ReminderDelta field overrides value on the Embedded Message.

	*/
	public static final int ReminderDelta = 0x0004;

	/** 
	 The Reminder field overrides value on the Embedded Message.

	*/
	public static final int Reminder = 0x0008;

	/** 
	 The Location field overrides value on the Embedded Message.

	*/
	public static final int Location = 0x0010;

	/** 
	 The BusyStatus field overrides value on the Embedded Message.

	*/
	public static final int BusyStatus = 0x0020;

	/** 
	 The Attachment flag is set if the attachment table on message will be overridden with the value
	 AttachmentCollection.

	*/
	public static final int Attachment = 0x0040;

	/** 
	 The SubType field overrides value on the Embedded Message.

	*/
	public static final int Subtype = 0x0080;

	/** 
	 The AppointmentColor field overrides value on the Embedded Message.

	*/
	public static final int AppointmentColor = 0x0100;

	/** 
	 The ExceptionalBody field overrides value on the Embedded Message.

	*/
	public static final int ExceptionalBody = 0x0200;

	private MapiCalendarOverrideFlags() {
	}

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(
				MapiCalendarOverrideFlags.class, Integer.class) {
			{
				addConstant(StringDecoder.decode(new byte[] {}), Subject);
				addConstant(StringDecoder.decode(new byte[] {}), MeetingType);
				addConstant(StringDecoder.decode(new byte[] {}), ReminderDelta);
				addConstant(StringDecoder.decode(new byte[] {}), Reminder);
				addConstant(StringDecoder.decode(new byte[] {}), Location);
				addConstant(StringDecoder.decode(new byte[] {}), BusyStatus);
				addConstant(StringDecoder.decode(new byte[] {}), Attachment);
				addConstant(StringDecoder.decode(new byte[] {}), Subtype);
				addConstant(StringDecoder.decode(new byte[] {}), AppointmentColor);
				addConstant(StringDecoder.decode(new byte[] {}), ExceptionalBody);
			}

		});
	}
}
