/*
 * Joins two ReferenceRecord links plus an int flags value.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class PairRecord extends PropertyValue
{
    private ReferenceRecord first;

    public final ReferenceRecord getFirst()
    {
        return first;
    }

    public final void setFirst(ReferenceRecord value)
    {
        first = value;
    }

    private ReferenceRecord second;

    public final ReferenceRecord getSecond()
    {
        return second;
    }

    public final void setSecond(ReferenceRecord value)
    {
        second = value;
    }

	/**
	 * Sums the sizes of whichever references are set and adds nothing of its own: both null gives
	 * 0, and two targetless references give 4 + 4 = 8. Flags never affect the size.
	 */
	public int computeSize() 
	{
		int result = 0;
		if (first != null)
			result += first.computeSize();

		if (second != null)
			result += second.computeSize();

		return result;
	}

	private int flags;

    public final void setFlags(int value)
    {
        flags = value;
    }
}
