/*
 * Decodes a numeric segment: it reads the digit count, then takes groups of three digits from 10
 * bits each, a final pair from 7 bits or a single digit from 4 bits, appending a
 * FloatHelper.CHARSET entry for each digit.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.detection.FloatHelper;

public class NumericMode implements ModeHandler {
    /**
     * Performing submode
     */
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        ds.modeSeen = true;

        int ccbits = canUseECI ? DecoderTables.extendedCharCountBits(0, version) : DecoderTables.charCountBits(0, version);

        // not enough bits
        if (br.remaining() < ccbits)
            return -1;
        // For a count of 5, one 10-bit group gives three digits and leaves 2, which are read from
        // 7 bits.
        int remaining = br.read(ccbits);

        // decode in blocks of three digits 0-999 
        while (remaining >= 3) {
            // not enough bits
            if (br.remaining() < 10)
                return -1;

            int value = br.read(10);
            // A 10-bit field can hold up to 1023, so values of 1000 and above are rejected; the
            // 7-bit and 4-bit checks below do the same for 100 and 10.
            if (value >= 1000)
                return -1;

            // For example, value 123 appends entries 1, 2 and 3.
            ds.buffer.appendChar(FloatHelper.CHARSET[value / 100]);
            ds.buffer.appendChar(FloatHelper.CHARSET[(value / 10) % 10]);
            ds.buffer.appendChar(FloatHelper.CHARSET[value % 10]);
            remaining -= 3;
        }

        // decode remaining pair 0-99
        if (remaining == 2) {
            // not enough bits
            if (br.remaining() < 7)
                return -1;

            int value = br.read(7);
            if (value >= 100)
                return -1;

            ds.buffer.appendChar(FloatHelper.CHARSET[value / 10]);
            ds.buffer.appendChar(FloatHelper.CHARSET[value % 10]);
        }
        // decode remaining leftover 0-9
        else if (remaining == 1) {
            if (br.remaining() < 4)
                return -1;

            int value = br.read(4);
            if (value >= 10)
                return -1;

            ds.buffer.appendChar(FloatHelper.CHARSET[value]);
        }

        return 0;
    }
}
