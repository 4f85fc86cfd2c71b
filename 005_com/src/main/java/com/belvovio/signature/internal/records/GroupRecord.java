/*
 * Attaches one Group object to the header copied from a base record, set through setGroup.
 */
package com.belvovio.signature.internal.records;

import com.belvovio.signature.internal.imaging.structures.Group;

public class GroupRecord extends RecordBase
{
	private Group group;

	public GroupRecord(RecordBase baseRecord)
	{
		super(baseRecord);
	}

	public final void setGroup(Group value)
	{
		group = value;
	}
}
