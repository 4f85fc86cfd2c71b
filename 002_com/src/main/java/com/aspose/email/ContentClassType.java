package com.aspose.email;

/** 
 Represents predefined content class types.
*/
public final class ContentClassType
{
	private final String className;

	/** 
	 Initializes a new instance of the class with the specified class name.
	 
	 @param _className ClassName string.
	*/
	public ContentClassType(String _className)
	{
		className = _className;
	}

	private static final ContentClassType activity = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets activity content class.
	*/
	public static ContentClassType getActivity()
	{
		return activity;
	}

	private static final ContentClassType appointment = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets appointment content class.
	*/
	public static ContentClassType getAppointment()
	{
		return appointment;
	}

	private static final ContentClassType calendarMessage = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets calendar message content class.
	*/
	public static ContentClassType getCalendarMessage()
	{
		return calendarMessage;
	}

	private static final ContentClassType calendarFolder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets calendar content class.
	*/
	public static ContentClassType getCalendarFolder()
	{
		return calendarFolder;
	}

	private static final ContentClassType contactFolder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets contact folder content class.
	*/
	public static ContentClassType getContactFolder()
	{
		return contactFolder;
	}

	private static final ContentClassType document = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets document content class.
	*/
	public static ContentClassType getDocument()
	{
		return document;
	}

	private static final ContentClassType dsn = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets DSN content class.
	*/
	public static ContentClassType getDSN()
	{
		return dsn;
	}

	private static final ContentClassType folder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets folder content class.
	*/
	public static ContentClassType getFolder()
	{
		return folder;
	}

	private static final ContentClassType group = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets content class group.
	*/
	public static ContentClassType getGroup()
	{
		return group;
	}

	private static final ContentClassType journalFolder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets journal folder content class.
	*/
	public static ContentClassType getJournalFolder()
	{
		return journalFolder;
	}

	private static final ContentClassType mailFolder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets mail folder content class.
	*/
	public static ContentClassType getMailFolder()
	{
		return mailFolder;
	}

	private static final ContentClassType mdn = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets MDN content class.
	*/
	public static ContentClassType getMDN()
	{
		return mdn;
	}

	private static final ContentClassType message = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets message content class.
	*/
	public static ContentClassType getMessage()
	{
		return message;
	}

	private static final ContentClassType note = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets note content class.
	*/
	public static ContentClassType getNote()
	{
		return note;
	}

	private static final ContentClassType noteFolder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets note folder content class.
	*/
	public static ContentClassType getNoteFolder()
	{
		return noteFolder;
	}

	private static final ContentClassType person = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets person content class.
	*/
	public static ContentClassType getPerson()
	{
		return person;
	}

	private static final ContentClassType recallMessage = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets recall message content class.
	*/
	public static ContentClassType getRecallMesage()
	{
		return recallMessage;
	}

	private static final ContentClassType recallReport = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets recall report content class.
	*/
	public static ContentClassType getRecallReport()
	{
		return recallReport;
	}

	private static final ContentClassType reportMessage = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets report message content class.
	*/
	public static ContentClassType getReportMessage()
	{
		return reportMessage;
	}

	private static final ContentClassType task = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets task content class.
	*/
	public static ContentClassType getTask()
	{
		return task;
	}

	private static final ContentClassType taskFolder = new ContentClassType(zbnx.a(new byte[]{}));

	/** 
	 Gets task folder content class.
	*/
	public static ContentClassType getTaskFolder()
	{
		return taskFolder;
	}

	/** 
	 Returns <see cref="T:java.lang.String"/>.
	 
	 @return <see cref="T:java.lang.String"/>
	*/
	public String toString()
	{
		return className;
	}
}
