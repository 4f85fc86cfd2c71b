/*
 * Describes one application identifier: its code, whether it matches as a prefix of four-digit
 * codes, its allowed data length range, a numeric flag, and an optional check-digit calculator.
 * Elements are validated against the length range and matched by exact code or by numeric
 * four-character prefix. Decoding replaces an element's data through the calculator when one is
 * set.
 */
package com.belvovio.signature.internal.components.barcode.core.impl.gs1;

import com.belvovio.signature.internal.barcode.BarcodeText;

public class ApplicationIdentifier {

    public final String code;
    /**
     * When true, the code is matched as the start of a four-digit element code and getLength
     * always yields 4.
     */
    public final boolean prefixMode;
    public final int minLength;
    public final int maxLength;
    public final boolean numeric;
    /**
     * Stays null unless a subclass constructor sets it; decode does nothing while it is null.
     */
    protected CheckDigitCalculator decoder;

    @Override
    public String toString() {
        return code;
    }

    public ApplicationIdentifier(String code, boolean prefixMode, int minLength, int maxLength, boolean numeric) {
        this.code = code;
        this.prefixMode = prefixMode;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.numeric = numeric;
    }

    public ApplicationIdentifier(String code, int minLength,
                                 int maxLength, boolean numeric) {
        this(code, false, minLength, maxLength, numeric);
    }

    public ApplicationIdentifier(String code, int length,
                                 boolean numeric) {
        this(code, false, length, length, numeric);
    }

    /**
     * Prefix-mode codes count as four characters whatever their own length, e.g. a two-character
     * code gives 2 + (4 - 2) = 4.
     */
    public int getLength() {
        return (code.length() + (prefixMode ? (4 - code.length()) : 0));
    }

    public boolean isFixedLength() {
        return (minLength == maxLength);
    }

    /**
     * errorMessage is a one-slot out parameter written only on failure. The message shows a single
     * number for fixed lengths and "min..max" otherwise.
     */
    public boolean validateLength(Gs1Element element, String[] errorMessage) {
        if ((element.getDataText().length() >= minLength) && (element.getDataText().length() <= maxLength)) {
            return true;
        }

        String rangeRepresentation;
        if (minLength == maxLength) {
            rangeRepresentation = Integer.valueOf(minLength).toString();
        } else {
            rangeRepresentation = minLength + ".." + maxLength;
        }

        errorMessage[0] = "Incorrect lenght for AI " + element.getCode() + ". Expected lenght is " +
                rangeRepresentation + ", but was " + element.getDataText().length() + ".";
        return false;
    }

    public boolean matches(String elementCode) {
        if (!prefixMode) {
            if (code.equals(elementCode)) {
                return true;
            }
        } else {
            // Prefix mode needs a numeric element code of exactly four characters that starts with
            // the stored code.
            if (BarcodeText.isNumeric(elementCode) && elementCode.startsWith(code) && elementCode.length() == 4) {
                return true;
            }
        }

        return false;
    }

    public void decode(Gs1Element element) {
        if (decoder == null) return;
        element.setData(decoder.computeCheckDigit(element.getData()));
    }
}
