/*
 * Converts a byte stream into text by running a chain of mode decoders. Each decoder reads from
 * the stream, appends to a shared TextBuilder and returns the number of the next mode to run. The
 * current mode lives in the inherited value, which starts at 0. Decoding ends when the stream runs
 * out or a decoder returns -1. SymbolReader passes in the error-corrected stream through the
 * inherited filter method.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeFiveDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeFourDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeOneDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeSixDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeThreeDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeTwoDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.encodation.ModeZeroDecoder;
import com.belvovio.signature.internal.core.api.barcode.impl.streams.ByteStream;
import com.belvovio.signature.internal.core.api.barcode.impl.text.TextBuilder;

public class DataDecoder extends BitmapProcessor {
    /**
     * Maps each mode number to its decoder. Mode -1 maps to null and is the end marker that stops
     * the loop in applyFilter.
     */
    public DataDecoder() {
        result = new TextBuilder();
        setValue(0);
        cache = new BitmapProcessor.ResultCache();
        cache.put(-1, null);
        cache.put(0, new ModeZeroDecoder());
        cache.put(2, new ModeTwoDecoder());
        cache.put(1, new ModeOneDecoder());
        cache.put(3, new ModeThreeDecoder());
        cache.put(4, new ModeFourDecoder());
        cache.put(5, new ModeFiveDecoder());
        cache.put(6, new ModeSixDecoder());
    }

    @Override
    protected void applyFilter(final ByteStream stream, int offset) {
        // Runs the decoder of the current mode until the stream is used up or the end mode (-1) is reached
        while (stream.getRemaining() > 0L && this.getValue() != -1) {
            final ModeDecoder key = this.cache.get(this.getValue());
            if (key != null) {
                // One-element arrays let the decoder move the read offset and swap the
                // TextBuilder. Both are copied back after the call, so the next mode starts where
                // this one stopped.
                final int[] offsetHolder = {offset};
                final TextBuilder[] resultHolder = {this.result};
                this.setValue(key.decode(stream, offsetHolder, resultHolder, this.getValue()));
                offset = offsetHolder[0];
                this.result = resultHolder[0];
            }
        }
    }

    /*
      Removes the position-dependent pseudo-random offset from a codeword.
     */
    public static byte maskByte(final int codeword, final int position) {
        // Example: codeword 200 at position 1 gives 149 % 255 + 1 = 150, so the result is 50.
        // Codeword 10 at position 1 gives -140, which wraps to 116.
        final int value = codeword - (149 * position % 255 + 1);
        return (byte)((value >= 0) ? value : (value + 256));
    }

    /*
      Combines two bytes into one value and splits it into three indices (units of 1600, 40 and 1).
     */
    public static void splitBlockIndex(int high, final int low, final int[] indices) {
        // Example: high 100 and low 50 give 25600 + 50 - 1 = 25649. That splits into 16 × 1600,
        // then 1 × 40, leaving 9, so indices holds [16, 1, 9].
        final int combined = (high << 8) + low - 1;
        final int base = 1600;
        final int first = combined / base;
        indices[0] = first;
        final int remainder = combined - first * base;
        final int base2 = 40;
        final int second = remainder / base2;
        indices[1] = second;
        indices[2] = remainder - second * base2;
    }
}
