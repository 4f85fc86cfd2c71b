/*
 * Reads a bitmap object that occupies size bytes starting at offset. readObject parses a header at
 * the current position, sizes the pixel data from it and treats the gap between header and data as
 * padding, the data being taken to end exactly at the object's end. readPixelData either reads the
 * bitmap found at the stored data offset or skips to the object's end. checkWithinObject keeps
 * every computed read inside the object and throws RecordSizeException otherwise.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.core.common.shared.imaging.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.imaging.structures.BitmapInfoHeader;
import com.belvovio.signature.internal.imaging.structures.Dimensions;
import com.belvovio.signature.internal.core.common.shared.imaging.structures.ImageEntry;
import com.belvovio.signature.internal.imaging.structures.ImageHeader;
import com.belvovio.signature.internal.core.common.shared.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.MathUtils;

public class ObjectRecordReader extends WmfObjectReader
{
	private final long offset;
	private final int size;

	/**
	 * Data and palette offsets are relative to offset and, like the sizes, are used as unsigned
	 * 32-bit values.
	 */
	private long dataOffset;
	private long dataSize;
	private long paletteOffset;
	private long paletteSize;
	private int bitsPerPixel;

	/**
	 * Leaves the data fields at 0, so readPixelData never uses the data offset.
	 */
	public ObjectRecordReader(long offset, int size)
	{
		this.offset = offset;
		this.size = size;
	}

	public ObjectRecordReader(
		long offset,
		int size,
		long dataOffset,
		long dataSize,
		long paletteOffset,
		long paletteSize,
		int bitsPerPixel)
	{
		this.offset = offset;
		this.size = size;
		this.dataOffset = dataOffset;
		this.dataSize = dataSize;
		this.paletteOffset = paletteOffset;
		this.paletteSize = paletteSize;
		this.bitsPerPixel = bitsPerPixel;
	}

	public final ImageEntry readPixelData(BinaryReader blockReader)
	{
		// Unread bytes left in the object; offset 100, size 200 and position 260 give 40.
		int leftBytes = (int)(this.offset + this.size - blockReader.getStream().getPosition());
		if (leftBytes > 0)
		{
			if ((dataSize & 0xFFFFFFFFL) > 0)
			{
				return readDataAtOffset(blockReader);
			}
			// With no dataSize the rest is passed over by a seek of origin 1 and null is returned.
			blockReader.getStream().seek(leftBytes, 1);
		}
		else if (leftBytes < 0)
		{
			throw new RecordSizeException("Readed more bytes than the object size.");
		}

		return null;
	}

	public CloneableObject readObject(BinaryReader reader)
	{
		long objectStartPosition = reader.getStream().getPosition();

		ImageEntry imageEntry = new ImageEntry();
		// The header size is peeked, then the stream is rewound so the header reader reads that
		// field itself.
		long headerSize = reader.readUInt32();
		reader.getStream().seek(objectStartPosition, 0);
		// A 12-byte header is read in the core form as Dimensions.
		if ((headerSize & 0xFFFFFFFFL) == 12)
		{
			BitmapCoreHeaderReader coreHeaderReader = new BitmapCoreHeaderReader();
			imageEntry.setHeader((Dimensions) coreHeaderReader.read(reader));
		}
		else
		{
			BitmapInfoHeaderReader infoHeaderReader = new BitmapInfoHeaderReader();
			imageEntry.setHeader((BitmapInfoHeader) infoHeaderReader.read(reader));
		}

		long headerEndPosition = reader.getStream().getPosition();

		int dataSize = ObjectRecordReader.computeDataSize(imageEntry);
		this.checkWithinObject(headerEndPosition, dataSize);
		// Offset 100, size 200, header end 140 and data 150 leave 10 bytes of padding before the
		// data.
		long nonDataSize = this.offset + this.size - (headerEndPosition + dataSize);

		if (nonDataSize > 0)
		{
			imageEntry.setPadding(reader.readBytes((int) nonDataSize));
		}

		imageEntry.setData(reader.readBytes(dataSize));

		return imageEntry;
	}

	private static int computeDataSize(ImageEntry imageEntry)
	{
		int dataSize;
		if (TypeHelper.isInstance(imageEntry.getHeader(), BitmapInfoHeader.class))
		{
			BitmapInfoHeader infoHeader = TypeHelper.<BitmapInfoHeader>cast(imageEntry.getHeader(), BitmapInfoHeader.class);
			// Codes 0, 3 and 11 size the data from geometry; any other code trusts the header's
			// image size.
			switch ((int)infoHeader.getCompression())
			{
				case 0:
				case 3:
				case 11:
					// Row bits round up to a multiple of 32, then become bytes, times the absolute
					// height: width 10, 24 bits, 1 plane gives 256 bits, 32 bytes a row, so height
					// -5 gives 160.
					dataSize = (((infoHeader.getWidth() * (infoHeader.getBitCount() & 0xFFFF) * (infoHeader.getPlanes() & 0xFFFF) + 31) & ~31) >> 3) * MathUtils.abs(infoHeader.getHeight());
					break;
				default:
					dataSize = (int)infoHeader.getImageSize();
					break;
			}
		}
		else
		{
			Dimensions dimensions = TypeHelper.<Dimensions>cast(imageEntry.getHeader(), Dimensions.class);
			// Width and height are masked to unsigned 16-bit here.
			dataSize = ((((dimensions.getWidth() & 0xFFFF) * (dimensions.getBitCount() & 0xFFFF) * (dimensions.getPlanes() & 0xFFFF) + 31) & ~31) >> 3) * MathUtils.abs(dimensions.getHeight() & 0xFFFF);
		}

		return dataSize;
	}

	/**
	 * Throws unless length is not negative and the span lies within offset to offset + size.
	 */
	private void checkWithinObject(long position, long length)
	{
		if (length < 0 || position < this.offset || position + length > this.offset + this.size)
		{
			throw new RecordSizeException("Object data exceeds the object size.");
		}
	}

	// Reads the bitmap header, padding and data stored at the data offset.
	private ImageEntry readDataAtOffset(BinaryReader reader)
	{
		reader.getStream().seek(this.offset + (this.dataOffset & 0xFFFFFFFFL), 0);
		ImageEntry imageEntry = new ImageEntry();

		ImageHeader imageHeader;
		int dataLength;
		long headerSize = reader.readUInt32();
		// Moves just past the 4-byte size field; the rest of the header is read by hand in field
		// order.
		reader.getStream().seek(this.offset + (this.dataOffset & 0xFFFFFFFFL) + 4, 0);
		if ((headerSize & 0xFFFFFFFFL) == 12)
		{
			Dimensions dimensions = new Dimensions();
			dimensions.setHeaderSize(headerSize);
			dimensions.setWidth(reader.readUInt16());
			dimensions.setHeight(reader.readUInt16());
			dimensions.setPlanes(reader.readUInt16());
			dimensions.setBitCount(reader.readUInt16() & 0xFFFF);

			dataLength = ((((dimensions.getWidth() & 0xFFFF) * (dimensions.getBitCount() & 0xFFFF) * (dimensions.getPlanes() & 0xFFFF) + 31) & ~31) >> 3) * MathUtils.abs(dimensions.getHeight() & 0xFFFF);
			imageHeader = dimensions;
		}
		else
		{
			BitmapInfoHeader bmHeader = new BitmapInfoHeader();
			bmHeader.setHeaderSize(headerSize);
			bmHeader.setWidth(reader.readInt32());
			bmHeader.setHeight(reader.readInt32());
			bmHeader.setPlanes(reader.readUInt16());
			bmHeader.setBitCount(reader.readUInt16() & 0xFFFF);
			bmHeader.setCompression(reader.readUInt32() & 0XFFFFFFFFL);
			bmHeader.setImageSize(reader.readUInt32());
			bmHeader.setXPelsPerMeter(reader.readInt32());
			bmHeader.setYPelsPerMeter(reader.readInt32());
			bmHeader.setColorUsed(reader.readUInt32());
			bmHeader.setColorImportant(reader.readUInt32());

			switch ((int)bmHeader.getCompression())
			{
				case 0:
				case 3:
				case 11:
					dataLength = (((bmHeader.getWidth() * (bmHeader.getBitCount() & 0xFFFF) * (bmHeader.getPlanes() & 0xFFFF) + 31) & ~31) >> 3) * MathUtils.abs(bmHeader.getHeight());
					break;
				default:
					dataLength = (int)bmHeader.getImageSize();
					break;
			}

			imageHeader = bmHeader;
		}

		// Bytes of dataSize left after the header, as unsigned 32-bit: dataSize 60 after a 40-byte
		// header leaves 20.
		int leftBytes = (int)((((this.dataSize & 0xFFFFFFFFL) - ((reader.getStream().getPosition() - (this.offset + (this.dataOffset & 0xFFFFFFFFL))) & 0xFFFFFFFFL))) & 0xFFFFFFFFL);
		// Padding is read only past 3 left bytes; bitsPerPixel 0 rounds them down to a multiple of
		// 4, 1 to a multiple of 2, other values read none, so 10 bytes give 8, 10 or 0.
		if (leftBytes > 3)
		{
			// This local holds the padding length and hides the dataOffset field inside this
			// block.
			int dataOffset;
			switch (this.bitsPerPixel)
			{
				default:
					dataOffset = 0;
					break;

				case 0:
					dataOffset = leftBytes & ~0x3;
					break;

				case 1:
					dataOffset = leftBytes & ~0x1;
					break;
			}

			this.checkWithinObject(reader.getStream().getPosition(), dataOffset);
			imageEntry.setPadding(reader.readBytes(dataOffset));
		}

		// The pixel bytes come from the palette range, which must lie inside the object.
		this.checkWithinObject(this.offset + (this.paletteOffset & 0xFFFFFFFFL), this.paletteSize & 0xFFFFFFFFL);
		reader.getStream().seek(this.offset + (this.paletteOffset & 0xFFFFFFFFL), 0);

		// Only reported through Log.assertCondition; the read below uses paletteSize whatever
		// dataLength is.
		Log.assertCondition((this.paletteSize & 0xFFFFFFFFL) == dataLength);

		imageEntry.setHeader(imageHeader);
		imageEntry.setData(reader.readBytes((int)this.paletteSize));

		return imageEntry;
	}
}
