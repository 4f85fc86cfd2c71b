/*
 * Decodes a Kanji segment: after the count for submode 3 is read, each character takes 13 bits,
 * which are expanded to a 16-bit code and appended as one char.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.util.IntBits;

/**
 * KANJI mode decoder
 */
public class KanjiMode implements ModeHandler {
    /**
     * KANJI mode decoding
     */
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        ds.modeSeen = true;

        int ccbits = canUseECI ?
                DecoderTables.extendedCharCountBits(3, version) :
                DecoderTables.charCountBits(3, version);

        // invalid SubMode
        if (ccbits < 0)
            return -1;

        // not enough bits
        if (br.remaining() < ccbits)
            return -1;
        int numChars = br.read(ccbits);
        // decoding
        for (int i = 0; i < numChars; ++i) {
            if (br.remaining() < 13)
                return -1;
            int value = br.read(13);

            // The value splits into value / 0xC0 for the high byte and value % 0xC0 for the low
            // byte. For example, 224 gives 0x0120, which is below 0x1F00, so 0x8140 is added to
            // make 0x8260.
            int mask = ((value / 0x0C0) << 8) | (value % 0x0C0);
            if (mask < 0x01F00)
                mask += 0x08140;
            else
                mask += 0x0C140;

            ds.buffer.appendChar(IntBits.toChar(mask, 9));
        }

        return 0;
    }
}
