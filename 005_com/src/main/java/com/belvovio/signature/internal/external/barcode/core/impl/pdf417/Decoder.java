package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;

/**
 * Decodes the codewords of one mode and returns the mode to continue with
 */
public interface Decoder {
    /**
     * Single-element arrays act as in/out parameters, so position, remaining count and message
     * changes reach the caller.
     */
    int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode);
}
