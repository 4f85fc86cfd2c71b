/*
 * Comment record carrying a comment identifier and a spool record identifier. When built under a
 * parent, both fields start at zero. When built standalone, it gets its own type code and a fixed
 * nonzero spool identifier.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class EmfSpoolRecord extends CommentRecordRoot
{
	
	private int commentIdentifier;

	private int emfSpoolRecordIdentifier;

	public EmfSpoolRecord( RecordBase parent )
	{
		super(parent);
	}

	public EmfSpoolRecord()
	{
		super(70);
		
		this.commentIdentifier = 0;
		this.emfSpoolRecordIdentifier = 1414483526;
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

	final public void setEmfSpoolRecordIdentifier( int value )
	{
		this.emfSpoolRecordIdentifier = value;
	}

}
