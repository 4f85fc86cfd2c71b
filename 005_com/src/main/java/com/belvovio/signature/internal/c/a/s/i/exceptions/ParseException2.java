/*
 * Message-only ProcessingException subtype, caught by any handler for ProcessingException or
 * BaseException.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions;

public class ParseException2 extends ProcessingException
{
    public ParseException2(String message)
    {
        super(message);
    }
}
