/*
 * Mutable holder that pairs a Long id with an ItemRecord tab list.
 */
package com.belvovio.signature.internal.fields;

public class TabStopInfo {

    private Long id;
    private ItemRecord tabList;

    public void setId(Long id) {
        this.id = id;
    }

    public ItemRecord getTabList() {
        return tabList;
    }

    public void setTabList(ItemRecord value) {
        tabList = value;
    }
}
