/*
 * Typed view over a CollectionBase inner list. get_Item goes through getItem, so an entry that is
 * not a TableItem throws ClassCastException when read.
 */
package com.belvovio.signature.internal.core.common.shared.impl.fonts;

import com.belvovio.signature.internal.ported.base.runtime.collections.CollectionBase;

class TableItemList extends CollectionBase {

    public TableItemList() {
    }

    public final TableItem getItem(int index) {
        return (TableItem) getInnerList().get_Item(index);
    }

    public final void add(TableItem value) {
        getInnerList().addItem(value);
    }

    @Override
    public Object get_Item(int index) {
        return getItem(index);
    }
}
