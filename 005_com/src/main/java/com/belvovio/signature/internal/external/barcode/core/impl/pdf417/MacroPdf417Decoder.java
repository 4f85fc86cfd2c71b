/*
 * Handles a control block: when the current codeword is 1 it reads a segment index into the public
 * field, and otherwise it steps past codewords up to the first one above 899. The codewords that
 * follow must then match a command through TextTokenizer.matchCommand, whose mode is returned; any
 * other state throws BarCodeException. The segmentIndex field stays -1 until a block starting with
 * 1 is decoded.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;
import com.belvovio.signature.internal.external.barcode.core.impl.text.TextBuilder;
import com.belvovio.signature.internal.detection.TextTokenizer;

import java.math.BigInteger;

public class MacroPdf417Decoder implements Decoder {
    public int segmentIndex = -1;

    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        BigInteger value = BigInteger.ZERO;

        // Whether the current codeword is a segment index codeword
        boolean isSegmentIndex = codewords[position[0]] == 1;
        if (isSegmentIndex) {
            segmentIndex = decodeSegmentIndex(codewords, position, remaining);
        } else {
            while (codewords[position[0]] <= 899) {
                value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(codewords[position[0]++]));
                remaining[0]--;
            }
        }

        int[] currentModeOut = new int[]{0};
        boolean matched = TextTokenizer.matchCommand(codewords, position, remaining, mode, currentModeOut);
        int currentMode = currentModeOut[0];
        if (matched) {
            return currentMode;
        } else {
            throw new BarCodeException("MacroPDF417 recognition - unexpected state.");
        }
    }

    private int decodeSegmentIndex(int[] codewords, int[] position, int[] remaining) {
        BigInteger value = BigInteger.ZERO;
        // Steps over the codeword equal to 1 that selected this path.
        position[0]++;
        remaining[0]--;

        // The segment index takes at most two codewords
        for (int segmentIndexPos = 0; segmentIndexPos < 2; segmentIndexPos++) {
            // At most two codewords of 899 or less are taken as base-900 digits; the first larger
            // one stops the loop and is left unconsumed.
            if (codewords[position[0]] > 899) {
                // The codeword is not decodable in numeric mode (out of
                // range).

                break;
            }
            value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(codewords[position[0]++]));
            remaining[0]--;
        }
        TextBuilder num = new TextBuilder();
        IntList x = new IntList();
        while (value.compareTo(BigInteger.ZERO) == 1) {
            num.appendInt(value.mod(BigInteger.valueOf(10)).intValue());
            value = value.divide(BigInteger.valueOf(10));
        }
        String tmp = num.toString();
        // Digits gathered lowest first are read back without the highest one: 950 from codewords 1
        // and 50 yields 50, and a lone 12 yields 2.
        for (int z = tmp.length() - 2; z > -1; z--) {
            x.add((int) tmp.charAt(z));
        }
        String xx = "";
        for (int i = 0; i < x.size(); i++) {
            xx = StringUtils.concat(xx, (char) (x.get(i).intValue()));
        }
        return CharStringUtils.parseInt(xx);
    }
}
