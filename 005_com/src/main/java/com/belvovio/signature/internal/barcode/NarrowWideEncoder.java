/*
 * Translates a string of 'n' (narrow) and 'w' (wide) letters into digits, taking them alternately
 * from two output sets: a character at an even position becomes '1' or '2', and one at an odd
 * position becomes '0' or '*'.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.shared.text.TextBuilder;

public class NarrowWideEncoder {
    public static String encode(String codeText) {
        
            TextBuilder encoded = new TextBuilder();
            // Starts as true, so the first character uses the '1'/'2' set; for example, "nwn"
            // gives "1*1" and "wn" gives "20".
            boolean switcher = true; // n = narrow, w = wide; output alternates between two digit sets
            for (int i = 0; i < codeText.length(); i++) {
                char c = codeText.charAt(i);

                if (switcher) {
                    if (c == 'n') {
                        encoded.append('1');
                    } else if (c == 'w') {
                        encoded.append('2');
                    } else {
                        // Any character other than 'n' or 'w' stops encoding with an exception
                        // instead of being skipped, while an empty input returns an empty string.
                        throw new BarcodeException("Invalid NW Sequence.Please Report.");
                    }
                } else {
                    if (c == 'n') {
                        encoded.append('0');
                    } else if (c == 'w') {
                        encoded.append('*');
                    } else {
                        throw new BarcodeException("Invalid NW Sequence.Please Report.");
                    }
                }
                switcher = !switcher;
            }
            return encoded.toString();
        
    }
}
