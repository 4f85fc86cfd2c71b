/*
 * Reads a block header of four ints, of which only the third, the record count, is used. It then
 * reads that many fixed-size records and keeps those whose byte at index 8 converts to a non-zero
 * value.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.numeric.ArrayConverter;
import com.aspose.tasks.private_.io.Stream;

class FlaggedRecordCollector extends GlyphMetrics2
{
	public FlaggedRecordCollector(Stream stream, int blockId)
	{
		super(stream, blockId);
	}

	@Override
	protected void readRecords()
	{
		ByteReader.readInt(getStream());
		ByteReader.readInt(getStream());
		int recordCount = ByteReader.readInt(getStream());
		ByteReader.readInt(getStream());
		for (int i = 0;i < recordCount;i++)
		{
			byte[] recordData = ByteReader.readBytes(getStream(), getRecordSize());
			// Records that fail the test are still read from the stream, so the next record starts
			// at the right place.
			if (ArrayConverter.toUnsigned(recordData[8], 6) != 0)
			{
				getRecords().add(recordData);
			}

		}
	}
}
