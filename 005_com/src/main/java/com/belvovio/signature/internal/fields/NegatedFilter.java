/*
 * Wraps another filter and inverts its match result; toString shows the inner expression's text
 * prefixed with "!".
 */
package com.belvovio.signature.internal.fields;

/**
 * Negated filter.
 */
final class NegatedFilter extends Filter {
    private Filter inner;

    NegatedFilter(Filter inner) {
        this.inner = inner;
    }

    @Override
    final boolean matches(FilterNode node) {
        return !this.inner.matches(node);
    }

    @Override
    public final String toString() {
        return new StringBuilder("!").append(this.inner.toExpressionString()).toString();
    }
}
