/*
 * Reads two floats, dx then dy, into a DisplayOffset record and puts it in the caller's slot in
 * place of the generic record.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DisplayOffset;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class TranslateRecordHandler extends RecordReader {
	@Override
	public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
		DisplayOffset record = new DisplayOffset(emfPlusRecord[0]);
		// The x offset is read first. Swapping these two lines would exchange dx and dy with no
		// error, since both are plain floats.
		record.setDx(reader.readFloat());
		record.setDy(reader.readFloat());
		emfPlusRecord[0] = record;
		// Both offsets are read, so the record is complete.
		return true;
	}

}
