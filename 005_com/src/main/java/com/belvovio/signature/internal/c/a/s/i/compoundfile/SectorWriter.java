/*
 * Reads and saves the main sector chain of a storage file through the StorageHeader it shares with
 * ChainBuilder. readSectorChain follows the difat values to the chain's sectors and appends 128
 * values from each. saveChain writes the collected values at the current position, appends marker
 * values, and then has ChainBuilder record the chain's sectors.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;

public class SectorWriter extends SectorChain {
    private final RandomAccessStream stream;
    private final StorageHeader info;

    public SectorWriter(RandomAccessStream stream, StorageHeader info) {
        this.stream = stream;
        this.info = info;
    }

    public final void readSectorChain() {
        // info.directoryStartSector serves both as the header value count and as the loop bound,
        // so a value of 2 yields 256 values read from two sectors.
        SectorChain difat = ChainBuilder.buildChain(stream, info.directoryStartSector, info.difatStartSector, info.difatSectorCount);

        byte[] buf = new byte[512];
        BinaryReader reader = new BinaryReader(new MemoryStream(buf), Encoding.getLittleEndianUnicode());

        for (long sector = 0; (sector & 0xffffffffL) < info.directoryStartSector; sector += 1) {
            long pos = SectorUtil.toOffset(difat.getSector(sector), true);

            stream.setPosition(pos);
            stream.read(buf, 0, buf.length);

            // The reader wraps buf, so each stream.read refreshes what it sees, and rewinding
            // restarts at the sector's first value.
            reader.getBaseStream().setPosition(0);
            for (int i = 0; i < 128; i++) {
                addSector(reader.readUInt32());
            }
        }
    }

    public final void saveChain() {
        MemoryStream difatStream = super.toStream();

        BinaryWriter writer = new BinaryWriter(stream, Encoding.getLittleEndianUnicode());

        long difatSector = SectorUtil.toSector(stream.getPosition(), true);

        int totalSectorCount = super.getSectorCount();
        // Sizes the chain including entries for its own sectors: 300 values need 3 sectors, and
        // 303 still fit in 3.
        int fatSectorCount = CodecUtils.divideRoundUp(totalSectorCount + CodecUtils.divideRoundUp(totalSectorCount, 128), 128);

        // output the sector chain
        stream.write(difatStream.getBuffer(), 0, (int) difatStream.getLength());

        // output fat sectors
        for (int i = 0; i < fatSectorCount; i++) {
            writer.writeUInt32(4294967293L);
        }

        int fatSectorCountExDifat = CodecUtils.divideRoundUp(totalSectorCount + fatSectorCount, 128);
        int difatSectors;
        // Past 109 sectors the header is full, so extra sectors of 127 ids are counted and marked,
        // and the total is recomputed; 120 is 11 over, which needs one extra sector.
        if (fatSectorCountExDifat > 109) {
            difatSectors = CodecUtils.divideRoundUp(fatSectorCountExDifat - 109, 127);

            for (int i = 0; i < difatSectors; i++) {
                writer.writeUInt32(4294967293L);
            }
            for (int i = 0; i < difatSectors; i++) {
                writer.writeUInt32(4294967292L);
            }

            fatSectorCountExDifat = CodecUtils.divideRoundUp(totalSectorCount + fatSectorCount + difatSectors, 128);
        }

        // readSectorChain later uses this field as the number of chain sectors to load.
        info.directoryStartSector = fatSectorCountExDifat;
        // Padding aligns the stream so the linked sectors written by writeChains begin on a sector
        // boundary.
        SectorUtil.padToSector(writer);

        ChainBuilder.writeChains(stream, difatSector, fatSectorCountExDifat, info);
    }
}
