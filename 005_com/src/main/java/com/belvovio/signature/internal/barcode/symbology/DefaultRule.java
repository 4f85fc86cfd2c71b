package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Resolver that builds its results as the modulus-checked symbology type.
 */
class DefaultRule extends ModulusCheckBase {

    /**
     * Creates a new instance of this resolver.
     *
     * @return A new resolver instance.
     */
    @Override
    public ResolverBase copy() {
        // The class declares no fields, so a fresh instance is an equivalent copy.
        return new DefaultRule();
    }

    /**
     * Builds the match result for the template as the modulus-checked type.
     *
     * @param template Template values to match.
     * @param format   Symbology type (not used).
     * @param options  Decoder settings.
     * @return The built match result.
     */
    @Override
    public ResolverBase.MatchResult match(Integer[] template, BarCodeTypeBase format, DecodeOptions options) {
        // The format argument is ignored, and every result is built with the modulus-checked type.
        return buildResult(template, options, CodeConstants.MODULUS_CHECK_TYPE, false);
    }
}
