/*
 * Turns an at-identifier match into a token of type 1. It strips the first character, unescapes
 * the rest, and keeps the raw match text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RegexMatch;

final class IdSelectorParser extends RegexSelectorMatcher {
    public IdSelectorParser() {
        super(1, CssTokenPatterns.atIdentPattern);
    }

    @Override
    protected final Token createToken(RegexMatch match) {
        String s = match.getValue();
        if (s.length() > 0) {
            s = s.substring(1);
        }

        String id = ShapeUtils.unescape(s, false);
        return new SubstitutedToken(match.getValue(), id, this.getType());
    }
}
