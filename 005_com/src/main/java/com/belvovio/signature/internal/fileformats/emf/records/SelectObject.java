/*
 * Adds an int objectHandle directly to a plain RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class SelectObject extends RecordBase
{
	private int objectHandle;

	/**
	 * Copies only type and size from record, so objectHandle starts at 0; a null record throws
	 * NullPointerException.
	 */
	public SelectObject(RecordBase record)
	{
		super(record);
	}

	public SelectObject()
    {
        super(37);
	}

	public int getObjectHandle()
	{
	    return objectHandle;
	}

	public void setObjectHandle(int value)
	{
		objectHandle = value;
	}
}
