/*
 * Style rule that gives the element subscript vertical alignment with normal line height, and in
 * the font pass a smaller font size.
 */
package com.belvovio.signature.internal.fields;

final class TableBodyMapper extends StyleRule {


    @Override
    protected final void mapAttributes(FeatureFlags element, CssStyleBuilder2 builder) {
        builder.set(new NamedPart("vertical-align", CssKeyword.sub));
        builder.set(new NamedPart("line-height", CssKeyword.normal));
    }

    @Override
    protected final void mapFontAttributes(FeatureFlags element, CssStyleBuilder2 builder) {
        builder.set(new NamedPart("font-size", CssKeyword.smaller));
    }
}
