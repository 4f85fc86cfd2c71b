/*
 * Prefixed identifier whose data must also be all digits, not just its first prefixLength
 * characters. The length and prefix checks run first, and their messages take precedence.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.barcode.BarcodeText;

public class NumericPrefixedIdentifier extends PrefixedIdentifier {
    public NumericPrefixedIdentifier(String code, int minLength, int maxLength,
                                     boolean numeric, int prefixLength,
                                     CheckDigitCalculator decoder) {
        super(code, minLength, maxLength, numeric, prefixLength, decoder);
    }

    @Override
    public boolean validateLength(Gs1Element element, String[] errorMessage) {
        if (!super.validateLength(element, errorMessage)) {
            return false;
        }

        // Reached only after the length and prefix checks pass; on success errorMessage is left
        // untouched.
        if (!BarcodeText.isNumeric(element.getDataText())) {
            errorMessage[0] = "Incorrect content for AI " + element.getCode() + ". Expected digits only.";
            return false;
        } else {
            return true;
        }
    }

}
