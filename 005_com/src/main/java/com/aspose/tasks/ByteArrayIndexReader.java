/*
 * Splits an index block into byte arrays keyed by blob id. The block opens with two 32-bit ints,
 * its total size and an entry count. Count pairs of 32-bit ints (blob id, offset) follow. Entries
 * are sorted by offset, and each blob runs from its offset up to the next larger offset, or to the
 * end of the block for the last one. A null block, or one whose length differs from its declared
 * size, leaves the map empty.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.io.MemoryStream;

class ByteArrayIndexReader {
    private final IDictionaryBase<Integer, byte[]> entries = new HashIntMap<>();

    public ByteArrayIndexReader(byte[] bytes) {
        if (bytes == null) {
            return;
        }

        this.parseEntries(bytes);
    }

    public IDictionaryBase<Integer, byte[]> getEntries() {
        return entries;
    }


    /**
     * Parses the index block and splits the data into entries at the listed offsets.
     *
     * @param data Index block.
     */
    private void parseEntries(byte[] data) {
        SortedKeyValueMap<Integer, Integer> idsByOffset = new SortedKeyValueMap<>();
        int totalSize = ByteReader.readInt32At(data, 0);
        int count = ByteReader.readInt32At(data, 4);
        int position = 8;
        if (data.length != totalSize) {
            return;
        }

        // numBlobs*(4+4 bytes) + (4+4 bytes)
        for (int i = 0; i < count && position + 8 <= totalSize; ++i, position += 8) {
            int blobId = ByteReader.readInt32At(data, position); // blobID
            int offset = ByteReader.readInt32At(data, position + 4); // offset
            // When two ids share an offset, only the first one read is kept, so each offset starts
            // exactly one blob.
            if (idsByOffset.containsKey(offset)) {
                continue;
            }

            idsByOffset.add(offset, blobId);
        }

        MemoryStream stream = new MemoryStream(data);
        try {
            for (int i = 0; i < idsByOffset.size(); ++i) {
                int blobId = idsByOffset.getValueCollection().get(i);
                int offset = idsByOffset.getKeyCollection().get(i);
                // Example: sorted offsets 24 and 40 in a 64-byte block give blobs of 40 - 24 = 16
                // and 64 - 40 = 24 bytes.
                int end = (i == idsByOffset.size() - 1) ? data.length : idsByOffset.getKeyCollection().get(i + 1);
                stream.seek(offset, 0);
                this.entries.add(blobId, ByteReader.readBytes(stream, end - offset));
            }
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }
}
