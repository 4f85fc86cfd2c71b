/*
 * Holds a format and the last SequenceField2 found for it.
 */
package com.belvovio.signature.internal.fields;

class ResultHolder
{
	private String format;
	private SequenceField2 result;

	public boolean matchesAndStores(BarcodeResult testCursor, FrameBase rf) throws Exception
	{
		// Every call overwrites the result, so a failed match resets it to null.
		result = new SequenceFinder(format, rf).find(testCursor);
		return result != null;
	}
	ResultHolder(String format)
	{
		this.format = format;
	}
	SequenceField2 getResult()
	{
		return result;
	}
}
