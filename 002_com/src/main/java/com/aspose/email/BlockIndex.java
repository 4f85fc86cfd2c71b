/*
 * Holds the list of block ids whose data blocks make up one node's data, and rewrites that list on
 * disk as data blocks are added or replaced. Each change writes the data block first, then
 * registers or swaps its record through NdbDoer, then rewrites this node and updates the record of
 * its header block, either through a PackedIndex or by swapping records. entryCount and dataSize
 * are kept in step with the entries list by hand. A node that would grow past 1021 entries is
 * instead wrapped, together with a new surplus BlockIndex, under a ChunkedBlock.
 */
package com.aspose.email;

import com.aspose.email.internal.common.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class BlockIndex extends NodeBase {
    /**
     * Fixed type marker returned by getNodeType; nodeLevel below is fixed the same way.
     */
    private final byte nodeType = 0x01;
    /**
     * Kept separately from entries.size(); createNodeFromBytes increments it and writeChunked sets
     * it to the list size.
     */
    private int entryCount;
    /**
     * Total bytes of the data blocks, read as unsigned 32-bit wherever it is updated.
     */
    private long dataSize;
    private List<BlockId> entries = new List<BlockId>();

    public final List<BlockId> getEntries() {
        return entries;
    }

    public final long getDataSize() {
        return dataSize;
    }

    public final void setDataSize(long value) {
        dataSize = value;
    }

    public final int getEntryCount() {
        return entryCount;
    }

    public final void setEntryCount(int value) {
        entryCount = value;
    }

    public final byte getNodeType() {
        return nodeType;
    }

    private final byte nodeLevel = 0x01;

    public final byte getNodeLevel() {
        return nodeLevel;
    }

    @Override
    public int getSize() {
        // One 8-byte id per entry plus 8 more bytes, so 3 entries give 32.
        return 8 * (getEntries().size() + 1);
    }

    @Override
    public int getOffset() {
        return 1;
    }

    @Override
    BlockRef createNodeWithData(PackedIndex index, BlockId blockToRewriteId, byte[] data, NdbDoer ndbDoer) {
        if (data == null || data.length == 0) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (data.length > 8192 - 16) {
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
        }

        BlockRef newFileBlockRef = ndbDoer.writeNewBlock(data, true);
        RecordHeader2 recordToUpdate = ndbDoer.getRecordHeader(blockToRewriteId);
        RecordHeader2 newRecord = new RecordHeader2(newFileBlockRef, Array.boxing(data).getLength(), recordToUpdate.getIndex2());
        ndbDoer.swapBlocks(recordToUpdate, newRecord);
        // Swaps the old block's unsigned 16-bit count for the new one, so dataSize 10000 with
        // counts 4000 then 3000 becomes 9000.
        dataSize = (dataSize & 0xffffffffL) - (recordToUpdate.getCount() & 0xffff) + (newRecord.getCount() & 0xffff);
        // Every entry that still points at the old block id is redirected to the new block.
        for (int i = 0; i < entries.size(); i++) {
            if (getEntries().get_Item(i).getValue() == blockToRewriteId.getValue()) {
                getEntries().set_Item(i, newFileBlockRef.getBlockId());
            }
        }

        // The node is rewritten only after its entries change, so the new header record holds the
        // updated list and getSize.
        RecordHeader2 headersRecord = ndbDoer.getRecordHeader(getHeaders().getBlockId());
        BlockRef newHeaderRef = ndbDoer.writeNode(this);
        RecordHeader2 headersNewRecord = new RecordHeader2(newHeaderRef, getSize(), headersRecord.getIndex2());

        if (index != null) {
            ndbDoer.replaceNodeBlock(index, headersNewRecord);
        } else {
            ndbDoer.swapBlocks(headersRecord, headersNewRecord);
        }

        return newHeaderRef;
    }

    @Override
    BlockRef createNodeFromBytes(PackedIndex index, byte[] data, NdbDoer ndbDoer) {
        if (data == null || data.length == 0) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        if (data.length > 8192 - 16) {
            throw new InvalidOperationException("The data of block cannot be exceeds 8176 bytes in size");
        }

        BlockRef blockRef = ndbDoer.writeNewBlock(data, true);
        ndbDoer.addBlockEntry(new RecordHeader2(blockRef, Array.boxing(data).getLength(), 2));

        if (getEntries().size() == 1024 - 3) // One more block we should save not the address of data-block, but address to another blockIndex that contains rest of data block entries
        {
            // The new block goes into a one-entry BlockIndex instead of this one, and this node is
            // left as it is.
            BlockIndex surplus = new BlockIndex();
            surplus.setEntryCount(1);
            surplus.setDataSize(Array.boxing(data).getLength());
            surplus.getEntries().addItem(blockRef.getBlockId());

            BlockRef surplusBlockRef = ndbDoer.writeNode(surplus);
            ndbDoer.addBlockEntry(new RecordHeader2(surplusBlockRef, surplus.getSize(), 2));

            ChunkedBlock chunkedBlock = new ChunkedBlock();
            chunkedBlock.setItemCount(2);
            // The total covers this node's existing bytes plus the new block, so 9000 existing and
            // 500 new give 9500.
            chunkedBlock.setTotalSize((getDataSize() & 0xffffffffL) + Array.boxing(data).getLength());
            // Child order matters: this node's header block first, then the surplus index.
            chunkedBlock.getChildren().addItem(getHeaders().getBlockId());
            chunkedBlock.getChildren().addItem(surplusBlockRef.getBlockId());

            RecordHeader2 headersRecord1 = ndbDoer.getRecordHeader(getHeaders().getBlockId());
            BlockRef newHeaderRef1 = ndbDoer.writeNode(chunkedBlock);
            RecordHeader2 headersNewRecord1 = new RecordHeader2(newHeaderRef1, chunkedBlock.getSize() & 0xFFFF, headersRecord1.getIndex2());

            // Here the new record is set or added rather than replaced or swapped, because it
            // points at the ChunkedBlock and not at a new copy of this node.
            if (index != null) {
                ndbDoer.setNodeBlock(index, headersNewRecord1);
            } else {
                ndbDoer.addBlockEntry(headersNewRecord1);
            }

            return newHeaderRef1;
        } else {
            getEntries().addItem(blockRef.getBlockId());
            entryCount++;
            // Both sides are masked so the sum stays an unsigned 32-bit count in a long.
            dataSize = (dataSize & 0xffffffffL) + (Array.boxing(data).getLength() & 0xffffffffL);

            RecordHeader2 headersRecord = ndbDoer.getRecordHeader(getHeaders().getBlockId());
            BlockRef newHeaderRef = ndbDoer.writeNode(this);
            RecordHeader2 headersNewRecord = new RecordHeader2(newHeaderRef, getSize() & 0xFFFF, headersRecord.getIndex2());

            if (index != null) {
                ndbDoer.replaceNodeBlock(index, headersNewRecord);
            } else {
                ndbDoer.swapBlocks(headersRecord, headersNewRecord);
            }

            return newHeaderRef;
        }
    }

    @Override
    public void setDoer(NdbDoer ndbDoer) {
        ArgumentValidator.requireNonNull(ndbDoer, StringDecoder.decode(new byte[]{}));
        boolean doRelease = ndbDoer.rewriteBlock(ndbDoer.getRecordHeader(getHeaders().getBlockId()), getHeaders().getSize(), getNodeFlags());
        if (doRelease) {
            for (BlockId b : getEntries()) {
                ndbDoer.releaseBlockEntry(b);
            }
        }
    }

    /**
     * Splits data into 8176-byte data blocks plus one shorter tail, so 20000 bytes give 8176, 8176
     * and 3648, and then writes a BlockIndex that lists them.
     */
    static BlockRef writeChunked(byte[] data, NdbDoer ndbDoer) {
        byte[] buffer = new byte[8192 - 16];
        int index = 0;
        BlockIndex childIndex = new BlockIndex();
        IGenericList<RecordHeader2> records = new List<RecordHeader2>();
        // Empty data skips the loop and yields an index with no entries.
        while (index < data.length) {
            // Only the last piece gets a smaller buffer, so no piece carries stale bytes from the
            // one before.
            if (data.length - index < buffer.length) {
                buffer = new byte[data.length - index];
            }
            ArrayCopy.copy(Array.boxing(data), index, Array.boxing(buffer), 0, buffer.length);
            index += buffer.length;
            BlockRef blockRef = ndbDoer.writeNewBlock(buffer, true);
            records.addItem(new RecordHeader2(blockRef, Array.boxing(buffer).getLength(), 2));
            childIndex.getEntries().addItem(blockRef.getBlockId());
        }

        childIndex.setEntryCount(childIndex.getEntries().size());
        childIndex.setDataSize(Array.boxing(data).getLength());

        BlockRef indexRef = ndbDoer.writeNode(childIndex);
        // The index record goes last, and all records are added in a single call after every block
        // is written.
        records.addItem(new RecordHeader2(indexRef, childIndex.getSize(), 2));
        ndbDoer.addBlockEntries(records);
        return indexRef;
    }

    @Override
    int getSize(NdbDoer ndbDoer) {
        // Returns the entry count, not a byte size as the parameterless getSize does.
        return getEntryCount();
    }

    @Override
    public byte[] readBytes(NdbDoer ndbDoer) {
        IGenericList<byte[]> data = new List<byte[]>();
        for (BlockId entry : getEntries()) {
            // Each entry is expected to resolve to a RawDataBlock; the pieces are joined in entry
            // order.
            RawDataBlock raw = (RawDataBlock) ndbDoer.getBlock(entry);
            data.addItem(raw.getData());
        }

        return ByteArrayUtils.concat(data);
    }

    @Override
    public void fetch(PackedIndex index, NdbDoer ndbDoer, IGenericList<BlockId> output) {
        for (BlockId blockId : getEntries()) {
            output.addItem(blockId);
        }
    }

    @Override
    BlockId getBlock(int index, NdbDoer ndbDoer) {
        return getEntries().get_Item(index);
    }
}
