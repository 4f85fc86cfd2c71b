/*
 * Holds one metafile image record for image types 2, 3 or 4. Reading only records the data's
 * position and extent in a MetafileReader. On the first getImageBytes call, that reader parses the
 * stored sizes and bounds, decompresses when flagged and may add a header. Writing lays out the
 * same fields that read expects: uncompressed size, six bound values, stored size, a flag byte, a
 * second byte, then the data.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.DrawingContext;
import com.belvovio.signature.internal.pdf.IntParser;
import com.belvovio.signature.internal.pdf.ImageHeaders;
import com.belvovio.signature.internal.pdf.ImageInfo;

final class MetafileBlip extends ImageRecord
{
	private MetafileReader reader;
	private byte[] imageBytes;

	MetafileBlip()
	{
	}

	MetafileBlip(DrawingContext context, byte[] imageBytes)
	throws Exception
	{
		super(context);
		setImageFormat(DocumentLoader2.getTertiaryCode(ImageHeaders.detectFormat(imageBytes)));

		switch (getImageType())
		{
			case 2:
			case 3:
			case 4:
				break;

			default:
				throw new IllegalStateException("Not expecting this image format here.");
		}

		this.imageBytes = imageBytes;
	}

	@Override
	protected final void readData(BinaryReader input)
	throws Exception
	{
		int startPos = (int)input.getBaseStream().getPosition();

		readBlocks(input);

		int dataStart = (int)input.getBaseStream().getPosition();
		// Example: a record starting at 0 with length 500 whose blocks end at 40 leaves 460 bytes
		// for the reader.
		reader = new MetafileReader(input, dataStart, startPos + getHeader().getLength() - dataStart);

		// Skips to the record's end so the next record is read from the right place.
		input.getBaseStream().setPosition(startPos + getHeader().getLength());
	}

	@Override
	protected final void writeData(IntParser output)
	throws Exception
	{
		// Sizes and compression use the converted bytes, while the bounds below come from the
		// original imageBytes.
		byte[] sourceImageBytes = ImageHeaders.toMetafileData(imageBytes);

		writeBlocks(output);

		/* Store the size of uncompressed image. */
		output.writeInt32(sourceImageBytes.length);
		// Write the metafile bounds and size.
		ImageInfo md = ImageHeaders.getMetafileInfo(imageBytes);
		output.writeInt32(md.getLeft());
		output.writeInt32(md.getTop());
		output.writeInt32(md.getRight());
		output.writeInt32(md.getBottom());
		output.writeInt32(md.getWidth());
		output.writeInt32(md.getHeight());

		// Example: 20000 converted bytes are stored compressed, while exactly 16384 are stored as
		// is.
		if (sourceImageBytes.length > 16384)
		{
			/* When the data length exceeds 16 KB then the image data is stored compressed. */
			ByteSource _fsSrc = new ByteSource(sourceImageBytes), _fsDst = new ByteSource();
			Adapters.compress(_fsSrc, _fsDst, 1);

			/* Save the size of compressed image. */
			output.writeInt32((int)_fsDst.getLength());
			// Flag byte 0 makes read decompress the data; the following byte is read and ignored
			// there.
			output.writeByte((byte)0);
			output.writeByte((byte)254);

			/* Save the image. */
			output.write(_fsDst.getBuffer(), 0, (int)_fsDst.getLength());

			_fsDst.close();
			_fsSrc.close();
		}
		else
		{
			// Otherwise save the image data directly.
			/* Save the size of uncompressed image. */
			output.writeInt32(sourceImageBytes.length);

			/* Without compression. */
			output.writeByte((byte)254);
			output.writeByte((byte)254);
			output.writeBytes(sourceImageBytes);
		}
	}

	@Override
	final byte[] getImageBytes()
	throws Exception
	{
		if (this.imageBytes == null && reader != null)
		{
			this.imageBytes = reader.read();
		}

		return this.imageBytes;
	}

	@Override
	final int getRecordSize()
	{
		return 255; // 0xFF
	}

	static final class MetafileReader
	{
		private BinaryReader stream;
		private int offset;
		private int length;

		MetafileReader(BinaryReader stream, int offset)
		{
			this(stream, offset, Integer.MAX_VALUE);
		}

		MetafileReader(BinaryReader stream, int offset, int length)
		{
			this.stream = stream;
			this.offset = offset;
			this.length = length;
		}

		final byte[] read()
		throws Exception
		{
			stream.getBaseStream().setPosition(offset);

			int uncompressedSize = stream.readInt32();
			int cubeSize = 0;

			/* Metafile bounds and size. */
			ImageInfo md = ImageInfo.create(stream.readInt32(), stream.readInt32(), stream.readInt32(),
				stream.readInt32(), stream.readInt32(), stream.readInt32());

			cubeSize = stream.readInt32();

			// A stored size of zero or less yields null, so getImageBytes returns null and reads
			// again on its next call.
			if (cubeSize <= 0)
			{
				return null;
			}

			int code = stream.readByte() & 255;
			// Read only to step past it.
			stream.readByte();

			// Summed as long so offset plus Integer.MAX_VALUE cannot overflow. Example: offset
			// 100, length 50 and position 134 after the fixed fields leave 16 bytes, so a stored
			// size of 20 throws.
			long remaining = (long)offset + length - stream.getBaseStream().getPosition();
			if (cubeSize > remaining)
			{
				throw new IllegalStateException("Invalid metafile data size.");
			}

			byte[] decompressedData = stream.readBytes(cubeSize);

			switch (code)
			{
				case 0:
				{
					/* This data stream is compressed. */
					if (uncompressedSize < 0)
					{
						// A negative uncompressed size skips decompression and gives the dummy
						// image.
						decompressedData = ImageHeaders.getDummyImage();
						break;
					}
					try
					{
						decompressedData = Adapters.decompress(decompressedData, uncompressedSize, 1);
					}
					catch (Exception exc)
					{
						/* Unable to decompress the data. Place the dummy image. */
						decompressedData = ImageHeaders.getDummyImage();
					}
					break;
				}

				case 254:
				{
					/* This image is not compressed.*/
					break;
				}

				default:
				{
					/* Other compression modes are not supported. */
					throw new IllegalStateException("Invalid metafile compression method.");
				}
			}

			// The stored bounds are used to add a header only when needsHeader says so.
			if (ImageHeaders.needsHeader(decompressedData))
			{
				decompressedData = ImageHeaders.addHeader(decompressedData, md);
			}

			return decompressedData;
		}
	}
}
