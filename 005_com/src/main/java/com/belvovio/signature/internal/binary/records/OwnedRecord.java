/*
 * Leaf record holding a RecordTree reference that the constructor sets and visit replaces.
 * RecordTree passes itself from addChild and null from clearAll, and getOwner exposes the current
 * value.
 */
package com.belvovio.signature.internal.binary.records;

/**
 * Represent record with strong reference to some owning container which represented with tree
 */
public abstract class OwnedRecord extends RecordBase implements Visitor
{
	private RecordTree owner;

	/**
	 * Returns null once the owning tree has cleared its children.
	 */
	public final RecordTree getOwner()
	{
		return owner;
	}

	@Override
	public final void visit(RecordTree owner)
	{
		this.owner = owner;
	}

	protected OwnedRecord(RecordTree owner)
	{
		this.owner = owner;
	}
}
