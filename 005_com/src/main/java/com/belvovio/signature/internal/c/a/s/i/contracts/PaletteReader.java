/*
 * Contract for looking up palette values by index and indexes by ARGB colour.
 */
package com.belvovio.signature.internal.c.a.s.i.contracts;

public interface PaletteReader {
    public boolean hasAlpha();

    public int[] getLengths();

    public int getWidth();

    public int getValue(int index);

    public int getIndex(int argb);
}
