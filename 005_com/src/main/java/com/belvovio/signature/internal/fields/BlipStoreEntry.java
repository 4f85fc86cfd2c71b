package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.IntParser;

final class BlipStoreEntry extends OfficeArtRecord
{
	int winBlipType;
	int macBlipType;
	byte[] uid;
	int tag;
	private int size;
	int refCount;
	int fileOffset;
	private int reserved1;
	private int nameLength;
	private int reserved2;
	private int reserved3;
	private ImageRecord blip;
	private boolean embedded;

	BlipStoreEntry()
	{
		super(61447, 2);
	}

	/**
	 * Reads a BLIP kept outside the entry and leaves the stream after it, so the caller has to
	 * reposition.
	 */
	final void loadDelayedBlip(BinaryReader input)
	throws Exception
	{
		// If the BLIP was not stored inside the BStoreContainer or is not available then return.
		if (((fileOffset & 4294967295L) == 4294967295L) || refCount == 0 || winBlipType == 0)
		{
			return;
		}

		// The mask widens the unsigned offset without sign extension, so an int of -2147483648
		// becomes position 2147483648.
		input.getBaseStream().setPosition(fileOffset & 4294967295L);
		// Read the BLIP record stored at the file offset.
		blip = Adapters.castAs(ShapeUtils.readRecord(input, getContext()),
			ImageRecord.class);
	}

	/**
	 * Sets fileOffset and size, which writeHeader emits, so this runs before the entry is written;
	 * a blip must be set.
	 */
	final void writeDelayedBlip(IntParser output)
	throws Exception
	{
		// Remember where the BLIP is written so that the entry can point to it.
		fileOffset = (int)output.getBaseStream().getPosition();

		size = blip.writeRecord(output);
	}

	final boolean isEmbedded()
	{
		return embedded;
	}

	final void setEmbedded(boolean value)
	{
		embedded = value;
	}

	final ImageRecord getBlip()
	{
		return blip;
	}

	final void setBlip(ImageRecord value)
	{
		blip = value;
	}

	@Override
	protected final void readData(BinaryReader input)
	throws Exception
	{
		// The end is taken before the fixed fields are read, so any bytes left after them show an
		// embedded BLIP.
		int recordEndPos = (int)(input.getBaseStream().getPosition() + getHeader().getLength());

		winBlipType = input.readByte() & 0xff;
		macBlipType = input.readByte() & 0xff;
		uid = input.readBytes(16);
		tag = input.readUInt16();
		size = input.readInt32();
		refCount = input.readInt32();
		fileOffset = input.readUInt32();
		reserved1 = input.readByte() & 0xff;
		nameLength = input.readByte() & 0xff;
		reserved2 = input.readByte() & 0xff;
		reserved3 = input.readByte() & 0xff;

		// Name bytes are never consumed, so going on would misread them as an embedded BLIP
		// record.
		if (nameLength > 0)
		{
			throw new IllegalStateException(
				"Found a BLIP with a name and this is not yet supported.");
		}

		// If there is more data in the record then it must be an embedded BLIP.
		while (input.getBaseStream().getPosition() < recordEndPos)
		{
			// Remember that this BLIP was embedded into the BlipStoreEntry for saving later.
			embedded = true;

			// Read the embedded BLIP record.
			blip = (ImageRecord)ShapeUtils.readRecord(input, getContext());
		}

	}

	/**
	 * The header is written first with the old size, then rewritten once the embedded BLIP's real
	 * size is known; a non-embedded entry keeps the size and offset from readData or
	 * writeDelayedBlip.
	 */
	@Override
	protected final void writeData(IntParser output)
	throws Exception
	{
		int recHeaderPos = (int)output.getBaseStream().getPosition();

		writeHeader(output);

		// Only an embedded BLIP is written right after the entry.
		if (embedded)
		{
			// The blip size is not known before the blip is written,
			// so we need to move back here afterwards to write the blip size.
			size = blip.writeRecord(output);

			// Save position after storing the blip then rewind back to the record header and save it.
			int posAfterBlip = (int)output.getBaseStream().getPosition();
			// The header has a fixed length of 36 bytes (1+1+16+2+4+4+4+1+1+1+1), so rewriting it
			// in place replaces only the first pass and leaves the BLIP after it untouched.
			output.getBaseStream().setPosition(recHeaderPos);
			writeHeader(output);
			// Going back to the end of the BLIP keeps the next record from overwriting it.
			output.getBaseStream().setPosition(posAfterBlip);
		}
	}

	/**
	 * Field order and widths must match readData; uid must hold exactly 16 bytes or every later
	 * field shifts.
	 */
	private void writeHeader(IntParser output)
	throws Exception
	{
		output.writeByte((byte)winBlipType);
		output.writeByte((byte)macBlipType);
		output.writeBytes(uid);
		output.writeInt16((short)tag);
		output.writeInt32(size);
		output.writeInt32(refCount);
		output.writeUInt32((int)fileOffset);
		output.writeByte((byte)reserved1);
		output.writeByte((byte)nameLength);
		output.writeByte((byte)reserved2);
		output.writeByte((byte)reserved3);
	}
}
