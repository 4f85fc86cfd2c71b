/*
 * Comment record holding a bounds rectangle, an array of comment objects and a two-level array of
 * format data bytes, created only under a parent. Both arrays are stored by reference as given,
 * while the bounds are copied into a rectangle the record owns.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class FormatDataRecord extends CommentRecordBase
{
	private com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	private com.belvovio.signature.internal.fileformats.emf.objects.EmfComment[] objects;
	private byte[][] formatData;
	
	public FormatDataRecord( RecordBase parent )
	{
		super(parent);
	}
	
	public final void setBounds( com.belvovio.signature.internal.drawing.Rectangle2 value )
	{
		value.copyTo( this.bounds );
	}

	public final void setObjects( com.belvovio.signature.internal.fileformats.emf.objects.EmfComment[] value )
	{
		this.objects = value;
	}

	public final void setFormatData( byte[][] value )
	{
		this.formatData = value;
	}
}
