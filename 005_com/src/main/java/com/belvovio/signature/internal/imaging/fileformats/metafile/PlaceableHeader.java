package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;

/**
 * A 22-byte header that precedes the standard metafile header and records
 * used to store a placeable metafile.
 *
 */
final class PlaceableHeader {
	Rectangle bounds;
	boolean flipX = false;
	boolean flipY = false;
	short unitsPerInch;

	/**
	 * Reads the placeable header from the specified data
	 * and returns the number of bytes read.
	 *
	 * @param data   the metafile image to read from
	 * @param offset the start position to read metafile image from
	 * @return the number of bytes read
	 * @throws ImageTagException if the metafile has unexpected properties
	 */
	int readFrom(byte[] data, int offset) throws ImageTagException {
		int key = MetaDataReader.readInt32(data, offset);
		if (key != 0x9ac6cdd7)
			throw new ImageTagException("Error reading WMFPlaceableHeader");

		// The checksum is the XOR of the ten 16-bit words before it, starting with both halves of
		// the key, so XOR-ing in the stored checksum as well must give zero.
		short checksum = MetaDataReader.readInt16(data, offset);

		offset += 2;
		checksum ^= MetaDataReader.readInt16(data, offset);

		offset += 2;
		checksum ^= MetaDataReader.readInt16(data, offset);

		offset += 2;
		{
			bounds = MetaDataReader.readRectangle(data, offset);
			checksum ^= MetaDataReader.readInt16(data, offset);

			offset += 2;
			checksum ^= MetaDataReader.readInt16(data, offset);

			offset += 2;
			checksum ^= MetaDataReader.readInt16(data, offset);

			offset += 2;
			checksum ^= MetaDataReader.readInt16(data, offset);
		}
		offset += 2;

		// A negative extent is made positive and recorded as a flip, e.g. x 100 with width -40
		// becomes x 60, width 40 and flipX set.
		if (bounds.width < 0) {
			bounds.x += bounds.width;
			bounds.width = -bounds.width;
			flipX = true;
		}

		if (bounds.height < 0) {
			bounds.y += bounds.height;
			bounds.height = -bounds.height;
			flipY = true;
		}

		unitsPerInch = MetaDataReader.readInt16(data, offset);
		checksum ^= unitsPerInch;

		offset += 2;
		// Zero or negative units fall back to 1440 only after the raw value has gone into the
		// checksum.
		if (unitsPerInch < 1)
			unitsPerInch = 1440;

		MetaDataReader.readInt32(data, offset); // reserved

		checksum ^= MetaDataReader.readInt16(data, offset);
		offset += 2;
		checksum ^= MetaDataReader.readInt16(data, offset);

		offset += 2;
		checksum ^= MetaDataReader.readInt16(data, offset);
		if (checksum != 0)
			throw new ImageTagException("Error reading WMFPlaceableHeader");
		MetaDataReader.readInt16(data, offset);

		// Unlike writeTo, this returns a byte count, not an end offset.
		return 22;
	}

	int getSize() {
		return 22;
	}

	/**
	 * Returns the offset just past the 22 bytes written, not a count.
	 */
	int writeTo(byte[] data, int offset) {
		int currentOffset = offset;

		MetaDataReader.writeInt32(data, currentOffset, 0x9ac6cdd7);
		currentOffset += 4;

		// xor of both 16-bit halves of the key
		short checksum = 0x5711;

		// The handle and reserved words are zero and leave the checksum unchanged.
		MetaDataReader.writeInt16(data, currentOffset, (short) 0);
		currentOffset += 2;

		short left = (short) bounds.x;
		short top = (short) bounds.y;
		short right = (short) (bounds.x + bounds.width);
		short bottom = (short) (bounds.y + bounds.height);

		MetaDataReader.writeInt16(data, currentOffset, left);
		currentOffset += 2;
		checksum ^= left;

		MetaDataReader.writeInt16(data, currentOffset, top);
		currentOffset += 2;
		checksum ^= top;

		MetaDataReader.writeInt16(data, currentOffset, right);
		currentOffset += 2;
		checksum ^= right;

		MetaDataReader.writeInt16(data, currentOffset, bottom);
		currentOffset += 2;
		checksum ^= bottom;

		MetaDataReader.writeInt16(data, currentOffset, unitsPerInch);
		currentOffset += 2;
		checksum ^= unitsPerInch;

		MetaDataReader.writeInt32(data, currentOffset, 0);
		currentOffset += 4;

		MetaDataReader.writeInt16(data, currentOffset, checksum);
		currentOffset += 2;

		return currentOffset;
	}
}
