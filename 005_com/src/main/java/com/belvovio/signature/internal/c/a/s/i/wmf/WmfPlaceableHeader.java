/*
 * Parses a fixed 22-byte header that precedes a metafile. The header holds a 32-bit key, a further
 * word, a bounding rectangle, units per inch, a reserved field and a checksum word. Each 16-bit
 * word is XORed into a running checksum as it is read. The read fails if the key differs or if the
 * checksum does not match the stored word.
 */
package com.belvovio.signature.internal.c.a.s.i.wmf;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import java.awt.Rectangle;

public final class WmfPlaceableHeader
{
	public Rectangle bounds; //The bounding box (in Metafile units)
	public short unitsPerInch;
	/**
	 * Set when the stored width or height was negative and the rectangle was normalized.
	 */
	boolean flippedX = false;
	boolean flippedY = false;

	public int read(byte[] data, int offset) throws MetafileException
	{
		int pos = offset;

		//check format
		if (LittleEndianUtil.readInt(data, pos) != -1698247209)
		{
			throw new MetafileException("Error reading WMFPlaceableHeader");
		}

		// the checksum word is the XOR of all words before it, starting with the key
		short checksum = LittleEndianUtil.readShort(data, pos); pos += 2;
		checksum ^= LittleEndianUtil.readShort(data, pos);	pos += 2;
		checksum ^= LittleEndianUtil.readShort(data, pos); pos += 2;

		// The rectangle is parsed without advancing pos; the four XOR reads below then walk over
		// its 8 bytes.
		bounds = LittleEndianUtil.readRectangle(data, pos);
		checksum ^= LittleEndianUtil.readShort(data, pos); pos += 2;
		checksum ^= LittleEndianUtil.readShort(data, pos); pos += 2;
		checksum ^= LittleEndianUtil.readShort(data, pos); pos += 2;
		checksum ^= LittleEndianUtil.readShort(data, pos); pos += 2;

		// normalize negative width and height
		if (bounds.width < 0)
		{
			// For width -100 at x 50, x becomes -50 and width 100, so the rectangle covers the
			// same span with a positive size.
			bounds.x += bounds.width;
			bounds.width = -bounds.width;

			flippedX = true;
		}
		if (bounds.height < 0)
		{
			bounds.y += bounds.height;
			bounds.height = -bounds.height;

			flippedY = true;
		}

		unitsPerInch = LittleEndianUtil.readShort(data, pos);
		// The raw stored value is folded in before any replacement, so the checksum matches the
		// bytes as read.
		checksum ^= unitsPerInch;
		pos += 2;

		// a value below 1 is replaced by 1440
		if (unitsPerInch < 0x00000001)
			unitsPerInch = 1440;

		// reserved
		LittleEndianUtil.readInt(data, pos);

		// The reserved 32-bit field at this position enters the checksum as two words.
		checksum ^= LittleEndianUtil.readShort(data, pos);
		pos += 2;

		checksum ^= LittleEndianUtil.readShort(data, pos);
		pos += 2;

		//validate values
		if ((short) (checksum ^ LittleEndianUtil.readShort(data, pos)) != 0)
			throw new MetafileException("Error reading WMFPlaceableHeader");

		LittleEndianUtil.readShort(data, pos);

		// Returns 22 bytes: 4 for the key, 2 for the next word, 8 for the rectangle, 2 for units,
		// 4 reserved and 2 for the checksum.
		return 22;
	}
}
