/*
 * Wraps the first header as LeadingAttributes and sets its value to a 32-bit integer read through
 * PrimitiveReader, using a BinaryReader created just for that call; the typed record then replaces
 * the header in slot 0 and true is returned.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.PrimitiveReader;
import com.belvovio.signature.internal.c.a.s.i.records4.LeadingAttributes;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class ReadListFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		LeadingAttributes leadingAttributes = new LeadingAttributes(records[0]);
		leadingAttributes.setValue(PrimitiveReader.readInt32(new BinaryReader(stream)));
		records[0] = leadingAttributes;
		return true;
	}
}
