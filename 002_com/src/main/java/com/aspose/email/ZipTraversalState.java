/*
 * Holds the offsets and mode flag steering the reader's header walk: with zip64 false it reads
 * central-directory headers from startOffset to endOffset; with zip64 true it reads local headers
 * from 0 up to startOffset.
 */
package com.aspose.email;

class ZipTraversalState
{
	private long startOffset;
	private long endOffset;
	private boolean started;
	private boolean zip64;

	ZipTraversalState()
	{
		setZip64(false);
	}

	final long getFirstOffset()
	{
		return isZip64() ? 0 : getStartOffset();
	}

	final long getLastOffset()
	{
		return isZip64() ? getStartOffset() : getEndOffset();
	}

	/**
	 * Header lengths 30 and 46 match the ZIP local and central-directory headers, whose
	 * name-length fields sit at 26 and 28.
	 */
	final int getHeaderLength()
	{
		return isZip64() ? 0x1E : 0x2E;
	}

	final int getSignature()
	{
		return isZip64() ? 0x04034B50 : 0x02014B50;
	}

	final int getNameLengthOffset()
	{
		return isZip64() ? 0x1A : 0x1C;
	}

	final int getSizeOffset()
	{
		return isZip64() ? 0x14 : 0x1C;
	}

	final long getStartOffset()
	{
		return startOffset;
	}

	final void setStartOffset(long value)
	{
		startOffset = value;
	}

	final long getEndOffset()
	{
		return endOffset;
	}

	final void setEndOffset(long value)
	{
		endOffset = value;
	}

	final boolean isStarted()
	{
		return started;
	}

	final void setStarted(boolean value)
	{
		started = value;
	}

	final boolean isZip64()
	{
		return zip64;
	}

	final void setZip64(boolean value)
	{
		zip64 = value;
	}
}
