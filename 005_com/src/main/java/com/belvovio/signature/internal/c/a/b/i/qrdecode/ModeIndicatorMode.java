/*
 * Picks the next data mode for versions 1 to 4. It ends decoding on a zero terminator field and
 * otherwise returns the mode index read from a short submode field.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;

/**
 * Mode indicator reader
 */
class ModeIndicatorMode implements ModeHandler {
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        if (canUseECI)
            return -1;

        // A zero value across 3, 5, 7 or 9 bits, depending on the version, ends decoding. Versions
        // outside 1 to 4 index past the table and fail through decodeSafely.
        if (0 == br.peek(DecoderTables.charCountBitsTable[version - 1]))
            return -1;

        /* Version 1 has no submode field, numeric mode is assumed
         */
        if (version == 1)
            return 1;

        // not enough bits
        int lengthBits = DecoderTables.lengthBits[version - 1];
        if (br.remaining() < lengthBits)
            return -1;
        int submodeCode = br.read(lengthBits);
        int mode;
        switch (submodeCode) {
            case 0x00:
                mode = 1; // NUMERIC
                break;
            case 0x01:
                mode = 2; // ALPHANUMERIC
                break;
            case 0x02:
                mode = 3; // BYTE (8-bit) 
                break;
            case 0x03:
                mode = 4; // KANJI
                break;
            default:
                mode = -1;
                break;
        }

        return mode;
    }
}
