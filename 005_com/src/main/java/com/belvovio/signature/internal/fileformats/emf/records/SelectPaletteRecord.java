/*
 * Pairs an integer index, ihCS, with a LogColorSpace object, created only under a parent record.
 * The object is stored by reference and stays null until set. The index and the object are set
 * separately.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class SelectPaletteRecord extends AbstractOffsetRecord
{
	private int ihCS;

	private com.belvovio.signature.internal.core.api.imaging.fileformats.wmf.objects.LogColorSpace colorSpace;
	
	public SelectPaletteRecord(RecordBase parent)
	{
		super(parent);
	}
	
	public final int getIhCS()
	{
		return this.ihCS;
	}
	
	public final void setIhCS(int value)
	{
		this.ihCS = value;
	}
		
	final public com.belvovio.signature.internal.core.api.imaging.fileformats.wmf.objects.LogColorSpace getColorSpace()
	{
		return this.colorSpace;
	}
	
	final public void setColorSpace(com.belvovio.signature.internal.core.api.imaging.fileformats.wmf.objects.LogColorSpace value)
	{
		this.colorSpace = value;
	}
}
