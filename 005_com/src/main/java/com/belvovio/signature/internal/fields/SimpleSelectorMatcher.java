/*
 * Tests each element against one selector at the frame depth; empty nodes never match, and since
 * it keeps no state, pop does nothing.
 */
package com.belvovio.signature.internal.fields;

final class SimpleSelectorMatcher extends SelectorFrame {
    SimpleSelectorMatcher(Selector2 selector, int depth) {
        super(selector, depth);
    }

    @Override
    final boolean matches(XmlNode element) {
        return !element.isEmptyNode() && ((Selector2)this.getSelector()).matches(element, this.getDepth());
    }

    @Override
    final void pop() {
    }
}
