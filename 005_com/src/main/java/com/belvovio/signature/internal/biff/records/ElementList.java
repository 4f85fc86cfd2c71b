package com.belvovio.signature.internal.biff.records;

abstract class ElementList extends ElementBase
{
	public abstract boolean isEmpty();

	public abstract boolean isFixedSize();

	public abstract int size();

	public abstract void clear();

	public abstract void ensureCapacity(int minCapacity);

	public abstract int insert(int index, Key2 value);

	public abstract int insertAll(int index, Key2[] values, int offset, int count);

	public abstract ElementCursor advance(ElementCursor position, int step);

	public abstract void rewind(ElementCursor position, int step);

	public abstract int getAt(int position);

	public abstract void moveRange(int fromIndex, int toIndex);

	public abstract int getIndexAt(int position);

	public abstract Object getItemAt(int position);

	public abstract void setAt(int index, Key2 value);

	public abstract int getPosition(int index);

	public abstract void shiftRange(int sourceIndex, int destIndex);

	public abstract Key2 replace(int index, Key2 newValue);

	public abstract Key2 exchange(int index, Key2 newValue, int returnFlags);

	public abstract void fillAt(int startAt, Key2 pItem, int count);

	public abstract int getMaxCount();

	public abstract int getCapacity();

	public abstract void removeAt(int index);

	public abstract byte getByte(int pos);

	public abstract void setByte(int pos, byte value);

	public abstract int getModCount();

	public abstract void trimTo(int maxCount);

	public abstract boolean containsRange(int indStart, int indEnd);

	public abstract Object toArray();

	/**
	 * Takes count elements from pSource, beginning at start, and inserts them at indFrom.
	 *
	 * @param makeCopy if true, an element the source returns instead of the supplied buffer
	 *                 is copied into a new instance
	 * @return the result of inserting the collected elements
	 */
	public int copyFrom(int indFrom, ElementList pSource, int start, int count,
			boolean makeCopy)
	{
		// Elements are gathered first and inserted with one insertAll call; a negative count
		// throws when the array is created.
		Key2[] arrTmp = new Key2[count];
		ElementIterator iter = pSource.iterator(start, -1, false);
		Key2 tmpVal = new Key2();
		for (int i = 0; i < arrTmp.length; i++)
		{
			// A spare Key2 is offered with flags 7; getting that same instance back means it was
			// filled and can be kept.
			Key2 item = pSource.exchange(
					iter.getIndex() + i,
					tmpVal,
					7);
			// A kept buffer is replaced so the next exchange cannot overwrite an element already
			// gathered.
			if (item == tmpVal)
			{ // use it:
				arrTmp[i] = item;
				// re-allocate it:
				tmpVal = new Key2();
			}
			else if (makeCopy)
			{
				// With makeCopy, an element owned by the source is copied so this list does not
				// share the instance.
				tmpVal.assign(item);
				arrTmp[i] = tmpVal;
				// re-allocate it:
				tmpVal = new Key2();
			}
			else
				arrTmp[i] = item;
		}
		// insert the collected elements at the destination position:
		return insertAll(indFrom, arrTmp, 0, arrTmp.length);
	}

	/**
	 * Appends all elements of pSource to the end of this list.
	 */
	public int appendFrom(ElementList pSource, boolean makeCopy)
	{
		reserve(-1);
		// An empty source gives count 0, so insertAll receives an empty array.
		return (copyFrom(-1, pSource, -1, pSource.getLength(), makeCopy));
	}
}
