/*
 * Serializes font data into a record of type 0x21a: flags, weight, color, underline, strikeout and
 * the font name.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.office.biff.records.common.system.ByteConverter;

class FontRecord extends RecordBase
{
	FontRecord(FontData font) throws Exception {
		this.type = 0x21a;
		// font.name must be non-null; the record takes 12 fixed bytes plus 4 + 2 per character for
		// the name.
		this.data = new byte[16 + font.name.length() * 2];
		int pos = 0;
		// & binds tighter than |, so bits 2–11 of flags are cleared and the shifted family code
		// fills them. For example, flags 0x1005 with family code 3 give 0x1001 | 0xC = 0x100D.
		int fl = font.flags & (~0xffc) | FontData.encodeFamily(font.family) << 2;
		System.arraycopy(ByteConverter.toBytes(fl), 0, this.data, pos, 4);
		pos += 4;
		System.arraycopy(ByteConverter.toBytes(font.getWeight()), 0, this.data, pos, 2);
		pos += 2;
		System.arraycopy(ByteConverter.toBytes(font.color), 0, this.data, pos, 4);
		pos += 4;
		this.data[pos] = (byte) font.underline;
		pos++;
		this.data[pos] = (byte) font.strikeout;
		pos++;
		RecordHelper.writeString(this.data, pos, font.name);
	}
}
