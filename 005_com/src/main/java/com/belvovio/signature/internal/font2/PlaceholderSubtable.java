package com.belvovio.signature.internal.font2;

/**
 * Used for lookup and format combinations that are not parsed further. It only moves the reader
 * past the two-byte format word.
 */
public class PlaceholderSubtable extends IndexedTable {
	/**
	 * Initializes a new instance of the PlaceholderSubtable class
	 * 
	 * @param offset
	 *            The offset.
	 * @param format
	 *            Format.
	 */
	public PlaceholderSubtable(long offset, int format)
	{
		super(offset,format);
	}

	/**
	 * Parses the subtable.
	 * 
	 * @param reader
	 *            The reader.
	 */
	@Override
	public void parse(OpenTypeReader reader) {
		if (reader.getPosition() != (offset + 2 & 0xffffffffL)) {
			reader.seek(offset + 2 & 0xffffffffL);
		}
	}
}
