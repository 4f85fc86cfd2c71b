/*
 * Reads a font's cmap table and keeps every supported character-to-glyph subtable, grouped by a
 * platform-and-encoding key. It picks the preferred subtable for mapping text and writes back a
 * cmap that holds only that subtable. The constructor fills subtablesByKey, and findBestSubtable
 * chooses among the stored maps, with findFirstSubtable as a backstop in getGlyph.
 * ensureUnicodeSubtable loads a SortedIntMap into the preferred format 4 map, or adds a new (3,1)
 * one at the front of its list. write then encodes whatever findBestSubtable returns at that
 * moment.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.i.common.SortedIntMap;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.types.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.font.cmap.CmapSubtable;
import com.belvovio.signature.internal.font.cmap.HighByteMappingSubtable;
import com.belvovio.signature.internal.font.cmap.SegmentMappingSubtable;
import com.belvovio.signature.internal.font.cmap.SegmentedCoverageSubtable;
import com.belvovio.signature.internal.font.cmap.TrimmedArraySubtable;

import java.util.Iterator;

public class CmapTable extends TableWritable
{
    /**
     * Platform 3 with encoding 1 becomes "3_1"; makeKey is the only place keys are built.
     */
    private String keyFormat = "{0}_{1}";
    /**
     * Each key holds a list because one pair can appear with several formats. Order follows the
     * encoding records, except where ensureUnicodeSubtable inserts at the front.
     */
    private Dictionary2<String, GenericList<Subtable>> subtablesByKey = new Dictionary2<String, GenericList<Subtable>>();
    
    public CmapTable(BinaryReader reader)
    {
        // Subtable offsets count from the table start, so the position is taken before the header
        // is read.
        int start = (int)reader.getStream().getPosition();
        if ((reader.readUInt16() & 0xffff) != 0)
            throw new InvalidOperationException2("Unexpected cmap table version.");
        int numTables = reader.readUInt16() & 0xffff;
        for (int t = 0; t < numTables; t++)
        {
            int platformId = reader.readUInt16();
            int encodingId = reader.readUInt16();
            // Read as signed, so an offset of 2^31 or more comes out negative and the record is
            // skipped.
            int offset = reader.readInt32();
            if (offset < 0)
                continue;
            // Saved so the loop can return to the next encoding record after reading the subtable
            // body.
            int returnPos = (int)reader.getStream().getPosition();
            reader.getStream().setPosition(start + offset);
            int format = reader.readUInt16();
            // Formats above 6, such as 10, have a second 16-bit field after the format number,
            // which is consumed here.
            if ((format & 0xffff) > 6)
                reader.readUInt16();

            CmapSubtable subtable = null;
            
            switch (format)
            {
                case 2: 
                    subtable = new HighByteMappingSubtable(platformId, encodingId, this);
                    break;
                case 4: 
                    // Format 4 is kept only for platform 0, or for platform 3 with encoding 0 or
                    // 1, so a (1,0) format 4 subtable is dropped. Formats not listed, such as 0 or
                    // 12, are also dropped.
                    if ((platformId & 0xffff) == 0 || (platformId & 0xffff) == 3 && ((encodingId & 0xffff) == 1 || (encodingId & 0xffff) == 0))
                        subtable = new SegmentMappingSubtable(platformId, encodingId, this);
                    break;
                case 6: 
                    subtable = new TrimmedArraySubtable(platformId, encodingId, this);
                    break;
                case 10: 
                    subtable = new SegmentedCoverageSubtable(platformId, encodingId, this);
                    break;
                default:
                    break;
            }
            if (subtable != null)
            {
                subtable.readTable(reader);
                // The entry's default glyph map is replaced at once by the subtable just read.
                Subtable entry = new Subtable(platformId, encodingId, format & 0xffff, this);
                entry.glyphMap = subtable;
                String key = makeKey(platformId, encodingId);
                if (!subtablesByKey.containsKey(key))
                    subtablesByKey.set_Item(key, new GenericList<Subtable>());
                subtablesByKey.get_Item(key).addItem(entry);
            }
            reader.getStream().setPosition(returnPos);
        }
        // Thrown when no record had a supported format and platform pair, even if the table listed
        // records.
        if (subtablesByKey.size() == 0)
            throw new InvalidOperationException2("Cannot find a required cmap table.");
    }
    
    /**
     * Returns the glyph maps for one exact pair in stored order, or an empty array when the pair
     * is absent.
     */
    public final CmapSubtable[] getSubtables(int platformId, int encodingId)
    {
        String key = makeKey(platformId, encodingId);
        if (!subtablesByKey.containsKey(key))
            return new CmapSubtable[0];

        Subtable[] subtables = subtablesByKey.get_Item(key).toArray(new Subtable[0]);
        GenericList<CmapSubtable> result = new GenericList<CmapSubtable>();
        for (Subtable entry : subtables)
        {
            result.addItem(entry.glyphMap);
        }
        return result.toArray(new CmapSubtable[0]);
    }
    
    /**
     * Falls back to the first non-empty list in key order, then to an empty GlyphMap that only
     * records whether a (3,0) subtable exists.
     */
    public final GlyphMap getGlyph(TextInput input)
    {
        CmapSubtable subtable = findBestSubtable();
        if (subtable != null)
            return subtable.mapCharacters(input);
        subtable = findFirstSubtable();
        if (subtable != null)
            return subtable.mapCharacters(input);
        return new GlyphMap(hasSymbolSubtable());
    }
    
    /**
     * If the preferred map is not format 4, or there is none, a new (3,1) map built from the map
     * argument goes first under "3_1". Older subtables stay, so an earlier key holding a (3,0) map
     * would still be preferred.
     */
    public final void ensureUnicodeSubtable(SortedIntMap map)
    {
        CmapSubtable subtable = findBestSubtable();
        if (subtable instanceof SegmentMappingSubtable)
        {
            SegmentMappingSubtable dontUse = (SegmentMappingSubtable)subtable;
            dontUse.initialize(map);
        }
        else
        {
            SegmentMappingSubtable unicodeSubtable = new SegmentMappingSubtable(3, 1, this);
            unicodeSubtable.initialize(map);
            Subtable entry = new Subtable(3, 1, 4, this);
            entry.glyphMap = unicodeSubtable;
            String key = makeKey(3, 1);
            if (!subtablesByKey.containsKey(key))
                subtablesByKey.set_Item(key, new GenericList<Subtable>());
            subtablesByKey.get_Item(key).insertItem(0, entry);
        }
    }

    // A Windows symbol or Unicode BMP subtable wins and stops the search; other candidates are kept in order.
    public final CmapSubtable findBestSubtable()
    {
        // Keys are walked in dictionary order. For example, keys "0_3" then "3_1" yield the (3,1)
        // map, and keys "0_3" then "3_10" yield the (0,3) map. A lone Macintosh (1,0) subtable
        // yields null, since platform 1 never becomes a candidate.
        GenericList<CmapSubtable> candidates = new GenericList<CmapSubtable>();
        boolean done = false;
        Iterator keyIterator = subtablesByKey.getKeys().getIterator();
        try
        {
            while (!done && keyIterator.hasNext())
            {
                String key = (String)keyIterator.next();
                Iterator entryIterator = subtablesByKey.get_Item(key).getIterator();
                try
                {
                    while (!done && entryIterator.hasNext())
                    {
                        CmapSubtable subtable = ((Subtable)entryIterator.next()).glyphMap;
                        switch (subtable.getPlatformId())
                        {
                            case 0: 
                                candidates.addItem(subtable);
                                break;
                            case 2: 
                                candidates.addItem(subtable);
                                break;
                            case 3: 
                                if ((subtable.getEncodingId() & 0xffff) == 0)
                                {
                                    candidates.insertItem(0, subtable);
                                    done = true;
                                    break;
                                }

                                if ((subtable.getEncodingId() & 0xffff) == 1)
                                {
                                    candidates.insertItem(0, subtable);
                                    done = true;
                                    break;
                                }

                                if ((subtable.getEncodingId() & 0xffff) == 10)
                                {
                                    candidates.addItem(subtable);
                                    break;
                                }

                                if ((subtable.getEncodingId() & 0xffff) == 4)
                                    candidates.addItem(subtable);
                                break;
                            default:
                                break;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(entryIterator, Disposable.class))
                        ((Disposable)entryIterator).dispose();
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(keyIterator, Disposable.class))
                ((Disposable)keyIterator).dispose();
        }
        if (candidates.size() > 0)
            return candidates.get_Item(0);
        return null;
    }
    
    public final CmapSubtable findFirstSubtable()
    {
        // Returns the first entry of the first non-empty list; the finally block still disposes
        // the iterator after that return.
        Iterator entryIterator = subtablesByKey.getEntryIterator();
        try
        {
            while (entryIterator.hasNext())
            {
                GenericList<Subtable> subtables = (GenericList<Subtable>)((DictionaryEntry)entryIterator.next()).getValue();
                if (subtables.size() != 0)
                    return subtables.get_Item(0).glyphMap;
            }
            return null;
        }
        finally
        {
            if (TypeHelper.isInstanceOf(entryIterator, Disposable.class))
                ((Disposable)entryIterator).dispose();
        }
    }
    
    @Override
    public void write(BinaryWriter writer)
    {
        CmapSubtable subtable = findBestSubtable();
        if (subtable == null)
            return;
        // Only the preferred subtable is written, so the header always declares one encoding
        // record.
        Subtable[] subtables = { findEntry(subtable) };
        writer.writeInt16(0);
        writer.writeInt16(subtables.length & 0xffff);
        int offset = 0;
        for (int i = 0; i < subtables.length; i++)
        {
            // encode must run first, because it is what sets length, which the running offset
            // needs.
            subtables[i].encode();
            writer.writeInt16(subtables[i].platformId & 0xffff);
            writer.writeInt16(subtables[i].encodingId & 0xffff);
            // Offsets count from the table start: 4 header bytes plus 8 per record, so the single
            // subtable starts at 12.
            writer.writeInt32(4 + subtables.length * 8 + offset);
            offset += (int)subtables[i].length;
        }
        // Bodies follow all records in the same order, matching the running offsets.
        for (int i = 0; i < subtables.length; i++)
            writer.writeBytes(subtables[i].data, 0, subtables[i].data.length);
    }
    
    /**
     * Matches by reference identity, so an equal but distinct glyph map is not found.
     */
    private Subtable findEntry(CmapSubtable subtable)
    {
        Iterator keyIterator = subtablesByKey.getKeys().getIterator();
        try
        {
            while (keyIterator.hasNext())
            {
                String key = (String)keyIterator.next();
                Iterator entryIterator = subtablesByKey.get_Item(key).getIterator();
                try
                {
                    while (entryIterator.hasNext())
                    {
                        Subtable entry = (Subtable)entryIterator.next();
                        if (ObjectHelper.referenceEquals(entry.glyphMap, subtable))
                            return entry;
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(entryIterator, Disposable.class))
                        ((Disposable)entryIterator).dispose();
                }
            }
            return null;
        }
        finally
        {
            if (TypeHelper.isInstanceOf(keyIterator, Disposable.class))
                ((Disposable)keyIterator).dispose();
        }
    }
    
    public final boolean hasSymbolSubtable()
    {
        return getSubtables(3, 0).length > 0;
    }
    
    private String makeKey(int platformId, int encodingId)
    {
        return StringUtils.format(keyFormat, platformId, encodingId);
    }
    
    /**
     * Pairs a glyph map with its ids and format, and caches the bytes produced by encode.
     */
    private static class Subtable 
    {
        public int platformId;
        public int encodingId;
        public int format;
        public byte[] data; // Encoded subtable bytes
        public long length; // Encoded subtable byte length
        public CmapSubtable glyphMap;
        
        public Subtable(int platformId, int encodingId, int format, TableWritable table)
        {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.format = format;
            // Starts with a fresh SegmentMappingSubtable for the same ids; both creators in
            // CmapTable overwrite it immediately.
            Subtable.this.glyphMap = new SegmentMappingSubtable(platformId, encodingId, table);
        }
        
        public final void encode()
        {
            // The stream is disposed in finally even when writeTable throws.
            MemoryStream stream = new MemoryStream();
            try
            {
                BinaryWriter writer = new BinaryWriter(stream);
                Subtable.this.glyphMap.writeTable(writer);
                stream.flush();
                stream.setPosition(0);
                data = stream.toArray();
                length = data.length & 0xffffffffl;
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
        }
    }
}
