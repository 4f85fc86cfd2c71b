/*
 * Mutable record with a live list of SubItem children, an optional id and a length.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.List;

final class ItemRecord {
    private List<SubItem> subItems = new ArrayList<SubItem>();
    /**
     * The id is boxed, so an unset id stays null, while length defaults to zero.
     */
    private Long id;
    private long length;

    public final List<SubItem> getSubItems() {
        return this.subItems;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setId(final Long value) {
        this.id = value;
    }

    public final long getLength() {
        return this.length;
    }

    public final void setLength(final long value) {
        this.length = value;
    }
}
