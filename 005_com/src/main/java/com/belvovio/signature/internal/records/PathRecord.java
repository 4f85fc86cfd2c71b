/*
 * Holds one ImageDirectory, stored by reference through setPath, beside the header copied from a
 * base record.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.ImageDirectory;

public class PathRecord extends RecordBase
{
	private ImageDirectory path;

	public PathRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setPath(ImageDirectory value)
	{
		path = value;
	}
}
