/*
 * Builds a FilterItem from a fixed-layout header, an optional attribute block and a map of records
 * keyed by stream id. readEntry stores its arguments in fields that populate then reads, so an
 * instance handles one entry at a time. Subclasses choose the record through getStreamId and its
 * parser through createParser.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

abstract class EntryReader {

	protected abstract RecordParser createParser();

	private byte[] attributes;

	private byte[] header;

	private FilterItem result;

	private IDictionaryBase<Integer, byte[]> streamMap;

	public FilterItem readEntry(byte[] attributes, byte[] name,
			IDictionaryBase<Integer, byte[]> streamMap) {
		result = new FilterItem();
		this.attributes = attributes;
		header = name;
		this.streamMap = streamMap;
		populate();
		return result;
	}

	private void populate() {
		result.setUid(ByteReader.readInt32At(header, 0));
		result.setName(ByteReader.decodeAnsiFrom(header, 4));
		// Enabled stays false when attributes is null; otherwise bit 0x08 of the converted byte at
		// index 8 decides it.
		result.setEnabled(
				attributes != null && (NumericConverter.ArrayConverter.toInt32(attributes[8], 6) & 0x08) != 0);
		result.setFilterType(
				NumericConverter.ArrayConverter.toInt32(header[108], 6) == 1 ? 1 : 0);

		// Without a record for this id, the item keeps its default read-only and owner values.
		if (!streamMap.containsKey(getStreamId())) {
			return;
		}
		byte[] rec = streamMap.get(getStreamId());
		if (rec == null)
			return;
		result.setReadOnly(NumericConverter.ArrayConverter.toInt32(rec[4], 6) != 0);

		RecordParser parser = createParser();

		// Passing -1 makes the parser begin at its own start index instead of a given position.
		result.setOwner(parser.parseRecord(rec, 0, -1));
	}

	protected abstract int getStreamId();
}
