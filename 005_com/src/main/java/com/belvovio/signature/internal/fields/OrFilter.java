package com.belvovio.signature.internal.fields;

/// <summary>
/// Represents filter that checks if either one of two filter matches.
/// </summary>
final class OrFilter extends Filter {
    /// <summary>
    /// Filter for the left side of "or" expression.
    /// </summary>
    private Filter leftFilter;
    /// <summary>
    /// Filter for the right side of "or" expression.
    /// </summary>
    private Filter rightFilter;

    /// <summary>
    /// Initializes a new instance of the <see cref="OrFilter"/> class.
    /// </summary>
    /// <param name="leftFilter">The left filter.</param>
    /// <param name="rightFilter">The right filter.</param>
    OrFilter(Filter leftFilter, Filter rightFilter) {
        this.leftFilter = leftFilter;
        this.rightFilter = rightFilter;
    }

    /// <summary>
    /// Applies the filter to the node specified.
    /// </summary>
    /// <param name="node">Node.</param>
    /// <returns><c>true</c> if filter matches the specified node; otherwise <c>false</c>.</returns>
    @Override
    final boolean matches(FilterNode node) {
        // The right filter is consulted only when the left one does not match.
        return leftFilter.matches(node) || rightFilter.matches(node);
    }

    @Override
    public final String toString() {
        // The text form joins both filters' expressions with " | ".
        return leftFilter.getExpression() + " | " + rightFilter.getExpression();
    }
}
