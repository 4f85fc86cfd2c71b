/*
 * Builds a header block followed by the font data and records each written field in a
 * TableContext. buildTables first serializes the whole font with FontFileWriter. In compressed
 * mode it replaces those bytes with FontSerializer output and sets flag bit 4. It then sizes a
 * buffer with computeLength and writes the fields in a fixed order: lengths, version, flags, OS/2
 * values, the head checksum adjustment, four name strings each with a 16-bit length, reserved
 * shorts, a 20-byte block and finally the font bytes. Each write helper returns the number of
 * bytes it wrote, and pos advances by that amount.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.core.port.runtime.impl.buffer.BinaryDataBuilder;
import com.belvovio.signature.internal.core.port.runtime.impl.font.FontFile;
import com.belvovio.signature.internal.core.port.runtime.impl.font.FontFileWriter;
import com.belvovio.signature.internal.core.port.runtime.impl.font.TableTags;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.core.port.runtime.impl.tables.HeadTable;
import com.belvovio.signature.internal.core.port.runtime.impl.tables.NameTable;
import com.belvovio.signature.internal.core.port.runtime.impl.tables.Os2Table;

public class FontTableWriter {
    private FontFileWriter serializer = FontFileWriter.getInstance();
    /**
     * Chooses the FontSerializer path in buildTables; the no-argument constructor leaves it false.
     */
    private boolean compressed;
    private static long zeroLong = 0L;
    private static short zeroShort = 0;
    /**
     * Written as the version field; because it exceeds 0x20001, computeLength adds 20 bytes and
     * buildTables writes the extra 20-byte block.
     */
    private static long versionValue = 0x20002L;
    private static short fixedShort = 0x504C;
    private static long baseFlags = 0L;
    /**
     * OR-ed into the flags field only when compressed is set.
     */
    private static long compressedFlag = 4L;
    private static byte formatByte = 1;
    private static long tagValue = 0x50475342L;

    public FontTableWriter() {
        this.compressed = false;
    }

    public FontTableWriter(boolean compressed) {
        this.compressed = compressed;
    }

    /**
     * out must have at least one element; out[0] is replaced by a new TableContext that mirrors
     * the header values. The font must contain name, OS/2 and head tables, because their accessors
     * are called without null checks.
     */
    public final BinaryDataBuilder buildTables(FontFile source, TableContext[] out) {
        out[0] = new TableContext();
        StreamWriter w = new StreamWriter(new MemoryStream());
        // Auto-flush makes sure the MemoryStream holds every written byte when toArray is called
        // below.
        w.setAutoFlush(true);
        serializer.write(source, w);
        byte[] base = ((MemoryStream) w.getBaseStream()).toArray();
        NameTable nameTbl = (NameTable) source.getTable(TableTags.NAME);
        // Reads the name records for platform 3, encoding 1, language 1033 with IDs 1, 2, 5 and 4,
        // in the order they are written later, and swaps the bytes of each 16-bit unit.
        byte[] family = swapPairs(nameTbl.getNameData(3, 1, 1033, 1));
        byte[] subFam = swapPairs(nameTbl.getNameData(3, 1, 1033, 2));
        byte[] version = swapPairs(nameTbl.getNameData(3, 1, 1033, 5));
        byte[] fullName = swapPairs(nameTbl.getNameData(3, 1, 1033, 4));
        long flags = baseFlags;
        if (compressed) {
            flags |= compressedFlag;
            // In compressed mode the payload becomes FontSerializer's three-part output, and the
            // total below is sized from it.
            base = new FontSerializer().serialize(source);
        }
        // Example: name strings of 10, 8, 12 and 20 bytes with a 5000-byte payload give 100 + 50 +
        // 5000 + 20 = 5170.
        long total = computeLength(family.length, subFam.length, version.length, fullName.length, base.length);
        BinaryDataBuilder builder = allocate((int) total);
        Os2Table os2 = (Os2Table) source.getTable(TableTags.OS2);
        int pos = 0;
        pos += builder.writeUInt32(pos, total);
        // Masking with 0xFFFFFFFF keeps an unsigned 32-bit view of each value stored in the
        // context.
        out[0].totalLength = total & 0xFFFFFFFFL;
        pos += builder.writeUInt32(pos, base.length);
        out[0].mainLength = base.length & 0xFFFFFFFFL;
        pos += builder.writeUInt32(pos, versionValue);
        out[0].versionValue = versionValue & 0xFFFFFFFFL;
        pos += builder.writeUInt32(pos, flags);
        out[0].flagValue = flags & 0xFFFFFFFFL;
        // The 100 fixed bytes in computeLength match this layout when the panose array is 10
        // bytes: 70 bytes of numeric fields and padding, 12 for six reserved shorts, 8 for four
        // length prefixes, plus the panose bytes.
        pos += writeFieldBytes(pos, os2, builder);
        out[0].headerBytes = os2.getPanose();
        pos += builder.writeByte(pos, formatByte);
        out[0].flagByte = formatByte;
        // Only the lowest bit of the OS/2 selection value is kept, so this byte is 0 or 1.
        pos += builder.writeByte(pos, (byte) (os2.getSelection() & 0x0001));
        out[0].subFlagByte = (byte) (os2.getSelection() & 0x0001);
        pos += builder.writeUInt32(pos, os2.getWeight());
        out[0].extraSize = os2.getWeight() & 0xFFFFFFFFL;
        // The embedding type is cast to short for writing, and the context keeps it as an unsigned
        // 16-bit value.
        pos += builder.writeInt16(pos, (short) os2.getEmbeddingType());
        out[0].entryCount = os2.getEmbeddingType() & 0xFFFF;
        pos += builder.writeInt16(pos, fixedShort);
        pos += writeLongFields(pos, os2, builder);
        out[0].nameOffsets = new long[]{os2.getUnicodeRange1() & 0xFFFFFFFFL, os2.getUnicodeRange2() & 0xFFFFFFFFL,
                os2.getUnicodeRange3() & 0xFFFFFFFFL, os2.getUnicodeRange4() & 0xFFFFFFFFL};
        pos += writeHeaderLongs(pos, os2, builder);
        out[0].pairOffsets = new long[]{os2.getCodePageRange1() & 0xFFFFFFFFL, os2.getCodePageRange2() & 0xFFFFFFFFL};
        HeadTable glyf = (HeadTable) source.getTable(TableTags.HEAD);
        pos += builder.writeUInt32(pos, glyf.getChecksumAdjustment());
        out[0].tailSize = glyf.getChecksumAdjustment() & 0xFFFFFFFFL;
        // Sixteen zero bytes with no matching context field.
        pos += writePadding(pos, builder);
        pos += writeReservedShort(pos, builder);
        out[0].metaA = zeroShort & 0xFFFF;
        // Each string follows a reserved zero short and its own 16-bit length; only the low 16
        // bits of the length are written.
        pos += writeLengthPrefixed(pos, family, builder);
        out[0].lengthA = family.length & 0xFFFF;
        out[0].dataA = family;
        pos += writeReservedShort(pos, builder);
        out[0].metaB = zeroShort & 0xFFFF;
        pos += writeLengthPrefixed(pos, subFam, builder);
        out[0].lengthB = subFam.length & 0xFFFF;
        out[0].dataB = subFam;
        pos += writeReservedShort(pos, builder);
        out[0].metaC = zeroShort & 0xFFFF;
        pos += writeLengthPrefixed(pos, version, builder);
        out[0].lengthC = version.length & 0xFFFF;
        out[0].dataC = version;
        pos += writeReservedShort(pos, builder);
        out[0].metaD = zeroShort & 0xFFFF;
        pos += writeLengthPrefixed(pos, fullName, builder);
        out[0].lengthD = fullName.length & 0xFFFF;
        out[0].dataD = fullName;
        // Two more reserved shorts close the string section.
        pos += writeReservedShort(pos, builder);
        out[0].metaE = zeroShort & 0xFFFF;
        pos += writeReservedShort(pos, builder);
        out[0].metaF = zeroShort & 0xFFFF;
        // With versionValue set to 0x20002 this block is written every time: the tag constant
        // followed by 16 zero bytes, 20 bytes in all, as counted in computeLength.
        if (versionValue > 0x20001L) {
            pos += builder.writeUInt32(pos, tagValue);
            pos += builder.writeUInt32(pos, 0L);
            pos += writeReservedShort(pos, builder);
            pos += writeReservedShort(pos, builder);
            pos += builder.writeUInt32(pos, 0L);
            pos += builder.writeUInt32(pos, 0L);
        }
        // The font payload fills the rest of the buffer starting at pos.
        builder.writeBytes(pos, base, 0, base.length);
        return builder;
    }

    private static long computeLength(int f, int s, int v, int n, int b) {
        return 100 + f * 1 + s * 1 + v * 1 + n * 1 + b * 1 + (versionValue > 0x20001L ? 20 : 0);
    }

    private static int writeFieldBytes(int pos, Os2Table os2, BinaryDataBuilder w) {
        byte[] arr = os2.getPanose();
        return w.writeBytes(pos, arr, 0, arr.length);
    }

    /**
     * Returns 16, the number of bytes written, so the caller can advance pos.
     */
    private static int writePadding(int pos, BinaryDataBuilder w) {
        int p = pos;
        for (int i = 0; i < 4; i++)
            p += w.writeUInt32(p, zeroLong);
        return p - pos;
    }

    private static int writeLongFields(int pos, Os2Table os2, BinaryDataBuilder w) {
        int p = pos;
        p += w.writeUInt32(p, os2.getUnicodeRange1());
        p += w.writeUInt32(p, os2.getUnicodeRange2());
        p += w.writeUInt32(p, os2.getUnicodeRange3());
        p += w.writeUInt32(p, os2.getUnicodeRange4());
        return p - pos;
    }

    private static int writeHeaderLongs(int pos, Os2Table os2, BinaryDataBuilder w) {
        int p = pos;
        p += w.writeUInt32(p, os2.getCodePageRange1());
        p += w.writeUInt32(p, os2.getCodePageRange2());
        return p - pos;
    }

    private static int writeReservedShort(int pos, BinaryDataBuilder w) {
        return w.writeInt16(pos, zeroShort);
    }

    private static int writeLengthPrefixed(int pos, byte[] data, BinaryDataBuilder w) {
        int p = pos;
        p += w.writeInt16(p, (short) data.length);
        p += w.writeBytes(p, data, 0, data.length);
        return p - pos;
    }

    // Swaps the two bytes of every 16-bit unit in place.
    private static byte[] swapPairs(byte[] in) {
        // A missing record becomes an empty array and is written with length 0. The input must
        // have an even length, because each step reads in[i + 1].
        if (in == null)
            return new byte[0];
        for (int i = 0; i < in.length; i += 2) {
            byte t = in[i];
            in[i] = in[i + 1];
            in[i + 1] = t;
        }
        return in;
    }

    private static BinaryDataBuilder allocate(int size) {
        return BinaryDataBuilder.allocate(size);
    }
}
