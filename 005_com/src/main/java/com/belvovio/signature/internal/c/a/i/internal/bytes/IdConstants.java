/*
 * Holds a public static table with a single row of 36 bytes, reached as idBytes[0].
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class IdConstants
{
    public static final byte[][] idBytes =
            {
                    {
                            48, 48, 48, 48, 48, 48, 48, 48, 45, 48, 48, 48, 48, 45, 48, 48,
                            48, 48, 45, 48, 48, 48, 48, 45, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48,
                            48
                    }
            };

}
