/*
 * AbstractRecord holding start, step and end ints, each set independently. Nothing here checks
 * that start is not past end or that step is positive, so any such rule is left to the code
 * reading them.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class TimeRange  extends AbstractRecord
{
    private int start;

    public final int getStart()
    {
        return this.start;
    }

    public final void setStart(int value)
    {
        this.start = value;
    }

    private int step;

    public final int getStep()
    {
        return this.step;
    }

    public final void setStep(int value)
    {
        this.step = value;
    }

    private int end;

    public final int getEnd()
    {
        return this.end;
    }

    public final void setEnd(int value)
    {
        this.end = value;
    }
}
