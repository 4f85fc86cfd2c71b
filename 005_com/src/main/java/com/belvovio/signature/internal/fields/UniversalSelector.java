/*
 * A singleton name matcher that accepts every name and builds a prefix by putting "*|" in front,
 * so "p" becomes "*|p".
 */
package com.belvovio.signature.internal.fields;

final class UniversalSelector extends PseudoClassMatcher {
    static UniversalSelector instance = new UniversalSelector();

    private UniversalSelector() {
    }

    @Override
    final boolean matches(String name) {
        return true;
    }

    @Override
    final String resolvePrefix(String name) {
        return (new StringBuilder("*|")).append(name).toString();
    }
}
