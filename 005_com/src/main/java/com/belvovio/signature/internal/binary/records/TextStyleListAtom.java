/*
 * Record with tag 4012 holding TextStyleEntry objects, read until the header length is used up and
 * written back in list order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.format.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Implementation of text style map to be applied to some entry
 */
public class TextStyleListAtom extends RecordBase
{
	GenericList<TextStyleEntry> entries = new GenericList<TextStyleEntry>();

	public TextStyleListAtom()
	{
		super();
		getHeader().setType(4012);
	}

	public final GenericList<TextStyleEntry> getEntries()
	{
		return entries;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		int length = getHeader().getLength();
		entries.clear();

		// Stops once the remaining length reaches zero or below; a header length of 0 leaves the
		// list empty.
		while (length > 0)
		{
			TextStyleEntry entry = new TextStyleEntry();
			entry.readFrom(reader);
			entries.addItem(entry);

			length -= entry.getSize();
		}
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		for (int i = 0; i < entries.size(); i++)
		{
			entries.get_Item(i).writeTo(writer);
		}
	}

	@Override
	public int getBodySize()
	{
		int res = 0;
		for (int i = 0; i < entries.size(); i++)
		{
			res += entries.get_Item(i).getSize();
		}
		return res;
	}

	/**
	 * Returns the index to use for e: -1 for null. An empty list first gets a default entry at
	 * index 0. If e equals the last entry, that entry's index is returned; otherwise e is appended
	 * and its new index returned. Only the last entry is compared. For example, [default] with a
	 * differing e returns 1.
	 */
	public final int addOrMergeEntry(TextStyleEntry e)
	{
		if (e == null)
			return -1;

		if (entries.size() == 0)
			entries.addItem(new TextStyleEntry());

		int pos = entries.size();

		if (entries.get_Item(pos - 1).equalsStyle(e))
			return pos - 1;

		entries.addItem(e);

		return pos;
	}
}
