/*
 * Builds the payload of a font record (type 0x0031) from a FontInfo: a 16-byte fixed block holding
 * height, attribute bits, color index, weight, escapement, underline code, family and charset,
 * followed by the font name in UTF-16LE. Properties that the fixed block cannot hold, namely the
 * scheme and a non-default color, are gathered into an ExtendedProperties object that is created
 * only when first needed and returned to the caller, which gets null when neither applies.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.platform.system.ByteConverter;

/*
This record describes the properties of a used font.
 */

class BiffFontRecord extends BiffRecord
{
	BiffFontRecord()
	{
		super();

		setRecordType(0x0031);
	}

	ExtendedProperties buildFontRecord(FontInfo font) throws Exception
	{
		ExtendedProperties extProps = null; // used font extended properties item

		byte[] utf16Name = TextEncoding.getUtf16Le().encode(font.getName());
		// length() counts UTF-16 code units, so 2 * length matches the encoded byte count; a
		// 5-character name gives a 16 + 10 = 26 byte record.
		int length = font.getName().length();

		setDataLength((short)(16 + 2 * length));
		data = new byte[getDataLength()];

			// Byte 14 holds the name length in characters and byte 15 a flag; the name itself
			// starts at offset 16.
			data[14] = (byte)length;
			data[15] = 0x01;
			System.arraycopy(utf16Name, 0, data, 16, 2 * length);

		// The scheme is recorded only when property 40 is present and its value is 2.
		if (font.hasProperty(40))
		{
			if (font.getScheme() == 0x02)
			{
				if (extProps == null) extProps = new ExtendedProperties();
				extProps.setProperty(14, (byte)0x02);
			}
		}

		// font height
		System.arraycopy(ByteConverter.getBytes((short)font.getHeight()), 0, data, 0, 2);

		// font attributes
		int attributes = 0;

		if (font.isBold()) attributes |= 0x0001;
		if (font.isItalic()) attributes |= 0x0002;
		if (font.isStrikeout()) attributes |= 0x0008;

		// Bold, italic and strikeout set bits 0x0001, 0x0002 and 0x0008, so bold italic gives
		// 0x0003; only the first two converted bytes are stored at offset 2.
		System.arraycopy(ByteConverter.getBytes(attributes), 0, data, 2, 2);

		// color
		boolean[] isDefault = new boolean[] { true };

		// The one-element array acts as an out parameter that getColorIndex can clear to report a
		// non-default color.
		int color = font.getColorIndex(false, isDefault);

		if (color == -1)
		{
			data[4] = (byte)0xFF;
			data[5] = (byte)0x7F;
		}
		else
		{
			System.arraycopy(ByteConverter.getBytes(color), 0, data, 4, 2);
		}

		// default color
		if (!isDefault[0])
		{
			if (extProps == null) extProps = new ExtendedProperties();
			extProps.setProperty(13, font.getExtendedColor());
		}

		// Font weight
		System.arraycopy(ByteConverter.getBytes((short)font.getWeight()), 0, data, 6, 2);

		// Escapement (super/sub-scripting)
		System.arraycopy(ByteConverter.getBytes((short)font.getEscapement()), 0, data, 8, 2);

		// Underline
		switch (font.getUnderline())
		{
			case 1:
			{
				data[10] = 0x01;
				break;
			}
			case 2:
			{
				data[10] = 0x02;
				break;
			}
			case 3:
			{
				data[10] = 0x21;
				break;
			}
			case 4:
			{
				data[10] = 0x22;
				break;
			}
		}

		// Font family
		data[11] = font.family;

		// Charset
		data[12] = (byte)font.getCharset();

		data[13] = 0x00; // RESERVED

		return extProps;
	}
}
