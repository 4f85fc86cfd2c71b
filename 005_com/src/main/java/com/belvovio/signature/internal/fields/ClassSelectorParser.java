/*
 * Turns a class-pattern match into a token of type 6. It drops the first character of the match,
 * unescapes the rest, and keeps the raw match text next to the name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RegexMatch;

final class ClassSelectorParser extends RegexSelectorMatcher {
    ClassSelectorParser() {
        super(6, CssTokenPatterns.classPattern);
    }

    @Override
    protected final Token createToken(RegexMatch match) {
        String s = match.getValue();
        if (s.length() > 0) {
            s = s.substring(1);
        }

        String name = ShapeUtils.unescape(s, false);
        return new SubstitutedToken(match.getValue(), name, this.getType());
    }
}
