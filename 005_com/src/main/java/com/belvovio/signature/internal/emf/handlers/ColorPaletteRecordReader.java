/*
 * Reads four consecutive 32-bit integers into a SetPaletteEntriesRecord that wraps the generic
 * record, then swaps it into recordArr[0]. No palette colors are read here; only the palette
 * index, first entry, entry count and reserved field are consumed from the stream, in that order.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SetPaletteEntriesRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;

public class ColorPaletteRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		SetPaletteEntriesRecord setPaletteEntriesRecord = new SetPaletteEntriesRecord(recordArr[0]);
		setPaletteEntriesRecord.setIhPalette(binaryReader.readInt32());
		setPaletteEntriesRecord.setNFirstEntry(binaryReader.readInt32());
		setPaletteEntriesRecord.setNPalEntries(binaryReader.readInt32());
		setPaletteEntriesRecord.setNReserved(binaryReader.readInt32());
		recordArr[0] = setPaletteEntriesRecord;
		return true;
	}
}
