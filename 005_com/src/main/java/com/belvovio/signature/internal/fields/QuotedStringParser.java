/*
 * Turns a quoted CSS string token into a SubstitutedToken of type 14 carrying both the raw source
 * text and the unescaped content between the quotes.
 */
package com.belvovio.signature.internal.fields;

final class QuotedStringParser extends RegexSelectorMatcher
{
    QuotedStringParser() {
        super(14, CssTokenPatterns.stringPattern);
    }
    
    @Override
    protected final Token createToken(final com.belvovio.signature.internal.pdf.TokenSource tokenSource) {
        final String value = tokenSource.getValue();
        // Drops the first and last characters: for 'ab' (length 4) substring(1, 3) yields ab,
        // which is then unescaped.
        final String s = ShapeUtils.unescapeString(value.substring(1, 1 + (value.length() - 2)), true);
        return new SubstitutedToken(tokenSource.getValue(), s, this.getType());
    }
}
