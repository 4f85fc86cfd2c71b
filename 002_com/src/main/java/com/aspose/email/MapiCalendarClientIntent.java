package com.aspose.email;

/**
 * Indicates suggestions by outlook client
 */
public final class MapiCalendarClientIntent extends com.aspose.email.system.Enum
{
	/** 
	 * The user wants to be contacted to make alternative meeting time arrangements
	 */
	public static final int Manager = 0x00000001;

	/** 
	 * The user wants to be the recipient of regarding this meeting. Delegation request
	 */
	public static final int Delegate = 0x00000002;

	/** 
	 * A meeting that has been marked Deleted by Outlook client after a no response
	 */
	public static final int DeletedWithNoResponse = 0x00000004;

	/** 
	 * A meeting exception that has been deleted via the Outlook client after a no response to the event
	 */
	public static final int DeletedExceptionWithNoResponse = 0x00000008;

	/** 
	 * The user tentatively accepted this meeting. The user was sent an invitation and has not manually moved the meeting to the calendar.
	 */
	public static final int RespondedTentative = 0x00000010;

	/** 
	 * The user accepted this meeting. The user was sent an invitation and has not manually moved the meeting to the calendar.
	 */
	public static final int RespondedAccept = 0x00000020;

	/** 
	 * The user declined this meeting. The user was sent an invitation and has not manually moved the meeting to the Deleted Items folder.
	 */
	public static final int RespondedDecline = 0x00000040;

	/** 
	 * The mailbox owner has responded after changing the meeting start date/time.
	 */
	public static final int ModifiedStartTime = 0x00000080;

	/** 
	 * The mailbox owner has responded after changing the meeting end date/time.
	 */
	public static final int ModifiedEndTime = 0x00000100;

	/** 
	 * The mailbox owner has responded after changing the meeting location.
	 */
	public static final int ModifiedLocation = 0x00000200;

	/** 
	 * The mailbox owner has responded after declining a meeting exception
	 */
	public static final int RespondedExceptionDecline = 0x00000400;

	/** 
	 * The mailbox owner has cancelled this meeting. This is the mailbox owner's own meeting.
	 */
	public static final int Canceled = 0x00000800;

	/** 
	 * The mailbox owner has cancelled this meeting exception. This is the mailbox owner's own meeting.
	 */
	public static final int ExceptionCanceled = 0x00001000;


	static
	{
		register( new FlaggedEnum(MapiCalendarClientIntent.class, Integer.class) {{
			addConstant( zbnx.a(new byte[]{}), 0x00000001 );
			addConstant( zbnx.a(new byte[]{}), 0x00000002 );
			addConstant( zbnx.a(new byte[]{}), 0x00000004 );
			addConstant( zbnx.a(new byte[]{}), 0x00000008 );
			addConstant( zbnx.a(new byte[]{}), 0x00000010 );
			addConstant( zbnx.a(new byte[]{}), 0x00000020 );
			addConstant( zbnx.a(new byte[]{}), 0x00000040 );
			addConstant( zbnx.a(new byte[]{}), 0x00000080 );
			addConstant( zbnx.a(new byte[]{}), 0x00000100 );
			addConstant( zbnx.a(new byte[]{}), 0x00000200 );
			addConstant( zbnx.a(new byte[]{}), 0x00000400 );
			addConstant( zbnx.a(new byte[]{}), 0x00000800 );
			addConstant( zbnx.a(new byte[]{}), 0x00001000 );
		}} );
	}

	/** Prevents a default instance of the MapiCalendarClientIntent class from being created.
	*/
	private MapiCalendarClientIntent()
	{
	}
}
