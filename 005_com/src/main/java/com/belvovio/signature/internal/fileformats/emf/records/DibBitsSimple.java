/*
 * Stores a record's byte payload and its declared length cbData through two independent setters;
 * nothing here checks that cbData matches data.length.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class DibBitsSimple extends AbstractPaletteRecord
{
	private int cbData;

    private byte[] data;

	public DibBitsSimple(RecordBase record)
	{
		super(record);
	}

	public void setCbData(int value)
	{
		cbData = value;
	}

	public void setData(byte[] value)
	{
		data = value;
	}
}
