/*
 * Opens a compound-file stream at construction. It parses the header, builds a FAT table, reads
 * the rest of the stream as sector-sized blocks, loads the chain whose start the header gives, and
 * fills an offset loader. Each step uses state left by the earlier ones, both fields and the
 * stream position, so load must keep this order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.io.Stream;

class SheetReader implements SheetSource {
    private final Stream stream;
    private HeaderInfo header;
    private FatTable fatTable;
    private OffsetListLoader offsetLoader;
    private ObjectList<DataBlock> blocks;

    public SheetReader(Stream stream)
    {
        this.stream = stream;
        load();
    }

    @Override
    public HeaderInfo getFormats() {
        return header;
    }

    @Override
    public OffsetListLoader getRows() {
        return offsetLoader;
    }

    @Override
    public DataBlock getRow(int index) {
        return blocks.getAt(index);
    }

    private void load()
    {
        readHeader();
        createFatTable();
        readBlocks();
        loadChains();
        createOffsetLoader();
    }

    private void readBlocks() {
        short sectorSize = header.getSectorSize();
        boolean done = false;
        blocks = new ObjectList<DataBlock>();
        while (!done) {
            byte[] buffer = new byte[sectorSize];
            // A short read leaves the tail of the buffer zeroed, and the loop stops only once a
            // read returns 0.
            int readed = stream.read(buffer, 0, buffer.length);
            if (readed == 0) {
                done = true;
            }
            blocks.add(new DataBlock(buffer));
        }
    }

    private void loadChains()
    {
        int offset = (int) header.getDifatStart();
        // Chain loading is skipped when the start read from the header is -2.
        if (offset != -2) {
            fatTable.loadChain(this, offset);
        }
    }

    private void createFatTable() {
        // The header table is read from the stream position just past the fields HeaderInfo
        // consumed.
        fatTable = new FatTable((int) header.getMiniFatStart(), header.getSectorSize());
        fatTable.readHeaderTable(stream);
    }

    private void readHeader() {
        header = new HeaderInfo(stream);
    }

    private void createOffsetLoader() {
        offsetLoader = new OffsetListLoader(header.getSectorSize());
        // The loader gets both the FAT table and this reader as its sources.
        offsetLoader.fill(fatTable, this);
    }
}
