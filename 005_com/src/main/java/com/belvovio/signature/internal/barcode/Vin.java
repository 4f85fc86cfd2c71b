/*
 * Builds a vehicle identification number barcode on top of the Code 39 generator. The text is
 * limited to VIN characters and 17 places, its check digit is recomputed into index 8, and the
 * result goes to the parent encoder.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.barcode.core.runtime.tables.EncodingTables;

class Vin extends Code39Barcode {
    public Vin(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    public String encode(String text) {
        String codeText = EncodingTables.filterChars(text, EncodingTables.vinChars, 17);
        // I, O and Q are not allowed in a VIN, so each becomes '0' before the checksum is computed
        // over the text.
        codeText = StringUtils.replace(codeText, "I", "0");
        codeText = StringUtils.replace(codeText, "O", "0");
        codeText = StringUtils.replace(codeText, "Q", "0");

        ChecksumCalculator vinChecksum = new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), codeText);
        if (vinChecksum != null) {
            String vin = vinChecksum.calculateChecksum();
            if (vin != null) {
                this.setChecksum(vin);

                // Index 8 is the ninth character, the VIN check-digit position; without a
                // calculator or a result, the text keeps its original character there.
                codeText = StringUtils.remove(codeText, 8, 1);
                codeText = StringUtils.insert(codeText, 8, vin);
            }
        }

        this.setEncodedText(codeText);

        // The stored encoded text lacks the 'I' that is prefixed only for the Code 39 encoding.
        return super.encode(StringUtils.concat("I", codeText));
    }
}
