/*
 * Builds a two-level map of byte blocks, keyed by an outer and an inner id. The index is read from
 * the primary stream and the blocks from the second stream. The constructor reads everything at
 * once. The index header is six 32-bit ints; only the third (entry count) and the sixth (data
 * size) are used. Each 12-byte entry holds an int outer key, an int offset, a 16-bit inner key and
 * a skipped 16-bit field. In the data stream, each block is a 32-bit length followed by that many
 * bytes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.io.Stream;
import java.util.logging.Level;
import java.util.logging.Logger;

class LoggingBlockIndex {
    private static final Logger logger = Logger.getLogger(LoggingBlockIndex.class.getName());
    private Stream stream;
    private IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> blocks;
    private Stream primaryStream;

    public LoggingBlockIndex(Stream primaryStream, Stream stream) {
        this.primaryStream = primaryStream;
        this.stream = stream;
        this.blocks = new HashIntMap<>();
        this.readIndex();
    }

    IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> getBlocks() {
        return blocks;
    }

    private void readBlock(int outerKey, int innerKey, int offset) {
        this.stream.seek(offset, 0);
        int length = ByteReader.readInt(this.stream);
        // The long cast keeps offset + 4 + length from overflowing int. A negative length, or one
        // that runs past the stream's end, drops the block silently.
        if (length < 0 || (long) offset + 4 + length > this.stream.getLength()) {
            return;
        }

        this.storeBlock(outerKey, innerKey, ByteReader.readBytes(this.stream, length));
    }

    private void storeBlock(int outerKey, int innerKey, byte[] block) {
        if (this.blocks.containsKey(outerKey) == false) {
            this.blocks.add(outerKey, new HashIntMap<>());
        }

        // If add throws ArgumentException2, the exception is logged at FINEST and only that block
        // is lost, so the rest of the index still loads.
        try {
            this.blocks.get(outerKey).add(innerKey, block);
        } catch (ArgumentException2 ex) {
            logger.log(Level.FINEST, ByteUtil.decode(new byte[]{}) + outerKey, ex);
        }
    }

    private void readIndex() {
        ByteReader.readInt(this.primaryStream);
        ByteReader.readInt(this.primaryStream);
        int count = ByteReader.readInt(this.primaryStream);
        ByteReader.readInt(this.primaryStream);
        ByteReader.readInt(this.primaryStream);
        int dataSize = ByteReader.readInt(this.primaryStream);
        for (int i = 0; i < count; ++i) {
            int outerKey = ByteReader.readInt(this.primaryStream);
            int offset = ByteReader.readInt(this.primaryStream);
            // The mask keeps the inner key in 0..65535.
            int innerKey = ByteReader.readUShort(this.primaryStream) & 0xFFFF;
            ByteReader.readUShort(this.primaryStream);
            // An offset must leave room for the 4-byte length prefix within dataSize; an offset
            // outside that range skips the entry.
            if (offset < 0 || offset > dataSize - 4) {
                continue;
            }

            this.readBlock(outerKey, innerKey, offset);
        }
    }
}
