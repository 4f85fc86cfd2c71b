/*
 * Orphans property that defaults to 2 and accepts only numeric values of kind 3.
 */
package com.belvovio.signature.internal.fields;

final class OrphansProperty extends KeywordProperty {
    OrphansProperty() {
        super("orphans", true, new DoubleValue2(2.0D));
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        return value.getKind() == 3;
    }
}
