/*
 * Reads a structured-append header: a 4-bit symbol index, a 4-bit total that is stored plus one,
 * and an 8-bit parity. These are kept in fields that StructuredDecoder copies after each call.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;

/**
 * Structured append mode decoder
 */
public class StructuredAppendMode implements ModeHandler {
    private int total;
    private int index;
    private int parity;

    public int getTotal() {return total;}

    public int getIndex() {return index;}

    public int getParity() {return parity;}

    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        ds.modeSeen = true;

        // not enough bits
        if (br.remaining() < 4)
            return -1;

        index = br.read(4);

        if (br.remaining() < 4)
            return -1;

        // A field value of 0 gives a total of 1, and 15 gives 16. An early return leaves the later
        // fields with their earlier values.
        total = br.read(4) + 1;

        if (br.remaining() < 8)
            return -1;
        // interleaving parity symbol
        parity = br.read(8);

        return 0;
    }
}
