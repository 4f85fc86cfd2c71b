/*
 * Holds a list of style level entries as a record body made of a 16-bit count followed by each
 * entry; the header type is set to 0xfad at construction.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.lib.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class StyleLevelList extends TextStyleListAtom
{
	private int itemCount = 0xFFFF;
	private final GenericList<StyleLevelEntry> items = new GenericList<StyleLevelEntry>();

	public final GenericList<StyleLevelEntry> getItems()
	{
		return items;
	}

	public StyleLevelList()
	{
		getHeader().setRecordType(0xfad);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		// The count is read as unsigned and the list is cleared first, so reading replaces any
		// earlier entries.
		this.itemCount = reader.readUInt16();
		getItems().clear();
		for (int i = 0; i < (itemCount & 0xFFFF); i++)
		{
			StyleLevelEntry entry = new StyleLevelEntry();
			entry.readFrom(reader);
			items.addItem(entry);
		}
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		int size = items.size();
		// The count written is the live list size, not the itemCount read earlier.
		writer.writeInt16((short) size);
		for (int i = 0; i < size; i++)
		{
			items.get_Item(i).writeTo(writer);
		}
	}

	@Override
	public int getBodySize()
	{
		// 2 bytes for the count plus each entry's own size.
		int size = 2;
		for (int i = 0; i < items.size(); i++)
		{
			size += items.get_Item(i).computeSize();
		}
		return size;
	}
}
