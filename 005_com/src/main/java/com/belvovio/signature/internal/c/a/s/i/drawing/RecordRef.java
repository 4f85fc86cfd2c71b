/*
 * PropertyValue holding an int index and a PathRecord. The index is write-only, and no relation
 * between the two is checked.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class RecordRef extends PropertyValue
{
    private int index;

    public final void setIndex(int value)
    {
        this.index = value;
    }

    private PathRecord record;

    public final PathRecord getRecord()
    {
        return this.record;
    }

    public final void setRecord(PathRecord value)
    {
        this.record = value;
    }
}
