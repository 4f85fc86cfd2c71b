/*
 * Fills a Resource from a record block, a data block and a table of numbered blocks. writeMetadata
 * installs the offset table first, then loads task properties, and stops there when the
 * TextValueKey property is true. Otherwise it loads resource blocks and extended fields, then
 * reads a date and a level from block 143 when present. After that it adds schedule entries,
 * external links, the calendar link, filters and the calendar block, and last of all recalculates
 * costs.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.IntParser;

class MetadataWriter extends LegacyRecordReader {
    public MetadataWriter(Project proj) {
        super(proj);
    }

    public void writeMetadata(Resource res, IDictionaryBase<Integer, byte[]> blockTable,
            byte[] dataBlock, byte[] recordBlock) {
        // initCodec must run first because getOffsets() below reads the table it installs.
        // Subclasses can swap in a different table by overriding initCodec.
        initCodec();
        loadTaskProperties(res, recordBlock, dataBlock);
        if (res.get(PropertyKeys.TextValueKey).toBooleanValue().getValue()) {
            return;
        }
        loadResourceBlocks(res, recordBlock, dataBlock, blockTable);
        loadExtendedFields(res, blockTable);
        if (blockTable.containsKey(143)) {
            byte[] datablock2 = blockTable.get(143);
            IntPairIndexReader buff = new IntPairIndexReader(datablock2);
            if (buff.getEntries().containsKey(205521219)) {
                int pos2 = (Integer) buff.getEntries().get(205521219);
                // Each entry maps an id to a byte position in the block. The length check skips a
                // date whose four bytes would run past the end; for example, pos2 = 10 needs a
                // block of at least 14 bytes.
                if (datablock2.length >= pos2 + 4) {
                    res.set(PropertyKeys.RangeTimeKey, ByteReader.readDateTime(datablock2, pos2,
                            getProject()).toDate());
                }
            }
            if (buff.getEntries().containsKey(205521221)) {
                int intValue = (Integer) buff.getEntries().get(205521221);
                // This is the same guard for a two-byte short, which is then widened through
                // ArrayConverter before being stored as LevelKey.
                if (datablock2.length >= intValue + 2) {
                    res.set(PropertyKeys.LevelKey, Integer
                            .valueOf(ArrayConverter
                                    .toInt32(Integer.valueOf(ByteReader.readShort(datablock2, intValue)), 8)));
                }
            }
        }
        PrimaryTableReader cDataReader = new PrimaryTableReader(getProject());
        // Schedule entries come from two sources and are appended in this order: first those read
        // with the block table and code 161 of the offset table, then those collected from the
        // record block.
        res.getSchedule().addRange(cDataReader
                .readEntries(blockTable, getOffsets().getCodeValue(161)));
        res.getSchedule().addRange(cDataReader.collectPrimary(recordBlock));
        writeAnnotations(res, blockTable);
        linkCalendar(res);
        loadFilters(res, blockTable);
        applyCalendarBlock(res, blockTable);
        recalculateCosts(res);
    }

    protected void initCodec() {
        setOffsets(new TagSpecTableA());
    }

    /**
     * Maps block ids 113 to 122 onto ids that step by 2. For each block present, it adds an
     * ExternalLink named by the formatted mapped id, with the int32 at the block's start as its
     * index. For example, block 115 gives a link named from 205521178.
     */
    private void writeAnnotations(Resource res, IDictionaryBase<Integer, byte[]> blocks) {
        HashIntMap table = new HashIntMap();
        table.add(113, 205521174);
        table.add(114, 205521176);
        table.add(115, 205521178);
        table.add(116, 205521180);
        table.add(117, 205521182);
        table.add(118, 205521184);
        table.add(119, 205521186);
        table.add(120, 205521188);
        table.add(121, 205521190);
        table.add(122, 205521192);
        // The bound 123 is exclusive, so all ten mapped ids are visited. Absent blocks are skipped
        // without adding a link.
        for (int i = 113; i < 123; i++) {
            if (blocks.containsKey(i)) {
                ExternalLink link = new ExternalLink();
                link.setName(IntParser
                        .format(((Integer) table.get(Integer.valueOf(i))).intValue()));
                link.setIndex(ByteReader.readInt32At(blocks.get(i), 0));
                res.getLookups().add(link);
            }
        }
    }
}
