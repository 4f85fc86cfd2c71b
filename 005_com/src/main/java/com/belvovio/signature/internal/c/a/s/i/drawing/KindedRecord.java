/*
 * Tags a PathRecord header with an int kind and reports its size.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public class KindedRecord extends PropertyValue
{
    private PathRecord header;

    public final PathRecord getHeader()
    {
        return header;
    }

    public final void setHeader(PathRecord value)
    {
        header = value;
    }

    private int kind;

    public final int getKind()
    {
        return kind;
    }

    public final void setKind(int value)
    {
        kind = value;
    }

	/**
	 * Size is 4 plus the header's computeSize; header must be set first or this throws
	 * NullPointerException.
	 */
	public int computeSize() 
	{
		return 4 + header.computeSize();
	}
}
