/*
 * Abstract name filter that tests a name and resolves a prefix.
 */
package com.belvovio.signature.internal.fields;

abstract class PseudoClassMatcher {
    abstract boolean matches(String name);

    abstract String resolvePrefix(String prefix);
}
