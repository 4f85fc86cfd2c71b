/*
 * Record 4010, owned by a RecordTree parent, whose body is a run of ExtendedRecord2 items.
 * readBody parses items until the declared length is used up, writeBody and getBodySize walk them
 * in order, and mergeItems folds matching neighbours into one.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class RecordList extends OwnedRecord
{
	/**
	 * Starts with one default item, which remains when the body read holds no items.
	 */
	private ExtendedRecord2[] items = new ExtendedRecord2[]{new ExtendedRecord2()};

	public RecordList(RecordTree parent)
	{
		super(parent);
		getHeader().setRecordType(4010);
	}

	public final ExtendedRecord2[] getItems()
	{
		return items;
	}

	public final void setItems(ExtendedRecord2[] value)
	{
		items = value;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		int remainingSize = getHeader().getRecordLength();
		GenericList<ExtendedRecord2> file = new GenericList<>();
		while (remainingSize > 0)
		{
			ExtendedRecord2 e = new ExtendedRecord2();
			e.read(reader);
			// Each item's computed size is taken off the declared length; the loop stops once the
			// total reaches or passes it.
			remainingSize -= e.computeSize();
			file.addItem(e);
		}
		if (file.size() > 0)
		{
			items = file.toArray(new ExtendedRecord2[0]);
		}
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		int i = 0;
		while (i < items.length)
		{
			items[i].write(writer);
			i++;
		}
	}

	@Override
	public int getBodySize()
	{
		int size = 0;
		int i = 0;
		while (i < items.length)
		{
			size += items[i].computeSize();
			i++;
		}
		return size;
	}

	/**
	 * A null or empty list counts as valid; otherwise every item's info must report valid.
	 */
	public final boolean isValid()
	{
		if (items == null)
		{
			return true;
		}
		if (items.length < 1)
		{
			return true;
		}
		for (int i = 0; i < items.length; i++)
		{
			if (!items[i].getInfo().isValid())
			{
				return false;
			}
		}
		return true;
	}

	public final void mergeItems()
	{
		if (items == null || items.length < 2)
		{
			return;
		}

		GenericList<ExtendedRecord2> file = new GenericList<>();
		// Each item is compared with the item currently collecting, and the kept item objects are
		// changed in place; e.g. matching offsets 5 and 7 give one item with offset 12, while
		// 0xFFFFFFFF plus 2 wraps to 1.
		ExtendedRecord2 current = items[0];
		file.addItem(current);

		for (int i = 1; i < items.length; i++)
		{
			// matching neighbours are folded into the current item, summing as unsigned 32-bit values
			if (items[i].sameAs(current))
			{
                long lenA = current.getOffset() & 0xffffffffL;
                long lenB = items[i].getOffset() & 0xffffffffL;
                long newOffset = lenA + lenB & 0xffffffffL;
				current.setOffset(newOffset);
			}
			else
			{
				current = items[i];
				file.addItem(current);
			}
		}

		items = file.toArray(new ExtendedRecord2[0]);
	}
}
