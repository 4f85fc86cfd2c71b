/*
 * Builds a compressed font image from a FontFile in three parts. serialize copies each table whose
 * tag is not in skippedTags into a RecordTableWriter, then puts the head data into its header and
 * adds the glyph block from a Border encoding, an empty LOCA entry and, when present, re-encoded
 * CVT and HDMX tables. The writer's bytes and Border's push and code blocks then go to
 * assembleFont, which compresses each with LzCompressor and prefixes a 10-byte header holding a
 * size and two part offsets.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.core.port.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.port.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.port.runtime.impl.buffer.BinaryData;
import com.belvovio.signature.internal.core.port.runtime.impl.font.FontFile;
import com.belvovio.signature.internal.core.port.runtime.impl.font.TableTags;
import com.belvovio.signature.internal.c.a.s.i.layout.CellLayout;
import com.belvovio.signature.internal.core.port.runtime.impl.records.TableRecord;
import com.belvovio.signature.internal.core.port.runtime.impl.tables.HdmxTable;
import com.belvovio.signature.internal.core.port.runtime.impl.tables.HeadTable;
import com.belvovio.signature.internal.core.port.runtime.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.port.runtime.ms.System.Disposable;
import com.belvovio.signature.internal.core.port.runtime.ms.System.MathUtils;
import com.belvovio.signature.internal.core.port.runtime.ms.System.SystemArray;

import java.util.Iterator;

public class FontSerializer {
    /**
     * The copy loop skips these tags; head, glyf, loca, cvt and hdmx are written separately
     * further down, and OMITTED is not written at all.
     */
    private static GenericList<Integer> skippedTags = createSkippedTags();

    private static GenericList<Integer> createSkippedTags() {
        GenericList<Integer> tags = new GenericList<>();
        tags.addItem(TableTags.OMITTED);
        tags.addItem(TableTags.GLYF);
        tags.addItem(TableTags.CVT);
        tags.addItem(TableTags.LOCA);
        tags.addItem(TableTags.HDMX);
        tags.addItem(TableTags.HEAD);
        return tags;
    }

    public final byte[] serialize(FontFile source) {
        RecordTableWriter recordWriter = new RecordTableWriter();
        // Raw iterator over the table dictionary; each element is cast to DictionaryEntry with an
        // Integer tag key and a TableRecord value.
        Iterator it = source.getTables().iterator();
        try {
            while (it.hasNext()) {
                DictionaryEntry entry = (DictionaryEntry) it.next();
                int key = (Integer) entry.getKey();
                if (!skippedTags.containsItem(key)) {
                    BinaryData ms = ((TableRecord) entry.getValue()).getData();
                    recordWriter.addEntry(key, ms);
                }
            }
        } finally {
            // Disposes the iterator only when it implements Disposable, and does so even if a cast
            // or addEntry throws inside the loop.
            if (TypeHelper.isInstanceOf(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
        // The head table goes into the writer's header instead of becoming a table entry.
        HeadTable gTable = (HeadTable) source.getTable(TableTags.HEAD);
        recordWriter.getHeader().copyTable(gTable);
        Border border = new Border();
        // encode must run before the glyph, push and code blocks are read from the Border.
        border.encode(source);
        recordWriter.addEntryData(TableTags.GLYF, border.getGlyphBlock());
        // LOCA gets a record with null data; its contents are not copied from the source.
        recordWriter.addEntry(TableTags.LOCA, null);
        // The CVT slot is read as a CellLayout; a font without one gets no CVT entry.
        CellLayout layout = (CellLayout) source.getTable(TableTags.CVT);
        if (layout != null) {
            GlyphEncoder encoder = new GlyphEncoder();
            encoder.encode(layout);
            recordWriter.addEntryData(TableTags.CVT, encoder.getEncoded());
        }
        HdmxTable meta = (HdmxTable) source.getTable(TableTags.HDMX);
        if (meta != null) {
            // HDMX is rebuilt from the whole source; the HdmxTable fetched above only decides
            // whether this step runs.
            recordWriter.addEntry(TableTags.HDMX, new IFormattable().encode(source));
        }
        // The order of the three parts fixes their order in the output and the offsets computed
        // for them.
        return assembleFont(recordWriter.toBytes(), border.getPushBlock(), border.getCodeBlock());
    }

    /**
     * Writes the low 24 bits of value big-endian and drops any higher bits; for example 0x012345
     * gives the bytes 01 23 45.
     */
    private static void writeUInt24(byte[] array, int startIndex, int value) {
        array[startIndex] = (byte) ((value >> 16) & 0xFF);
        array[startIndex + 1] = (byte) ((value >> 8) & 0xFF);
        array[startIndex + 2] = (byte) (value & 0xFF);
    }

    private static byte[] assembleFont(byte[] part1, byte[] part2, byte[] part3) {
        // offsetSize comes from the uncompressed lengths, so it must be computed before the parts
        // are replaced by their compressed forms below.
        int max = MathUtils.maxInt(part1.length, MathUtils.maxInt(part2.length, part3.length));
        int offsetSize = max + LzCompressor.getDataOffset();
        part1 = LzCompressor.compress(part1);
        part2 = LzCompressor.compress(part2);
        part3 = LzCompressor.compress(part3);
        // Ten header bytes: one format byte and three 24-bit values.
        int totalSize = 10 + part1.length + part2.length + part3.length;
        byte[] buffer = new byte[totalSize];

        // Header byte
        buffer[0] = (byte) 0x03;

        // Write the offset size as 3-byte unsigned integer
        writeUInt24(buffer, 1, offsetSize);

        // Calculate part offsets; part1 starts right after the 10-byte header
        int part2Offset = 10 + part1.length;
        // Example: compressed lengths of 100, 40 and 20 give part2Offset 110, part3Offset 150 and
        // a totalSize of 170.
        int part3Offset = part2Offset + part2.length;

        // Write part2Offset and part3Offset as 3-byte unsigned integers
        writeUInt24(buffer, 4, part2Offset);
        writeUInt24(buffer, 7, part3Offset);

        // Copy the compressed parts to the buffer
        SystemArray.copy(SystemArray.wrap(part1), 0, SystemArray.wrap(buffer), 10, part1.length);
        SystemArray.copy(SystemArray.wrap(part2), 0, SystemArray.wrap(buffer), part2Offset, part2.length);
        SystemArray.copy(SystemArray.wrap(part3), 0, SystemArray.wrap(buffer), part3Offset, part3.length);
        return buffer;
    }
}
