/*
 * Holds the parsed parts of a text record: a position, an options word, a character count, an
 * optional DirectoryHeader, the text both as a String and as raw bytes, and a dx array. Every part
 * is filled by a setter after the constructor copies the base header.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.DirectoryHeader;

public class ExtTextRecord extends RecordBase
{
	private short x;
	private short y;
	private short options;
	/**
	 * Nothing here checks that charCount matches the length of text, bytes or dx.
	 */
	private int charCount;
	private DirectoryHeader directory;
	private String text;
	private byte[] bytes;
	private short[] dx;

	public ExtTextRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setX(short value)
	{
		x = value;
	}

	public final void setY(short value)
	{
		y = value;
	}

	public final short getOptions()
	{
		return options;
	}

	public final void setOptions(short value)
	{
		options = value;
	}

	public final int getCharCount()
	{
		return charCount;
	}

	public final void setCharCount(int value)
	{
		charCount = value;
	}

	public final void setDirectory(DirectoryHeader value)
	{
		directory = value;
	}

	public final void setText(String value)
	{
		text = value;
	}

	public final byte[] getBytes()
	{
		return bytes;
	}

	public final void setBytes(byte[] value)
	{
		bytes = value;
	}

	public final void setDx(short[] value)
	{
		dx = value;
	}
}
