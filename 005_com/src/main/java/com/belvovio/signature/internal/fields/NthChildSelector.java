/*
 * Matches an element by its position among its parent's children and leaves the position test to
 * an NthExpr.
 */
package com.belvovio.signature.internal.fields;

final class NthChildSelector extends SimpleSelector {
    NthChildSelector(NthExpr index) {
        this.index = index;
    }

    private NthExpr index;

    @Override
    final boolean matches(XmlNode element, int pseudoElement) {
        XmlNode parent;
        // An element without a parent never matches.
        if ((parent = element.getParentNode()) == null)
            return false;

        XmlNode[] children = parent.getChildren();
        // index.matches receives the zero-based array index, so the first child is tested as 0. An
        // element not found among its parent's children does not match.
        for (int i = 0; i < children.length; i++) {
            if (children[i] == element)
                return index.matches(i);
        }
        return false;
    }

    @Override
    final String pseudoString(boolean pseudoElement) {
        return new StringBuilder(":nth-child(").append(index.getText()).append(")").toString();
    }

    @Override
    protected final String selectorText() {
        return new StringBuilder("nth-child(").append(index.getText()).append(")").toString();
    }
}
