/*
 * Specializes PlcfBase for ShapeRecord items: readItem builds each item from the reader and
 * getItemAt casts a stored item back.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class ShapeRecordTable extends PlcfBase
{
	 ShapeRecordTable()
	{
		super(22);
	}

	 final ShapeRecord getItemAt(int index) 
	{
		return (ShapeRecord)super.getItem(index);
	}

	@Override
	protected final Object readItem(BinaryReader reader) throws Exception
	{
		return new ShapeRecord(reader);
	}
}
