package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.NotImplementedException;

/** 
 A list of dates which wraps a list of DateTime values.
*/
public class DateTimeListWrapper implements IGenericList<java.util.Date>
{
	private final IGenericList<DateTime> wrappedList;

	public DateTimeListWrapper(IGenericList<DateTime> instance)
	{
		wrappedList = instance;
	}

	/** 
	 Adds an object to the end of the list.
	 
	 @param item The object to be added to the end of the list.
	*/
	@Override
	public void addItem(java.util.Date item)
	{
		wrappedList.addItem(JavaDateConverter.fromJavaDate(item));
	}

	/** 
	 Removes all items from the list.
	*/
	@Override
	public void clear()
	{
		wrappedList.clear();
	}

	/** 
	 Determines whether a element is in the list.
	 
	 @param item The object to locate in the list.
	 @return bool  true if is found in the list; otherwise, false.
	*/
	@Override
	public boolean containsItem(java.util.Date item)
	{
		DateTime dt = JavaDateConverter.fromJavaDate(item);
		for (DateTime aDt : wrappedList)
		{
			if (aDt.toUniversalTime().equals(dt))
			{
				return true;
			}
		}
		return false;
	}

	/** 
	 Not implemented.
	 
	 @param array The destination array.
	 @param arrayIndex The zero-based index in array at which copying begins.
	*/
	@Override
	public void copyToTArray(java.util.Date[] array, int arrayIndex)
	{
		throw new NotImplementedException();
	}

	@Override
	public boolean isReadOnly()
	{
		return wrappedList.isReadOnly();
	}

	/** 
	 Removes the first occurrence of a specific object from the list.
	 
	 @param item The object to remove from the list.
	 @return bool  true if item is successfully removed; otherwise, false.
	*/
	@Override
	public boolean removeItem(java.util.Date item)
	{
		return wrappedList.removeItem(JavaDateConverter.fromJavaDate(item));
	}

	/** 
	 Gets the number of elements contained in the list.
	 
	 @return int 
	*/
	@Override
	public int size()
	{
		return wrappedList.size();
	}

	/** 
	 Gets an enumerator that iterates through the collection.
	 
	 @return An {@link IGenericEnumerator} that can be used to iterate through the collection.
	*/
	@Override
	public IGenericEnumerator<java.util.Date> iterator()
	{
		return new DateTimeEnumerator(wrappedList.iterator());
	}

	class DateTimeEnumerator implements IGenericEnumerator
	{
		public DateTimeEnumerator(IGenericEnumerator<DateTime> wrappedIenumerator)
		{
			enumerator = wrappedIenumerator;
		}

		@Override
		public boolean hasNext()
		{
			return enumerator.hasNext();
		}

		@Override
		public void reset()
		{
			enumerator.reset();
		}

		@Override
		public void remove()
		{
			enumerator.remove();
		}

		@Override
		public void dispose()
		{
			enumerator.dispose();
		}

		public java.util.Date nextDate()
		{
			return JavaDateConverter.toJavaDate(enumerator.next());
		}

		@Override
		public Object next()
		{
			return nextDate();
		}

		private final IGenericEnumerator<DateTime> enumerator;
	}

	/** 
	 Gets the element at the specified index.
	 
	 @param index 
	 @return T  The element at the specified index.
	*/
	@Override
	public java.util.Date get_Item(int index)
	{
		return JavaDateConverter.toJavaDate(wrappedList.get_Item(index));
	}

	/** 
	 Not supported; always returns -1.
	 
	 @param item The object to locate in the list.
	 @return int  Always -1.
	*/
	@Override
	public int indexOfItem(java.util.Date item)
	{
		return -1;
	}

	/** 
	 Inserts an element into the list at the specified index.
	 
	 @param index The zero-based index at which item should be inserted.
	 @param item The object to insert.
	*/
	@Override
	public void insertItem(int index, java.util.Date item)
	{
		wrappedList.insertItem(index, JavaDateConverter.fromJavaDate(item));
	}

	/** 
	 Removes the element at the specified index of the list.
	 
	 @param index The zero-based index of the element to remove.
	*/
	@Override
	public void removeAt(int index)
	{
		wrappedList.removeAt(index);
	}

	/** 
	 Sets the element at the specified index.
	 
	 @param index 
	 @param item The new element.
	*/
	@Override
	public void set_Item(int index, java.util.Date item)
	{
		wrappedList.set_Item(index, JavaDateConverter.fromJavaDate(item));
	}
}
