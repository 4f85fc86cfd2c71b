/*
 * Base for OfficeArt image records that keep a primary and an optional secondary byte block after
 * the record header. The header type holds the image format as an offset from 0xF018, and
 * setImageFormat also stores a fixed instance value for each format. readBlocks and writeBlocks
 * always handle the primary block and handle the secondary one only when bit 0 of the header
 * instance is set, so the header must be read or set before either is called.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteBlock;

abstract class ImageRecord extends OfficeArtRecord
{
	private ByteBlock primaryBlock = ByteBlock.EMPTY;
	private ByteBlock secondaryBlock = ByteBlock.EMPTY;

	protected ImageRecord()
	{
	}

	protected ImageRecord(ByteBlock primaryBlock)
	{
		this.primaryBlock = primaryBlock;
	}

	final ByteBlock getPrimaryBlock()
	{
		return primaryBlock;
	}

	final int getImageType()
	{
		// Inverts the offset set by setImageFormat, e.g. a header type of 0xF01D gives 5.
		return getHeader().getType() - 0xF018;
	}

	final void setImageFormat(final int format)
	{
		getHeader().setType(0xF018 + format);
		int instance;
		switch (format)
		{
			case 2:
				instance = 980;
				break;
			case 3:
				instance = 534;
				break;
			case 4:
				instance = 1346;
				break;
			case 5:
				instance = 1130;
				break;
			case 6:
				instance = 1760;
				break;
			case 7:
				instance = 1960;
				break;
			default:
				// Only formats 2 to 7 are accepted; each instance listed is even, so bit 0 is
				// clear and writeBlocks then writes only the primary block.
				throw new IllegalStateException("Unknown image format.");
		}
		getHeader().setInstance(instance);
	}

	abstract byte[] getImageBytes() throws Exception;
	abstract int getRecordSize();

	protected final void readBlocks(BinaryReader in) throws Exception
	{
		primaryBlock = readBlock(in);
		// Reading must follow the same bit-0 test as writeBlocks, or the stream position drifts by
		// 16 bytes.
		if ((getHeader().getInstance() & 1) != 0)
		{
			secondaryBlock = readBlock(in);
		}
	}

	protected final void writeBlocks(BinaryWriter out) throws Exception
	{
		out.writeBytes(primaryBlock.toByteArray());
		if ((getHeader().getInstance() & 1) != 0)
		{
			out.writeBytes(secondaryBlock.toByteArray());
		}
	}

	// Reads a fixed 16-byte block.
	private static ByteBlock readBlock(BinaryReader in) throws Exception
	{
		return new ByteBlock(in.readBytes(16));
	}
}
