package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.io.Stream;

/**
 * Records cache.
 */
abstract class RecordCache {
	private final ObjectList<byte[]> records;
	private final int recordSize;
	private final Stream source;

	/**
	 * Constructor.
	 */
	protected RecordCache(Stream source, int recordSize) {
		records = new ObjectList<>();

		this.recordSize = recordSize;
		this.source = source;
		initialize();
	}

	protected ObjectList<byte[]> getRecords() {
		return records;
	}

	protected int getRecordSize() {
		return recordSize;
	}

	protected Stream getSource() {
		return source;
	}

	/**
	 * Get a record by its index, or null if the index is out of range.
	 */
	public byte[] getRecord(int index) {
		return records.size() > index && index >= 0 ? records.getAt(index) : null;
	}

	protected abstract void parseRecords();

	private void initialize() {
		parseRecords();
	}

}
