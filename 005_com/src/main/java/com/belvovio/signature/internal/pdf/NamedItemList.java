/*
 * Keeps NamedEntry items in insertion order through CmapUtils.add and answers index, count and
 * name queries over them. hasNamedItems stops at the first entry with a name, while
 * countNamedItems scans every entry. An empty list gives false and zero.
 */
package com.belvovio.signature.internal.pdf;

import java.util.ArrayList;

public final class NamedItemList
{
    public final NamedEntry getItem(int index)
    {
        return this.items.get(index);
    }

    public final int getCount()
    {
        return this.items.size();
    }

    public final void add(NamedEntry tagValues)
    {
      CmapUtils.add(this.items, tagValues);
    }

    public final boolean hasNamedItems()
    {
        for (int i=0;i<this.items.size();i++)
        {
            if (this.getItem(i).hasName())
            {
                return true;
            }
        }

        return false;
    }

    public final int countNamedItems()
    {
        int count=0;
        for (int i=0;i<this.items.size();i++)
        {
            if (this.getItem(i).hasName())
            {
                count+=1;
            }
        }

        return count;
    }

    private ArrayList<NamedEntry> items = new ArrayList<NamedEntry>();
}
