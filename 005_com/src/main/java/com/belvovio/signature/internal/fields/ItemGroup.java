/*
 * Holds a list of ItemRecord entries that is handed out live, so callers fill or change it in
 * place.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.List;

final class ItemGroup {
    private List<ItemRecord> items = new ArrayList<ItemRecord>();

    public final List<ItemRecord> getItems() {
        return this.items;
    }
}
