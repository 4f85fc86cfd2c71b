package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;

public class ResetDecoder implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        // The remaining number of codewords is set to the first
        // codeword value and decoding restarts after it.
        remaining[0] = codewords[0];
        position[0] = 1;
        // The first codeword counts itself, so one is subtracted; e.g. 10 leaves 9 codewords from
        // position 1.
        remaining[0]--;
        return 1;
    }
}
