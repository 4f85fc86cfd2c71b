package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Digits resolver
 */
class DigitsResolver extends ModulusCheckBase
{
    /// <summary>
    /// Creates the instance of resolver.
    /// </summary>
    /// <returns>A new resolver.</returns>
    @Override
    public ResolverBase copy()
    {
        // The resolver keeps no state, so a new instance serves as the copy.
        return new DigitsResolver();
    }

    /// <summary>
    /// Matches the specified digits.
    /// </summary>
    /// <param name="digits">Full set of match digits.</param>
    /// <param name="type">Protocol options.</param>
    /// <returns>Match result, or null if the digits give no text.</returns>
    @Override
    public ResolverBase.MatchResult match(Integer [] digits, BarCodeTypeBase type, DecodeOptions options)
    {
        // The result is built before validation and is discarded when the digits give no text.
        ResolverBase.MatchResult result = new ResolverBase.MatchResult(CodeConstants.TEXTURE_CODE, digits);

        // format data
        String data = this.digitsToString(digits);

        // validate
        if (StringUtils.isNullOrEmpty(data))
        {
            // Null or empty text is reported as no match.
            return null;
        }

        // match
        result.prefix = data;
        result.suffix = "";
        return result;
    }
}
