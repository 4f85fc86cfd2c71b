package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.chars.CharFilter;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.collections.ObjectList;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * Formats the code text by its type before encoding.
 * <p>
 * Code types: 0 general code, 1 code with "R" and "CH" parts, 2 code with a known prefix.
 */
class BarcodeTextFormatter extends AbstractBarcode
{

    /** The valid prefixes */
    private final ObjectList<String> validPrefixes = new ObjectList<>();

    /**
     * Initializes a new instance of the {@link BarcodeTextFormatter} class.
     * 
     * @param builder The {@link BarCodeBuilder} instance
     */
    public BarcodeTextFormatter(BarCodeBuilder builder)
    {
        super(builder);
        // A prefix must equal the whole digit string; a code whose only digits are "0327" is type
        // 2.
        this.validPrefixes.add("0327");
        this.validPrefixes.add("0322");
        this.validPrefixes.add("0340");
        this.validPrefixes.add("0341");
        this.validPrefixes.add("0610");
        this.validPrefixes.add("1007");
        this.validPrefixes.add("2512");
    }

    /**
     * Gets the type of the code
     * 
     * @param text The text.
     * @return Type of the code
     */
    private int classifyCode(String text)
    {
        String strippedCode = BarcodeText.keepDigits(text);

        if (validPrefixes.containsItem(strippedCode))
            return 2;

        // Codes of 8 or 9 digits are type 1, the R/CH format.
        if (strippedCode.length() == 8 || strippedCode.length() == 9)
            return 1;

        return 0;
    }

    /**
     * Formats text by specified type
     * 
     * @param text The text to encode
     * @param codeType The code type
     * @return The formatted text
     */
    public String formatByType(String text, int codeType)
    {
        String temp = "";
        if (codeType == 0)
        {
            // Type 0 keeps the first 18 digits.
            temp = CharFilter.filter(text, "0123456789", 18);
        }
        if (codeType == 1)
        {
            // type is Swiss Post
            temp = CharFilter.filter(text, "0123456789", 8);
            // "CH" is removed first, so its C and H are never taken as the sub-letter. The first
            // letter other than R is used, and N if there is none.
            char[] chars = StringUtils.toCharArray(StringUtils.replace(text, "CH", ""));
            String subdigit = "";

            for (char ch : chars)
            {
                char letter = CharClass.toUpper(ch);
                if (letter != 'R' && BarcodeText.isLetterOfCase(letter, true))
                {
                    subdigit = CharClass.asString(letter);
                    break;
                }
            }

            if ("".equals(subdigit))
                subdigit = "N";

            // add parity
            final ChecksumCalculator calculator = new ChecksumFactory().createChecksum(getSettings().getSymbology(), temp);

            // A check value is appended and stored only when both the calculator and its result
            // are non-null.
            if (calculator != null)
            {
                String crc = calculator.calculateChecksum();
                if (crc != null)
                {
                    this.setChecksum(crc);
                    temp = temp + crc;
                }
            }

            // The result is "R", the letter, the digits, the check and "CH", for example
            // "RN12345678" plus the check plus "CH".
            temp = StringUtils.concat(new String[] {"R", subdigit, temp});
            temp = temp + "CH";
        }

        if (codeType == 2)
        {
            // Type 2 keeps only the first 4 digits.
            temp = CharFilter.filter(text, "0123456789", 4);
        }
        return temp;
    }

    /**
     * Encodes specified data string to the barcode lines.
     * 
     * @param text The data to encode.
     * @return Encoded value.
     */
    @Override
    public String encode(String text)
    {
        int codeType = classifyCode(text);
        String temp = formatByType(text, codeType);
        // The bars come from the plain formatted text; separators are added afterwards and affect
        // only the displayed text.
        String encodedText = super.encode(temp);

        if (codeType == 0)
        {
            // Each position counts the dots inserted before it: 18 digits "123456789012345678"
            // become "12.34.567890.12345678".
            temp = StringUtils.insert(temp, 2, ".");
            temp = StringUtils.insert(temp, 5, ".");
            temp = StringUtils.insert(temp, 12, ".");
            this.setEncodedText(temp);
        }
        else if (codeType == 1)
        {
            // Each position counts the earlier spaces: with a one-digit check, "RN123456789CH"
            // becomes "RN 123 456 789 CH".
            temp = StringUtils.insert(temp, 2, " ");
            temp = StringUtils.insert(temp, 6, " ");
            temp = StringUtils.insert(temp, 10, " ");
            temp = StringUtils.insert(temp, 14, " ");
            this.setEncodedText(temp);
        }
        else
            this.setEncodedText(temp);

        return encodedText;
    }

}
