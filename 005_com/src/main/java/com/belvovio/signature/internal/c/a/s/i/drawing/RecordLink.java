/*
 * PropertyValue linking to a PathRecord with an int index. The record can be read back, but the
 * index has only a setter.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class RecordLink extends PropertyValue
{
    private PathRecord record;

    public final PathRecord getRecord()
    {
        return this.record;
    }

    public final void setRecord(PathRecord value)
    {
        this.record = value;
    }

    private int index;

    public final void setIndex(int value)
    {
        this.index = value;
    }
}
