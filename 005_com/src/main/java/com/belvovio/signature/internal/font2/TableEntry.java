/*
 * Stores a checksum, offset, size, count and flag word given to the package-private constructor;
 * no field changes afterwards, and getCount is the only accessor.
 */
package com.belvovio.signature.internal.font2;

public class TableEntry {
    private int entryFlags;
    private long checksum;
    private int count;
    private int offset;
    private int size;

    TableEntry(long checksum, int offset, int size, int count, int entryFlags)
    {
        this.checksum = checksum;
        this.offset = offset;
        this.size = size;
        this.count = count;
        this.entryFlags = entryFlags;
    }

    public final int getCount()
    {
        return this.offset;
    }


}
