/*
 * Turns matches of CssTokenPatterns.numberPattern into NumberTokens, parsing the matched text with
 * NumberFormatter.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexMatch;

final class NumberTokenFactory extends RegexSelectorMatcher {
    NumberTokenFactory() {
        super(2, CssTokenPatterns.numberPattern);
    }

    @Override
    protected final Token createToken(RegexMatch match) {
        double value = NumberFormatter.parseDouble(match.getValue());
        // A NaN parse result yields null instead of a token.
        return !Double.isNaN(value) ? new NumberToken(match.getValue(), value) : null;
    }
}
