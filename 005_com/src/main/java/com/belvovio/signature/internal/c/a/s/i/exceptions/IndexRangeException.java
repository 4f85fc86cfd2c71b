/*
 * SignatureException subtype that keeps a start and end index alongside its message, set once at
 * construction.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions;

public class IndexRangeException extends SignatureException
{
    private int start;
    private int end;


    public IndexRangeException(String message, int start, int end)
    {
        super(message);

        // Both values are stored as given, with no check that start is not greater than end.
        this.setStart(start);
        this.setEnd(end);
    }

    private void setStart(int start)
    {
        this.start = start;
    }

    private void setEnd(int end)
    {
        this.end = end;
    }

}
