/*
 * Adds nothing to ClassMatcherBase; it only forwards the subtable, lookup table, flags and
 * factory.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

class ContextualClassMatcher extends ClassMatcherBase {

    ContextualClassMatcher(ClassContextSubtable table, LookupTable2 lookupTable, int lookupFlags, MatcherFactory matcherFactory) {
        super(table, lookupTable, lookupFlags, matcherFactory);
    }
}
