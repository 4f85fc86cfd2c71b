/*
 * Wraps a list of NameList items and keeps a separate list of their name fields, copied once in
 * the constructor. getCount and containsName use that name list, while getItem reads the wrapped
 * list by position.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

public class NamedItemList
{
    private final GenericList<NameList> items;
    private final GenericList<String> names;

    public NamedItemList(GenericList<NameList> items)
    {
        this.items = items;
        names = new GenericList<String>(items.size());
        for (int i = 0; i < items.size(); i++)
            names.addItem(items.get_Item(i).name);
    }

    public final boolean containsName(String key)
    {
        return names.containsItem(key);
    }

    public final int getCount()
    {
        return names.size();
    }

    public final NameList getItem(int index)
    {
        return items.get_Item(index);
    }
}
