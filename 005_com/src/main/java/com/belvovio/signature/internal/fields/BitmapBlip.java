/*
 * Holds one bitmap image record whose detected format must map to image type 5, 6 or 7. It is
 * built either from image bytes given by the caller or from a stream. When read from a stream,
 * readData only records where the pixel data lies, and a BitmapReader fetches it on the first
 * getImageBytes call. writeData emits the inherited blocks, the filter byte and then the image
 * bytes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.DrawingContext;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.IntParser;

final class BitmapBlip extends ImageRecord
{
	private BitmapReader reader;
	private byte[] imageBytes;
	private int filterByte;

	BitmapBlip()
	{
	}

	BitmapBlip(DrawingContext context, byte[] imageBytes, int filterByte)
	throws Exception
	{
		super(context);
		this.filterByte = filterByte;

		this.setImageFormat(DocumentLoader2.getTertiaryCode(ImageHeaders.detectFormat(imageBytes)));

		switch (this.getImageType())
		{
			case 5:
			case 6:
			case 7:
				break;

			default:
				throw new IllegalStateException("Not expected other image formats here.");
		}

		this.imageBytes = imageBytes;
	}

	@Override
	protected final void readData(BinaryReader input)
	throws Exception
	{
		int startPos = (int)input.getBaseStream().getPosition();

		this.readBlocks(input);

		filterByte = input.readByte() & 0xFF;

		// Counts every byte consumed since startPos: the inherited blocks plus the one filter
		// byte.
		int recordHeaderSize = (int)(input.getBaseStream().getPosition() - startPos);

		// Example: a record length of 1000 with 17 bytes consumed leaves 983 bytes of image data.
		int dataSize = this.getHeader().getLength() - recordHeaderSize;

		reader = new BitmapReader(input, (int)input.getBaseStream().getPosition(), dataSize, this.getImageType());

		// Seeks to the record's end so the next record starts in the right place, whatever
		// readBlocks consumed.
		input.getBaseStream().setPosition(startPos + this.getHeader().getLength());
	}

	@Override
	protected final void writeData(IntParser output)
	throws Exception
	{
		this.writeBlocks(output);

		output.writeByte((byte)filterByte);

		if (this.getImageType() == 7)
		{
			// Type 7 data is written without the first 14 bytes of imageBytes.
			output.write(imageBytes, 14, imageBytes.length - 14);
		}
		else
		{
			output.writeBytes(imageBytes);
		}
	}

	@Override
	final byte[] getImageBytes() throws Exception
	{
		// Loaded once from the stream and then cached; bytes given to the constructor are returned
		// as given.
		if (this.imageBytes == null && reader != null)
		{
			this.imageBytes = reader.read();
		}

		return this.imageBytes;
	}

	@Override
	final int getRecordSize()
	{
		return this.filterByte;
	}

	static final class BitmapReader
	{
		private BinaryReader stream;
		private int offset;
		private int length;
		private int imageType;

		BitmapReader(BinaryReader stream, int offset, int length, int imageType)
		{
			this.stream = stream;
			this.offset = offset;
			this.length = length;
			this.imageType = imageType;
		}

		final byte[] read() throws Exception
		{
			// Seeks the shared stream before reading, so each call changes its position.
			stream.getBaseStream().setPosition(offset);

			byte[] decompressedData;

			if (imageType == 7)
			{
				decompressedData = ImageHeaders.readDib(stream, this.length);
			}
			else
			{
				decompressedData = stream.readBytes(this.length);
			}

			return decompressedData;
		}
	}
}
