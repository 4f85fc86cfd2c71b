/*
 * SignatureException subtype with an optional message and no state of its own.
 */
package com.belvovio.signature.internal.c.a.s.i.errors2;

public class ParseException2 extends SignatureException {
    public ParseException2()
    {
    }

    public ParseException2(String s)
    {
        super(s);
    }
}
