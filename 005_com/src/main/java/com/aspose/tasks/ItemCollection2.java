/*
 * Keeps filter items keyed by uid in a SortedKeyValueMap and exposes them as a Java collection.
 * Adding an item stamps it with the owning project, and every iteration rebuilds an ordered list
 * that renumbers the items.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;

import java.util.AbstractCollection;
import java.util.Iterator;

public class ItemCollection2 extends AbstractCollection
{
    private final SortedKeyValueMap<Integer, FilterItem> itemsById;
    private Project owner;

    ItemCollection2(Project owner)
    {
        this.owner = owner;
        itemsById = new SortedKeyValueMap<Integer, FilterItem>();
    }

    public boolean addItem(FilterItem item)
    {
        // Reports true in every case where the map's add returns normally.
        itemsById.add(item.getUid(), item);
        item.setScope( owner);
        return true;
    }

    @Override
    public void clear()
    {
        itemsById.clear();
    }

    @Override
    public Iterator<FilterItem> iterator()
    {
        // Each call rebuilds the list, so iterating alone rewrites every item's category number
        // and scope.
        return snapshot().getIterator();
    }

    @Override
    public int size()
    {
        return this.itemsById.size();
    }

    // Builds an ordered list of the items and renumbers them in that order
    ObjectList<FilterItem> snapshot()
    {
        ObjectList<FilterItem> itemsList = new ObjectList<FilterItem>(itemsById.size() + 1);
        int j = 0;
        for( Iterator<Pair<Integer, FilterItem>> de = itemsById.getEnumerator(); de.hasNext(); )
        {
            Pair<Integer, FilterItem> current = de.next();
            itemsList.append(current.getValue());
            // The pre-increment numbers from 1, so the third item visited gets category 3.
            current.getValue().setCategory(++j);
            current.getValue().setScope( owner);
        }

        return itemsList;
    }


    @Override
    public boolean add(Object obj)
    {
        // An argument that is not a FilterItem fails here with ClassCastException.
        return addItem((FilterItem) obj);
    }
}
