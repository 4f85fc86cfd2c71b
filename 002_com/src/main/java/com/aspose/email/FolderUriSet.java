/*
 * Keeps thirteen mailbox folder URIs, each stored as the location of its own FolderEntry2, and
 * implements the ExchangeMailboxInfo getters and setters by reading and writing those locations.
 * All entries are created with the instance and their constructor sets no location, so a getter
 * returns null until its setter runs instead of failing. getAll hands out these same entry
 * objects, so edits made through that array show up in the getters.
 */
package com.aspose.email;

class FolderUriSet extends ExchangeMailboxInfo
{
	/**
	 * Each entry gets its name and alias here; the setters in this class change only its location
	 * afterward.
	 */
	private FolderEntry2 calendarUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 contactsUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 deletedItemsUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 draftsUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 inboxUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 journalUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 notesUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 outboxUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 sentItemsUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 tasksUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 submissionUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 rootUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	private FolderEntry2 junkMailsUri = new FolderEntry2(TextDecoder.decode(new byte[] { }), TextDecoder.decode(new byte[] { }));

	public FolderUriSet()
	{
	}

	// every folder entry
	final FolderEntry2[] getAll()
	{
		// A new array is built on each call, in field order, but it holds the live entries:
		// replacing an array element does not touch this object, while calling setLocation on an
		// element does.
		return new FolderEntry2[] { calendarUri, contactsUri, deletedItemsUri, draftsUri, inboxUri, journalUri, notesUri, outboxUri, sentItemsUri, tasksUri, submissionUri, rootUri, junkMailsUri};
	}

	@Override
	public String getCalendarUri()
	{
		// Reads through the shared entry, so a value written via getAll()[0].setLocation is
		// returned here too.
		return calendarUri.getLocation();
	}

	@Override
	public void setCalendarUri(String value)
	{
		// The value is stored as given, null included; name and alias keep their constructor
		// values.
		calendarUri.setLocation(value);
	}

	@Override
	public String getContactsUri()
	{
		return contactsUri.getLocation();
	}

	@Override
	public void setContactsUri(String value)
	{
		contactsUri.setLocation(value);
	}

	@Override
	public String getDeletedItemsUri()
	{
		return deletedItemsUri.getLocation();
	}

	@Override
	public void setDeletedItemsUri(String value)
	{
		deletedItemsUri.setLocation(value);
	}

	@Override
	public String getDraftsUri()
	{
		return draftsUri.getLocation();
	}

	@Override
	public void setDraftsUri(String value)
	{
		draftsUri.setLocation(value);
	}

	@Override
	public String getInboxUri()
	{
		return inboxUri.getLocation();
	}

	@Override
	public void setInboxUri(String value)
	{
		inboxUri.setLocation(value);
	}

	@Override
	public String getJournalUri()
	{
		return journalUri.getLocation();
	}

	@Override
	public void setJournalUri(String value)
	{
		journalUri.setLocation(value);
	}

	@Override
	public String getSubmissionUri()
	{
		// The submission entry sits at index 10 of getAll, after tasks, even though its accessors
		// appear here between journal and notes.
		return submissionUri.getLocation();
	}

	@Override
	public void setSubmissionUri(String value)
	{
		submissionUri.setLocation(value);
	}

	@Override
	public String getNotesUri()
	{
		return notesUri.getLocation();
	}

	@Override
	public void setNotesUri(String value)
	{
		notesUri.setLocation(value);
	}

	@Override
	public String getOutboxUri()
	{
		return outboxUri.getLocation();
	}

	@Override
	public void setOutboxUri(String value)
	{
		outboxUri.setLocation(value);
	}

	@Override
	public String getRootUri()
	{
		// The root entry is at index 11 of getAll and is held like the others, as a separate entry
		// with its own location.
		return rootUri.getLocation();
	}

	@Override
	public void setRootUri(String value)
	{
		rootUri.setLocation(value);
	}

	@Override
	public String getSentItemsUri()
	{
		return sentItemsUri.getLocation();
	}

	@Override
	public void setSentItemsUri(String value)
	{
		sentItemsUri.setLocation(value);
	}

	@Override
	public String getTasksUri()
	{
		return tasksUri.getLocation();
	}

	@Override
	public void setTasksUri(String value)
	{
		tasksUri.setLocation(value);
	}

	@Override
	public String getJunkeMailsUri()
	{
		return junkMailsUri.getLocation();
	}

	@Override
	public void setJunkeMailsUri(String value)
	{
		junkMailsUri.setLocation(value);
	}
}
