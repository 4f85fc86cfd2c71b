package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.core.formats.office.ms.System.BitConverter;

/**
 * Encrypted embedded stream consisting of a header, a data block and an entry table.
 */
class EmbeddedStream
{
	/**
	 * Length of the header including the data block.
	 */
	public long headerLength;

	/**
	 * Length of the encrypted entry table.
	 */
	public long dataLength;

	/**
	 * The raw data block.
	 */
	public byte[] data;

	/**
	 * The number of entries.
	 */
	public long entryCount;

	/**
	 * The entries.
	 */
	public FontEntry[] entries;

	/**
	 * Recalculates the size of array
	 * 
	 * @return The size of array.
	 */
	int getLength()
	{
		// Total size is the 8-byte header, the raw data block, the 4-byte entry count and each
		// entry's record size. Example: a 100-byte block and two 12-byte entries give 8 + 100 + 4
		// + 24 = 136.
		int i = 0;
		for (int index = 0; index < this.entries.length; index++)
		{
			i += this.entries[index].getRecordSize();
		}

		return 8 + this.data.length + 4 + i;
	}

	/**
	 * Returns the encrypted binary form of this stream.
	 * 
	 * @param block
	 *            Block providing the cipher streams.
	 * @return The encrypted bytes.
	 */
	byte[] toBytes(CryptoStreamBlock block)
	{
		byte[] buffer = new byte[getLength()];
		byte[] temp = new byte[8];

		LittleEndianConverter.writeInt(temp, 0, (int) (this.headerLength & 0xffffffffL));
		LittleEndianConverter.writeInt(temp, 4, (int) (this.dataLength & 0xffffffffL));

		// The 8-byte length header is encrypted on its own with slice 0, separately from the entry
		// table.
		byte[] pencrypt = block.getStreamSlice(0L).encrypt(temp);

		System.arraycopy(pencrypt, 0, buffer, 0, pencrypt.length);
		// The data block is copied without encrypting it here. getEntryData decrypts each entry's
		// part of it using that entry's index.
		System.arraycopy(this.data, 0, buffer, 8, this.data.length);

		// This buffer is sized from dataLength, not from the entries. dataLength must be at least
		// 4 plus the sum of entry record sizes, or writeTo runs past its end.
		byte[] entriesData = new byte[(int) (this.dataLength & 0xffffffffL)];

		LittleEndianConverter.writeInt(entriesData, 0, (int) (this.entryCount & 0xffffffffL));
		int offset = 4;

		for (int index = 0; index < this.entries.length; index++)
		{
			this.entries[index].writeTo(offset, entriesData);
			offset += this.entries[index].getRecordSize();
		}

		pencrypt = block.getStreamSlice(0L).encrypt(entriesData);
		System.arraycopy(pencrypt, 0, buffer, 8 + this.data.length, pencrypt.length);

		return buffer;
	}

	/**
	 * Reads from the given stream and decrypts with the given block.
	 * 
	 * @param streamPart
	 *            The stream which will be read and parsed.
	 * @param block
	 *            Block providing the cipher streams.
	 * @return The read instance.
	 */
	public static EmbeddedStream read(RandomAccessStream streamPart, CryptoStreamBlock block)
	{
		EmbeddedStream myResult = new EmbeddedStream();

		byte[] pAddData = block.getStreamSlice(0L).decrypt(LittleEndianConverter.readBytes(streamPart, 8));

		myResult.headerLength = BitConverter.toUInt32(pAddData, 0);
		myResult.dataLength = BitConverter.toUInt32(pAddData, 4);

		long headerLength = myResult.headerLength & 0xffffffffL;
		long dataLength = myResult.dataLength & 0xffffffffL;
		// headerLength must cover its own 8 bytes, and the remainder must fit an int-sized array.
		// dataLength must hold at least the 4-byte entry count and also fit an int.
		if (headerLength < 8L || headerLength - 8L > Integer.MAX_VALUE || dataLength < 4L || dataLength > Integer.MAX_VALUE)
		{
			throw new IllegalStateException("Invalid embedded stream header.");
		}

		// The data block is headerLength minus the 8 header bytes; headerLength 108 gives a
		// 100-byte block.
		myResult.data = LittleEndianConverter.readBytes(streamPart, (int) ((myResult.headerLength & 0xffffffffL) - 8L & 0xffffffffL));

		byte[] pRead = block.getStreamSlice(0L).decrypt(LittleEndianConverter.readBytes(streamPart, (int) (myResult.dataLength & 0xffffffffL)));
		MemoryStream dataStream = new MemoryStream(pRead);
		try
		{
			myResult.entryCount = LittleEndianConverter.readInt(dataStream);
			// Bounds the count by the table's byte length before the array is allocated, so a
			// corrupt count cannot request a huge array.
			if ((myResult.entryCount & 0xffffffffL) > (long) pRead.length - 4L)
			{
				throw new IllegalStateException("Invalid embedded stream entry count.");
			}
			myResult.entries = new FontEntry[(int) (myResult.entryCount & 0xffffffffL)];

			long offset = 8L;
			for (int index = 0; index != (myResult.entryCount & 0xffffffffL); index++)
			{
				FontEntry entry = FontEntry.read(dataStream);
				offset = (offset & 0xffffffffL) + (entry.height & 0xffffffffL);

				myResult.entries[index] = entry;
			}
		}
		finally
		{
			if (null != dataStream)
			{
				dataStream.dispose();
			}
		}
		return myResult;
	}

	/**
	 * Returns the decrypted data of the entry at the given index.
	 * 
	 * @param neditor
	 *            Block providing the cipher streams.
	 * @param index
	 *            Index of the entry.
	 * @return The decrypted entry data.
	 */
	public byte[] getEntryData(CryptoStreamBlock neditor, long index)
	{
		// Both the index and the entry's range within the data block are checked before copying. A
		// corrupt entry therefore fails with IndexOutOfBoundsException rather than an array copy
		// error.
		if (index < 0L || index >= this.entries.length)
		{
			throw new IndexOutOfBoundsException("Invalid entry index.");
		}
		FontEntry fntentry = this.entries[(int) index];
		// width holds the offset counted from the stream start, so the 8 header bytes are
		// subtracted. Example: width 20 and height 10 copy data[12..22).
		long entryOffset = (fntentry.width & 0xffffffffL) - 8L;
		long entryLength = fntentry.height & 0xffffffffL;
		if (entryOffset < 0L || entryLength > (long) this.data.length - entryOffset)
		{
			throw new IndexOutOfBoundsException("Invalid entry bounds.");
		}
		byte[] entryData = new byte[(int) (fntentry.height & 0xffffffffL)];

		System.arraycopy(this.data, (int) (fntentry.width & 0xffffffffL) - 8, entryData, 0, (int) (fntentry.height & 0xffffffffL));
		// Each entry is decrypted with the slice for its own index.
		byte[] pDecrypt = neditor.getStreamSlice(index).decrypt(entryData);

		return pDecrypt;
	}
}
