package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.chars.CharFilter;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * 
 * Represents ISBN barcode symbology with the 978 prefix.
 * 
 */
class Isbn978Encoder extends Ean13Barcode
{

    /**
     * Initializes a new instance of the {@link Isbn978Encoder} class.
     * 
     * @param builder The {@link BarCodeBuilder} instance
     */
    public Isbn978Encoder(BarCodeBuilder builder)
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
        // The 978 prefix is settled before the base class encodes the value.
        return super.encode(Isbn978Encoder.ensurePrefix978(value));
    }

    /**
     * Adds the 978 prefix to the given ISBN string when it is missing.
     * <p>
     * The resulted string will contain prefix 978 or the extended ISBN.
     * 
     * @param text isbn to complete.
     * @return Completed ISBN string
     */
    public static String ensurePrefix978(String text)
    {
        // Remove non digits and keep just the first 12 digits.
        String digits = CharFilter.filter(text, CharFilter.DIGITS, 12);
        // Digits that already start with 978 pass through unchanged, so the prefix is never
        // doubled.
        if (StringUtils.startsWith(digits, "978"))
        {
            // No need for prefix.
            return digits;
        }

        // For example, "0-306-40615" filters to the nine digits "030640615" and becomes
        // "978030640615".
        return StringUtils.concat(new String[] {"978", digits});
    }

}
