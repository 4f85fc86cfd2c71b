/*
 * Builds the same two-level block map as LoggingBlockIndex. The index comes from the primary
 * stream and the blocks from the secondary stream, and all of it is read in the constructor. Here
 * each index entry is 8 bytes: a 3-byte outer key, a 1-byte inner key and a 4-byte offset. Each
 * block is a 32-bit length followed by that many bytes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.io.Stream;

class StreamBlockIndex {
    private Stream secondaryStream;
    private IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> blocks;
    private Stream primaryStream;

    public StreamBlockIndex(Stream primaryStream, Stream secondaryStream) {
        this.primaryStream = primaryStream;
        this.secondaryStream = secondaryStream;
        this.blocks = new HashIntMap<>();
        this.readIndex();
    }

    public IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> getBlocks() {
        return this.blocks;
    }

    private void readBlock(int outerKey, int innerKey, int offset) {
        this.secondaryStream.seek(offset, 0);
        int length = ByteReader.readInt(this.secondaryStream);
        // The long cast keeps the sum from overflowing. A negative length, or one that runs past
        // the secondary stream's end, drops the block.
        if (length < 0 || (long) offset + 4 + length > this.secondaryStream.getLength()) {
            return;
        }

        this.storeBlock(outerKey, innerKey, ByteReader.readBytes(this.secondaryStream, length));
    }

    private void storeBlock(int outerKey, int innerKey, byte[] block) {
        if (this.blocks.containsKey(outerKey) == false) {
            this.blocks.add(outerKey, new HashIntMap<>());
        }

        // No exception is caught here, so an exception thrown by add leaves the constructor and
        // stops index loading.
        this.blocks.get(outerKey).add(innerKey, block);
    }

    /**
     * The header is six 32-bit ints; only the third (entry count) and the sixth (data size) are
     * kept.
     */
    private void readIndex() {
        ByteReader.readInt(this.primaryStream);
        ByteReader.readInt(this.primaryStream);
        int count = ByteReader.readInt(this.primaryStream);
        ByteReader.readInt(this.primaryStream);
        ByteReader.readInt(this.primaryStream);
        int dataSize = ByteReader.readInt(this.primaryStream);
        for (int i = 0; i < count; ++i) {
            int outerKey = ByteReader.readIntOfSize(this.primaryStream, 3);
            int innerKey = ByteReader.readIntOfSize(this.primaryStream, 1);
            int offset = ByteReader.readInt(this.primaryStream);
            // The offset must leave room for the 4-byte length within dataSize; otherwise the
            // entry is skipped.
            if (offset < 0 || offset > dataSize - 4) {
                continue;
            }

            this.readBlock(outerKey, innerKey, offset);
        }
    }
}
