/*
 * Reads nothing from the stream: it only replaces the header in slot 0 with a SlotRecordB built
 * from it, so the stream position is unchanged and the call always returns true.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.c.a.s.i.records4.SlotRecordB;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class WrapFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		records[0] = new SlotRecordB(records[0]);
		return true;
	}
}
