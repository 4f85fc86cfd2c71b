package com.aspose.tasks;

import java.util.AbstractList;
import java.util.Iterator;

/** 
 Represents a set of flags.

*/
public class FlagSet extends AbstractList
{
	private final static com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> flagIndexMap = createFlagIndexMap();
	private final com.aspose.tasks.private_.collections2.IObjectCollection<Integer> flags;

	FlagSet()
	{
		flags = new com.aspose.tasks.private_.collections2.ObjectList<Integer>();
	}

	FlagSet(int flagsInt)
	{
		flags = splitIntoFlags(flagsInt);
	}

	private static com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> createFlagIndexMap()
	{
		com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer> flagIndexMap = new com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer>(7);

		flagIndexMap.add(Integer.valueOf(1), Integer.valueOf(1));
		flagIndexMap.add(Integer.valueOf(2), Integer.valueOf(2));
		flagIndexMap.add(Integer.valueOf(4), Integer.valueOf(3));
		flagIndexMap.add(Integer.valueOf(8), Integer.valueOf(4));
		flagIndexMap.add(Integer.valueOf(16), Integer.valueOf(5));
		flagIndexMap.add(Integer.valueOf(32), Integer.valueOf(6));
		flagIndexMap.add(Integer.valueOf(64), Integer.valueOf(7));

		return flagIndexMap;
	}

	/** 
	 Adds flag to set

	 @param item Flag to add:
	 @return true if the element was added successfully;false otherwise
	*/
	public boolean addFlag(Integer item)
	{
		try
		{
			flags.append(item);
		}
		catch (Exception ex)
		{
			return false;
		}

		return true;
	}

	/** 
	 Clears flag container of all items.
	*/
	@Override
	public void clear()
	{
		flags.clear();
	}

	/** 
	 Determines whether container contains specified flag

	 @param item The flag to search for
	 @return true if this set contains desired element;false otherwise
	*/
	public boolean contains(int item)
	{
		return flags.containsItem(Integer.valueOf(item));
	}

	/** 
	 Returns the flag located at specified index.

	 @param index Index to get the element from
	 @return The element located at specified index
	*/
	public Integer getFlag(int index)
	{
		return flags.getAt(index);
	}

	/** 
	 Gets the flags in this set

	 @return A sequence of flags
	*/
	@Override
	public Iterator<Integer> iterator()
	{
		return flags.getGenericEnumerator();
	}

	/** 
	 Removes flag located at specified index.

	 @param index Index to remove the flag from
	 @return Removed flag
	*/
	public Integer removeFlag(int index)
	{
		Integer item = flags.getAt(index);
		flags.removeAt(index);
		return item;
	}

	/** 
	 Sets the flag located at specified index.

	 @param index Index to get the element from
	 @param item New flag value
	 @return Old flag located at the specified index
	*/
	public Integer setFlag(int index, Integer item)
	{
		Integer oldItem = flags.getAt(index);
		flags.setAt(index, item);
		return oldItem;
	}

	/** 
	 Returns the total number of flags.

	 @return The size of the container
	*/
	@Override
	public int size()
	{
		return flags.size();
	}

	private com.aspose.tasks.private_.collections2.IObjectCollection<Integer> splitIntoFlags(int flagsInt)
	{
		int k = 7;

		com.aspose.tasks.private_.collections2.IObjectCollection<Integer> flagsList = new com.aspose.tasks.private_.collections2.ObjectList<Integer>();

		// each set bit maps to its flag index
		for (int i = 0; i < k; i++)
		{
			int flag = (1 << i) & flagsInt;
			if (flag == (1 << i))
			{
				flagsList.append(flagIndexMap.get(flag));
			}
		}

		return flagsList;
	}

	@Override
	public Object remove(int index)
	{
		return removeFlag(index);
	}

	@Override
	public Object set(int index, Object element)
	{
		return setFlag(index, (Integer) element);
	}

	@Override
	public Object get(int index)
	{
		return getFlag(index);
	}

	@Override
	public boolean add(Object element)
	{
		return addFlag((Integer) element);
	}
}
