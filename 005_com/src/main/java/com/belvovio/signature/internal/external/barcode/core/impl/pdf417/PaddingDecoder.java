/*
 * Skips exactly one codeword without writing to the message and always returns mode 1, so the
 * caller continues from the next codeword.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;

public class PaddingDecoder implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        // just continue analyze
        position[0]++;
        remaining[0]--;
        return 1;
    }
}
