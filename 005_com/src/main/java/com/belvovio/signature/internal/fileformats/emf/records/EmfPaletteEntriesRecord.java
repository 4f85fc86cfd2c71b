/*
 * Describes a run of palette entries: the palette index, the first slot, a count and the ARGB
 * values. Each is stored unchanged on the handle record base.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class EmfPaletteEntriesRecord extends AbstractHandleRecord
{
    private int ihPal;
    /**
     * start and numberOfEntries are set independently of the array, and nothing here checks them
     * against its length.
     */
    private int start;
    private int numberOfEntries;
    private int[] argb32PalEntries;

    public EmfPaletteEntriesRecord(RecordBase aOther)
    {
        super(aOther);
    }

    public int getIhPal()
    {
        return ihPal;
    }

    public void setIhPal(int value)
    {
        this.ihPal = value;
    }

    public int getStart()
    {
        return start;
    }

    public void setStart(int value)
    {
        this.start = value;
    }

    public int getNumberofEntries()
    {
        return numberOfEntries;
    }

    public void setNumberofEntries(int value)
    {
        this.numberOfEntries = value;
    }

    public int[] getArgb32PalEntries()
    {
        return argb32PalEntries;
    }

    /**
     * Stores the caller's array itself. Later edits to it change the record.
     */
    public void setArgb32PalEntries(int[] value)
    {
        this.argb32PalEntries = value;
    }

}
