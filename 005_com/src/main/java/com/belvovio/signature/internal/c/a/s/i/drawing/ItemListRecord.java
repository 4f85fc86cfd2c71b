/*
 * Stores a count and an array of Rectangle2 items; count is set on its own and is not derived from
 * the array length.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;

public class ItemListRecord extends Primitive
{
    public ItemListRecord()
    {
    }

    private int count;

    public final int getCount()
    {
        return count;
    }

    public final void setCount(int value)
    {
        count = value;
    }

    private Rectangle2[] items;

    public final void setItems(Rectangle2[] value)
    {
        items = value;
    }
}
