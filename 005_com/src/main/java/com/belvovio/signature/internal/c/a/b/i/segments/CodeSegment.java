/*
 * One coded unit: an integer value, the number of bits it takes, and a text label, which is what
 * toString returns.
 */
package com.belvovio.signature.internal.c.a.b.i.segments;

import com.belvovio.signature.internal.engine.modules.barcode.core.text.TextBuilder;

public class CodeSegment {
    public final int bitLength;
    public final int value;
    public final String text;

    public CodeSegment(int value, int bitLen, String str) {
        bitLength = bitLen;
        this.value = value;
        text = str;
    }

    @Override
	public String toString() {
        return text;
    }

    public String toBinaryString() {
        TextBuilder bits = new TextBuilder();
        // Counting x down writes the highest bit first, so value 14 with bitLength 4 gives "1110",
        // and bits of value above bitLength are not written.
        for (int x = bitLength - 1; x >= 0; x--) {
            bits.appendChar((value & (1 << x)) == 0 ? '0' : '1');
        }

        return bits.toString();
    }
}
