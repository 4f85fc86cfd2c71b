/*
 * Keeps an optional list of ColorModifierBase entries, which stays null until getOrCreateItems or
 * setItems supplies one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class ColorModifierList2 implements Cloneable{

	private ArrayList items;
	
	final ColorModifierList2 deepCopy()
    {
        ColorModifierList2 copy = (ColorModifierList2)memberwiseClone();
        // A null list stays null in the copy; otherwise each entry is copied with createCopy into
        // a new list in the same order.
        if (items != null)
        {
            copy.items = new ArrayList();
            for (int i = 0; i < items.size(); i++)
            {
                Adapters.add(copy.items, ((ColorModifierBase)items.get(i)).createCopy());
            }
        }

        return copy;
    }
	
	/**
	 * Creates and keeps an empty list on the first call, so later calls return that same list and
	 * callers can add to it directly.
	 */
	public final ArrayList getOrCreateItems()
    {
        if (items == null)
        {
            items = new ArrayList();
        }

        return items;
    }

    public final void setItems(ArrayList value)
    {
        items = value;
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
