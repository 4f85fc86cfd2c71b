/*
 * Reads one task-like record into a ProjectValueContext from a fixed-layout main byte array, an
 * extra byte array, an optional palette and an optional table of numbered blocks. writeProperties
 * installs a TypeLayout first, and every reader looks up its positions through getOffset, so the
 * layout decides where each field sits. Base fields come from mainData. Optional fields and status
 * come from the block table, followed by numbered peers with their start and finish caches.
 * Computed values, the calendar and a RecordProcessor pass run last. Subclasses change the layout,
 * palette handling or final pass by overriding the protected hooks.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.StringHelper;

class ShapeRecordWriter extends TaskCalculator {
    /**
     * Layout giving byte offsets and block keys per field number. It stays null until
     * initIndexTable runs, so every reader depends on writeProperties calling that first.
     */
    private TypeLayout indexTable;

    public ShapeRecordWriter(Project owner) {
        super(owner);
    }

    TypeLayout getIndexTable() {
        return this.indexTable;
    }

    void setIndexTable(TypeLayout indexs) {
        this.indexTable = indexs;
    }

    /**
     * Factory for the final-pass processor used by writeCodecRecords. Overriding it changes that
     * pass without touching the other steps.
     */
    protected RecordProcessor createHelper() {
        return new RecordLoader3();
    }

    public void writeProperties(ProjectValueContext recordTable, IDictionaryBase<Integer, byte[]> textBlock,
            byte[] mainData, byte[] extraData, byte[] palette, HashIntMap<Integer, ProjectTask> propertyList) {
        // Must run before any getOffset call below, or indexTable is still null.
        initIndexTable();
        recordTable.setProperty(TypeTokens.recordIdKey,
                Integer.valueOf(ByteReader.readInt32At(mainData, indexTable.getOffset(55))));
        // tid links to a task only if propertyList holds it, while groupid is looked up in the
        // owner's task list with no presence check.
        int tid = ByteReader.readInt32At(mainData, indexTable.getOffset(56));
        int groupid = ByteReader.readInt32At(mainData, indexTable.getOffset(57));
        if (propertyList.containsKey(tid)) {
            recordTable.setProperty(TypeTokens.linkedTaskKey, propertyList.get(Integer.valueOf(tid)));
        }
        recordTable.setProperty(TypeTokens.groupKey, getOwner().getTaskList().getById(groupid));
        // Base fields read only mainData. The optional step that follows returns at once when
        // textBlock is null.
        writeBaseRecords(recordTable, mainData);
        writeOptionalRecords(recordTable, extraData, textBlock);
        // The palette is optional. When it is absent the header hook is skipped, and in this class
        // that hook does nothing.
        if (palette != null) {
            writeHeaderRecords(recordTable, palette);
        }
        // Peers and child items need the block table, so a record without one gets no peers from
        // this method.
        if (textBlock != null) {
            writeLayerRecords(recordTable, mainData, textBlock);
            writeExtraRecords(recordTable, textBlock);
            processChildItems(recordTable);
        }
        // Computed values, the calendar and the helper pass come after every raw field and peer is
        // stored.
        computeTaskValues(recordTable);
        recordTable.setCalendar(getOwner());
        writeCodecRecords(recordTable, extraData, textBlock);
    }

    protected void initIndexTable() {
        setIndexTable(new TypeLayout());
    }

    /**
     * Builds peer number 0 from mainData: start, finish, duration, amount and a cost stored in
     * hundredths, so 12345.0 becomes 123.45.
     */
    protected void writeLayerRecords(ProjectValueContext recordTable, byte[] mainData,
            IDictionaryBase<Integer, byte[]> textBlock) {
        DateValue startDate = ByteReader.readDateTime(mainData, indexTable.getOffset(65), getOwner()).toDate();
        DateValue finishDate = ByteReader.readDateTime(mainData, indexTable.getOffset(66), getOwner()).toDate();
        // differs returning false means the date equals EMPTY. One empty date is enough to build
        // no peer and leave both caches untouched.
        if (!DateValue.differs(startDate, DateValue.EMPTY)
                || !DateValue.differs(finishDate, DateValue.EMPTY)) {
            return;
        }
        AssignmentBuilder builder = new AssignmentBuilder();
        builder.setNumber(0);
        builder.setStart(startDate.toDate());
        builder.setFinish(finishDate.toDate());
        builder.setDuration(getOwner().toDuration(ByteReader.readDurationScaled(mainData, indexTable.getOffset(73)).toTimeSpan()).copy());
        builder.setAmount(ByteReader.readPercent(mainData, indexTable.getOffset(77)).toDecimal());
        builder.setCost(ByteReader.readDouble(mainData, indexTable.getOffset(78)) / 100.0D);
        recordTable.getPeers().add(builder);
        // Stale cache entries for number 0 are cleared before new ones are put, so a block missing
        // this time leaves no old bytes behind.
        if (recordTable.getFinishCache().containsKey(0)) {
            recordTable.getFinishCache().remove(0);
        }
        if (recordTable.getStartCache().containsKey(0)) {
            recordTable.getStartCache().remove(0);
        }
        // Here layout fields 88 and 89 serve as block keys, not byte offsets. Field 88 feeds the
        // finish cache and field 89 the start cache.
        if (textBlock.containsKey(indexTable.getOffset(88))) {
            recordTable.getFinishCache().put(Integer.valueOf(0),
                    textBlock.get(Integer.valueOf(indexTable.getOffset(88))));
        }
        if (textBlock.containsKey(indexTable.getOffset(89))) {
            recordTable.getStartCache().put(Integer.valueOf(0),
                    textBlock.get(Integer.valueOf(indexTable.getOffset(89))));
        }
    }

    protected void writeExtraRecords(ProjectValueContext recordTable,
            IDictionaryBase<Integer, byte[]> textBlock) {
        // Up to ten further entries, each a fixed stride further in the block table.
        for (int i = 0; i < 10; i++) {
            // Entry i reads key base plus i times layout field 118. For example, with field 118 =
            // 20 and field 90 = 500, entry 2 reads its start from key 540.
            int offDelta = i * indexTable.getOffset(118);
            // Start, finish, duration and amount must all be present or the entry is skipped
            // entirely. Cost is optional and stays unset when its block is missing.
            if (!textBlock.containsKey(indexTable.getOffset(90) + offDelta) ||
                    !textBlock.containsKey(indexTable.getOffset(91) + offDelta) ||
                    !textBlock.containsKey(indexTable.getOffset(92) + offDelta) ||
                    !textBlock.containsKey(indexTable.getOffset(93) + offDelta)) {
                continue;
            }
            AssignmentBuilder builder = new AssignmentBuilder();
            // Numbering starts at 1 because number 0 belongs to the peer built by
            // writeLayerRecords.
            builder.setNumber(i + 1);
            // These dates are read with readOptionalDate from offset 0 of their own blocks, unlike
            // the mainData dates of peer 0.
            builder.setStart(ByteReader
                    .readOptionalDate(textBlock.get(Integer.valueOf(indexTable.getOffset(90) + offDelta)), 0, getOwner()));
            builder.setFinish(ByteReader
                    .readOptionalDate(textBlock.get(Integer.valueOf(indexTable.getOffset(91) + offDelta)), 0, getOwner()));
            builder.setDuration(getOwner()
                    .toDuration(ByteReader.readDurationScaled(textBlock.get(Integer.valueOf(indexTable.getOffset(92) + offDelta)), 0)
                            .toTimeSpan())
                    .copy());
            builder.setAmount(ByteReader.readPercent(textBlock.get(Integer.valueOf(indexTable.getOffset(93) + offDelta)), 0).toDecimal());
            if (textBlock.containsKey(indexTable.getOffset(96) + offDelta)) {
                builder.setCost(ByteReader.readDouble(textBlock.get(Integer.valueOf(indexTable.getOffset(96) + offDelta)), 0) / 100.0D);
            }
            recordTable.getPeers().add(builder);
            // The same clear-then-put cache rule as for peer 0 applies here, keyed by i + 1, with
            // field 94 for finish and field 95 for start.
            if (recordTable.getFinishCache().containsKey(i + 1)) {
                recordTable.getFinishCache().remove(i + 1);
            }
            if (recordTable.getStartCache().containsKey(i + 1)) {
                recordTable.getStartCache().remove(i + 1);
            }
            if (textBlock.containsKey(indexTable.getOffset(94) + offDelta)) {
                recordTable.getFinishCache().put(Integer.valueOf(i + 1),
                        textBlock.get(Integer.valueOf(indexTable.getOffset(94) + offDelta)));
            }
            if (textBlock.containsKey(indexTable.getOffset(95) + offDelta)) {
                recordTable.getStartCache().put(Integer.valueOf(i + 1),
                        textBlock.get(Integer.valueOf(indexTable.getOffset(95) + offDelta)));
            }
        }
    }

    /**
     * In this class the helper is created anew on each call, so nothing carries over from one
     * record to the next.
     */
    protected void writeCodecRecords(ProjectValueContext recordTable, byte[] extraData,
            IDictionaryBase<Integer, byte[]> textBlock) {
        RecordProcessor helper4 = createHelper();
        helper4.process(recordTable, extraData, textBlock);
    }

    /**
     * Hook for palette data. It is empty here, so only overriding classes read the palette.
     */
    protected void writeHeaderRecords(ProjectValueContext recordTable, byte[] palette) {
    }

    /**
     * Reads each base field at its layout offset in mainData and stores it under its TypeTokens
     * key.
     */
    protected void writeBaseRecords(ProjectValueContext recordTable, byte[] mainData) {
        recordTable.setProperty(TypeTokens.amountKey,
                ByteReader.readPercent(mainData, indexTable.getOffset(75)).toDecimal());
        recordTable.setProperty(TypeTokens.actualAmountKey,
                ByteReader.readPercent(mainData, indexTable.getOffset(76)).toDecimal());
        // Durations are stored as doubles in hundredths. The value is divided by 100, converted to
        // a long and wrapped as a duration, so 48000.0 gives 480.
        recordTable.setProperty(TypeTokens.durationKey,
                getOwner()
                        .toDuration(ByteReader
                                .toDurationLong(ArrayConverter.toInt64(Double.valueOf(ByteReader.readDouble(mainData,
                                        indexTable.getOffset(70)) / 100.0D), 14),
                                        5)
                                .toTimeSpan())
                        .copy());
        recordTable.setProperty(TypeTokens.remainingAmountKey,
                ByteReader.readPercent(mainData, indexTable.getOffset(74)).toDecimal());
        recordTable.setProperty(TypeTokens.remainingDurationKey,
                getOwner()
                        .toDuration(ByteReader
                                .toDurationLong(ArrayConverter.toInt64(Double.valueOf(ByteReader.readDouble(mainData,
                                        indexTable.getOffset(72)) / 100.0D), 14),
                                        5)
                                .toTimeSpan())
                        .copy());
        recordTable.setProperty(TypeTokens.actualDurationKey,
                getOwner()
                        .toDuration(ByteReader
                                .toDurationLong(ArrayConverter.toInt64(Double.valueOf(ByteReader.readDouble(mainData,
                                        indexTable.getOffset(69)) / 100.0D), 14),
                                        5)
                                .toTimeSpan())
                        .copy());
        // Work is built from the raw double, with no division by 100, unlike the durations above.
        recordTable.setProperty(TypeTokens.workKey,
                DateTimeValue.fromDouble(getOwner(), ByteReader.readDouble(mainData, indexTable.getOffset(71))).copy());
        recordTable.setProperty(TypeTokens.fixedWorkKey, DateTimeValue
                .fromIntWithFormat(getOwner(), ByteReader.readInt32At(mainData, indexTable.getOffset(61)), 4).copy());
        recordTable.setProperty(TypeTokens.startKey,
                ByteReader.readDateTime(mainData, indexTable.getOffset(59), getOwner()).toDate());
        // The short at offset 62 is mapped through the full lookup and defaults to 0 when
        // unmapped. The formatted duration below uses this result as its format, so this line must
        // stay before it.
        recordTable.setProperty(TypeTokens.durationFormatKey,
                ValueParser.lookupOrDefault(getFullLookup(),
                        Integer.valueOf(ArrayConverter
                                .toInt32(Integer.valueOf(ByteReader.readShort(mainData, indexTable.getOffset(62))), 8)),
                        Integer.valueOf(0)));
        recordTable.setProperty(TypeTokens.formattedDurationKey,
                DateTimeValue.fromIntWithFormat(getOwner(), ByteReader.readInt32At(mainData, indexTable.getOffset(63)),
                        recordTable.getProperty(TypeTokens.durationFormatKey).intValue()).copy());
        recordTable.setProperty(TypeTokens.actualStartKey,
                ByteReader.readDateTime(mainData, indexTable.getOffset(58), getOwner()).toDate());
        recordTable.setProperty(TypeTokens.actualFinishKey,
                ByteReader.readDateTime(mainData, indexTable.getOffset(67), getOwner()).toDate());
        recordTable.setProperty(TypeTokens.finishKey,
                ByteReader.readDateTime(mainData, indexTable.getOffset(60), getOwner()).toDate());
        // The ratio is stored scaled by 10000, so 2500.0 reads as 0.25.
        recordTable.setProperty(TypeTokens.ratioKey, Double
                .valueOf(ByteReader.readDouble(mainData, indexTable.getOffset(68)) / 10000.0D));
        // Task type maps the raw short through the basic lookup, with 0 for unknown values.
        recordTable.setProperty(TypeTokens.taskTypeKey,
                ValueParser.lookupOrDefault(getBasicLookup(),
                        Integer.valueOf(ArrayConverter
                                .toInt32(Integer.valueOf(ByteReader.readShort(mainData, indexTable.getOffset(64))), 8)),
                        Integer.valueOf(0)));
    }

    /**
     * Reads the optional fields, each only when its block key is present. A missing block leaves
     * that property unset rather than zeroed.
     */
    protected void writeOptionalRecords(ProjectValueContext recordTable, byte[] extraData,
            IDictionaryBase<Integer, byte[]> textBlock) {
        // Without a block table nothing is read here, not even the default status.
        if (textBlock == null)
            return;
        if (textBlock.containsKey(indexTable.getOffset(80))) {
            recordTable.setProperty(TypeTokens.baselineDurationKey,
                    getOwner()
                            .toDuration(ByteReader.readDurationScaled(
                                    textBlock.get(Integer.valueOf(indexTable.getOffset(80))), 0).toTimeSpan())
                            .copy());
        }
        if (textBlock.containsKey(indexTable.getOffset(81))) {
            recordTable.setProperty(TypeTokens.leadDurationKey,
                    getOwner()
                            .toDuration(ByteReader.readDurationScaled(
                                    textBlock.get(Integer.valueOf(indexTable.getOffset(81))), 0).toTimeSpan())
                            .copy());
        }
        if (textBlock.containsKey(indexTable.getOffset(97))) {
            recordTable.setProperty(TypeTokens.startVarianceKey,
                    getOwner()
                            .toDuration(ByteReader.readDurationScaled(
                                    textBlock.get(Integer.valueOf(indexTable.getOffset(97))), 0).toTimeSpan())
                            .copy());
        }
        if (textBlock.containsKey(indexTable.getOffset(98))) {
            recordTable.setProperty(TypeTokens.finishVarianceKey,
                    getOwner()
                            .toDuration(ByteReader.readDurationScaled(
                                    textBlock.get(Integer.valueOf(indexTable.getOffset(98))), 0).toTimeSpan())
                            .copy());
        }
        if (textBlock.containsKey(indexTable.getOffset(82))) {
            recordTable.setProperty(TypeTokens.fixedAmountKey,
                    ByteReader.readPercent(textBlock.get(Integer.valueOf(indexTable.getOffset(82))), 0).toDecimal());
        }
        if (textBlock.containsKey(indexTable.getOffset(83))) {
            recordTable.setProperty(TypeTokens.baselineAmountKey,
                    ByteReader.readPercent(textBlock.get(Integer.valueOf(indexTable.getOffset(83))), 0).toDecimal());
        }
        if (textBlock.containsKey(indexTable.getOffset(99))) {
            recordTable.setProperty(TypeTokens.deadlineKey,
                    ByteReader.readDateTime(textBlock.get(Integer.valueOf(indexTable.getOffset(99))), 0, getOwner()).toDate());
        }
        if (textBlock.containsKey(indexTable.getOffset(84))) {
            // The name block is decoded as Unicode text.
            recordTable.setName(ByteReader.decodeUnicode(textBlock.get(Integer.valueOf(indexTable.getOffset(84)))));
        }
        // Checks whatever name the record holds at this point, including one held before this
        // method when field 84 has no block. A null or empty name sets no name token.
        if (!StringHelper.isNullOrEmpty(recordTable.getName())) {
            recordTable.setProperty(TypeTokens.nameTokenKey,
                    TokenParser.parseSecondForm(recordTable.getName()));
        }
        if (textBlock.containsKey(indexTable.getOffset(100))) {
            recordTable.setProperty(TypeTokens.freeSlackKey,
                    getOwner()
                            .toDuration(ByteReader.readDurationScaled(
                                    textBlock.get(Integer.valueOf(indexTable.getOffset(100))), 0).toTimeSpan())
                            .copy());
        }
        if (textBlock.containsKey(indexTable.getOffset(101))) {
            recordTable.setProperty(TypeTokens.overtimeAmountKey,
                    ByteReader.readPercent(textBlock.get(Integer.valueOf(indexTable.getOffset(101))), 0).toDecimal());
        }
        // Three blocks are picked out for status and for loadTaskBlocks. Each one is null when its
        // key is missing.
        byte[] v2block2 = textBlock.containsKey(Integer.valueOf(indexTable.getOffset(85))) ? textBlock
                .get(Integer.valueOf(indexTable.getOffset(85))) : null;
        byte[] scheduleBlock = textBlock.containsKey(Integer.valueOf(indexTable.getOffset(86))) ? textBlock
                .get(Integer.valueOf(indexTable.getOffset(86))) : null;
        byte[] rawBlock2 = textBlock.containsKey(Integer.valueOf(indexTable.getOffset(87))) ? textBlock
                .get(Integer.valueOf(indexTable.getOffset(87))) : null;
        // Status starts at 0 and is overwritten by at most one of the cases below.
        recordTable.setProperty(TypeTokens.statusKey, Integer.valueOf(0));
        // A set flag wins over the value stored at offset 28 of the first extra block.
        if (indexTable.isFlagSet(103, extraData)) {
            recordTable.setProperty(TypeTokens.statusKey, Integer.valueOf(8));
        } else if (v2block2 != null && v2block2.length >= 30) {
            recordTable.setProperty(TypeTokens.statusKey,
                    ValueParser.lookupOrDefault(getNineLookup(),
                            Integer.valueOf(ArrayConverter
                                    .toInt32(Integer.valueOf(ByteReader.readShort(v2block2, 28)), 8)),
                            Integer.valueOf(0)));
        }
        // Receives the schedule, v2 and raw blocks in that order, and any of them may be null.
        loadTaskBlocks(recordTable, scheduleBlock, v2block2, rawBlock2);
    }
}
