/*
 * Holds one integer size on an AbstractRecord, stored as given with no range check.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class SizeRecord extends AbstractRecord
{
    private int size;

    public final int getSize()
    {
        return size;
    }

    public final void setSize(int value)
    {
        size = value;
    }
}
