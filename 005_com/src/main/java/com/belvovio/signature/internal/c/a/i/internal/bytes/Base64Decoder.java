package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.internal.bridge.ArrayHelper;

import java.util.Arrays;

final class Base64Decoder {
    private static final char[] alphabet
            = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Indexed by char code. A character at or above 256 throws ArrayIndexOutOfBoundsException. '='
     * maps to 0, so padding adds zero bits.
     */
    private static final int[] decodeTable = new int[256];

    static {
        Arrays.fill(decodeTable, -1);
        for (int i = 0, n = alphabet.length; i < n; i++) {
            decodeTable[alphabet[i]] = i;
        }
        decodeTable['='] = 0; // to accept = as a valid character
    }

    public static final byte[] decode(String string) {
        // Character count including padding.
        int dataLength = string != null ? string.length() : 0;

        if (dataLength == 0) {
            return ArrayHelper.EMPTY_BYTES;
        }

        // Count characters not existing in base64 table.
        int validCount = 0;

        // Despite its name, validCount counts the characters that are not in the table. Those
        // characters are skipped everywhere below.
        for (int i = 0; i < dataLength; ++i) {
            int c = string.charAt(i);
            if (decodeTable[c] < 0) {
                // Not existing in base64 table - skip.
                ++validCount;
            }
        }

        // Null or empty input returns an empty array. A significant character count that is not a
        // multiple of 4 returns null.
        if ((dataLength - validCount) % 4 != 0) {
            // Parse error. Data size is not rounded up.
            return null;
        }

        // Count '=' at end.
        int paddingCount = 0;

        // Walks back over the trailing characters worth 0 or less ('A', '=' and skipped
        // characters) but counts only '='. It stops before index 0.
        for (int i = dataLength; i > 1 && decodeTable[string.charAt(--i)] <= 0; ) {
            if (string.charAt(i) == '=') {
                ++paddingCount;
            }
        }

        // Size of destination after decoding.
        int destinationSize = ((dataLength - validCount) * 6 >> 3) - paddingCount;
        // For example, "TWE=" gives (4*6>>3)-1 = 2 bytes.
        byte[] bytes = new byte[destinationSize];

        // The --i makes a skipped character not use up one of the four slots in the group.
        for (int sourceIndex = 0, destinationIndex = 0; destinationIndex < destinationSize; ) {
            int bits = 0, nextSixBits;

            for (int i = 0; i < 4; ++i) {
                nextSixBits = decodeTable[string.charAt(sourceIndex++)];
                if (nextSixBits >= 0) {
                    // Can be negative for characters that are not in base64
                    // table.
                    bits |= nextSixBits << 18 - i * 6;
                } else {
                    // Check extra character if it is one that does not exist in
                    // base64 table.
                    --i;
                }
            }

            // Now bits contain four bytes of 6 bits, each byte is 00XXXXXX.
            // Distribute them as three 8-bit bytes, in the same order.

            bytes[destinationIndex++] = (byte) (bits >> 16);
            if (destinationIndex < destinationSize) {
                bytes[destinationIndex++] = (byte) (bits >> 8);
                if (destinationIndex < destinationSize) {
                    bytes[destinationIndex++] = (byte) bits;
                }
            }
        }

        return bytes;
    }
}
