/*
 * Stores four integers for a palette-entries record, created under a parent: a palette index, a
 * first entry, an entry count and a reserved value. All four have setters only.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class SetPaletteEntriesRecord extends AbstractHandleRecord
{
	private int ihPalette;
	private int nFirstEntry;
	private int nPalEntries;
	private int nReserved;
	
	public SetPaletteEntriesRecord(RecordBase parent)
	{
		super(parent);
	}
	
	public final void setIhPalette(int value)
	{
		this.ihPalette = value;
	}
			
	public final void setNFirstEntry(int value)
	{
		this.nFirstEntry = value;
	}
			
	final public void setNPalEntries(int value)
	{
		this.nPalEntries = value;
	}
			
	final public void setNReserved(int value)
	{
		this.nReserved = value;
	}
}
