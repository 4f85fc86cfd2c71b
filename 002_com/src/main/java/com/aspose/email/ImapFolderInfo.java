package com.aspose.email;

import com.aspose.email.system.collections.specialized.StringCollection;

/** 
 Defines a set of information about a IMAP server folder.
*/
public final class ImapFolderInfo
{
	/** 
	 A constant for the name of the default mailbox.
	*/
	public final static String IN_BOX = com.aspose.email.StringDecoder.decode(new byte[]{});

	/** 
	 A flag indicating whether a folder is selectable.
	*/
	private boolean privateSelectable = true;

	/** 
	 A flag indicating whether a folder is selectable.
	*/
	public boolean getSelectable()
	{
		return privateSelectable;
	}

	void setSelectable(boolean value)
	{
		privateSelectable = value;
	}

	/** 
	 A private field for getMarked
	 gets true if the folder has been marked.
	*/
	private boolean privateMarked;

	/** 
	 Gets true if the folder has been marked.
	*/
	public boolean getMarked()
	{
		return privateMarked;
	}

	void setMarked(boolean value)
	{
		privateMarked = value;
	}

	/** 
	 A private field for hasChildren
	 Gets true if a folder has subfolders.
	*/
	private boolean privateHasChildren;

	/** 
	 Gets true if a folder has subfolders.
	*/
	public boolean hasChildren()
	{
		return privateHasChildren;
	}

	void setHasChildren(boolean value)
	{
		privateHasChildren = value;
	}

	/** 
	 A private field for FolderType
	 Provides information on the type of folder.
	*/
	private int privateFolderType = 0;

	/** 
	 Provides information on the type of folder.
	*/
	public int getFolderType()
	{
		return privateFolderType;
	}

	void setFolderType(int value)
	{
		privateFolderType = value;
	}

	/** 
	 A private field for Remote
	 This property will indicating IMAP LIST command returned this folder or not
	 True means returned as the result of IMAP LIST command otherwise returned as the result of CREATE/SELECT command
	*/
	private boolean privateRemote;

	/** 
	 This property will indicating IMAP LIST command returned this folder or not
	 True means returned as the result of IMAP LIST command otherwise returned as the result of CREATE/SELECT command
	*/
	public boolean getRemote()
	{
		return privateRemote;
	}

	void setRemote(boolean value)
	{
		privateRemote = value;
	}

	/** 
	 A private field for Subscribed
	 This property will return true if this mailbox is marked subscribed on server
	*/
	private boolean privateSubscribed;

	/** 
	 This property will return true if this mailbox is marked subscribed on server
	*/
	public boolean getSubscribed()
	{
		return privateSubscribed;
	}

	void setSubscribed(boolean value)
	{
		privateSubscribed = value;
	}

	/** 
	 A private field for NonExistent
	 This property will return true if this mailbox does not exist on current path
	 This property will help to identify if current folder exists on the path SELECT/EXAMINE/APPEND/FETCH etc command were executed
	*/
	private boolean privateNonExistent;

	/** 
	 This property will return true if this mailbox does not exist on current path
	 This property will help to identify if current folder exists on the path SELECT/EXAMINE/APPEND/FETCH etc command were executed
	*/
	public boolean getNonExistent()
	{
		return privateNonExistent;
	}

	void setNonExistent(boolean value)
	{
		privateNonExistent = value;
	}

	/** 
	 A private field for NoInferiors
	 This capability is gained from the \NoInferiors RFC defined attribute and provides, if set, indication 
	 that a given Selectable folder SHOULD NOT be capable of containing sub-folders. 
	 It indicates that a mailbox may contain messages but it can not contain additional mailboxes.
	*/
	private boolean privateNoInferiors;

	/** 
	 This capability is gained from the \NoInferiors RFC defined attribute and provides, if set, indication 
	 that a given Selectable folder SHOULD NOT be capable of containing sub-folders. 
	 It indicates that a mailbox may contain messages but it can not contain additional mailboxes.
	*/
	public boolean getNoInferiors()
	{
		return privateNoInferiors;
	}

	void setNoInferiors(boolean value)
	{
		privateNoInferiors = value;
	}

	/** 
	 A private field for Name
	 The name of the folder.
	*/
	private String privateName;

	/** 
	 The name of the folder.
	*/
	public String getName()
	{
		return privateName;
	}

	void setName(String value)
	{
		privateName = value;
	}

	/** 
	 A private field for NewMessageCount
	 Returns the number of new messages in the folder.
	*/
	private int privateNewMessageCount;

	/** 
	 Returns the number of new messages in the folder.
	*/
	public int getNewMessageCount()
	{
		return privateNewMessageCount;
	}

	void setNewMessageCount(int value)
	{
		privateNewMessageCount = value;
	}

	/** 
	 A private field for ReadOnly
	 Returns a flag indicating whether a folder is read-only.
	*/
	private boolean privateReadOnly;

	/** 
	 Returns a flag indicating whether a folder is read-only.
	*/
	public boolean getReadOnly()
	{
		return privateReadOnly;
	}

	/** 
	 A private field for UnseenCount
	 Returns a number of unseen messages in the folder.
	*/
	private int privateUnseenCount;

	void setUnseenCount(int value)
	{
		privateUnseenCount = value;
	}

	/** 
	 The number of recent messages, as the server reported it when the folder was selected.
	*/
	public int getRecentMessageCount()
	{
		return privateUnseenCount;
	}

	/** 
	 A private field for TotalMessageCount
	 Returns total number of messages in the folder that has been selected.
	*/
	private int privateTotalMessageCount;

	/** 
	 Returns total number of messages in the folder that has been selected.
	*/
	public int getTotalMessageCount()
	{
		return privateTotalMessageCount;
	}

	void setTotalMessageCount(int value)
	{
		privateTotalMessageCount = value;
	}

	/** 
	 A private field for ValidityId
	 A numeric value, indicating the Unique Identifier for the folder.
	*/
	private long privateValidityId;

	/** 
	 A numeric value, indicating the Unique Identifier for the folder.
	*/
	public long getValidityId()
	{
		return privateValidityId;
	}

	void setValidityId(long value)
	{
		privateValidityId = value;
	}

	/** 
	 A private field for UidNotSticky
	 The IMAP server response for the SELECT/EXAMINE command may contain indication that server supports no stickiness of UIDs
	*/
	private boolean privateUidNotSticky;

	/** 
	 The IMAP server response for the SELECT/EXAMINE command may contain indication that server supports no stickiness of UIDs
	*/
	public boolean getUidNotSticky()
	{
		return privateUidNotSticky;
	}

	void setUidNotSticky(boolean value)
	{
		privateUidNotSticky = value;
	}

	/** 
	 A private field for NoModSeq
	 The IMAP server response for the SELECT/EXAMINE command may contain indication that server does not support mod-sequences
	*/
	private boolean privateNoModSeq;

	/** 
	 The IMAP server response for the SELECT/EXAMINE command may contain indication that server does not support mod-sequences
	*/
	public boolean getNoModSeq()
	{
		return privateNoModSeq;
	}

	void setNoModSeq(boolean value)
	{
		privateNoModSeq = value;
	}

	/** 
	 A private field for HighestModSequence
	 The IMAP server response for the SELECT/EXAMINE command may contain ModSequence that is the highest mod-sequence value of all messages in the mailbox
	*/
	private long privateHighestModSequence;

	/** 
	 The IMAP server response for the SELECT/EXAMINE command may contain ModSequence that is the highest mod-sequence value of all messages in the mailbox
	*/
	public long getHighestModSequence()
	{
		return privateHighestModSequence;
	}

	void setHighestModSequence(long value)
	{
		privateHighestModSequence = value;
	}

	/** 
	 A private field for UIDNext
	 A numeric value, indicating the next Unique Identifier for a message.
	*/
	private long privateUIDNext;

	/** 
	 A numeric value, indicating the next Unique Identifier for a message.
	*/
	public long getUIDNext()
	{
		return privateUIDNext;
	}

	void setUIDNext(long value)
	{
		privateUIDNext = value;
	}

	/** 
	 A private field for FullPath
	 Returns the NAMESPACE prefix and name of the folder in full.
	*/
	private String privateFullPath;

	/** 
	 Returns the NAMESPACE prefix and name of the folder in full.
	*/
	String getFullPath()
	{
		return privateFullPath;
	}

	void setFullPath(String value)
	{
		privateFullPath = value;
	}

	/** 
	 A private field for Flags
	 A collection of message flags. Consists of the union of flags for messages in the current folder.
	*/
	private com.aspose.email.system.collections.specialized.StringCollection privateFlags = new StringCollection();

	/** 
	 A collection of message flags. Consists of the union of flags for messages in the current folder.
	*/
	StringCollection getFlags()
	{
		return privateFlags;
	}

	/** 
	 A private field for PermanentFlags
	 Returns a StringCollection representing permanently available message flags registered for the message in the folder.
	 <para>
	 If the folder does not support persisting any of the flags between sessions, the PermanentFlags contains no entries.
	 </para>
	 <para>
	 A folder may have <b>*</b> flag set. This means that one or more from the set of flags specified by the user can be stored between sessions
	 for the message in this folder. 
	 </para>
	*/
	private com.aspose.email.system.collections.specialized.StringCollection privatePermanentFlags = new StringCollection();

	/** 
	 Returns a StringCollection representing permanently available message flags registered for the message in the folder.
	 If the folder does not support persisting any of the flags between sessions, the PermanentFlags contains no entries.
	 A folder may have * flag set. This means that one or more from the set of flags specified by the user can be stored between sessions
	 for the message in this folder.
	*/
	StringCollection getPermanentFlags()
	{
		return privatePermanentFlags;
	}

	/** 
	 Creates a new instance of ImapFolderInfo.
	 
	 @param name The name of folder.
	*/
	ImapFolderInfo(String name)
	{
		this.setName(name);
	}


	/** 
	 Returns String that identifies this object.
	 
	 @return String that identifies this object.
	*/
	public String toString()
	{
		return this.getName();
	}
}
