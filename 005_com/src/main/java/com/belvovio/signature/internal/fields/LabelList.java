/*
 * Holds an ordered list of ColorGroup items together with the extension data kept by BaseElement.
 * copy rebuilds the item list from each item's deepCopy and copies the extensions. Items are added
 * one at a time and read back in insertion order through the iterator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class LabelList extends BaseElement implements Cloneable, Iterable
{
    private ArrayList<ColorGroup> items = new ArrayList<>();

    /**
     * Creates a copy that holds deep copies of all items.
     */
    final LabelList copy()
    {
        LabelList copy = (LabelList)memberwiseClone();
        // The clone starts out pointing at this object's list, so it gets a fresh list here;
        // otherwise adding the copied items would also change the original.
        copy.items = new ArrayList<>();
        for (ColorGroup color : items)
        {
            Adapters.add(copy.items, color.deepCopy());
        }

        copy.setExtensions(getExtensionsCopy());
        return copy;
    }

    @Override
    public final Iterator iterator()
    {
        return items.iterator();
    }

    final void add(ColorGroup item)
    {
        Adapters.add(items, item);
    }

    private Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException exception)
        {
            throw new IllegalStateException(exception);
        }
    }
}
