/*
 * Code page 50227 treated as a double-byte encoding: it gives buffer-size bounds and returns a new
 * encoder or decoder on each call.
 */
package com.belvovio.signature.internal.barcode.system.codepages;

import com.belvovio.signature.internal.barcode.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.barcode.system.text.Decoder;
import com.belvovio.signature.internal.barcode.system.text.Encoder;

public class CodePage50227 extends DoubleByteEncoding {
    public CodePage50227() {
        super(50227);
    }

    @Override
    public int getMaxByteCount(int i) {
        if (i < 0)
            throw new ArgumentOutOfRangeException2("charCount");
        // Each char encodes to at most two bytes, plus two spare, so 3 chars give 8.
        return i * 2 + 2;
    }

    @Override
    public int getMaxCharCount(int i) {
        if (i < 0)
            throw new ArgumentOutOfRangeException2("byteCount");
        // Allows one char per byte, plus one, so 5 bytes give 6.
        return i + 1;
    }

    @Override
    public Encoder getEncoder() {
        return new CodePage50227Encoder();
    }

    @Override
    public Decoder getDecoder() {
        return new CodePage50227Decoder();
    }
}
