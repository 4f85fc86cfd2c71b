package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.tiff;

import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.libs.base.ms.system.collections.generic.ArrayList2;
import com.belvovio.signature.internal.libs.base.ms.system.collections.generic.Dictionary;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.tiff.tags.RationalArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags.UInt16ArrayTag;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.RationalLong;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

import java.util.Iterator;

import static com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter.as;
import static com.belvovio.signature.internal.libs.base.ms.lang.TypeConverter.is;

/**
 * Provides an access to the TIFF tag collection.
 */
public class TiffTagCollection {
    /**
     * Contains information object and tiff's specific data.
     */
    private static class TagEntry {
        /**
         * Section that getEntries filters on. putEntry fills it in when the caller passes -1.
         */
        private int section;
        private TiffTag entry;

        /**
         * Gets the section associated with tag.
         *
         * @return The section.
         */
        public int getSection() {
            return this.section;
        }

        /**
         * Sets the section.
         *
         * @param value
         *          The value.
         */
        private void setSection(int value) {
            this.section = value;
        }

        /**
         * Gets the tiff tag.
         *
         * @return The tiff tag.
         */
        public TiffTag getEntry() {
            return this.entry;
        }

        /**
         * Sets the entry.
         *
         * @param value
         *          The value.
         */
        private void setEntry(TiffTag value) {
            this.entry = value;
        }

        /**
         * Gets the value.
         *
         * @return The object.
         */
        public Object getValue() {
            Object obj = null;
            if (getEntry() != null) {
                obj = getEntry().getValue();
            }

            return obj;
        }

        /**
         * Puts the entry to collection.
         *
         * @param entries
         *          The collection.
         * @param entry
         *          The entry.
         * @param section
         *          The section.
         */
        public static void putEntry(
                Dictionary<Integer, TagEntry> entries,
                TiffTag entry,
                int section) {

            // A null tag is rejected before anything is stored. When setEntries is given an array
            // with a null element, the earlier elements are already in the dictionary at this
            // point.
            if (entry == null) {
                throw new ArgumentNullException2("value");
            }

            int tag = entry.getId();

            // -1 means "resolve the section". An existing entry with the same id keeps its
            // section, a known tag falls back to the DefaultTagSections table, and anything else
            // goes to section 0.
            if (section == -1) {
                if (entries.containsKey(tag)) {
                    section = entries.get_Item(tag).getSection();
                } else if (DefaultTagSections.sectionsByTag.containsKey(tag)) {
                    section = DefaultTagSections.sectionsByTag.get_Item(tag);
                } else {
                    section = 0;
                }
            }

            // A new TagEntry replaces any previous one with the same id, whatever its tag type.
            // Ids therefore stay unique in the dictionary.
            TagEntry te = new TagEntry();
            te.setEntry(entry);
            te.setSection(section);
            entries.set_Item(entry.getId(), te);
        }

        @Override
        public String toString() {
            return as(getValue(), String.class);
        }
    }

    /**
     * Keyed by tag id. Each id holds at most one entry.
     */
    private final Dictionary<Integer, TagEntry> entries = new Dictionary<>();

    /**
     * Checks if is the field with specific tag's value already created.
     *
     * @param tag
     *          The tag's value.
     * @return If the field with specific tag's value already created then <b>true</b>, otherwise <b>false</b>
     */
    protected boolean exists(int tag) {
        return this.entries.containsKey(tag);
    }

    /**
     * Get array of tiff tags.
     *
     * @param section
     *          The section value.
     * @return The array of tiff tags.
     */
    protected TiffTag[] getEntries(int section) {
        ArrayList2<TiffTag> result = new ArrayList2<>();
        Iterator iterator = this.entries.getValues().getEnumerator();
        try {
            while (iterator.hasNext()) {
                TagEntry entry = (TagEntry) iterator.next();

                // -1 returns every tag regardless of section. The result follows the dictionary's
                // value order, not tag id order.
                if ((section == -1) || (entry.getSection() == section)) {
                    result.addItem(entry.getEntry());
                }

            }
        } finally {
            // Disposes the enumerator when it supports it, even if the loop throws.
            if (is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return (TiffTag[]) result.toArray(new TiffTag[0]);
    }

    /**
     * Sets array of TiffTags.
     *
     * @param section
     *          The section to associate with tags.
     * @param tags
     *          The tags.
     */
    protected void setEntries(int section, TiffTag[] tags) {
        // With -1 the collection is emptied first, so putEntry finds no earlier sections and uses
        // only defaults or 0. Any other section merges: tags missing from the array are kept.
        if (section == -1) {
            this.entries.clear();
        }
        // A null array adds nothing. Combined with -1 it simply clears the collection.
        if (tags != null) {
            for (TiffTag entry : tags) {
                TagEntry.putEntry(this.entries, entry, section);
            }
        }
    }

    /**
     * Gets the rational value.
     *
     * @param tag
     *          The tag's value.
     * @return the rational value.
     */
    protected RationalLong getIfdValue(int tag) {
        TiffTag entry = this.getEntry(tag);
        RationalLong result = null;
        // Returns null when the tag is absent, is not a RationalArrayTag, or holds no values. Only
        // the first rational is read.
        if (is(entry, RationalArrayTag.class)) {
            RationalArrayTag iff = (RationalArrayTag) entry;
            if (iff.getRationalValues().length > 0) {
                result = iff.getRationalValues()[0];
            }

        }
        return result;
    }

    /**
     * Sets rational value to the field with specific tag value.
     *
     * @param tag
     *          The tag value.
     * @param value
     *          The value.
     * @param section
     *          The section to associate with tag.
     */
    protected void setIfdValue(int tag, RationalLong value, int section) {
        // Always stores a one-element array, replacing an existing tag of any type with this id.
        RationalArrayTag iff = new RationalArrayTag(tag);
        iff.setRationalValues(new RationalLong[]{value});
        TagEntry.putEntry(this.entries, iff, section);
    }

    /**
     * Gets the tiff short value.
     *
     * @param tag
     *          The tag value.
     * @param defaultValue
     *          The default value.
     * @return The value of the field with specific tag value.
     */
    protected int getTiffShortValue(int tag, int defaultValue) {
        int result = defaultValue;
        TiffTag entry = this.getEntry(tag);

        // The default comes back when the tag is absent, is not a UInt16ArrayTag, or is empty.
        // Only the first value is used.
        if (is(entry, UInt16ArrayTag.class)) {
            UInt16ArrayTag us = (UInt16ArrayTag) entry;
            if (us.getValues().length > 0) {
                result = us.getValues()[0];
            }
        }
        return result;
    }

    /**
     * Sets the short value to the field with specific tag value.
     *
     * @param tag
     *          The tag value.
     * @param value
     *          The value.
     * @param section
     *          The section to associate with tag.
     */
    protected void setTiffShortValue(int tag, int value, int section) {
        // Stores a one-element array and replaces whatever the id held before.
        UInt16ArrayTag s = new UInt16ArrayTag(tag);
        s.setValues(new int[]{value});
        TagEntry.putEntry(this.entries, s, section);
    }

    /**
     * Gets the tiff tag.
     *
     * @param tag
     *          The tag value.
     * @return The tiff tag.
     */
    protected TiffTag getEntry(int tag) {
        TiffTag result = null;
        if (this.entries.containsKey(tag)) {
            result = this.entries.get_Item(tag).getEntry();
        }

        return result;
    }
}
