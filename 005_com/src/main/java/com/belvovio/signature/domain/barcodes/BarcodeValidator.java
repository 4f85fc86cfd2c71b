/*
 * Checks a BarcodeSignOptions against one barcode type's rules: an encode type must be set, the
 * text must pass the ay.isNullOrEmpty test, its length must meet the configured bounds, and, when
 * digitsOnly is set, each character must pass r.isDigit. Every constructor funnels into the
 * three-argument form, which derives exactLength as minLength == maxLength. A bound of 0 or less
 * disables that bound.
 */
package com.belvovio.signature.domain.barcodes;

import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.convert.r;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.barcodesignature.BarcodeSignOptions;

class BarcodeValidator {
    public int getMinLength() {
        return minLength;
    }

    private void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    private void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isExactLength() {
        return exactLength;
    }

    private void setExactLength(boolean exactLength) {
        this.exactLength = exactLength;
    }

    public boolean isDigitsOnly() {
        return digitsOnly;
    }

    private void setDigitsOnly(boolean digitsOnly) {
        this.digitsOnly = digitsOnly;
    }

    private int minLength;
    private int maxLength;
    private boolean exactLength;
    private boolean digitsOnly;

    /**
     * Stops at the first character r.isDigit rejects; text with no characters yields true.
     */
    private boolean isAllDigits(String text) {
        boolean allDigits = true;
        for (int i = 0; i < text.length(); i++) {
            final char ch = text.charAt(i);
            if (r.isDigit(ch))
                continue;

            allDigits = false;
            break;
        }
        return allDigits;
    }

    public BarcodeValidator(int minLength, int maxLength, boolean digitsOnly) {
        setMinLength(minLength);
        setMaxLength(maxLength);
        // Equal bounds select the exact-size branch in validate: (7, 7) requires exactly 7
        // characters, while (10, 0) only sets a minimum of 10.
        setExactLength(minLength == maxLength);
        setDigitsOnly(digitsOnly);
    }

    public BarcodeValidator(int length, boolean digitsOnly) {
        this(length, length, digitsOnly);
    }

    public BarcodeValidator(boolean digitsOnly) {
        // Default bounds (1, 0): minLength 1 requires at least one character, and maxLength 0
        // leaves the upper bound open.
        this(1, 0, digitsOnly);
    }

    public BarcodeValidator() {
        this(false);
    }

    public void validate(BarcodeSignOptions options) {
        // Checked first because the type name used in every later message is read from the encode
        // type on the next line.
        if (options.getEncodeType() == null)
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.NOENCODETYPE");

        final String encodeTypeName = options.getEncodeType().getTypeName();

        if (ay.isNullOrEmpty(options.getText()))
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.ERROR.NOTEXT", encodeTypeName);

        if (isExactLength()) {
            // When both bounds are 0, exactLength is true, but this minLength test skips the size
            // check entirely.
            if ((getMinLength() > 0) && (options.getText().length() != getMinLength()))
                ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.ERROR.EXACTSIZE", encodeTypeName, c.boxing(getMinLength()));
        } else {
            if ((getMinLength() > 0) && (options.getText().length() < getMinLength()))
                ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.ERROR.LESSSIZE", encodeTypeName, c.boxing(getMinLength()));
            if ((getMaxLength() > 0) && (options.getText().length() > getMaxLength()))
                ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.ERROR.MORESIZE", encodeTypeName, c.boxing(getMaxLength()));
        }

        if (isDigitsOnly()) {
            if (!isAllDigits(options.getText()))
                ErrorRaiser.raise("BELVOVIO.SIGNATURE.BARCODE.VALIDATION.ERROR.DIGITSONLY", encodeTypeName);
        }
    }
}
