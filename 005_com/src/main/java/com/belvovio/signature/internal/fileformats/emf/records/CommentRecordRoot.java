/*
 * Base for comment records. It stores a data size and defines identifier accessors that throw
 * NotSupportedException unless a subclass overrides them.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class CommentRecordRoot extends RecordBase
{
	private int dataSize;

	protected CommentRecordRoot( RecordBase parent )
	{
		super(parent);
	}

	protected CommentRecordRoot(int typeId)
	{
		super(typeId);
	}

	public int getDataSize()
	{
		return this.dataSize;
	}

	public void setDataSize( int value )
	{
		this.dataSize = value;
	}

	// Subclasses that carry a comment identifier override these.
	public int getCommentIdentifier()
	{
		// Callers must know that the subtype supports identifiers; calling this on a record that
		// does not override it fails at run time.
		throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException();
	}

	public void setCommentIdentifier(int value)
	{
		throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException();
	}
}
