/*
 * Reads a font's cmap table into lists of subtable records grouped by a platform_encoding key,
 * picks which subtable to use for character-to-glyph lookup, and writes a new cmap holding only
 * that chosen subtable. The constructor walks each encoding record and jumps to its subtable. It
 * builds a subtable object for formats 2, 4, 6 and 10, lets that object read itself, and then
 * returns to the record list. getUnicodeSubtable sets the preference that findGlyph, addMapping
 * and writeTo rely on, and addMapping may add a platform 3 encoding 1 format 4 subtable before
 * writing.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidFontFormatException;
import com.belvovio.signature.internal.c.a.i.internal.collections.KeyCollection;
import com.belvovio.signature.internal.c.a.i.internal.collections.MapEntry;
import com.belvovio.signature.internal.c.a.i.internal.collections.StringMap;
import com.belvovio.signature.internal.c.a.i.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.fontformat.Format4CmapTable;
import com.belvovio.signature.internal.c.a.i.internal.fontformat.Format6CmapTable;
import com.belvovio.signature.internal.c.a.i.internal.fontformat.NodeContainer;
import com.belvovio.signature.internal.c.a.i.internal.fontformat.SegmentCmapTable;
import com.belvovio.signature.internal.c.a.i.internal.fontformat.TrimmedCmapTable;
import com.belvovio.signature.internal.support.foundation.BaseGraphics;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.support.foundation.FillFormat;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

public class CmapTable extends TableSerializer {
    /**
     * Pattern for keys into subtables; platform 3 encoding 1 gives "3_1".
     */
    private String keyFormat = "{0}_{1}";
    /**
     * Maps each key to an ObjectList of SubtableRecord in insertion order; several subtables may
     * share one key.
     */
    private StringMap subtables = new StringMap();

    public CmapTable(ByteReader byteReader) {
        // Encoding record offsets count from the start of the cmap table, so that position is
        // saved before anything is read.
        int tableStart = (int) byteReader.getBaseStream().getPosition();
        // Only version 0 is accepted.
        if (TypeHelper.toInt32(Integer.valueOf(byteReader.readUShort()), 8) != 0) {
            throw new InvalidFontFormatException("Unexpected cmap table version.");
        }
        int numTables = TypeHelper.toInt32(Integer.valueOf(byteReader.readUShort()), 8);
        for (int i2 = 0; i2 < numTables; i2++) {
            // each encoding record: platform id, encoding id, offset of the subtable
            int platformId = byteReader.readUShort();
            int encodingId = byteReader.readUShort();
            int offset = byteReader.readInt();
            // Position of the next encoding record, restored after the subtable is read so the
            // loop keeps walking the record list.
            int recordEnd = (int) byteReader.getBaseStream().getPosition();
            // Jumps to the subtable itself; e.g. a table starting at 400 with offset 28 puts the
            // reader at 428, where the format field is read.
            byteReader.getBaseStream().setPosition(tableStart + offset);
            int format = byteReader.readUShort();
            if (TypeHelper.convertToInt32(Integer.valueOf(format), 8) > 6) {
                // formats above 6 carry an extra 16-bit field after the format
                byteReader.readUShort();
            }
            NodeContainer subtable = null;

            // Only formats 2, 4, 6 and 10 get a subtable object; any other format leaves subtable
            // null, so its record is skipped.
            switch (format) {
                case 2:
                    subtable = new SegmentCmapTable(platformId, encodingId, this);
                    break;
                case 4:
                    // format 4 is only taken for platform 0, or platform 3 with encoding 0 or 1
                    if (TypeHelper.convertToInt32(Integer.valueOf(platformId), 8) != 0
                            && (TypeHelper.convertToInt32(Integer.valueOf(platformId), 8) != 3
                            || TypeHelper.convertToInt32(Integer.valueOf(encodingId), 8) != 1
                            && TypeHelper.convertToInt32(Integer.valueOf(encodingId), 8) != 0)) {
                        // Leaves subtable null, so a format 4 subtable on any other platform or
                        // encoding is not kept.
                        break;
                    }
                    subtable = new Format4CmapTable(platformId, encodingId, this);
                    break;
                case 6:
                    subtable = new Format6CmapTable(platformId, encodingId, this);
                    break;
                case 10:
                    subtable = new TrimmedCmapTable(platformId, encodingId, this);
                    break;
                default:
                    break;
            }

            if (subtable != null) {
                // The subtable reads its data from the current position, just after the format
                // field and, for format 10, the extra field.
                subtable.read(byteReader);
                // The record's constructor makes its own format 4 subtable, which the next line
                // replaces with the one just read.
                SubtableRecord SubtableRecord = new SubtableRecord(platformId, encodingId, TypeHelper.toInt32(Integer.valueOf(format), 8), this);
                SubtableRecord.subtable = subtable;
                String key = getKey(platformId, encodingId);
                // The first record under a key creates its list; later records are appended,
                // keeping file order.
                if (!this.subtables.containsKey(key)) {
                    this.subtables.addItem(key, new ObjectList());
                }
                ((ObjectList) this.subtables.get_Item(key)).addItem(SubtableRecord);
            }
            byteReader.getBaseStream().setPosition(recordEnd);
        }

        // A cmap with no record of a supported format, such as one holding only format 0 or 12
        // subtables, is rejected.
        if (this.subtables.size() == 0) {
            throw new InvalidFontFormatException("Cannot find a required cmap table.");
        }
    }

    /**
     * Returns the subtables stored under the given platform and encoding in their stored order, or
     * an empty array when that pair has none.
     */
    public NodeContainer[] getSubtableEntries(int i, int i2) {
        String key = getKey(i, i2);
        if (!this.subtables.containsKey(key)) {
            return new NodeContainer[0];
        }
        SubtableRecord[] SubtableRecordArr = (SubtableRecord[]) ((ObjectList) this.subtables.get_Item(key))
                .toArray(new SubtableRecord[0]);
        ObjectList tableArrayList = new ObjectList();
        for (SubtableRecord SubtableRecord : SubtableRecordArr) {
            tableArrayList.addItem(SubtableRecord.subtable);
        }
        return (NodeContainer[]) tableArrayList.toArray(new NodeContainer[0]);
    }

    /**
     * Falls back from the preferred Unicode subtable to the first subtable of the first non-empty
     * list. With no subtables at all, it builds a GlyphLookup from hasUnicodeMap.
     */
    GlyphLookup findGlyph(HorizontalMetrics hmtx) {
        NodeContainer unicodeSubtable = getUnicodeSubtable();
        if (unicodeSubtable != null) return unicodeSubtable.findGlyph(hmtx);
        NodeContainer firstSubtable = getFirstSubtable();
        if (firstSubtable != null) return firstSubtable.findGlyph(hmtx);
        return new GlyphLookup(hasUnicodeMap());
    }

    /**
     * With no format 4 Unicode subtable, a format 4 platform 3 encoding 1 subtable is created. Later
     * Unicode lookups then find it first.
     */
    void addMapping(FillFormat fillFormat) {
        // An existing Unicode subtable is extended in place only if it is format 4. If the
        // preferred one has another format, or there is none, a new format 4 subtable is made.
        NodeContainer uMapRecord0 = getUnicodeSubtable();
        if (uMapRecord0 instanceof Format4CmapTable) {
            ((Format4CmapTable) uMapRecord0).addMapping(fillFormat);
        } else {
            NodeContainer subtable = new Format4CmapTable(3, 1, this);
            ((Format4CmapTable) subtable).addMapping(fillFormat);
            SubtableRecord SubtableRecord = new SubtableRecord(3, 1, 4, this);
            SubtableRecord.subtable = subtable;
            String sub = getKey(3, 1);
            if (!this.subtables.containsKey(sub)) {
                this.subtables.addItem(sub, new ObjectList());
            }
            ((ObjectList) this.subtables.get_Item(sub)).insertItem(0, SubtableRecord);
        }
    }

    /**
     * Scans every record in key order and collects candidates. Platform 0 and 2, and platform 3
     * with encoding 10 or 4, are appended; platform 3 with encoding 0 or 1 goes to the front and
     * stops the scan at once. The first candidate is returned, so a 3/0 or 3/1 subtable wins,
     * otherwise the earliest platform 0, 2, 3/10 or 3/4 subtable found. If nothing matches, the
     * result is null.
     */
    public NodeContainer getUnicodeSubtable() {
        ObjectList tableArrayList = new ObjectList();
        boolean entry = false;
        Iterator it = ((KeyCollection<String>) this.subtables.getKeys()).iterator();
        while (true) {
            if (!it.hasNext()) break;
            String keys = (String) it.next();
            Iterator it2 = ((ObjectList) this.subtables.get_Item(keys)).getEnumerator();
            try {
                while (it2.hasNext()) {
                    NodeContainer mapSubtable = ((SubtableRecord) it2.next()).subtable;
                    switch (mapSubtable.getPlatformId()) {
                        case 0:
                            tableArrayList.addItem(mapSubtable);
                            break;
                        case 2:
                            tableArrayList.addItem(mapSubtable);
                            break;
                        case 3:
                            // platform 3 with encoding 0 or 1 goes first and ends the search
                            if (TypeHelper.convertToInt32(Integer.valueOf(mapSubtable.getEncodingId()), 8) == 0) {
                                tableArrayList.insertItem(0, mapSubtable);
                                entry = true;
                                // This break only leaves the switch; the entry flag then ends both
                                // the inner and the outer loop.
                                break;
                            } else if (TypeHelper.convertToInt32(Integer.valueOf(mapSubtable.getEncodingId()), 8) == 1) {
                                tableArrayList.insertItem(0, mapSubtable);
                                entry = true;
                                break;
                            } else if (TypeHelper.convertToInt32(Integer.valueOf(mapSubtable.getEncodingId()), 8) == 10) {
                                tableArrayList.addItem(mapSubtable);
                                break;
                            } else if (TypeHelper.convertToInt32(Integer.valueOf(mapSubtable.getEncodingId()), 8) == 4) {
                                tableArrayList.addItem(mapSubtable);
                                break;
                            } else {
                                break;
                            }
                        default:
                            break;
                    }
                    if (entry) break;
                }
            } finally {
                // The record enumerator is disposed whenever it implements Disposable, even when
                // the scan ends early.
                if (TypeHelper.is(it2, Disposable.class)) {
                    ((Disposable) it2).dispose();
                }
            }

            if (entry) break;
        }
        if (tableArrayList.size() > 0) return (NodeContainer) tableArrayList.get_Item(0);
        return null;
    }

    /**
     * Returns the first record's subtable from the first non-empty list in the map's entry order,
     * or null when every list is empty.
     */
    public NodeContainer getFirstSubtable() {
        Iterator it = this.subtables.entryIterator();
        try {
            while (it.hasNext()) {
                ObjectList tableArrayList = (ObjectList) ((MapEntry) it.next()).getValue();
                if (tableArrayList.size() != 0) return ((SubtableRecord) tableArrayList.get_Item(0)).subtable;
            }
            return null;
        } finally {
            if (TypeHelper.is(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
    }

    @Override
    void writeTo(BaseGraphics baseGraphics) {
        // With no preferred Unicode subtable nothing is written, not even a header.
        NodeContainer unicodeSubtable = getUnicodeSubtable();
        if (unicodeSubtable == null) {
            return;
        }
        // The output cmap holds exactly one encoding record, for the record that owns the
        // preferred subtable.
        SubtableRecord[] SubtableRecordArr = new SubtableRecord[]{findRecord(unicodeSubtable)};
        // Header: version 0 followed by the number of encoding records.
        baseGraphics.writeUShort(0);
        baseGraphics.writeUShort(TypeHelper.toInt32(Integer.valueOf(TypeHelper.convertToInt32(Integer.valueOf(SubtableRecordArr.length), 9)), 8));
        int i = 0;
        for (int state = 0; state < SubtableRecordArr.length; state++) {
            // serialize must run first, because it fills the record's data and length that are
            // read below.
            SubtableRecordArr[state].serialize();
            baseGraphics.writeUShort(TypeHelper.toInt32(Integer.valueOf(SubtableRecordArr[state].platformId), 8));
            baseGraphics.writeUShort(TypeHelper.toInt32(Integer.valueOf(SubtableRecordArr[state].encodingId), 8));
            // Offsets count from the table start, past the 4-byte header and the 8-byte encoding
            // records, plus the sizes of earlier subtables; with one record the subtable starts at
            // 4 + 8 = 12.
            baseGraphics.writeInt(4 + (SubtableRecordArr.length * 8) + i);
            i += TypeHelper.toInt32(Long.valueOf(SubtableRecordArr[state].length), 10);
        }
        // Subtable bytes follow all encoding records, in the same order their offsets were
        // computed.
        for (int state2 = 0; state2 < SubtableRecordArr.length; state2++) {
            baseGraphics.write(SubtableRecordArr[state2].data, 0, SubtableRecordArr[state2].data.length);
        }
    }

    /**
     * Finds the record holding the given subtable by comparing with ArrayHelper.areEqual across
     * all keys; returns null when no record matches.
     */
    private SubtableRecord findRecord(NodeContainer cmapSubTable) {
        Iterator it = ((KeyCollection<String>) this.subtables.getKeys()).iterator();
        while (it.hasNext()) {
            Iterator it2 = ((ObjectList) this.subtables.get_Item((String) it.next())).getEnumerator();
            try {
                while (true) {
                    if (it2.hasNext()) {
                        SubtableRecord next = (SubtableRecord) it2.next();
                        if (ArrayHelper.areEqual(next.subtable, cmapSubTable)) {
                            return next;
                        }
                    } else break;
                }
            } finally {
                if (TypeHelper.is(it2, Disposable.class)) {
                    ((Disposable) it2).dispose();
                }
            }
        }
        return null;
    }

    /**
     * Only the platform 3 encoding 0 key counts here; 3/1 and platform 0 subtables do not.
     */
    public boolean hasUnicodeMap() {
        return getSubtableEntries(3, 0).length > 0;
    }

    private String getKey(int i, int i2) {
        return StringHelper.format(this.keyFormat,
                new Object[]{TypeHelper.box(Integer.valueOf(i)), TypeHelper.box(Integer.valueOf(i2))});
    }

    /**
     * Pairs a subtable with its platform, encoding and format, plus the bytes and byte length that
     * serialize fills for writing.
     */
    private static class SubtableRecord {
        public int platformId;
        public int encodingId;
        public int format;
        public byte[] data;
        public long length;
        public NodeContainer subtable;

        public SubtableRecord(int platformId, int encodingId, int format, TableSerializer tableSerializer) {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.format = format;
            // A format 4 subtable is created here whatever the format argument is; both callers
            // overwrite it right after construction.
            this.subtable = new Format4CmapTable(platformId, encodingId, tableSerializer);
        }

        /**
         * Renders the subtable through its own writeTo into memory and keeps the resulting bytes
         * and their count.
         */
        public void serialize() {
            MemoryStream memoryStream = new MemoryStream();
            try {
                BaseGraphics writer = new BaseGraphics(memoryStream);
                this.subtable.writeTo(writer);
                memoryStream.flush();
                memoryStream.setPosition(0L);
                this.data = memoryStream.toArray();
                this.length = TypeHelper.toInt64(Integer.valueOf(this.data.length), 9);
            } finally {
                if (memoryStream != null) {
                    // The memory stream is released even if the subtable's writeTo throws.
                    memoryStream.dispose();
                }
            }
        }
    }
}
