/*
 * Decodes a palette-entries record into an EmfPaletteEntriesRecord: palette index, start index and
 * entry count, then that many four-byte entries packed into ARGB integers with full alpha. Before
 * the array is allocated, the count is checked against the record size. A negative count, or one
 * larger than the record can hold, fails with IllegalArgumentException.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.EmfPaletteEntriesRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;

public class PaletteEntriesRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		EmfPaletteEntriesRecord emfPaletteEntriesRecord = new EmfPaletteEntriesRecord(recordArr[0]);
		emfPaletteEntriesRecord.setIhPal(binaryReader.readInt32());
		emfPaletteEntriesRecord.setStart(binaryReader.readInt32());
		emfPaletteEntriesRecord.setNumberofEntries(binaryReader.readInt32());
		int numberofEntries = emfPaletteEntriesRecord.getNumberofEntries();
		// Record header (8 bytes) and the three fields above (12 bytes) precede 4-byte entries
		long maxEntries = ((long) recordArr[0].getSize() - 20L) / 4L;
		if (numberofEntries < 0 || numberofEntries > maxEntries) {
			throw new IllegalArgumentException("Palette entry count " + numberofEntries + " does not fit the record size");
		}
		int[] entries = new int[numberofEntries];
		for (int i = 0; i < numberofEntries; i++) {
			// Each entry is a skipped leading byte followed by blue, green and red
			binaryReader.readByte();
			byte blue = binaryReader.readByte();
			byte green = binaryReader.readByte();
			// Red goes into bits 16-23, green into bits 8-15 and blue into bits 0-7, with alpha
			// forced to 0xFF.
			entries[i] = 0xff000000 | (TypeHelper.toInt32(Byte.valueOf(binaryReader.readByte()), 6) << 16) | (TypeHelper.toInt32(Byte.valueOf(green), 6) << 8) | TypeHelper.toInt32(Byte.valueOf(blue), 6);
		}
		emfPaletteEntriesRecord.setArgb32PalEntries(entries);
		recordArr[0] = emfPaletteEntriesRecord;
		return true;
	}
}
