package com.aspose.email;

public final class ExchangeFolderType extends com.aspose.email.system.Enum {

	/**
	 * The type of the folder was not defined.
	 */
	public static final int Undefined = 0;

	/**
	 * The type of the folder is the Note.
	 */
	public static final int Note = 1;

	/**
	 * The type of the folder is the RSS Feeds.
	 */
	public static final int RSSFeeds = 2;

	/**
	 * The type of the folder is the Calendar.
	 */
	public static final int Appointment = 3;

	/**
	 * The type of the folder is the Contacts.
	 */
	public static final int Contact = 4;

	/**
	 * The type of the folder is the QuickContacts.
	 */
	public static final int QuickContacts = 5;

	/**
	 * The type of the folder is the IMContactList.
	 */
	public static final int ImContactsList = 6;

	/**
	 * The type of the folder is the Document Libraries.
	 */
	public static final int DocumentLibraries = 7;

	/**
	 * The type of the folder is the Journal.
	 */
	public static final int Journal = 8;

	/**
	 * The type of the folder is the StickyNotes.
	 */
	public static final int StickyNote = 9;

	/**
	 * The type of the folder is the Task.
	 */
	public static final int Task = 10;

	/**
	 * The type of the folder is the IMAP.
	 */
	public static final int Imap = 11;

	/**
	 * The type of the folder is the Unknown.
	 */
	public static final int Unknown = 12;

	static {
		register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderType.class, Integer.class) {
			{

				addConstant( StringDecoder.decode(new byte[] {}), Undefined);
				addConstant( StringDecoder.decode(new byte[] {}), Note);
				addConstant( StringDecoder.decode(new byte[] {}), RSSFeeds);
				addConstant( StringDecoder.decode(new byte[] {}), Appointment);
				addConstant( StringDecoder.decode(new byte[] {}), Contact);
				addConstant( StringDecoder.decode(new byte[] {}), QuickContacts);
				addConstant( StringDecoder.decode(new byte[] {}), ImContactsList);
				addConstant( StringDecoder.decode(new byte[] {}), DocumentLibraries);
				addConstant( StringDecoder.decode(new byte[] {}), Journal);
				addConstant( StringDecoder.decode(new byte[] {}), StickyNote);
				addConstant( StringDecoder.decode(new byte[] {}), Task);
				addConstant( StringDecoder.decode(new byte[] {}), Imap);
				addConstant( StringDecoder.decode(new byte[] {}), Unknown);
			}
		});
	}

	private ExchangeFolderType() {
	}
}
