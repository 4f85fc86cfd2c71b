/*
 * Reads a single int brush index and stores it on a SetBrush record. That record then replaces the
 * generic record in the caller's slot.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.SetBrush;

public class FillEllipseRecordHandler extends RecordReader
{

	@Override
	public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable)
	{
		SetBrush filledEllipseRecord = new SetBrush(emfPlusRecord[0]);

		// This is the only read, so the stream advances by exactly one int.
		int brushIndex = reader.readInt();
		filledEllipseRecord.setBrushId(brushIndex);

		// Writing back into index 0 hands the typed record to the caller through the shared array.
		emfPlusRecord[0] = filledEllipseRecord;

		// The record needs nothing further, so true is returned.
		return true;
	}

}
