/*
 * Reads property records for ranges reported by SegmentReader and passes each range, with its
 * record, to a FontEntryList. setCallback stores the list first and only then starts the segment
 * pass, because that pass calls back into writeRange, which uses the list. Each callback reads a
 * position field at the reader's current place, then jumps to the record it points to.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class BlockReader extends FileRecordBase implements ByteRangeWriter {
	private int version;
	private FontEntryList callback;

	BlockReader(BinaryReader reader, int headerVersion) throws Exception {
		super(reader);
		version = headerVersion;
    }

	final void setCallback(FontEntryList callback) throws Exception {
		this.callback = callback;
		SegmentReader.readSegments(getStream(), getCode(), this);
	}

	@Override
	public final void writeRange(BinaryReader reader, int baseValue, int rangeCount) throws Exception {
		ByteField plcPos = new ByteField(reader, version);
		long savePos = reader.getBaseStream().getPosition();
		try {
			PropertyRecord prl;
			// A zero position means the range has no property data, so an empty record is passed
			// on instead.
			if (plcPos.value != 0) {
				// The position counts 2-byte units from the record start: a value of 5 seeks to
				// getStartPosition() + 10. The record is read as a small data record.
				long dataOffset = getStartPosition() + (plcPos.value << 1);
				reader.getBaseStream().seek(dataOffset, 0);
				prl = new PropertyRecord(reader, true, version);
			} else {
				prl = new PropertyRecord();
			}
			callback.addEntry(baseValue, rangeCount, prl);
		} finally {
			// Restoring the saved position lets the segment reader carry on right after the
			// position field, however many bytes the property record used.
			reader.getBaseStream().seek(savePos, 0);
		}
	}
}
