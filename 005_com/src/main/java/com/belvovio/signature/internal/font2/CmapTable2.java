/*
 * Holds a font's cmap table as lists of entries keyed by platform and encoding id, each entry
 * wrapping one subtable. A table built for a new font starts with three format 4 entries, collects
 * glyph mappings through propagateMapping, and writes them itself in writeTable. A table loaded
 * from a font parses its encoding records and subtables in readContent and leaves writing to the
 * base class. getSubtables and getBestSubtable call ensureLoaded before reading the map, and
 * getBestSubtable caches its choice.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.shaded.vendor.core.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.shaded.vendor.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.vendor.core.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.shaded.vendor.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.core.ms.System.StringUtils;

public class CmapTable2 extends FontTable2
{
    /**
     * Pairs a subtable with its ids and format and, once serializeEntry has run, with its
     * serialized bytes and length.
     */
    private static class CmapEntry
    {
        public int platformId;
        public int encodingId;
        public int format;
        public byte[] data;
        public long dataLength;
        public CmapSubtable2 subtable;

        public CmapEntry(int platformId, int encodingId, int format, CmapTable2 owner)
        {
            this.platformId = platformId;
            this.encodingId = encodingId;
            this.format = format;
            // Every entry starts with a format 4 subtable whatever format is passed; readContent
            // replaces it with the parsed subtable.
            this.subtable = new CmapFormat4(platformId, encodingId, owner);
        }

        /**
         * Passes the current data and length through one-element arrays so serialize can replace
         * both. writeTable calls this before it reads dataLength or data.
         */
        public final void serializeEntry()
        {
            byte[][] bytes = new byte[][]{this.data};
            long[] lengths = new long[]{this.dataLength};
            this.subtable.serialize(bytes, lengths);
            this.data = bytes[0];
            this.dataLength = lengths[0];
        }
    }

    /**
     * makeKey fills this pattern, so platform 3 with encoding 1 gives the key "3_1".
     */
    private String keyPattern = "{0}_{1}";
    /**
     * Each key holds a list, so two subtables under the same ids are both kept.
     */
    private Dictionary2<String, GenericList<CmapEntry>> subtables = new Dictionary2<String, GenericList<CmapEntry>>();
    /**
     * Cached result of getBestSubtable. It stays null while no subtable qualifies, so the search
     * then repeats on every call.
     */
    private CmapSubtable2 bestSubtable = null;

    public CmapTable2(FontData data, TtfFont font)
    {
        super(data, font);
        // These three pairs are exactly the ones propagateMapping feeds, so every collected
        // mapping reaches each seeded subtable.
        addSubtable(0, 3, 4);
        addSubtable(1, 0, 4);
        addSubtable(3, 1, 4);
    }

    public final void addSubtable(int platformId, int encodingId, int format)
    {
        // Ids are masked to 16 bits before the entry and key are built.
        CmapEntry entry = new CmapEntry(platformId & 0xffff, encodingId & 0xffff, (int) format, this);
        String key = makeKey(platformId & 0xffff, encodingId & 0xffff);
        if (!subtables.containsKey(key))
        {
            // The list is created on first use of a key; later entries with the same ids are
            // appended to it.
            subtables.set_Item(key, new GenericList<CmapEntry>());
        }

        subtables.get_Item(key).addItem(entry);
    }

    public CmapTable2(FontTreeNode node, long offset, long length, long checksum)
    {
        // Loaded tables start with no entries; readContent fills the map.
        super(node, offset, length, checksum);
    }

    public final CmapSubtable2[] getSubtables(int platformId, int encodingId)
    {
        this.ensureLoaded();
        String key = makeKey(platformId, encodingId);
        if (!subtables.containsKey(key))
        {
            // Unknown ids give an empty array rather than null.
            return new CmapSubtable2[0];
        }

        CmapEntry[] entries = subtables.get_Item(key).toArray(new CmapEntry[0]);
        GenericList<CmapSubtable2> result = new GenericList<CmapSubtable2>();
        for (CmapEntry entry : entries)
        {
            result.addItem(entry.subtable);
        }

        return result.toArray(new CmapSubtable2[0]);
    }

    public final CmapSubtable2 getBestSubtable()
    {
        ensureLoaded();

        if (this.bestSubtable != null)
        {
            return this.bestSubtable;
        }

        // Candidates are ranked by position in result, and the first one wins. Platform 3
        // encodings 0 and 10 go to the front and end the search at once. Platform 0 encoding 4
        // goes to the front but the search continues. Platform 2, platform 3 encodings 1 and 4,
        // and other platform 0 encodings are appended, and all other ids are ignored. Walking keys
        // 3_1 then 0_4 gives [3_1], then [0_4, 3_1], so 0_4 wins.
        GenericList<CmapSubtable2> result = new GenericList<CmapSubtable2>();
        boolean done = false;

        Iterator keyIterator = subtables.getKeyCollection().getIterator();
        try
        {
            while (keyIterator.hasNext())
            {
                String key = (String) keyIterator.next();
                Iterator entryIterator = subtables.get_Item(key).getEnumerator();
                try
                {
                    while (entryIterator.hasNext())
                    {
                        CmapSubtable2 st = ((CmapEntry) entryIterator.next()).subtable;
                        switch (st.getPlatformId())
                        {
                            case 2:
                                result.addItem(st);
                                break;
                            case 3:
                                //ms tables:
                                //0: might be symbol
                                //1: ucs-16 full charset, might have surrogates for non-BMP chars
                                //10: ucs-32 allows surrogates
                                if ((st.getEncodingId() & 0xffff) == 0)
                                {
                                    //symbol
                                    result.insertItem(0, st);
                                    done = true;
                                }
                                else if ((st.getEncodingId() & 0xffff) == 1)
                                {
                                    result.addItem(st);
                                }
                                else if ((st.getEncodingId() & 0xffff) == 10)
                                {
                                    result.insertItem(0, st);
                                    done = true;
                                }
                                else if ((st.getEncodingId() & 0xffff) == 4)
                                {
                                    result.addItem(st);
                                }

                                break;

                            case 0: //unicode platform
                                switch (st.getEncodingId())
                                {
                                    case 4:
                                        result.insertItem(0, st);
                                        // continue resumes the inner loop directly and skips the
                                        // done check below; platform 0 never sets done.
                                        continue;
                                    default:
                                        result.addItem(st);
                                        continue;
                                }
                        }

                        //break out of inner loop
                        if (done)
                        {
                            break;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(entryIterator, Disposable.class))
                    {
                        ((Disposable) entryIterator).dispose();
                    }
                }

                //break out of both loops
                if (done)
                {
                    break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(keyIterator, Disposable.class))
            {
                ((Disposable) keyIterator).dispose();
            }
        }

        if (result.size() > 0)
        {
            this.bestSubtable = result.get_Item(0);
        }

        return this.bestSubtable;
    }

    @Override
    public void readHeader(OpenTypeReader reader)
    {
        super.readHeader(reader);
    }

    @Override
    public void readContent(OpenTypeReader reader)
    {
        super.readContent(reader);

        // New tables have nothing to parse; their entries come from the constructor and from
        // propagateMapping.
        if (!this.isNew())
        {
            reader.seek(this.getOffset() & 0xffffffffL);

            // skip version
            reader.readUInt16();

            // Each encoding record is 8 bytes: platform, encoding and a 32-bit subtable offset.
            int numSubtables = reader.readUInt16();
            // encoding records follow each other sequentially
            for (int i = 0; i < (numSubtables & 0xffff); i++)
            {
                int platformId = reader.readUInt16();
                int encodingId = reader.readUInt16();
                long subtableOffset = reader.readUInt32();
                long current = reader.getPosition();
                // Subtable offsets are relative to the start of the cmap table, so the table
                // offset is added. The position was saved first so that the next record can be
                // read after parsing.
                reader.seek((this.getOffset() & 0xffffffffL) + (subtableOffset & 0xffffffffL) & 0xffffffffL);
                int format = reader.readUInt16();

                // formats above 6 carry a reserved field after the format
                if ((format & 0xffff) > 6)
                {
                    reader.readUInt16();
                }

                CmapSubtable2 subtable = null;
                // Formats without a case here leave subtable null, so that record is skipped and
                // no entry is added.
                switch (format)
                {
                    case 0:
                        subtable = new ByteCmapSubtable(platformId, encodingId, this);
                        break;
                    case 2:
                        subtable = new GlyphMapTable(platformId, encodingId, this);
                        break;
                    case 4:
                        subtable = new CmapFormat4(platformId, encodingId, this);
                        break;
                    case 6:
                        subtable = new CmapFormat6(platformId, encodingId, this);
                        break;
                    case 8:
                        subtable = new CmapFormat8(platformId, encodingId, this);
                        break;
                    case 10:
                        subtable = new Format4CmapSubtable(platformId, encodingId, this);
                        break;
                    case 12:
                        subtable = new GroupCmapSubtable(platformId, encodingId, this);
                        break;
                }

                if (subtable != null)
                {
                    // Each subclass starts reading just after the format and, for formats above 6,
                    // the reserved field.
                    subtable.readSubtable(reader);
                    // The parsed subtable replaces the entry's default format 4 subtable.
                    CmapEntry entry = new CmapEntry(platformId, encodingId, (char) format, this);
                    entry.subtable = subtable;
                    String key = makeKey(platformId, encodingId);
                    if (!subtables.containsKey(key))
                    {
                        subtables.set_Item(key, new GenericList<CmapEntry>());
                    }

                    subtables.get_Item(key).addItem(entry);
                }

                reader.seek(current); // move back for next iteration.
            }
        }
    }

    /**
     * Sends one code-to-glyph pair to every entry under ids 0/3, 1/0 and 3/1, and leaves entries
     * under other ids untouched. Whether a subtable keeps the pair depends on its addMapping: the
     * base class ignores it, and format 4 keeps it only for a code not seen before.
     */
    public final void propagateMapping(int charCode, int glyphIndex)
    {
        Iterator keyIterator = subtables.getKeyCollection().getIterator();
        try
        {
            while (keyIterator.hasNext())
            {
                String key = (String) keyIterator.next();
                Iterator entryIterator = subtables.get_Item(key).getEnumerator();
                try
                {
                    while (entryIterator.hasNext())
                    {
                        CmapEntry entry = (CmapEntry) entryIterator.next();
                        if ((entry.platformId & 0xffff) == 0 && (entry.encodingId & 0xffff) == 3 ||
                            (entry.platformId & 0xffff) == 1 && (entry.encodingId & 0xffff) == 0 ||
                            (entry.platformId & 0xffff) == (int) 3 && (entry.encodingId & 0xffff) == 1)
                        {
                            entry.subtable.addMapping(charCode, glyphIndex);
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(entryIterator, Disposable.class))
                    {
                        ((Disposable) entryIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(keyIterator, Disposable.class))
            {
                ((Disposable) keyIterator).dispose();
            }
        }
    }

    @Override
    public void writeTable(byte[][] bytes, long[] lengths, long[] offsets)
    {
        if (this.isNew())
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                BinaryStreamWriter w = new BinaryStreamWriter(stream, true);
                try
                {
                    GenericList<CmapEntry> list = new GenericList<CmapEntry>();
                    // Entries are first gathered by key into an OrderedDictionary and then copied
                    // in its key order into a flat list. That list fixes the order in which
                    // records and data blocks are written.
                    OrderedDictionary<String, CmapEntry> ordered = new OrderedDictionary<String, CmapEntry>();
                    Iterator keyIterator = subtables.getKeyCollection().getIterator();
                    try
                    {
                        while (keyIterator.hasNext())
                        {
                            String key = (String) keyIterator.next();
                            Iterator entryIterator = subtables.get_Item(key).getEnumerator();
                            try
                            {
                                while (entryIterator.hasNext())
                                {
                                    ordered.addItem(key, (CmapEntry) entryIterator.next());
                                }
                            }
                            finally
                            {
                                if (TypeHelper.isInstanceOf(entryIterator, Disposable.class))
                                {
                                    ((Disposable) entryIterator).dispose();
                                }
                            }
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isInstanceOf(keyIterator, Disposable.class))
                        {
                            ((Disposable) keyIterator).dispose();
                        }
                    }

                    Iterator orderedIterator = ordered.getKeys().iterator();
                    try
                    {
                        while (orderedIterator.hasNext())
                        {
                            list.addItem(ordered.get_Item((String) orderedIterator.next()));
                        }
                    }
                    finally
                    {
                        if (TypeHelper.isInstanceOf(orderedIterator, Disposable.class))
                        {
                            ((Disposable) orderedIterator).dispose();
                        }
                    }

                    CmapEntry[] entries = list.toArray(new CmapEntry[0]);

                    // The header is version 0 followed by the record count.
                    w.writeUInt16(0); // version
                    w.writeUInt16((int) (entries.length & 0xffff)); // num Tables
                    int offset = 0;
                    for (int i = 0; i < entries.length; i++)
                    {
                        // Serializing here fills data and dataLength, which the offset sum needs.
                        entries[i].serializeEntry();
                        w.writeUInt16(entries[i].platformId);
                        w.writeUInt16(entries[i].encodingId);
                        // Each record is 8 bytes, so data starts at 4 + 8 * entries.length, and
                        // each offset adds the lengths of the blocks before it. Three 40-byte
                        // subtables get offsets 28, 68 and 108.
                        w.writeLongAsInt32(4 + entries.length * 8 + offset & 0xffffffffL);

                        offset += entries[i].dataLength;
                    }

                    // Data blocks follow in the same order as the records, so the offsets line up.
                    for (int i = 0; i < entries.length; i++)
                    {
                        w.writeBytes(entries[i].data);
                    }

                    finishWrite(w, stream, bytes, lengths, offsets);
                }
                finally
                {
                    if (w != null)
                    {
                        w.dispose();
                    }
                }
            }
            finally
            {
                if (stream != null)
                {
                    stream.dispose();
                }
            }
        }
        else
        {
            // Loaded tables are written by the base class.
            super.writeTable(bytes, lengths, offsets);
        }
    }

    private String makeKey(int platformId, int encodingId)
    {
        return StringUtils.format(this.keyPattern, platformId, encodingId);
    }

}
