package com.belvovio.signature.internal.support;

// Maps characters of the U+F020..U+F0FF private use range to and from single-byte codes.
public class PrivateUseMapper {
    private static final int PrivateUseStartOff = 0xF000;
    private static final int PrivateUseEnd = 0x00FF + PrivateUseStartOff;

    public static char decodePrivateUse(char c) {
        return isPrivateUse(c) ? (char) (c - PrivateUseStartOff) : c;
    }

    public static boolean isPrivateUse(char c) {
        // Codes below 0x20 are excluded, so decodePrivateUse leaves U+F000..U+F01F unchanged.
        return (c >= PrivateUseStartOff + 0x20) && (c <= PrivateUseEnd);
    }

    /**
     * No range check is made; for example 0x41 becomes U+F041.
     */
    public static char encodePrivateUse(char c) {
        return (char) (c + PrivateUseStartOff);
    }
}
