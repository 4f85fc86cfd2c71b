/*
 * Holds a PANOSE font description: a family-type byte that defaults to 1, and an optional
 * classification array. The setter accepts that array only when it is null, empty or exactly 10
 * bytes long, and throws ArgumentException2 otherwise.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

/**
* PANOSE font description
*/
class FontPanose extends ObjectBase2
{
	private byte familyType = (byte) 1;

	public final byte getFamilyType() { return this.familyType; }
	public final void setFamilyType(byte value) { this.familyType = value; }

	private byte[] panose = null;

	public final byte[] getPanose() { return this.panose; }
	public final void setPanose(byte[] value) { if ((value != null) && (value.length != 0) && (value.length != 10)) throw new ArgumentException2("PANOSE array must be length of 0 or 10."); this.panose = value; }


	public FontPanose()
	{
	}
	public FontPanose(FontPanose font)
	{
		this.familyType = font.familyType;
		// The copy refers to the same array object as the source, so changing its bytes later
		// affects both instances.
		this.panose = font.panose;
	}
}
