/*
 * Holds two 32-bit integers as the body of an OfficeArt record, reading them and writing them back
 * in the same order, first then second, after the base class handles the header.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class IntPairRecord extends OfficeArtRecord
{
	private int firstValue;
	private int secondValue;

	IntPairRecord()
	{
		super(61460, 0);
	}

	@Override
	protected final void readData(BinaryReader in) throws Exception
	{
		firstValue = in.readInt32();
		secondValue = in.readInt32();
	}

	@Override
	protected final void writeData(BinaryWriter out) throws Exception
	{
		out.writeInt(firstValue);
		out.writeInt(secondValue);
	}
}
