/*
 * Maps namespace prefixes to PrefixedNameFilter matchers and keeps the empty prefix apart as the
 * default matcher.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.HashMap;

final class PseudoClassRegistry {
    private PseudoClassMatcher defaultMatcher;
    private HashMap matchers;

    PseudoClassRegistry() {
        matchers = new HashMap();
    }

    final PseudoClassMatcher getMatcher(String ns) {
        // The map is keyed by the prefix passed to addNamespace, so an unregistered key yields
        // null.
        StringHelper2.checkNotNull(ns);
        return (PseudoClassMatcher) matchers.get(ns);
    }

    final PseudoClassMatcher getDefaultMatcher() {
        // Until an empty prefix is registered, UniversalSelector.instance serves as the default.
        if (defaultMatcher != null)
            return defaultMatcher;
        return UniversalSelector.instance;
    }

    final void addNamespace(String prefix, String ns) {
        // Registering the same prefix again replaces the earlier matcher.
        if (StringHelper.equals(prefix, ""))
            defaultMatcher = new PrefixedNameFilter("", ns);
        else
            matchers.put(prefix, new PrefixedNameFilter(prefix, ns));
    }
}
