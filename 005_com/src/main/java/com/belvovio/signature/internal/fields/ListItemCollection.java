package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Represents a collection of list items.
 */
public class ListItemCollection implements Cloneable, Iterable {
    ListItemCollection() {
    }


    @Override
    public Iterator iterator() {

        // Removing through this iterator would shift items under the index stored in
        // mSelectedIndex.
        return mItems.iterator();
    }

    /**
     * Adds a ListItem to the list.
     *
     * @param item The list item to add to the items in the list.
     */
    public void add(ListItem item) {
        Adapters.addItem(mItems, item);
    }


    final ListItemCollection deepCopy() {
        ListItemCollection newCol = (ListItemCollection) memberwiseClone();
        // The clone still shares mItems, so a fresh list must be assigned before adding. Otherwise
        // the copies would go into the original's list.
        newCol.mItems = new ArrayList(mItems.size());

        for (int i = 0; i < mItems.size(); i++) {
            // Items are copied so the new collection holds its own ListItem objects.
            // mSelectedIndex and mBoundName come across from the clone unchanged.
            newCol.add(getItem(i).copy());
        }

        return newCol;
    }

    /**
     * Returns the index of the first item with the specified value.
     *
     * @return The index if an item is found; otherwise, returns -1.
     */
    final int indexOfValue(String value) {
        for (int i = 0; i < getCount(); ++i) {
            // Matches on value, not display text. With duplicate values the first index wins.
            if (StringHelper.equals(getItem(i).getValue(), value))
                return i;
        }

        return -1;
    }


    private int mSelectedIndex = -1;
    private ArrayList mItems = new ArrayList();

    private String mBoundName;

    /**
     * Gets or sets the item to be displayed as the last value in the list.
     */
    public ListItem getLastValue() {
        // -1 means nothing is selected, and then this returns null.
        if (mSelectedIndex != -1)
            return getItem(mSelectedIndex);
        else
            return null;
    }

    public void setLastValue(ListItem value) {
        if (value == null) {
            mSelectedIndex = -1;
        } else {
            // ListItem does not override equals, so only the very same instance is found. A new
            // item with equal text throws.
            if (mItems.contains(value)) {
                mSelectedIndex = mItems.indexOf(value);
            } else {
                throw new IllegalArgumentException("Can not find such LastValue in this collection.");
            }
        }
    }


    /**
     * Gets or sets the bound name of the list.
     */
    final String getBoundName() {
        return mBoundName;
    }

    final void setBoundName(String value) {
        mBoundName = value;
    }

    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * Gets the <see cref="ListItem"/> at the specified index in collection.
     *
     * @param index The zero-based index of the <see cref="ListItem"/> to retrieve.
     * @return Returns the <see cref="ListItem"/> at the specified index in the collection.
     */
    public ListItem getItem(int index) {
        return (ListItem) mItems.get(index);
    }

    /**
     * Returns the number of items in the collection.
     */
    public int getCount() {
        return mItems.size();
    }


    /**
     * Returns the index of selected item in the list.
     */

    final int getSelectedIndex() {
        return mSelectedIndex;
    }


}
