/*
 * Checks a QR code sign request before signing. The request must carry non-empty text or non-null
 * data, and the text length is then held to optional minimum and maximum bounds. Only a bound
 * above zero is checked, so zero or a negative value means no limit on that side.
 */
package com.belvovio.signature.domain.qrcodes;

import com.belvovio.signature.exception.ErrorRaiser;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.qrcodesignature.QRCodeSignOptions;

class QRCodeTextValidator {
    private int minLength;

    public int getMinLength() {
        return minLength;
    }

    public void setMinLength(int value) {
        minLength = value;
    }

    private int maxLength;

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int value) {
        maxLength = value;
    }

    /**
     * With both bounds at 0, validate only checks that text or data is present.
     */
    public QRCodeTextValidator() {
        this(0, 0);
    }

    public QRCodeTextValidator(int minLength, int maxLength) {
        setMinLength(minLength);
        setMaxLength(maxLength);
    }

    public void validate(QRCodeSignOptions codeSignatureOptions) {
        if (ay.isNullOrEmpty(codeSignatureOptions.getText()) && codeSignatureOptions.getData() == null) {
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.QRCODE.VALIDATION.TEXTDATAISMISSING");
        }

        // Example: with minLength 5, the text "abc" has length 3, and 3 < 5, so the minimum-length
        // error is raised with 5 in its message.
        if (getMinLength() > 0 && codeSignatureOptions.getText().length() < getMinLength()) {
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.QRCODE.VALIDATION.ERROR",
                    ay.format("Input text has less than {0} symbols", c.boxing(getMinLength())));
        }

        // A text exactly maxLength long passes, because the check is strictly greater-than.
        if (getMaxLength() > 0 && codeSignatureOptions.getText().length() > getMaxLength()) {
            ErrorRaiser.raise("BELVOVIO.SIGNATURE.QRCODE.VALIDATION.ERROR",
                    ay.format("Input text has more than {0} symbols", c.boxing(getMaxLength())));
        }
    }

}
