/*
 * Buffers a stream part's body in memory and then copies it into a named storage entry. Subclasses
 * fill the shared stream field inside writeBody. writeTo owns that stream's life: it creates the
 * stream before the body is written, and closes and clears it afterwards.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.shaded.office.cells.common.storage.StorageEntry;
import com.belvovio.signature.internal.shaded.office.cells.common.storage.StorageWriter;
import com.belvovio.signature.internal.shaded.office.cells.runtime.system.io.MemoryStream;

abstract class BitmapRecordBase extends StreamPart
{
    MemoryStream stream;

    @Override
    boolean isEmpty()
    {
        return false;
    }

    abstract void writeBody() throws Exception;

    @Override
    void writeTo(StorageWriter writer) throws Exception {
        stream = new MemoryStream();
        writeBody();
        copyToPart(partName, stream, writer);
        stream.close();
        stream = null;
    }

    static void copyToPart(String streamName,
                           MemoryStream stream,
                           StorageWriter writer) throws Exception {
        StorageEntry part = writer.createEntry(streamName);
        part.setTimestamp(DateTimeSource.now());
        writer.putEntry(part);

        // copy the buffered stream into the storage entry
        stream.setPosition(0L);
        byte[] buffer = new byte[1024];
        int offset = 0;
        int bytesWritten;

        // Reads 1024-byte blocks until read returns zero. A 2500-byte body is written as 1024,
        // 1024 and 452 bytes, then one final zero-length write.
        do {
            bytesWritten = stream.read(buffer, 0, buffer.length);
            writer.write(buffer, 0, bytesWritten);
        } while (bytesWritten > 0);
    }
}
