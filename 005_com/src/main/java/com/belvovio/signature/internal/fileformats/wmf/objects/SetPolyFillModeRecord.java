package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets the polygon-filling mode for the
    playback device.
 */
public class SetPolyFillModeRecord extends WmfRecord
{
	/**
	 Unsigned integer that defines the Metafile Polygon Fill mode enumeration table.
	 */
	private short polyFillMode;

	/**
	 Determines the value of the reserved field. Not used.
	 */
	private int reserved;

	public short getPolyFillMode()
	{
		return this.polyFillMode;
	}
	public void setPolyFillMode(short value)
	{
		// Stored as a signed short with no check against the fill mode enumeration.
		this.polyFillMode = value;
	}
	public void setReserved(int value)
	{
		// There is no getter, so this class never reads the reserved value back.
		this.reserved = value;
	}
}
