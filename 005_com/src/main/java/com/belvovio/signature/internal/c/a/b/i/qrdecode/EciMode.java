package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;

/**
 * ECI (Extended Character Information) mode decoder
 */
class EciMode implements ModeHandler {
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        if (!canUseECI)
            return -1;
        if (br.remaining() < 8)
            return -1;

        // The leading bits give the designator length: 0 means 7 more bits, 10 means 14, and 110
        // means 21. For example, the byte 00011010 gives ECI 26.
        if (0 == br.read(1))
            ds.eci = br.read(7);
        else if (0 == br.read(1))
            ds.eci = br.read(14);
        else {
            br.read(1);
            ds.eci = br.read(21);
        }
        // TerminatorMode has already flushed the previous segment, so text after this point starts
        // a fresh buffer that is decoded with the new ECI.
        ds.buffer = new TextBuilder();
        return 0;
    }
}
