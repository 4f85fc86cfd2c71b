/*
 * Parses a cmap table into subtable parsers and uses one of them to build a GlyphMap. The
 * constructor walks every encoding record and jumps to that record's subtable. It reads the
 * subtables of formats 2, 4, 6 and 10 with the matching CmapSubtable class and files them under a
 * key made from the platform and encoding ids. lookup asks findBestSubtable for a preferred
 * subtable, then falls back to findAnySubtable, and builds the map with the caller's horizontal
 * metrics. The reader must be at the start of the table when the constructor runs.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.ported.base.runtime.collections.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.cmap.CmapHighByte;
import com.belvovio.signature.internal.cmap.CmapSegment;
import com.belvovio.signature.internal.cmap.CmapSubtable;
import com.belvovio.signature.internal.cmap.CmapTrimmedArray;
import com.belvovio.signature.internal.cmap.CmapTrimmedArray32;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.common.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.support.BinaryReader;

import java.util.Iterator;

public class CmapTable extends FontTable {    
    /**
     * makeKey fills this pattern with the two ids, so platform 3 with encoding 1 gives a key such
     * as 3_1.
     */
    private String keyPattern = "{0}_{1}";
    /**
     * Maps each platform/encoding key to a GenericList of SubtableRecord in read order. Subtables
     * with the same ids but different formats share one list.
     */
    private HashTable subtables = new HashTable();
    public CmapTable(BinaryReader reader) {
       // Subtable offsets in the encoding records count from the start of the table, so the stream
       // position on entry is kept as their base.
       int baseOffset = (int) reader.getStream().getPosition();
       // Only the low 16 bits of the value read are used. Any version other than 0 aborts parsing.
       int version = reader.readUInt32() & 65535;
       if (version != 0) { throw new InvalidOperationException2("Unexpected cmap table version."); }
       int numberOfSubtables = reader.readUInt32() & 65535;
       for (int i = 0; i < numberOfSubtables; i++) {
           int platformId = reader.readUInt32();
           int encodingId = reader.readUInt32();
           int offset = reader.readInt32();
           // The reader jumps into the subtable body below, so the position of the next encoding
           // record is saved and restored at the end of each pass.
           int savedPostion = (int) reader.getStream().getPosition();
           reader.getStream().setPosition(baseOffset + offset);
           int format = reader.readUInt32();
           if ((format & 65535) > 6) {
               reader.readUInt32(); // formats above 6 carry an extra header field
           }
           CmapSubtable subtable = null;
           // The switch tests the raw format value; formats other than 2, 4, 6 and 10 leave
           // subtable null and are skipped without error. Format 4 is kept for platform 0 with any
           // encoding, or for platform 3 with encoding 0 or 1. For example, platform 3 with
           // encoding 10 in format 4 is dropped.
           switch (format) {
               case 2:
                   subtable = new CmapHighByte(platformId, encodingId, this);
                   break;
               case 4:
                   if (((platformId & 65535) == 0) || ((platformId & 65535) == 3) && (((encodingId & 65535) == 1) || ((encodingId & 65535) == 0))) {
                       subtable = new CmapSegment(platformId, encodingId, this);
                   }
                   break;
               case 6:
                   subtable = new CmapTrimmedArray(platformId, encodingId, this);
                   break;
               case 10:
                   subtable = new CmapTrimmedArray32(platformId, encodingId, this);
                   break;
           }
           if (subtable != null) {
               // read continues from the current position, which is just past the format header
               // (and past the extra field for formats above 6).
               subtable.read(reader);
               SubtableRecord record = new SubtableRecord(platformId, encodingId, format & 65535, this);
               // Replaces the CmapSegment that the SubtableRecord constructor creates, so the
               // record holds the parser chosen by the switch.
               record.subtable = subtable;
               String key = makeKey(platformId, encodingId);
               // The list for a key is created on its first record; later records with the same
               // ids are appended to it.
               if (!subtables.containsKey(key)) {
                   subtables.set_Item(key, new GenericList<SubtableRecord>());
               }
               ((GenericList)subtables.get_Item(key)).addItem(record);
           }
           reader.getStream().setPosition(savedPostion);
       }
       // Thrown when no encoding record produced a supported subtable, even if the table listed
       // records.
       if (subtables.size() == 0) {
           throw new InvalidOperationException2("Cannot find a required cmap table.");
       }
    }    
    /**
     * Returns an empty array, never null, for unknown ids. Otherwise it returns the subtables in
     * the order they were read.
     */
    public final CmapSubtable[] getSubtablesFor(int platformId, int encodingId) {
       String key = makeKey(platformId, encodingId);
       if (!subtables.containsKey(key)) { return new CmapSubtable[0]; }
       SubtableRecord[] records = (SubtableRecord[]) ((GenericList)subtables.get_Item(key)).toArray(new SubtableRecord[0]);
       GenericList<CmapSubtable> subtableList = new GenericList<CmapSubtable>();
       for (SubtableRecord value : records)
       {
           subtableList.addItem(value.subtable);
       }
       return subtableList.toArray(new CmapSubtable[0]);
    }

    /**
     * Tries the preferred subtable, then any subtable. Only when both are null does it return an
     * empty GlyphMap, whose private-use fallback is switched on when a platform 3, encoding 0
     * subtable exists.
     */
    public final GlyphMap lookup(HorizontalMetricsTable metrics) {
       CmapSubtable subtable = findBestSubtable();
       if (subtable != null) { return subtable.buildCharMap(metrics); }
       subtable = findAnySubtable();
       if (subtable != null) { return subtable.buildCharMap(metrics); }
       return new GlyphMap(hasSymbolSubtable());
    }
    
    /**
     * Walks every record in the hash table's key order. Platforms 0 and 2 and platform 3 with
     * encoding 10 or 4 are appended as candidates. Platform 3 with encoding 0 or 1 is put in front
     * and ends the walk. Other ids are ignored. Among appended candidates, the first one reached
     * wins. For example, with keys 0_3 then 3_1, 3_1 is inserted at index 0 and returned.
     */
    public final CmapSubtable findBestSubtable() 
    {
       GenericList<CmapSubtable> candidates = new GenericList<CmapSubtable>();
       boolean done = false;
       Iterator iterator = subtables.getCollection().getEnumerator();
       try {
           while (!done && iterator.hasNext()) {
               String key = (String) iterator.next();
               Iterator iterator1 = ((GenericList)subtables.get_Item(key)).iterator();
               try {
                   while (!done && iterator1.hasNext()) {
                       SubtableRecord record = (SubtableRecord) iterator1.next();
                       CmapSubtable subtable = record.subtable;
                       switch (subtable.getPlatformId()) {
                           case 0:
                               candidates.addItem(subtable);
                               break;
                           case 2:
                               candidates.addItem(subtable);
                               break;
                           case 3:
                               if ((subtable.getEncodingId() & 65535) == 0) {
                                   candidates.insertItem(0, subtable);
                                   // Setting done stops both loops, so a later 3/0 or 3/1 record
                                   // cannot displace this one.
                                   done = true;
                               } else if ((subtable.getEncodingId() & 65535) == 1) {
                                   candidates.insertItem(0, subtable);
                                   done = true;
                               } else if ((subtable.getEncodingId() & 65535) == 10) {
                                   candidates.addItem(subtable);
                               } else if ((subtable.getEncodingId() & 65535) == 4) {
                                   candidates.addItem(subtable);
                               }
                               break;
                       }
                   }
               } finally {
                   // The enumerators are disposed in finally blocks so that early exits through
                   // done still release them.
                   if (iterator1 instanceof Disposable) {
                       ((Disposable) iterator1).dispose();
                   }
               }
           }
       } finally {
           if (iterator instanceof Disposable) {
               ((Disposable) iterator).dispose();
           }
       }
       if (candidates.size() > 0) { return candidates.get_Item(0); }
       return null;
    }

    /**
     * Returns the first record of the first non-empty list in the enumeration order, or null if
     * every list is empty.
     */
    public final CmapSubtable findAnySubtable() {
       Iterator iterator = subtables.getEntryEnumerator();
       try {
           while (iterator.hasNext()) {
               DictionaryEntry entry = (DictionaryEntry) iterator.next();
               GenericList<SubtableRecord> value = (GenericList<SubtableRecord>) entry.getValue();
               if (value.size() == 0) {
                   continue;
               }
               return value.get_Item(0).subtable;
           }
       } finally {
           if (iterator instanceof Disposable) {
               ((Disposable) iterator).dispose();
           }
       }
       return null;
    }

    /**
     * True only when a subtable with platform 3 and encoding 0 was read.
     */
    public final boolean hasSymbolSubtable() {
       return getSubtablesFor(3, 0).length > 0;
    }

    private String makeKey(int platformId, int encodingId) {
       return StringUtils.format(keyPattern, platformId, encodingId);
    }
    
    /**
     * Holds one subtable with its ids. formatType keeps only the low 16 bits of the format.
     */
    private static class SubtableRecord {
        public int platformId;
        public int encodingId;
        public int formatType;
        public CmapSubtable subtable;

        public SubtableRecord(int platformId, int encodingId, int formatType, FontTable table) {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.formatType = formatType;
            subtable = new CmapSegment(platformId, encodingId, table);
        }
    }
}
