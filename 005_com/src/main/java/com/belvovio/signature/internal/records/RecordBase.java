/*
 * Keeps the handle, type and size shared by every record; subclasses take them from an
 * already-read instance.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;

/**
 * The base class for all records.
 */
public class RecordBase extends CloneableObject
{
	private long handle = 0;
	private int type;
	private long size;

	public RecordBase()
	{
	}

	/**
	 * Copies all three header fields from the given record; a null argument throws
	 * NullPointerException.
	 */
	public RecordBase(RecordBase baseRecord)
	{
		handle = baseRecord.handle;
		type = baseRecord.type;
		size = baseRecord.getSize();
	}

	public final long getHandle()
	{
		return handle;
	}

	public final void setHandle(long value)
	{
		handle = value;
	}

	public final int getType()
	{
		return type;
	}

	public final void setType(int value)
	{
		type = value;
	}

	public final long getSize()
	{
		return size;
	}

	public final void setSize(long value)
	{
		size = value;
	}

	public int getVersion()
	{
		return 0x0006;
	}

	/**
	 * Sets handle to getVersion() / 2, masked to unsigned 32 bits; with the default version 6 that
	 * is 3, and a subclass overriding getVersion changes it.
	 */
	public final void resetHandle()
	{
		setHandle((getVersion() / 2) & 0xFFFFFFFFL);
	}
}
