/*
 * Serialises a CellStyle's modified attributes into a record of type 2189 built from
 * self-describing sub-records. buildRecord turns each modified font, number-format, fill,
 * alignment, border and protection attribute into a small byte array that starts with a 2-byte id
 * and a length. It sums those lengths on top of an 18-byte header, then copies the arrays in order
 * after the header along with their count. The field helpers share one layout, with the value
 * starting at offset 4, and writeColor fills the 8-byte color part used by brush and border
 * fields.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.runtime.util.ByteConverter;
import com.belvovio.signature.internal.spreadsheet.biff.records.runtime.util.collections.ListHelper;

import java.util.ArrayList;
import java.util.Iterator;

class ExtendedStyleRecord extends BiffRecord {

	/**
	 * Byte arrays built by the field helpers, in the order they are copied into buffer.
	 */
	private ArrayList subRecords;

	ExtendedStyleRecord() {
		setRecordType(2189);
	}

	/**
	 * Each call rebuilds subRecords and the buffer from scratch.
	 */
	void buildRecord(CellStyle style, boolean builtin, RenderContext2 context) {
		subRecords = new ArrayList();
		// 18 header bytes precede the sub-records; the count goes at 16 and the data starts at 18.
		int size = 18;
		// Font fields are emitted only when font settings exist and attribute 11 is modified; the
		// scheme field inside depends only on the scheme being non-null.
		if (style.getFontSettings() != null && style.isModified(11)) {
			FontInfo font = style.getFont();
			if (style.isModified(16)) {
				boolean[] excel95 = {false};
				int textColor = font.resolveColor(false, excel95);
				boolean hasExcel95Color = excel95[0];
				ListHelper.add(subRecords, brushField(5, font.getColor(), textColor, false, context));
			}
			if (style.isModified(13) && font.getName() != null) {
				ListHelper.add(subRecords, stringField(24, font.getName()));
			}
			if (style.isModified(17)) {
				ListHelper.add(subRecords, intField(25, font.getWeight()));
			}
			if (style.isModified(19)) {
				ListHelper.add(subRecords, intField(26, StyleCodes.toUnderlineCode(font.getUnderline())));
			}
			if (style.isModified(23)) {
				ListHelper.add(subRecords, intField(27, font.getScriptType()));
			}
			if (style.getFont().getScheme() != null) {
				ListHelper.add(subRecords, byteField(37, StyleCodes.toSchemeCode(style.getFont().getScheme())));
			}
			if (style.isModified(18)) {
				ListHelper.add(subRecords, boolField(28, font.isItalic()));
			}
			if (style.isModified(20)) {
				ListHelper.add(subRecords, boolField(29, font.isStrikeout()));
			}
			if (style.isModified(14)) {
				ListHelper.add(subRecords, byteField(35, font.getFamily()));
			}
			if (style.isModified(12)) {
				ListHelper.add(subRecords, longField(36, font.getHeight()));
			}
		}
		// The number-format code and index go in separate 6-byte fields with ids 38 and 41.
		if (style.isModified(24)) {
			int formatIndex = style.getNumberFormatIndex();
			ListHelper.add(subRecords, intField(38, style.getNumberFormatCode()));
			ListHelper.add(subRecords, intField(41, formatIndex));
		}
		if (style.isModified(33) || style.isModified(34) || style.isModified(35)) {
			int pattern = StyleCodes.toPatternCode(style.getPattern());
			if (style.isModified(33)) {
				ListHelper.add(subRecords, byteField(0, (byte) pattern));
			}
			if (style.isModified(34)) {
				ListHelper.add(subRecords, brushField(1, style.foregroundColor, style.getForegroundColorValue(), false, context));
			}
			if (style.isModified(35)) {
				ListHelper.add(subRecords, brushField(2, style.backgroundColor, style.getBackgroundColorValue(), false, context));
			}
		}
		if (style.isModified(31)) {
			ListHelper.add(subRecords, byteField(15, (byte) StyleCodes.toHorizontalAlignmentCode(style.getHorizontalAlignment())));
			ListHelper.add(subRecords, byteField(16, (byte) StyleCodes.toVerticalAlignmentCode(style.getVerticalAlignment())));
			int degrees = style.getRotationAngle();
			// Negative angles map to 90 minus the angle, so -30 becomes 120.
			if (degrees < 0) {
				degrees = 90 - degrees;
			}
			ListHelper.add(subRecords, byteField(17, (byte) degrees));
			ListHelper.add(subRecords, intField(18, style.getIndentLevel()));
			// The direction field is written only for values 1 and 2.
			if (style.getTextDirection() == 1) {
				ListHelper.add(subRecords, byteField(19, (byte) 1));
			} else if (style.getTextDirection() == 2) {
				ListHelper.add(subRecords, byteField(19, (byte) 2));
			}
			ListHelper.add(subRecords, boolField(20, style.isTextWrapped()));
			ListHelper.add(subRecords, boolField(22, style.getShrinkToFit()));
		}
		if (style.isModified(1) && style.getExistingBorders() != null) {
			BorderSet borders = style.getExistingBorders();
			Object data = null;
			if (style.isModified(4)) {
				BorderLine2 border = borders.getBorder(4);
				ListHelper.add(subRecords, borderField(6, border, context));
			}
			if (style.isModified(5)) {
				BorderLine2 border = borders.getBorder(8);
				ListHelper.add(subRecords, borderField(7, border, context));
			}
			if (style.isModified(2)) {
				BorderLine2 border = borders.getBorder(1);
				ListHelper.add(subRecords, borderField(8, border, context));
			}
			if (style.isModified(3)) {
				BorderLine2 border = borders.getBorder(2);
				ListHelper.add(subRecords, borderField(9, border, context));
			}
			// If both diagonal attributes are modified, the later one (border 16) wins and a
			// single id-10 field is written.
			BorderLine2 diagonalBorder = null;
			if (style.isModified(10)) {
				diagonalBorder = borders.getBorder(32);
				ListHelper.add(subRecords, new byte[0]);
			}
			if (style.isModified(9)) {
				diagonalBorder = borders.getBorder(16);
				ListHelper.add(subRecords, new byte[0]);
			}
			if (diagonalBorder != null) {
				ListHelper.add(subRecords, borderField(10, diagonalBorder, context));
			}
			if (style.isModified(7)) {
				BorderLine2 border = borders.getBorder(64);
				ListHelper.add(subRecords, borderField(11, border, context));
			}
			if (style.isModified(6)) {
				BorderLine2 border = borders.getBorder(128);
				ListHelper.add(subRecords, borderField(12, border, context));
			}
		}
		if (style.isModified(36)) {
			ListHelper.add(subRecords, boolField(43, style.isLocked()));
			ListHelper.add(subRecords, boolField(44, style.isFormulaHidden()));
		}
		// Sums the sub-record sizes; every element must be a byte array or the cast fails.
		Iterator iterator = subRecords.iterator();
		while (iterator.hasNext()) {
			size += ((byte[]) iterator.next()).length;
		}
		buffer = new byte[size];
		setSize(((short) (size)));
		// Record type 0x088D, little-endian
		buffer[0] = ((byte) (141));
		buffer[1] = ((byte) (8));
		if (builtin) {
			buffer[12] |= ((byte) (2));
		}
		buffer[12] = ((byte) (3));
		int entry = 14;
		entry += 2;
		// Writes the sub-record count as the low two bytes.
		System.arraycopy(ByteConverter.getBytes(subRecords.size()), 0, buffer, entry, 2);
		entry += 2;
		for (byte[] data : (ArrayList<byte[]>) subRecords) {
			System.arraycopy(data, 0, buffer, entry, data.length);
			entry += data.length;
		}
	}

	private byte[] boolField(int id, boolean value) {
		return byteField(id, ((byte) (value ? 1 : 0)));
	}

	/**
	 * Five-byte field: 2-byte id, length byte 5, a zero byte, then the value.
	 */
	private byte[] byteField(int id, byte value) {
		byte[] data = new byte[5];
		System.arraycopy(ByteConverter.getBytes(id), 0, data, 0, 2);
		data[2] = ((byte) (5));
		data[4] = value;
		return data;
	}

	/**
	 * Six bytes that keep only the low 2 bytes of the value, so values above 65535 are truncated.
	 */
	private byte[] intField(int id, int value) {
		byte[] data = new byte[6];
		System.arraycopy(ByteConverter.getBytes(id), 0, data, 0, 2);
		data[2] = ((byte) (6));
		System.arraycopy(ByteConverter.getBytes(value), 0, data, 4, 2);
		return data;
	}

	/**
	 * Eight bytes with the full 4-byte value at offset 4.
	 */
	private byte[] longField(int id, int value) {
		byte[] data = new byte[8];
		System.arraycopy(ByteConverter.getBytes(id), 0, data, 0, 2);
		data[2] = ((byte) (8));
		System.arraycopy(ByteConverter.getBytes(value), 0, data, 4, 4);
		return data;
	}

	/**
	 * A 12-byte field whose bytes 4 to 11 hold the color; with defaultBack only the marker 4 is
	 * written there.
	 */
	private byte[] brushField(int id, ColorSource2 source, int color, boolean defaultBack, RenderContext2 context) {
		buffer = new byte[12];
		System.arraycopy(ByteConverter.getBytes(id), 0, buffer, 0, 2);
		buffer[2] = ((byte) (12));
		if (defaultBack) {
			buffer[4] = ((byte) (4));
			return buffer;
		}
		writeColor(buffer, 4, source, 64, context);
		return buffer;
	}

	/**
	 * The length field counts the whole array, which is sized for 2 bytes per character, so
	 * "Arial" gives 16.
	 */
	private byte[] stringField(int id, String s) {
		byte[] data = new byte[6 + (s.length() * 2)];
		System.arraycopy(ByteConverter.getBytes(id), 0, data, 0, 2);
		System.arraycopy(ByteConverter.getBytes(data.length), 0, data, 2, 2);
		System.arraycopy(ByteConverter.getBytes(s.length()), 0, data, 4, 2);
		byte[] stringData = CultureInfo.getUtf16Le().encode5(s);
		System.arraycopy(stringData, 0, data, 6, stringData.length);
		return data;
	}

	/**
	 * 14 bytes: the color at 4 to 11, then the mapped line-style code at 12.
	 */
	private byte[] borderField(int id, BorderLine2 border, RenderContext2 context) {
		buffer = new byte[14];
		System.arraycopy(ByteConverter.getBytes(id), 0, buffer, 0, 2);
		buffer[2] = ((byte) (14));
		writeColor(buffer, 4, border.color, 64, context);
		System.arraycopy(ByteConverter.getBytes(StyleCodes.toLineStyleCode(border.getLineStyle())), 0, buffer, 12, 2);
		return buffer;
	}

	// Writes into the record buffer field, not into the passed array
	void writeColor(byte[] buf, int offset, ColorSource2 source, int backIndex, RenderContext2 context) {
		// Automatic colors write marker 1 and the fallback index. Others write (mapped type << 1)
		// + 1, the palette index, the tint scaled by 32767 (0.5 gives 16383), then red, green,
		// blue and 0xff, so 0x336699 gives 0x33, 0x66 and 0x99.
		if (source.isAutomatic()) {
			buffer[offset] = ((byte) (1));
			System.arraycopy(ByteConverter.getBytes(backIndex), 0, buffer, offset + 1, 2);
		} else {
			buffer[offset + 0] = ((byte) (((mapPattern(source.getColorType()) & 255/* 0xFF */) << 1) + 1));
			buffer[offset + 1] = ((byte) (source.getIndex()));
			System.arraycopy(ByteConverter.getBytes((short) (int) (source.getTint() * 32767.0)), 0, buffer, offset + 2, 2);
			int color = source.getRgb(context);
			buffer[offset + 4] = ((byte) (((color & 16711680/* 0xff0000 */) >> 16)));
			buffer[offset + 5] = ((byte) (((color & 65280/* 0xff00 */) >> 8)));
			buffer[offset + 6] = ((byte) (color & 255/* 0xff */));
			buffer[offset + 7] = ((byte) (255/* 0xff */));
		}
	}

	/**
	 * Maps native color types 0, 1, 2, 3 and 4 to 0, 4, 2, 1 and 3; unknown types map to 4.
	 */
	byte mapPattern(int nativePattern) {
		switch (nativePattern) {
			case 0:
				return 0;
			case 1:
				return 4;
			case 2:
				return 2;
			case 4:
				return 3;
			case 3:
				return 1;
			default:
				return 4;
		}
	}
}
