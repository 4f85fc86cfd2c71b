/*
 * Holds a CMYK color packed into one long, with cyan in bits 24–31 down to black in bits 0–7. A
 * flag tells a default-constructed color apart from one built from a value. fromCmyk checks each
 * component and packs them, and the getters unpack them by shifting. Equality and hashing use both
 * the value and the flag, so new CmykColor() and new CmykColor(0) are not equal.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.BooleanConverter;
import com.aspose.tasks.private_.decimal.LongHelper;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

public class CmykColor extends ComponentBase {
	private static final CmykColor Empty = new CmykColor();
	private boolean isSet;
	private long value;
	public CmykColor() {
	}
	public CmykColor(long v) {
		this.value = v;
		this.isSet = true;
	}
	public byte getCyan() {
		// The result is a signed byte, so a cyan of 200 reads back as -56; mask it with 0xFF to
		// get 0–255.
		return (byte) (value >> 24 & 0xFF);
	}
	public byte getMagenta() {
		return (byte) (value >> 16 & 0xFF);
	}
	public byte getYellow() {
		return (byte) (value >> 8 & 0xFF);
	}
	public byte getBlack() {
		return (byte) (value >> 0 & 0xFF);
	}
	/**
	 * Constructs a CmykColor from Cyan, Magenta, Yellow, and
	 * Black values represented as the unsigned 8 bit integers in the ranges of 0
	 * through 255.<br>
	 * 
	 * @param cyan Cyan color component.
	 * @param magenta Magenta color component.
	 * @param yellow Yellow color component.
	 * @param black Black color component.
	 * @return New color with given components.
	 */
	public static CmykColor fromCmyk(int cyan, int magenta, int yellow, int black) {
		// Every component is checked before packing, so 256 for cyan throws naming "cyan" and no
		// color is built.
		checkComponent(cyan, "cyan");
		checkComponent(magenta, "magenta");
		checkComponent(yellow, "yellow");
		checkComponent(black, "black");
		return new CmykColor(pack(cyan, magenta, yellow, black));
	}
	public int hashCode() {
		return ((LongHelper.getHashCode(value))) ^ (BooleanConverter.boolToInt(isSet));
	}
	private static void checkComponent(int component, String name) {
		if (component < 0 || component > 255) {
			throw new ArgumentOutOfRangeException2(name);
		}
	}
	private static long pack(int c, int m, int y, int k) {
		// The shifts run in int arithmetic, so a cyan of 128 or more makes the int negative.
		// Widening to long sign-extends it, and the mask then clears the top 32 bits; pack(255, 0,
		// 0, 0) gives 0xFF000000.
		return ((((((((c) << 24) | ((m) << 16)) | ((y) << 8)) | ((k) << 0))))) & (0xFFFFFFFFl);
	}
	public void copyTo(CmykColor target) {
		target.isSet = this.isSet;
		target.value = this.value;
	}
	public CmykColor copy() {
		CmykColor result = new CmykColor();
		this.copyTo(result);
		return result;
	}
	public Object clone() {
		return this.copy();
	}
	private boolean sameAs(CmykColor value) {
		return (value.isSet == this.isSet && value.value == this.value);
	}
	public boolean equals(Object value) {
		// With assertions enabled, a null argument fails here with AssertionError; otherwise the
		// next check returns false.
		assert value != null;
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}
		if (!(value instanceof CmykColor)) {
			return false;
		}
		return this.sameAs(((CmykColor) (value)));
	}
	public Object Clone() {
		return this.copy();
	}
}
