/*
 * Style rule that only sets display to block for the element.
 */
package com.belvovio.signature.internal.fields;

final class TableColumnMapper extends StyleRule {

    @Override
    protected final void mapAttributes(FeatureFlags element, CssStyleBuilder2 builder) {
        builder.set(new NamedPart("display", CssKeyword.block));
    }
}
