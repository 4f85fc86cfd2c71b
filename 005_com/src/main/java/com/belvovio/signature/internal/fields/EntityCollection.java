/*
 * Keeps an ordered list of Entity objects that can be iterated, indexed, searched by id and
 * deep-copied, along with an optional byte array carried by the collection. Items go in through
 * Adapters.addItem, and both the iterator and getItem read them back in insertion order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;
import java.util.Iterator;

public class EntityCollection implements Iterable<Entity>
{
    public int getCount() {
        return items.size();
    }

    /**
     * Indexes straight into the backing ArrayList, so an index outside 0..getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public Entity getItem(int index) {
        return (Entity)items.get(index);
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }

    public void add(Entity item) {
        Adapters.addItem(items, item);
    }

    /**
     * Scans in insertion order and returns the first entity whose id matches under
     * StringHelper.equals, or null when none does.
     */
    public Entity findById(String id) {
        for (Entity entity : this) {
            if (StringHelper.equals(entity.getId(), id)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Each entity is copied through its own copy(), and the extra bytes go into a new array, so
     * the copy's byte array is separate from this one.
     */
    public EntityCollection copy() {
        EntityCollection collection = new EntityCollection();
        for (Entity entity : this) {
            collection.add(entity.copy());
        }
        if (this.extraData != null) {
            collection.extraData = new byte[this.extraData.length];
            System.arraycopy(this.extraData, 0, collection.extraData, 0, this.extraData.length);
        }
        return collection;
    }

    final byte[] getExtraData() {
        return this.extraData;
    }

    /**
     * Stores the given array reference as is, without copying it.
     */
    final void setExtraData(byte[] value) {
        this.extraData = value;
    }

    private ArrayList items;
    private byte[] extraData;

    public EntityCollection() {
        this.items = new ArrayList();
    }
}
