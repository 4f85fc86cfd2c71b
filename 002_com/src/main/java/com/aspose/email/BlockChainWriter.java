/*
 * Buffers bytes into fixed-size data blocks written through NdbDoer. Block ids are grouped into
 * BlockIndex blocks, and when more than one index block exists a ChunkedBlock is built over them.
 * linkBlock can load an existing chain so that new writes continue its last partial block. write
 * accumulates and flushes full blocks, and finish writes whatever remains and returns the id of
 * the root block. The expected call order is an optional linkBlock or setPending, then any number
 * of write calls, then one finish.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

// Writes data as 8176-byte blocks; up to 1021 block ids go into one index block.
class BlockChainWriter {
    /**
     * Ids of full data blocks written since the last index block. These become the entries of the
     * next BlockIndex.
     */
    private final IGenericList<BlockId> dataBlocks = new List<BlockId>();
    /**
     * Ids of index blocks already written, which become the children of the ChunkedBlock built by
     * buildBranchBlock.
     */
    private final IGenericList<BlockId> extendedBlocks = new List<BlockId>();
    private final NdbDoer doer;
    private byte[] pending;
    /**
     * Ids of blocks that belonged to the chain loaded by linkBlock. Their entries are released in
     * finish.
     */
    private final IGenericList<BlockId> allBlocks;

    BlockChainWriter(NdbDoer doer) {
        allBlocks = new List<BlockId>();
        this.doer = doer;
    }

    final void setPending(byte[] value) {
        pending = value;
    }

    /**
     * Handles three stored shapes. A raw data block becomes the pending buffer. An index block
     * keeps its entries as data blocks and reloads its last entry as pending. Anything else is
     * treated as a ChunkedBlock and expanded the same way one level deeper.
     */
    final void linkBlock(PackedIndex blockId, PackedIndex dataOffset) {
        NodeEntry node = doer.getNodeEntry(blockId);
        NodeRecord blockRecord = doer.readRecord(node.getEndOffset(), dataOffset);
        ImapFetchItem block = doer.getBlock(blockRecord.getDataBlockId());
        allBlocks.addItem(blockRecord.getDataBlockId());
        if (ObjectConverter.isInstance(block, RawDataBlock.class)) {
            pending = ((RawDataBlock) block).getData();
        } else {
            BlockIndex blockIndex = ObjectConverter.convert(block, BlockIndex.class);
            if (blockIndex != null) {
                collectFromLeaf(blockIndex);
            } else {
                collectFromBranch(ObjectConverter.convert(block, ChunkedBlock.class));
            }
        }
    }

    final void write(byte[] value) {
        // Flushes when the new bytes would push pending past 8176. Example: pending holds 8000
        // bytes and value holds 300, so 8300 > 8176. Pending is padded with 176 zero bytes and
        // written, and the 300 bytes then start a new pending buffer.
        if (pending != null && pending.length <= 8176 && pending.length + value.length > 8176) {
            pending = ByteArrays.concat(pending, new byte[8176 - pending.length]);
            dataBlocks.addItem(doer.writeBlockBytes(pending));
            pending = null;
            // After 1021 full blocks an index block is written covering 1021 * 8176 = 8,347,696
            // bytes, and dataBlocks is emptied by buildIndexBlock.
            if (dataBlocks.size() == 1021) {
                buildIndexBlock(dataBlocks.size() * 8176);
            }
        }
        pending = ByteArrays.concat(pending, value);
    }

    final BlockId finish() {
        // remaining counts the bytes under the current index level, and total adds 8,347,696 bytes
        // per finished index block. Example: 2 index blocks, 3 data blocks and 100 pending bytes
        // give remaining = 24,628 and total = 16,720,020.
        long pendingLength = pending != null ? pending.length : 0;
        long remaining = dataBlocks.size() * 8176 + pendingLength;
        long total = extendedBlocks.size() * 1021 * 8176 + remaining;
        // Entries of blocks from the linked chain are released before the new root blocks are
        // registered.
        for (BlockId block : allBlocks) {
            doer.releaseBlockEntry(block);
        }
        // Three result shapes are possible: a branch over several index blocks, a single index
        // block, or a single data block. The trailing pending block is written without padding.
        if (extendedBlocks.size() != 0) {
            if (pending != null) {
                dataBlocks.addItem(doer.writeBlockBytes(pending));
                pending = null;
            }
            buildIndexBlock(remaining);
            return buildBranchBlock(total);
        } else if (dataBlocks.size() != 0) {
            if (pending != null) {
                dataBlocks.addItem(doer.writeBlockBytes(pending));
                pending = null;
            }
            return buildIndexBlock(remaining);
        }
        return doer.writeBlockBytes(pending);
    }

    /**
     * Writes the index block, registers its entry with type 2, clears dataBlocks for the next
     * group and records the new id as a future branch child. Entry count and size are masked to 16
     * bits.
     */
    private BlockId buildIndexBlock(long sizeNeeded) {
        BlockIndex rg = new BlockIndex();
        rg.setEntryCount(dataBlocks.size() & 0xffff);
        rg.setDataSize(sizeNeeded);
        for (BlockId item : dataBlocks) {
            rg.getEntries().addItem(item);
        }
        BlockRef blockRef = doer.writeBlock(rg);
        doer.addBlockEntry(new RecordHeader2(blockRef, rg.getSize() & 0xffff, 2));
        dataBlocks.clear();
        extendedBlocks.addItem(blockRef.getBlockId());
        return blockRef.getBlockId();
    }

    /**
     * Every entry except the last is a full block kept as-is. The last entry is the partial tail,
     * loaded into pending so that later writes extend it, and the cast requires it to be a raw
     * data block.
     */
    private void collectFromLeaf(BlockIndex rg) {
        for (int x = 0; x < rg.getEntries().size(); x++) {
            if (x != rg.getEntries().size() - 1) {
                dataBlocks.addItem(rg.getEntries().get_Item(x));
            } else {
                allBlocks.addItem(rg.getEntries().get_Item(x));
                pending = ((RawDataBlock) doer.getBlock(rg.getEntries().get_Item(x))).getData();
            }
        }
    }

    /**
     * Full index blocks are kept as branch children. Only the last one is opened, because only it
     * can still take more entries.
     */
    private void collectFromBranch(ChunkedBlock buffer) {
        for (int x = 0; x < buffer.getChildren().size(); x++) {
            if (x != buffer.getChildren().size() - 1) {
                extendedBlocks.addItem(buffer.getChildren().get_Item(x));
            } else {
                allBlocks.addItem(buffer.getChildren().get_Item(x));
                collectFromLeaf((BlockIndex) doer.getBlock(buffer.getChildren().get_Item(x)));
            }
        }
    }

    /**
     * Unlike buildIndexBlock, this does not clear extendedBlocks, since finish calls it last and
     * returns its id as the root.
     */
    private BlockId buildBranchBlock(long sizeNeeded) {
        ChunkedBlock rowList = new ChunkedBlock();
        rowList.setItemCount(extendedBlocks.size() & 0xffff);
        rowList.setTotalSize(sizeNeeded);
        for (BlockId item : extendedBlocks) {
            rowList.getChildren().addItem(item);
        }
        BlockRef blockRef = doer.writeBlock(rowList);
        doer.addBlockEntry(new RecordHeader2(blockRef, rowList.getSize() & 0xffff, 2));
        return blockRef.getBlockId();
    }
}
