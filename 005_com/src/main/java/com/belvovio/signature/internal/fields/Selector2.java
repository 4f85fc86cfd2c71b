/*
 * Base for selectors that test a single element. By default none is a pseudo-element, and matching
 * uses a SimpleSelectorMatcher that keeps no per-element state.
 */
package com.belvovio.signature.internal.fields;

abstract class Selector2 extends MatchedDeclaration {
    abstract boolean matches(XmlNode element, int depth);

    boolean isPseudoElement() {
        return false;
    }

    @Override
    final SelectorFrame createMatcher(int documentDepth) {
        return new SimpleSelectorMatcher(this, documentDepth);
    }
}
