/*
 * Adds a settable int ihPal to an AbstractHandleRecord built from a given RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class SelectPalette extends AbstractHandleRecord
{
	private int ihPal;

	public SelectPalette(RecordBase record)
	{
		super(record);
	}

	public void setIhPal(int value)
	{
		ihPal = value;
	}
}
