package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.chars.CharFilter;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * 
 * Represents ISSN barcode symbology.
 * 
 */
class IssnEncoder extends Ean13Barcode
{

    /**
     * Initializes a new instance of the {@link IssnEncoder} class.
     * 
     * @param builder The {@link BarCodeBuilder} instance
     */
    public IssnEncoder(BarCodeBuilder builder)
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
        return super.encode(IssnEncoder.normalizeIssn(value));
    }

    /**
     * Completes given ISSN with the 977 prefix.
     * <p>
     * The resulted string will contain prefix 977 or the extended ISSN.
     * 
     * @param text ISSN to complete.
     * @return Completed ISSN
     */

    public static String normalizeIssn(String text)
    {
        // Unlike the ISBN encoders, no digit limit applies here; the 12-digit cap comes only after
        // the prefix is added.
        String issn = CharFilter.filter(text, CharFilter.DIGITS);
        // if it is short issn we already keep only the first 7 chars.
        if (issn.length() == 8)
            issn = StringUtils.substring(issn, 0, 7);
        // A 7-digit string always gets the prefix, even one that begins with 977; other lengths
        // get it only when it is missing.
        if (!StringUtils.startsWith(issn, "977") || issn.length() == 7)
            issn = StringUtils.concat(new String[] {"977", issn});
        // For example, "0317-8471" becomes "0317847" and then "9770317847".
        return CharFilter.filter(issn, CharFilter.DIGITS, 12);
    }
}
