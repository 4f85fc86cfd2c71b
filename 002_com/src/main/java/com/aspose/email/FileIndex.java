/*
 * Holds the tables a PstReader reads when this index is built: table info, the page and block id
 * lists, the extension dictionary and the data blocks, plus one cached message index page. The
 * constructor depends on call order: readTableInfo reads first from the stream, and
 * readIndexDictionary sets reader.pairs, which the final loop then walks to fill nodes.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class FileIndex {
    private final TableInfo table;
    private final List<Long> pageIds;
    private final List<Long> blockIds;
    private final List<DataBlock> nodes=new List<DataBlock>();
    private final Dictionary<Integer, ExtensionEntry> index;
    /**
     * Page last loaded by PstReader.loadIndexEntry; it is compared by page number so a page is
     * only re-read when a different one is asked for.
     */
    private MessageIndex currentIndex;

    FileIndex(final PstReader reader) {
        super();

        this.table = reader.readTableInfo();
        List<List<Long>> tables = reader.readBlockLists(this.table.getForwardMap().getKeys());
        // readBlockLists always returns two lists: the first becomes pageIds and the second
        // blockIds.
        this.pageIds = tables.get_Item(0);
        this.blockIds = tables.get_Item(1);
        this.index = reader.readIndexDictionary(this.table.getReverseMap().getKeys());
        for (UInt32Pair p : reader.pairs) {
            reader.readBlockList(p.first, this.nodes);
        }
    }

    final TableInfo getTable() {
        return this.table;
    }

    final List<Long> getPageIds() {
        return this.pageIds;
    }

    final List<Long> getBlockIds() {
        return this.blockIds;
    }

    final List<DataBlock> getNodes() {
        return this.nodes;
    }

    final Dictionary<Integer, ExtensionEntry> getIndex() {
        return this.index;
    }

    public final MessageIndex getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setCurrentIndex(MessageIndex value) {
        this.currentIndex = value;
    }
}
