package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.barcode.common.digits.DigitStrings;

/**
 * Code text with AI "00": 17 data digits plus one check digit make 18.
 */
class Sscc18 extends Ean14Barcode
{

    public Sscc18(BarCodeBuilder gen)
    {
        super(gen);
        // Set after super(gen), so any code running inside the base constructor sees the earlier
        // value.
        checkPosition = 17;
    }

    /**
     * Any change made by padDigits throws when getThrowExceptionWhenCodeTextIncorrect is set;
     * otherwise the changed text is used silently.
     */
    @Override
    public String normalizeInput(String codeText)
    {
        // SSCC18 codetext consists of 18 digits
        // The first AI is '00'
        String sscc18CodeText = extractAi(codeText, "00", "Wrong format of SSCC18 input string.");

        // Check length and fill with leading zeros
        String formattedCodeText = DigitStrings.padDigits(sscc18CodeText, "0123456789", checkPosition);

        // Check if the codeText was formatted and throw the exception if it is set
        if (!StringUtils.equals(formattedCodeText, sscc18CodeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect())
        {
            throw new BarcodeException(getInvalidCodeTextMessage());
        }

        return formattedCodeText;
    }

    @Override
    public String encodeWithChecksum(String codeText)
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
        codeText = StringUtils.insert(StringUtils.insert(StringUtils.concat(new String[]{"00", codeText}), 0, "("), 3, ")");

        // For example, 17 digits D and check digit C become "(00)" + D + C, 22 chars: "00" is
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
        setEncodedText(encodeWithChecksum(codeText));
        // setEncodedText runs first with the bracketed string. An invalid code text throws before
        // the encoded text is set and before the base encode runs.
        return super.encode(getEncodedTextWithChecksum());
    }
}
