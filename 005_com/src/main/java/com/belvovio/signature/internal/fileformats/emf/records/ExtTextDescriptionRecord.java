/*
 * Comment record holding a bounds rectangle, a description count and a description string, created
 * only under a parent. The bounds are copied into a rectangle the record owns. The count and the
 * string are set separately and stored as given.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class ExtTextDescriptionRecord extends CommentRecordBase
{
	private com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	private int nDescription;
	private String description;
	
	public ExtTextDescriptionRecord( RecordBase parent )
	{
		super(parent);
	}

	public final void setBounds( com.belvovio.signature.internal.drawing.Rectangle2 value )
	{
		value.copyTo( this.bounds );
	}

	public final int getNDescription()
	{
		return this.nDescription;
	}

	public final void setNDescription( int value )
	{
		this.nDescription = value;
	}

	public final void setDescription( String value )
	{
		this.description = value;
	}
}
