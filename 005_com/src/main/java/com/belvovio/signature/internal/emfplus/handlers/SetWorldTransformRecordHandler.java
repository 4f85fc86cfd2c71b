/*
 * Reads one rectangle from the stream and stores it as the path of a DrawPath record. That record
 * then replaces the generic record in the caller's slot.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.RectangleReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawPath;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class SetWorldTransformRecordHandler extends RecordReader
{
	@Override
	public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable)
	{
		DrawPath drawPath = new DrawPath(emfPlusRecord[0]);

		// Unlike the fill handlers, no compressed flag is checked here. RectangleReader is called
		// directly, with no choice between short and int forms.
		drawPath.setPath(RectangleReader.readRectangle(reader));
		emfPlusRecord[0] = drawPath;
		// The rectangle is the whole payload, so true is returned.
		return true;
	}

}
