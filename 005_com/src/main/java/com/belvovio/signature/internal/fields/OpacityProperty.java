/*
 * Opacity property that defaults to 1.0 and accepts only numeric values of kind 3.
 */
package com.belvovio.signature.internal.fields;

final class OpacityProperty extends KeywordProperty {
    OpacityProperty() {
        super("opacity", true, new DoubleValue2(1.0D));
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        return value.getKind() == 3;
    }
}
