/*
 * Reads style entries out of a record. attach, for codes 1 through 101 only, hands the stream to
 * SegmentReader with this object as callback. Each writeRange call reads a one-byte offset, loads
 * an EmbeddedDataBlock at that offset (an empty block for 0) and passes it to the consumer.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class IndexRecordReader extends FileRecordBase implements ByteRangeWriter
{
	private StyleEntryList consumer;

	IndexRecordReader(BinaryReader header) throws Exception
	{
		super(header);
	}

	final void attach(StyleEntryList consumer) throws Exception
	{
		if (getCode() <= 0 || getCode() > 101)
		{
			return;
		}
		this.consumer = consumer;
		SegmentReader.readSegments(getStream(), getCode(), this);
	}

	@Override
	public final void writeRange(BinaryReader reader, int startIndex, int styleIndex) throws Exception
	{
		int offset = reader.readByte() & 255;
		long pos = reader.getBaseStream().getPosition();
		try
		{
			EmbeddedDataBlock data;
			if (offset != 0)
			{
				// The offset counts two-byte units from the record start. Example: offset 3 seeks
				// 6 bytes past getStartPosition().
				reader.getBaseStream().seek(getStartPosition() + (offset << 1), 0);
				data = new EmbeddedDataBlock(reader, true);
			}
			else
			{
				data = new EmbeddedDataBlock();
			}
			consumer.setEntry(startIndex, styleIndex, data);
		}
		finally
		{
			// Restores the position just after the offset byte, even on failure, so segment
			// reading continues in step.
			reader.getBaseStream().seek(pos, 0);
		}
	}
}
