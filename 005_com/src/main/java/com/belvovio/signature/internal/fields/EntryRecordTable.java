/*
 * Specializes PlcfBase for EntryRecord items: readItem builds each item from the reader and
 * getItemAt casts a stored item back.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class EntryRecordTable extends PlcfBase
{
	 EntryRecordTable() 
	{
		super(26);
	}

	 final EntryRecord getItemAt(int index)
	{
		return (EntryRecord)super.getItem(index);
	}

	@Override
	protected final Object readItem(BinaryReader reader) throws Exception
	{
		return new EntryRecord(reader);
	}
}
