package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode2.BarCodeType;

/**
 * Run class with additional text information
 */
public class CharTextRun extends TextRun {
    /**
     * Creates a new instance of CharTextRun
     */
    public CharTextRun(char[] chars, BarCodeType font) {
        // Same as TextRun: the characters are joined into the raw text.
        super(chars, font);
    }
}
