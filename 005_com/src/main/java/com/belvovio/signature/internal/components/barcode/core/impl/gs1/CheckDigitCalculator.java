/*
 * Computes a check digit for a numeric string. It drops the final character, left-pads the rest
 * with zeros to 17 digits, asks PostnetEncoder for the checksum, and appends that checksum to the
 * kept characters.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.barcode.checksum.PostnetEncoder;
import com.belvovio.signature.internal.components.barcode.core.impl.system.StringUtils;

public class CheckDigitCalculator {

    // Replaces the last character with a check digit computed over the left-padded 17-digit value.
    public String computeCheckDigit(String element_String)
    {
        // Input needs at least one character; e.g. 13 characters keep 12, which get five leading
        // zeros.
        String inputAsString = element_String.substring(0, element_String.length() - 1);

        inputAsString = StringUtils.repeat('0', 17 - inputAsString.length()) + inputAsString;
        PostnetEncoder p = new PostnetEncoder(inputAsString);

        return element_String.substring(0, element_String.length() - 1) + p.calculateChecksum();
    }
}
