/*
 * Base for objects that each own a PackedHeader, created with default values and replaceable
 * through setOwner.
 */
package com.aspose.tasks.private_.objects;

public abstract class ObjectBase extends Entity
{
	private PackedHeader owner = new PackedHeader();

	protected ObjectBase()
	{
	}

	public final PackedHeader getOwner()
	{
		return this.owner;
	}

	public final void setOwner(PackedHeader value)
	{
		this.owner = value;
	}
}
