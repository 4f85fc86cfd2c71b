package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

import com.belvovio.signature.internal.core.recognition.barcode.engine.arrays.Flag;
import com.belvovio.signature.internal.core.recognition.barcode.engine.arrays.ObjectEquality;
import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.ObjectList;

/**
 * Node container.
 */
public class NodeContainer {
    /**
     * Items currently loaded.
     */
    private ObjectList<Object> items = new ObjectList<Object>();

    /**
     * Nodes passed to {@link #reset}.
     */
    private ObjectList<Object> pending = new ObjectList<Object>();

    /**
     * Flags of the items pushed since the last reset.
     */
    private ObjectList<Flag> keys = new ObjectList<Flag>();

    /**
     * Set on reset, cleared when the found status is consumed.
     */
    private boolean changed;

    /**
     * Determines if a search was successful.
     */
    private boolean found;

    /**
     * Finds an item by type.
     *
     * @param type Type of the item.
     * @return Item or null if not found.
     */
    public <T> T find(Class type) {
        // Returns the first loaded item of the type. A hit leaves found as reset set it.
        for (int i = 0; i < items.size(); ++i) {
            if (type.isInstance(items.getItem(i)))
                //noinspection unchecked
                return (T) items.getItem(i);
        }

        // A miss clears found until the next reset.
        found = false;
        return null;
    }

    /**
     * Adds an item, replacing a loaded item that has the same flag.
     *
     * @param item Item to add; null is ignored.
     */
    public void push(Object item) {
        if (item == null)
            return;

        // Items are matched by flag, not identity, so at most one item per flag is loaded.
        final int index = indexOf(item);
        if (index == -1)
            items.addItem(item);
        else
            items.setItem(index, item);

        // The flag is recorded even when an item is replaced, so keys can hold the same flag more
        // than once.
        keys.addItem(ObjectEquality.flagOf(item));
    }

    /**
     * Finds the index of an item with the same flag.
     *
     * @param item Item to search for.
     * @return Index of the item otherwise -1.
     */
    private int indexOf(Object item) {
        if (item == null)
            return -1;

        for (int i = 0; i < items.size(); ++i) {
            if (ObjectEquality.flagOf(item) == ObjectEquality.flagOf(items.getItem(i)))
                return i;
        }

        return -1;
    }

    /**
     * Resets the container.
     *
     * @param node Node that requested the reset.
     */
    public void reset(Object node) {
        // Found starts true and only a missed find clears it. Loaded items stay; only keys start
        // over.
        changed = true;
        found = true;
        keys = new ObjectList<Flag>();
        // pending grows by one with every reset and is never cleared in this class.
        pending.addItem(node);
    }

    /**
     * Interrogate the found status and reset it.
     *
     * @return True if there was a successful find.
     */
    public boolean consumeFound() {
        // Found itself is not cleared, so repeated calls return the same value until the next
        // reset or miss.
        changed = false;
        return found;
    }
}
