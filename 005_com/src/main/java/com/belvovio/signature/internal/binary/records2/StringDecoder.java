package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;

class StringDecoder {    

     public static String decodeWithEncoding(byte[] byteArray, Encoding encoding) {
        if (byteArray == null) {
            throw new ArgumentNullException2("byteArray");
        }
        if (encoding == null) {
            throw new ArgumentNullException2("encoding");
        }
        final char[] charArray = encoding.getChars(byteArray);
        // A null char array from the encoding gives a null string, not an exception.
        return charArray != null ? StringUtils.fromCharArray(charArray) : null;
    }
    
    /**
     * The byte array is checked before the code page is resolved through Encoding.getEncoding.
     */
    public static String decodeWithCodePage(byte[] byteArray, int codePage) {
        if (byteArray == null) {
            throw new ArgumentNullException2("byteArray");
        }
        return decodeWithEncoding(byteArray, Encoding.getEncoding(codePage));
    }
}
