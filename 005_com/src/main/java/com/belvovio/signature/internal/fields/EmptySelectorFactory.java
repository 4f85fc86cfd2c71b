/*
 * Produces an EmptySelector only when the given list has no items, and returns null otherwise.
 */
package com.belvovio.signature.internal.fields;

final class EmptySelectorFactory extends ValueRule {
    @Override
    final ValueItem parse(MediaQueryList styleSheet) {
        if (styleSheet.getCount() == 0)
            return new EmptySelector();

        return null;
    }
}
