/*
 * Defines the contract for record handlers and reads the fixed header that every record starts
 * with.
 */
package com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing;

import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.constants.OperatorCode;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.types.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.imaging.ms.System.Enum;

/// <summary>
/// Base of the handlers that read the data of a metafile record.
/// </summary>
public abstract class OperatorHandler
{
	/**
	 * Receives a one-element array holding the record whose header is already read; it may replace
	 * element 0, returns true to keep the record, and must not read past the record's declared
	 * size, which the caller treats as an error.
	 */
	public abstract boolean readRecords(MetafileRecord[] record, RandomAccessStream stream);

	/// <summary>
	/// Reads the record header. Returns false when the read type is not a known operator code.
	/// </summary>
	public static boolean readHeader(MetafileRecord record, RandomAccessStream stream)
	{
		boolean result = true;

		BinaryReader reader = new BinaryReader(stream);
		short type = (short) reader.readUInt16();
		if (Enum.isDefinedValue(TypeHelper.typeOf(OperatorCode.class), type))
		{
			record.setType(type);
		}
		else
		{
			result = false;
		}
		// Flags, size and data size are read even for an unknown type, so the stream always
		// advances past the whole 12-byte header that the caller's position arithmetic expects.
		record.setFlags(reader.readInt16());
		record.setSize(reader.readInt32());
		record.setDataSize(reader.readInt32());

		return result;
	}
}
