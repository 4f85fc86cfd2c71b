/*
 * Decodes standard Base64 text into bytes and skips any character outside the alphabet, such as
 * whitespace. Null or empty input gives an empty array. Null is returned when the count of
 * significant characters is not a multiple of four.
 */
package com.belvovio.signature.internal.cad.internal.colors;

import java.util.Arrays;

final class Base64Decoder {
    private static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps a character code to its 6-bit value; characters outside the alphabet map to -1 and are skipped.
     */
    private static final int[] decodeTable = new int[256];

    static {
        Arrays.fill(decodeTable, -1);
        for (int i = 0, iS = base64Alphabet.length; i < iS; i++) {
            decodeTable[base64Alphabet[i]] = i;
        }

        // The pad decodes to zero bits and counts as significant in the length check.
        decodeTable['='] = 0; // Pad char
    }

    public static final byte[] decode(String base64Data) {
        final int length = base64Data != null ? base64Data.length() : 0;

        if (length == 0) {
            return new byte[0];
        }

        int ignoredCharacters = 0;
        for (int i = 0; i < length; i++) {
            ignoredCharacters += decodeTable[base64Data.charAt(i)] < 0 ? 1 : 0;
        }

        if ((length - ignoredCharacters) % 4 != 0) {
            return null;
        }

        int endIndex = length;
        int padding = 0;

        // Count the trailing pad characters
        while (endIndex > 1 && decodeTable[base64Data.charAt(--endIndex)] <= 0) {
            if (base64Data.charAt(endIndex) == '=') {
                padding++;
            }
        }

        // Six bits per significant character, minus one byte per pad: 8 significant characters
        // ending in two pads give 48 >> 3 = 6, minus 2, so 4 bytes.
        final int bufferSize = (((length - ignoredCharacters) * 6) >> 3) - padding;
        final byte[] buffer = new byte[bufferSize];

        int sourceIndex = 0;
        int bufferIndex = 0;

        while (bufferIndex < bufferSize) {
            // Gather four significant characters into one 24-bit group
            int group = 0;
            for (int j = 0; j < 4; j++) {
                final int value = decodeTable[base64Data.charAt(sourceIndex++)];
                if (value >= 0) {
                    group |= value << (18 - j * 6);
                } else {
                    // A skipped character fills no slot, so the same position is retried with the
                    // next character.
                    j--;
                }
            }

            buffer[bufferIndex++] = (byte) (group >> 16);
            // The last group writes only as many bytes as bufferSize allows, which drops the bytes
            // produced by pads.
            if (bufferIndex < bufferSize) {
                buffer[bufferIndex++] = (byte) (group >> 8);
                if (bufferIndex < bufferSize) {
                    buffer[bufferIndex++] = (byte) group;
                }
            }
        }

        return buffer;
    }
}
