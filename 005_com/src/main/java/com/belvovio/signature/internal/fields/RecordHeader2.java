/*
 * Reads a fixed record header: two ignored bytes, a flags byte, a revision byte, a 16-bit count,
 * padding, one more byte, and two further 16-bit values that are skipped when flag bit 0x10 is
 * set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class RecordHeader2
{
	
	
	int revision;
	private int flags;
	int count;
	
	
	RecordHeader2(BinaryReader reader) throws Exception
	{
		reader.readByte();
		reader.readByte();
		
		flags = reader.readByte() & 0xFF;
		revision = reader.readByte() & 0xFF;
		
		count = reader.readUInt16() & 0xFFFF;
		
		reader.skipPadding();
		reader.readByte();
		
		if ((flags & 16) != 0)
		{
			reader.readUInt16();
			reader.readUInt16();
		}
	}
	
	
}
