/*
 * Combines two selectors that apply to the same element. Both must match, their specificities are
 * added, and their CSS texts are joined with no separator.
 */
package com.belvovio.signature.internal.fields;

class ConjunctionSelector extends Selector2 {
    private AbstractStyleValue first;
    private Selector2 second;

    ConjunctionSelector(AbstractStyleValue first, Selector2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    final boolean matches(XmlNode element, int descendantDepth) {
        return this.first.matches(element, descendantDepth) && this.second.matches(element, descendantDepth);
    }

    @Override
    final InlineVersion getSpecificity() {
        return this.first.getSpecificity().add(this.second.getSpecificity());
    }

    @Override
    final String toCssString(boolean color) {
        return this.first.toCssString(color) + this.second.toCssString(color);
    }

    /**
     * Pseudo-element status and index come from the second, right-hand selector only.
     */
    @Override
    final boolean isPseudoElement() {
        return this.second.isPseudoElement();
    }

    @Override
    final int getIndex() {
        return this.second.getIndex();
    }

    final AbstractStyleValue getFirst() {
        return this.first;
    }

    final Selector2 getSecond() {
        return this.second;
    }

    @Override
    protected final String buildKey() {
        // The underscore keeps keys of different splits apart; for example, keys a and bc give
        // a_bc, while ab and c give ab_c.
        return this.first.getKey() + "_" + this.second.getKey();
    }
}
