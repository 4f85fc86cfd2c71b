/*
 * Decodes fixed-width units: each decodeNext reads one full unit when enough bytes remain, joins
 * its bytes in the configured byte order and emits the value, or else passes the short tail to
 * handleRemainingBytes.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.encoding.DecoderFallback;

public abstract class UnicodeDecoderBase extends DecoderEngine {
    protected boolean bigEndian;

    protected UnicodeDecoderBase(boolean bigEndian, DecoderFallback fallback) {
        super(fallback);
        this.bigEndian = bigEndian;
    }

    @Override
    protected void decodeNext(DecodeState state) {
        if (!hasUnit(state)) {
            handleRemainingBytes(state);
        } else {
            emitValue(state, combine(readUnit(state)));
        }
    }

    protected abstract boolean hasUnit(DecodeState state);

    protected abstract int[] readUnit(DecodeState state);

    protected abstract int combine(int[] bytes);

    protected abstract void emitValue(DecodeState state, int value);
}
