/*
 * Exposes well-known Graph folder identifiers as serialized ItemIdentifier strings, each computed
 * once when the class is initialized. Every constant uses the same constructor shape: null ids,
 * flags 0 and null context. They differ only in the first argument and the folder name string.
 */
package com.aspose.email;

/**
 * Contains API IDs for known folders.
 */
public class GraphKnownFolders
{

	/**
	 * The only constant whose first argument is 2.
	 */
	public static final String TodoTasks = ItemIdentifier.serialize(new ItemIdentifier(2, null, null, zbnx.a(new byte[]{}), 0, null));

	/**
	 * The only constant whose first argument is 6.
	 */
	public static final String Calendars = ItemIdentifier.serialize(new ItemIdentifier(6, null, null, zbnx.a(new byte[]{}), 0, null));

	/**
	 * From here on every constant passes 3, so two of them can differ only through their folder
	 * name string.
	 */
	public static final String Contacts = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String ContactFolders = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));
	/**
	 * Built with the same arguments shape as ContactFolders above. The serialized strings can
	 * differ only where their folder name strings differ.
	 */
	public static final String MailFolders = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Archive = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Clutter = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Conflicts = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String ConversationHistory = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	/**
	 * Callers can pass these strings directly instead of building and serializing an
	 * ItemIdentifier each time.
	 */
	public static final String DeletedItems = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Drafts = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Inbox = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Junkemail = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String LocalFailures = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String MsgFolderRoot = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Outbox = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String RecoverableItemsDeletions = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String Scheduled = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String SearchFolders = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String SentItems = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	public static final String ServerFailures = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));

	/**
	 * As with every constant here, the value is fixed at class initialization and cannot be
	 * reassigned, since the field is final.
	 */
	public static final String SyncIssues = ItemIdentifier.serialize(new ItemIdentifier(3, null, null, zbnx.a(new byte[]{}), 0, null));
}
