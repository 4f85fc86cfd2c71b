/*
 * Exposes a Decoder through the DecoderBase API by forwarding each call to the wrapped engine,
 * which keeps all decode state.
 */
package com.belvovio.signature.internal.compat.runtime.system.text.codec;

import com.belvovio.signature.internal.encoding.DecoderBase;

public abstract class DecoderAdapter extends DecoderBase {
    private Decoder engine;

    protected DecoderAdapter(Decoder engine) {
        this.engine = engine;
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return this.engine.getCharCount(bytes, index, count);
    }

    @Override
    public int getCharCountFlush(byte[] bytes, int index, int count, boolean flush) {
        return this.engine.getCharCountFlush(bytes, index, count, flush);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        // Decodes without flushing, so an incomplete trailing sequence is held by the engine and
        // joined to the next call's bytes.
        return this.engine.decode(bytes, byteIndex, byteCount, chars, charIndex, false);
    }

    @Override
    public int decode(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        return this.engine.decode(bytes, byteIndex, byteCount, chars, charIndex, flush);
    }

    @Override
    public void flush() {
        // Resetting the engine after the base flush drops any held-back bytes and fallback state.
        super.flush();
        this.engine.reset();
    }
}
