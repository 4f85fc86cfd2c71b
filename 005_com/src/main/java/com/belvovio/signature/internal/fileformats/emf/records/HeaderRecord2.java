/*
 * Comment record that stores a metafile size, a version, a checksum and a flags field, created
 * only under a parent record.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class HeaderRecord2 extends CommentRecordBase
{
	private int winMetafileSize;
	
	private short version;	

	private int checksum;	

	private int flags;	
	
	public HeaderRecord2( RecordBase parent )
	{
		super(parent);
	}

	public final void setVersion( short value )
	{
		this.version = value;
	}
	
	public final void setChecksum(int value)
	{
		this.checksum = value;
	}

	// Flags must be zero.
	public final void setFlags( int value )
	{
		// A nonzero value throws ArgumentException before the field is assigned, so the previous
		// flags stay in place.
		if (!(value == 0))
		{
			throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException("value");
		}
		this.flags = value;
	}

	public final int getWinMetafileSize()
	{
		return winMetafileSize;
	}
	
	public final void setWinMetafileSize( int value )
	{
		winMetafileSize = value;
	}
}
