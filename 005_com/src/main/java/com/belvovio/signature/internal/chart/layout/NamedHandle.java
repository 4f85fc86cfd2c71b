/*
 * Pairs a name with an extension-list handle for a SlideTransition2 owner, and decides whether two
 * such pairs match.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

class NamedHandle extends ObjectBase2 {
    private final SlideTransition2 owner;

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value;
    }

    private String name;

    public final ExtensionListBase getHandle() {
        return this.handle;
    }

    public final void setHandle(ExtensionListBase value) {
        this.handle = value;
    }

    public final void clearHandle() {
        this.handle = null;
    }

    private ExtensionListBase handle;

    /**
     * Initializes a new instance with the given owner.
     */
    public NamedHandle(SlideTransition2 owner) {
        this.owner = owner;
    }

    /**
     * Two instances match when their names are equal, null included, and either both handles are
     * null or their extension arrays compare equal through SystemArray.wrap.
     */
    final boolean matchesKey(NamedHandle other) {
        if (other == null) {
            return false;
        }

        // Exactly one null handle means no match; this also ensures other.handle is non-null when
        // getExtensions is called below.
        if((this.handle == null) ^ (other.handle == null)) {
            return false;
        }

        return StringUtils.equalsNullSafe(this.name, other.name)
            && (this.handle == null || SystemArray.wrap(this.handle.getExtensions()).equals(other.handle.getExtensions()));
    }
}
