/*
 * Holds five lengths as shorts, the first being 4 + 256 + 24 = 284, visible only within this
 * package.
 */
package com.belvovio.signature.internal.c.a.i.internal.decoder;

public class Constants
{
    static final short[] ORDER_LENGTHS = {
            4 + 256 + 24, 256, 256, 256, 40
    };
}
