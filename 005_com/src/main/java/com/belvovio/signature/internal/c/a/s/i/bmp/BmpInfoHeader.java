/*
 * Parses and writes the info header that follows BmpFileHeader. The reading constructor takes the
 * header size from the stream and branches on it: 12 bytes go to readOs2Info, 40 to
 * readInfoHeader, and 108 or 124 to readV4Header. Each of these reads the following table bytes
 * into pixelData through readPixelData and sets type from bitCount and compression. The stream
 * must sit right after the 14 bytes BmpFileHeader consumed, because table sizes are computed as
 * fileHeader.dataOffset minus 14 minus headerSize.
 */
package com.belvovio.signature.internal.c.a.s.i.bmp;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

class BmpInfoHeader
{

	/**
	 * Defaults for a header built for writing; headerSize 40 matches the 40 bytes writeHeader
	 * emits.
	 */
	public BmpInfoHeader()
	{
		headerSize = 40L;
		width = 0;
		height = 0;
		topDown = true;
		planes = 1;
		bitCount = 0;
		colorCount = 0;
		compression = 0L;
		imageSize = 0L;
		xPixelsPerMeter = 0;
		yPixelsPerMeter = 0;
		colorsUsed = 0L;
		colorsImportant = 0L;
	}

	public BmpInfoHeader(ImageInputStream stream, BmpFileHeader fileHeader)
		throws IOException
	{
		headerSize = stream.readInt();
		// Only the 12-byte layout stores width and height as 16-bit values.
		if(headerSize == 12L)
		{
			width = stream.readShort();
			height = stream.readShort();
		} else
		{
			width = stream.readInt();
			height = stream.readInt();
		}
		// A positive height sets topDown; a negative one clears it and keeps the magnitude, so
		// -100 becomes 100.
		if(height > 0)
		{
			topDown = true;
		} else
		{
			topDown = false;
			height = -height;
		}
		planes = stream.readShort();
		bitCount = stream.readShort();
		// For example, bitCount 8 gives 256.
		colorCount = 1 << bitCount;
		if(headerSize == 12L)
		{
			readOs2Info(stream, fileHeader);
		} else
		{
			compression = stream.readUnsignedInt();
			imageSize = stream.readUnsignedInt();
			xPixelsPerMeter = stream.readInt();
			yPixelsPerMeter = stream.readInt();
			colorsUsed = stream.readUnsignedInt();
			colorsImportant = stream.readUnsignedInt();
			if(headerSize == 40L)
				readInfoHeader(stream, fileHeader);
			else
			if(headerSize == 108L || headerSize == 124L)
				readV4Header(stream, fileHeader);
			else
				throw new RuntimeException("Invalid length of data");
		}
	}

	/**
	 * Maps 1, 4, 8 and 24 bits to types 0 to 3 before reading the table in 3-byte entries.
	 */
	private void readOs2Info(ImageInputStream stream, BmpFileHeader fileHeader)
		throws IOException
	{
		if(bitCount == 1)
			type = 0;
		else
		if(bitCount == 4)
			type = 1;
		else
		if(bitCount == 8)
			type = 2;
		else
		if(bitCount == 24)
			type = 3;
		// 12-byte headers use 3-byte color table entries
		readPixelData(stream, (int)(((fileHeader.dataOffset - 14L) - headerSize) / 3L) * 3);
	}

	/**
	 * Rejects a negative size, and, when the stream length is known (not -1), a size larger than
	 * the bytes left, before the array is allocated.
	 */
	private void readPixelData(ImageInputStream stream, int size)
		throws IOException
	{
		if(size < 0)
			throw new IOException("Invalid length of data");
		long length = stream.length();
		if(length >= 0L && (long)size > length - stream.getStreamPosition())
			throw new IOException("Invalid length of data");
		pixelData = new byte[size];
		stream.readFully(pixelData, 0, size);
	}

	/**
	 * Compression 0 to 2 read a table of 4-byte entries: with dataOffset 1078 and a 40-byte
	 * header, (1078 - 14 - 40) / 4 * 4 gives 1024 bytes.
	 */
	private void readInfoHeader(ImageInputStream stream, BmpFileHeader fileHeader)
		throws IOException
	{
		switch((int)compression)
		{
		case 0:
		case 1:
		case 2:
			readPixelData(stream, (int)(((fileHeader.dataOffset - 14L) - headerSize) / 4L) * 4);
			if(bitCount == 1)
				type = 4;
			else
			if(bitCount == 4)
				type = 5;
			else
			if(bitCount == 8)
				type = 6;
			else
			if(bitCount == 24)
				type = 7;
			else
			if(bitCount == 16)
			{
				type = 8;
				// Fixed masks are filled in here for 16- and 32-bit data; compression 3 reads them
				// from the stream instead.
				redMask = 31744;
				greenMask = 992;
				blueMask = 31;
			} else
			if(bitCount == 32)
			{
				type = 9;
				redMask = 0xff0000;
				greenMask = 65280;
				blueMask = 255;
			}
			break;

		case 3:
			if(bitCount == 16)
				type = 8;
			else
			if(bitCount == 32)
				type = 9;
			// The three masks come right after the 40-byte header and before any table, whose size
			// then comes from colorsUsed rather than from dataOffset.
			redMask = (int)stream.readUnsignedInt();
			greenMask = (int)stream.readUnsignedInt();
			blueMask = (int)stream.readUnsignedInt();
			if(colorsUsed != 0L)
				readPixelData(stream, (int)colorsUsed * 4);
			break;

		// Compression 4 and 5 read no table bytes, so pixelData stays null.
		case 4:
		case 5:
			type = 16;
			break;

		default:
			throw new RuntimeException("Invalid compression");
		}
	}

	/**
	 * These fields add 68 bytes to the 40 already read, reaching 108; the 124-byte variant reads
	 * 16 more, two of them skipped 4-byte words.
	 */
	private void readV4Header(ImageInputStream stream, BmpFileHeader fileHeader)
		throws IOException
	{
		redMask = (int)stream.readUnsignedInt();
		greenMask = (int)stream.readUnsignedInt();
		blueMask = (int)stream.readUnsignedInt();
		alphaMask = (int)stream.readUnsignedInt();
		colorSpaceType = stream.readUnsignedInt();
		redEndpointX = stream.readInt();
		redEndpointY = stream.readInt();
		redEndpointZ = stream.readInt();
		greenEndpointX = stream.readInt();
		greenEndpointY = stream.readInt();
		greenEndpointZ = stream.readInt();
		blueEndpointX = stream.readInt();
		blueEndpointY = stream.readInt();
		blueEndpointZ = stream.readInt();
		gammaRed = stream.readUnsignedInt();
		gammaGreen = stream.readUnsignedInt();
		gammaBlue = stream.readUnsignedInt();
		if(headerSize == 124L)
		{
			stream.skipBytes(4);
			profileData = stream.readInt();
			profileSize = stream.readInt();
			stream.skipBytes(4);
		}
		// The table size is computed as in readInfoHeader, so with dataOffset 1146 and a 108-byte
		// header it is 1024 bytes.
		readPixelData(stream, (int)(((fileHeader.dataOffset - 14L) - headerSize) / 4L) * 4);
		switch((int)compression)
		{
		case 4:
		case 5:
			if(headerSize == 108L)
				type = 17;
			else
			if(headerSize == 124L)
				type = 18;
			break;

		default:
			if(bitCount == 1)
				type = 10;
			else
			if(bitCount == 4)
				type = 11;
			else
			if(bitCount == 8)
				type = 12;
			else
			if(bitCount == 16)
			{
				type = 13;
				// Only uncompressed 16- and 32-bit data replace the masks just read with fixed
				// ones.
				if((int)compression == 0)
				{
					redMask = 31744;
					greenMask = 992;
					blueMask = 31;
				}
			} else
			if(bitCount == 24)
				type = 14;
			else
			if(bitCount == 32)
			{
				type = 15;
				if((int)compression == 0)
				{
					redMask = 0xff0000;
					greenMask = 65280;
					blueMask = 255;
				}
			}
			break;
		}
	}

	/**
	 * Always writes the 40-byte layout in the order the constructor reads it, whatever headerSize
	 * holds; long fields are cut to int, and no masks or table bytes are written.
	 */
	public void writeHeader(ImageOutputStream stream)
		throws IOException
	{
		stream.writeInt((int)headerSize);
		stream.writeInt(width);
		stream.writeInt(height);
		stream.writeShort(planes);
		stream.writeShort(bitCount);
		stream.writeInt((int)compression);
		stream.writeInt((int)imageSize);
		stream.writeInt(xPixelsPerMeter);
		stream.writeInt(yPixelsPerMeter);
		stream.writeInt((int)colorsUsed);
		stream.writeInt((int)colorsImportant);
	}

	public long headerSize;
	public int width;
	public int height;
	public int planes;
	public int bitCount;
	public long compression;
	public long imageSize;
	public int xPixelsPerMeter;
	public int yPixelsPerMeter;
	public long colorsUsed;
	public long colorsImportant;
	public int redMask;
	public int greenMask;
	public int blueMask;
	public int alphaMask;
	public long colorSpaceType;
	public int redEndpointX;
	public int redEndpointY;
	public int redEndpointZ;
	public int greenEndpointX;
	public int greenEndpointY;
	public int greenEndpointZ;
	public int blueEndpointX;
	public int blueEndpointY;
	public int blueEndpointZ;
	public long gammaRed;
	public long gammaGreen;
	public long gammaBlue;
	public boolean topDown;
	/**
	 * Bytes between the end of the header and dataOffset, or colorsUsed entries for compression 3;
	 * null until a reading branch fills it.
	 */
	public byte pixelData[];
	public int colorCount;
	/**
	 * Code from 0 to 18, chosen from header size, compression and bitCount as set above.
	 */
	public int type;
	/**
	 * Set only for 124-byte headers.
	 */
	int profileData;
	int profileSize;
}
