package com.aspose.email;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * Represents a collection of IMAP messages.
 */
public final class ImapMessageInfoCollection extends ImapMessageInfoCollectionBase implements IGenericCollection<ImapMessageInfo>, IGenericEnumerable<ImapMessageInfo>, IGenericList<ImapMessageInfo>
{    
	/**
	 * Initializes new instance of the collection.
	*/
	public ImapMessageInfoCollection()
	{
    }

	/**
	 * Initializes new instance of the collection and adds elements from the specified list.
	 * 
	 * @param messageInfoEn List of {@link com.aspose.email.ImapMessageInfo} objects.
	 */
	public ImapMessageInfoCollection(Iterable<ImapMessageInfo> messageInfoEn)
	{
        super(CollectionConverter.toList(messageInfoEn));
	}

	/**
	 * Adds a {@link com.aspose.email.ImapMessageInfo} at the end of the collection.
	 * 
	 * @param item Item to be added.
	 */
	public final void add(ImapMessageInfo item)
	{
		if (item == null)
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", zbnx.a(new byte[]{}));

		synchronized (getSyncRoot())
		{
			super.addItem(item);
		}
	}

	/**
	 * Adds a range of message infos at the end of this collection.
	 * 
	 * @param infos IMAP message infos. Can be null.
	 */
	public final void addRange(Iterable<ImapMessageInfo> infos)
	{
		if (infos == null)
		{
			return;
		}

		for (ImapMessageInfo info : infos)
		{
			add(info);
		}
	}

	/**
	 * Removes the specified {@link com.aspose.email.ImapMessageInfo} from the collection.
	 * 
	 * @param item The {@link com.aspose.email.ImapMessageInfo} to be removed.
	 * @return true if item was found and removed; otherwise returns false.
	 */
	public final boolean remove(ImapMessageInfo item)
	{
		if (item == null)
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null", zbnx.a(new byte[]{}));

		int index = indexOfItem(item);
		if (index < 0)
			return false;

		synchronized (getSyncRoot())
		{
			super.removeAt(index);
		}
		return true;
	}

	/**
	 * Removes the {@link com.aspose.email.ImapMessageInfo} that has the specified index from the collection.
	 * 
	 * @param index Index of element to be removed.
	 */
	@Override
	public final void removeAt(int index)
	{
		if (index >= 0 && index < size())
		{
			synchronized (getSyncRoot())
			{
				super.removeAt(index);
			}
		}
		else
			throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", index);
	}

	/**
	 * Inserts a {@link com.aspose.email.ImapMessageInfo} at the specified index in the collection.
	 * 
	 * @param index Index at which item must be inserted.
	 * @param item Item to be inserted.
	 */
	public final void insert(int index, ImapMessageInfo item)
	{
		if (index >= 0 && index <= size())
		{
			synchronized (getSyncRoot())
			{
				super.insertItem(index, item);
			}
		}
		else
			throw new AsposeArgumentOutOfRangeException("Index out of range: {0}", index);
	}

    /** Converts ImapMessageInfoCollection instance to array.
     * @param messageInfoCol ImapMessageInfoCollection instance.
     * @return ImapMessageInfo object array.
     */
public static ImapMessageInfo[] to_(ImapMessageInfoCollection messageInfoCol)
    {
        if (messageInfoCol == null)
        {
            return null;
        }

        return new List<ImapMessageInfo>(messageInfoCol).toArray(new ImapMessageInfo[0]);
    }


    /** Converts ImapMessageInfo array to ImapMessageInfoCollection object.
     * @param messageInfoArr ImapMessageInfo array.
     * @return ImapMessageInfoCollection object.
     */
public static ImapMessageInfoCollection to_ImapMessageInfoCollection(ImapMessageInfo[] messageInfoArr)
    {
        if (messageInfoArr == null)
        {
            return null;
        }

        return new ImapMessageInfoCollection(Array.toGenericList(messageInfoArr));
    }


    /** Converts ImapMessageInfoCollection object to ImapMessageInfo generic list.
     * @param messageInfoCol ImapMessageInfoCollection object.
     * @return List of ImapMessageInfo objects.
     */
    public static List<ImapMessageInfo> to_List(ImapMessageInfoCollection messageInfoCol)
    {
        if (messageInfoCol == null)
        {
            return null;
        }

        return new List<ImapMessageInfo>(messageInfoCol);
    }

    /** Converts ImapMessageInfo generic list to ImapMessageInfoCollection object.
     * @param messageInfoLst List of ImapMessageInfo objects.
     * @return ImapMessageInfoCollection object.
     */
    public static ImapMessageInfoCollection to_ImapMessageInfoCollection(List<ImapMessageInfo> messageInfoLst)
    {
        if (messageInfoLst == null)
        {
            return null;
        }

        return new ImapMessageInfoCollection(messageInfoLst);
    }


    private List<ElementProcessingException> exceptions; 
    
    private final Object syncRoot = new Object();

	@Override
	public final Object getSyncRoot()
    {
        return syncRoot;
    }
    
    /** Gets a list of all internal exceptions occurred during message info extraction.
    */	
	public final java.util.List<ElementProcessingException> getExceptions()
	{             
		return getExceptionList();
	}
    
    
    List<ElementProcessingException> getExceptionList()
    {
        if (exceptions == null)
        {
            exceptions = new List<ElementProcessingException>();
        }
        return exceptions;
    }        
}
