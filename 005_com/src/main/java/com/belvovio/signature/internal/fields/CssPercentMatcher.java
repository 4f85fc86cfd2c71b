/*
 * Turns each regex match of percent text, under token kind 3, into a CssPercentToken that keeps
 * the original text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.TokenSource;

final class CssPercentMatcher extends RegexSelectorMatcher {
    CssPercentMatcher() {
        super(3, CssTokenPatterns.percentPattern);
    }

    @Override
    protected final Token createToken(TokenSource match) {
        String value = match.getValue();
        double number = NumberFormatter.parseDouble(value.replace("%", ""));
        // Returns null instead of a token when parsing, after every percent sign is removed,
        // yields NaN.
        return Double.isNaN(number) ? null : new CssPercentToken(match.getValue(), number);

    }
}
