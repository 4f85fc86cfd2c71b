/*
 * Stores 32-bit sector values in order and converts between that list and a stream of
 * little-endian four-byte values. ChainBuilder fills one from a MemoryStream, and SectorWriter
 * extends it to read and save a file's chain.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;

/**
 * Represents a chain of sectors in a Structured Storage file, stored as a list
 * of 32-bit sector values.
 */
public class SectorChain {

    private final GenericList<Long> sectors = new GenericList<Long>();

    public SectorChain() {
    }

    /**
     * Rewinds first and reads length / 4 values, so any trailing bytes short of four are ignored.
     */
    public SectorChain(RandomAccessStream stream) {
        stream.setPosition(0);

        loadSectors(stream, (int) stream.getLength() / 4);
    }

    /**
     * Appends count values read from the stream's current position, keeping any values already in
     * the list.
     */
    public final void loadSectors(RandomAccessStream stream, int count) {
        BinaryReader reader = new BinaryReader(stream, Encoding.getLittleEndianUnicode());

        for (int i = 0; i < count; i++) {
            sectors.addItem(reader.readUInt32());
        }
    }

    // Converts the list of sectors to a stream.
    public final MemoryStream toStream() {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream, Encoding.getLittleEndianUnicode());

        // Output is exactly four bytes per value, which SectorWriter.saveChain relies on when it
        // copies getLength() bytes.
        for (long i = 0; (i & 0xffffffffL) < sectors.size(); i += 1) {
            writer.writeUInt32(getSector(i) & 0xffffffffL);
        }

        return stream;
    }

    public final void addSector(long sector) {
        sectors.addItem(sector);
    }

    public final long getSector(long index) {
        // Masking makes a negative value read back as unsigned, so addSector(-1) returns
        // 4294967295.
        return sectors.get_Item((int) index) & 0xFFFFFFFFL;
    }

    public final int getSectorCount() {
        return sectors.size();
    }
}
