package com.belvovio.signature.internal.fields;

/**
 * Represents a single contiguous chunk of data.
 *
 */
class DataChunk
{
	private TextRange range;

	private byte[] data;

	/**
     * Ctor.
     *
     */
	DataChunk(int startPosition, int endPosition, byte[] data)
	{
		// The array is kept by reference; getData returns that same array.
		this.range = new TextRange(startPosition, endPosition);
		this.data = data;
	}

	/*
     * Interface
     */
	final TextRange getRange()
	{
		return range;
	}

	final byte[] getData()
	{
		return data;
	}

}
