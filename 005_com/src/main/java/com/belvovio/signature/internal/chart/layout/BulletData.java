/*
 * Holds one bullet's settings as plain fields that the BulletInfo getters return directly.
 * copyFrom fills every field from another BulletInfo. It takes the two flags and the indent object
 * only when the source is a BulletData or a BulletFormat; for any other source those three fields
 * keep their previous values.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.slides.io.types.TypeHelper;

import java.awt.Color;

public class BulletData implements BulletInfo {
	private ParagraphFormatSnapshot owner;

	byte type;
	byte integerFlag;
	byte forFlag;
	short charCode;
	private FontDescriptor colorValue;
	float height;
	ArgbColor colorHolder = new ArgbColor();
	short startWith;
	byte numberedStyle;
	PictureFrame2 indentInfo;

	@Override
	public final byte getType() {
		return type;
	}

	@Override
	public final char getChar() {
		return (char) charCode;
	}

	@Override
	public final FontSettings2 getBulletFontInfo() {
		return colorValue;
	}

	@Override
	public final float getHeight() {
		return height;
	}

	@Override
	public final short getNumberedBulletStartWith() {
		return startWith;
	}

	@Override
	public final byte getNumberedBulletStyle() {
		return numberedStyle;
	}

	@Override
	public final Color getColor() {
		return ArgbColor.toColorOrNull(getColorHolder());
	}

	/**
	 * Returns the live holder, not a copy, so changes made through it show up in getColor.
	 */
	ArgbColor getColorHolder() {
		return colorHolder;
	}

	final PictureFrame2 getIndentInfo() {
		return indentInfo;
	}

	/**
	 * The flag counts as set only when it is exactly 1; any other byte value reads as false.
	 */
	final boolean isForFlagSet() {
		return forFlag == 1;
	}

	final boolean isIntegerFlagSet() {
		return integerFlag == 1;
	}

	BulletData(ParagraphFormatSnapshot owner) {
		this.owner = owner;
	}

	/**
	 * The font object is cast to FontDescriptor, so a source whose font is another FontSettings2
	 * type throws ClassCastException.
	 */
	final void copyFrom(BulletInfo info) {
		type = info.getType();
		// A char fits exactly in 16 bits, so the round trip through short in getChar gives back
		// the same character.
		charCode = (short) info.getChar();
		colorValue = (FontDescriptor) info.getBulletFontInfo();
		height = info.getHeight();
		// The colour is written into the existing holder instead of replacing it, so anyone
		// already holding colorHolder sees the new value.
		ArgbColor.fromColor(info.getColor()).copyTo(colorHolder);
		startWith = info.getNumberedBulletStartWith();
		numberedStyle = info.getNumberedBulletStyle();

		if (TypeHelper.isInstanceOf(info, BulletData.class)) {
			integerFlag = ((BulletData) info).isIntegerFlagSet() ? (byte) 1 : (byte) 0;
			forFlag = ((BulletData) info).isForFlagSet() ? (byte) 1 : (byte) 0;
			// The copied indent object gets this instance as its parent, so it is not shared with
			// the source.
			indentInfo = new PictureFrame2(this, ((BulletData) info).getIndentInfo());
		} else if (TypeHelper.isInstanceOf(info, BulletFormat.class)) {
			integerFlag = ((BulletFormat) info).isHardFont() ? (byte) 1 : (byte) 0;
			forFlag = ((BulletFormat) info).isHardColor() ? (byte) 1 : (byte) 0;
			// A BulletFormat has no indent object of its own, so one is built from its text style
			// with no parent.
			indentInfo = new PictureFrame2(null, ((BulletFormat) info).getTextStyle());
		}
	}
}
