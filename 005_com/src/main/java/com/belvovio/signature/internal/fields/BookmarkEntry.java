/*
 * Holds one bookmark start record: a required name, its 16-bit flags, and in start the index of
 * its paired end entry, which is -1 until paired.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class BookmarkEntry
{
    private String name;
    private int start;
    private int flags;

    BookmarkEntry(String name, int start, int flags)
    {
        Adapters.checkNotNull((Object)name, "name");
        this.name = name;
        this.start = start;
        this.flags = flags;
    }

    final String getName()
    {
        return name;
    }

    final int getStart()
    {
        return start;
    }

    final void setStart(int start)
    {
        this.start = start;
    }

    final int getFlags()
    {
        return flags;
    }
}
