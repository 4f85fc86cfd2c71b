/*
 * Base for the links of a selector chain. It holds the compound selector reached through the link,
 * and each subclass supplies the link's CSS text and key.
 */
package com.belvovio.signature.internal.fields;

abstract class Combinator {
    private Selector2 selector;

    protected Combinator(Selector2 selector) {
        this.selector = selector;
    }

    abstract String toCssString(boolean color);

    abstract String buildKey();

    final Selector2 getSelector() {
        return this.selector;
    }
}
