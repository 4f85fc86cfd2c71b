/*
 * Specializes PlcfBase for RecordHeader items, each built from the reader in readItem.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class RecordHeaderTable extends PlcfBase
{
	 RecordHeaderTable() 
	{
		super(12);
	}

	@Override
	protected final Object readItem(BinaryReader reader) throws Exception
	{
		return new RecordHeader(reader);
	}
}
