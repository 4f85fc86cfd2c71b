/*
 * Carries a depth counter and two decoding flags; the copy constructor duplicates all three
 * fields.
 */
package com.belvovio.signature.internal.barcode.symbology;

class DecodeOptions
{
    int depth = 0;
    boolean closed = false;
    boolean flipped = false;

    public DecodeOptions()
    {
    }

    public DecodeOptions(DecodeOptions source)
    {
        depth = source.depth;
        closed = source.closed;
        flipped = source.flipped;
    }
}
