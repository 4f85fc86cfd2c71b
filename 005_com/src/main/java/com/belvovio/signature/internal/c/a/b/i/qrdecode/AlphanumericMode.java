/*
 * Decodes one alphanumeric segment: it reads the character count, then 11 bits per character pair
 * and 6 bits for a final odd character, mapping each value to a FloatHelper.CHARSET entry. When an
 * FNC1 mode has set ds.terminated, the text is first built separately and then copied into the
 * buffer with copyEscaped.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.detection.FloatHelper;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;
import com.belvovio.signature.internal.core.shared.barcode.engine.util.IntBits;

/**
 * ALPHA_NUMERIC mode decoder
 */
public class AlphanumericMode implements ModeHandler {
    /**
     * Performing submode
     */
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        ds.modeSeen = true;

        // This is submode column 1; the standard table holds -1 there for version 1, so decoding
        // ends.
        int ccbits = canUseECI ? DecoderTables.extendedCharCountBits(1, version) : DecoderTables.charCountBits(1, version);

        // invalid SubMode
        if (ccbits < 0)
            return -1;

        // not enough bits
        if (br.remaining() < ccbits)
            return -1;
        int bytesize = br.read(ccbits);
        // decoding
        TextBuilder sb = ds.buffer;
        if (ds.terminated)
            sb = new TextBuilder();

        for (; bytesize > 1; bytesize -= 2) {
            if (br.remaining() < 11)
                return -1;

            // Each 11-bit value packs two characters as first * 45 + second; for example, 1000
            // gives entries 22 and 10.
            int value = br.read(11);
            sb.appendChar(FloatHelper.CHARSET[value / 45]);
            sb.appendChar(FloatHelper.CHARSET[value % 45]);
        }

        if (bytesize == 1) {
            if (br.remaining() < 6)
                return -1;
            sb.appendChar(FloatHelper.CHARSET[br.read(6)]);
        }

        if (ds.terminated)
            copyEscaped(ds.buffer, sb);

        return 0;
    }

    /**
     * Copies the text, writing a single '%' as GS (0x1D) and "%%" as '%'
     *
     * @param dest Destination
     * @param src  Source
     */
    protected static void copyEscaped(TextBuilder dest, TextBuilder src) {
        // Trace for "A%%B%C": 'A' is kept, "%%" becomes '%' and the second '%' is skipped, 'B' is
        // kept, the lone '%' becomes GS, and the last 'C' is handled after the loop.
        int i = 0;
        for (; i < src.length() - 1; i++) {
            char c = src.charAt(i);
            if (c != '%')
                dest.appendChar(c);
            else if (src.charAt(i + 1) != '%') {
                dest.appendChar(IntBits.toChar(0x1D, 9));
            } else {
                dest.appendChar('%');
                i++;
            }
        }

        // The loop stops one character short so that charAt(i + 1) stays in range; a final lone
        // '%' still becomes GS here.
        if (i < src.length()) {
            char c = src.charAt(i);
            if (c != '%')
                dest.appendChar(c);
            else
                dest.appendChar(IntBits.toChar(0x1D, 9));
        }
    }
}
