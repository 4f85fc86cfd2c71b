/*
 * Keeps TIFF entries keyed by tag id, each with a group number, and returns them filtered by
 * group. Setters wrap a value in the matching entry type and store it through Entry.addEntry,
 * which picks the group and replaces any entry already held for that tag, so each tag appears at
 * most once. Subclasses read groups through getItems and test for tags with exists.
 */
package com.belvovio.signature.internal.core.api.cad.internal.imaging.tiff;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.exif.TagGroupMap;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.common.lang.ObjectExt;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.runtime.collections.generic.Dictionary;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.runtime.collections.generic.ObjectList;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.TiffEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.TiffRational;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffAsciiEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffRationalEntry;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.fileformats.tiff.entries.TiffShortEntry;

import java.util.Iterator;

public class TiffEntryCollection {
    //#region Fields

    private final Dictionary<Integer, Entry> entries = new Dictionary<Integer, Entry>();

    //#endregion

    //#region Methods

    protected boolean exists(int tag) {
        // Looks at the tag only, not its group.
        return this.entries.containsKey(tag);
    }

    /**
     * Group -1 returns entries of all groups; any other value returns only exact matches, and a
     * group with no entries gives an empty array.
     */
    protected TiffEntry[] getItems(int group) {
        final ObjectList items = new ObjectList();

        final Iterator enumerator = this.entries.getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                final Entry entry = (Entry) enumerator.next();

                if (group != -1 && entry.getGroup() != group)
                    continue;

                items.addItem(entry.getEntry());
            }
        } finally {
            // Disposes the iterator when it is Disposable, even if collecting the items throws.
            if (ObjectExt.is(enumerator, Disposable.class)) {
                ((Disposable) enumerator).dispose();
            }
        }

        return (TiffEntry[]) items.toArray(new TiffEntry[0]);
    }

    protected void setRationalValue(int tag, TiffRational value, int group) {
        TiffRationalEntry entry = new TiffRationalEntry(tag);
        entry.setRationalValues(new TiffRational[]{value});
        // Group -1, as the subclass setters pass it, leaves the choice of group to addEntry.
        Entry.addEntry(this.entries, entry, group);
    }

    protected void setTiffStringValue(int tag, String value, int group) {
        TiffAsciiEntry entry = new TiffAsciiEntry(tag);
        entry.setText(value);
        Entry.addEntry(this.entries, entry, group);
    }

    protected void setTiffShortValue(int tag, int value, int group) {
        TiffShortEntry entry = new TiffShortEntry(tag);
        entry.setValues(new int[]{value});
        Entry.addEntry(this.entries, entry, group);
    }

    //#endregion

    private static class Entry {
        //#region Properties

        private int group;

        public int getGroup() {
            return group;
        }

        private void setGroup(int value) {
            group = value;
        }

        private TiffEntry entry;

        public TiffEntry getEntry() {
            return entry;
        }

        private void setEntry(TiffEntry entry) {
            this.entry = entry;
        }

        /**
         * Null when no TiffEntry has been set on this wrapper.
         */
        public Object getValue() {
            Object result = null;
            if (this.getEntry() != null) {
                result = this.getEntry().getValue();
            }

            return result;
        }

        //#endregion

        //#region Methods

        public static void addEntry(Dictionary<Integer, Entry> entries, TiffEntry value, int group) {
            // A null entry is rejected before its id is read.
            if (value == null) {
                throw new ArgumentNullException2("value");
            }

            int id = value.getId();

            // Without an explicit group, keep the existing one or use the tag's known group.
            if (group == -1) {
                // For example, setting again with -1 a tag already stored in group 1 keeps it in
                // group 1; an unknown tag with no stored entry goes to group 0.
                if (entries.containsKey(id)) {
                    group = entries.get_Item(id).getGroup();
                } else if (TagGroupMap.TAG_GROUPS.containsKey(id)) {
                    group = TagGroupMap.TAG_GROUPS.get_Item(id);
                } else {
                    group = 0;
                }
            }

            Entry newEntry = new Entry();
            newEntry.setEntry(value);
            newEntry.setGroup(group);
            // A new wrapper is stored even for an existing tag, so the old Entry is replaced
            // rather than updated.
            entries.set_Item(value.getId(), newEntry);
        }

        @Override
        public String toString() {
            return ObjectExt.as(this.getValue(), String.class);
        }

        //#endregion
    }
}
