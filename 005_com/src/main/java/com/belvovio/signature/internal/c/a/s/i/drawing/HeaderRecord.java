/*
 * Pairs a PathRecord header with an int kind like KindedRecord, but extends ExtendedRecord and has
 * no computeSize, so ReferenceRecord counts it as the fixed 16 case.
 */
package com.belvovio.signature.internal.c.a.s.i.drawing;

public final class HeaderRecord extends ExtendedRecord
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
}
