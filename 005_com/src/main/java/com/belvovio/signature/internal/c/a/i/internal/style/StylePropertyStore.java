/*
 * Keeps one style value per property key, each tagged with an integer order, in a dictionary keyed
 * by the value's own getKey(). Every write goes through Entry.put, which turns an order of -1 into
 * the order already stored for that key, else the default registered in StylePropertyOrders, else
 * 0. The typed helpers wrap a single graphic in an AssignmentList, or a single int in a
 * BorderSource2, when writing. When reading they unwrap the first element, and return null or the
 * caller's default when the stored node has another type or is empty. In getValues and setValues
 * an order of -1 stands for every order.
 */
package com.belvovio.signature.internal.c.a.i.internal.style;

import com.belvovio.signature.internal.common.rendering.html.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.common.rendering.html.internal.nodes.BaseGraphics;
import com.belvovio.signature.internal.common.rendering.html.internal.nodes.NodeContainer;
import com.belvovio.signature.internal.common.rendering.html.internal.properties.AssignmentList;
import com.belvovio.signature.internal.common.rendering.html.internal.properties.BorderSource2;
import com.belvovio.signature.internal.common.rendering.html.internal.utils.TypeHelper;
import com.belvovio.signature.internal.common.rendering.html.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.rendering.html.system.collections.Generic.ObjectList;

import java.util.Iterator;

public class StylePropertyStore {

    /**
     * Keyed by the stored node's getKey(), so a second value with the same key replaces the first.
     */
    private final Dictionary2<Integer, Entry> entries = new Dictionary2();

    protected boolean hasEntry(int key) {
        return entries.containsKey(key);
    }

    /**
     * Collects the values whose order equals the argument, or all values when order is -1; the
     * array follows the dictionary's iteration order and is empty, not null, when nothing matches.
     */
    protected NodeContainer[] getValues(int order) {
        final ObjectList<NodeContainer> values = new ObjectList<NodeContainer>();
        final Iterator iterator = entries.values().iterator();
        try {
            while (iterator.hasNext()) {
                final Entry entry = (Entry) iterator.next();
                if (order == -1 || entry.getOrder() == order)
                    values.addItem(entry.getValue());
            }
        } finally {
            // Disposal runs in finally so it also happens when the cast or addItem throws, and
            // only when the iterator actually implements Disposable.
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return values.toArray(new NodeContainer[0]);
    }

    /**
     * With order -1 the store is emptied first, so the array becomes its whole content and each
     * value gets its default order or 0, since no earlier entry survives to supply one. With any
     * other order, keys absent from the array are kept and matching keys are overwritten with that
     * order. A null array only has the clearing effect. A null element makes put throw after the
     * earlier elements are already stored, and among duplicate keys the last one wins.
     */
    protected void setValues(int order, NodeContainer[] values) {
        if (order == -1) entries.clear();
        if (values != null)
            for (NodeContainer value : values)
                Entry.put(entries, value, order);
    }

    /**
     * Returns null when the key is absent, when the stored node is not an AssignmentList, or when
     * its item array is empty.
     */
    protected BaseGraphics getFirstItem(int key) {
        BaseGraphics result = null;
        final NodeContainer value = getValue(key);
        if (TypeHelper.isInstance(value, AssignmentList.class)) {
            final AssignmentList list = (AssignmentList) value;
            if (list.getItems().length > 0)
                result = list.getItems()[0];
        }
        return result;
    }

    /**
     * Replaces whatever is stored under key with a one-item AssignmentList; passing -1 as order
     * keeps the order the key already had.
     */
    protected void setFirstItem(int key, BaseGraphics value, int order) {
        final AssignmentList list = new AssignmentList(key);
        list.setItems(new BaseGraphics[]{value});
        Entry.put(entries, list, order);
    }

    /**
     * Example: after setIntValue(k, 5, -1), getIntValue(k, 3) returns 5; if k is missing, holds
     * another node type, or holds an empty BorderSource2, it returns 3.
     */
    protected int getIntValue(int key, int defaultValue) {
        int result = defaultValue;
        final NodeContainer value = getValue(key);
        if (TypeHelper.isInstance(value, BorderSource2.class)) {
            final BorderSource2 valueList = (BorderSource2) value;
            if (valueList.getValues().length > 0)
                result = valueList.getValues()[0];
        }
        return result;
    }

    protected void setIntValue(int key, int value, int order) {
        final BorderSource2 valueList = new BorderSource2(key);
        valueList.setValues(new int[]{value});
        Entry.put(entries, valueList, order);
    }

    /**
     * Checks containsKey before get_Item and returns null for an absent key.
     */
    protected NodeContainer getValue(int key) {
        NodeContainer result = null;
        if (entries.containsKey(key))
            result = entries.get_Item(key).getValue();
        return result;
    }

    /**
     * Pairs a stored node with its order; in this code the private setters are called only from
     * put, and replacing a key always inserts a new Entry.
     */
    private static class Entry {
        private int order;

        public int getOrder() {
            return order;
        }

        private void setOrder(int value) {
            order = value;
        }

        private NodeContainer value;

        public NodeContainer getValue() {
            return value;
        }

        private void setValue(NodeContainer value) {
            this.value = value;
        }

        /**
         * Null when no node is stored, otherwise the node's getObject() result.
         */
        public Object getRawValue() {
            Object result = null;
            if (getValue() != null)
                result = getValue().getObject();
            return result;
        }

        /**
         * Rejects a null node before touching the dictionary. For order -1 the existing entry's
         * order wins, then the registered default, then 0. Example: a key stored with order 7 and
         * put again with -1 keeps order 7; a new key with no registered default gets 0.
         */
        public static void put(Dictionary2<Integer, Entry> entries, NodeContainer value, int order) {
            if (value == null)
                throw new ArgumentNullException2("value");
            final int key = value.getKey();
            if (order == -1)
                if (entries.containsKey(key))
                    order = entries.get_Item(key).getOrder();
                // fall back to the default order registered for the key
                else if (StylePropertyOrders.defaultOrders.containsKey(key))
                    order = StylePropertyOrders.defaultOrders.get_Item(key).intValue();
                else order = 0;
            // A fresh Entry is stored rather than the old one being changed, so the previous node
            // is dropped entirely.
            final Entry entry = new Entry();
            entry.setValue(value);
            entry.setOrder(order);
            entries.set_Item(value.getKey(), entry);
        }

        @Override
        public String toString() {
            return TypeHelper.castTo(getRawValue(), String.class);
        }
    }
}
