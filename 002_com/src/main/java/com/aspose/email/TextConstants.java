/*
 * Holds nine string constants that TextDecoder produces once, when the class is first initialized,
 * so callers share the decoded strings instead of decoding on each use.
 */
package com.aspose.email;

class TextConstants {
    static final String textA = TextDecoder.decode(new byte[]{});
    static final String textB = TextDecoder.decode(new byte[]{});
    static final String textC = TextDecoder.decode(new byte[]{});
    static final String textD = TextDecoder.decode(new byte[]{});
    static final String textE = TextDecoder.decode(new byte[]{});
    static final String textF = TextDecoder.decode(new byte[]{});
    static final String textG = TextDecoder.decode(new byte[]{});
    static final String textH = TextDecoder.decode(new byte[]{});
    static final String textI = TextDecoder.decode(new byte[]{});
}
