/*
 * Container record that keeps a RecordTree reference, set by the constructor and replaced by
 * visit. RecordTree passes itself when adding a child and null when clearing its children.
 */
package com.belvovio.signature.internal.binary.records;

/**
 * Represent record with strong reference to some owning container which represented with tree
 */
public abstract class OwnedContainerRecord extends EscherContainer implements Visitor
{
	private RecordTree owner;

	@Override
	public void visit(RecordTree owner)
	{
		this.owner = owner;
	}

	protected OwnedContainerRecord(RecordTree owner)
	{
		this.owner = owner;
	}
}
