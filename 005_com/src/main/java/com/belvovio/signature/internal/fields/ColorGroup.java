/*
 * A list of ColorItem entries with an integer id and inherited extension data. deepCopy gives the
 * copy a new list of item copies made by copyItem and its own copy of the extension data, while
 * the id is carried over by the clone.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class ColorGroup extends ExtensionListHolder implements Cloneable {
	
    /**
     * Raw list; deepCopy casts every element to ColorItem.
     */
    private ArrayList items = new ArrayList();
    private int id;

    final ColorGroup deepCopy()
    {
    	ColorGroup copy = (ColorGroup)memberwiseClone();
        copy.items = new ArrayList();
        for (ColorItem item : (ArrayList<ColorItem>)items)
        {
            Adapters.add(copy.items, item.copyItem());
        }

        copy.setExtensions(getExtensionsCopy());

        return copy;
    }

    final ArrayList getItems()
    {
        return items;
    }

    final int getId()
    {
        return id;
    }

    final void setId(int value)
    {
        id = value;
    }

    private Object memberwiseClone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
