package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import java.util.Comparator;
import java.util.Iterator;

/**
	An index of values based on a sorted date range.
*/
class SortedRangeIndex<T>
{
	private static class RangeKey extends ComponentBase
	{
		private DateValue first = new DateValue();
		private DateValue second = new DateValue();
		
		public RangeKey()
		{
		}
		
		public RangeKey(DateValue start, DateValue end)
		{
			this();
			setSecond(start.copy());
			setFirst(end.copy());
		}
		
		public DateValue getFirst()
		{
			return this.first;
		}
		
		private void setFirst(DateValue value)
		{
			this.first = value;
		}
		
		public DateValue getSecond()
		{
			return this.second.copy();
		}
		
		private void setSecond(DateValue value)
		{
			this.second = value.copy();
		}
		
		public RangeKey copy()
		{
			RangeKey destination = new RangeKey();
			copyTo(destination);
			
			return destination;
		}
		
		public void copyTo(RangeKey target)
		{
			target.second = this.second;
			target.first = this.first;
		}
		
		@Override
		public Object clone()
		{
			return copy();
		}
		
		@Override
		public boolean equals(Object other)
		{
			if (ObjectHelper.referenceEquals(null, other))
			{
				return false;
			}
			if (ObjectHelper.referenceEquals(this, other))
			{
				return true;
			}
			if (!(other instanceof RangeKey))
			{
				return false;
			}
			return sameAs((RangeKey)other);
		}
		
		private boolean sameAs(RangeKey other)
		{
			return this.second.equals(other.second) && this.first.equals(other.first);
		}
		
		@Override
		public Object Clone()
		{
			return this.copy();
		}
	}
	
	private final SortedKeyValueMap<RangeKey, ObjectList<T>> sortedMap;
	
	/**
		Initializes a new instance of the index.
		@param descending if set to <c>true</c> descending order is used.
	*/
	public SortedRangeIndex(boolean descending)
	{
		Comparator<RangeKey> compare = descending ? new DescendingComparator() : new AscendingComparator();
		this.sortedMap = new SortedKeyValueMap<RangeKey, ObjectList<T>>(compare);
	}
	
	private static class AscendingComparator implements Comparator<RangeKey>
	{
		@Override
		public int compare(RangeKey a1, RangeKey a2)
		{
			int r = a1.getSecond().compareTo(a2.getSecond());
			return r == 0 ? a1.getFirst().compareTo(a2.getFirst()) : r;
		}
	}
	
	private static class DescendingComparator implements Comparator<RangeKey>
	{
		@Override
		public int compare(RangeKey a1, RangeKey a2)
		{
			int r = a2.getFirst().compareTo(a1.getFirst());
			return r == 0 ? a2.getSecond().compareTo(a1.getSecond()) : r;
		}
	}
	
	
	/**
		Adds an item to the index.
		@param start The start of the range.
		@param end The end of the range.
		@param value The value of the item.
	*/
	public void add(DateValue start, DateValue end, T value)
	{
		RangeKey key = new RangeKey(start, end);
		if (!sortedMap.containsKey(key))
		{
			sortedMap.add(key, new ObjectList<T>());
		}
		
		sortedMap.get(key).append(value);
	}
	
	/**
		Retrieves values from the index whose ranges lie within the specified dates.
		@param start The start of the date range.
		@param end The end of the date range.
		@return A list of values associated with the range.
	*/
	public IEnumerable<T> select(DateValue start, DateValue end)
	{
		ObjectList<T> result = new ObjectList<T>();
		for (Iterator iterator = sortedMap.getKeyCollection().getEnumerator(); iterator.hasNext(); )
		{
			RangeKey rangeKey = (RangeKey) iterator.next();
			// Stops at the first key whose first date lies before the given start.
			if (DateValue.lessThan(rangeKey.getFirst(), start))
			{
				break;
			}
			// Skips keys whose second date lies after the given end.
			if (DateValue.greaterThan(rangeKey.getSecond(), end))
			{
				continue;
			}
			result.addRange(sortedMap.get(rangeKey.copy()));
		}
		return result;
	}
	
	/**
		Returns a list of values contained in the index.
		@return A list of values contained in the index.
	*/
	public ObjectList<T> values()
	{
		ObjectList<T> result = new ObjectList<T>();
		for (Iterator iterator = sortedMap.getValueCollection().getEnumerator(); iterator.hasNext(); )
		{
			ObjectList<T> value = (ObjectList<T>) iterator.next();
			result.addRange(value);
		}
		return result;
	}
}
