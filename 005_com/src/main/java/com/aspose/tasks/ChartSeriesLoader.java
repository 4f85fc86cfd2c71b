/*
 * Decodes one task's binary stream blocks into ProjectTask fields, looking up byte offsets and
 * record keys through the key table after the constructor installs a PropertyOffsetTable. readBody
 * first stores a set of flags through loadFlagBlock, and objectCode4 among them gates the later
 * steps. readHeader and readFooter act only when the second block is at least 206 bytes and that
 * flag is false. The header step fills scalar and date fields through loadMainBlock. The footer
 * step builds up to eleven child nodes in loadSeriesData, then runs readAllFields and
 * applyVersionValues on the same data map, and the task's start and finish byte caches are
 * rewritten per node uid along the way.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;

class ChartSeriesLoader extends DataSeriesInfo {
    /**
     * Constructor.
     *
     * @param project Project context.
     */
    public ChartSeriesLoader(final ProjectContext project) {
        super(project);
        // The table is set right after super and before any read hook runs, since every
        // getIndexValue and getCodeValue lookup below depends on it.
        this.setTable(new PropertyOffsetTable());
    }

    /**
     * Builds the task's children: an optional main node with uid 0 read from fixed block offsets,
     * then up to ten nodes with uids 1 to 10 read from record-map entries, in that order.
     */
    protected void loadSeriesData(final ProjectTask task, final IDictionaryBase<Integer, byte[]> records, final byte[] block) {
        ObjectList<Node> nodes = new ObjectList<Node>();
        Node2 node = new Node2(task);
        node.setOwner(task);
        // The duration read here and the end date read below decide whether the main node is built
        // at all.
        Duration duration = ByteReader.readDuration(block, this.getKeyTable().getIndexValue(0xb40001b)).toValue();
        if (Duration.isEqualTo(duration, Duration.ZERO)) {
            Duration.ZERO.assignTo(duration);
        }
        DateValue end = ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb40002b), this.getFactory()).toDateValue();
        // The main node is kept if either the duration is positive or the end year is after 1983;
        // with zero duration and an end in 1983 or earlier, no uid-0 node is added and the uid-0
        // cache entries are left as they were.
        if (duration.doubleValue() > 0 || end.getYear() > 1983) {
            node.setUid(0);
            // Cost is read only when the offset plus 8 is strictly below the block length;
            // otherwise it is not set.
            if (this.getKeyTable().getIndexValue(0xb400006) + 8 < block.length) {
                node.setCost(ByteReader.readPercent(block, this.getKeyTable().getIndexValue(0xb400006)).getPercentValue());
            }

            // Target, left and right links come from the duration, the start date at 0xb40002c and
            // the end date at 0xb40002b.
            node.linkTarget(this.getFactory().createValue(duration.toValue()).copy());
            // The type code is looked up in getTypeCodeMap by the getBits value of the short at
            // code 1, falling back to the factory's typeCode32 when there is no match.
            node.setNumber(ByteReader.valueOrDefault(this.getTypeCodeMap(),
                    ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(1)), 8),
                    this.getFactory().createTypeCode(DataTypeCodes.typeCode32)));
            node.linkLeft(ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb40002c), this.getFactory()).toDateValue());
            node.linkRight(end.toDateValue());
            // Uses the same strict offset-plus-8 guard as cost; the double passes through
            // getDoubleBits, is divided by 100 as a long, then goes through toDurationLong with 5
            // and is wrapped as a scaled value.
            if (this.getKeyTable().getIndexValue(0xb400001) + 8 < block.length) {
                node.setValue(this.getFactory().createScaled(
                        ByteReader.toDurationLong(
                                ArrayConverter.getDoubleBits(
                                        ByteReader.readDouble(block, this.getKeyTable().getIndexValue(0xb400001)), 14) / 100L, 5).toValue()).copy());
            }

            if (this.getKeyTable().getCodeValue(3) + 8 < block.length) {
                // Scale is stored as the raw double divided by 100, e.g. 250.0 becomes 2.5.
                node.setScale(ByteReader.readDouble(block, this.getKeyTable().getCodeValue(3)) / 100);
            }

            nodes.append(node);

            // Old uid-0 entries are removed first, so a reload without the code 4 or code 5
            // records leaves no stale bytes in either cache.
            if (task.getFinishDataCache().containsKey(0)) {
                task.getFinishDataCache().removeKey(0);
            }

            if (task.getStartDataCache().containsKey(0)) {
                task.getStartDataCache().removeKey(0);
            }

            // The caches receive the raw record bytes, not a decoded value.
            if (records.containsKey(this.getKeyTable().getCodeValue(4))) {
                task.getFinishDataCache().put(0, records.get(this.getKeyTable().getCodeValue(4)));
            }

            if (records.containsKey(this.getKeyTable().getCodeValue(5))) {
                task.getStartDataCache().put(0, records.get(this.getKeyTable().getCodeValue(5)));
            }
        }

        // Ten candidate slots, each shifting the base record keys by its own section offset.
        for (int entityId = 0; entityId < 10; entityId++) {
            // section is 11 times entityId, plus 7 from entityId 5 on: 0, 11, 22, 33, 44, then 62,
            // 73, 84, 95, 106.
            int section = entityId > 4 ? 7 : 0;
            section += 11 * entityId;
            // A slot is used only when both its end-date and duration records exist; if either is
            // missing, the slot is skipped and its cache entries stay untouched.
            if (records.containsKey(this.getKeyTable().getIndexValue(0xb4001e2) + section)
                    && records.containsKey(this.getKeyTable().getIndexValue(0xb4001e7) + section)) {
                DateValue end1 = ByteReader.readDateTime(records.get(this.getKeyTable().getIndexValue(0xb4001e2) + section), 0, this.getFactory()).toDateValue();
                Duration duration1 = ByteReader.readDuration(records.get(this.getKeyTable().getIndexValue(0xb4001e7) + section), 0).toValue();
                // Unlike the main node, both tests must hold here: a positive duration and an end
                // year after 1983.
                if (duration1.doubleValue() > 0.0 && end1.getYear() > 1983) {
                    Node2 node2 = new Node2(task);
                    node2.setOwner(task);
                    // The uid is entityId + 1, so slots take uids 1 to 10 and never reuse the main
                    // node's 0.
                    node2.setUid(entityId + 1);
                    node2.linkRight(end1.toDateValue());
                    // Start, cost, value, type code and scale are each optional and are set only
                    // when their record key exists; each one is read from offset 0 of its record's
                    // bytes.
                    if (records.containsKey(this.getKeyTable().getIndexValue(0xb4001e3) + section)) {
                        node2.linkLeft(ByteReader.readDateTime(records.get(this.getKeyTable().getIndexValue(0xb4001e3) + section), 0, this.getFactory()).toDateValue());
                    }

                    if (records.containsKey(this.getKeyTable().getIndexValue(0xb4001e4) + section)) {
                        node2.setCost(ByteReader.readPercent(records.get(this.getKeyTable().getIndexValue(0xb4001e4) + section), 0).getPercentValue());
                    }

                    if (records.containsKey(this.getKeyTable().getIndexValue(0xb4001e5) + section)) {
                        node2.setValue(this.getFactory().createScaled(
                                ByteReader.toDurationLong(
                                        ArrayConverter.getDoubleBits(
                                                ByteReader.readDouble(records.get(this.getKeyTable().getIndexValue(0xb4001e5) + section), 0),
                                                14) / 100L, 5).toValue()).copy());
                    }

                    node2.linkTarget(this.getFactory().createValue(duration1.toValue()).copy());
                    // This key comes from code 7 plus section rather than from an index id; when
                    // it is found, the fallback is a key value for fieldKey32 instead of the main
                    // node's typeCode32.
                    int sectionTypeCode = this.getKeyTable().getCodeValue(7) + section;
                    if (records.containsKey(sectionTypeCode)) {
                        node2.setNumber(ByteReader.valueOrDefault(this.getTypeCodeMap(),
                                ArrayConverter.getBits(ByteReader.readShort(records.get(sectionTypeCode), 0), 8),
                                this.getFactory().createKeyValue(ContextKeys.fieldKey32)));
                    }

                    if (records.containsKey(this.getKeyTable().getCodeValue(8) + section)) {
                        node2.setScale(ByteReader.readDouble(records.get(this.getKeyTable().getCodeValue(8) + section), 0) / 100.0);
                    }

                    nodes.append(node2);

                    // Same clear-then-put order as for uid 0, keyed by the slot's uid, with codes
                    // 9 and 10 plus section giving the finish and start bytes.
                    if (task.getFinishDataCache().containsKey(entityId + 1)) {
                        task.getFinishDataCache().removeKey(entityId + 1);
                    }

                    if (task.getStartDataCache().containsKey(entityId + 1)) {
                        task.getStartDataCache().removeKey(entityId + 1);
                    }

                    if (records.containsKey(this.getKeyTable().getCodeValue(9) + section)) {
                        task.getFinishDataCache().put(entityId + 1, records.get(this.getKeyTable().getCodeValue(9) + section));
                    }

                    if (records.containsKey(this.getKeyTable().getCodeValue(10) + section)) {
                        task.getStartDataCache().put(entityId + 1, records.get(this.getKeyTable().getCodeValue(10) + section));
                    }
                }
            }
        }
        // Children are replaced as a whole, and the list is empty when no node qualified;
        // applyItemProperties runs only after the new children are set.
        task.setChildren(new NodeList2(task, nodes));
        this.applyItemProperties(task);
    }

    @Override
    protected void applySection(final ProjectTask task, final byte[] block, final IDictionaryBase<Integer, byte[]> records) {
        // Two dependency sets are added: one mapped from the record map with base id 0xb400000 and
        // one mapped from the raw block bytes.
        TaskFieldMap fieldMap = new TaskFieldMap(this.getFactory());
        task.getDependencies().add(fieldMap.mapEntries(records, 0xb400000));
        task.getDependencies().add(fieldMap.mapBytes(block));
    }

    @Override
    protected void applyExtras(final ProjectTask task, final StreamBlocks section) {
        // Nothing is read when the stream has no last block.
        if (section.getLastBlock() == null) {
            return;
        }
        // The GUID needs 16 bytes at offset 0; it is stored upper-cased with a decoded one-byte
        // suffix appended.
        if (section.getLastBlock().length >= 16) {
            task.set(TypeCodeTable2.stringCode101.getDescriptor(),
                    StringHelper.toUpper(
                            ByteReader.readGuid(section.getLastBlock(), 0).append(ByteUtil.decode(new byte[]{-68}))));
        }

        // The double at offset 16 needs 24 bytes, and it is skipped when objectCode4 is set or
        // when every byte of the last block is zero.
        if (!task.get(TypeCodeTable2.objectCode4).getValue()
                && section.getLastBlock().length >= 24
                && !ArrayUtil.isAllZero(section.getLastBlock())) {
            task.setDurationValue(ByteReader.readDouble(section.getLastBlock(), 16));
        }
    }

    protected void loadMainBlock(final ProjectTask task, final byte[] block) {
        // Only these four reads are guarded by a length above 263; the reads after them have no
        // length check here, and readHeader calls this method only with a block of at least 206
        // bytes.
        if (block.length > 263) {
            task.set(TypeCodeTable2.objectCode53, ByteReader.readPercent(block, this.getKeyTable().getIndexValue(0xb400005)).getPercentValue());
            task.set(TypeCodeTable2.doubleCode49, ByteReader.readDouble(block, this.getKeyTable().getIndexValue(0xb400008)) / 100);
            task.set(TypeCodeTable2.objectCode58, ByteReader.readPercent(block, this.getKeyTable().getIndexValue(0xb400007)).getPercentValue());
            task.set(TypeCodeTable2.objectCode65, ByteReader.readPercent(block, this.getKeyTable().getIndexValue(0xb40000a)).getPercentValue());
            // A NaN read is replaced by 0.0, so after this branch the field holds a number.
            if (DoubleUtil.isNaN(task.get(TypeCodeTable2.doubleCode49))) {
                task.set(TypeCodeTable2.doubleCode49, 0.0D);
            }
        }

        // objectCode57, objectCode14 and objectCode64 each pair an int at their own offset with
        // the getBits value of the short at code 0x18 before going through toDurationLong.
        task.set(TypeCodeTable2.objectCode57,
                this.getFactory().createValue(
                        ByteReader.toDurationLong(
                                ByteReader.readInt32At(block, this.getKeyTable().getIndexValue(0xb40001c)),
                                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(0x18)), 8)).toValue()).copy());
        task.set(TypeCodeTable2.objectCode56, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb40002a), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode55, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400029), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode60, this.getFactory().createScaled(ByteReader.toDurationLong(ArrayConverter.getDoubleBits(ByteReader.readDouble(block, this.getKeyTable().getIndexValue(0xb400002)) / 100, 14), 5).toValue()).copy());
        // Stores the indexer's position for the int read at this offset.
        task.set(TypeCodeTable2.objectCode72, this.getFactory().getIndexer().indexOfValue(ByteReader.readInt32At(block, this.getKeyTable().getIndexValue(0xb400192))));
        task.set(TypeCodeTable2.objectCode73, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400012), this.getFactory()).toDateValue());
        // Each valueOrDefault lookup stores -1 when the extracted value is not a key of the map.
        task.set(TypeCodeTable2.intCode71, ByteReader.valueOrDefault(
                this.getSmallIdMap(),
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb400011)), 8),
                -1));
        task.set(TypeCodeTable2.objectCode5, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb40005d), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode74, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb4001b5), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode14, this.getFactory().createValue(ByteReader.toDurationLong(ByteReader.readInt32At(block, this.getKeyTable().getIndexValue(0xb40001d)), ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(0x18)), 8)).toValue()).copy());
        // bits2 is kept so the same value feeds both the intCode16 lookup and its 0x20 flag.
        final int bits2 = ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(0)), 8);
        task.set(TypeCodeTable2.intCode16,
                ByteReader.valueOrDefault(this.getTypeCodeMap(), bits2, -1));
        task.set(TypeCodeTable2.objectCode24, new BoolFlag((bits2 & 0x20) != 0));
        final int bits3 = ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(24)), 8);
        task.setIndex(ByteReader.valueOrDefault(this.getTypeCodeMap(), bits3, -1));
        // Fallback order: if the code-0 lookup gave -1, intCode16 takes the index from code 24 and
        // the flag is recomputed from bits3; if it gave 0, only intCode16 is replaced. Example:
        // lookup -1, index 3, bits3 0x25 gives intCode16 3 and a true flag, since 0x25 & 0x20 is
        // nonzero.
        if (task.get(TypeCodeTable2.intCode16) == -1) {
            task.set(TypeCodeTable2.intCode16, task.getIndex());
            task.set(TypeCodeTable2.objectCode24, new BoolFlag((bits3 & 0x20) != 0));
        }

        if (task.get(TypeCodeTable2.intCode16) == 0) {
            task.set(TypeCodeTable2.intCode16, task.getIndex());
        }

        // Priority uses the same short at code 1 that loadSeriesData uses for the main node's type
        // code.
        task.setPriority(ByteReader.valueOrDefault(this.getTypeCodeMap(),
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(1)), 8),
                -1));
        task.set(TypeCodeTable2.objectCode38, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400026), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode37, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400025), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode13, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400024), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.intCode50, ByteReader.valueOrDefault(this.getFormatMap(),
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb4000c8)), 8),
                -1));
        // These two dates use the fixed offsets 0x98 and 0xc instead of key-table lookups.
        task.set(TypeCodeTable2.objectCode40, ByteReader.readDateTime(block, 0x98, this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode39, ByteReader.readDateTime(block, 0xc, this.getFactory()).toDateValue());
        // intCode78 must be set before objectCode77, because the next call reads it back as its
        // format argument.
        task.set(TypeCodeTable2.intCode78, ByteReader.valueOrDefault(this.getTypeCodeMap(),
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(2)), 8),
                -1));
        // The int is divided by 3 with integer division before conversion, e.g. 10 becomes 3.
        task.set(TypeCodeTable2.objectCode77, DateTimeValue.fromIntWithFormat(this.getFactory(),
                ByteReader.readInt32At(block, this.getKeyTable().getIndexValue(0xb400014)) / 3,
                task.get(TypeCodeTable2.intCode78)).copy());
        task.set(TypeCodeTable2.intCode10,
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb400055)), 8));
        task.set(TypeCodeTable2.intCode51,
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb400020)), 8));
        task.set(TypeCodeTable2.intCode52,
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb400021)), 8));
        task.set(TypeCodeTable2.objectCode80, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400172), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode79, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400171), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.intCode11,
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb400019)), 8));
        task.set(TypeCodeTable2.objectCode17,
                this.getFactory().createScaled(
                        ByteReader
                                .toDurationLong(ArrayConverter.getDoubleBits(ByteReader.readDouble(block, this.getKeyTable().getIndexValue(0xb400000)) / 100, 14), 5)
                                .toValue()).copy());
        task.set(TypeCodeTable2.objectCode64,
                this.getFactory().createValue(
                        ByteReader.toDurationLong(
                                ByteReader.readInt32At(block, this.getKeyTable().getIndexValue(0xb40001f)),
                                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getCodeValue(0x18)), 8)).toValue()).copy());
        task.set(TypeCodeTable2.objectCode66,
                this.getFactory().createScaled(
                        ByteReader.toDurationLong(
                                ArrayConverter.getDoubleBits(ByteReader.readDouble(block, this.getKeyTable().getIndexValue(0xb400004)) / 100, 14), 5).toValue()).copy());
        task.set(TypeCodeTable2.objectCode19, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400063), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode12, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400023), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.objectCode18, ByteReader.readDateTime(block, this.getKeyTable().getIndexValue(0xb400064), this.getFactory()).toDateValue());
        task.set(TypeCodeTable2.intCode3, ByteReader.valueOrDefault(this.getStatusCodeMap(),
                ArrayConverter.getBits(ByteReader.readShort(block, this.getKeyTable().getIndexValue(0xb400080)), 8),
                -1));
        // These two run last, after every field above has been set.
        this.applyCodeValue(task, block);
        this.applyPeriodValues(task, block);
    }

    @Override
    protected void readHeader(final ProjectTask task, final StreamBlocks section) {
        // Skipped for a second block shorter than 206 bytes or when objectCode4, stored by
        // loadFlagBlock, is true.
        if (section.getSecondBlock().length >= 206 && !task.get(TypeCodeTable2.objectCode4).getValue()) {
            this.loadMainBlock(task, section.getSecondBlock());
        }
    }

    @Override
    protected void readBody(final ProjectTask task, final StreamBlocks section) {
        this.loadFlagBlock(task, section.getFirstBlock());
        // The duration value is taken from intCode1 only after the flags have been loaded.
        task.setDurationValue((double) task.get(TypeCodeTable2.intCode1));
    }

    protected void loadFlagBlock(final ProjectTask task, final byte[] block) {
        // objectCode4 gates readHeader, readFooter and the duration read in applyExtras, so this
        // block has to be loaded before those run.
        task.set(TypeCodeTable2.objectCode4, new BoolFlag(this.getKeyTable().matchSecondItem(0xc, block)));
        task.set(TypeCodeTable2.objectCode26, new BoolFlag(this.getKeyTable().matchFirstItem(0xb400013, block)));
        task.set(TypeCodeTable2.objectCode21, new BoolFlag(this.getKeyTable().matchFirstItem(0xb400084, block)));
        // objectCode100 holds the negated match, and it is built with an extra true argument.
        task.set(TypeCodeTable2.objectCode100, new BoolFlag(!this.getKeyTable().matchSecondItem(14, block), true));
        task.set(TypeCodeTable2.objectCode85, new BoolFlag(this.getKeyTable().matchFirstItem(0xb40006d, block)));
        task.set(TypeCodeTable2.objectCode84, new BoolFlag(this.getKeyTable().matchFirstItem(0xb40018f, block)));
        task.set(TypeCodeTable2.objectCode75, new BoolFlag(this.getKeyTable().matchFirstItem(0xb4000fd, block)));
        task.set(TypeCodeTable2.objectCode76, new BoolFlag(this.getKeyTable().matchFirstItem(0xb4000fc, block)));
        task.set(TypeCodeTable2.objectCode25, new BoolFlag(this.getKeyTable().matchFirstItem(0xb400018, block)));
        task.set(TypeCodeTable2.objectCode86, new BoolFlag(this.getKeyTable().matchFirstItem(0xb400052, block)));
        // booleanCode29 stores a plain boolean rather than a BoolFlag.
        task.set(TypeCodeTable2.booleanCode29, this.getKeyTable().matchFirstItem(0xb400047, block));
        task.set(TypeCodeTable2.objectCode28, new BoolFlag(this.getKeyTable().matchFirstItem(0xb4000f6, block)));
    }

    @Override
    protected void readFooter(final ProjectTask task, final StreamBlocks section) {
        // Uses the same gate as readHeader; series nodes are loaded first, then fields and version
        // values from the same data map.
        if (section.getSecondBlock().length >= 206 && !task.get(TypeCodeTable2.objectCode4).getValue()) {
            this.loadSeriesData(task, section.getDataMap(), section.getSecondBlock());
            this.readAllFields(task, section.getDataMap());
            this.applyVersionValues(task, section.getDataMap());
        }
    }

    @Override
    protected void readAllFields(final ProjectTask task, final IDictionaryBase<Integer, byte[]> records) {
        // The base fields are read first, so the assignments below override any that share a key.
        super.readAllFields(task, records);
        if (records.containsKey(this.getKeyTable().getIndexValue(0xb400462))) {
            task.set(TypeCodeTable2.intCode90, ArrayConverter.getBits(ByteReader.readShort(records.get(this.getKeyTable().getIndexValue(0xb400462)), 0), 8));
        } else {
            // When the record is absent, intCode90 gets the factory's typeCode58 value instead.
            task.set(TypeCodeTable2.intCode90, this.getFactory().createTypeCode(DataTypeCodes.typeCode58));
        }

        if (records.containsKey(this.getKeyTable().getIndexValue(0xb40045f))) {
            final byte[] intValue = records.get(this.getKeyTable().getIndexValue(0xb40045f));
            // readShort needs two bytes, so a shorter record leaves intCode89 unset.
            if (intValue.length >= 2) {
                task.set(TypeCodeTable2.intCode89, ArrayConverter.getBits(ByteReader.readShort(intValue, 0), 8));
            }
        }

        int index = this.getKeyTable().getIndexValue(0xb400473);
        if (records.containsKey(index)) {
            // The double is divided by 100 before getDoubleBits, then goes through toDurationLong
            // with 5 and is wrapped as a scaled value.
            task.set(TypeCodeTable2.objectCode91,
                    this.getFactory().createScaled(
                            ByteReader.toDurationLong(
                                    ArrayConverter.getDoubleBits(ByteReader.readDouble(records.get(index), 0) / 100.0, 14), 5).toValue()).copy());
        }

        index = this.getKeyTable().getIndexValue(0xb400474);
        if (records.containsKey(index)) {
            task.set(TypeCodeTable2.objectCode92,
                    this.getFactory().createScaled(
                            ByteReader.toDurationLong(
                                    ArrayConverter.getDoubleBits(ByteReader.readDouble(records.get(index), 0) / 100.0, 14), 5).toValue()).copy());
        }

        index = this.getKeyTable().getIndexValue(0xb400493);
        if (records.containsKey(index)) {
            task.set(TypeCodeTable2.objectCode107, this.getFactory().createScaled(ByteReader.readDurationScaled(records.get(index), 0).toValue()).copy());
        }

        index = this.getKeyTable().getIndexValue(0xb400494);
        if (records.containsKey(index)) {
            task.set(TypeCodeTable2.objectCode108, ByteReader.readPercent(records.get(index), 0).getPercentValue());
        }

        // addRecords runs after all the named fields are set.
        this.addRecords(task, records);
    }
}
