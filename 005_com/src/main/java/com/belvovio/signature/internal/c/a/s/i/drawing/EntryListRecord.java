/*
 * Keeps a count and an array of ReferenceRecord entries and totals their size.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class EntryListRecord extends Attributes
{
    private int count;

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int value)
    {
        count = value;
    }

    private ReferenceRecord[] entries;

    public final ReferenceRecord[] getEntries()
    {
        return entries;
    }

    public final void setEntries(ReferenceRecord[] value)
    {
        entries = value;
    }

    /**
     * Starts from 8 and adds each non-null entry's computeSize, skipping nulls; count is not
     * consulted. Example: entries [targetless reference, null] give 8 + 4 = 12. A null array
     * throws NullPointerException.
     */
    public int computeSize()
    {
        int result = 8;
        for (ReferenceRecord entry : entries)
        {
            if (entry != null)
            {
                result += entry.computeSize();
            }
        }

        return result;
    }

}
