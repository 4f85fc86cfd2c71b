/*
 * Matches one token type at a given offset using a regex. The match must begin exactly at that
 * offset; on success a Token with the matched text and this matcher's type is returned, otherwise
 * null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * The CSS selector/property tokenization regex matcher
 */
class RegexSelectorMatcher extends TokenMatcher {
    private RegexReplacer regex;

    RegexSelectorMatcher(int type, String pattern) {
        super(type);

        StringHelper2.isNotEmpty(pattern);
        // Prefixing \G anchors the pattern at the search offset, so a match that starts further
        // along the text is not accepted.
        this.regex = new RegexReplacer(new StringBuilder("\\G").append(pattern).toString(), 66);
    }

    @Override
    final Token match(String text, int offset) {
        RegexMatch match;

        if ((match = regex.at(text, offset)).isSuccess()) {
            return createToken(match);
        }

        return null;
    }

    /**
     * Subclasses can override this to build a different token from the same match.
     */
    protected Token createToken(RegexMatch match) {
        return new Token(match.getValue(), this.getType());
    }
}
