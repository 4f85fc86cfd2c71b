/*
 * Reads and rewrites a paged database file through a single stream shared by one PstBinaryReader
 * and one PstBinaryWriter. It handles the header, two copy-on-write B-trees of fixed-size pages,
 * trailer-checked data blocks and allocation-map pages that track the file in 64-byte slots. A
 * node read goes from getNodeEntry (blockTree, keyed by node id) to getBlockHeader (nodeTree,
 * keyed by block id) to readBlockAt at the entry's file offset, and parsed blocks and decoded
 * bytes are kept in LRU caches. Writes take offsets from PageAllocator, record entries in a tree,
 * then call BTree.flush to free the replaced pages and store the new root reference in the header.
 * flushHeader persists header fields and checksums, and dispose releases the streams. Reader and
 * writer share one stream position, so every method seeks before it reads or writes.
 */
package com.aspose.email;

import com.aspose.email.internal.a.InflateStream;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.DecimalMath;
import com.aspose.email.internal.b.DecimalValue;
import com.aspose.email.internal.b.GcHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.g.DebugLog;
import com.aspose.email.internal.hu.AsyncAction;
import com.aspose.email.internal.hu.AsyncRunner;
import com.aspose.email.internal.ky.OutputStreamCopier;
import com.aspose.email.internal.kz.InstanceFactory;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.n.PstBinaryReader;
import com.aspose.email.internal.n.PstBinaryWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;
import java.util.Iterator;

/**
 * Owns the reader, writer, header, both trees and the allocator for one stream, and passes itself
 * to BTree and PageAllocator so they can reach the header and the shared reader and writer.
 */
class NdbDoer implements IDisposable {
    /**
     * When true, neither flushAndRelease nor the failing strict constructor closes the reader or
     * writer, so the caller keeps ownership of the stream.
     */
    private final boolean leaveStreamOpen;
    /**
     * Built from the header's BbtRoot, or as a page-type-128 tree in the creating constructor.
     * getBlockHeader searches it for BlockEntry records keyed by block id value, and
     * addBlockEntry, updateBlockEntry and removeBlockTreeEntry modify it.
     */
    private BTree nodeTree;
    /**
     * Built from the header's NbtRoot, or as a page-type-129 tree in the creating constructor. It
     * holds NodeEntry records keyed by node id and serves getNodeEntry, countNodes and
     * findChildNodeIds.
     */
    private BTree blockTree;
    /**
     * Only created when the stream can write. It also stays null if openStreams returned early
     * after a tree failed to load. Block, page and free operations all go through it.
     */
    private PageAllocator allocator;
    private PstBinaryReader reader;
    private PstBinaryWriter writer;
    private PstHeader header;
    /**
     * When set, flushAndRelease flushes the writer and copies the base stream into this stream
     * during dispose.
     */
    OutputStream outputStream;
    /**
     * Holds decoded block bytes. readBlockData keys entries by block index, and readNodeData ORs
     * the node id with the top 32 bits set, which moves node keys into a range of their own.
     */
    private final LruCache<Long, byte[]> blockCache;
    /**
     * Holds parsed NdbBlock objects keyed by block index. Raw data blocks go in and come out as
     * copies, while index and chunk blocks are stored and returned as the same instance.
     */
    private final LruCache<Long, NdbBlock> entryCache;
    /**
     * Only the callback constructor sets this. While it is non-null, header and page validation
     * failures are recorded or passed over instead of thrown.
     */
    private TraversalExceptionHandler traversalExceptions;
    /**
     * Filled by collectNodesAndBlocks from a raw scan of the file. While it is non-null,
     * getNodeEntry and getBlockHeader change how they resolve lookups.
     */
    private BlockIndex blockIndex;

    static {
        // Registers a factory so that ObjectConverter can create BlockId instances when it is
        // asked for that type.
        ObjectConverter.registerFactory(BlockId.class, new InstanceFactory() {
            public BlockId newInstance() {
                return new BlockId();
            }

            @Override
            public Object createInstance() {
                return newInstance();
            }
        });
    }

    /**
     * Lays out a new file on the stream, reads it back and builds fresh trees. It writes the file
     * header, two map pages, zeros up to offset 16896, more header fields and two further map
     * pages, then padding. The writer is used unconditionally here, so the stream must be
     * writable.
     */
    public NdbDoer(Stream stream, int version, boolean leaveStreamOpen) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!stream.canRead()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        this.leaveStreamOpen = leaveStreamOpen;
        this.reader = new PstBinaryReader(stream);
        if (stream.canWrite()) {
            this.writer = new PstBinaryWriter(stream);
        }

        // writeFileHeader seeks to 0 first if needed, so the layout always starts at the beginning
        // of the stream.
        this.writeFileHeader(version);
        this.writePageHeader(130, version);
        this.writePageHeader(133, version);
        // Zero-fills byte by byte until the writer reaches offset 16896, where writeHeaderFields
        // continues the layout.
        while (this.writer.getBaseStream().getPosition() != 16896L) {
            this.writer.writeByte((byte) 0);
        }

        this.writeHeaderFields(version);
        this.writePageHeader(132, version);
        this.writePageHeader(131, version);
        ByteArrayUtils.writePadding(this.writer.getBaseStream(), 252928);
        // The header is still null at this point, so incrementWriteCount does nothing and
        // flushHeader skips the header fields and the allocator. Only the two header checksums
        // over the bytes just written are computed.
        this.incrementWriteCount();
        this.flushHeader();

        // Rewinds so that readHeader parses the layout from offset 0.
        stream.seek(0L, 0);
        this.header = this.readHeader();

        if (stream.canWrite()) {
            // The allocator must exist before the trees, because the page-type BTree constructor
            // writes its first pages through allocator.allocate.
            this.allocator = new PageAllocator(this);
        }

        // Each of these constructors writes an empty leaf page and a one-level root above it, then
        // stores the root reference in the header.
        this.nodeTree = new BTree(this, 128);
        this.blockTree = new BTree(this, 129);

        // Both caches use LruCache's default capacity here, while the opening constructors size
        // them from the file length.
        this.blockCache = new LruCache<Long, byte[]>();
        this.entryCache = new LruCache<Long, NdbBlock>();
    }

    /**
     * Opens an existing file in tolerant mode. The exception handler is set first so that
     * readHeader and tree loading report problems to it instead of throwing. If a tree fails to
     * load, openStreams returns early and leaves that tree and the allocator null.
     */
    public NdbDoer(Stream stream, boolean leaveStreamOpen, TraversalExceptionsCallback traversalExceptionCallback) {
        this.traversalExceptions = new TraversalExceptionHandler(traversalExceptionCallback);

        this.leaveStreamOpen = leaveStreamOpen;
        this.openStreams(stream, leaveStreamOpen);

        // cache depends on size of pst
        int cacheSize = 10 + (int) (this.header.getRootInfo().getFileEof() / 10000000000L);

        this.blockCache = new LruCache<Long, byte[]>(cacheSize);
        this.entryCache = new LruCache<Long, NdbBlock>(cacheSize);
    }

    /**
     * Opens an existing file in strict mode, where traversalExceptions stays null and any
     * validation failure throws. leaveStreamOpen is assigned first so the catch block can consult
     * it.
     */
    public NdbDoer(Stream stream, boolean leaveStreamOpen) {
        try {
            this.leaveStreamOpen = leaveStreamOpen;
            this.openStreams(stream, leaveStreamOpen);

            // cache depends on size of pst
            int cacheSize = 10 + (int) (this.header.getRootInfo().getFileEof() / 10000000000L);

            this.blockCache = new LruCache<Long, byte[]>(cacheSize);
            this.entryCache = new LruCache<Long, NdbBlock>(cacheSize);
        } catch (RuntimeException exception) {
            // On failure, the reader and writer are closed and the stream disposed unless the
            // caller asked to keep the stream open. Both fields are then cleared and the original
            // exception is rethrown.
            if (this.reader != null && !this.isStreamLeftOpen()) {
                this.reader.close();
            }

            if (this.writer != null && !this.isStreamLeftOpen()) {
                this.writer.close();
            }

            if (stream != null && !leaveStreamOpen) {
                stream.dispose();
            }

            this.reader = null;
            this.writer = null;

            throw exception;
        }
    }

    /**
     * Returns the header's unicode flag. 0 selects the 64-bit id and offset layouts throughout
     * this class, and 1 selects the 32-bit ones.
     */
    final int getVersion() {
        return this.header.getUnicodeFlag();
    }

    /**
     * Returns the header's OstFlag, which is a different field from the header's getEncryptionType
     * that readRawBlock and writeBlockBytes use to choose a decoding.
     */
    final int getEncryptionType() {
        return this.header.getOstFlag();
    }

    private boolean isStreamLeftOpen() {
        return this.leaveStreamOpen;
    }

    final TraversalExceptionHandler getTraversalExceptions() {
        return this.traversalExceptions;
    }

    /**
     * Resolves the node's entry, fetches its data block and lets the block assemble its bytes. The
     * result is cached under the node key, and later hits return the same array instance.
     */
    final byte[] readNodeData(PackedIndex nodeId) {
        // check cache
        byte[] cache = this.blockCache.get(0xffffffff00000000L | nodeId.getValue());
        if (cache != null) {
            return cache;
        }

        byte[] data = this.readNodeBlockOf(nodeId).readData(this);
        this.blockCache.put(Long.valueOf(0xffffffff00000000L | nodeId.getValue()), data);

        return data;
    }

    /**
     * Same as readNodeData but keyed directly by block index. getBlock throws if the block id has
     * no entry.
     */
    final byte[] readBlockData(BlockId blockId) {
        // check cache
        byte[] cache = this.blockCache.get(blockId.getIndex());
        if (cache != null) {
            return cache;
        }

        byte[] data = this.getBlock(blockId).readData(this);
        this.blockCache.put(Long.valueOf(blockId.getIndex()), data);

        return data;
    }

    /**
     * Looks up nodeId among the records of the subnode block blockId, then reads that record's
     * data block.
     */
    final byte[] readNodeBytes(BlockId blockId, PackedIndex nodeId) {
        return this.readBlockData(this.findNodeRecord(blockId, nodeId).getDataBid());
    }

    /**
     * The block must be a SubnodeBlock, or the cast fails. The search itself is delegated to that
     * block.
     */
    public final NodeRecord findNodeRecord(BlockId blockId, PackedIndex nodeId) {
        return ((SubnodeBlock) this.getBlock(blockId)).findRecord(nodeId, this);
    }

    public final NodeRecord findNodeRecordAt(BlockId blockId, int index) {
        return ((SubnodeBlock) this.getBlock(blockId)).getRecordAt(index, this);
    }

    /**
     * Throws ArgumentNullExceptionEx with a detail item when no entry exists. readBlockAt returns
     * null for an internal block whose type and level bytes match no known layout.
     */
    final NdbBlock getBlock(BlockId id) {
        BlockEntry reference = this.getBlockHeader(id);
        if (reference == null) {
            ArgumentNullExceptionEx ex = new ArgumentNullExceptionEx(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
            ex.getDetails().addItem(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
            throw ex;
        }

        return this.readBlockAt(reference);
    }

    /**
     * Returns an empty list when the node's subnode block id has value 0, which includes nodes
     * that have no entry, since getSubnodeBid then returns BlockId.empty().
     */
    final IGenericList<NodeRecord> getChildNodes(PackedIndex nodeId) {
        BlockId id = this.getSubnodeBid(nodeId);
        if (id.getValue() != 0L) {
            return ((SubnodeBlock) this.getBlock(id)).getAllRecords(this);
        }
        return new List<NodeRecord>();
    }

    /**
     * Returns BlockId.empty() instead of throwing when the node id is unknown.
     */
    BlockId getDataBid(PackedIndex nodeId) {
        NodeEntry entry = this.getNodeEntry(nodeId);
        if (entry != null) {
            return entry.getDataBid();
        }
        return BlockId.empty();
    }

    final BlockId getSubnodeBid(PackedIndex nodeId) {
        NodeEntry entry = this.getNodeEntry(nodeId);
        if (entry != null) {
            return entry.getSubnodeBid();
        }
        return BlockId.empty();
    }

    /**
     * Returns null for an unknown node, unlike the two id getters above, which return an empty id.
     */
    final PackedIndex getParentNid(PackedIndex nodeId) {
        NodeEntry entry = this.getNodeEntry(nodeId);
        if (entry != null) {
            return entry.getParentNid();
        }
        return null;
    }

    /**
     * The block appends its child block ids for the node into the fresh list, so the result is
     * never null.
     */
    final IGenericList<BlockId> getChildBlocks(BlockId blockId, PackedIndex nodeId) {
        List<BlockId> children = new List<BlockId>();
        this.getBlock(blockId).collectChildBlocks(nodeId, this, children);
        return children;
    }

    /**
     * Searches blockTree leaves for node ids whose type equals nodeIndex and whose parent equals
     * nodeId. A null nodeId matches any parent.
     */
    final IGenericList<PackedIndex> findChildNodeIds(PackedIndex nodeId, short nodeIndex) {
        return this.blockTree.findNodeIds(nodeId, nodeIndex);
    }

    /**
     * The block must be a DataTreeBlock, and it resolves the child at index itself.
     */
    final BlockId getChildBlock(BlockId blockId, int index) {
        return ((DataTreeBlock) this.getBlock(blockId)).getChildBid(index, this);
    }

    /**
     * Without a block index, returns the tree entry if it is a BlockEntry and null otherwise. With
     * an index, a tree hit that is a BlockEntry yields null, and every other case is answered from
     * the scanned list by the id's alias.
     */
    final BlockEntry getBlockHeader(BlockId id) {
        if (this.blockIndex != null) {
            return ObjectConverter.isInstance(this.nodeTree.findEntry(id.getValue()), BlockEntry.class)
                    ? null
                    : this.blockIndex.findBlock(id.getAlias());
        }
        return ObjectConverter.tryCast(this.nodeTree.findEntry(id.getValue()), BlockEntry.class);
    }

    /**
     * Mirrors getBlockHeader for node entries. With an index, a blockTree hit that is a NodeEntry
     * yields null, and other cases go to BlockIndex.findNode.
     */
    final NodeEntry getNodeEntry(PackedIndex nodeId) {
        if (this.blockIndex != null) {
            return ObjectConverter.isInstance(this.blockTree.findEntry(nodeId.getValue()), NodeEntry.class)
                    ? null
                    : this.blockIndex.findNode(nodeId);
        }
        return ObjectConverter.tryCast(this.blockTree.findEntry(nodeId.getValue()), NodeEntry.class);
    }

    /**
     * Writes data as a single block, or as an XBLOCK/XXBLOCK tree when it is too large for one block.
     */
    final BlockId writeBytes(byte[] buffer) {
        // Buffers above 8176 bytes go to a chunked block, and those above 8347696 bytes go to the
        // two-level form. For example, 8,000 bytes is written as one block, 10,000 as an XBlock
        // and 9,000,000 as an XXBlock.
        if (buffer.length > 8176) {
            return buffer.length > 8347696
                    ? XXBlock.write(buffer, this).getBid()
                    : XBlock.write(buffer, this).getBid();
        }

        // Passes a deep clone because writeBlockBytes hands the array it receives to the permute
        // routines and then writes that same array.
        BlockRef writeResult = this.writeNewBlock((byte[]) Array.unboxing((Array) Array.boxing(buffer).deepClone()), true);
        // Registers the new block in nodeTree with reference count 2. freeBlockEntry treats 2 as
        // the last reference: above 2 it only decrements, and at 2 or below it frees the space.
        this.addBlockEntry(new BlockEntry(writeResult, Array.boxing(buffer).getLength(), 2));

        return writeResult.getBid();
    }

    /**
     * Writes the buffer as a new node record, then wraps that single record in a new subnode list
     * block. It returns the record's node id paired with the list block's id.
     */
    final KeyValuePair<PackedIndex, BlockId> writeNodeAndBlock(byte[] buffer) {
        IGenericList<NodeRecord> children = new List<NodeRecord>();
        NodeRecord node = this.writeNodeRecord(buffer);
        children.addItem(node);
        BlockId subnodeBid = this.writeNodeList(children, null);

        return new KeyValuePair<>(node.getNid(), subnodeBid);
    }

    final NodeRecord writeNodeRecord(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // The record's node id is taken from counter slot 31, and it has no subnode block.
        return this.createNodeRecord(this.writeBytes(buffer), BlockId.empty(), (short) 31);
    }

    /**
     * Writes the records through writeBlock, which splits lists longer than 307 into leaves under
     * an index block. When nodeId is given, that node's subnode id is redirected to the new block
     * and its entry is rewritten.
     */
    final BlockId writeNodeList(IGenericList<NodeRecord> records, PackedIndex nodeId) {
        BlockRef result = this.writeBlock(new NodeIndexBlock(records));

        if (nodeId != null) {
            NodeEntry entry = this.getNodeEntry(nodeId);
            entry.setSubnodeBid(result.getBid());
            this.updateNodeEntry(entry);
        }

        return result.getBid();
    }

    /**
     * Bumps the counter for nodeIndex before makeNodeId reads it, so a counter at 5 yields an id
     * built from 6. The record is not added to any tree; the caller places it in a subnode block.
     */
    final NodeRecord createNodeRecord(BlockId dataBid, BlockId subnodeBid, short nodeIndex) {
        if (dataBid.isNull()) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        this.incrementNextId(nodeIndex);
        PackedIndex pid = this.makeNodeId(nodeIndex);

        return new NodeRecord(pid.getValue(), dataBid.getIndex(), subnodeBid.getIndex(), this.getVersion());
    }

    /**
     * With newbid set, the old entry is read first because writeNewNodeData replaces it. The old
     * data and subnode blocks are released only after the new data is written. Without newbid, a
     * new entry is added through writeNodeRecordEntry.
     */
    final void writeNodeData(byte[] buffer, PackedIndex nodeId, PackedIndex parentNodeId,
                             BlockId subnodeBlockId, boolean newbid) {
        if (newbid) {
            NodeEntry entry = this.getNodeEntry(nodeId);
            this.writeNewNodeData(buffer, nodeId, parentNodeId, subnodeBlockId);
            this.releaseBlocks(entry.getDataBid(), entry.getSubnodeBid());
        } else {
            this.overwriteNodeData(buffer, nodeId, parentNodeId, subnodeBlockId);
        }
    }

    final void overwriteNodeData(byte[] buffer, PackedIndex nodeId, PackedIndex parentNodeId,
                                 BlockId subnodeBlockId) {
        this.writeNodeRecordEntry(nodeId, this.writeBytes(buffer), subnodeBlockId, parentNodeId);
    }

    final void writeNewNodeData(byte[] buffer, PackedIndex nodeId, PackedIndex parentNodeId,
                                BlockId subnodeBlockId) {
        BlockId blockBid = this.writeBytes(buffer);
        PackedIndex parent = parentNodeId;
        // A missing parent is stored as node id 0.
        if (parent == null) {
            parent = new PackedIndex(0L);
        }

        // updateNodeEntry replaces the leaf entry whose key equals nodeId, so the node must
        // already exist in blockTree.
        this.updateNodeEntry(new NodeEntry(nodeId, blockBid, subnodeBlockId.getValue(), parent, this.getVersion()));
    }

    /**
     * With an existing data block, the DataTreeBlock rewrites the data itself, carrying the
     * subnode when one is given. Otherwise a single raw block is written. Unlike writeBytes, the
     * buffer is passed without cloning and is registered with reference count 2.
     */
    final BlockId writeNodeWithData(PackedIndex nodeId, BlockId dataBid, BlockId subnodeBid, byte[] buffer) {
        if (!dataBid.isNull()) {
            DataTreeBlock block = (DataTreeBlock) this.getBlock(dataBid);
            return !subnodeBid.isNull()
                    ? block.writeDataWithSubnode(nodeId, subnodeBid, buffer, this).getBid()
                    : block.writeData(nodeId, buffer, this).getBid();
        }

        BlockRef writeResult = this.writeNewBlock(buffer, true);
        this.addBlockEntry(new BlockEntry(writeResult, Array.boxing(buffer).getLength(), 2));
        return writeResult.getBid();
    }

    /**
     * Walks every blockTree leaf and counts node ids of the given type. The one-element array lets
     * the anonymous callback increment a captured counter. It returns 0 when blockTree was never
     * built.
     */
    final int countNodes(final int type) {
        final int[] count = {0};
        if (this.blockTree != null) {
            this.blockTree.traverseLeaves(new BTree.TraverseLeafEntriesCallback() {
                @Override
                public void invoke(BTreeEntry entry) {
                    if (((NodeEntry) entry).getNid().getType() == type) {
                        count[0]++;
                    }
                }
            });

            return count[0];
        }

        return 0;
    }

    /**
     * Rebuilds node and block lists by scanning the file's map pages instead of walking the trees.
     * At each region start it reads a bitmap, and for map bytes that are not 0xFF it tries to
     * parse the page at the matching offset. Leaf pages of type 129 contribute node entries of
     * type 4, and type-128 pages contribute block entries. The result becomes the block index.
     */
    final List<NodeEntry> collectNodesAndBlocks() {
        List<NodeEntry> nodes = new List<NodeEntry>();
        List<BlockEntry> blocks = new List<BlockEntry>();

        int bitmapSize = this.header.getClientVersion() == 36 ? 4072 : 496;
        int pageSize = this.header.getClientVersion() == 36 ? 4096 : 512;
        // Both branches give 8, so itemId advances by 8 and itemId / divider visits each bitmap
        // byte exactly once.
        int divider = this.header.getClientVersion() == 36 ? 8 : 8;

        final long fileSize = this.header.getRootInfo().getFileEof();
        // For client versions other than 36, the scan starts at 17408 with 496-byte bitmaps and
        // 512-byte pages. For example, bitmap byte 3 maps to offset index + 1536.
        long index = this.header.getClientVersion() == 36 ? 139264L : 17408L;
        while (index < fileSize) {
            this.reader.getBaseStream().seek(index, 0);
            final byte[] bitmap = this.reader.readBytes(bitmapSize);

            for (int itemId = 0; itemId < bitmapSize * divider; itemId += divider) {
                int val = bitmap[itemId / divider] & 0xFF;
                if (val == 0xFF) {
                    continue;
                }

                int allocated = 1;
                // allocated stays 1 only while every tested bit of the byte is set. The shifted
                // mask uses itemId + tagId as the bit position, and only when some tested bit is
                // clear is the page read.
                for (int tagId = 0; tagId < divider; tagId++) {
                    allocated &= (bitmap[itemId / divider] & 0xFF & 1 << itemId + tagId) != 0 ? 1 : 0;
                }

                if (allocated == 0) {
                    final long offset = index + pageSize * (itemId / divider);
                    BTreePage[] blockNode = {null};
                    // Version 36 pages use the 4072-byte table layout and the others the
                    // 496/500-byte row layout. Both readers restore the stream position whether
                    // they succeed or not.
                    boolean success = this.header.getClientVersion() == 36
                            ? this.readTableBlock(offset, blockNode)
                            : this.readRowBlock(offset, blockNode);
                    BTreePage blockTreeNode = blockNode[0];
                    if (success) {
                        if (blockTreeNode.getTrailer().getPageType() == 129) {
                            for (BTreeEntry entry : blockTreeNode.getEntries()) {
                                NodeEntry node = (NodeEntry) entry;
                                if (node.getNid().getType() == 4) {
                                    nodes.addItem(node);
                                }
                            }
                        }

                        if (blockTreeNode.getTrailer().getPageType() == 128) {
                            for (BTreeEntry entry : blockTreeNode.getEntries()) {
                                if (ObjectConverter.isInstance(entry, CompressedBlockEntry.class)) {
                                    blocks.addItem((CompressedBlockEntry) entry);
                                    continue;
                                }

                                if (ObjectConverter.isInstance(entry, BlockEntry.class)) {
                                    blocks.addItem((BlockEntry) entry);
                                }
                            }
                        }
                    }
                }
            }
            // Advances to the next map region, 16678912 bytes on for version 36 and 253952
            // otherwise, until the file end is passed.
            index += this.header.getClientVersion() == 36 ? 16678912L : 253952L;
        }

        // Replaces any earlier index. From here on getNodeEntry and getBlockHeader consult these
        // lists.
        this.setBlockIndex(nodes, blocks);

        return nodes;
    }

    final boolean hasNoIndex() {
        return this.blockIndex == null;
    }

    /**
     * Dropping the index returns node and block lookups to the trees alone.
     */
    final void clearIndex() {
        this.blockIndex = null;
    }

    private void setBlockIndex(List<NodeEntry> allNodes, List<BlockEntry> allBlocks) {
        this.blockIndex = new BlockIndex();
        this.blockIndex.setNodes(allNodes);
        this.blockIndex.setBlocks(allBlocks);
    }

    /**
     * Tries to parse one 4072-byte leaf page at file offset bid, seeking relative to the saved
     * position. It rejects pages with a non-zero level, a type other than 128 or 129, a CRC
     * mismatch, or a signature mismatch when the trailer id is non-zero. Each rejection nulls
     * page[0], seeks back and returns false.
     */
    private boolean readTableBlock(final long bid, final BTreePage[] page) {
        final int pageSize = 4056;

        long pageStartOffset = this.reader.getBaseStream().getPosition();
        this.reader.getBaseStream().seek(bid - pageStartOffset, 1);
        final byte[] data = this.reader.readBytes(4072);
        int offset = 0;
        // Node entries record their position as this converted offset plus the entry's byte offset
        // within the page.
        long indexOffset = ObjectConverter.convert(bid, 11);

        int position = offset + pageSize;
        // The record count is a UInt16 at byte 4056. The next UInt16 is skipped, then come one
        // unused byte and the level byte.
        int count = BitConverter.toUInt16(data, position);
        position += 2;
        BitConverter.toUInt16(data, position);
        position += 2;
        byte unused = data[position++];
        byte level = data[position++];

        if ((level & 0xFF) != 0) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        // The stream already sits just past the 4072 bytes, so the trailer is read straight from
        // there.
        final PageTrailer trailer = this.readPageTrailer();
        if (trailer.getPageType() != 129 && trailer.getPageType() != 128) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        long crc32 = ByteArrays.checksum(data);
        if ((trailer.getCrc() & 0xFFFFFFFFL) != (crc32 & 0xFFFFFFFFL)) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        if ((ByteArrays.computeRefCheck(bid, trailer.getBid().getIndex()) & 0xFFFF) != (trailer.getSignature() & 0xFFFF)
                && trailer.getBid().getIndex() != 0L) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        byte recordSize = BTree.recordSize(trailer.getPageType(), level, this.getVersion());
        page[0] = new BTreePage(trailer.getPageType(), level, this.getVersion());
        page[0].setRef(new BlockRef(trailer.getBid().getValue(), bid, this.getVersion()));
        page[0].getTrailer().setBid(trailer.getBid().getAlias());
        page[0].getTrailer().setCrc(trailer.getCrc());
        page[0].getTrailer().setSignature(trailer.getSignature());

        byte[] itemsData = new byte[recordSize & 0xFF];
        // Caps the parsed entries at the page's maximum, so a larger stored count cannot make the
        // loop read past the entry area.
        int itemCount = (count & 0xFFFF) > (page[0].getMaxEntries() & 0xFF) ? page[0].getMaxEntries() & 0xFF : count;
        for (int i = 0; i < (itemCount & 0xFFFF) * (recordSize & 0xFF); i += recordSize & 0xFF) {
            // The copy length is clamped so that the last record never reads beyond pageSize.
            int size = pageSize - i < (recordSize & 0xFF) ? pageSize - i : recordSize & 0xFF;
            ArrayCopy.copy(Array.boxing(data), i, Array.boxing(itemsData), 0, size);
            if (trailer.getPageType() == 129) {
                NodeEntry dataEntry = new NodeEntry(itemsData, this.getVersion());
                dataEntry.setPosition(indexOffset + ObjectConverter.convert(Integer.valueOf(i), 9));
                page[0].getEntries().addItem(dataEntry);
            } else if (trailer.getPageType() == 128) {
                // Table-layout block pages produce CompressedBlockEntry, which adds an inflated
                // size that readBlockAt and computeBlockPadding use. Row-layout pages produce
                // plain BlockEntry.
                CompressedBlockEntry blockEntry = new CompressedBlockEntry(itemsData, this.getVersion());
                page[0].getEntries().addItem(blockEntry);
            }
        }
        // back seek to initial position
        this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);

        return true;
    }

    /**
     * Same checks as readTableBlock for the smaller page. Version 0 reads 496 bytes with the
     * metadata at 488, and version 1 reads 500 bytes with the metadata at 496. Counts here are
     * single bytes.
     */
    private boolean readRowBlock(final long bid, final BTreePage[] page) {
        final int pageSize = this.getVersion() == 0 ? 488 : 496;

        long pageStartOffset = this.reader.getBaseStream().getPosition();
        this.reader.getBaseStream().seek(bid - pageStartOffset, 1);
        final byte[] data = this.reader.readBytes(this.getVersion() == 0 ? 496 : 500);
        int offset = 0;
        long indexOffset = ObjectConverter.convert(bid, 11);

        int position = offset + pageSize;
        byte count = data[position++];
        byte maxCount = data[position++];
        byte entrySize = data[position++];
        byte level = data[position++];

        if ((level & 0xFF) != 0) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        final PageTrailer trailer = this.readPageTrailer();
        if (trailer.getPageType() != 129 && trailer.getPageType() != 128) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        long crc32 = ByteArrays.checksum(data);
        if ((trailer.getCrc() & 0xFFFFFFFFL) != (crc32 & 0xFFFFFFFFL)) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        if ((ByteArrays.computeRefCheck(bid, trailer.getBid().getIndex()) & 0xFFFF) != (trailer.getSignature() & 0xFFFF)
                && trailer.getBid().getIndex() != 0L) {
            page[0] = null;
            this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);
            return false;
        }

        byte recSize = BTree.recordSize(trailer.getPageType(), level, this.getVersion());
        page[0] = new BTreePage(trailer.getPageType(), level, this.getVersion());
        page[0].setRef(new BlockRef(trailer.getBid().getValue(), bid, this.getVersion()));
        page[0].getTrailer().setBid(trailer.getBid().getAlias());
        page[0].getTrailer().setCrc(trailer.getCrc());
        page[0].getTrailer().setSignature(trailer.getSignature());

        byte[] itemsData = new byte[recSize & 0xFF];
        // Both sides are masked to 0xFF so that counts above 127 compare as unsigned values.
        byte itemCount = (count & 0xFF) > (page[0].getMaxEntries() & 0xFF) ? page[0].getMaxEntries() : count;
        for (int i = 0; i < (itemCount & 0xFF) * (recSize & 0xFF); i += recSize & 0xFF) {
            int size = pageSize - i < (recSize & 0xFF) ? pageSize - i : recSize & 0xFF;
            ArrayCopy.copy(Array.boxing(data), i, Array.boxing(itemsData), 0, size);
            if (trailer.getPageType() == 129) {
                NodeEntry dataEntry = new NodeEntry(itemsData, this.getVersion());
                dataEntry.setPosition(indexOffset + ObjectConverter.convert(Integer.valueOf(i), 9));
                page[0].getEntries().addItem(dataEntry);
            } else if (trailer.getPageType() == 128) {
                BlockEntry blockEntry = new BlockEntry(itemsData, this.getVersion());
                page[0].getEntries().addItem(blockEntry);
            }
        }
        // back seek to initial position
        this.reader.getBaseStream().seek(pageStartOffset - this.reader.getBaseStream().getPosition(), 1);

        return true;
    }

    /**
     * Serializes one block by type. Type 0 is raw bytes through writeNewBlock. Types 1 and 2 write
     * a type byte, a level byte, the entry count, the total size and 64-bit child ids. Type 3
     * writes node records, splitting them past 307. Type 4 writes subnode index entries. The body
     * is checksummed, padded and followed by the trailer, and the page bid counter then advances.
     */
    final BlockRef writeBlock(NdbBlock item) {
        BlockRef reference = null;
        int size = 0;
        int padding = 0;
        long crc32 = 0L;
        switch (item.getBlockType()) {
            case 0:
                return this.writeNewBlock(((RawDataBlock) item).getBytes(), true);
            case 1: {
                XBlock chunked = (XBlock) item;

                size = chunked.getSize();
                padding = NdbDoer.computePadding(size);

                // Reserves body, padding and the 16-byte trailer in one allocation. For example, a
                // 40-byte body gets padding 8 (56 rounded up to 64), so 64 bytes are allocated.
                long offset = this.allocator.allocate(size + padding + 16);
                this.writer.getBaseStream().seek(offset, 0);

                this.writer.writeByte(chunked.getTypeCode());
                this.writer.writeByte(chunked.getLevelCode());
                this.writer.writeUInt16(chunked.getEntryCount());
                this.writer.writeUInt32(chunked.getTotalSize());

                for (BlockId entry : chunked.getEntries()) {
                    this.writer.writeUInt64(entry.getValue());
                }

                // The reader and writer share one stream, so stepping back by size from the
                // writer's end position lets the reader checksum exactly the bytes just written.
                this.reader.getBaseStream().seek(-size, 1);
                crc32 = ByteArrays.checksum(this.reader.readBytes(size));
                // These block types take nextPageBid + 2, while writeNewBlock uses nextPageBid
                // itself. Both advance the counter by 4 afterwards.
                reference = new BlockRef(this.header.getNextPageBid() + 2L, offset, this.header.getUnicodeFlag());
                break;
            }
            case 2: {
                XXBlock extended = (XXBlock) item;

                size = extended.getSize();
                padding = NdbDoer.computePadding(size);

                long offset = this.allocator.allocate(size + padding + 16);
                this.writer.getBaseStream().seek(offset, 0);

                this.writer.writeByte(extended.getTypeCode());
                this.writer.writeByte(extended.getLevelCode());
                this.writer.writeUInt16(extended.getEntryCount());
                this.writer.writeUInt32(extended.getTotalSize());

                for (BlockId child : extended.getEntries()) {
                    this.writer.writeUInt64(child.getValue());
                }

                this.reader.getBaseStream().seek(-size, 1);
                crc32 = ByteArrays.checksum(this.reader.readBytes(size));
                reference = new BlockRef(this.header.getNextPageBid() + 2L, offset, this.header.getUnicodeFlag());
                break;
            }
            case 3: {
                NodeIndexBlock nodeIndex = (NodeIndexBlock) item;

                // Up to 307 records fit in one node index block. Larger lists take the subdivide
                // path below.
                if (nodeIndex.getRecords().size() <= 307) {
                    size = nodeIndex.getSize();
                    padding = NdbDoer.computePadding(size);

                    long offset = this.allocator.allocate(size + padding + 16);
                    this.writer.getBaseStream().seek(offset, 0);

                    this.writer.writeByte(nodeIndex.getTypeCode());
                    this.writer.writeByte(nodeIndex.getLevelCode());
                    this.writer.writeUInt16(nodeIndex.getRecords().size());
                    this.writer.writeInt32(0);
                    for (NodeRecord node : nodeIndex.getRecords()) {
                        this.writer.writeUInt64(node.getNid().getValue() & 0xFFFFFFFFL);
                        this.writer.writeUInt64(node.getDataBid().getIndex());
                        this.writer.writeUInt64(node.getSubnodeBid().getIndex());
                    }

                    this.reader.getBaseStream().seek(-size, 1);
                    crc32 = ByteArrays.checksum(this.reader.readBytes(size));
                    reference = new BlockRef(this.header.getNextPageBid() + 2L, offset, this.header.getUnicodeFlag());
                    break;
                }

                // subdivide
                IGenericList<SubnodeIndexEntry> subnodeIndices = new List<SubnodeIndexEntry>();
                // Rounds up to whole leaves. For example, 700 records give (700 + 306) / 307 = 3
                // leaves holding 307, 307 and 86 records.
                int leavesCount = (nodeIndex.getRecords().size() + 307 - 1) / 307;
                for (int i = 0; i < leavesCount; i++) {
                    IGenericList<NodeRecord> leaveRecords = new List<NodeRecord>();
                    int recordCount = i == leavesCount - 1 ? nodeIndex.getRecords().size() - 307 * i : 307;
                    for (int j = i * 307; j < i * 307 + recordCount; j++) {
                        leaveRecords.addItem((NodeRecord) nodeIndex.getRecords().get_Item(j));
                    }

                    // Each leaf is written before its parent, so its bid is known when the
                    // SubnodeIndexEntry keyed by the leaf's first node id is built.
                    BlockRef leaveReference = this.writeBlock(new NodeIndexBlock(leaveRecords));
                    subnodeIndices.addItem(new SubnodeIndexEntry(
                            ((NodeRecord) nodeIndex.getRecords().get_Item(i * 307)).getNid().getValue(),
                            leaveReference.getBid().getIndex(), 0));
                }

                // Returns the index block's reference instead of a leaf's. The recursive call also
                // registers that block's entry.
                return this.writeBlock(new SubnodeIndexBlock(subnodeIndices));
            }
            case 4: {
                SubnodeIndexBlock subnodeIndex = (SubnodeIndexBlock) item;

                size = subnodeIndex.getSize();
                padding = NdbDoer.computePadding(size);

                long offset = this.allocator.allocate(size + padding + 16);
                this.writer.getBaseStream().seek(offset, 0);

                this.writer.writeByte(subnodeIndex.getTypeCode());
                this.writer.writeByte(subnodeIndex.getLevelCode());
                this.writer.writeUInt16(subnodeIndex.getRecords().size());
                this.writer.writeInt32(0);
                for (SubnodeIndexEntry node : subnodeIndex.getRecords()) {
                    this.writer.writeUInt64(node.getNid().getValue() & 0xFFFFFFFFL);
                    this.writer.writeUInt64(node.getBid().getIndex());
                }

                this.reader.getBaseStream().seek(-size, 1);
                crc32 = ByteArrays.checksum(this.reader.readBytes(size));
                reference = new BlockRef(this.header.getNextPageBid() + 2L, offset, this.header.getUnicodeFlag());
                break;
            }
            default:
                break;
        }

        // reference stays null only for an unknown block type. size is still 0 in that case, so
        // the else branch writes nothing and null is returned.
        if (reference != null) {
            this.writer.write(new byte[padding]);
            // The trailer signature comes from the block's file offset and bid.
            // ByteArrays.computeBlockSignature is the same routine writeBlockBytes uses.
            item.setTrailer(new BlockTrailer(item.getSize(),
                    ByteArrays.computeBlockSignature(reference.getIb(), reference.getBid()),
                    crc32,
                    reference.getBid()));

            this.writer.writeUInt16(item.getTrailer().getSize());
            this.writer.writeUInt16(item.getTrailer().getSignature());
            this.writer.writeUInt32(item.getTrailer().getCrc());
            this.writeBlockId(item.getTrailer().getBid().getValue());
            this.advanceNextPageBid();
            // Index blocks are registered in nodeTree here with reference count 2. Types 1 and 2
            // are not registered by this method.
            if (item.getBlockType() == 3 || item.getBlockType() == 4) {
                this.addBlockEntry(new BlockEntry(reference, size, 2));
            }
        } else {
            this.writer.seek(-size, 1);
            this.writer.write(new byte[size]);
        }

        this.writer.flush();
        return reference;
    }

    /**
     * Allocates data, padding and the 16-byte trailer, writes the block under the current
     * nextPageBid, then advances the counter by 4. For example, 100 data bytes need 100 + 12 + 16
     * = 128 bytes.
     */
    final BlockRef writeNewBlock(byte[] data, boolean encode) {
        int size = data.length + NdbDoer.computePadding(data.length) + 16;
        long offset = this.allocator.allocate(size);
        this.writeBlockBytes(data, new BlockRef(this.header.getNextPageBid(), offset, this.header.getUnicodeFlag()), encode);
        BlockId blockId = BlockId.of(this.header.getNextPageBid(), this.header.getUnicodeFlag());
        BlockRef reference = new BlockRef(blockId.getValue(), offset, this.header.getUnicodeFlag());
        this.advanceNextPageBid();

        return reference;
    }

    /**
     * Writes one data block at the reference's offset. With encode set, encryption type 1 applies
     * the plain permutation and type 2 the permutation keyed by the low 32 bits of the bid. The
     * CRC is taken afterwards, so it covers the stored bytes.
     */
    final void writeBlockBytes(byte[] data, BlockRef reference, boolean encode) {
        BlockId blockBid = reference.getBid();
        long offset = reference.getIb();
        this.writer.getBaseStream().seek(offset, 0);

        if (encode) {
            switch (this.header.getEncryptionType()) {
                case 1:
                    ByteArrays.permute(data, true);
                    break;
                case 2:
                    ByteArrays.permuteWithKey(data, blockBid.getValue() & 0xFFFFFFFFL);
                    break;
                default:
                    break;
            }
        }

        long crc32 = ByteArrays.checksum(data);
        this.writer.write(data);
        this.writer.write(new byte[computePadding(Array.boxing(data).getLength())]);
        // The trailer's size field is the unpadded data length. Readers recompute the padding from
        // it.
        this.writer.writeUInt16(Array.boxing(data).getLength());
        this.writer.writeUInt16(ByteArrays.computeBlockSignature(offset, blockBid));
        this.writer.writeUInt32(crc32);
        this.writeBlockId(blockBid.getValue());
        this.writer.flush();
    }

    /**
     * Rewrites the node's entry with a new parent while keeping its data and subnode block ids.
     */
    final void replaceNodeRef(PackedIndex nodeId, PackedIndex parentNodeId) {
        NodeEntry entry = this.getNodeEntry(nodeId);
        this.updateNodeEntry(new NodeEntry(entry.getNid(), entry.getDataBid(), entry.getSubnodeBid().getValue(), parentNodeId, 0));
    }

    /**
     * Both entries are read before either update, so each node receives the other's data and
     * subnode blocks while keeping its own parent.
     */
    final void swapNodes(PackedIndex nodeId, PackedIndex otherNodeId) {
        NodeEntry firstEntry = this.getNodeEntry(nodeId);
        NodeEntry secondEntry = this.getNodeEntry(otherNodeId);

        NodeEntry swapped1 = new NodeEntry(nodeId, secondEntry.getDataBid(), secondEntry.getSubnodeBid().getValue(), firstEntry.getParentNid(), this.getVersion());
        NodeEntry swapped2 = new NodeEntry(otherNodeId, firstEntry.getDataBid(), firstEntry.getSubnodeBid().getValue(), secondEntry.getParentNid(), this.getVersion());

        this.updateNodeEntry(swapped1);
        this.updateNodeEntry(swapped2);
    }

    /**
     * Points nodeId at newNodeId's data and subnode blocks while keeping its own parent. The data
     * block's reference count is raised because two nodes now use it.
     */
    final void replaceNode(PackedIndex nodeId, PackedIndex newNodeId) {
        NodeEntry oldNodeEntry = this.getNodeEntry(nodeId);
        NodeEntry newNodeEntry = this.getNodeEntry(newNodeId);
        BlockEntry newDataBlock = this.getBlockHeader(newNodeEntry.getDataBid());

        this.updateNodeEntry(new NodeEntry(nodeId, newDataBlock.getRef().getBid(), newNodeEntry.getSubnodeBid().getValue(), oldNodeEntry.getParentNid(), this.getVersion()));
        this.retainBlock(newDataBlock);
    }

    /**
     * Bumps the counter for nodeIndex so that makeNodeId yields a fresh id, then hands the entry
     * creation to addNodeEntryAt.
     */
    final void writeNodeEntry(short nodeIndex, long dataBid, long subnodeBid, long parentValue) {
        this.incrementNextId(nodeIndex);
        this.addNodeEntryAt(parentValue, this.makeNodeId(nodeIndex).getValue(), dataBid, subnodeBid);
    }

    /**
     * Adds a new node entry that reuses the source node's data block and raises that block's
     * reference count. The source node must exist, since its entry is read without a null check.
     */
    final void addNodeEntryAt(long sourceNodeId, long newNodeId, long parentValue, long subnodeBid) {
        BlockEntry sourceBlock = this.getBlockHeader(this.getNodeEntry(new PackedIndex(sourceNodeId)).getDataBid());
        this.addNodeEntry(new NodeEntry(newNodeId, sourceBlock.getRef().getBid().getValue(), subnodeBid, parentValue, this.header.getUnicodeFlag()));
        this.retainBlock(sourceBlock);
    }

    /**
     * Allocates the next id in the given slot, adds a node entry for it to blockTree and returns
     * the id.
     */
    final PackedIndex createNodeEntry(BlockId blockBid, short slot, PackedIndex parentNodeId, long subnodeBid) {
        this.incrementNextId(slot);
        PackedIndex nodeId = this.makeNodeId(slot);
        this.addNodeEntry(new NodeEntry(nodeId, blockBid, subnodeBid, parentNodeId, this.header.getUnicodeFlag()));

        return nodeId;
    }

    /**
     * The new data block must already have an entry, since its id is taken from that entry. The
     * old data block goes through freeBlockEntry, which either decrements its count or frees its
     * space.
     */
    final void replaceBlockRef(PackedIndex nodeId, BlockId newDataBid, BlockId subnodeBid) {
        BlockEntry found = this.getBlockHeader(newDataBid);
        NodeEntry entry = this.getNodeEntry(nodeId);
        BlockEntry oldBlock = this.getBlockHeader(entry.getDataBid());
        entry.setDataBid(found.getRef().getBid());
        entry.setSubnodeBid(subnodeBid);
        this.updateNodeEntry(entry);

        this.freeBlockEntry(oldBlock, oldBlock.getSize(), NdbDoer.computePadding(oldBlock.getSize() & 0xFFFF));
    }

    /**
     * Adds a new entry instead of replacing one. A null data id is stored as id 0 and a null
     * parent as node 0.
     */
    final void writeNodeRecordEntry(PackedIndex nodeId, BlockId dataBid, BlockId subnodeBid, PackedIndex parentNodeId) {
        PackedIndex parent = parentNodeId;
        if (parent == null) {
            parent = new PackedIndex(0L);
        }

        this.addNodeEntry(new NodeEntry(nodeId,
                dataBid.isNull() ? BlockId.of(0L, this.getVersion()) : dataBid,
                subnodeBid.getValue(),
                parent,
                this.getVersion()));
    }

    /**
     * Releases the node's blocks before removing its entry, because the block ids are read from
     * that entry.
     */
    final void removeNode(PackedIndex nid) {
        NodeEntry node = this.getNodeEntry(nid);
        this.releaseBlocks(node.getDataBid(), node.getSubnodeBid());
        this.removeNodeTreeEntry(nid.getValue());
    }

    final void releaseNodeRecord(NodeRecord record) {
        this.releaseBlocks(record.getDataBid(), record.getSubnodeBid());
    }

    /**
     * Frees the old data block, registers the new one with count 2 through swapBlocks, and keeps
     * the node pointing at the new block.
     */
    final void replaceNodeBlock(PackedIndex nodeId, BlockEntry newBlock) {
        NodeEntry node = this.getNodeEntry(nodeId);
        BlockEntry oldBlock = this.getBlockHeader(node.getDataBid());
        node.setDataBid(newBlock.getRef().getBid());
        this.updateNodeEntry(node);

        this.swapBlocks(oldBlock, newBlock);
    }

    /**
     * Unlike replaceNodeBlock, this leaves the old data block untouched and only registers the new
     * one.
     */
    final void updateNodeBlock(PackedIndex nodeId, BlockEntry newBlock) {
        NodeEntry node = this.getNodeEntry(nodeId);
        node.setDataBid(newBlock.getRef().getBid());
        this.updateNodeEntry(node);
        this.addBlockEntry(newBlock);
    }

    /**
     * The new block's count is set to 2 before it is added, the value freeBlockEntry treats as a
     * single reference.
     */
    final void swapBlocks(BlockEntry oldBlock, BlockEntry newBlock) {
        this.freeBlockEntry(oldBlock, oldBlock.getSize(), NdbDoer.computePadding(oldBlock.getSize() & 0xFFFF));

        newBlock.setRefCount(2);
        this.addBlockEntry(newBlock);
    }

    /**
     * replaceEntry rewrites the path from the matching leaf to the root as new pages. flush then
     * frees the superseded pages and stores the new root in the header. A key not found in its
     * leaf still produces the rewrite, with no change to the leaf's entries.
     */
    final void updateNodeEntry(NodeEntry nodeEntry) {
        this.blockTree.replaceEntry(nodeEntry);
        this.blockTree.flush();
    }

    /**
     * writeEntries inserts in key order and splits full pages, and flush commits the new root.
     */
    final void addBlockEntry(BlockEntry entry) {
        IGenericList<BTreeEntry> items = new List<BTreeEntry>();
        items.addItem(entry);
        this.nodeTree.writeEntries(items);
        this.nodeTree.flush();
    }

    /**
     * Sends all entries in one writeEntries call, so consecutive keys that land in the same leaf
     * can share a single page rewrite.
     */
    final void addBlockEntries(IGenericList<BlockEntry> entries) {
        IGenericList<BTreeEntry> items = new List<BTreeEntry>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            items.addItem((BlockEntry) iterator.next());
        }

        this.nodeTree.writeEntries(items);
        this.nodeTree.flush();
    }

    /**
     * Reads the node's subnode block straight from its entry and finds the record for
     * recordNodeId. It then has the block replace that record with a copy pointing at dataBid and
     * merge in records.
     */
    final void addNodeRecords(IGenericList<NodeRecord> records, BlockId dataBid, PackedIndex nodeId, PackedIndex recordNodeId) {
        BlockEntry subnodeEntry = this.getBlockHeader(this.getNodeEntry(nodeId).getSubnodeBid());
        SubnodeBlock subnodeBlock = (SubnodeBlock) this.readBlockAt(subnodeEntry);
        NodeRecord oldRecord = subnodeBlock.findRecord(recordNodeId, this);
        subnodeBlock.replaceRecord(nodeId, subnodeEntry,
                new NodeRecord(oldRecord.getNid().getValue(), dataBid.getIndex(), oldRecord.getSubnodeBid().getIndex(), this.getVersion()),
                records, this);
    }

    final PstHeader getHeader() {
        return this.header;
    }

    /**
     * Writes the header fields at the offsets the header reports: the write count at 40, then the
     * id counters, space totals, map positions, tree roots and each node-id counter. It flushes
     * the allocator's current page, then recomputes the two header checksums last, so they cover
     * the values just written.
     */
    final void flushHeader() {
        if (this.header != null) {
            this.reader.getBaseStream().seek(40L, 0);
            this.writer.writeUInt32(this.header.getUnique());
            this.writer.seek(this.header.getNextPageBidOffset(), 0);
            this.writeBlockId(this.header.getNextPageBid());

            this.writer.getBaseStream().seek(this.header.getFreeSpaceOffset(), 0);
            this.writer.writeUInt64(this.header.getRootInfo().getFreeSpace());

            this.writer.getBaseStream().seek(this.header.getFileEofOffset(), 0);
            this.writer.writeUInt64(this.header.getRootInfo().getFileEof());

            this.writer.getBaseStream().seek(this.header.getFreePMapSpaceOffset(), 0);
            this.writer.writeUInt64(this.header.getRootInfo().getFreePMapSpace());

            this.writer.getBaseStream().seek(this.header.getAMapLastOffset(), 0);
            this.writer.writeUInt64(this.header.getRootInfo().getAMapLast());

            this.writer.seek(this.header.getNextBlockBidOffset(), 0);
            this.writeBlockId(this.header.getNextBlockBid());

            this.writer.seek(this.header.getNbtRootOffset(), 0);
            this.writeBlockRef(this.header.getRootInfo().getNbtRoot());

            this.writer.seek(this.header.getBbtRootOffset(), 0);
            this.writeBlockRef(this.header.getRootInfo().getBbtRoot());

            // Each RootSlot value is used as a counter index. Slot n is written at
            // getNidCountersOffset() + 4n as a UInt32.
            Iterator iterator = com.aspose.email.system.Enum.getValues(ObjectConverter.typeOf(RootSlot.class)).iterator();
            while (iterator.hasNext()) {
                long slot = (Long) iterator.next();
                this.writer.seek(this.header.getNidCountersOffset() + 4 * (int) slot, 0);
                this.writer.writeUInt32(this.header.getNidCounters()[(int) slot]);
            }
        }

        this.flushAllocator();

        this.reader.getBaseStream().seek(8L, 0);
        // The first checksum covers 471 bytes from offset 8 and is stored at 4. The second covers
        // 516 bytes from offset 8 and is stored at 524, so neither range includes its own slot.
        long crc32 = ByteArrays.checksum(this.reader.readBytes(471));
        this.writer.seek(4, 0);
        this.writer.writeUInt32(crc32);
        this.writer.flush();

        this.reader.getBaseStream().seek(8L, 0);
        long crc = ByteArrays.checksum(this.reader.readBytes(516));
        this.writer.seek(524, 0);
        this.writer.writeUInt32(crc);
        this.writer.flush();
    }

    /**
     * Does nothing while the header is null, as during the creating constructor.
     */
    final void incrementWriteCount() {
        if (this.header != null) {
            this.header.setUnique(this.header.getUnique() + 1L);
        }
    }

    /**
     * Counters are longs in memory but are written back as UInt32 by flushHeader.
     */
    final void incrementNextId(short slot) {
        this.header.getNidCounters()[slot] += 1L;
    }

    @Override
    public final void dispose() {
        // Flushes, copies to outputStream if set, closes unless the stream was left open, and
        // always clears the reader and writer.
        this.flushAndRelease(true);
        GcHelper.suppressFinalize(this);
    }

    final void copyTo(Stream target) {
        NullChecks.requireNonNull(target, StringDecoder.decode(new byte[]{}));

        // Rewinds first so the whole file is copied. The stream position afterwards is wherever
        // the copy leaves it.
        this.reader.getBaseStream().seek(0L, 0);
        StreamCopyUtils.copyStream(this.reader.getBaseStream(), target);
    }

    /**
     * Not supported for client version 36. It writes 19795 at offset 8, skips the client version
     * field at 10 and writes 19 at 12, updating the header copy of each field to match.
     */
    final void writeSignature() {
        if (this.header.getClientVersion() == 36) {
            throw new NotImplementedException();
        }

        this.writer.seek(8, 0);
        this.writer.writeUInt16(19795);
        this.header.setFormatMarker(19795);
        this.writer.seek(2, 1);
        this.writer.writeUInt16(19);
        this.header.setFileVersion(19);
    }

    final int countNodesIn(BlockId blockBid) {
        return ((DataTreeBlock) this.getBlock(blockBid)).getChildCount(this);
    }

    /**
     * Reads the counter without changing it, so callers call incrementNextId first to get an
     * unused id.
     */
    final PackedIndex makeNodeId(short nodeIndex) {
        return new PackedIndex(nodeIndex, this.header.getNidCounters()[nodeIndex]);
    }

    final void releaseNode(BlockId id) {
        this.getBlock(id).release(this);
    }

    /**
     * Reads the block itself to learn its trailer size and padding, which freeBlockEntry needs to
     * size the freed range. Unknown ids are ignored.
     */
    final void releaseBlockEntry(BlockId blockBid) {
        BlockEntry entry = this.getBlockHeader(blockBid);
        if (entry != null) {
            NdbBlock block = this.readBlockAt(entry);
            this.freeBlockEntry(entry, block.getTrailer().getSize(), block.getPadding());
        }
    }

    /**
     * A count above 2 is decremented and the block kept, with false returned. For example, count 3
     * becomes 2, and the next call frees. Otherwise the entry leaves nodeTree, the allocator
     * reclaims size, padding and the 16-byte trailer at its offset, and those bytes are zeroed.
     */
    final boolean freeBlockEntry(BlockEntry entry, int dataSize, int padding) {
        if ((entry.getRefCount() & 0xFFFF) > 2) {
            this.releaseBlock(entry);
            return false;
        }

        this.removeBlockTreeEntry(entry.getRef().getBid().getValue());
        this.allocator.free((dataSize & 0xFFFF) + padding + 16, entry.getRef().getIb());

        this.writer.getBaseStream().seek(entry.getRef().getIb(), 0);
        ByteArrayUtils.writePadding(this.writer.getBaseStream(), (dataSize & 0xFFFF) + padding + 16);

        return true;
    }

    private void flushAllocator() {
        if (this.allocator != null) {
            this.allocator.flushCurrentPage();
        }
    }

    // pads data plus the 16-byte block trailer up to a multiple of 64 bytes
    private static int computePadding(int size) {
        // Uses decimal arithmetic so the ceiling is exact. For example, size 100 gives 116,
        // ceiling(1.8125) = 2, and 128 - 116 = 12. Size 48 gives exactly 64 and therefore padding
        // 0.
        return DecimalValue.toInt(DecimalValue.multiply(DecimalMath.ceiling(DecimalValue.divide(DecimalValue.fromInt(size
                + 16), new DecimalValue("64")).copy()), DecimalValue.fromInt(64))) - (size + 16);
    }

    /**
     * Releases resources.
     */
    private void flushAndRelease(boolean release) {
        // The reader and writer are nulled even when release is false or the stream was left open,
        // so the object can no longer read or write afterwards.
        if (release) {
            if (this.writer != null && this.outputStream != null) {
                this.writer.flush();
                OutputStreamCopier.copy(this.writer.getBaseStream(), this.outputStream);
            }

            if (this.reader != null && !this.isStreamLeftOpen()) {
                this.reader.close();
            }

            if (this.writer != null && !this.isStreamLeftOpen()) {
                this.writer.close();
            }
        }

        this.reader = null;
        this.writer = null;
    }

    private PstBinaryReader getReader() {
        return this.reader;
    }

    private PstBinaryWriter getWriter() {
        return this.writer;
    }

    /**
     * Validates the stream and creates the reader and writer only if absent. It reads the header
     * from the stream's current position, so the stream must sit at the header's start. It then
     * loads nodeTree from BbtRoot and blockTree from NbtRoot, and finally creates the allocator
     * for writable streams.
     */
    private void openStreams(Stream stream, boolean leaveOpen) {
        if (stream == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (!stream.canRead()) {
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }

        if (this.reader == null) {
            this.reader = new PstBinaryReader(stream);
        }

        if (stream.canWrite() && this.writer == null) {
            this.writer = new PstBinaryWriter(stream);
        }

        this.header = this.readHeader();
        // Header warnings are merged into one reported exception only when a handler exists.
        if (this.header.getWarnings() != null && this.header.getWarnings().size() > 0 && this.getTraversalExceptions() != null) {
            this.traversalExceptions.add(this.buildTraversalException(this.header.getWarnings()));
        }

        try {
            this.nodeTree = new BTree(this, this.header.getRootInfo().getBbtRoot());
        } catch (RuntimeException exception) {
            // Without a handler the failure is rethrown. With one it is recorded as failure kind
            // 2, and the method returns with the remaining tree and the allocator unset.
            if (this.getTraversalExceptions() == null) {
                throw exception;
            }

            this.getTraversalExceptions().add(this.buildFailureException(2, exception));
            return;
        }

        try {
            this.blockTree = new BTree(this, this.header.getRootInfo().getNbtRoot());
        } catch (RuntimeException exception) {
            if (this.getTraversalExceptions() == null) {
                throw exception;
            }

            this.getTraversalExceptions().add(this.buildFailureException(2, exception));
            return;
        }

        if (stream.canWrite()) {
            this.allocator = new PageAllocator(this);
        }
    }

    /**
     * Joins the header's warning list with " ," between items, so ["a", "b"] becomes "a ,b", and
     * wraps it in a failure kind (0, 3, 0).
     */
    private TraversalAsposeException buildTraversalException(List<String> warnings) {
        String str = StringHelper.EMPTY;
        for (int i = 0; i < this.header.getWarnings().size(); i++) {
            str = i == 0
                    ? this.header.getWarnings().get_Item(i)
                    : StringHelper.concat(new String[]{str, " ,", this.header.getWarnings().get_Item(i)});
        }

        TraversalFailureKind failureKind = new TraversalFailureKind(0, 3, 0);
        String message = StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), str, "."});
        return new TraversalAsposeException(message, failureKind);
    }

    /**
     * Wraps a tree-loading failure as failure kind (0, 2, subType) with the original exception as
     * cause.
     */
    private TraversalAsposeException buildFailureException(int subType, Exception exception) {
        TraversalFailureKind failureKind = new TraversalFailureKind(0, 2, subType);
        String message = StringDecoder.decode(new byte[]{});
        return new TraversalAsposeException(message, failureKind, exception);
    }

    /**
     * Writes the header fields that follow the 16896 zero-fill. Version 0 writes 119 words and
     * ends with a 64-bit value, and version 1 writes 120 words and ends with a 32-bit value.
     */
    private void writeHeaderFields(int version) {
        this.writer.writeByte((byte) 0);
        this.writer.writeByte((byte) 1);
        this.writer.writeUInt16(0);
        this.writer.writeInt32(1);

        int limit = version == 0 ? 119 : 120;
        for (int i = 0; i < limit; i++) {
            if (i == 0) {
                this.writer.writeUInt32(4160749568L);
            } else {
                this.writer.writeInt32(0);
            }
        }

        this.writer.write(new byte[12]);
        this.writer.writeByte((byte) -122);
        this.writer.writeByte((byte) -122);
        this.writer.writeUInt16(0);
        this.writer.writeInt32(0);

        if (version == 0) {
            this.writer.writeUInt64(16896L);
        } else {
            this.writer.writeUInt32(16896L);
        }
    }

    /**
     * Builds a 496-byte map page body. Type 132 marks its first two bytes 0xFF and type 131 marks
     * every byte; both reduce the header's free space by 512 when a header exists. Version 1
     * prefixes four zero bytes. The trailer repeats the type, stores a zero signature and the CRC,
     * and uses the page's own position as its id.
     */
    private void writePageHeader(int pageType, int version) {
        long pos = this.writer.getBaseStream().getPosition();
        byte[] data = new byte[496];

        if (pageType == 132) {
            data[0] = -1;
            data[1] = -1;
            if (this.header != null) {
                this.header.getRootInfo().setFreeSpace(this.header.getRootInfo().getFreeSpace() - 512L);
            }
        }

        if (pageType == 131) {
            for (int i = 0; i < data.length; i++) {
                data[i] = -1;
            }

            if (this.header != null) {
                this.header.getRootInfo().setFreeSpace(this.header.getRootInfo().getFreeSpace() - 512L);
            }
        }

        if (version == 1) {
            data = ByteArrays.concat(new byte[4], data);
        }

        long crc32 = ByteArrays.checksum(data);
        this.writer.write(data);
        this.writer.writeByte((byte) pageType);
        this.writer.writeByte((byte) pageType);
        this.writer.writeUInt16(0);
        this.writer.writeUInt32(crc32);
        if (version == 0) {
            this.writer.writeUInt64(pos);
        } else {
            this.writer.writeUInt32(pos);
        }
    }

    /**
     * Writes the root-info block in the order readRootInfo reads it: a skipped word, file end,
     * last map offset, free space and free map space. The root references follow, then the
     * map-valid byte set to 2, one zero byte and a zero UInt16.
     */
    private void writeFormatFields(int version) {
        this.writer.writeInt32(0);
        if (version == 0) {
            this.writer.writeUInt64(271360L);
            this.writer.writeUInt64(17408L);
            this.writer.writeUInt64(252928L);
            this.writer.writeUInt64(0L);
            this.writer.writeDecimal(DecimalValue.fromInt(0).copy());
            this.writer.writeDecimal(DecimalValue.fromInt(0).copy());
        } else {
            this.writer.writeUInt32(271360L);
            this.writer.writeUInt32(17408L);
            this.writer.writeUInt32(241536L);
            this.writer.writeUInt32(0L);
            this.writer.writeUInt64(0L);
            this.writer.writeUInt64(0L);
        }

        this.writer.writeByte((byte) 2);
        this.writer.writeByte((byte) 0);
        this.writer.writeUInt16(0);
    }

    /**
     * Writes the opening header fields in readHeader's order. These are a fixed signature, a zero
     * checksum that flushHeader later fills in, the format marker, the client version (23 for
     * version 0, 15 otherwise), the file version and the two platform bytes. They are followed by
     * the id fields, the write count and 32 node-id counters.
     */
    private void writeFileHeader(int version) {
        if (this.writer.getBaseStream().getPosition() != 0L) {
            this.writer.seek(0, 0);
        }

        this.writer.writeInt32(1313096225);
        this.writer.writeInt32(0);
        this.writer.writeUInt16(19795);
        this.writer.writeUInt16(version == 0 ? 23 : 15);
        this.writer.writeUInt16(19);
        this.writer.writeByte((byte) 1);
        this.writer.writeByte((byte) 1);

        this.writer.writeUInt64(0L);
        if (version == 0) {
            this.writer.writeUInt64(4294967300L);
            this.writer.writeUInt64(2L);
        } else {
            this.writer.writeUInt32(4L);
            this.writer.writeUInt32(2L);
        }

        this.writer.writeInt32(0);
        // These 32 words become the node-id counters that readHeader loads. Slots 3, 4 and 8 start
        // at their own values and all others at 1024.
        for (int i = 0; i < 32; i++) {
            switch (i) {
                case 3:
                    this.writer.writeInt32(16384);
                    break;
                case 4:
                    this.writer.writeInt32(65536);
                    break;
                case 8:
                    this.writer.writeInt32(32768);
                    break;
                default:
                    this.writer.writeInt32(1024);
                    break;
            }
        }

        // For version 0 these 8 bytes fill the unused 64-bit field that readHeader skips before
        // the root info.
        if (version == 0) {
            this.writer.writeInt64(0L);
        }

        this.writeFormatFields(version);
        if (version == 0) {
            this.writer.writeInt32(0);
        }

        // These 256 bytes of 0xFF fill the two 128-byte ranges that readHeader skips.
        for (int i = 0; i < 64; i++) {
            this.writer.writeUInt32(4294967295L);
        }

        this.writer.writeByte((byte) -128);
        this.writer.writeByte((byte) 1);
        this.writer.writeUInt16(0);
        if (version == 0) {
            this.writer.writeUInt64(4L);
            this.writer.writeInt32(0);
        } else {
            this.writer.writeInt64(0L);
            this.writer.writeInt32(0);
        }

        for (int i = 0; i < 9; i++) {
            this.writer.writeInt32(0);
        }
    }

    /**
     * Parses the header field by field, choosing 64-bit or 32-bit reads from the partly filled
     * header's unicode flag. An invalid header or a zero file end throws in strict mode. With a
     * handler present, a warning is added when the header keeps a list.
     */
    private PstHeader readHeader() {
        // The flag tells PstHeader whether this is strict mode, in which no traversal handler is
        // set.
        PstHeader result = new PstHeader(this.traversalExceptions == null);
        result.setSignature(this.reader.readUInt32());
        result.setHeaderCrc(this.reader.readUInt32());
        result.setFormatMarker(this.reader.readUInt16());
        result.setClientVersion(this.reader.readUInt16());
        result.setFileVersion(this.reader.readUInt16());
        result.setPlatformCreate(this.reader.readByte());
        result.setPlatformAccess(this.reader.readByte());
        this.reader.readUInt32(); // unused
        this.reader.readUInt32(); // unused

        if (result.getUnicodeFlag() == 0) {
            result.setUnusedBid(this.reader.readUInt64());
        } else {
            result.setNextPageBid(this.reader.readUInt32());
        }

        result.setNextBlockBid(result.getUnicodeFlag() == 0
                ? this.reader.readUInt64()
                : this.reader.readUInt32() & 0xFFFFFFFFL);

        result.setUnique(this.reader.readUInt32());

        result.setNidCounters(new long[32]);
        for (int i = 0; i < 32; i++) {
            result.getNidCounters()[i] = this.reader.readUInt32();
        }

        if (result.getUnicodeFlag() == 0) {
            this.reader.readUInt64(); // unused
            result.setRootInfo(this.readRootInfo(result.getUnicodeFlag()));
            result.setAlignment(this.reader.readUInt32());
            this.reader.readBytes(128); // skip unknowns
            this.reader.readBytes(128); // skip unknowns

            result.setCryptMethod(this.reader.readByte());
            result.setEncryptionType(this.reader.readByte() & 0xFF);
            this.reader.readUInt16();
            result.setNextPageBid(this.reader.readUInt64());
            result.setChecksumSeed(this.reader.readUInt32());
            this.reader.readBytes(3); // skip unknowns
            this.reader.readByte();
            this.reader.readBytes(32); // skip unknowns
        } else {
            result.setRootInfo(this.readRootInfo(result.getUnicodeFlag()));
            this.reader.readBytes(128); // skip unknowns
            this.reader.readBytes(128); // skip unknowns

            result.setCryptMethod(this.reader.readByte());
            result.setEncryptionType(this.reader.readByte() & 0xFF);
            this.reader.readUInt16();
            this.reader.readUInt16();
            this.reader.readBytes(8); // skip unknowns
            this.reader.readUInt32();
            this.reader.readBytes(3); // skip unknowns
            this.reader.readByte();
            this.reader.readBytes(32); // skip unknowns
        }

        // isValidHeader reads through the same reader, so the position is saved here and restored
        // before returning.
        long position = this.reader.getBaseStream().getPosition();
        if (!result.isValidHeader(this.reader)) {
            if (this.traversalExceptions == null) {
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            if (result.getWarnings() != null) {
                result.getWarnings().add(StringDecoder.decode(new byte[]{}));
            }
        }

        this.reader.getBaseStream().seek(position, 0);
        if (result.getRootInfo().getFileEof() == 0L) {
            if (this.traversalExceptions == null) {
                throw new FileCorruptedException(StringDecoder.decode(new byte[]{}));
            }

            if (result.getWarnings() != null) {
                result.getWarnings().add(StringDecoder.decode(new byte[]{}));
            }
        }

        return result;
    }

    /**
     * Reads root info and records the stream positions of the free-space field and the map-valid
     * byte on the result. Version 0 reads 64-bit sizes and references, and version 1 reads 32-bit
     * ones masked to unsigned.
     */
    private RootInfo readRootInfo(int version) {
        RootInfo result = new RootInfo();
        this.reader.readUInt32();

        result.setFileEof(version == 0
                ? this.reader.readUInt64()
                : this.reader.readUInt32() & 0xFFFFFFFFL);

        result.setAMapLast(version == 0
                ? this.reader.readUInt64()
                : this.reader.readUInt32() & 0xFFFFFFFFL);

        result.setFreeSpacePosition(this.reader.getBaseStream().getPosition());
        result.setFreeSpace(version == 0
                ? this.reader.readUInt64()
                : this.reader.readUInt32() & 0xFFFFFFFFL);

        result.setFreePMapSpace(version == 0
                ? this.reader.readUInt64()
                : this.reader.readUInt32() & 0xFFFFFFFFL);

        long nbtBid = version == 0 ? this.reader.readUInt64() : this.reader.readUInt32() & 0xFFFFFFFFL;
        long nbtIb = version == 0 ? this.reader.readInt64() : this.reader.readInt32();
        result.setNbtRoot(new BlockRef(nbtBid, nbtIb, version));

        long bbtBid = version == 0 ? this.reader.readUInt64() : this.reader.readUInt32() & 0xFFFFFFFFL;
        long bbtIb = version == 0 ? this.reader.readInt64() : this.reader.readInt32();
        result.setBbtRoot(new BlockRef(bbtBid, bbtIb, version));

        result.setAMapValidPosition(this.reader.getBaseStream().getPosition());

        result.setAMapValid(this.reader.readByte() & 0xFF);
        this.reader.readByte();
        this.reader.readUInt16();
        return result;
    }

    /**
     * Version 0 stores the CRC before a 64-bit id, and version 1 stores a 32-bit id before the
     * CRC. The second type byte is read and ignored.
     */
    private PageTrailer readPageTrailer() {
        PageTrailer result = new PageTrailer();
        result.setPageType(this.reader.readByte() & 0xFF);
        this.reader.readByte();
        result.setSignature(this.reader.readUInt16());

        if (this.header.getUnicodeFlag() == 0) {
            result.setCrc(this.reader.readUInt32());
            result.setBid(new BlockId(this.reader.readUInt64()));
        } else {
            result.setBid(new BlockId(this.reader.readUInt32()));
            result.setCrc(this.reader.readUInt32());
        }

        return result;
    }

    /**
     * Uses the same per-version field order as readPageTrailer, with a UInt16 size and a UInt16
     * signature first.
     */
    private BlockTrailer readBlockTrailer() {
        int size = this.reader.readUInt16();
        int signature = this.reader.readUInt16();
        long crc;
        BlockId bid;
        if (this.header.getUnicodeFlag() == 0) {
            crc = this.reader.readUInt32();
            bid = new BlockId(this.reader.readUInt64());
        } else {
            bid = new BlockId(this.reader.readUInt32());
            crc = this.reader.readUInt32();
        }

        return new BlockTrailer(size, signature, crc, bid);
    }

    /**
     * A cache hit returns a copy, and nothing is read from the stream. Otherwise the data is read
     * and decoded by encryption type, the padding is skipped and the trailer read. For example, a
     * 100-byte block has 12 padding bytes in version 0 (116 rounds up to 128) and 16 in version 1
     * (112 rounds up to 128).
     */
    private RawDataBlock readRawBlock(BlockEntry reference) {
        NdbBlock cache = this.entryCache.get(reference.getRef().getBid().getIndex());
        if (cache != null) {
            return ((RawDataBlock) cache).copy();
        }

        byte[] data = this.reader.readBytes(reference.getSize() & 0xFFFF);
        if (this.header.getEncryptionType() == 1) {
            ByteArrays.permute(data, false);
        } else if (this.header.getEncryptionType() == 2) {
            ByteArrays.permuteWithKey(data, reference.getRef().getBid().getValue() & 0xFFFFFFFFL);
        }

        int headLength = this.getVersion() == 0 ? 16 : 12;
        int padding = ((reference.getSize() & 0xFFFF) + headLength) % 64 != 0
                ? (((reference.getSize() & 0xFFFF) + headLength) / 64 + 1) * 64 - ((reference.getSize() & 0xFFFF) + headLength)
                : 0;
        this.reader.readBytes(padding); // skip padding bytes

        BlockTrailer trailer = this.readBlockTrailer();
        RawDataBlock result = new RawDataBlock(data, padding, trailer);
        // A copy is cached, so later changes to the returned block do not reach the cached one.
        this.entryCache.put(Long.valueOf(reference.getRef().getBid().getIndex()), result.copy());

        return result;
    }

    /**
     * Inflates the stored bytes into a buffer of the expected inflated size with a single read
     * call. Both streams are disposed in finally blocks even if the read throws.
     */
    private byte[] decompressBlock(byte[] buffer, int originalSize) {
        MemoryStream ms = new MemoryStream(buffer);
        try {
            InflateStream stream = new InflateStream(ms, 1, true);
            try {
                byte[] data = new byte[originalSize];
                stream.read(data, 0, data.length);
                return data;
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    private NdbBlock readNodeBlockOf(PackedIndex nodeId) {
        return this.getBlock(this.getNodeEntry(nodeId).getDataBid());
    }

    /**
     * Parses an XBlock from bytes already read. The entry count is at offset 2, the total size at
     * 4, and child ids start at 8, eight bytes apart in version 0 and four apart in version 1. For
     * example, three version-1 children sit at 8, 12 and 16. The padding is then skipped and the
     * trailer read.
     */
    private XBlock readChunkedBlock(BlockEntry reference, byte[] data) {
        NdbBlock cache = this.entryCache.get(reference.getRef().getBid().getIndex());
        if (cache != null) {
            return (XBlock) cache;
        }

        XBlock result = new XBlock();
        result.setEntryCount(BitConverter.toUInt16(data, 2));
        result.setTotalSize(BitConverter.toUInt32(data, 4));

        BlockId[] children = new BlockId[result.getEntryCount()];
        if (this.header.getUnicodeFlag() == 0) {
            for (int i = 0; i < children.length; i++) {
                children[i] = new BlockId(BitConverter.toUInt64(data, 8 + i * 8));
            }
        } else if (this.header.getUnicodeFlag() == 1) {
            for (int i = 0; i < children.length; i++) {
                children[i] = new BlockId(BitConverter.toUInt32(data, 8 + i * 4));
            }
        }

        result.getEntries().addRange(Array.toGenericList(children));
        result.setPadding(this.computeBlockPadding(reference));

        this.reader.readBytes(result.getPadding()); // skip padding bytes
        result.setTrailer(this.readBlockTrailer());

        // The parsed instance itself is cached, so later hits share it with this caller.
        this.entryCache.put(Long.valueOf(reference.getRef().getBid().getIndex()), result);

        return result;
    }

    /**
     * Same parsing as readChunkedBlock, producing the two-level XXBlock.
     */
    private XXBlock readExtendedBlock(BlockEntry reference, byte[] data) {
        NdbBlock cache = this.entryCache.get(reference.getRef().getBid().getIndex());
        if (cache != null) {
            return (XXBlock) cache;
        }

        XXBlock result = new XXBlock();
        result.setEntryCount(BitConverter.toUInt16(data, 2));
        result.setTotalSize(BitConverter.toUInt32(data, 4));

        BlockId[] children = new BlockId[result.getEntryCount()];
        if (this.header.getUnicodeFlag() == 0) {
            for (int i = 0; i < children.length; i++) {
                children[i] = new BlockId(BitConverter.toUInt64(data, 8 + i * 8));
            }
        } else if (this.header.getUnicodeFlag() == 1) {
            for (int i = 0; i < children.length; i++) {
                children[i] = new BlockId(BitConverter.toUInt32(data, 8 + i * 4));
            }
        }

        result.getEntries().addRange(Array.toGenericList(children));
        result.setPadding(this.computeBlockPadding(reference));

        this.reader.readBytes(result.getPadding()); // skip padding bytes
        result.setTrailer(this.readBlockTrailer());

        this.entryCache.put(Long.valueOf(reference.getRef().getBid().getIndex()), result);

        return result;
    }

    /**
     * Plain entries round size plus 16 up to 64 bytes. For example, size 100 needs 12. Compressed
     * entries round size plus 24 up to 512 bytes. For example, size 1000 needs 0 and size 1001
     * needs 511.
     */
    private int computeBlockPadding(BlockEntry reference) {
        if ((CompressedBlockEntry) ObjectConverter.tryCast(reference, CompressedBlockEntry.class) == null) {
            if (((reference.getSize() & 0xFFFF) + 16) % 64 != 0) {
                return (((reference.getSize() & 0xFFFF) + 16) / 64 + 1) * 64 - ((reference.getSize() & 0xFFFF) + 16);
            }
        } else if (((reference.getSize() & 0xFFFF) + 16 + 8) % 512 != 0) {
            return (((reference.getSize() & 0xFFFF) + 16 + 8) / 512 + 1) * 512 - ((reference.getSize() & 0xFFFF) + 16 + 8);
        }

        return 0;
    }

    /**
     * Parses a node index block. In version 0, record i's node id, data id and subnode id are read
     * at i*24 + 8, +16 and +24. In version 1 they are read at i*12 + 4, +8 and +12. Padding and
     * trailer follow.
     */
    private NodeIndexBlock readIndexBlock(BlockEntry reference, byte[] data) {
        NdbBlock cache = this.entryCache.get(reference.getRef().getBid().getIndex());
        if (cache != null) {
            return (NodeIndexBlock) cache;
        }

        NodeIndexBlock result = new NodeIndexBlock();
        result.setCount(BitConverter.toUInt16(data, 2));

        if (this.header.getUnicodeFlag() == 0) {
            for (int i = 0; i < result.getCount(); i++) {
                int offset = i * 24;
                long nid = BitConverter.toUInt32(data, offset + 8);
                long dataBid = BitConverter.toUInt64(data, offset + 16);
                long subnodeBid = BitConverter.toUInt64(data, offset + 24);

                result.addRecord(new NodeRecord(nid, dataBid, subnodeBid, 0));
            }
        } else if (this.header.getUnicodeFlag() == 1) {
            for (int i = 0; i < result.getCount(); i++) {
                int offset = i * 12;
                long nid = BitConverter.toUInt32(data, offset + 4);
                long dataBid = BitConverter.toUInt32(data, offset + 8);
                long subnodeBid = BitConverter.toUInt32(data, offset + 12);

                result.addRecord(new NodeRecord(nid, dataBid, subnodeBid, 1));
            }
        }

        result.setPadding(this.computeBlockPadding(reference));

        this.reader.readBytes(result.getPadding()); // skip padding bytes
        result.setTrailer(this.readBlockTrailer());

        this.entryCache.put(Long.valueOf(reference.getRef().getBid().getIndex()), result);

        return result;
    }

    /**
     * Parses a subnode index block with 16-byte records in version 0 (node id at i*16 + 8, bid at
     * +16) and 8-byte records in version 1 (node id at i*8 + 4, bid at +8).
     */
    private SubnodeIndexBlock readSubnodeIndexBlock(BlockEntry reference, byte[] blocks) {
        NdbBlock cache = this.entryCache.get(reference.getRef().getBid().getIndex());
        if (cache != null) {
            return (SubnodeIndexBlock) cache;
        }

        SubnodeIndexBlock res = new SubnodeIndexBlock();
        res.setCount(BitConverter.toUInt16(blocks, 2));

        for (int i = 0; i < res.getCount(); i++) {
            long nid;
            long bid;
            if (this.header.getUnicodeFlag() == 0) {
                int offset = i * 16;
                nid = BitConverter.toUInt32(blocks, offset + 8);
                bid = BitConverter.toUInt64(blocks, offset + 16);
            } else {
                int offset = i * 8;
                nid = BitConverter.toUInt32(blocks, offset + 4);
                bid = BitConverter.toUInt32(blocks, offset + 8);
            }

            res.addRecord(new SubnodeIndexEntry(nid, bid, this.header.getUnicodeFlag()));
        }

        res.setPadding(this.computeBlockPadding(reference));

        this.reader.readBytes(res.getPadding()); // skip padding bytes
        res.setTrailer(this.readBlockTrailer());

        this.entryCache.put(Long.valueOf(reference.getRef().getBid().getIndex()), res);

        return res;
    }

    /**
     * Ids take 8 bytes in version 0 and 4 in version 1, matching how readPageTrailer and
     * readBlockTrailer read them back.
     */
    private void writeBlockId(long value) {
        if (this.header.getUnicodeFlag() == 0) {
            this.writer.writeUInt64(value);
        } else {
            this.writer.writeUInt32(value);
        }
    }

    private void writeBlockCount(long count) {
        if (this.header.getUnicodeFlag() == 0) {
            this.writer.writeInt64(count);
        } else {
            this.writer.writeInt32((int) count);
        }
    }

    /**
     * Version 1 truncates both id and offset to 32 bits.
     */
    private void writeBlockRef(BlockRef reference) {
        if (this.header.getUnicodeFlag() == 0) {
            this.writer.writeUInt64(reference.getBid().getValue());
            this.writer.writeInt64(reference.getIb());
        } else {
            this.writer.writeInt32((int) reference.getBid().getValue());
            this.writer.writeInt32((int) reference.getIb());
        }
    }

    /**
     * Steps by 4. For example, with nextPageBid at 100, writeNewBlock uses 100 and leaves 104, and
     * a following writeBlock uses 106 and leaves 108.
     */
    private void advanceNextPageBid() {
        this.header.setNextPageBid(this.header.getNextPageBid() + 4L);
    }

    /**
     * For compressed entries of non-internal blocks, inflates only when the stored size is below
     * the inflated size. The padding is rounded to 512 bytes with 24 extra. No decoding is
     * applied, and the result is not cached.
     */
    private RawDataBlock readEncodedBlock(CompressedBlockEntry reference) {
        byte[] raw = this.reader.readBytes(reference.getSize() & 0xFFFF);
        int headLength = 16;
        byte[] data = reference.getSize() < reference.getInflatedSize()
                ? this.decompressBlock(raw, reference.getInflatedSize() & 0xFFFF)
                : raw;

        int padding = ((reference.getSize() & 0xFFFF) + headLength + 8) % 512 != 0
                ? (((reference.getSize() & 0xFFFF) + headLength + 8) / 512 + 1) * 512 - ((reference.getSize() & 0xFFFF) + headLength + 8)
                : 0;
        this.reader.readBytes(padding); // skip padding bytes

        BlockTrailer trailer = this.readBlockTrailer();
        return new RawDataBlock(data, padding, trailer);
    }

    /**
     * Seeks to the entry's offset. Non-internal bids are data blocks, read raw or compressed.
     * Internal blocks are read whole and dispatched on their first two bytes: type 1 with level 1
     * or 2 is a chunk block, and type 2 with level 0 or 1 is a node or subnode index block.
     * Anything else yields null.
     */
    private NdbBlock readBlockAt(BlockEntry entry) {
        this.reader.getBaseStream().seek(entry.getRef().getIb(), 0);
        CompressedBlockEntry encEntry = ObjectConverter.tryCast(entry, CompressedBlockEntry.class);
        byte[] data;

        if (encEntry != null) {
            if (!entry.getRef().getBid().isInternal()) {
                return this.readEncodedBlock(encEntry);
            }

            byte[] raw = this.reader.readBytes(entry.getSize() & 0xFFFF);
            data = encEntry.getSize() < encEntry.getInflatedSize()
                    ? this.decompressBlock(raw, encEntry.getInflatedSize() & 0xFFFF)
                    : raw;
        } else {
            if (!entry.getRef().getBid().isInternal()) {
                return this.readRawBlock(entry);
            }

            data = this.reader.readBytes(entry.getSize() & 0xFFFF);
        }

        byte type = data[0];
        byte level = data[1];

        if (type == 1) {
            if (level == 1) {
                return this.readChunkedBlock(entry, data);
            }
            if (level == 2) {
                return this.readExtendedBlock(entry, data);
            }
        } else if (type == 2) {
            if (level == 0) {
                return this.readIndexBlock(entry, data);
            }
            if (level == 1) {
                return this.readSubnodeIndexBlock(entry, data);
            }
        }

        return null;
    }

    /**
     * Removes the key from nodeTree, where block entries live, and flushes the tree.
     */
    private void removeBlockTreeEntry(long key) {
        this.nodeTree.removeEntry(key);
        this.nodeTree.flush();
    }

    /**
     * Removes the key from blockTree, where node entries live, and flushes the tree.
     */
    private void removeNodeTreeEntry(long key) {
        this.blockTree.removeEntry(key);
        this.blockTree.flush();
    }

    /**
     * Reference count changes are persisted immediately by rewriting the entry's leaf path.
     */
    private void retainBlock(BlockEntry entry) {
        entry.setRefCount(entry.getRefCount() + 1);
        this.updateBlockEntry(entry);
    }

    private void releaseBlock(BlockEntry entry) {
        entry.setRefCount(entry.getRefCount() - 1);
        this.updateBlockEntry(entry);
    }

    private void updateBlockEntry(BlockEntry entry) {
        this.nodeTree.replaceEntry(entry);
        this.nodeTree.flush();
    }

    private void addNodeEntry(NodeEntry entry) {
        IGenericList<BTreeEntry> items = new List<BTreeEntry>();
        items.addItem(entry);
        this.blockTree.writeEntries(items);
        this.blockTree.flush();
    }

    /**
     * The subnode block is released only when its id is non-null, while the data block is always
     * released and must exist.
     */
    private void releaseBlocks(BlockId dataBid, BlockId subnodeBid) {
        this.getBlock(dataBid).release(this);
        if (!subnodeBid.isNull()) {
            this.getBlock(subnodeBid).release(this);
        }
    }

    /**
     * Holds the lists collected by collectNodesAndBlocks. Each lookup is a linear scan that
     * returns the first entry with an equal value.
     */
    private static class BlockIndex {
        private List<NodeEntry> nodes;
        private List<BlockEntry> blocks;

        public final List<NodeEntry> getNodes() {
            return this.nodes;
        }

        public final void setNodes(List<NodeEntry> value) {
            this.nodes = value;
        }

        public final List<BlockEntry> getBlocks() {
            return this.blocks;
        }

        public final void setBlocks(List<BlockEntry> value) {
            this.blocks = value;
        }

        public final NodeEntry findNode(PackedIndex nid) {
            for (NodeEntry entry : this.getNodes()) {
                if (entry.getNid().getValue() == nid.getValue()) {
                    return entry;
                }
            }
            return null;
        }

        final BlockEntry findBlock(BlockId bid) {
            for (BlockEntry entry : this.getBlocks()) {
                if (entry.getRef().getBid().getValue() == bid.getValue()) {
                    return entry;
                }
            }
            return null;
        }
    }

    /**
     * A copy-on-write B-tree of fixed pages. Every change writes new pages for the whole
     * leaf-to-root path and queues the old page offsets in freedBlocks. flush returns those
     * offsets to the allocator and publishes the new root in the header.
     */
    private static class BTree {
        private final PstBinaryReader reader;
        private final PstBinaryWriter writer;
        private final NdbDoer owner;
        /**
         * Offsets of pages replaced since the last flush. flush frees 512 bytes at each.
         */
        private final List<Long> freedBlocks = new List<Long>();
        private BTreePage rootRecord;
        private BlockRef rootBref;
        /**
         * Reset to an empty cache by writeEntries and replaceEntry so that stale entries are not
         * served after a change.
         */
        private LruCache<Long, BTreeEntry> entryCache;
        private final LruCache<Long, BTreePage> pageCache;
        /**
         * The last known stream length. loadPage queries the stream again only when an offset
         * exceeds it.
         */
        private long lastLength;

        /**
         * A leaf callback delegate. beginInvoke runs invoke through AsyncRunner, and endInvoke
         * waits on the same runner.
         */
        public abstract static class TraverseLeafEntriesCallback extends MulticastDelegate {
            public abstract void invoke(BTreeEntry entry);

            public final IAsyncResult beginInvoke(BTreeEntry entry, AsyncCallback callback, Object state) {
                return AsyncRunner.begin(new AsyncAction(this, callback, state) {
                    @Override
                    public void run() {
                        TraverseLeafEntriesCallback.this.invoke(entry);
                    }
                });
            }

            public final void endInvoke(IAsyncResult result) {
                AsyncRunner.end(this, result);
            }
        }

        /**
         * Creates a new empty tree through createRoot, then uses LruCache's default capacity for
         * both caches.
         */
        public BTree(NdbDoer owner, int pageType) {
            this.owner = owner;
            this.reader = owner.getReader();
            this.writer = owner.getWriter();

            this.createRoot(pageType);
            this.entryCache = new LruCache<Long, BTreeEntry>();
            this.pageCache = new LruCache<Long, BTreePage>();
        }

        /**
         * Loads the root page from an existing reference. Cache sizes follow the same file-length
         * rule as the owner's caches.
         */
        public BTree(NdbDoer owner, BlockRef reference) {
            this.owner = owner;
            this.reader = owner.getReader();
            this.writer = owner.getWriter();

            this.rootBref = reference;
            this.rootRecord = this.loadPage(reference);

            // cache depends on size of pst
            int cacheSize = 10 + (int) (this.owner.header.getRootInfo().getFileEof() / 10000000000L);

            this.entryCache = new LruCache<Long, BTreeEntry>(cacheSize);
            this.pageCache = new LruCache<Long, BTreePage>(cacheSize);
        }

        /**
         * On a miss, it searches down from the root and caches a copy of the found entry. A miss
         * caches null, which the next get returns again, so a missing key is searched each time.
         */
        public final BTreeEntry findEntry(long key) {
            BTreeEntry entry = null;
            if (this.entryCache != null) {
                entry = this.entryCache.get(key);
            }

            if (entry == null) {
                entry = this.findLeafEntry(this.rootRecord, key);
                if (this.entryCache != null) {
                    this.entryCache.put(Long.valueOf(key), entry == null ? null : entry.copy());
                }
            }

            return entry;
        }

        /**
         * Not supported for client version 36. Otherwise the key's path is found and the entry
         * removed along it.
         */
        public final void removeEntry(long key) {
            if (this.owner.header.getClientVersion() == 36) {
                throw new NotImplementedException();
            }

            this.removeFromPath(this.findPathFromRoot(key), key);
        }

        /**
         * Inserts each entry along its root-to-leaf path, with path[0] being the leaf. When an
         * insert fits, the page is rewritten and each level above only repoints its child
         * reference. An overflow splits the page into halves and inserts a split record one level
         * up. A split at the top index level adds a new root one level higher.
         */
        final void writeEntries(IGenericList<BTreeEntry> entries) {
            this.entryCache = new LruCache<Long, BTreeEntry>();
            if (this.owner.header.getClientVersion() == 36) {
                throw new NotImplementedException();
            }

            int pageType = this.rootRecord.getTrailer().getPageType();
            for (int i = 0; i < entries.size(); i++) {
                BTreePage[] path = this.findPathFromRoot(entries.get_Item(i).getKey());

                boolean replaced = false;
                BlockRef currentRoot = null;
                BlockRef splitRef = null;
                BlockId childBid = BlockId.empty();
                BTreeIndexEntry splitRecord = null;
                // j is a byte counting path levels from the leaf upward.
                for (byte j = 0; (j & 0xFF) < path.length; j++) {
                    BTreePage currentNode = path[j];

                    // Once a lower level took its change without splitting, each higher level only
                    // needs its reference to the rewritten child updated, then a rewrite of its
                    // own.
                    if (replaced) {
                        int entryCount = currentNode.getEntryCount() & 0xFF;
                        for (int k = 0; k < entryCount; k++) {
                            BTreeIndexEntry item = (BTreeIndexEntry) currentNode.getEntries().get_Item(k);
                            // Index entries are matched by the old bid index of the child, which
                            // the previous iteration saved in childBid.
                            if (item.getChildRef().getBid().getIndex() == childBid.getIndex()) {
                                item.setChildRef(currentRoot);
                                break;
                            }
                        }

                        currentRoot = this.writePage(currentNode);
                        this.freedBlocks.addItem(currentNode.getRef().getIb());
                    } else {
                        if (splitRef != null) {
                            int entryCount = currentNode.getEntryCount() & 0xFF;
                            for (int k = 0; k < entryCount; k++) {
                                BTreeIndexEntry item = (BTreeIndexEntry) currentNode.getEntries().get_Item(k);
                                if (item.getChildRef().getBid().getIndex() == childBid.getIndex()) {
                                    item.setChildRef(currentRoot);
                                    break;
                                }
                            }
                        }

                        // At the leaf, the following entries keep going into the same page while
                        // each insert fits and checkPath confirms the next key routes to this
                        // leaf. The trailing i-- cancels the extra increment.
                        if ((j & 0xFF) == 0) {
                            // leaf node
                            do {
                                replaced = this.insertEntry(currentNode, entries.get_Item(i));
                                i++;
                            } while (replaced && i < entries.size() && this.checkPath(entries.get_Item(i).getKey(), path));
                            i--;
                        } else {
                            replaced = this.insertEntry(currentNode, splitRecord);
                        }

                        if (replaced) {
                            currentRoot = this.writePage(currentNode);
                            this.freedBlocks.addItem(currentNode.getRef().getIb());
                        } else {
                            // Splitting puts the first size/2 entries in left and the rest in
                            // right. For example, 21 entries split 10 and 11.
                            BTreePage left = new BTreePage(pageType, j, this.owner.getVersion());
                            BTreePage right = new BTreePage(pageType, j, this.owner.getVersion());

                            int size = currentNode.getEntryCount() & 0xFF;
                            for (int k = 0; k < size; k++) {
                                if (k < size / 2) {
                                    left.getEntries().addItem(currentNode.getEntries().get_Item(k));
                                } else {
                                    right.getEntries().addItem(currentNode.getEntries().get_Item(k));
                                }
                            }

                            currentRoot = this.writePage(left);
                            this.freedBlocks.addItem(currentNode.getRef().getIb());

                            // The right half is keyed by its first entry, and that split record is
                            // inserted at the next level up.
                            splitRef = this.writePage(right);

                            // split record
                            splitRecord = new BTreeIndexEntry(((BTreeEntry) right.getEntries().get_Item(0)).getKey(), splitRef);
                            // Only for a non-leaf level that is the top of the path. The new root
                            // holds the left page under the old first key and the right page under
                            // the split key.
                            if ((j & 0xFF) != 0 && (j & 0xFF) == (byte) (path.length - 1)) {
                                // new root above the split pages
                                BTreePage newRootNode = new BTreePage(pageType, (byte) ((j & 0xFF) + 1), this.owner.getVersion());
                                newRootNode.getEntries().addItem(new BTreeIndexEntry(((BTreeEntry) currentNode.getEntries().get_Item(0)).getKey(), currentRoot));
                                newRootNode.getEntries().addItem(splitRecord);
                                currentRoot = this.writePage(newRootNode);
                            }
                        }
                    }

                    // Saves this page's old bid so the parent can find the index entry that
                    // pointed to it.
                    childBid = currentNode.getTrailer().getBid();
                }

                // The root is reloaded after each entry, so the next entry's path starts from the
                // updated tree.
                this.rootBref = currentRoot;
                this.rootRecord = this.loadPage(this.rootBref);
            }
        }

        /**
         * Replaces the leaf entry whose key matches, then writes new pages up to the root. Each
         * parent is repointed from the old child's bid to the new child reference, and every
         * replaced page is queued for freeing at flush.
         */
        public final void replaceEntry(BTreeEntry entry) {
            if (this.entryCache != null) {
                this.entryCache = new LruCache<Long, BTreeEntry>();
            }

            BTreePage[] path = this.findPathFromRoot(entry.getKey());

            BTreePage leafNode = path[0];
            for (int i = 0; i < (leafNode.getEntryCount() & 0xFF); i++) {
                if (((BTreeEntry) leafNode.getEntries().get_Item(i)).getKey() == entry.getKey()) {
                    leafNode.getEntries().set_Item(i, entry);
                    break;
                }
            }

            BlockId prevIndex = leafNode.getRef().getBid();
            BlockRef curIndex = this.writePage(leafNode);
            this.freedBlocks.addItem(leafNode.getRef().getIb());

            for (byte j = 1; (j & 0xFF) < path.length; j++) {
                BTreePage parentNode = path[j];
                for (int i = 0; i < (parentNode.getEntryCount() & 0xFF); i++) {
                    if (((BTreeIndexEntry) parentNode.getEntries().get_Item(i)).getChildRef().getBid().getIndex() == prevIndex.getIndex()) {
                        ((BTreeIndexEntry) parentNode.getEntries().get_Item(i)).setChildRef(curIndex);
                        break;
                    }
                }

                prevIndex = parentNode.getRef().getBid();
                curIndex = this.writePage(parentNode);
                this.freedBlocks.addItem(parentNode.getRef().getIb());
            }

            this.rootBref = curIndex;
            this.rootRecord = this.loadPage(this.rootBref);
        }

        /**
         * Must follow writes. Until it runs, replaced pages stay allocated and the header still
         * points at the old root.
         */
        public final void flush() {
            for (long blockIb : this.freedBlocks) {
                this.owner.allocator.free(512, blockIb);
            }
            this.freedBlocks.clear();
            this.updateRootRef(this.rootBref);
        }

        public final List<PackedIndex> findNodeIds(PackedIndex parentNodeId, short nodeIndex) {
            List<PackedIndex> nodeIds = new List<PackedIndex>();
            this.collectNodeIds(this.rootRecord, parentNodeId, nodeIndex, nodeIds);
            return nodeIds;
        }

        /**
         * Returns the entry whose first key equals key, or else the one with the largest first key
         * below it. For example, with first keys 4, 40 and 90, key 50 gives 40 and key 3 gives
         * null.
         */
        private static BTreeIndexEntry findEntryBefore(BTreePage node, long key) {
            BTreeIndexEntry result = null; // entry at key or before

            Iterator iterator = node.getEntries().iterator();
            while (iterator.hasNext()) {
                BTreeIndexEntry entry = (BTreeIndexEntry) (BTreeEntry) iterator.next();
                if (entry.getFirstKey() == key) {
                    result = entry;
                    break;
                }

                if (entry.getFirstKey() < key && (result == null || entry.getFirstKey() > result.getFirstKey())) {
                    result = entry;
                }
            }

            return result;
        }

        /**
         * Inserts before the first larger key or appends, so equal keys go after existing ones. It
         * returns false when the page now holds more than its maximum, and the caller then splits
         * it.
         */
        private boolean insertEntry(BTreePage parent, BTreeEntry entry) {
            boolean inserted = false;
            for (int j = 0; j < (parent.getEntryCount() & 0xFF); j++) {
                if (((BTreeEntry) parent.getEntries().get_Item(j)).getKey() > entry.getKey()) {
                    inserted = true;
                    parent.getEntries().insertItem(j, entry);
                    break;
                }
            }

            if (!inserted) {
                parent.getEntries().addItem(entry);
            }

            return (parent.getEntryCount() & 0xFF) <= (parent.getMaxEntries() & 0xFF);
        }

        /**
         * Checks from the top level down that the index entry chosen for key leads to the same
         * child page that path holds one level below. Only then can another key be batched into
         * the same leaf.
         */
        private boolean checkPath(long key, BTreePage[] path) {
            for (int k = path.length - 1; k > 0; k--) {
                BTreeIndexEntry parentEntry = BTree.findEntryBefore(path[k], key);
                if (parentEntry == null || parentEntry.getChildRef().getIb() != path[k - 1].getRef().getIb()) {
                    return false;
                }
            }

            return true;
        }

        /**
         * Writes an empty leaf, then a level-1 root whose single index entry points to it. That
         * entry is keyed 4 for page type 128 and 33 otherwise.
         */
        private void createRoot(int pageType) {
            BlockRef leafRef = this.writePage(new BTreePage(pageType, (byte) 0, this.owner.getVersion()));

            BTreePage rootNode = new BTreePage(pageType, (byte) 1, this.owner.getVersion());
            rootNode.getEntries().addItem(new BTreeIndexEntry(pageType == 128 ? 4L : 33L, leafRef));

            this.rootBref = this.writePage(rootNode);
            this.rootRecord = this.loadPage(this.rootBref);
            this.updateRootRef(this.rootBref);
        }

        /**
         * Increments until the low bit is clear, so the counter lands on the next even value. For
         * example, 6 becomes 8 and 7 becomes 8.
         */
        private void advanceNextBlockBid() {
            do {
                this.owner.header.setNextBlockBid(this.owner.header.getNextBlockBid() + 1L);
            } while (this.owner.header.getNextBlockBid() != (this.owner.header.getNextBlockBid() & ~1L));
        }

        /**
         * Reads a 4072-byte version-36 page once for the CRC and again to parse it. Entries take
         * the first 4056 bytes, followed by a UInt16 count, a UInt16 maximum, the entry size, the
         * level, 10 skipped bytes and the trailer. Each check throws only when no traversal
         * handler is set.
         */
        private BTreePage readPage(BlockRef reference) {
            if (reference.getIb() > this.reader.getBaseStream().getLength()) {
                throw new FileCorruptedException(StringDecoder.decode(new byte[]{}));
            }

            int pageSize = 4056;

            this.reader.getBaseStream().seek(reference.getIb(), 0);
            byte[] page = this.reader.readBytes(4072);

            this.reader.getBaseStream().seek(reference.getIb(), 0);
            long streamOffset = this.reader.getBaseStream().getPosition();
            byte[] data = this.reader.readBytes(pageSize);
            int count = this.reader.readUInt16();
            int maxCount = this.reader.readUInt16();
            byte entrySize = this.reader.readByte();
            byte level = this.reader.readByte();
            this.reader.readBytes(10);

            PageTrailer trailer = this.owner.readPageTrailer();

            BTreePage result = new BTreePage(trailer.getPageType(), level, this.owner.getVersion());
            result.setRef(reference);
            result.getTrailer().setBid(trailer.getBid());
            result.getTrailer().setCrc(trailer.getCrc());
            result.getTrailer().setSignature(trailer.getSignature());

            byte[] itemsData = new byte[entrySize];
            for (int i = 0; i < count * (entrySize & 0xFF); i += entrySize & 0xFF) {
                int size = data.length - i < (entrySize & 0xFF) ? data.length - i : entrySize & 0xFF;
                ArrayCopy.copy(Array.boxing(data), i, Array.boxing(itemsData), 0, size);

                if ((level & 0xFF) == 0) {
                    if (trailer.getPageType() == 129) {
                        NodeEntry dataEntry = new NodeEntry(itemsData, this.owner.header.getUnicodeFlag());
                        dataEntry.setPosition(streamOffset + i);
                        result.getEntries().addItem(dataEntry);
                    } else if (trailer.getPageType() == 128) {
                        CompressedBlockEntry blockEntry = new CompressedBlockEntry(itemsData, this.owner.header.getUnicodeFlag());
                        result.getEntries().addItem(blockEntry);
                    }
                } else if ((level & 0xFF) > 0) {
                    result.getEntries().addItem(new BTreeIndexEntry(itemsData, this.owner.header.getUnicodeFlag()));
                }
            }

            if ((count & 0xFFFF) != (result.getEntryCount() & 0xFF) && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Byte.valueOf(result.getEntryCount()), Integer.valueOf(count)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            // The stored maximum must be 169 or 126 for the page to pass in strict mode.
            if ((maxCount & 0xFFFF) != 169 && (maxCount & 0xFFFF) != 126 && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Integer.valueOf(pageSize / (entrySize & 0xFF)), Integer.valueOf(maxCount)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            if ((entrySize & 0xFF) != (result.getEntrySize() & 0xFF) && this.owner.traversalExceptions == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Byte.valueOf(result.getEntrySize()), Byte.valueOf(entrySize)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            long crc32 = ByteArrays.checksum(page);
            if ((result.getTrailer().getCrc() & 0xFFFFFFFFL) != (crc32 & 0xFFFFFFFFL) && this.owner.traversalExceptions == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Long.valueOf(result.getTrailer().getCrc()), Long.valueOf(crc32)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            int refCheck = ByteArrays.computeRefCheck(reference.getIb(), result.getTrailer().getBid().getIndex());
            if ((refCheck & 0xFFFF) != (result.getTrailer().getSignature() & 0xFFFF)
                    && result.getTrailer().getBid().getIndex() != 0L && this.owner.traversalExceptions == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Integer.valueOf(result.getTrailer().getSignature()), Integer.valueOf(refCheck)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            return result;
        }

        /**
         * Returns a cached page by offset. Version 36 pages go to readPage without caching. Others
         * are read in the row layout: version 0 takes 496 bytes with metadata at 488, and version
         * 1 takes 500 bytes with metadata at 496. Count, maximum, record size, CRC and signature
         * are validated, and each check throws only in strict mode.
         */
        private BTreePage loadPage(BlockRef reference) {
            if (this.pageCache != null) {
                BTreePage cache = this.pageCache.get(reference.getIb());
                if (cache != null) {
                    return cache;
                }
            }

            if (this.owner.header.getClientVersion() == 36) {
                return this.readPage(reference);
            }

            // The stream length is queried again only when the offset passes the cached length. It
            // throws when the offset lies beyond the actual end.
            if (reference.getIb() > this.lastLength && reference.getIb() > (this.lastLength = this.reader.getBaseStream().getLength())) {
                FileCorruptedException ex = new FileCorruptedException(StringDecoder.decode(new byte[]{}));
                ex.setErrorDetails((Object) StringDecoder.decode(new byte[]{}));
                throw ex;
            }

            int version = this.owner.header.getUnicodeFlag();
            int pageSize = version == 0 ? 488 : 496;

            this.reader.getBaseStream().seek(reference.getIb(), 0);
            byte[] data = this.reader.readBytes(version == 0 ? 496 : 500);
            int offset = 0;
            long streamOffset = reference.getIb();
            int position = offset + pageSize;
            byte count = data[position++];
            byte maxCount = data[position++];
            byte entrySize = data[position++];
            byte level = data[position++];

            PageTrailer trailer = this.owner.readPageTrailer();

            byte recordSize = recordSize(trailer.getPageType(), level, this.owner.getVersion());
            BTreePage result = new BTreePage(trailer.getPageType(), level, this.owner.getVersion());
            result.setRef(reference);
            result.getTrailer().setBid(trailer.getBid());
            result.getTrailer().setCrc(trailer.getCrc());
            result.getTrailer().setSignature(trailer.getSignature());

            byte[] itemsData = new byte[recordSize & 0xFF];
            // The parsed count is capped at the page maximum, so the count check below then
            // reports the difference in strict mode.
            byte itemCount = (count & 0xFF) > (result.getMaxEntries() & 0xFF) ? result.getMaxEntries() : count;
            for (int i = 0; i < (itemCount & 0xFF) * (recordSize & 0xFF); i += recordSize & 0xFF) {
                int size = pageSize - i < (recordSize & 0xFF) ? pageSize - i : recordSize & 0xFF;
                ArrayCopy.copy(Array.boxing(data), i, Array.boxing(itemsData), 0, size);

                if (level == 0) {
                    if (trailer.getPageType() == 129) {
                        NodeEntry dataEntry = new NodeEntry(itemsData, version);
                        dataEntry.setPosition(streamOffset + i);
                        result.getEntries().addItem(dataEntry);
                    } else if (trailer.getPageType() == 128) {
                        BlockEntry blockEntry = new BlockEntry(itemsData, version);
                        result.getEntries().addItem(blockEntry);
                    }
                } else if ((level & 0xFF) > 0) {
                    result.getEntries().addItem(new BTreeIndexEntry(itemsData, version));
                }
            }

            if ((count & 0xFF) != (result.getEntryCount() & 0xFF) && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Byte.valueOf(result.getEntryCount()), Byte.valueOf(count)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            if ((maxCount & 0xFF) != (result.getMaxEntries() & 0xFF) && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Byte.valueOf(result.getMaxEntries()), Byte.valueOf(maxCount)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            if ((recordSize & 0xFF) != (result.getEntrySize() & 0xFF) && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Byte.valueOf(result.getEntrySize()), Byte.valueOf(recordSize)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            long crc32 = ByteArrays.checksum(data);
            if ((result.getTrailer().getCrc() & 0xFFFFFFFFL) != (crc32 & 0xFFFFFFFFL) && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Long.valueOf(result.getTrailer().getCrc()), Long.valueOf(crc32)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            int refCheck = ByteArrays.computeRefCheck(reference.getIb(), result.getTrailer().getBid().getIndex());
            if ((refCheck & 0xFFFF) != (result.getTrailer().getSignature() & 0xFFFF)
                    && result.getTrailer().getBid().getIndex() != 0L && this.owner.getTraversalExceptions() == null) {
                DebugLog.writeLine(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{Integer.valueOf(result.getTrailer().getSignature()), Integer.valueOf(refCheck)}));
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            if (this.pageCache != null) {
                this.pageCache.put(Long.valueOf(reference.getIb()), result);
            }

            return result;
        }

        /**
         * Block pages use 12-byte (version 1) or 24-byte records. Node pages use 16 or 32 bytes at
         * leaves and 12 or 24 at index levels. Any other page type throws.
         */
        static byte recordSize(int pageType, byte level, int version) {
            switch (pageType) {
                case 128:
                    return (byte) (version == 1 ? 12 : 24);
                case 129:
                    return (level & 0xFF) == 0 ? (byte) (version == 1 ? 16 : 32) : (byte) (version == 1 ? 12 : 24);
                default:
                    throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}),
                            Integer.valueOf(pageType), null);
            }
        }

        /**
         * Descends through the index entry found by findEntryBefore and scans the leaf linearly.
         * Block pages compare the full id value, and node pages compare the low 32 bits of the
         * node id. Empty pages and keys below every index key give null.
         */
        private BTreeEntry findLeafEntry(BTreePage node, long key) {
            if (node.getEntries().size() == 0) {
                return null;
            }

            if (node.getTrailer().getPageType() == 129 || node.getTrailer().getPageType() == 128) {
                if ((node.getLevel() & 0xFF) > 0) {
                    BTreeIndexEntry parentEntry = BTree.findEntryBefore(node, key);
                    if (parentEntry != null) {
                        return this.findLeafEntry(this.loadPage(parentEntry.getChildRef()), key);
                    }
                } else if (node.getLevel() == 0) {
                    switch (node.getTrailer().getPageType()) {
                        case 128: {
                            Iterator iterator = node.getEntries().iterator();
                            while (iterator.hasNext()) {
                                BlockEntry entry = (BlockEntry) (BTreeEntry) iterator.next();
                                if (entry.getRef().getBid().getValue() == key) {
                                    return entry;
                                }
                            }
                            break;
                        }
                        case 129: {
                            Iterator iterator = node.getEntries().iterator();
                            while (iterator.hasNext()) {
                                NodeEntry entry = (NodeEntry) (BTreeEntry) iterator.next();
                                if ((entry.getNid().getValue() & 0xFFFFFFFFL) == key) {
                                    return entry;
                                }
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            return null;
        }

        public final void traverseLeaves(TraverseLeafEntriesCallback callback) {
            this.traverseNode(this.rootRecord, callback);
        }

        /**
         * Depth-first in stored order, loading each child page through the cache.
         */
        private void traverseNode(BTreePage node, TraverseLeafEntriesCallback callback) {
            if ((node.getLevel() & 0xFF) > 0) {
                Iterator iterator = node.getEntries().iterator();
                while (iterator.hasNext()) {
                    this.traverseNode(this.loadPage(((BTreeIndexEntry) (BTreeEntry) iterator.next()).getChildRef()), callback);
                }
            } else {
                Iterator iterator = node.getEntries().iterator();
                while (iterator.hasNext()) {
                    callback.invoke((BTreeEntry) iterator.next());
                }
            }
        }

        /**
         * Walks from node to the leaf and fills the array top-down, so path[0] is the leaf. For
         * example, a level-2 root gives an array of length 3 holding root, child and leaf. It
         * throws when an index page has no entry at or below key.
         */
        private BTreePage[] findPath(BTreePage node, long key) {
            BTreePage[] result = null;

            while (node.getTrailer().getPageType() == 129 || node.getTrailer().getPageType() == 128) {
                if ((node.getLevel() & 0xFF) > 0) {
                    BTreeIndexEntry parentEntry = BTree.findEntryBefore(node, key);
                    if (parentEntry != null) {
                        result = result == null ? new BTreePage[node.getLevel() + 1] : result;
                        result[node.getLevel()] = node;
                        node = this.loadPage(parentEntry.getChildRef());
                    } else {
                        throw new AsposeException(StringDecoder.decode(new byte[]{}));
                    }
                } else if (node.getLevel() == 0) {
                    result = result == null ? new BTreePage[1] : result;
                    result[0] = node;
                    break;
                }
            }

            return result;
        }

        private BTreePage[] findPathFromRoot(long key) {
            return this.findPath(this.rootRecord, key);
        }

        /**
         * Allocates 512 bytes and evicts any cached page at that offset, which may be a freed
         * location now being reused. It takes the current nextBlockBid and advances it, serializes
         * the entries into a 496- or 500-byte buffer, pads it, writes the metadata, then writes
         * the trailer with signature, CRC and id.
         */
        private BlockRef writePage(BTreePage node) {
            long pageIb = this.owner.allocator.allocate(512);
            if (this.pageCache != null) {
                this.pageCache.remove(Long.valueOf(pageIb));
            }

            BlockRef result = new BlockRef(this.owner.header.getNextBlockBid(), pageIb, this.owner.header.getUnicodeFlag());
            this.advanceNextBlockBid();

            this.writer.getBaseStream().seek(pageIb, 0);

            int count = node.getEntries().size();
            int entryType = 0;
            if (node.getEntries().size() != 0) {
                entryType = ((BTreeEntry) node.getEntries().get_Item(0)).getEntryType();
            }

            byte[] data = new byte[this.owner.getVersion() == 0 ? 496 : 500];
            PstBinaryWriter pageWriter = new PstBinaryWriter(new MemoryStream(data));
            for (BTreeEntry entryItem : node.getEntries()) {
                switch (entryItem.getEntryType()) {
                    case 0: {
                        BTreeIndexEntry entry = (BTreeIndexEntry) entryItem;
                        pageWriter.writeUInt64(entry.getFirstKey());
                        if (this.owner.getVersion() == 0) {
                            pageWriter.writeUInt64(entry.getChildRef().getBid().getIndex());
                            pageWriter.writeInt64(entry.getChildRef().getIb());
                            continue;
                        }

                        pageWriter.writeInt32((int) entry.getChildRef().getBid().getIndex());
                        pageWriter.writeInt32((int) entry.getChildRef().getIb());
                        continue;
                    }
                    case 1: {
                        NodeEntry entry = (NodeEntry) entryItem;
                        if (this.owner.getVersion() == 0) {
                            pageWriter.writeUInt64(entry.getNid().getValue() & 0xFFFFFFFFL);
                            pageWriter.writeUInt64(entry.getDataBid().getValue());
                            pageWriter.writeUInt64(entry.getSubnodeBid().getValue());
                        } else {
                            pageWriter.writeUInt32(entry.getNid().getValue());
                            pageWriter.writeUInt32(entry.getDataBid().getValue());
                            pageWriter.writeUInt32(entry.getSubnodeBid().getValue());
                        }

                        pageWriter.writeUInt32(entry.getParentNid().getValue());
                        pageWriter.writeUInt32(0L);
                        continue;
                    }
                    case 2: {
                        BlockEntry entry = (BlockEntry) entryItem;
                        if (this.owner.getVersion() == 0) {
                            pageWriter.writeUInt64(entry.getRef().getBid().getValue());
                            pageWriter.writeInt64(entry.getRef().getIb());
                        } else {
                            pageWriter.writeInt32((int) entry.getRef().getBid().getValue());
                            pageWriter.writeInt32((int) entry.getRef().getIb());
                        }

                        pageWriter.writeInt16(entry.getSize());
                        pageWriter.writeInt16(entry.getRefCount());
                        pageWriter.writeUInt32(0L);
                        continue;
                    }
                    default:
                        continue;
                }
            }

            // Padding fills the space between the entries and the metadata. For example, a
            // version-0 node page with 10 entries of 32 bytes writes 320 bytes and pads 168 to
            // reach 488.
            int padding = this.owner.getVersion() == 0
                    ? (entryType == 1 ? 488 - count * 32 : 488 - count * 24)
                    : (entryType == 1 ? 492 - count * 16 : 492 - count * 12);
            ByteArrayUtils.writePadding(pageWriter.getBaseStream(), padding);

            // Version 0 puts the four metadata bytes before four zero bytes, and version 1 puts
            // them after, so loadPage finds them at 488 and 496 respectively.
            if (this.owner.getVersion() == 0) {
                pageWriter.writeByte(node.getEntryCount());
                pageWriter.writeByte(node.getMaxEntries());
                pageWriter.writeByte(node.getEntrySize());
                pageWriter.writeByte(node.getLevel());
                pageWriter.writeUInt32(0L);
            } else {
                pageWriter.writeUInt32(0L);
                pageWriter.writeByte(node.getEntryCount());
                pageWriter.writeByte(node.getMaxEntries());
                pageWriter.writeByte(node.getEntrySize());
                pageWriter.writeByte(node.getLevel());
            }
            pageWriter.flush();

            this.writer.write(data);
            this.writer.writeByte((byte) node.getTrailer().getPageType());
            this.writer.writeByte((byte) node.getTrailer().getPageType());
            this.writer.writeUInt16(ByteArrays.computeRefCheck(pageIb, result.getBid().getIndex()));
            this.writer.writeUInt32(ByteArrays.checksum(data));
            this.owner.writeBlockId(result.getBid().getIndex());
            this.writer.flush();

            return result;
        }

        /**
         * Type 129 trees store their root as NbtRoot and all others as BbtRoot.
         */
        private void updateRootRef(BlockRef reference) {
            if (this.rootRecord.getTrailer().getPageType() == 129) {
                this.owner.header.getRootInfo().setNbtRoot(reference);
            } else {
                this.owner.header.getRootInfo().setBbtRoot(reference);
            }
        }

        private boolean isFirstEntry(BTreePage node, long key) {
            for (int i = 0; i < node.getEntries().size(); i++) {
                if (((BTreeEntry) node.getEntries().get_Item(i)).getKey() == key) {
                    return i == 0;
                }
            }

            return false;
        }

        /**
         * Runs before a removal. If the key is the first entry of the leaf and of each level up to
         * one holding more than one entry, the next key there becomes fixValue. Matching parent
         * keys are then rewritten while they stay first. For example, removing 10 from leaf [10,
         * 20, 30] changes the parent's key 10 to 20.
         */
        private void fixSiblingLinks(BTreePage[] path, long key) {
            long fixValue = 0L;
            boolean leaf = false;
            for (int i = 0; (i & 0xFF) < path.length; i++) {
                leaf = this.isFirstEntry(path[i], key);
                if (!leaf) {
                    return;
                }

                if (path[i].getEntries().size() != 1) {
                    fixValue = ((BTreeEntry) path[i].getEntries().get_Item(1)).getKey();
                    break;
                }
            }

            for (byte i = 1; (i & 0xFF) < path.length; i++) {
                if (!leaf) {
                    return;
                }

                for (int j = 0; j < path[i].getEntries().size(); j++) {
                    if (((BTreeEntry) path[i].getEntries().get_Item(j)).getKey() == key) {
                        leaf = j == 0;
                        ((BTreeEntry) path[i].getEntries().get_Item(j)).setKey(fixValue);
                        break;
                    }
                }
            }
        }

        /**
         * Block-type pages throw. Child pages that fail to load are skipped. Leaves add node ids
         * whose type matches nodeIndex and whose parent matches, with a null parent matching all.
         */
        private void collectNodeIds(BTreePage node, PackedIndex parentNodeId, short nodeIndex, List<PackedIndex> refs) {
            if (refs == null) {
                refs = new List<PackedIndex>();
            }

            if (node.getTrailer().getPageType() == 128) {
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
            }

            if (node.getEntries().size() == 0) {
                return;
            }

            if (node.getTrailer().getPageType() == 129) {
                if ((node.getLevel() & 0xFF) > 0) {
                    Iterator iterator = node.getEntries().iterator();
                    while (iterator.hasNext()) {
                        BTreeIndexEntry parentEntry = (BTreeIndexEntry) (BTreeEntry) iterator.next();
                        BTreePage childNode;
                        try {
                            childNode = this.loadPage(parentEntry.getChildRef());
                        } catch (RuntimeException exception) {
                            childNode = null;
                        }

                        if (childNode != null) {
                            this.collectNodeIds(childNode, parentNodeId, nodeIndex, refs);
                        }
                    }
                } else if (node.getLevel() == 0) {
                    Iterator iterator = node.getEntries().iterator();
                    while (iterator.hasNext()) {
                        NodeEntry entry = (NodeEntry) (BTreeEntry) iterator.next();
                        if (entry.getNid().getType() == nodeIndex
                                && (parentNodeId == null || entry.getParentNid().getValue() == parentNodeId.getValue())) {
                            refs.addItem(entry.getNid());
                        }
                    }
                }
            }
        }

        /**
         * Evicts the page from the cache, since its contents change, then removes the first entry
         * whose block id or low-32-bit node id equals key.
         */
        private void removeEntryFrom(BTreePage node, long key) {
            if (this.pageCache != null) {
                this.pageCache.remove(Long.valueOf(node.getRef().getIb()));
            }

            int index = -1;
            switch (node.getTrailer().getPageType()) {
                case 128: {
                    byte i = 0;
                    while (true) {
                        if ((i & 0xFF) >= node.getEntries().size()) {
                            node.getEntries().removeItem(node.getEntries().get_Item(index));
                            return;
                        }

                        if (((BlockEntry) node.getEntries().get_Item(i & 0xFF)).getRef().getBid().getValue() == key) {
                            index = i & 0xFF;
                            node.getEntries().removeItem(node.getEntries().get_Item(index));
                            return;
                        }

                        i++;
                    }
                }
                case 129: {
                    byte i = 0;
                    while (true) {
                        if ((i & 0xFF) >= node.getEntries().size()) {
                            node.getEntries().removeItem(node.getEntries().get_Item(index));
                            return;
                        }

                        if ((((NodeEntry) node.getEntries().get_Item(i & 0xFF)).getNid().getValue() & 0xFFFFFFFFL) == key) {
                            index = i & 0xFF;
                            node.getEntries().removeItem(node.getEntries().get_Item(index));
                            return;
                        }

                        i++;
                    }
                }
                default:
                    break;
            }

            node.getEntries().removeItem(node.getEntries().get_Item(index));
        }

        /**
         * Removes the key from its leaf and rewrites each page up to the root. A page left empty
         * gets the reference (0, 0) instead of a rewrite, and its parent drops the index entry
         * that pointed to it, so emptiness can travel upward.
         */
        private void removeFromPath(BTreePage[] path, long key) {
            this.fixSiblingLinks(path, key);

            BTreePage leafNode = path[0];
            this.removeEntryFrom(leafNode, key);

            BlockRef nextNodeBref = leafNode.getEntries().size() == 0
                    ? new BlockRef(0L, 0L, this.owner.header.getUnicodeFlag())
                    : this.writePage(leafNode);

            this.freedBlocks.addItem(leafNode.getRef().getIb());
            BlockId prevNodeIndex = leafNode.getTrailer().getBid();

            for (byte j = 1; (j & 0xFF) < path.length; j++) {
                BTreePage parentNode = path[j];

                boolean emptied = false;
                int k;
                for (k = 0; k < parentNode.getEntries().size(); k++) {
                    if (((BTreeIndexEntry) parentNode.getEntries().get_Item(k)).getChildRef().getBid().getIndex() == prevNodeIndex.getIndex()) {
                        if (nextNodeBref.getBid().getValue() == 0L && nextNodeBref.getIb() == 0L) {
                            emptied = true;
                            break;
                        }

                        ((BTreeIndexEntry) parentNode.getEntries().get_Item(k)).setChildRef(nextNodeBref);
                    }
                }

                if (emptied) {
                    parentNode.getEntries().removeAt(k);
                }

                nextNodeBref = parentNode.getEntries().size() == 0
                        ? new BlockRef(0L, 0L, this.owner.header.getUnicodeFlag())
                        : this.writePage(parentNode);

                this.freedBlocks.addItem(parentNode.getRef().getIb());
                prevNodeIndex = parentNode.getTrailer().getBid();
            }

            // The final reference from the top level becomes the root and is reloaded.
            this.rootBref = nextNodeBref;
            this.rootRecord = this.loadPage(this.rootBref);
        }
    }

    /**
     * Tracks free space with map pages, each covering 253952 bytes from offset 17408, one byte per
     * 512 bytes and one bit per 64 bytes. For example, offset 300,000 lies in page (300000 -
     * 17408) / 253952 = 1, which starts at 271360, at slot 28640 / 64 = 447.
     */
    private static class PageAllocator {
        private final PstBinaryReader reader;
        private final PstBinaryWriter writer;
        private final NdbDoer doer;
        private AllocationMapPage currentPage;
        private long pageCount;

        public PageAllocator(NdbDoer doer) {
            this.doer = doer;
            this.reader = doer.getReader();
            this.writer = doer.getWriter();

            // For example, a file end of 271360 gives (271360 - 17408) / 253952 = 1 page, so page
            // 0 is loaded. A count of 0 leaves currentPage null, and allocate then throws.
            this.pageCount = (this.doer.header.getRootInfo().getFileEof() - 17408L) / 253952L;
            if (this.pageCount > 0L) {
                this.currentPage = this.loadPage(this.pageCount - 1L);
            }
        }

        /**
         * Refuses version 36, an invalid map flag and a missing current page. Writing flag 0 first
         * means the file shows the map as not yet valid until writePageTrailer sets it back to 2.
         */
        final long allocate(int size) {
            if (this.doer.header.getClientVersion() == 36) {
                throw new NotImplementedException();
            }

            if (this.doer.header.getRootInfo().getAMapValid() == 0) {
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            if (this.currentPage == null) {
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            this.writeFlag(0);
            long index = this.findFreeSpace(size);
            this.doer.header.getRootInfo().setFreeSpace(this.doer.header.getRootInfo().getFreeSpace() - size);

            return index;
        }

        /**
         * Moves to the map page holding index, writing out the current page first if it differs.
         * It then frees size/64 slots from the index's slot. Sizes that are not multiples of 64
         * are truncated.
         */
        final void free(int size, long index) {
            long targetPageId = (index - 17408L) / 253952L;
            long pageOffset = 17408L + targetPageId * 253952L;
            if (this.currentPage.getPageIndex() != targetPageId) {
                this.writePage(this.currentPage);
                this.currentPage = this.loadPage(targetPageId);
            }

            int start = (int) (index - pageOffset) / 64;
            int length = size / 64;
            this.currentPage.freeSlots(start, length);
            this.doer.header.getRootInfo().setFreeSpace(this.doer.header.getRootInfo().getFreeSpace() + size);
        }

        /**
         * Appends a new map region at the file end. size counts the map pages written: one
         * type-132 page, plus one more when the page count is a multiple of 8 and more at the
         * other counts below. The rest of the region is padded, and the file end, last map offset
         * and free space are updated. For example, page count 8 gives size 2 and padding 252928.
         */
        final void appendAllocationMap() {
            long fileSize = this.doer.header.getRootInfo().getFileEof();
            int len = (int) this.pageCount;
            int size = 1;
            int hasDensityPage = 0;
            if (len % 8 == 0) {
                size++;
            }

            if (len == 128 || (len - 128) % 496 == 0) {
                size++;
            }

            if (len == 8192 || (len - 8192) % 31744 == 0) {
                size++;
                hasDensityPage = 1;
            }

            this.writer.getBaseStream().seek(fileSize, 0);
            this.writeAllocHeader(fileSize, size, 132);
            if (size > 1) {
                this.writeAllocHeader(this.writer.getBaseStream().getPosition(), 496, 131);
            }

            if (hasDensityPage == 0 && size > 2) {
                this.writeAllocHeader(this.writer.getBaseStream().getPosition(), 496, 130);
            }

            if (hasDensityPage != 0) {
                this.writeAllocHeader(this.writer.getBaseStream().getPosition(), 496, 133);
            }

            int padding = 253952 - size * 512;
            ByteArrayUtils.writePadding(this.writer.getBaseStream(), padding);

            this.doer.header.getRootInfo().setFileEof(this.writer.getBaseStream().getPosition());
            this.doer.header.getRootInfo().setAMapLast(fileSize);
            this.doer.header.getRootInfo().setFreeSpace(this.doer.header.getRootInfo().getFreeSpace() + padding);
            this.doer.header.getRootInfo().setFreePMapSpace(0L);
            this.writer.flush();
        }

        /**
         * Map pages loaded so far, keyed by page id. The same instances are reused, so edits made
         * through currentPage persist here.
         */
        private final Dictionary<Long, AllocationMapPage> pages = new Dictionary<>(10000);

        final AllocationMapPage loadPage(long pageId) {
            AllocationMapPage[] found = {null};
            this.pages.tryGetValue(pageId, found);
            AllocationMapPage result = found[0];
            if (result != null) {
                return result;
            }

            // Version 1 map pages start with four bytes that are skipped before the 496-byte
            // bitmap.
            this.reader.getBaseStream().seek(17408L + pageId * 253952L, 0);
            if (this.doer.header.getUnicodeFlag() == 1) {
                this.reader.readUInt32();
            }

            byte[] data = this.reader.readBytes(496);
            PageTrailer trailer = this.doer.readPageTrailer();
            AllocationMapPage page = new AllocationMapPage(data, trailer, pageId);
            this.pages.addItem(Long.valueOf(pageId), page);

            return page;
        }

        /**
         * Tries the current page, then every later existing page. When none has room, it appends a
         * region and increments pageCount, and the next loop pass reaches the new page through the
         * inner walk.
         */
        private long findFreeSpace(int size) {
            while (true) {
                long index = this.currentPage.allocate(size);
                if (index != -1L) {
                    return index;
                }

                this.writePage(this.currentPage);

                // while next pages exist
                while (this.currentPage.getPageIndex() + 1L < this.pageCount) {
                    this.currentPage = this.loadPage(this.currentPage.getPageIndex() + 1L);
                    long nextIndex = this.currentPage.allocate(size);
                    if (nextIndex != -1L) {
                        return nextIndex;
                    }
                }

                this.appendAllocationMap();
                this.pageCount += 1L;
            }
        }

        /**
         * The trailer's id holds the page's own file offset, as writePageHeader and
         * writeAllocHeader write it, so it doubles as the write position.
         */
        private void writePage(AllocationMapPage page) {
            this.writePageTrailer(page.getTrailer().getBid().getIndex(), page.getBytes(), page.getTrailer());
        }

        final void flushCurrentPage() {
            this.writePage(this.currentPage);
        }

        /**
         * Pages whose CRC is unchanged are not rewritten. Version 0 writes the CRC before a 64-bit
         * id, and version 1 writes a 32-bit id before the CRC. The map is then marked valid again
         * with flag 2.
         */
        private void writePageTrailer(long ib, byte[] data, PageTrailer trailer) {
            long crc32 = ByteArrays.checksum(data);
            if (crc32 != trailer.getCrc()) {
                trailer.setCrc(crc32);

                this.writer.getBaseStream().seek(ib, 0);
                this.writer.write(data);
                this.writer.writeByte((byte) trailer.getPageType());
                this.writer.writeByte((byte) trailer.getPageType());
                this.writer.writeUInt16(trailer.getSignature());
                if (this.doer.header.getUnicodeFlag() == 0) {
                    this.writer.writeUInt32(trailer.getCrc());
                    this.writer.writeUInt64(trailer.getBid().getValue());
                } else {
                    this.writer.writeInt32((int) trailer.getBid().getValue());
                    this.writer.writeUInt32(trailer.getCrc());
                }

                this.writer.flush();
            }

            this.writeFlag(2);
        }

        /**
         * Starts at -1 so the first writeFlag call always writes. After that, repeated values skip
         * the disk write.
         */
        private byte lastFlag = -1;

        private void writeFlag(int value) {
            byte flag = (byte) value;
            if (this.lastFlag == flag) {
                return;
            }

            this.writer.getBaseStream().seek(this.doer.header.getAMapValidOffset(), 0);
            this.writer.writeByte(flag);
            this.writer.flush();
            this.lastFlag = flag;
        }

        /**
         * Marks the first size bytes of a 496-byte bitmap as 0xFF, so a size of 496 marks the
         * whole page. Version 1 prefixes four zero bytes. The trailer repeats the type, stores a
         * zero signature and the CRC, and ends with ib in the version's width.
         */
        private void writeAllocHeader(long ib, int size, int pageType) {
            byte[] data = new byte[496];
            for (int i = 0; i < size; i++) {
                data[i] = -1;
            }

            if (this.doer.getVersion() == 1) {
                data = ByteArrays.concat(new byte[4], data);
            }

            long crc32 = ByteArrays.checksum(data);
            this.writer.write(data);
            this.writer.writeByte((byte) pageType);
            this.writer.writeByte((byte) pageType);
            this.writer.writeUInt16(0);
            this.writer.writeUInt32(crc32);
            this.doer.writeBlockCount(ib);
        }
    }
}
