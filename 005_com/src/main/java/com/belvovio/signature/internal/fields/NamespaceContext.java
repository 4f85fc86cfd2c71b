/*
 * Holds a list of namespaces together with an inclusive flag; both are set once in the constructor
 * and then only read.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class NamespaceContext {
    private ArrayList namespaces;
    private boolean inclusive;

    NamespaceContext(ArrayList ns, boolean inclusive) {
        this.namespaces = ns;
        this.inclusive = inclusive;
    }

    final ArrayList getNamespaces() {
        return this.namespaces;
    }

    final boolean isInclusive() {
        return this.inclusive;
    }
}
