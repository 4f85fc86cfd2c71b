/*
 * Combines two filters so a node matches only when both do, and describes itself by joining their
 * descriptions with " & ".
 */
package com.belvovio.signature.internal.fields;

final class AndCondition extends Filter {
    private Filter left;
    private Filter right;


    AndCondition(Filter left, Filter right) {
        this.left = left;
        this.right = right;
    }

    @Override
    final boolean matches(FilterNode node) {
        // The right filter is not consulted when the left one fails.
        return this.left.matches(node) && this.right.matches(node);
    }

    @Override
    public final String toString() {
        return this.left.describe() + " & " + this.right.describe();
    }
}
