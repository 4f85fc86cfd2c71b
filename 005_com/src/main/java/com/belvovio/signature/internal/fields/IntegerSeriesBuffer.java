/*
 * Reads a table of integers through PlcfBase, passing 2 or 4 to the base depending on kind, and
 * can return entries scaled by 512.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class IntegerSeriesBuffer extends PlcfBase
{
	private int kind;

	IntegerSeriesBuffer(int kind)
	{
		super(BinaryDocument.isLongFormat(kind) ? 2 : 4);
		this.kind = kind;
	}

	/**
	 * Shifts the stored value left by 9 bits, which multiplies it by 512; for example, 3 becomes
	 * 1536.
	 */
	final int getShiftedItem(int index)
	{
		return ((Integer) super.getItem(index)).intValue() << 9;
	}

	@Override
	protected final Object readItem(BinaryReader reader) throws Exception
	{
		return BinaryDocument.isLongFormat(kind) ? (int) reader.readInt()
				: (int) reader.readLong();
	}

}
