/*
 * Reads an index block into a map from blob id to offset. The layout matches ByteArrayIndexReader:
 * a total size and a count as 32-bit ints, then count pairs of 32-bit ints (id, offset). The
 * offsets are stored as they are and nothing is sliced.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

class IntPairIndexReader {
    private final IDictionaryBase<Integer, Integer> entries = new HashIntMap<>();

    public IntPairIndexReader(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        this.parseEntries(bytes);
    }

    public IDictionaryBase<Integer, Integer> getEntries() {
        return entries;
    }


    /**
     * Parses index block.
     *
     * @param data Index block.
     */
    private void parseEntries(byte[] data) {
        int totalSize = ByteReader.readInt32At(data, 0);
        int count = ByteReader.readInt32At(data, 4);
        int position = 8;
        // A length that differs from the declared size rejects the whole block, leaving entries
        // empty.
        if (data.length != totalSize) {
            return;
        }

        // numBlobs*(4+4 bytes) + (4+4 bytes)
        for (int i = 0; i < count && position + 8 <= totalSize; ++i, position += 8) {
            int blobId = ByteReader.readInt32At(data, position); // blobID
            int offset = ByteReader.readInt32At(data, position + 4); // offset
            // For a repeated id, the first offset read wins. ByteArrayIndexReader instead removes
            // duplicates by offset.
            if (entries.containsKey(blobId)) {
                continue;
            }

            entries.add(blobId, offset);
        }
    }
}
