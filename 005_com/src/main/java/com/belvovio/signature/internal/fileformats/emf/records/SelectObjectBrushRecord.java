/*
 * Pairs an integer brush index with a brush object reference, built under a parent or standalone
 * with its own type code. The two are independent fields, so nothing keeps the index and the
 * object in step.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class SelectObjectBrushRecord extends AbstractOffsetRecord
{
	private int ihBrush;
	private com.belvovio.signature.internal.fileformats.emf.objects.BrushObject brush;

	public SelectObjectBrushRecord( RecordBase parent )
	{
		super(parent);
	}

	public SelectObjectBrushRecord()
	{
        super(39);
	}

	public final int getIhBrush()
	{
		return this.ihBrush;
	}

	public final void setIhBrush( int value )
	{
		this.ihBrush = value;
	}

	public final com.belvovio.signature.internal.fileformats.emf.objects.BrushObject getBrush()
	{
		return this.brush;
	}

	public final void setBrush( com.belvovio.signature.internal.fileformats.emf.objects.BrushObject value )
	{
		this.brush = value;
	}
}
