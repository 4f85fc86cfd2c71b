package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class RecordTable extends PlcfBase
{
	 RecordTable() 
	{
		super(30);
	}

	 final FontTableEntry getRecordAt(int index) 
	{
		return (FontTableEntry)getItem(index);
	}

	@Override
	protected final Object readItem(BinaryReader reader) throws Exception
	{
		return new FontTableEntry(reader);
	}

	/**
	 * Seeks to offset and then fills entries that already exist at indexes from 0 instead of
	 * adding new ones.
	 */
	final void readRecords(BinaryReader reader, int offset, int length) throws Exception
	{
		reader.getBaseStream().setPosition(offset);

		// Each record takes 18 bytes of the given length, so a length of 40 gives 2 records and
		// the last 4 bytes are not read.
		int recCount = length / 18;
		for (int index = 0; index < recCount; index++)
		{
			FontTableEntry record = getRecordAt(index);
			record.pitchAndFamily = ShapeUtils.fromInt32(reader.readInt32());
			// Read and discarded to skip a field that no entry stores, as is the final int32
			// below.
			reader.readInt16();
			record.flags = reader.readInt32();
			record.weight = reader.readInt32();
			reader.readInt32();
		}
	}
}
