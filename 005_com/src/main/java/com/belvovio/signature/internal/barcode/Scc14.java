package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.common.digits.DigitStrings;

/**
 * Code text with AI "01": 13 data digits plus one check digit make 14.
 */
class Scc14 extends Ean14Barcode
{

    public Scc14(BarCodeBuilder gen)
    {
        super(gen);
        // Set after super(gen), so any code running inside the base constructor sees the earlier
        // value.
        checkPosition = 13;
    }

    /**
     * Any change made by padDigits throws when getThrowExceptionWhenCodeTextIncorrect is set;
     * otherwise the changed text is used silently.
     */
    @Override
    protected String normalizeInput(String codeText)
    {
        // The AI of SCC14 is '01'
        String ean14CodeText = extractAi(codeText, "01", "Wrong format of SCC14 input string.");

        // Check length and fill with leading zeros
        String formattedCodeText = DigitStrings.padDigits(ean14CodeText, "0123456789", checkPosition);

        // Check if the codeText was formatted and throw the exception if it is set
        if (!StringUtils.equals(formattedCodeText, ean14CodeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect())
        {
            throw new BarcodeException(getInvalidCodeTextMessage());
        }

        return formattedCodeText;
    }

    public String encodeWithAddOn(String codeText)
    {
        // Check the codetext and setting options
        codeText = normalizeInput(codeText);

        // Calculate the checksum
        ChecksumCalculator checksum = new ChecksumFactory().createChecksum(BarcodeTypes2.EAN13, codeText);

        // Add checksum
        if (checksum != null)
        {
            // Only the first char of the checksum is appended. With no calculator or a null
            // result, the code text goes on without a check digit.
            String str = checksum.calculateChecksum();
            if (str != null)
            {
                codeText = codeText + str.charAt(0);
            }
        }

        // Add a preliminary preparation
        codeText = StringUtils.insert(StringUtils.insert(StringUtils.concat(new String[]{"01", codeText}), 0, "("), 3, ")");

        // For example, 13 digits D and check digit C become "(01)" + D + C, 18 chars: "01" is
        // prefixed, then "(" is inserted at 0 and ")" at 3.
        return codeText;
    }

    /**
     * Encodes the code text.
     *
     * @param codeText The code text.
     */
    @Override
    public String encode(String codeText)
    {
        //  Calculate encoded text here
        setEncodedText(encodeWithAddOn(codeText));
        // The encoded text is the bracketed string with its check digit. An invalid code text
        // throws in the first call, before anything is set.
        return super.encode(encodeWithAddOn(codeText));
    }
}
