/*
 * Adapts an Encoder to the BaseEncoder API by forwarding counting and writing calls with their
 * arguments unchanged.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

import com.belvovio.signature.internal.chart.layout.shared.text.encoding.BaseEncoder;

public abstract class EncoderWrapper extends BaseEncoder {
    private Encoder encoder;

    protected EncoderWrapper(Encoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        // The count comes from Encoder.getBytes, which in these encoders returns a byte count and
        // writes nothing to a caller array.
        return encoder.getBytes(chars, index, count, flush);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return encoder.encode(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    @Override
    public void reset() {
        // Clears both the inherited state and the wrapped encoder's state.
        super.reset();
        encoder.reset();
    }
}
