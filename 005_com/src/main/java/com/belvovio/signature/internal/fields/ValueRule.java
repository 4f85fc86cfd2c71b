/*
 * Base rule that parses a selector list into a value item and returns null when it does not match.
 */
package com.belvovio.signature.internal.fields;

abstract class ValueRule {
    protected ValueRule() {
    }

    abstract ValueItem parse(MediaQueryList selectors);
}
