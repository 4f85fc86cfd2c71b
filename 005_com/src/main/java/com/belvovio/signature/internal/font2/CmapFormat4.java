/*
 * Reads and writes cmap format 4 subtables, which map 16-bit character codes to glyph indexes
 * through segments of consecutive codes. A parsed subtable keeps the segment arrays filled by
 * readSubtable, and getGlyphIndex scans those arrays to resolve a code. A subtable whose owning
 * table is new instead collects code-to-glyph pairs through addMapping and answers lookups from
 * that map. serialize turns the collected map into a format 4 byte block with one segment per
 * character, and reports the block and its length through single-element output arrays.
 */
package com.belvovio.signature.internal.font2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.belvovio.signature.internal.shaded.vendor.core.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.shaded.vendor.core.impl.types.TypeHelper;
import com.belvovio.signature.internal.shaded.vendor.core.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.vendor.core.ms.System.MathUtils;

public class CmapFormat4 extends CmapSubtable2
{
    /**
     * Number of segments, which is half of the segCountX2 header value.
     */
    private int segCount;
    private int[] endCodes;
    private int[] startCodes;
    private int[] idDeltas;
    /**
     * Glyph ids stored after the idRangeOffset array; only segments with a nonzero idRangeOffset
     * index into it.
     */
    private int[] glyphIdArray;
    private int[] idRangeOffsets;
    /**
     * Character code to glyph index pairs gathered for a new table. Lookups read it only when the
     * owner is new, and serialize replaces it with a key-sorted copy.
     */
    private OrderedDictionary<Integer, Integer> glyphMap = new OrderedDictionary<Integer, Integer>();

    public CmapFormat4(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(OpenTypeReader reader)
    {
        // When readContent of CmapTable2 calls this method, the format field has already been
        // read, so the stream starts at the 16-bit length.
        int length = reader.readUInt16();
        // Language field, not kept.
        reader.readUInt16();
        // The header stores the segment count doubled, so a stored 8 yields 4 segments.
        segCount = (int) (reader.readUInt16() & 0xffff) / 2;
        // searchRange, entrySelector and rangeShift are skipped; lookups scan the segments
        // linearly and do not use them.
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        endCodes = new int[segCount & 0xffff];
        for (int i = 0; i < endCodes.length; i++)
        {
            endCodes[i] = reader.readUInt16();
        }

        // reserved pad
        reader.readUInt16();
        startCodes = new int[segCount & 0xffff];
        idDeltas = new int[segCount & 0xffff];
        idRangeOffsets = new int[segCount & 0xffff];
        for (int i = 0; i < startCodes.length; i++)
        {
            startCodes[i] = reader.readUInt16();
        }

        for (int i = 0; i < idDeltas.length; i++)
        {
            idDeltas[i] = reader.readUInt16();
        }

        for (int i = 0; i < idRangeOffsets.length; i++)
        {
            idRangeOffsets[i] = reader.readUInt16();
        }

        // The glyph id array is whatever remains of the subtable after 16 bytes (the 14-byte
        // header plus the 2-byte pad) and the four segment arrays of 2 * segCount bytes each.
        // Length 48 with 3 segments leaves 48 - (24 + 16) = 8 bytes, which is 4 entries. A length
        // shorter than the fixed part clamps to zero entries.
        int glyphCount = Math.max(0, (int) ((length & 0xffff) - (8 * (segCount & 0xffff) + 16)) / 2);
        glyphIdArray = new int[glyphCount];
        for (int i = 0; i < glyphCount; i++)
        {
            glyphIdArray[i] = reader.readUInt16();
        }

        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(char c)
    {
        // New tables have no parsed segment arrays, so lookups use the pairs gathered by
        // addMapping. A code missing from that map falls through to glyph 0.
        if (getOwner().isNew())
        {
            if (glyphMap.containsKey((int) c))
            {
                return glyphMap.get_Item((int) c) & 0xffff;
            }
        }
        else
        {
            // Segments are scanned in stored order. Format 4 stores them ascending by end code,
            // which lets the else branch below stop early.
            for (int i = 0; i < (segCount & 0xffff); i++)
            {
                if (c <= (endCodes[i] & 0xffff) && (startCodes[i] & 0xffff) <= c)
                {
                    // A nonzero idRangeOffset means the glyph comes from glyphIdArray rather than
                    // from the delta alone.
                    if ((idRangeOffsets[i] & 0xffff) > 0)
                    {
                        // idRangeOffset is a byte offset counted from the segment's own
                        // idRangeOffset slot. Halving it gives 16-bit words, and subtracting the
                        // segCount - i slots left in that array turns it into a glyphIdArray
                        // index. With segCount 4, i = 1, offset 8 and c two past startCode, the
                        // index is 4 + 2 - 3 = 3.
                        int index = (int) (((int) ((idRangeOffsets[i] & 0xffff) / 2) + (c - (startCodes[i] & 0xffff))) - ((segCount & 0xffff) - i));
                        // An index at or past the array end does not return here; the scan moves
                        // on to the later segments.
                        if (index < glyphIdArray.length)
                        {
                            // A stored 0 stays the missing glyph; any other id has the delta added
                            // and the sum wrapped to 16 bits.
                            return (glyphIdArray[index] & 0xffff) == 0 ? 0 : ((glyphIdArray[index] & 0xffff) + (idDeltas[i] & 0xffff)) % (65535 + 1);
                        }
                    }
                    else
                    {
                        // The delta is added to the code modulo 65536, so a stored 65533 acts as
                        // -3 and maps c = 65 to 62.
                        return ((idDeltas[i] & 0xffff) + c) % (65535 + 1);
                    }
                }
                else if (c <= (endCodes[i] & 0xffff))
                {
                    // Here c is at or below this segment's end but before its start, so it falls
                    // in a gap between segments and no later segment can hold it.
                    return 0;
                }
            }
        }

        return 0;
    }

    @Override
    public void addMapping(int charCode, int glyphIndex)
    {
        // The first glyph recorded for a code wins and later ones are ignored. The 0xFFFF
        // terminator added in serialize therefore never replaces an existing mapping for that
        // code.
        if (!glyphMap.containsKey(charCode))
        {
            glyphMap.addItem(charCode, glyphIndex);
        }
    }

    @Override
    public void serialize(byte[][] bytes, long[] lengths)
    {
        MemoryStream stream = new MemoryStream();
        try
        {
            BinaryStreamWriter w = new BinaryStreamWriter(stream, true);
            try
            {
                w.writeUInt16(4); // format
                // Placeholder for the length, patched at the end once the total size is known.
                w.writeUInt16(0); // reserve space for length
                w.writeUInt16(0); // language
                // terminating segment required by format 4
                addMapping(0xFFFF, 0);
                // segments must be in ascending character order
                List<Integer> sortedKeys = new ArrayList<Integer>();
                // The keys are copied out, sorted, and glyphMap is rebuilt in that order, so every
                // later pass over the keys emits segments in ascending order. This puts the 0xFFFF
                // terminator after every 16-bit code.
                Iterator keyIterator = glyphMap.getKeys().iterator();
                while (keyIterator.hasNext())
                {
                    sortedKeys.add(TypeHelper.unbox(keyIterator.next(), int.class).intValue());
                }
                Collections.sort(sortedKeys);
                OrderedDictionary<Integer, Integer> sortedMap = new OrderedDictionary<Integer, Integer>();
                for (int key : sortedKeys)
                {
                    sortedMap.addItem(key, glyphMap.get_Item(key));
                }
                glyphMap = sortedMap;
                // Every mapped code becomes its own one-character segment, so the segment count
                // equals the map size, terminator included.
                int size = glyphMap.size();
                w.writeUInt16(size * 2 & 0xffff); // segment count * 2
                // searchRange is twice the largest power of two not above the segment count. For 5
                // segments floor(log2 5) = 2, giving 2 * 4 = 8; entrySelector is then log2(8 / 2)
                // = 2, and rangeShift is 2 * 5 - 8 = 2.
                int searchRange = TypeHelper.castToUInt16(2.0 * MathUtils.pow(2.0, MathUtils.floor(MathUtils.logBase(size, 2.0))), 14);
                w.writeUInt16(searchRange); // searchRange
                w.writeUInt16(TypeHelper.castToUInt16(MathUtils.logBase((searchRange & 0xffff) / 2.0f, 2.0), 14)); // entrySelector
                w.writeUInt16(2 * size - (searchRange & 0xffff) & 0xffff); // rangeShift

                // write all segment endcodes
                Iterator endCodeIterator = glyphMap.getKeys().iterator();
                try
                {
                    while (endCodeIterator.hasNext())
                    {
                        w.writeUInt16(TypeHelper.unbox(endCodeIterator.next(), int.class).intValue());
                    }
                }
                finally
                {
                    // An iterator is disposed only when it implements Disposable; the same guard
                    // follows every key pass below.
                    if (TypeHelper.isInstanceOf(endCodeIterator, Disposable.class))
                    {
                        ((Disposable) endCodeIterator).dispose();
                    }
                }

                w.writeUInt16(0); // reserved pad

                // write all segment startcodes
                Iterator startCodeIterator = glyphMap.getKeys().iterator();
                try
                {
                    while (startCodeIterator.hasNext())
                    {
                        // Start codes repeat the end codes, so each segment covers exactly one
                        // character.
                        w.writeUInt16(TypeHelper.unbox(startCodeIterator.next(), int.class).intValue());
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(startCodeIterator, Disposable.class))
                    {
                        ((Disposable) startCodeIterator).dispose();
                    }
                }

                // write idDeltas
                Iterator deltaIterator = glyphMap.getKeys().iterator();
                try
                {
                    while (deltaIterator.hasNext())
                    {
                        TypeHelper.unbox(deltaIterator.next(), int.class).intValue();
                        // All deltas are zero because each segment reads its glyph from
                        // glyphIdArray, and a zero delta leaves the stored id unchanged in
                        // getGlyphIndex.
                        w.writeUInt16(0);
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(deltaIterator, Disposable.class))
                    {
                        ((Disposable) deltaIterator).dispose();
                    }
                }

                // write idRangeOffsets
                int count = 0;
                Iterator rangeOffsetIterator = glyphMap.getKeys().iterator();
                try
                {
                    while (rangeOffsetIterator.hasNext())
                    {
                        TypeHelper.unbox(rangeOffsetIterator.next(), int.class).intValue();
                        // (size - count + count) * 2 is always size * 2. Measured from segment i's
                        // own slot, that offset skips the size - i remaining offset slots and then
                        // i glyph ids, landing on glyphIdArray[i]. In getGlyphIndex the index
                        // works out to size + 0 - (size - i) = i.
                        w.writeUInt16((size - count + count) * 2 & 0xffff);
                        count++;
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(rangeOffsetIterator, Disposable.class))
                    {
                        ((Disposable) rangeOffsetIterator).dispose();
                    }
                }

                // associate charcodes with glyphIndexes
                Iterator glyphIterator = glyphMap.getKeys().iterator();
                try
                {
                    while (glyphIterator.hasNext())
                    {
                        int value = TypeHelper.unbox(glyphIterator.next(), int.class).intValue();
                        // Glyph ids are written in key order, so glyphIdArray[i] belongs to
                        // segment i; the terminator writes glyph 0.
                        w.writeUInt16(glyphMap.get_Item(value).intValue());
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(glyphIterator, Disposable.class))
                    {
                        ((Disposable) glyphIterator).dispose();
                    }
                }

                // The length field is 16 bits wide, so only the low 16 bits of the byte count are
                // kept.
                lengths[0] = (int) stream.getPosition() & 0xffff;
                // Offset 2 is the length slot that follows the format field.
                w.setPosition(2); // move to length and write it
                w.writeUInt16((int) (lengths[0] & 0xffff)); // length
            }
            finally
            {
                if (w != null)
                {
                    w.dispose();
                }
            }

            stream.close();
            bytes[0] = stream.toArray();
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }
}
