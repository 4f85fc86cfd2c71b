/*
 * Abstract base for nodes that create block references from data or bytes and locate blocks by
 * offset. It stores an index and a parent trailer behind the ImapFetchItem accessors.
 */
package com.aspose.email;

abstract class NodeBase implements ImapFetchItem {
    private int index;
    private BlockTrailer parent;

    abstract BlockRef createNodeWithData(PackedIndex nid, BlockId data, byte[] localNid, NdbDoer ndbProcs);

    abstract BlockRef createNodeFromBytes(PackedIndex nid, byte[] bytes, NdbDoer ndbProcs);

    abstract int getSize(NdbDoer ndbProcs);

    abstract BlockId getBlock(int offset, NdbDoer ndbProcs);

    @Override
    public final BlockTrailer getHeaders() {
        return parent;
    }

    @Override
    public final void setHeaders(BlockTrailer value) {
        parent = value;
    }

    /**
     * Returns the value set through setIndex, not a count of items.
     */
    @Override
    public final int getCount() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }
}
