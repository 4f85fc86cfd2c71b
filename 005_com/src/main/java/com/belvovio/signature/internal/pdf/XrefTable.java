package com.belvovio.signature.internal.pdf;

/**
 * Represents a cross-reference table in pdf file.
 */
public final class XrefTable
{
	/**
	 * Represents an entries list.
	 */
	private IntKeyMap entries;

	public XrefTable()
	{
		// Entry 0 is always present as the free entry with generation 65535, so the entry count is
		// one more than the number of objects.
		this.entries = new IntKeyMap();
		this.entries.add(0, new XrefEntry(0, 0, 65535));
	}

	/**
	 * Adds entry with uncompressed object.
	 * 
	 * @param objectId
	 *            Object identifier.
	 * @param offset
	 *            Object offset.
	 */
	public final void addUsedEntry(int objectId, int offset)
	{
		// The offset is stored in the object number slot, with generation 0.
		this.entries.add(objectId, new XrefEntry(1, offset, 0));
	}

	/**
	 * Adds entry with compressed object.
	 * 
	 * @param objectId
	 *            Object identifier.
	 * @param objectStreamId
	 *            Number of object stream.
	 * @param positionInStream
	 *            Index in object stream.
	 */
	public final void addCompressedEntry(int objectId, int objectStreamId, int positionInStream)
	{
		this.entries.add(objectId, new XrefEntry(2, objectStreamId, positionInStream));
	}

	/**
	 * Gets a list of entries.
	 * 
	 * @return List of entries.
	 */
	public final IntKeyMap getEntries()
	{
		return this.entries;
	}
}
