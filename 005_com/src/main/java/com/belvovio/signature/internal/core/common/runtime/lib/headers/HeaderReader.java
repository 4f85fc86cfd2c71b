package com.belvovio.signature.internal.core.common.runtime.lib.headers;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.metafile.records.MetaRecord;

/**
 * Base class for all header reader classes.
 * 
 */
public abstract class HeaderReader
{

	/**
	 * Reads the headers into the passed array of headers.
	 */
	public abstract boolean readHeaders(MetaRecord[] data, RandomAccessStream metafile);
	
	
	/**
	 * Actually reads the header fields from stream.
	 * 
	 * @param record the record receiving offset, type and size
	 * @param metafile the stream to read from
	 * @return false if the end of the stream was reached, true otherwise
	 */
	public static boolean readHeader(MetaRecord record, RandomAccessStream metafile)
	{
		try
		{
			// A new reader is made on each call, but it reads from the same stream, so the
			// position carries over between records.
			BinaryReader reader = new BinaryReader(metafile);
			
			// The offset is taken before either read, so it marks where this record's header
			// starts.
			record.setOffset(reader.getBaseStream().getPosition());
			long type = reader.readUInt32();
			long size = reader.readUInt32();
			// The mask keeps the type within 0..0xFFFFFFFF.
			record.setType(type & 0xffffffffL);
			// The cast to int turns sizes above Integer.MAX_VALUE negative; for example,
			// 0x80000000 becomes -2147483648.
			record.setSize((int) size);	
			
			return true;
		}
		catch (EndOfStreamException e)
		{
			// Hitting the end during either read returns false. The record's offset may already
			// have been set by then.
			return false;
		}
	}
}
