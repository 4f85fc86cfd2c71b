/*
 * A 13-digit variant of PatternBarcode: formatCodeText in the base class picks length 13 through
 * an instanceof check, and formatCode here groups the display text with dots and a space.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.generation.core.text.TextBuilder;

class ExtendedPatternBarcode extends PatternBarcode {

    public ExtendedPatternBarcode(BarCodeBuilder settings) {
        super(settings);
    }

    @Override
    protected String formatCode(String text) {
        // Unlike the base version, formatting applies at any length; e.g. 14 characters
        // "12345678901234" become "12345.678.901.23 4", the tail being everything from index 13.
        TextBuilder formatted = new TextBuilder(text.length() + 5);
        formatted.append(StringUtils.substring(text, 0, 5));
        formatted.appendChar('.');
        formatted.append(StringUtils.substring(text, 5, 3));
        formatted.appendChar('.');
        formatted.append(StringUtils.substring(text, 8, 3));
        formatted.appendChar('.');
        formatted.append(StringUtils.substring(text, 11, 2));
        formatted.appendChar(' ');
        formatted.append(StringUtils.substringFrom(text, 13));
        return formatted.toString();
    }
}
