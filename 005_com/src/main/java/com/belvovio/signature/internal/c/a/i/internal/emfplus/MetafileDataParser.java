/*
 * Reads embedded metafile data, which may be split across several records. For the first part it
 * reads the type and the data size, then creates a buffer for the whole payload. For a
 * continuation part it takes the pending buffer from the object table's pens map under the current
 * object id. Each call adds one chunk; when writeChunk reports true the collected bytes are
 * attached and the map entry is removed. Otherwise the buffer is stored back for the next call.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.buffers.FixedBuffer;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.MetafileObject;

/**
 * Parser of metafile data.
 */
public class MetafileDataParser {
    /**
     * This is null for the first part of an object and holds the object under construction for a
     * continuation part.
     */
    private final MetafileObject metafile;
    /**
     * The number of payload bytes in this record. For a first part it also includes the 8 bytes of
     * type and size.
     */
    private final int recordSize;
    private final int totalSize;

    /**
     * The offset argument is stored as recordSize and serves as the byte count of this record's
     * chunk.
     */
    public MetafileDataParser(MetafileObject metafile, int offset, int totalSize) {
        this.metafile = metafile;
        this.recordSize = offset;
        this.totalSize = totalSize;
    }

    public MetafileObject readMetafileData(BinaryReader reader, ObjectTable table) {
        MetafileObject data;
        int readedBytes;
        FixedBuffer buffer;
        if (metafile == null) {
            data = new MetafileObject();
            data.setType(reader.readInt());
            data.setMetafileDataSize(reader.readInt());
            // Example: with recordSize 100 and totalSize 500, 92 bytes are copied now into a
            // 492-byte buffer, because the type and size fields took 8 bytes.
            readedBytes = recordSize - 8;
            int totalSize = this.totalSize - 8;
            buffer = new FixedBuffer(totalSize);
        } else {
            data = metafile;
            readedBytes = recordSize;
            // A continuation part relies on an earlier call having left a FixedBuffer under the
            // same current id.
            buffer = (FixedBuffer) table.getPens().get_Item((int) table.getCurrentId());
        }
        // The start position is recorded before writing so that the number of bytes consumed can
        // be checked afterwards.
        long startPos = reader.getStream().getPosition();
        if (buffer.writeChunk(readedBytes, reader)) {
            assignMetafileData(data, buffer.getBuffer());
            table.getPens().removeItemByKey((int) table.getCurrentId());
        } else {
            table.getPens().set_Item((int) table.getCurrentId(), buffer);
        }
        // Consuming any number of bytes other than readedBytes (fewer or more) raises the
        // exception.
        if ((startPos + readedBytes) != reader.getStream().getPosition()) {
            throw new ImageLibException("Readed more bytes than the object size.");
        }
        return data;
    }

    private static void assignMetafileData(MetafileObject data, byte[] bytes) {
        data.setMetafileData(bytes);
    }
}
