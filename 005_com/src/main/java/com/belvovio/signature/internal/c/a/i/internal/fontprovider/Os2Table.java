/*
 * Parses the OS/2 metrics table from a ByteReader into package-visible fields, and getStyleFlags
 * turns its selection bits into a style bit set. Fields are read in strict table order, and the
 * version decides how far reading goes. Fields past the cut-off keep Java defaults of zero or
 * null.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.common.rendering.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;

/**
 * OS/2 table
 */
class Os2Table {
	
	int version;
	short avgCharWidth;
	int weightClass;
	int widthClass;
	int fsType;
	short ySubscriptXSize;
	short ySubscriptYSize;
	short ySubscriptXOffset;
	short ySubscriptYOffset;
	short ySuperscriptXSize;
	short ySuperscriptYSize;
	short ySuperscriptXOffset;
	short ySuperscriptYOffset;
	short yStrikeoutSize;
	short yStrikeoutPosition;
	short sFamilyClass;
	byte[] panose;
	long unicodeRange1;
	long unicodeRange2;
	long unicodeRange3;
	long unicodeRange4;
	byte[] vendorId;
	int fsSelection;
	int firstCharIndex;
	int lastCharIndex;
	short typoAscender;
	short typoDescender;
	short typoLineGap;
	int winAscent;
	int winDescent;
	long codePageRange1;
	long codePageRange2;
	short xHeight;
	short capHeight;
	int defaultChar;
	int breakChar;
	int maxContext;
	
	/**
	 * Maps the fsSelection bits to style flags.
	 */
	int getStyleFlags() {
		int i = 0;
		// Each fsSelection test sets a different output bit: 1 maps to 2, 2 to 4, 16 to 8 and 32
		// to 1. In the third test, shift binds tighter than &, so the mask is 16. With bits 1 and
		// 32 set, the result is 3.
		i |= (((TypeHelper.lowBits(Integer.valueOf(this.fsSelection),8) & 1) != 0) ? 2 : 0);
		i |= (((TypeHelper.lowBits(Integer.valueOf(this.fsSelection),8) & 2) != 0) ? 4 : 0);
		i |= (((TypeHelper.lowBits(Integer.valueOf(this.fsSelection),8) & 8 << 1) != 0) ? 8 : 0);
		i |= (((TypeHelper.lowBits(Integer.valueOf(this.fsSelection),8) & 32) != 0) ? 1 : 0);
		return i;
	}

	/**
	 * Initializes a new instance of the Os2Table class.
	 * @param reader a byte reader.
	 */
	Os2Table(ByteReader reader) {
		this.version = reader.readUInt16();
		this.avgCharWidth = reader.readInt16();
		this.weightClass = reader.readUInt16();
		this.widthClass = reader.readUInt16();
		this.fsType = reader.readUInt16();
		this.ySubscriptXSize = reader.readInt16();
		this.ySubscriptYSize = reader.readInt16();
		this.ySubscriptXOffset = reader.readInt16();
		this.ySubscriptYOffset = reader.readInt16();
		this.ySuperscriptXSize = reader.readInt16();
		this.ySuperscriptYSize = reader.readInt16();
		this.ySuperscriptXOffset = reader.readInt16();
		this.ySuperscriptYOffset = reader.readInt16();
		this.yStrikeoutSize = reader.readInt16();
		this.yStrikeoutPosition = reader.readInt16();
		this.sFamilyClass = reader.readInt16();
		// panose is kept as ten raw bytes and vendorId as four, both unparsed.
		this.panose = reader.readBytes(10);
		this.unicodeRange1 = reader.readUInt32();
		// The three remaining Unicode range words are read only when the version check passes;
		// otherwise they stay 0 and reading goes on with vendorId.
		if (TypeHelper.compareValue(Integer.valueOf(this.version), 8) > 0) {
			this.unicodeRange2 = reader.readUInt32();
			this.unicodeRange3 = reader.readUInt32();
			this.unicodeRange4 = reader.readUInt32();
		}
		this.vendorId = reader.readBytes(4);
		this.fsSelection = reader.readUInt16();
		this.firstCharIndex = reader.readUInt16();
		this.lastCharIndex = reader.readUInt16();
		this.typoAscender = reader.readInt16();
		this.typoDescender = reader.readInt16();
		this.typoLineGap = reader.readInt16();
		this.winAscent = reader.readUInt16();
		this.winDescent = reader.readUInt16();
		// Each later block sits behind a version check that returns early, so reading stops at the
		// end of the shorter layout and the remaining fields stay 0.
		if (TypeHelper.compareValue(Integer.valueOf(this.version), 8) <= 0) {
			return;
		}
		this.codePageRange1 = reader.readUInt32();
		this.codePageRange2 = reader.readUInt32();
		if (TypeHelper.compareValue(Integer.valueOf(this.version), 8) <= 1) {
			return;
		}
		this.xHeight = reader.readInt16();
		this.capHeight = reader.readInt16();
		this.defaultChar = reader.readUInt16();
		this.breakChar = reader.readUInt16();
		this.maxContext = reader.readUInt16();
	}
}
