/*
 * Comment record that stores its own comment identifier and an array of nested EMF+ records. It is
 * created only under a parent record.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class EmfCommentRecord extends CommentRecordRoot
{
	private int commentIdentifier;
	/**
	 * Held by reference with no copy, and null until setEmfPlusRecords is called.
	 */
	private com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord[] emfPlusRecords;
	
	public EmfCommentRecord( RecordBase parent )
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

	public final com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord[] getEmfPlusRecords()
	{
		return this.emfPlusRecords;
	}

	public final void setEmfPlusRecords( com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord[] value )
	{
		this.emfPlusRecords = value;
	}
}
