/*
 * Static strings computed once when the class loads, each from StringDecryptor.decrypt.
 * joinedParts is built from leftPart and rightPart, so those two must be declared above it.
 */
package com.aspose.email;

class StringConstants {
    static final String firstText = StringDecryptor.decrypt(new byte[]{});
    static final String secondText = StringDecryptor.decrypt(new byte[]{});
    static final String thirdText = StringDecryptor.decrypt(new byte[]{});
    static final String leftPart = StringDecryptor.decrypt(new byte[]{});
    static final String rightPart = StringDecryptor.decrypt(new byte[]{});
    static final String joinedParts = leftPart + StringDecryptor.decrypt(new byte[]{}) + rightPart;
    static final String seventhText = StringDecryptor.decrypt(new byte[]{});
    static final String eighthText = StringDecryptor.decrypt(new byte[]{});
    /**
     * Evaluated left to right as string concatenation, so 18 and 3 appear as digits at the two
     * ends.
     */
    static final String numberedText = 18 + StringDecryptor.decrypt(new byte[]{}) + 3;
}
