/*
 * Identifier whose data begins with a fixed-length part. Validation also requires those
 * prefixLength characters to be digits. decode runs the check-digit calculator on that part only
 * and keeps the rest.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.barcode.BarcodeText;

public class PrefixedIdentifier extends ApplicationIdentifier {

    /**
     * Count of leading data characters that must be digits and that decode hands to the
     * calculator.
     */
    protected final int prefixLength;

    public PrefixedIdentifier(String code, int minLength, int maxLength, boolean numeric, int prefixLength) {
        this(code, false, minLength, maxLength, numeric, prefixLength);
    }
    
    public PrefixedIdentifier(String code, int minLength, int maxLength, boolean numeric,
                              int prefixLength, CheckDigitCalculator decoder) {
        this(code, minLength, maxLength, numeric, prefixLength);
        this.decoder = decoder;
    }

    public PrefixedIdentifier(String code, boolean prefixMode, int minLength, int maxLength, boolean numeric, int prefixLength) {
        super(code, prefixMode, minLength, maxLength, numeric);
        this.prefixLength = prefixLength;
    }

    @Override
    public boolean validateLength(Gs1Element element, String[] errorMessage) {
        if (!super.validateLength(element, errorMessage)) {
            return false;
        }

        // Relies on minLength being at least prefixLength, so that after the length check both
        // substrings stay in bounds.
        String prefix = element.getDataText().substring(0, prefixLength);
        String remainder = element.getDataText().substring(prefixLength);

        if (!BarcodeText.isNumeric(prefix)) {
            errorMessage[0] = "Incorrect content for AI " + element.getCode() + ". Expected digits only for first " + prefixLength + " symbols.";
            return false;
        }

        return true;
    }

    @Override
    public void decode(Gs1Element element) {
        if (decoder == null) return;
        String prefix = element.getDataText().substring(0, prefixLength);
        String remainder = element.getDataText().substring(prefixLength);

        // E.g. data "12345XY" with prefixLength 5 sends "12345" to the calculator, which replaces
        // its last digit, and then "XY" is reattached.
        element.setData(decoder.computeCheckDigit(prefix) + remainder);
    }

}
