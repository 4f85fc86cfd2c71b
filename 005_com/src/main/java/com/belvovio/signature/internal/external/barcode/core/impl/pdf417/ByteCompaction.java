/*
 * Decodes a run of codewords into bytes until remaining drops below zero or
 * TextTokenizer.matchCommand reports a command, whose mode is then returned. Position and
 * remaining are one-element arrays shared with the caller and advanced once per codeword. Groups
 * of five codewords are read as a base-900 number and written as six bytes; a short final group,
 * or a last group of five byte-sized codewords, is copied raw instead.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;
import com.belvovio.signature.internal.detection.TextTokenizer;

import java.math.BigInteger;

public class ByteCompaction implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        int start = position[0];
        int count = 0;
        int[] t = new int[5];
        int[] v = new int[6];
        boolean endApply = false;
        int currentMode = mode;
        // Decode the input value into multiple words
        while (remaining[0] >= 0) {
            // match text command
            int[] currentModeOut = new int[]{currentMode};
            boolean matched = TextTokenizer.matchCommand(codewords, position, remaining, mode, currentModeOut);
            currentMode = currentModeOut[0];
            if (matched) {
                mode = currentMode;
                break;
            }

            t[count++] = codewords[position[0]];
            // A full group stays unconverted when it ends the input or is followed by a codeword
            // of 900 or more, and all five values fit in a byte; it is then copied raw after the
            // loop.
            endApply = ((count == 5)
                    && ((remaining[0] == 1)
                    || ((codewords.length > position[0] + 1) && (codewords[position[0] + 1] >= 900))))
                    &&
                    (t[0] <= 255 && t[1] <= 255 && t[2] <= 255 && t[3] <= 255 && t[4] <= 255);
            // Reads the codeword before the start position, so start must be at least 1.
            if (codewords[start - 1] == 924) {
                endApply = false;
            }

            if ((count == 5) && (!endApply)) {
                BigInteger value = BigInteger.valueOf(t[0]);
                for (int j = 1; j < 5; j++) {
                    // Example: group 0, 0, 0, 1, 44 gives 1*900+44 = 944, which splits into bytes
                    // 0, 0, 0, 0, 3, 176.
                    value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(t[j]));
                }
                for (int k = 0; k <= 5; k++) {
                    v[5 - k] = value.mod(BigInteger.valueOf(256)).intValue();
                    value = value.divide(BigInteger.valueOf(256));
                }
                for (int j = 0; j <= 5; j++) {
                    message[0].add(v[j]);
                }
                count = 0;
            }
            position[0]++;
            remaining[0]--;
        }
        if (((count > 0) && (count < 5)) || endApply) {
            for (int k = 0; k < count; k++) {
                message[0].add(t[k]);
            }
        }

        return mode;
    }
}
