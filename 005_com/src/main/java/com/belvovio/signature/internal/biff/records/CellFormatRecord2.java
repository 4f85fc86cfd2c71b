/*
 * Builds the byte image of a cell-format record from a CellStyle, which may be reached through an
 * ExternalRef. Each constructor sets a 6-byte base length. computeFlags then walks the style's
 * modified attributes, growing the length for each block and adjusting the flags mask. writeRecord
 * allocates the buffer and fills the blocks in the same order and under the same conditions. That
 * shared order keeps pos in step with the lengths added earlier, so a block added to one method
 * but not the other would misplace every later block.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.runtime.util.ByteConverter;

class CellFormatRecord2 extends BiffRecord {

	private CellStyle style;
	/**
	 * Mask written to the first 4 bytes; it starts with the low 22 bits set, each modified
	 * attribute clears its own bit, each present block adds a block bit, and it is reset to 0 when
	 * nothing is modified.
	 */
	private long flags;
	/**
	 * Two-byte option word written after flags; bit 1 marks an inline format string, and the
	 * ExternalRef constructor sets 2, plus 4 for embedded targets.
	 */
	private int options;
	/**
	 * Set by prepareName only when the style has a non-empty format string; writeName uses its
	 * presence to choose between the string and index layouts.
	 */
	byte[] nameBytes = null;
	private boolean hasExtension;
	/**
	 * Write cursor into buffer, starting at 6 after the header and advanced by each write method.
	 */
	private int pos;

	/**
	 * Enables the alignment and protection blocks and formats the reference's target style.
	 */
	CellFormatRecord2(ExternalRef extRef) {
		hasExtension = true;
		options = 2;
		if (extRef.isEmbedded) {
			options |= 4;
		}
		style = extRef.target;
		// The base length covers the 4-byte flags and 2-byte options; computeFlags must run after
		// this so its additions build on it, and writeRecord after both so the buffer gets the
		// final size.
		setLength(6);
		computeFlags();
		writeRecord();
	}

	/**
	 * hasExtension stays false here, so alignment and protection are never written, and options
	 * stays 0 unless a format string is present.
	 */
	CellFormatRecord2(CellStyle style) {
		this.style = style;
		setLength(6);
		computeFlags();
		writeRecord();
	}

	private void computeFlags() {
		flags = 4194303L/* 0x3fffff */;
		boolean needRecord = false;
		if (style != null) {
			if (style.isModified(24)) {
				needRecord = true;
				prepareName();
			}
			if (style.isModified(11)) {
				needRecord = true;
				markFontUsed();
				// 0x76 is the fixed 118-byte font block that writeFont fills.
				setLength(getLength() + 0x76);
			}
			if (hasExtension && style.isModified(38)) {
				needRecord = true;
				markAlignmentUsed();
				setLength(getLength() + 8);
			}
			if (style.isModified(1)) {
				needRecord = true;
				markBorderUsed();
				setLength(getLength() + 8);
			}
			if (style.isModified(32)) {
				needRecord = true;
				markFillUsed();
				setLength(getLength() + 4);
			}
			if (hasExtension && style.isModified(39)) {
				needRecord = true;
				markProtectionUsed();
				setLength(getLength() + 2);
			}
		}
		// With a null style or no modified attribute the whole mask is zeroed, which makes
		// writeRecord stop after the header.
		if (!needRecord) {
			flags = 0;
		}
	}

	/**
	 * Sizes the number-format block: 2 bytes when only an index is written, otherwise 5 header
	 * bytes plus the encoded string, so a 6-byte encoding adds 11.
	 */
	private void prepareName() {
		flags |= 0x2000000L;
		flags &= ~0x80000L;
		String name = style.getNumberFormatString();
		if (name == null || "".equals(name)) {
			setLength(getLength() + 2);
		} else {
			nameBytes = StringCodec.toBytes(name);
			options |= 1;
			setLength(getLength() + ((short) (5 + nameBytes.length)));
		}
	}

	private void markFontUsed() {
		flags |= 0x4000000L;
	}

	/**
	 * Clears one mask bit per modified alignment attribute; justify-distributed and merge-cell are
	 * tested by their value rather than by a modified flag.
	 */
	private void markAlignmentUsed() {
		flags |= 0x8000000L;
		if (style.isModified(25)) {
			flags &= ~1L;
		}
		if (style.isModified(26)) {
			flags &= ~2L;
		}
		if (style.isModified(29)) {
			flags &= ~4L;
		}
		if (style.isModified(28)) {
			flags &= ~8L;
		}
		if (style.isJustifyDistributed()) {
			flags &= ~0x10L;
		}
		if (style.isModified(27)) {
			flags &= ~0x20L;
		}
		if (style.isModified(30)) {
			flags &= ~0x40L;
		}
		if (style.isMergeCell()) {
			flags &= ~0x80L;
		}
		if (style.isModified(31)) {
			flags &= ~0x80000000L;
		}
	}

	private void markBorderUsed() {
		flags |= 0x10000000L;
		if (style.isModified(2)) {
			flags &= ~0x400L;
		}
		if (style.isModified(3)) {
			flags &= ~0x800L;
		}
		if (style.isModified(4)) {
			flags &= ~0x1000L;
		}
		if (style.isModified(5)) {
			flags &= ~0x2000L;
		}
	}

	private void markFillUsed() {
		flags |= 0x20000000L;
		if (style.isModified(33)) {
			flags &= ~0x10000L;
		}
		if (style.isModified(34)) {
			flags &= ~0x20000L;
		}
		if (style.isModified(35)) {
			flags &= ~0x40000L;
		}
	}

	/**
	 * -257 and -513 are ~0x100 and ~0x200, clearing the bits for attributes 36 and 37.
	 */
	private void markProtectionUsed() {
		flags |= 0x40000000L;
		if (style.isModified(36)) {
			flags &= -257;
		}
		if (style.isModified(37)) {
			flags &= -513;
		}
	}

	private void writeRecord() {
		buffer = new byte[getLength()];
		System.arraycopy(ByteConverter.getBytes(flags), 0, buffer, 0,
				4);
		System.arraycopy(ByteConverter.getBytes(options), 0, buffer, 4,
				2);
		// A zero low 32 bits means no blocks were sized, so nothing past the header may be
		// written.
		if (style == null || (flags & 4294967295L/* 0xffffffff */) == 0L) {
			return;
		}
		pos = 6;
		if (style.isModified(24)) {
			writeName();
		}
		if (style.isModified(11)) {
			writeFont();
		}
		if (hasExtension && style.isModified(38)) {
			writeAlignment();
		}
		if (style.isModified(1)) {
			writeBorder();
		}
		if (style.isModified(32)) {
			writeFill();
		}
		if (hasExtension && style.isModified(39)) {
			writeProtection();
		}
	}

	/**
	 * With a string, writes a 2-byte block size (5 plus the encoded length) and a 2-byte character
	 * count, then a flag byte set to 1 when the byte count differs from the character count, then
	 * the bytes. Otherwise it writes the format index in the second byte, with -1 written as 0.
	 */
	private void writeName() {
		if (nameBytes != null) {
			String name = style.getNumberFormatString();
			System.arraycopy(ByteConverter.getBytes(5 + nameBytes.length), 0, buffer, pos, 2);
			pos += 2;
			System.arraycopy(ByteConverter.getBytes(name.length()), 0, buffer, pos, 2);
			if (name.length() != nameBytes.length)
				buffer[pos + 2] = 1;
			pos += 3;
			System.arraycopy(nameBytes, 0, buffer, pos, nameBytes.length);
			pos += nameBytes.length;
		} else {
			buffer[pos + 1] = ((byte) (style.getNumberFormatIndex() == -1 ? 0
					: style.getNumberFormatIndex()));
			pos += 2;
		}
	}

	/**
	 * Fills the 118-byte font block; unmodified size and weight get 0xff placeholders, and
	 * unmodified codes are written as -1.
	 */
	private void writeFont() {
		for (int i = 0; i < 64/* 0x40 */; i++)
			buffer[pos + i] = 0;
		if (style.isModified(12)) {
			// Size is scaled by 20, so 11 becomes 220.
			System.arraycopy(ByteConverter.getBytes(style.getFont().getSize() * 20), 0, buffer,
					pos + 64/* 0x40 */, 4);
		} else {
			buffer[pos + 64/* 0x40 */] = ((byte) (255/* 0xff */));
			buffer[pos + 65/* 0x41 */] = ((byte) (255/* 0xff */));
			buffer[pos + 66/* 0x42 */] = ((byte) (255/* 0xff */));
			buffer[pos + 67/* 0x43 */] = ((byte) (255/* 0xff */));
		}
		// These OR into a byte that is still zero from allocation: italic sets 0x02 and strikeout
		// sets 0x80.
		buffer[pos + 68/* 0x44 */] |= ((byte) (style.getFont().isItalic() ? 2 : 0));
		buffer[pos + 68/* 0x44 */] |= ((byte) (style.getFont().isStrikeout() ? 128/* 0x80 */ : 0));
		if (style.isModified(17)) {
			System.arraycopy(
					ByteConverter.getBytes(((short) (style.getFont().isBold() ? 700/* 0x2bc */
							: 400/* 0x190 */))), 0, buffer, pos + 72, 2);
		} else {
			buffer[pos + 72/* 0x48 */] = ((byte) (255/* 0xff */));
			buffer[pos + 73/* 0x49 */] = ((byte) (255/* 0xff */));
		}
		// Stays -1, written as 0xffff, when the script attribute is unmodified or the font is
		// neither subscript nor superscript.
		int subscript = -1;
		if (style.isModified(23)) {
			if (style.getFont().isSubscript())
				subscript = 2;
			else if (style.getFont().isSuperscript())
				subscript = 1;
		}
		System.arraycopy(ByteConverter.getBytes(((short) (subscript))),
				0, buffer, pos + 74/* 0x4a */, 2);
		// Underline values 1 to 4 map to 1, 33, 2 and 34; any other value, or an unmodified
		// underline, writes -1 as 0xff.
		int ulCode = -1;
		if (style.isModified(19)) {
			switch (style.getFont().getUnderline()) {
				case 1:
					ulCode = 1;
					break;
				case 3:
					ulCode = 33;
					break;
				case 2:
					ulCode = 2;
					break;
				case 4:
					ulCode = 34;
					break;
			}
		}
		buffer[pos + 76] = (byte) ulCode;
		for (int i = 0; i < 3; i++)
			buffer[(pos + 77) + i] = 0;
		int color = -1;
		if (style.isModified(16)) {
			color = style.getColorIndex(style.getFont().getColor(), 32767/* 0x7fff */);
		}
		System.arraycopy(ByteConverter.getBytes(color), 0, buffer, pos + 80,
				4);
		for (int i = 0; i < 4; i++)
			buffer[pos + 84 + i] = 0;
		// This local shadows the flags field. It is 154, or 152 when attribute 17 or 18 is
		// modified, and a modified attribute 20 clears 0x80, giving 26 or 24.
		int flags = (!style.isModified(17) && !style.isModified(18)) ? 154 : 152;
		if (style.isModified(20))
			flags &= -129;
		System.arraycopy(ByteConverter.getBytes(flags), 0, buffer, pos + 88,
				4);
		// The ints at 92 and 96 hold 1 when script and underline are unmodified, and the int at
		// 100 does the same for weight.
		System.arraycopy(ByteConverter.getBytes(style.isModified(23) ? 0
				: 1), 0, buffer, pos + 92, 4);
		System.arraycopy(
				ByteConverter.getBytes(style.isModified(19) ? 0 : 1), 0, buffer, pos + 96, 4);
		if (!style.isModified(17)) {
			buffer[pos + 100] = 1;
			buffer[(pos + 100) + 1] = 0;
			buffer[(pos + 100) + 2] = 0;
			buffer[(pos + 100) + 3] = 0;
		} else {
			buffer[pos + 100] = 0;
			buffer[(pos + 100) + 1] = 0;
			buffer[(pos + 100) + 2] = 0;
			buffer[(pos + 100) + 3] = 0;
		}
		for (int i = 0; i < 12; i++)
			buffer[pos + 104 + i] = 0;
		System.arraycopy(ByteConverter.getBytes(((short) (1))),
				0, buffer, pos + 116, 2);
		pos += 0x76;
	}

	/**
	 * Byte 0 packs the horizontal code in its low bits, wrap at 0x08, the vertical code shifted
	 * left by 4 and distributed at 0x80. Byte 1 holds rotation, byte 2 the capped indent with
	 * shrink, merge and direction bits, and bytes 4 to 7 the full indent.
	 */
	private void writeAlignment() {
		int align = 0;
		if (style.isModified(25)) {
			switch (style.getHorizontalAlignment()) {
				case 1:
					align = 2;
					break;
				case 2:
					align = 6;
					break;
				case 3:
					align = 7;
					break;
				case 4:
					align = 4;
					break;
				case 5:
					align = 0;
					break;
				case 6:
					align = 5;
					break;
				case 7:
					align = 1;
					break;
				case 8:
					align = 3;
					break;
			}
		}
		buffer[pos] = ((byte) (align));
		if (style.isModified(29) && style.isTextWrapped())
			buffer[pos] |= 8;
		// The vertical code defaults to 2 when it is unmodified or has no match.
		align = 2;
		if (style.isModified(26)) {
			switch (style.getVerticalAlignment()) {
				case 3:
					align = 4;
					break;
				case 0:
					align = 2;
					break;
				case 9:
					align = 0;
					break;
				case 1:
					align = 1;
					break;
				case 6:
					align = 3;
					break;
			}
		}
		buffer[pos] |= ((byte) (align << 4));
		if (style.isJustifyDistributed())
			buffer[pos] |= 128/* 0x80 */;
		if (style.isModified(28)) {
			int rotation = style.getRotationAngle();
			// Negative angles are shifted by 270, so -45 is stored as 225.
			if (rotation < 0)
				rotation += 270;
			buffer[pos + 1] = (byte) rotation;
		}
		// Byte 2 has room only for indents up to 15 in its low bits, so larger values are capped
		// there, while bytes 4 to 7 keep the full value.
		if (style.getIndentLevel() <= 15) {
			buffer[pos + 2] = ((byte) (style.getIndentLevel()));
		} else {
			buffer[pos + 2] = 15;
		}
		if (style.getShrinkToFit())
			buffer[pos + 2] |= 16/* 0x10 */;
		if (style.isMergeCell())
			buffer[pos + 2] |= 32/* 0x20 */;
		if (style.isModified(31)) {
			int direction = 0;
			switch (style.getTextDirection()) {
				case 1:
					direction = 1;
					break;
				case 0:
					direction = 0;
					break;
				case 2:
					direction = 2;
					break;
			}
			buffer[pos + 2] |= ((byte) (direction << 2));
		}
		System.arraycopy(ByteConverter.getBytes(style.getIndentLevel()),
				0, buffer, pos + 4, 4);
		pos += 8;
	}

	/**
	 * Packs one 4-bit line style per side into a short and one color index per side, at shifts 0,
	 * 7, 16 and 23, into an int; unset sides stay 0 and color lookups default to 64.
	 */
	private void writeBorder() {
		int lineStyles = 0;
		int colors = 0;
		int color = 64;
		if (style.isModified(2)) {
			lineStyles |= style.getBorders().getBorder(1).getLineStyle();
			colors |= style.getColorIndex(style.getBorders().getBorder(1).color, 64);
		}
		if (style.isModified(3)) {
			lineStyles |= style.getBorders().getBorder(2).getLineStyle() << 4;
			colors |= style.getColorIndex(style.getBorders().getBorder(2).color, 64) << 7;
		}
		if (style.isModified(4)) {
			lineStyles |= style.getBorders().getBorder(4).getLineStyle() << 8;
			colors |= style.getColorIndex(style.getBorders().getBorder(4).color, 64) << 16;
		}
		if (style.isModified(5)) {
			lineStyles |= style.getBorders().getBorder(8).getLineStyle() << 12;
			colors |= style.getColorIndex(style.getBorders().getBorder(8).color, 64) << 23;
		}
		System.arraycopy(ByteConverter.getBytes(((short) (lineStyles))), 0, buffer, pos, 2);
		System.arraycopy(ByteConverter.getBytes(colors), 0, buffer, pos + 2, 4);
		buffer[pos + 6] = 0;
		buffer[pos + 7] = 0;
		pos += 8;
	}

	/**
	 * The first short carries the pattern shifted to bit 10; the second holds the foreground
	 * palette index (default 64) in the low 7 bits and the background index (default 65) above it.
	 */
	private void writeFill() {
		int fill = 0;
		if (style.isModified(33))
			fill |= style.getPattern() << 10;
		System.arraycopy(ByteConverter.getBytes(((short) (fill))),
				0, buffer, pos, 2);
		boolean[] isFill = new boolean[1];
		fill = style.foregroundColor.toPaletteIndex(style.getPalette(), 64,
				true, isFill);
		short fc = (short) fill;
		boolean[] isPattern = new boolean[1];
		fc |= style.backgroundColor.toPaletteIndex(style.getPalette(),
				65, true, isPattern) << 7;
		System.arraycopy(ByteConverter.getBytes(fc), 0, buffer, pos + 2, 2);
		pos += 4;
	}

	/**
	 * Relies on both bytes still being zero from allocation; bit 1 is locked and bit 2 is
	 * formula-hidden.
	 */
	private void writeProtection() {
		if (style.isLocked())
			buffer[pos] |= 1;
		if (style.isFormulaHidden())
			buffer[pos] |= 2;
		pos += 2;
	}
}
