/*
 * Decodes a byte segment: it reads the character count for submode 2, then appends one char per
 * 8-bit value to ds.buffer, keeping the byte values as chars for a later charset decode.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.util.IntBits;

/**
 * Byte mode decoder
 */
public class ByteMode implements ModeHandler {
    /**
     * BYTE mode decoding
     */
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        ds.modeSeen = true;

        // With canUseECI the count width depends on the version range; otherwise it comes from the
        // per-version table.
        int ccbits = canUseECI ?
                DecoderTables.extendedCharCountBits(2, version) :
                DecoderTables.charCountBits(2, version);

        // invalid SubMode
        if (ccbits < 0)
            return -1;

        // not enough bits
        if (br.remaining() < ccbits)
            return -1;
        int bytesize = br.read(ccbits);
        // decoding
        for (int i = 0; i < bytesize; ++i) {
            if (br.remaining() < 8)
                return -1;
            int value = br.read(8);
            char c = IntBits.toChar(value, 9);
            ds.buffer.appendChar(c);
        }

        return 0;
    }
}
