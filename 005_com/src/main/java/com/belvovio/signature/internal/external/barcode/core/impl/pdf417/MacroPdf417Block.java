/*
 * Decodes a block holding a segment index and a file id, and keeps both in fields for the getters.
 * Decode first reads exactly two codewords as a base-900 number, turns it into decimal text
 * without its leading digit, and parses that as the segment index. It then gathers codewords until
 * TextTokenizer.matchCommand reports a command or another mode, and renders them as the file id.
 * The getters return the values of the last decode, or Java defaults before any decode.
 */
package com.belvovio.signature.internal.external.barcode.core.impl.pdf417;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.external.barcode.core.impl.collections.IntList;
import com.belvovio.signature.internal.external.barcode.core.impl.text.TextBuilder;
import com.belvovio.signature.internal.detection.TextTokenizer;

import java.math.BigInteger;

public class MacroPdf417Block implements Decoder {
    private int segmentIndex;
    private String fileId;

    public int getSegmentIndex() {
        return segmentIndex;
    }

    public String getFileId() {
        return fileId;
    }

    @Override
    public int decode(int[] codewords, int[] position, int[] remaining, IntList[] message, int mode) {
        // decode segment index

        // Get the next 2 codewords
        BigInteger value = BigInteger.ZERO;
        value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(codewords[position[0]++]));
        value = value.multiply(BigInteger.valueOf(900)).add(BigInteger.valueOf(codewords[position[0]++]));
        remaining[0] -= 2;
        TextBuilder num = new TextBuilder();
        IntList x = new IntList();
        // Digits are collected lowest first; copying from the second-to-last character back to the
        // first reverses them and drops the highest digit. Example: codewords 1 and 50 give 950,
        // collected as 059 and read back as 50.
        while (value.compareTo(BigInteger.valueOf(0)) == 1) {
            num.appendInt(value.mod(BigInteger.valueOf(10)).intValue());
            value = value.divide(BigInteger.valueOf(10));
        }
        String tmp = num.toString();
        for (int z = tmp.length() - 2; z > -1; z--) {
            x.add((int) tmp.charAt(z));
        }
        String xx = "";
        for (int i = 0; i < x.size(); i++) {
            xx += (char) (x.get(i).intValue());
        }
        segmentIndex = CharStringUtils.parseInt(xx);

        // Collect the file id codewords up to the next mode command
        TextBuilder cc = new TextBuilder();
        IntList ids = new IntList();

        while (remaining[0] >= 0) {
            // match text command
            int[] currentModeOut = new int[]{0};
            boolean matched = TextTokenizer.matchCommand(codewords, position, remaining, mode, currentModeOut);
            int currentMode = currentModeOut[0];
            if (matched) {
                mode = currentMode;
                break;
            }
            // Without a match the output mode starts at 0, so if matchCommand leaves it unchanged,
            // any mode other than 0 also ends the loop.
            if (currentMode != mode) {
                mode = currentMode;
                break;
            }

            ids.add(codewords[position[0]]);
            position[0]++;
            remaining[0]--;
        }

        for (int ii = 0; ii < ids.size(); ii++) {
            int nu = ids.get(ii).intValue();
            // Codewords below 899 become three zero-padded digits, e.g. 12 gives 012; a codeword
            // of 899 or more is summed with the next one, written unpadded, and the next is
            // skipped, e.g. 899 then 5 gives 904.
            if (nu >= 899) {
                if (ii == ids.size() - 1) {
                    // Error next pair do not exist
                    cc.appendString(StringUtils.padLeft(CharStringUtils.intToString(nu), 3, '0'));
                } else {
                    int num0 = ids.get(ii + 1).intValue();
                    cc.appendInt(nu + num0);
                    ii++;
                }
            } else {
                cc.appendString(StringUtils.padLeft(CharStringUtils.intToString(nu), 3, '0'));
            }
        }
        fileId = cc.toString();
        return mode;
    }
}
