/*
 * Holds two shared strings, each decoded once when the class loads.
 */
package com.aspose.email;

class StringConstants4 {
    static final String defaultText =
            StringDecoder.decode(new byte[]{});
    static final String fallbackText =
            StringDecoder.decode(new byte[]{});
}
