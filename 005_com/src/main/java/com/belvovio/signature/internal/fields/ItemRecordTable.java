/*
 * Specializes PlcfBase for ItemRecord items, each built from the reader in readItem.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class ItemRecordTable extends PlcfBase
{
	 ItemRecordTable() 
	{
		super(6);
	}

	@Override
	protected final Object readItem(BinaryReader reader) throws Exception 
	{
		return new ItemRecord(reader);
	}
}
