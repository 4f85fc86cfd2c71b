/*
 * Splits a byte range of the stream into metafile records: each pass reads a fixed header, lets
 * the handler registered for the record's type read the body, then moves the stream to the end of
 * the record using the size from its header. Records whose handler reports success go both into
 * the shared image cache's frame list and into the returned array, while every record, kept or
 * not, is subtracted from the remaining size.
 */
package com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing;

import com.belvovio.signature.internal.shaded.vendor.imaging.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.render.shared.imaging.imagecache.ImageCache;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;

/// <summary>
/// Reads metafile records.
/// </summary>
public class MetafileRecordReader
{
	/// <summary>
	/// The image cache.
	/// </summary>
	private final ImageCache imageCache;

	/// <summary>
	/// The stream.
	/// </summary>
	private final RandomAccessStream stream;

	/// <summary>
	/// Initializes a new instance of the <see cref="MetafileRecordReader"/> class.
	/// </summary>
	/// <param name="imageCache">The image cache.</param>
	/// <param name="stream">The stream.</param>
	public MetafileRecordReader(ImageCache imageCache, RandomAccessStream stream)
	{
		this.imageCache = imageCache;
		this.stream = stream;
	}

	/// <summary>
	/// Reads the records.
	/// </summary>
	/// <param name="size">The size.</param>
	/// <exception cref="Exception">Readed more bytes than the record size.</exception>
	public final MetafileRecord[] readRecords(long size)
	{
		// The size is treated as an unsigned 32-bit count, and anything under 12 bytes, the length
		// of one header (a UInt16, an Int16 and two Int32 values), yields an empty array without
		// touching the stream.
		if ((size & 0xffffffffL) < 12)
		{
			return new MetafileRecord[0];
		}
		GenericList<MetafileRecord> records = new GenericList<MetafileRecord>();

		do
		{
			MetafileRecord currentRecord = new MetafileRecord(imageCache);

			long currentRecordPosition = stream.getPosition();
			currentRecord.setOffset(stream.getPosition());

			OperatorHandler.readHeader(currentRecord, stream);
			OperatorHandler handler = OperatorRegistry.getOperatorHandler(currentRecord.getType());
			// A one-element array serves as an out parameter so the handler can replace the
			// record, and element 0 is read back afterwards.
			MetafileRecord[] dummyArray = new MetafileRecord[] { currentRecord };
			boolean result = handler.readRecords(dummyArray, stream);
			currentRecord = dummyArray[0];
			if (result)
			{
				imageCache.getFrames().addItem(currentRecord);
				records.addItem(currentRecord);
			}
			// Bytes consumed by header and handler together; with a declared size of 40 and 28
			// bytes read, 12 are skipped, while reading 44 throws.
			int diff = (int)(stream.getPosition() - currentRecordPosition);
			int bytesToSkip = currentRecord.getSize() - diff;
			if (bytesToSkip > 0)
			{
				// 1: seek relative to the current position
				stream.seek(bytesToSkip, 1);
			}
			else if (bytesToSkip < 0)
			{
				throw new RecordSizeException("Readed more bytes than the record size.");
			}
			// Example: 100 bytes with a 40-byte record leaves 60 and the loop goes on; a following
			// 52-byte record leaves 8, which is shorter than a header, so the loop ends.
			size = (size & 0xffffffffL) - (currentRecord.getSize() & 0xffffffffL) & 0xffffffffL;
		} while ((size & 0xffffffffL) >= 0xc);
		return (MetafileRecord[]) records.toArray(new MetafileRecord[0]);
	}
}
