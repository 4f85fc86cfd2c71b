package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.chars.CharFilter;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * 
 * Represents ISBN barcode symbology with the 979 prefix.
 * 
 */
class Isbn979Encoder extends Ean13Barcode
{

    /**
     * Initializes a new instance of the {@link Isbn979Encoder} class.
     * 
     * @param builder The {@link BarCodeBuilder} instance
     */
    public Isbn979Encoder(BarCodeBuilder builder)
    {
        super(builder);
    }



    /**
     * Encodes specified data string to the barcode lines.
     * 
     * @param value The data to encode.
     * @return Encoded value.
     */
    @Override
    public String encode(String value)
    {
        // The 979 prefix is settled before the base class encodes the value.
        return super.encode(Isbn979Encoder.ensurePrefix979(value));
    }

    /**
     * Adds the 979 prefix to the given ISBN string when it is missing.
     * <p>
     * The resulted string will contain prefix 979 or the extended ISBN.
     * 
     * @param text isbn to complete.
     * @return Completed ISBN string
     */
    public static String ensurePrefix979(String text)
    {
        // Remove non digits and keep just the first 12 digits.
        String digits = CharFilter.filter(text, CharFilter.DIGITS, 12);
        // Digits that already start with 979 pass through unchanged, so the prefix is never
        // doubled.
        if (StringUtils.startsWith(digits, "979"))
        {
            // No need for prefix.
            return digits;
        }

        // For example, "0-306-40615" filters to the nine digits "030640615" and becomes
        // "979030640615".
        return StringUtils.concat(new String[] {"979", digits});
    }
}
