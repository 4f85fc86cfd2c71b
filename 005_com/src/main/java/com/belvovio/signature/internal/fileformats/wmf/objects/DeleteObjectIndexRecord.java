package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines the function that deletes a graphics object in the
    playback device context object table.
 */
public class DeleteObjectIndexRecord extends WmfRecord
{
	/**
	 2-byte unsigned integer that defines the index of the object
	associated with this record.
	 */
	private int objectIndex;
	
	/**
	 2-byte unsigned integer that defines the index of the object
	associated with this record.
	 */
	public int getObjectIndex()
	{
		// There is no handle here, so this always returns the index last set, or zero for a new
		// record.
		return this.objectIndex;
	}
	public void setObjectIndex(int value)
	{
		this.objectIndex = value;
	}
}
