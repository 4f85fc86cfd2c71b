package com.aspose.email;

/**  ImapFolderInfo collection class. */
public final class ImapFolderInfoCollection extends ImapFolderInfoCollectionBase implements com.aspose.email.system.collections.generic.IGenericCollection<ImapFolderInfo>, com.aspose.email.system.collections.generic.IGenericEnumerable<ImapFolderInfo>, com.aspose.email.system.collections.generic.IGenericList<ImapFolderInfo>
{
	/** Constructor for ImapFolderInfoCollection. */
	public ImapFolderInfoCollection()
	{
	}

	/** 
	 Constructor for ImapFolderInfoCollection.
	 
	 @param values A values allows us to quickly set all items in collection.
	*/
	public ImapFolderInfoCollection(ImapFolderInfo... values)
	{
		super();
		addRange(com.aspose.email.system.Array.<ImapFolderInfo>toGenericList(values));
	}

	/** 
	 Adds a range of items to collection.
	 
	 @param values The item array to add.
	*/
	public void addRange(com.aspose.email.system.collections.generic.IGenericEnumerable<ImapFolderInfo> values)
	{
		if (values == null)
		{
			return;
		}

		for (ImapFolderInfo value : values)
		{
			add(value);
		}
	}

	/** 
	 Add a specified item to collection.
	 
	 @param item The item to add.
	*/
	public void add(ImapFolderInfo item)
	{
		if (item == null)
		{
			throw new com.aspose.email.AsposeArgumentNullException(com.aspose.email.StringDecoder.decode(new byte[]{}));
		}
		synchronized (getSyncRoot())
		{
			addUnsynchronized(item);
		}
	}

	private void addUnsynchronized(ImapFolderInfo item)
	{
		super.addItem(item);
	}

	private void removeAtUnsynchronized(int index)
	{
		super.removeAt(index);
	}

	/** 
	 Removes the item at a specified index.
	 
	 @param index The index to remove at.
	*/
	public void removeAt(int index)
	{
		if (index < 0 || index >= size())
		{
			throw new com.aspose.email.AsposeArgumentOutOfRangeException("Parameter '{0}' is out of range", com.aspose.email.StringDecoder.decode(new byte[]{}));
		}
		synchronized (getSyncRoot())
		{
			removeAtUnsynchronized(index);
		}
	}

	/** Retrieves an object that can be used to sync access to the collection. */
	public Object getSyncRoot()
	{
		return privateSyncLock;
	}

	private final Object privateSyncLock = new Object();
}
