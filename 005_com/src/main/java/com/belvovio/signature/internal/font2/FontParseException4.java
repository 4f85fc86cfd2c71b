/*
 * FontException subtype for font parse failures, created either empty or with a message and a
 * RuntimeException cause that is handed to the base.
 */
package com.belvovio.signature.internal.font2;

public class FontParseException4 extends FontException
{
    public FontParseException4 ()
    {
    }

    public FontParseException4 ( String message, RuntimeException cause )
    {
        super ( message, cause );
    }
}
