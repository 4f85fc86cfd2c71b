/*
 * Plain mutable holder for short column and row counts, an int offset and length, and two byte
 * constants.
 */
package com.belvovio.signature.internal.c.a.s.i.fo;

public class ModeFields
{
    public static byte kindDefault = 0;
    public static byte kindAlternate = 1;
    public short columns;
    public short rows;
    public int offset;
    public int length;
}
