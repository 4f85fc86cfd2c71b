/*
 * Marks FNC1 in first position: it appends "<FNC1>" to the buffer, sets ds.terminated so that
 * later alphanumeric text is escape-copied, and consumes no bits.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;

/**
 * FNC1 first position indicator
 */
class Fnc1FirstMode implements ModeHandler {
    @Override
    public int decode(BitReader br, DecodeState ds, int version, boolean canUseECI) {
        ds.buffer.appendText("<FNC1>");
        ds.terminated = true;
        return 0;
    }
}
