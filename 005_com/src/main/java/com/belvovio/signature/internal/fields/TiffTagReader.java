/*
 * Reads ActiveX control property values from the "contents" stream of a compound storage into
 * controlData. The reads are driven by a 32-bit flags word that comes near the start of the
 * stream.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ClassId;
import com.belvovio.signature.internal.pdf.CompoundStorage;

/**
 *  This class reads ActiveX control properties from the "contents" stream.
 */
final class TiffTagReader extends ActiveXControl
{
	/**
	 * Creates the properties reader on given storage.
	 *
	 * @param storage the storage.
	 */
	TiffTagReader(CompoundStorage storage) throws Exception
	{
		this(new BinaryReader(storage.getStream("contents")));
	}

	/**
	 * Creates the properties reader.
	 *
	 * @param reader the stream reader.
	 */
	TiffTagReader(BinaryReader reader) throws Exception
	{
		// Two 16-bit values precede the flags and are read only to advance the stream.
		reader.readUInt16();
		reader.readUInt16();

		// <Flags>
		int flags;
		RecordReader providerInfo;
		// The RecordReader is handed the same flags word before any value is read.
		flags = (int)(long)reader.readUInt32();
		(providerInfo = new RecordReader(reader, controlData)).flags = flags;
		providerInfo.readIntValue(8, 4, 31050);
		providerInfo.readIntValue(0x0010, 4, 31005);
		providerInfo.readIntValue(0x0020, 1, 31020);
		providerInfo.readIntValue(0x0040, 1, 31045);
		providerInfo.readIntValue(0x0080, 1, 31235);
		providerInfo.readIntValue(0x0100, 1, 31055);
		providerInfo.readIntValue(0x0400, 2, 31060);
		providerInfo.readIntValue(0x0800, 1, 31230);
		providerInfo.readIntValue(0x2000, 4, 31010);
		providerInfo.readIntValue(0x4000, 2, 31070);
		// These two bits are stored directly as booleans without reading from the stream; flags
		// 0x1004 set both keys to true.
		controlData.setValue(31400, (flags & 0x0004) != 0);
		controlData.setValue(31405, (flags & 0x1000) != 0);
		providerInfo.readBytesValue(flags & 0x0200, 8, 31025);
		// When bit 0x0400 is set, a 16-byte class id is read and discarded, then a 32-bit length
		// is read and that many bytes are stored under 31505.
		if ((flags & 0x0400) != 0)
		{
			new ClassId(reader.readBytes(16)); // CLSID
			reader.skip();
			int policySize;
			controlData.setValue(31505, reader.readBytes((int)(long)(policySize = reader.readUInt32())));
		}
	}
}
