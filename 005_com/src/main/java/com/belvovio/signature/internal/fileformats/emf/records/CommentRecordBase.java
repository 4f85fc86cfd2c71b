/*
 * Comment-record base that replaces the root's throwing identifier accessors with a plain stored
 * field. It also adds a long public comment identifier, which has only a setter.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class CommentRecordBase extends CommentRecordRoot
{
	private int commentIdentifier;

	private long publicCommentIdentifier;

	protected CommentRecordBase(RecordBase parent)
	{
		super(parent);
	}

	@Override
	public int getCommentIdentifier()
	{
		return this.commentIdentifier; 
	}

	@Override
	public void setCommentIdentifier( int value )
	{
		this.commentIdentifier = value; 
	}
	
	public void setPublicCommentIdentifier(long value)
	{
		this.publicCommentIdentifier = value;
	}
}
