/*
 * Builds the main sector table from the FAT sectors of a compound file. writeSectors gets the
 * locations of the FAT sectors from SectorSourceFactory and reads each 512-byte sector into one
 * reused buffer. It passes every 32-bit entry to writeRecord, so the entries end up in file order.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.platform.system.io.Assignment;
import com.belvovio.signature.internal.visio.model.platform.system.io.BinaryStreamReader;
import com.belvovio.signature.internal.visio.model.platform.system.io.MemoryStream;

/**
 * Reads the sector table of a container from the specified stream.
 */
class SectorWriter extends EmptyOperand {
    private Assignment stream;
    private CompoundHeader header;

    SectorWriter(Assignment stream, CompoundHeader header) {
        this.stream = stream;
        this.header = header;
    }

    void writeSectors() throws Exception {
        EmptyOperand sectors = SectorSourceFactory.create(stream, header.fatCount, header.difatFirst, header.difatCount);

        byte[] buffer = new byte[512];
        BinaryStreamReader writer = new BinaryStreamReader(new MemoryStream(buffer), TextEncoding.getUnicode());

        // Read all sectors of the FAT
        for (long i = 0L; (i & 0xFFFFFFFFL) < header.fatCount; i++) {
            stream.setPosition(FillFormat2.getSectorOffset(sectors.getSector(i), true));
            stream.read(buffer, 0, 512);

            // Read the entries of the sector from the buffer
            writer.getBaseStream().setPosition(0L);

            // 1024 / 8 is 128 entries, and 128 four-byte values fill exactly the 512-byte buffer;
            // the reader is rewound before this loop because the buffer is reused for every
            // sector.
            for (int j = 0; j < 1024 / 8; j++) {
                writeRecord(writer.readUInt32());
            }
        }
    }
}
