/*
 * Handles record types that have no body to parse. It maps the type code of the generic record to
 * an empty typed record and copies over only the size. Type codes 59, 60, 61, 65, 66 and 68 map to
 * the six classes in the switch. Any other code returns false and leaves recordArr[0] untouched,
 * and in no case is anything read from the stream.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.AbortPath;
import com.belvovio.signature.internal.fileformats.emf.records.AbstractSizedRecord;
import com.belvovio.signature.internal.fileformats.emf.records.BeginPathRecord;
import com.belvovio.signature.internal.fileformats.emf.records.EmfPolyBezierRecord;
import com.belvovio.signature.internal.fileformats.emf.records.EndPathRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.SetColorAdjustRecord;
import com.belvovio.signature.internal.fileformats.emf.records.SetColorSpaceRecord;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;

public class RecordSubtypeSelector extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		AbstractSizedRecord emfPolyBezierRecord;
		switch (recordArr[0].getType()) {
			case 59:
				emfPolyBezierRecord = new BeginPathRecord();
				break;
			case 60:
				emfPolyBezierRecord = new SetColorAdjustRecord();
				break;
			case 61:
				emfPolyBezierRecord = new EndPathRecord();
				break;
			case 65:
				emfPolyBezierRecord = new SetColorSpaceRecord();
				break;
			case 66:
				emfPolyBezierRecord = new EmfPolyBezierRecord();
				break;
			case 68:
				emfPolyBezierRecord = new AbortPath();
				break;
			default:
				return false;
		}
		// The new record comes from a no-argument constructor, and the size is the only value
		// copied to it from the generic record; binaryReader is never read.
		emfPolyBezierRecord.setSize(recordArr[0].getSize());
		recordArr[0] = emfPolyBezierRecord;
		return true;
	}
}
