/*
 * Reads and writes the chain of sector ids that locates other sectors in a sector-based storage
 * file, using SectorUtil to map ids to byte offsets. buildChain gathers up to 109 four-byte values
 * from offset 76 of the header, then 127 values from each linked 512-byte sector, and returns them
 * as a SectorChain. writeChains does the reverse for a run of consecutive ids. It also records in
 * the StorageHeader where the linked sectors start and how many there are.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.common.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;

public class ChainBuilder {

    /**
     * The header part holds min(sectorCount, 109) values and each followed sector adds 127, so
     * sectorCount 200 with count 1 gives 236 values. Only count ends the walk; the link values are
     * never checked for an end marker.
     */
    public static SectorChain buildChain(RandomAccessStream stream, int sectorCount, long startSector, int count) {
        MemoryStream ms = new MemoryStream();

        byte[] buf = new byte[512];
        // up to 109 entries are stored in the header
        stream.setPosition(76);
        int length = MathUtils.minInt(sectorCount, 109) * 4;
        stream.read(buf, 0, length);
        ms.write(buf, 0, length);

        // a chain cannot have more sectors than the file holds
        long maxSectors = stream.getLength() / 512;
        if (count > maxSectors) {
            count = (int) maxSectors;
        }

        for (long sid = startSector; count > 0; count--) {
            // Regular ids map to (sid + 1) * 512, so every followed sector lies past the 512-byte
            // header.
            long offset = SectorUtil.toOffset(sid, true);

            stream.setPosition(offset);
            stream.read(buf, 0, buf.length);

            length = 512 - 4;
            ms.write(buf, 0, length);

            // the last four bytes of the sector link to the next one
            sid = (buf[length] & 0xff | (buf[length + 1] & 0xff) << 8 | (buf[length + 2] & 0xff) << 16
                    | (buf[length + 3] & 0xff) << 24) & 0xffffffffL;
        }

        // SectorChain rewinds ms to position 0 before loading, because the writes above leave it
        // at the end.
        return new SectorChain(ms);
    }

    // Writes the ids of consecutive sectors starting at startSid: the first 109
    // into the header, the rest into linked sectors at the current position.
    public static void writeChains(RandomAccessStream stream, long startSid, int chainSectorCount, StorageHeader hdr) {
        BinaryWriter writer = new BinaryWriter(stream, Encoding.getLittleEndianUnicode());

        // The caller's position is saved because the header entries go to offset 76, and any
        // linked sectors must start where the caller left off.
        long pos = stream.getPosition();

        stream.setPosition(76);
        int count = MathUtils.minInt(chainSectorCount, 109);
        for (int i = 0; i < count; i++) {
            writer.writeUInt32(startSid & 0xffffffffL);
            startSid++;
        }

        SectorUtil.padToSector(writer);

        stream.setPosition(pos);
        chainSectorCount -= count;

        if (chainSectorCount > 0) {
            hdr.difatStartSector = SectorUtil.toSector(stream.getPosition(), true);
            hdr.difatSectorCount = 0;

            while (chainSectorCount > 0) {
                count = MathUtils.minInt(chainSectorCount, 127);
                for (int i = 0; i < count; i++) {
                    writer.writeUInt32(startSid & 0xffffffffL);
                    startSid++;
                }

                SectorUtil.padToSector(writer);

                chainSectorCount -= count;
                hdr.difatSectorCount++;

                // Padding has just filled the sector's last slot with 4294967295; stepping back
                // lets the link or end value overwrite it. For example, 300 ids put 109 in the
                // header and 127 and 64 in two sectors, giving difatSectorCount 2.
                stream.setPosition(stream.getPosition() - 4);

                if (chainSectorCount > 0) {
                    // link the sectors containing the difat chain
                    writer.writeUInt32(((SectorUtil.toSector(stream.getPosition(), true)) & 0xffffffffL) + 1L & 0xffffffffL & 0xffffffffL);
                } else {
                    writer.writeUInt32(4294967294L);
                }
            }
        } else {
            hdr.difatStartSector = 4294967294L;
            hdr.difatSectorCount = 0;
        }

    }
}
