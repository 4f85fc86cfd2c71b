/*
 * Adjusts how the inherited StyleSectionReader decodes two kinds of binary records. Both overrides
 * take a byte array and an offset, read a few bytes and bit fields at fixed positions after it,
 * and turn the small codes they find into styles through FontCodeMap. readExtendedFormat changes
 * only the style of the label that the base method builds. readBorderStyle builds its FontSettings
 * entirely here, using the base class's cache of FontEntry objects.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.Convert;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing.FontEntry;
import com.aspose.tasks.private_.drawing.FontFace;

class AssignmentRecordParser extends StyleSectionReader {

	AssignmentRecordParser(final byte[] bitField, final byte[] arr369, final IDictionaryBase<Integer, byte[]> mppProperties) {
		super(bitField, arr369, mppProperties);
	}

	@Override
	protected SizedLabel readExtendedFormat(final byte[] ydates, int offset) {
		SizedLabel label = super.readExtendedFormat(ydates, offset);
		// Takes the high nibble of the byte at offset+10. For example, 0x50 gives 5.
		byte style = Convert.toByte(Integer.valueOf(Convert.toInt(Byte.valueOf(ydates[offset + 10]), 6) >> 4), 9);
		// Bit 0 of the byte at offset+11 decides the mapping. When it is clear the nibble is
		// halved, so 5 becomes 2; when it is set, 1 is added, so 5 becomes 6.
		if ((Convert.toInt(Byte.valueOf(ydates[offset + 11]), 6) & 0x01) == 0) {
			style = (byte) (Convert.toInt(Byte.valueOf(style), 6) / 2);
		} else {
			style = (byte) (Convert.toInt(Byte.valueOf(style), 6) + 1);
		}
		label.setStyle(FontCodeMap.fromByte(Convert.toInt(Byte.valueOf(style), 6)).resolve());
		return label;
	}

	@Override
	protected FontSettings readBorderStyle(final byte[] code, final int offset, final int color) {
		FontSettings lineSettings = new FontSettings();
		lineSettings.setKerning(color);
		// The byte at offset is a key into the inherited cache. With no entry the method returns
		// null, and the settings built so far are dropped.
		if (!this.getCache().containsKey(Convert.toInt(Byte.valueOf(code[offset]), 6))) {
			return null;
		}
		FontEntry drawStyle = (FontEntry) this.getCache().get(Convert.toInt(Byte.valueOf(code[offset]), 6));
		lineSettings.setFont(new FontFace(drawStyle.getFamily()));
		lineSettings.setFontSize(drawStyle.getSize());
		lineSettings.setTracking(ByteReader.maskFlags(code[offset + 1]));
		// The secondary style comes from the low nibble of the byte at offset+2.
		lineSettings.applySecondary(FontCodeMap.fromByte(Convert.toInt(Byte.valueOf(code[offset + 2]), 6) & 0x0f).resolve());
		if ((Convert.toInt(Byte.valueOf(code[offset + 3]), 6) & 2) == 2) {
			lineSettings.applyPrimary(Argb.defaultStyle.resolve());
		} else {
			// The high nibble of offset+2 is halved and shifted right by four, and 8 is added when
			// bit 0 of offset+3 is set. For example, 0xA0 gives 160/2 >> 4 = 5, plus 8 gives 13.
			lineSettings.applyPrimary(FontCodeMap.fromByte(Convert.toInt(Byte.valueOf(Convert.toByte(Integer.valueOf((Convert.toInt(Byte.valueOf(code[offset + 2]), 6) & 0xf0) / 2 >> 4), 9)), 6)
					+ Convert.toInt(Byte.valueOf(Convert.toByte(Integer.valueOf(8 * (Convert.toInt(Byte.valueOf(code[offset + 3]), 6) & 1)), 9)), 6)).resolve());
		}
		// Dividing by 4 drops the two flag bits of offset+3 used above.
		lineSettings.setFontWeight(Convert.toInt(Byte.valueOf(code[offset + 3]), 6) / 4);
		return lineSettings;
	}

}
