/*
 * Wraps a selector as a combinator whose CSS text is the selector preceded by one space and whose
 * key is the selector key preceded by an underscore.
 */
package com.belvovio.signature.internal.fields;

final class CssPrefixedValue extends Combinator {
    CssPrefixedValue(Selector2 selector) {
        super(selector);
    }

    @Override
    final String toCssString(boolean compact) {
        StringBuilder builder = new StringBuilder(" ");
        builder.append(this.getSelector().toCssString(compact));
        return builder.toString();
    }

    @Override
    final String buildKey() {
        StringBuilder builder = new StringBuilder("_");
        builder.append(this.getSelector().buildKey());
        return builder.toString();
    }
}
