/*
 * Keeps TIFF values keyed by their id, each tagged with a group number. Subclasses can set
 * single-value short or rational entries and read back every value of one group. setEntry and
 * setTiffShortValue each build an entry and pass it to TiffEntry.store, which chooses a group when
 * given -1. getEntries walks the stored entries and copies out the values whose group matches, or
 * every value when asked for -1.
 */
package com.belvovio.signature.internal.cad.tiff;

import com.belvovio.signature.internal.components.imaging.cad.runtime.collections.generic.CadList;
import com.belvovio.signature.internal.components.imaging.cad.runtime.collections.generic.DictionaryBase;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.TiffRational;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.TiffValue;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.entries.TiffRationalEntry;
import com.belvovio.signature.internal.components.imaging.cad.fileformats.tiff.entries.TiffShortEntry;
import com.belvovio.signature.internal.components.imaging.cad.internal.base.DisposableIterator;
import com.belvovio.signature.internal.components.imaging.cad.internal.util.NumberConverter;
import com.belvovio.signature.internal.components.imaging.cad.internal.exif.TagDefaults;
import com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions.ArgumentNullException2;

import java.util.Iterator;

public class TiffEntryCollection
{
    /**
     * Tests the id used as the map key, not the group, so it answers across all groups.
     */
    protected boolean exists(int entryType) {
        return entries.containsKey(entryType);
    }

    protected TiffValue[] getEntries(int type) {
        CadList<TiffValue> collection = new CadList<TiffValue>();
        Iterator<TiffEntry> iterator = entries.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                TiffEntry item = iterator.next();

                // A type of -1 acts as a wildcard and returns every stored value regardless of
                // group.
                if (type == -1 || item.getTag() == type)
                    collection.addItem(item.getTiffValue());
            }
        } finally {
            // Runs even if copying fails, disposing the iterator only when it supports disposal.
            if (NumberConverter.isInstanceOf(iterator, DisposableIterator.class)) {
                ((DisposableIterator) iterator).dispose();
            }
        }

        return collection.toArray(new TiffValue[0]);
    }

    protected void setEntry(int entryType, TiffRational value, int group) {
        TiffRationalEntry entry = new TiffRationalEntry(entryType);
        entry.setValues(new TiffRational[]{value});
        TiffEntry.store(entries, entry, group);
    }

    protected void setTiffShortValue(int entryType, int value, int group) {
        TiffShortEntry entry = new TiffShortEntry(entryType);
        entry.setValues(new int[]{value});
        TiffEntry.store(entries, entry, group);
    }

    /**
     * Pairs a value with a group number. The field named tag holds the group, while the TIFF id is
     * the map key.
     */
    private static class TiffEntry
    {
        public int getTag() {
            return tag;
        }

        private void setTag(int tag) {
            this.tag = tag;
        }

        private int tag;

        public TiffValue getTiffValue() {
            return value;
        }

        private void setValue(TiffValue value) {
            this.value = value;
        }

        private TiffValue value;

        /**
         * Null when no value is set, so toString then hands null to the converter.
         */
        public Object getRawValue() {
            Object rawValue = null;
            if (getTiffValue() != null) {
                rawValue = getTiffValue().getValue();
            }
            return rawValue;
        }

        public static void store(
                DictionaryBase<Integer, TiffEntry> entries,
                TiffValue value,
                int groupId) {
            if (value == null) {
                throw new ArgumentNullException2("value");
            }
            int id = value.getId();
            // Group -1 means choose one: keep the group of an entry already stored under the same
            // id, else use the default group listed for that id, else 0. For example, storing id
            // 282 with -1 while 282 sits in group 0 keeps group 0.
            if (groupId == -1) {
                if (entries.containsKey(id)) {
                    TiffEntry entry = entries.get_Item(id);
                    groupId = entry.getTag();
                } else if (TagDefaults.defaultTypes.containsKey(id)) {
                    int defGroupId = TagDefaults.defaultTypes.get_Item(id);
                    groupId = defGroupId;
                } else {
                    groupId = 0;
                }
            }

            TiffEntry entry = new TiffEntry();
            entry.setValue(value);
            entry.setTag(groupId);
            // Keyed by the value's id, the same key the group lookup above reads from.
            entries.set_Item(value.getId(), entry);
        }

        @Override
        public String toString() {
            return NumberConverter.convert(getRawValue(), String.class);
        }
    }

    private DictionaryBase<Integer, TiffEntry> entries = new DictionaryBase<Integer, TiffEntry>();
}
