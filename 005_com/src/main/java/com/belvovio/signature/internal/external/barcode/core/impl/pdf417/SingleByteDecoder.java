/*
 * Copies the current codeword unchanged into the message as one value, advances position and
 * remaining by one, and always returns mode 1.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;

public class SingleByteDecoder implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        // Decode the input value into single byte
        message[0].add(codewords[position[0]++]);
        remaining[0]--;
        return 1;
    }
}
