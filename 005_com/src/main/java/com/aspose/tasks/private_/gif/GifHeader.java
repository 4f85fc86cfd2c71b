/*
 * Holds a GIF logical screen header: three-byte signature, three-byte version, width, height,
 * packed fields, background color index and pixel aspect ratio. read parses 13 bytes from a
 * SubStream, accepting only the GIF87a and GIF89a signatures, and write puts the same 13 bytes
 * back at position 0. The global color table flag and table size are decoded from and edited in
 * the packed byte, and modified is set when a setter changes a value and cleared by write.
 */
package com.aspose.tasks.private_.gif;

import com.aspose.tasks.private_.numeric.ArrayConverter;
import com.aspose.tasks.private_.errors.StateError;
import com.aspose.tasks.private_.decimal.ByteConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging2.SubStream;

public class GifHeader 
{

	private final byte[] signature;
	private final byte[] version;
	private int width;
	private int height;
	private byte packedFields;
	private byte backgroundColorIndex;
	private byte pixelAspectRatio;
	private boolean modified;

	public GifHeader(int width, int height, byte packedFields, byte backgroundColorIndex,
			byte pixelAspectRatio)
	{
		// Defaults the signature and version to GIF89a.
		this(new byte[] { 'G', 'I', 'F', '8', '9', 'a' }, width, height,
				packedFields, backgroundColorIndex, pixelAspectRatio);
	}

	public GifHeader(byte[] formatVersion, int width, int height, byte packedFields, byte backgroundColorIndex,
			byte pixelAspectRatio)
	{
		if (formatVersion == null) throw new ArgumentNullException2("formatVersion");
		// The first three bytes become the signature and the last three the version, so any other
		// length is rejected.
		if (formatVersion.length != 6) throw new ArgumentOutOfRangeException2("formatVersion", "Expected exactly 6 bytes.");

		signature = new byte[3];
		version = new byte[3];

		SystemArray.copy(SystemArray.wrap(formatVersion), SystemArray.wrap(signature), 3);
		SystemArray.copyRange(SystemArray.wrap(formatVersion), 3, SystemArray.wrap(version), 0, 3);

		this.width = width;
		this.height = height;
		this.packedFields = packedFields;
		this.backgroundColorIndex = backgroundColorIndex;
		this.pixelAspectRatio = pixelAspectRatio;
	}

	public byte getBackgroundColorIndex()
	{
		return backgroundColorIndex;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public boolean hasGlobalColorTable()
	{
		// Bit 7 of the packed byte is the global color table flag.
		return (ArrayConverter.toInt(packedFields, 6) & 0x80) != 0;
	}

	public void setHasGlobalColorTable(boolean value)
	{
		if (value != hasGlobalColorTable())
		{
			if (value)
			{
				packedFields = (byte) (ArrayConverter.toInt(packedFields, 6) | 0x80);
			}
			else
			{
				packedFields = (byte) (ArrayConverter.toInt(packedFields, 6) & 0x7f);
			}
			// modified changes only when the flag actually flips.
			modified = true;
		}
	}

	/**
	 * Low bits 3 give 2 << 3 = 16 entries; low bits 7 give 256.
	 */
	public int getColorTableSize()
	{
		/*
		 *  Color table size is 2 raised to the power N+1, where N is
		 *  the lowest three bits of the packed fields
		 */
		return 2 << (ArrayConverter.toInt(packedFields, 6) & 0x07);
	}

	/**
	 * The exponent stored rounds down to a power of two: 16 stores 3 and reads back 16, 20 also
	 * stores 3 and reads back 16, and 2 or less stores 0, read back as 2.
	 */
	public void setColorTableSize(int value)
	{
		if (value != getColorTableSize())
		{
			int i = 0;
			while (value > 3)
			{
				value >>= 1;
				i++;
			}
			// Clears only the three size bits so the flags above them survive.
			packedFields = (byte) (ArrayConverter.toInt(packedFields, 6) & 0xf8);

			packedFields = (byte) (ArrayConverter.toInt(packedFields, 6) | ArrayConverter.toInt(
					(byte) i, 6));
			modified = true;
		}
	}

	/**
	 * Builds the GIF packed layout: size exponent in bits 0-2, sort flag 0x08, color resolution in
	 * bits 4-6, global table flag 0x80; 256 colors, resolution 7, a global table and no sorting
	 * give 0xF7.
	 */
	public static byte buildPackedFields(int colorTableSize, boolean hasGlobalColorTable, boolean hasSortedColorTable, byte colorResolution)
	{
		int value = 0;
		while (colorTableSize > 3)
		{
			colorTableSize >>= 1;
			value++;
		}

		byte packed = (byte) value;
		if (hasSortedColorTable)
		{
			packed |= 0x8;
		}

		if (ArrayConverter.toInt(colorResolution, 6) > 7)
		{
			throw new ArgumentOutOfRangeException2("colorResolution",
					"The color resolution must be in 0-7 range.");
		}
		packed |= ArrayConverter.toInt((byte) (ArrayConverter.toByte(
				ArrayConverter.toInt(colorResolution, 6) << 4, 9)), 6);
		if (hasGlobalColorTable)
		{
			packed |= 0x80;
		}
		return packed;
	}

	public void write(SubStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException2("stream");
		}

		// begin writing from the stream start
		stream.setPosition(0L);

		// write fields to stream
		stream.write(signature);
		stream.write(version);
		stream.write(ByteConverter.int16ToBytes(width));
		stream.write(ByteConverter.int16ToBytes(height));
		stream.writeByte(packedFields);
		stream.writeByte(backgroundColorIndex);
		stream.writeByte(pixelAspectRatio);

		// Clears modified so a later setter change marks the header again.
		modified = false;
	}

	public static GifHeader read(SubStream stream, boolean suppressExceptions)
	{
		GifHeader header = null;
		stream.reset();

		// read file format and version
		byte[] fileFormat = new byte[6];
		int bytesRead = stream.read(fileFormat);

		// With suppressExceptions set, a short read or an unknown signature returns null instead
		// of throwing StateError.
		if (bytesRead == fileFormat.length)
		{
			// check gif format signature
			if (ArrayConverter.toInt(fileFormat[0], 6) == 'G'
					&& ArrayConverter.toInt(fileFormat[1], 6) == 'I'
					&& ArrayConverter.toInt(fileFormat[2], 6) == 'F'
					&& ArrayConverter.toInt(fileFormat[3], 6) == '8'
					&& (ArrayConverter.toInt(fileFormat[4], 6) == '9' || ArrayConverter.toInt(
							fileFormat[4], 6) == '7')
					&& ArrayConverter.toInt(fileFormat[5], 6) == 'a')
			{
				// read header properties
				byte[] headerProperties = new byte[7];

				int headerPropertiesRead = stream.read(headerProperties);
				if (headerPropertiesRead == headerProperties.length)
				{
					// The seven bytes after the signature hold width at offset 0, height at 2,
					// then packed fields, background index and aspect ratio.
					int width = ByteConverter.readUInt16(headerProperties, 0);
					int height = ByteConverter.readUInt16(headerProperties, 2);

					byte pack = headerProperties[4];
					byte background = headerProperties[5];
					byte precision = headerProperties[6];

					// fileFormat has passed the signature check and is six bytes, so the
					// constructor's length rule holds.
					header = new GifHeader(fileFormat, width, height,
							pack, background, precision);
				}
				else if (!suppressExceptions)
				{
					String errorMsg =
							StringHelper
									.format("Cannot deserialize dat from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes",
											new Object[] { ArrayConverter.box(headerProperties.length),
											ArrayConverter.box(headerPropertiesRead) });

					throw new StateError(errorMsg);
				}
			}
			else if (!suppressExceptions)
			{
				throw new StateError("The GIF version is not supported.");
			}
		}
		else if (!suppressExceptions)
		{
			String errorMsg = StringHelper
					.format("Cannot deserialize data from stream. There is not enough bytes to read from. Expected: {0} bytes but loaded: {1} bytes",
							new Object[] { ArrayConverter.box(fileFormat.length), ArrayConverter.box(bytesRead) });

			throw new StateError(errorMsg);
		}

		return header;
	}
}
