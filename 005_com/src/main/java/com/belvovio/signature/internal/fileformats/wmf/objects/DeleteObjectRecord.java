package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 * Record that names an object either through a handle or by a plain index. A non-null handle takes
 * precedence over the stored index.
 */
public class DeleteObjectRecord extends WmfRecord
{
	
	
	private Base handle;
	
	/**
	 * 2-byte unsigned integer that defines the index of the object associated
	with this record.
	 */
	private int objectIndex;
	
	/**
	 * 2-byte unsigned integer that defines the index of the object
	associated with this record. Taken from the handle when one is set.
	 */
	public int getObjectIndex()
	{
		return (this.handle != null) ? this.handle.getIndex() : this.objectIndex;
	}
	public void setObjectIndex(int value)
	{
		this.objectIndex = value;
	}
	
	public DeleteObjectRecord(Base handle)
	{
		this.handle = handle;
	}
	
	
	public DeleteObjectRecord()
	{
	}
}
