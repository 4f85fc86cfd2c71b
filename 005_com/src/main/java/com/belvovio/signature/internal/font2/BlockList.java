/*
 * Keeps ObjectHandler items in insertion order and offers adding, counting and indexed reading.
 * Indexes are passed straight to the underlying list.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;

public class BlockList {
    private GenericList<ObjectHandler> items = new GenericList<ObjectHandler>();

    public final void add(ObjectHandler item) {
        items.addItem(item);
    }

    public final int getCount() {
        return items.size();
    }

    public final ObjectHandler getItem(int index) {
        return items.get_Item(index);
    }
}
