/*
 * Reads fixed-size records from a data stream into a map keyed by the identifier in each record's
 * first four bytes. The header supplies the record size, and the constructor does all reading, so
 * getEntries only returns what was collected.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.io.Stream;

/**
 * Read data block from the stream.
 */
class DataBlockReader {
	private IDictionaryBase<Integer, byte[]> entries = new HashIntMap<>();

	/**
	 * Constructor.
	 */
	public DataBlockReader(Stream headerStream, Stream dataStream) {
		int recordSize = readRecordSize(headerStream);
		// A zero size must stop here, since the loop advances by recordSize and would never end.
		if (recordSize == 0) {
			return;
		}

		int recordNum = 0;
		do {
			// recordNum counts bytes consumed; a trailing partial record is not read.
			if (recordNum + recordSize > dataStream.getLength()) {
				return;
			}

			byte[] bytes = StreamUtils.readBytes(dataStream, recordSize);
			int recordId = StreamUtils.readInt32At(bytes, 0);
			// Non-positive identifiers are skipped, and for a duplicate identifier the first
			// record kept wins.
			if (recordId > 0 && !entries.containsKey(recordId)) {
				entries.put(recordId, bytes);
			}

			recordNum += recordSize;
		} while (recordNum < dataStream.getLength());
	}

	/**
	 * Records by their identifier.
	 */
	public IDictionaryBase<Integer, byte[]> getEntries() {
		return entries;
	}

	/**
	 * Read the record size from the header.
	 */
	private int readRecordSize(Stream headerStream) {
		StreamUtils.readInt(headerStream); // Skip numbers
		StreamUtils.readInt(headerStream);
		int bttableRecordsNum = StreamUtils.readInt(headerStream);
		int recordsNum = StreamUtils.readInt(headerStream);
		// Integer division of the fourth header integer by the third, e.g. 40 and 4 give 10-byte
		// records; a non-positive divisor yields 0.
		return bttableRecordsNum > 0 ? recordsNum / bttableRecordsNum : 0;
	}

}
