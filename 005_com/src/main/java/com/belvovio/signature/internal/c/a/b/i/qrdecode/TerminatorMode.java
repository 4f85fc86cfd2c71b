package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;

/**
 * End of data mode decoder
 * Identify mode and if it a termination; finalize the scanning, else return the mode code as a result
 */
public class TerminatorMode implements ModeHandler {
    /**
     * Reads the 4-bit mode indicator and returns the index of the next handler;
     * -1 for end of data or an unsupported mode
     */
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        if (br.remaining() < 4)
            return -1;
        // Maps the 4-bit indicator to a mode-table key. Unlisted codes, such as 6, end decoding.
        switch (br.readIndicator(4)) {
            case 0:
                return -1; // end of data
            case 0x01:
                return 1; // NUMERIC
            case 0x02:
                return 2; // ALPHANUMERIC
            case 0x04:
                return 3; // BYTE (8-bit) 
            case 0x08:
                return 4; // KANJI 
            case 0x03:
                return 5; // STRUCTURED APPEND
            case 0x07:
                // Flushing before EciMode changes ds.eci and replaces the buffer keeps earlier
                // text decoded with the previous ECI.
                DecoderTables.flushSegment(ds);
                return 6; // ECI
            case 0x05:
                return 7; // FNC1
            case 0x09:
                return 8; // FNC1
            default:
                return -1;
        }
    }
}
