/*
 * Decodes numeric runs into ASCII digit codes appended to the message, until remaining drops below
 * zero or TextTokenizer.matchCommand reports a command, whose mode is returned. Codewords are
 * accumulated as a base-900 number and flushed as decimal text every 15 codewords, and once more
 * for any leftover group. Each flush drops the highest decimal digit of the value.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;
import com.belvovio.signature.internal.external.barcode.core.impl.text.TextBuilder;
import com.belvovio.signature.internal.detection.TextTokenizer;

import java.math.BigInteger;

public class NumericCompaction implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        BigInteger value = BigInteger.ZERO;
        int index = 0;
        while (remaining[0] >= 0) {
            // match text command
            int[] currentModeOut = new int[]{0};
            boolean matched = TextTokenizer.matchCommand(codewords, position, remaining, mode, currentModeOut);
            int currentMode = currentModeOut[0];
            if (matched) {
                mode = currentMode;
                break;
            }

            value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(codewords[position[0]]));
            index++;

            // flush the digits after every 15 codewords
            if (index == 15) {
                TextBuilder num = new TextBuilder();
                while (value.compareTo(BigInteger.valueOf(0)) == 1) {
                    num.appendInt(value.mod(BigInteger.valueOf(10)).intValue());
                    value = value.divide(BigInteger.valueOf(10));
                }
                String tmp = num.toString();
                for (int z = tmp.length() - 2; z > -1; z--) {
                    // Appends character codes, not digit values: codewords 1 and 50 give 950,
                    // collected lowest first as 059, then added as '5' and '0', that is 53 and 48.
                    message[0].add((int) tmp.charAt(z));
                }
                index = 0;
                // Resetting keeps each 15-codeword group independent of the one before it.
                value = BigInteger.ZERO;
            }
            position[0]++;
            remaining[0]--;
        }

        if (index > 0) {
            TextBuilder num = new TextBuilder();
            while (value.compareTo(BigInteger.valueOf(0)) == 1) {
                num.appendInt(value.mod(BigInteger.valueOf(10)).intValue());
                value = value.divide(BigInteger.valueOf(10));
            }
            String tmp = num.toString();
            for (int z = tmp.length() - 2; z > -1; z--) {
                message[0].add((int) tmp.charAt(z));
            }
        }

        return mode;
    }
}
