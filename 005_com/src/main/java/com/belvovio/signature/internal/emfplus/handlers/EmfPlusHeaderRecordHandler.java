/*
 * Parses the header record body into a Header that replaces the generic record. The body is a
 * metafile header followed by three ints: flags, then logical DPI for x and for y.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.ext.lib.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.MetafileHeaderParser;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.Header;

public final class EmfPlusHeaderRecordHandler extends RecordReader
{
	@Override
	public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader reader, ObjectTable objectTable)
	{
		Header headerRecord = new Header(emfPlusRecord[0]);
		// MetafileHeaderParser reads its part of the stream first. The three ints below start
		// wherever it leaves the position, so it must consume exactly its own bytes.
		headerRecord.setMetafileHeader(MetafileHeaderParser.readMetafileHeader(reader));
		// Flags, DPI x and DPI y are read in this fixed order.
		headerRecord.setEmfPlusFlags(reader.readInt());
		headerRecord.setLogicalDpiX(reader.readInt());
		headerRecord.setLogicalDpiY(reader.readInt());

		emfPlusRecord[0] = headerRecord;
		return true;
	}
}
