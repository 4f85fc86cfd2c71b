/*
 * One step of a mode table: it returns the next handler index, or -1 to stop.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;

public interface ModeHandler {
    int decode(BitReader br, DecodeState ds, int version, boolean canUseECI);
}
