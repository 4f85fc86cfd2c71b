/*
 * Mutable holder pairing a name with a long size; a new instance has a null name and a zero size.
 */
package com.belvovio.signature.internal.chart.layout;

class ItemInfo
{
    private long size;
    private String name;

    public final long getSize()
    {
        return size;
    }

    public final void setSize(long value)
    {
        size = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public ItemInfo()
    {
    }

}
