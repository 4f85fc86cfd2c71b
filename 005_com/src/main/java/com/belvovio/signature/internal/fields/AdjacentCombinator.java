/*
 * Represents the adjacent-sibling link in a selector chain. Its CSS text and its key are the
 * target selector's text or key with " + " in front.
 */
package com.belvovio.signature.internal.fields;

final class AdjacentCombinator extends Combinator {
    public AdjacentCombinator(Selector2 selector) {
        super(selector);
    }

    @Override
    final String toCssString(boolean color) {
        return (new StringBuilder(" + ")).append(this.getSelector().toCssString(color)).toString();
    }

    @Override
    final String buildKey() {
        return (new StringBuilder(" + ")).append(this.getSelector().getKey()).toString();
    }
}
