/*
 * Marks FNC1 in second position: it reads an 8-bit application indicator, appends it as
 * "<FNC1>(id)" and sets ds.terminated.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;

/**
 * FNC1 second position indicator
 */
class Fnc1SecondMode implements ModeHandler {
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        if (br.remaining() < 8)
            return -1;
        int ai = br.read(8);
        String appid = CharStringUtils.intToString(ai);
        // For example, 165 becomes char 65, which gives the string "A".
        if (99 < ai) // values above 99 stand for a character code plus 100
            appid = "" + (char) (ai - 100);

        ds.terminated = true;
        ds.buffer.appendText("<FNC1>(" + appid + ")");
        return 0;
    }
}
