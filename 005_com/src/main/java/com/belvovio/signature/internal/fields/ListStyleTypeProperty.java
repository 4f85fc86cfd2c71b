/*
 * Defines list-style-type with disc as the default. A value is checked against a fixed set of
 * fifteen keywords: disc, circle, square, the decimal forms, the roman, greek, latin, armenian,
 * georgian and alpha numbering styles, and none.
 */
package com.belvovio.signature.internal.fields;

final class ListStyleTypeProperty extends KeywordProperty {
    ListStyleTypeProperty() {
        super("list-style-type", true, CssKeyword.disc);
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        return value.matchesAny(
                CssKeyword.disc,
                CssKeyword.circle,
                CssKeyword.square,
                CssKeyword.decimal,
                CssKeyword.decimalLeadingZero,
                CssKeyword.lowerRoman,
                CssKeyword.upperRoman,
                CssKeyword.lowerGreek,
                CssKeyword.lowerLatin,
                CssKeyword.upperLatin,
                CssKeyword.armenian,
                CssKeyword.georgian,
                CssKeyword.lowerAlpha,
                CssKeyword.upperAlpha,
                CssKeyword.none);
    }
}
