/*
 * Consumes no codewords and leaves the message untouched; decode always returns mode 1.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;

public class NoOpDecoder implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        return 1;
    }
}
