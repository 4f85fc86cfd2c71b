/*
 * Keeps an ordered list of spaced items, each with a width and a space after, that can be resized,
 * deep-copied and compared value by value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.MathHelper;

import java.util.ArrayList;
import java.util.Iterator;

class SpacedItemList implements InheritableAttribute, Cloneable {
    private ArrayList items = new ArrayList();

    /**
     * Grows by appending new items at the end or shrinks by removing the last one, so existing
     * items keep their positions; for example, going from 2 to 5 appends three items, and going
     * from 5 to 2 removes indices 4, 3 and 2. The count must not be negative.
     */
    final void setCount(int count) {
        SpacedItemList list = this;
        if (items.size() < count)
        {
            while (true)
            {
                SpacedItemList self = this;
                if (items.size() >= count)
                {
                    break;
                }

                add(new SpacedItem());
            }

            return;
        }

        while (true)
        {
            SpacedItemList current = this;
            if (items.size() <= count)
            {
                break;
            }

            SpacedItemList target = this;
            removeAt(items.size() - 1);
        }

    }

    final void add(SpacedItem item) {
        Adapters.add(items, item);
    }

    final void removeAt(int index) {
        items.remove(index);
    }

    final int getCount() {
        return items.size();
    }

    final SpacedItem itemAt(int index) {
        // The raw list only ever receives SpacedItem values, through add, setCount and getParent,
        // so this cast holds.
        return (SpacedItem)items.get(index);
    }

    @Override
    @Deprecated
    public boolean isInheritedComplexAttr() {
        return false;
    }

    @Override
    public InheritableAttribute getParent() {
        // The shallow clone would share the items list, so the copy gets a fresh list filled with
        // item.copy() results, and changing one list's length never affects the other.
        SpacedItemList copy = (SpacedItemList)this.memberwiseClone();
        copy.items = new ArrayList();
        Iterator iterator =(items.iterator());
        while (iterator.hasNext())
        {
            SpacedItem item = (SpacedItem)iterator.next();
            SpacedItem itemCopy = item.copy();
            Adapters.add(copy.items, itemCopy);
        }

        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (Adapters.referenceEquals(null, o))
        {
            return false;
        }

        if (Adapters.referenceEquals(this, o))
        {
            return true;
        }

        // Requires an exact class match, so an instance of a subclass never equals a plain list.
        if (o.getClass() != getClass())
        {
            return false;
        }

        SpacedItemList other = (SpacedItemList)o;
        SpacedItemList self = this;
        int size = items.size();
        SpacedItemList otherList = (SpacedItemList)other;
        if (size != otherList.items.size())
        {
            return false;
        }

        int i = 0;
        while (true)
        {
            SpacedItemList current = this;
            if (i >= items.size())
            {
                return true;
            }

            // Items are compared pairwise by position through MathHelper.equals on width and space
            // after, so order matters.
            if (MathHelper.equals(itemAt(i).getWidth(), other.itemAt(i).getWidth()) == false || MathHelper.equals(itemAt(i).getSpaceAfter(), other.itemAt(i).getSpaceAfter()) == false)
            {
                return false;
            }

            i++;
        }

    }

    @Override
    public int hashCode() {
        // Depends only on the item count, so it stays consistent with equals; an empty list hashes to 0.
        int hash = 0;
        int i = 0;
        while (true)
        {
            SpacedItemList self = this;
            if (i >= items.size())
            {
                return hash;
            }

            // For three items the hash runs 1, 398, 158007; large counts wrap around in int
            // arithmetic.
            hash = hash * 397 + 1;
            ++i;
        }

    }

    private Object memberwiseClone() {
        try
        {
            // This cannot normally fail because the class implements Cloneable; the checked
            // exception is rewrapped as an unchecked one.
            return clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

}
