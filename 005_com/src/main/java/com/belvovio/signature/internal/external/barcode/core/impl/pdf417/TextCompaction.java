/*
 * Decodes text codewords into characters appended to the message, until remaining drops below zero
 * or TextTokenizer.matchCommand reports a command, whose mode is returned. Each codeword yields
 * two table indexes, looked up in the TextTokenizer.charTables entry for the current sub-mode.
 * Marker characters switch the sub-mode either until the next switch or, when the previous
 * sub-mode is pushed onto countStack, for one following character only.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.external.barcode.core.impl.containers.ObjectStack;
import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;
import com.belvovio.signature.internal.external.barcode.core.impl.conversion.IntBits;
import com.belvovio.signature.internal.detection.TextTokenizer;

public class TextCompaction implements Decoder {
    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        // Current sub mode, an index into the character tables
        int subm = 3;
        // Holds sub-modes saved by markerC and markerD; a saved one is restored after the next
        // character is looked up.
        ObjectStack countStack = new ObjectStack();
        while (remaining[0] >= 0) {
            // match text command
            int[] currentModeOut = new int[]{0};
            boolean matched = TextTokenizer.matchCommand(codewords, position, remaining, mode, currentModeOut);
            int currentMode = currentModeOut[0];
            if (matched) {
                mode = currentMode;
                break;
            }

            int code = codewords[position[0]];
            int z = code % 30;
            // Example: codeword 65 gives indexes 2 and 5, looked up in that order.
            int y = code / 30;
            char[] charTable = TextTokenizer.charTables[subm];
            int[] val = new int[]{y, z};
            for (int i = 0; i < 2; i++) {
                char ch = charTable[val[i]];
                // When the previous codeword is 913, the character comes from IntBits.toChar on
                // the second index, and incrementing i ends the pair after this one character.
                if ((position[0] > 0) && (codewords[position[0] - 1] == 913)) {
                    ch = IntBits.toChar(val[++i], 9);
                }
                // Popping happens after the lookup, so the character right after a pushed switch
                // is read from the shifted table before the old sub-mode returns.
                if (countStack.size() > 0) {
                    // pop
                    subm = IntBits.unbox(countStack.pop(), int.class).intValue();
                    charTable = TextTokenizer.charTables[subm];
                }
                if (ch == TextTokenizer.markerA) {
                    subm = 0;
                    charTable = TextTokenizer.charTables[subm];
                } else if (ch == TextTokenizer.markerE) {
                    subm = 3;
                    charTable = TextTokenizer.charTables[subm];
                } else if (ch == TextTokenizer.markerB) {
                    subm = 1;
                    charTable = TextTokenizer.charTables[subm];
                } else if (ch == TextTokenizer.markerD) {
                    // push
                    countStack.push(IntBits.box(subm));
                    subm = 3;
                    charTable = TextTokenizer.charTables[subm];
                } else if (ch == TextTokenizer.markerF) {
                    subm = 2;
                    charTable = TextTokenizer.charTables[subm];
                } else if (ch == TextTokenizer.markerC) {
                    // push
                    countStack.push(IntBits.box(subm));
                    subm = 2;
                    charTable = TextTokenizer.charTables[subm];
                } else {
                    message[0].add((int) ch);
                }
            }
            position[0]++;
            remaining[0]--;
        }

        return mode;
    }
}
