/*
 * Consumes a record without building anything, seeking past its body by the size in the first
 * header with origin 1, the same skip BlockDecoder uses between rows; the header array is left
 * unchanged.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public final class SkipFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		stream.seek(records[0].getSize(), 1);
		return true;
	}
}
