package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines the function that specifies a graphics object in the
    playback device context object table that will be used for all subsequent
    drawing operations.
 */
public class SelectObjectRecord extends WmfRecord
{
	/**
	 2-byte unsigned integer that defines the index of the object associated
	with this record.
	 */
	private int objectIndex;
	
	/**
	 2-byte unsigned integer that defines the index of the object associated
	with this record. Taken from the handle when one is set.
	 */
	public int getObjectIndex()
	{
		return (this.handle != null) ? this.handle.getIndex() : this.objectIndex;
	}
	public void setObjectIndex(int value)
	{
		// While a handle is set, getObjectIndex ignores this value, so setting it has no visible
		// effect.
		this.objectIndex = value;
	}
	
	public SelectObjectRecord()
	{
	}
	
	public SelectObjectRecord(Base handle)
	{
		// The handle may be null. The record then reports the index given to setObjectIndex.
		this.handle = handle;
	}
	
	private Base handle;

}
