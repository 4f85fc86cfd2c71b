/*
 * Builds GS1 EAN-14 codes on top of the GS1 Code 128 generator. The input may carry a "(01)"
 * application identifier, which is stripped; the 13 data digits are normalized and an EAN-13-style
 * check digit is appended. The result is rewrapped as "(01)" plus 14 digits, stored as the encoded
 * text and passed to the parent encoder. The Sscc18 and Scc14 subclasses skip this step and go
 * straight to the parent.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.generation.core.symbols.BarcodeSymbols;

class Ean14Barcode extends GS1Code128Generator {

    /**
     * Length of the data part before the check digit; it is public and mutable, and formatCodeText
     * reads it.
     */
    public int checkPosition = 13;

    public Ean14Barcode(BarCodeBuilder settings) {
        super(settings);
    }

    @Override
    protected String formatCodeText(String codeText) {
        String numberPart = extractAi(codeText, "01", "Wrong format of EAN14 input string.");
        String formatted = BarcodeSymbols.normalize(numberPart, "0123456789", checkPosition);
        if (!StringUtils.areEqual(formatted, numberPart) && getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(getIncorrectCodeTextMessage());
        }
        return formatted;
    }

    /**
     * Allows at most one '(' and one ')', with ')' after '(', and requires the enclosed AI to
     * match; returns the text after ')' and drops anything before '(', e.g. "(01)1234567890123"
     * gives "1234567890123".
     */
    protected String extractAi(String codeText, String ApplicationIdentifier, String errorMessage) {
        codeText = codeText.trim();
        int leftAiPart = -1;
        int rightAiPart = -1;

        for (int index = 0; index < codeText.length(); index++) {
            if (codeText.toCharArray()[index] == '(') {
                if (leftAiPart == -1) {
                    leftAiPart = index;
                } else {
                    throw new BarcodeException(errorMessage);
                }
            }

            if (codeText.toCharArray()[index] == ')') {
                if (rightAiPart == -1) {
                    rightAiPart = index;
                } else {
                    throw new BarcodeException(errorMessage);
                }
            }
        }

        // Text without parentheses is returned trimmed and otherwise unchanged.
        if (leftAiPart == -1 && rightAiPart == -1) {
            return codeText;
        }

        if (leftAiPart < 0 && rightAiPart >= 0 || leftAiPart >= 0 && rightAiPart < 0) {
            throw new BarcodeException(errorMessage);
        }

        if (rightAiPart < leftAiPart) {
            throw new BarcodeException(errorMessage);
        }

        String aiPart = codeText.substring(leftAiPart + 1, rightAiPart);
        // An empty "()" or any other identifier fails here, and the message names the one allowed
        // AI.
        if (!aiPart.equals(ApplicationIdentifier)) {
            throw new BarcodeException(errorMessage + " Only (" + ApplicationIdentifier + ") AI code is allowed.");
        }

        return codeText.substring(rightAiPart + 1);
    }

    /**
     * Returns the parenthesized form, e.g. "(01)1234567890123" with check digit c becomes
     * "(01)1234567890123c"; "01" is concatenated first, then '(' is inserted at 0 and ')' at index
     * 3.
     */
    public String encodeWithChecksum(String codeText) {
        codeText = formatCodeText(codeText);
        // calculate checksum digit
        ChecksumFactory factory = new ChecksumFactory();
        // The check digit always comes from the EAN-13 calculator, whatever symbology is
        // configured.
        ChecksumCalculator checksumCalculator = factory.createChecksum(BarcodeTypes2.EAN13, codeText);
        if (checksumCalculator != null) {
            String checksum = checksumCalculator.calculateChecksum();
            if (checksum != null)
                codeText += checksum.charAt(0);
        }
        // prefix the AI and wrap it in parentheses: "(01)..."
        codeText = StringUtils.insert(StringUtils.insert(StringUtils.concat(new String[] {"01", codeText}), 0, "("), 3, ")");
        return codeText;
    }

    @Override
    public String encode(String codeText) {
        // Subclasses take the parent encoding directly, without the AI check or check-digit step.
        if (this instanceof Sscc18 || this instanceof Scc14) {
            return super.encode(codeText);
        }

        // The stored encoded text and the text passed to the parent are the same "(01)..." string
        // with its check digit.
        setEncodedText(encodeWithChecksum(codeText));

        return super.encode(getEncodedText());

    }
}
