/*
 * Record of header type 12011 whose 8-byte body holds a single timestamp. It starts as the current
 * time. Reading and writing pass the 64-bit value through ValueConverter's swap helpers.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.dotnet.System.DateTime;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.conversion.ValueConverter;

public class ReferenceHolderAtom extends RecordBase {

	private DateTime dateTime = new DateTime();


	public ReferenceHolderAtom()
	{
		this.getHeader().setType(12011);
		// The current time is copied into the existing field rather than replacing it.
		DateTime.now().set(dateTime);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		try
		{
			ValueConverter.fromSwappedLong(reader.readInt64()).set(dateTime);
		}
		catch (RuntimeException e)
		{
			ValueConverter.ignoreException(e);
			// A value that cannot be converted falls back to a timestamp of 0 ticks instead of
			// failing the read.
			DateTime.ofTicks(0).set(dateTime);
		}
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeInt64(ValueConverter.toSwappedLong(dateTime.toBinary()));
	}

	@Override
	public int getBodySize()
	{
		return 8;
	}
}
