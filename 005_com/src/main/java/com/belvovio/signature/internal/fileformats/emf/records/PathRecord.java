/*
 * Record holding a single Size value, built under a parent or standalone with its own type code.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class PathRecord extends EmfRecordBase
{
	private com.belvovio.signature.internal.drawing.Size path = new com.belvovio.signature.internal.drawing.Size();
	
	public PathRecord(RecordBase parent)
	{
		super(parent);
	}
	
	public PathRecord()
	{
		super(11);
	}
	
	public final com.belvovio.signature.internal.drawing.Size getPath()
	{
		return this.path;
	}
	
	// Copies the given value into the stored size.
	public final void setPath(com.belvovio.signature.internal.drawing.Size value)
	{
		// getPath returns this owned object, so edits made through it change the record directly.
		value.copyTo(this.path);
	}
}
