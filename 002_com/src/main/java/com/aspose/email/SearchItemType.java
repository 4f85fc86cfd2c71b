package com.aspose.email;

public final class SearchItemType extends com.aspose.email.system.Enum
{
	private SearchItemType() {}

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SearchItemType.class, Integer.class) {{
		addConstant(StringDecoder.decode(new byte[] {}), Contacts);
		addConstant(StringDecoder.decode(new byte[] {}), Docs);
		addConstant(StringDecoder.decode(new byte[] {}), Email);
		addConstant(StringDecoder.decode(new byte[] {}), Faxes);
		addConstant("", Im);
		addConstant(StringDecoder.decode(new byte[] {}), Journals);
		addConstant(StringDecoder.decode(new byte[] {}), Meetings);
		addConstant(StringDecoder.decode(new byte[] {}), Notes);
		addConstant(StringDecoder.decode(new byte[] {}), Posts);
		addConstant(StringDecoder.decode(new byte[] {}), RssFeeds);
		addConstant(StringDecoder.decode(new byte[] {}), Tasks);
		addConstant(StringDecoder.decode(new byte[] {}), Voicemail);
		}});
	}

	/**
	 * Item type is Contacts.
	 */
	public final static int Contacts = 0x0;

	/**
	 * Item type is Docs.
	 */
	public final static int Docs = 0x1;

	/**
	 * Item type is Email.
	 */
	public final static int Email = 0x2;

	/**
	 * Item type is Faxes.
	 */
	public final static int Faxes = 0x3;

	/**
	 * Item type is Im.
	 */
	public final static int Im = 0x4;

	/**
	 * Item type is Journals.
	 */
	public final static int Journals = 0x5;

	/**
	 * Item type is Meetings.
	 */
	public final static int Meetings = 0x6;

	/**
	 * Item type is Notes.
	 */
	public final static int Notes = 0x7;

	/**
	 * Item type is Posts.
	 */
	public final static int Posts = 0x8;

	/**
	 * Item type is RssFeeds.
	 */
	public final static int RssFeeds = 0x9;

	/**
	 * Item type is Tasks.
	 */
	public final static int Tasks = 0xA;

	/**
	 * Item type is Voicemail.
	 */
	public final static int Voicemail = 0xB;

}
