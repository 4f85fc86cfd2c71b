/*
 * Wraps Base64Codec.decode and throws a RuntimeException when it returns null for a bad character
 * count; null or empty input yields an empty array.
 */
package com.belvovio.signature.internal.aspose.helpers;

class Base64Utils {

    static byte[] fromBase64String(String base64String) throws RuntimeException {
        byte[] decoded = Base64Codec.decode(base64String);
        if (decoded == null) {
            throw new RuntimeException("The string contains invalid characters");
        }
        return decoded;
    }
}
