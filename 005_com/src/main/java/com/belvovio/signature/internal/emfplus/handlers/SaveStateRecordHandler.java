/*
 * Reads one int stack index into a Restore record and puts that record in the caller's slot in
 * place of the generic one.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Restore;

public class SaveStateRecordHandler extends RecordReader {
	@Override
	public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable) {
		Restore record = new Restore(emfPlusRecord[0]);
		// Only this one int is consumed from the stream.
		record.setStackIndex(reader.readInt());
		emfPlusRecord[0] = record;
		// Nothing else is read, so true is returned.
		return true;
	}
}
