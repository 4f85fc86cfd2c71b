/*
 * Stores tags by tag id, one entry per id, each with an order number that collectChunks selects
 * on. Every write goes through Entry.put, which replaces any earlier entry for the same id and
 * picks its order. The typed helpers read and write single-value rational and unsigned-short tags.
 * They return null or the caller's default when the tag is absent, of another type or empty.
 */
package com.belvovio.signature.internal.c.a.s.i.layout2;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.RationalArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUShortArrayValue;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

import java.util.Iterator;

public class ChunkStore {
    private final Dictionary2<Integer, Entry> entries = new Dictionary2<Integer, Entry>();

    protected boolean hasEntry(int tag) {
        return entries.containsKey(tag);
    }

    /**
     * With -1 every stored tag is returned; any other value returns only tags whose order equals
     * it, in the dictionary's value order.
     */
    protected TiffTag[] collectChunks(int subIfd) {
        GenericList<TiffTag> res = new GenericList<TiffTag>();
        Iterator iterator = entries.getValueCollection().getEnumerator();
        try {
            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                if ((subIfd == -1) || (entry.getOrder() == subIfd)) {
                    res.addItem(entry.getChunk());
                }
            }
        } finally {
            // The enumerator is disposed only when it implements Disposable, even when iteration
            // throws.
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return res.toArray(new TiffTag[0]);
    }

    protected void putChunks(int subIfd, TiffTag[] chunks) {
        // -1 replaces the whole store: old entries are dropped first, so each new tag takes its
        // default order or 0. Other values add or overwrite tags without removing the rest, and a
        // null array adds nothing but still clears under -1.
        if (subIfd == -1) {
            entries.clear();
        }

        if (chunks != null) {
            for (TiffTag chunk : chunks) {
                Entry.put(entries, chunk, subIfd);
            }
        }
    }

    protected Rational getColor(int tagId) {
        Rational res = null;
        TiffTag val = getChunk(tagId);
        if (TypeHelper.isInstanceOf(val, RationalArrayValue.class)) {
            RationalArrayValue rv = (RationalArrayValue) val;
            // An empty rational array yields null, the same as a missing or differently typed tag.
            if (rv.getRationals().length > 0) {
                res = rv.getRationals()[0];
            }
        }
        return res;
    }

    protected void putColor(int tagId, Rational value, int ifd) {
        RationalArrayValue rv = new RationalArrayValue(tagId);
        rv.setRationals(new Rational[]{value});
        Entry.put(entries, rv, ifd);
    }

    protected int getIntValue(int tagId, int defval) {
        int res = defval;
        TiffTag val = getChunk(tagId);
        if (TypeHelper.isInstanceOf(val, TiffUShortArrayValue.class)) {
            TiffUShortArrayValue usv = (TiffUShortArrayValue) val;
            if (usv.getValues().length > 0) {
                // Only the first value is used; later ones are ignored.
                res = usv.getValues()[0];
            }
        }
        return res;
    }

    protected void putIntValue(int tagId, int value, int subIfd) {
        TiffUShortArrayValue usv = new TiffUShortArrayValue(tagId);
        usv.setValues(new int[]{value});
        Entry.put(entries, usv, subIfd);
    }

    protected TiffTag getChunk(int tagId) {
        TiffTag res = null;
        if (entries.containsKey(tagId)) {
            final Entry entry = entries.get_Item(tagId);
            res = entry.getChunk();
        }
        return res;
    }

    /**
     * Pairs a tag with the order number under which it was stored.
     */
    private static class Entry {
        private int order;
        private TiffTag chunk;

        public int getOrder() {
            return order;
        }

        private void setOrder(int value) {
            order = value;
        }

        public TiffTag getChunk() {
            return chunk;
        }

        private void setChunk(TiffTag value) {
            chunk = value;
        }

        public Object getData() {
            Object res = null;
            if (getChunk() != null) {
                res = getChunk().getValue();
            }
            return res;
        }

        public static void put(Dictionary2<Integer, Entry> entries, TiffTag value, int subIfd) {
            if (value == null) {
                throw new ArgumentNullException2("value");
            }

            final int tagId = value.getTag();
            int order;
            // Tag 282 stored with order 1 keeps 1 when put again with -1 but moves to 2 when put
            // with 2; a new tag without a default order gets 0.
            if (subIfd == -1) {
                // Keep the existing order, else fall back to the tag's default order
                if (entries.containsKey(tagId)) {
                    order = entries.get_Item(tagId).getOrder();
                } else if (DefaultTagOrders.orders.containsKey(tagId)) {
                    order = DefaultTagOrders.orders.get_Item(tagId).intValue();
                } else {
                    order = 0;
                }
            } else {
                order = subIfd;
            }

            Entry entry = new Entry();
            entry.setChunk(value);
            entry.setOrder(order);
            // Keyed by tag id, so a later put replaces both the earlier tag and its order.
            entries.set_Item(value.getTag(), entry);
        }

        /**
         * @return A <seealso cref="System.String"/> that represents this instance.
         */
        public @Override
        String toString() {
            return TypeHelper.castTo(getData(), String.class);
        }
    }
}
