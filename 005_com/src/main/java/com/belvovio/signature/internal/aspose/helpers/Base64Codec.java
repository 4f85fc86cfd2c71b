/*
 * Decodes base64 text into bytes through a reverse lookup table built once in the static
 * initializer. Characters with no table entry are skipped rather than rejected. Null is returned
 * when the remaining character count is not a multiple of four, which Base64Utils turns into an
 * exception.
 */
package com.belvovio.signature.internal.aspose.helpers;

import java.util.Arrays;

final class Base64Codec {

    private static final char[] ALPHABET;
    private static final int[] REVERSE_INDEX;

    static {
        ALPHABET = new String(new byte[] { 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86,
                87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118,
                119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47 }).toCharArray();
        // Indexed by char value. -1 marks characters that decode skips, and table positions hold
        // their 6-bit values.
        REVERSE_INDEX = new int[256];
        Arrays.fill(REVERSE_INDEX, -1);
        for (int i = 0, l = ALPHABET.length; i < l; i++) {
            REVERSE_INDEX[ALPHABET[i]] = i;
        }
        // '=' decodes to zero
        REVERSE_INDEX[61] = 0;
    }

    static byte[] decode(String str) {
        int len = str != null ? str.length() : 0;
        if (len == 0) {
            return new byte[0];
        }
        // Counts the characters that map to -1; they are left out of every size calculation, so
        // nine characters with one skipped count as eight.
        int evenBytes = 0;
        for (int i = 0, charAt; i < len; i++) {
            charAt = str.charAt(i);
            if (REVERSE_INDEX[charAt] < 0) {
                evenBytes++;
            }
        }
        if ((len - evenBytes) % 4 != 0) {
            return null;
        }
        int index = len;
        int padding = 0;
        // Walks back from the end over characters whose value is 0 or less, counting '=' as
        // padding. It stops at the first character with a positive value or at index 1.
        while (index > 1 && REVERSE_INDEX[str.charAt(--index)] <= 0) {
            if (str.charAt(index) == 61) {
                padding++;
            }
        }
        // Six bits per counted character, divided by eight, minus the padding: eight counted
        // characters ending in two '=' give (8*6>>3)-2 = 4 bytes.
        byte[] data = new byte[((((len - evenBytes) * 6) >> 3) - padding)];
        int cl = 0;
        for (int i2 = 0; i2 < data.length; ) {
            int bits = 0;
            // Packs four table values into a 24-bit group, the first in the top six bits; a
            // skipped character decrements j, so each group still takes four counted characters.
            for (int j = 0; j < 4; j++) {
                int c = REVERSE_INDEX[str.charAt(cl++)];
                if (c >= 0) {
                    bits |= c << (18 - (j * 6));
                } else {
                    j--;
                }
            }
            // Bytes are emitted high to low, and the length checks stop the last group early so
            // its '=' positions add no bytes.
            data[i2++] = (byte) (bits >> 16);
            if (i2 < data.length) {
                data[i2++] = (byte) (bits >> 8);
                if (i2 < data.length) {
                    data[i2++] = (byte) bits;
                }
            }
        }
        return data;
    }
}
