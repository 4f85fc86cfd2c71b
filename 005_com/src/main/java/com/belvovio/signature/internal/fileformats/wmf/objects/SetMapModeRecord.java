package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets the mapping mode of the playback
    device context.
 */
public class SetMapModeRecord extends WmfRecord
{
	/**
	 2-byte unsigned integer that defines the mapping mode that is to be
	applied to the playback device context. This value defined in
	the Metafile Mapping Modes enumeration.
	 */
	private short mapMode;
	
	public short getMapMode()
	{
		return this.mapMode;
	}
	public void setMapMode(short value)
	{
		// Held in a signed short, so an unsigned 2-byte value above 32767 reads back as negative.
		this.mapMode = value;
	}
}
