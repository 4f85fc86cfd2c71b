/*
 * Turns raw byte values into CellEntry summaries tied to cells in the context's paginator. Missing
 * cells are created only when MessageCatalog knows their index. parseValues keeps the source
 * dictionary, base id and result list in fields, and parseEntry and its helpers read them, so each
 * call resets that state. Each entry's value comes from one of three paths: a GUID-matched field
 * definition, an index-map duration, or a registered decoder. collectPrimary and collectSecondary
 * instead test subclass-supplied byte patterns and return separate lists that carry a fixed value.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.TimeSpanValue;
import com.aspose.tasks.private_.decimal.UniqueId;
import com.aspose.tasks.private_.errors2.FormatException2;

abstract class RecordCollector {
    /**
     * The offset added to each key of the source dictionary to get the cell index. It is set by
     * parseValues.
     */
    private int baseId;
    private ProjectModel context;
    /**
     * parseValues creates a new list on each call, and the helper methods append to it.
     */
    private ObjectList<CellEntry> results;
    private BytePattern[] primaryRules;
    /**
     * Maps a key of the source dictionary to another key whose bytes hold the divisor.
     * resolveIndexed reads it, so it must be set before parseValues reaches the special case.
     */
    private HashIntMap<Integer, Integer> indexMap;
    private BytePattern[] secondaryRules;
    private ValueDecoderRegistry converterFactory;
    private IDictionaryBase<Integer, byte[]> source;

    /**
     * Decoders keyed by cell index. applyConverter looks them up by the cell's own index.
     */
    IDictionaryBase<Integer, ValueDecoderRegistry.ValueDecoder> getConverters() {
        return this.converterFactory.getHandlers();
    }

    protected RecordCollector(ProjectModel context) {
        this.context = context;
        this.converterFactory = new ValueDecoderRegistry(context);
    }

    protected ProjectModel getContext() {
        return this.context;
    }

    protected BytePattern[] getPrimaryRules() {
        return this.primaryRules;
    }

    protected void setPrimaryRules(BytePattern[] value) {
        this.primaryRules = value;
    }

    protected HashIntMap<Integer, Integer> getIndexMap() {
        return this.indexMap;
    }

    protected void setIndexMap(HashIntMap<Integer, Integer> value) {
        this.indexMap = value;
    }

    protected BytePattern[] getSecondaryRules() {
        return this.secondaryRules;
    }

    protected void setSecondaryRules(BytePattern[] value) {
        this.secondaryRules = value;
    }

    /**
     * Walks every key in the dictionary. A key whose cell can be neither found nor created adds
     * nothing, so the result may be shorter than the dictionary.
     */
    public ObjectList<CellEntry> parseValues(IDictionaryBase<Integer, byte[]> values, int start) {
        this.results = new ObjectList();
        this.source = values;
        this.baseId = start;
        Iterator<Integer> idxKeys = values.keys().getGenericEnumerator();
        while (idxKeys.hasNext()) {
            parseEntry(idxKeys.next());
        }
        return this.results;
    }

    /**
     * Calls preparePrimary first, so the subclass can set the primary rules that the loop below
     * reads. The returned list is separate from the parseValues results.
     */
    public ObjectList<CellEntry> collectPrimary(byte[] bytes) {
        preparePrimary();
        ObjectList<CellEntry> list = new ObjectList();
        for (int i = 0; i < getPrimaryRules().length; i++) {
            BytePattern pattern = getPrimaryRules()[i];
            if (pattern.matches(bytes)) {
                Cell record = getContext().getPaginator().find(pattern.index());
                if (record == null) {
                    record = getOrCreateRecord(pattern.index());
                }
                if (record != null) {
                    CellEntry entry = record.toSummary();
                    // Every matching pattern gets the same fixed decoded value. Nothing is decoded
                    // from the bytes here.
                    entry.setValue(ByteUtil.decode(new byte[]{-55}));
                    list.add(entry);
                }
            }
        }
        return list;
    }

    public ObjectList<CellEntry> collectSecondary(byte[] bytes) {
        // Follows the same flow as collectPrimary, but uses the rules that prepareSecondary sets.
        prepareSecondary();
        ObjectList<CellEntry> list = new ObjectList();
        for (int i = 0; i < getSecondaryRules().length; i++) {
            BytePattern pattern = getSecondaryRules()[i];
            if (pattern.matches(bytes)) {
                Cell record = getContext().getPaginator().find(pattern.index());
                if (record == null) {
                    record = getOrCreateRecord(pattern.index());
                }
                if (record != null) {
                    CellEntry entry = record.toSummary();
                    entry.setValue(ByteUtil.decode(new byte[]{-55}));
                    list.add(entry);
                }
            }
        }
        return list;
    }

    protected abstract void preparePrimary();

    protected abstract void prepareSecondary();

    /**
     * Returns null, and creates nothing, when the catalog has no message for the index. A new cell
     * is added to the paginator, so a later find on the same index returns it.
     */
    private Cell getOrCreateRecord(int index) {
        if (!MessageCatalog.getInstance().hasMessage(index)) {
            return null;
        }
        Cell record = new Cell();
        record.setOwner(getContext());
        record.setName(IntParser.toKey(index));
        getContext().getPaginator().add(record);
        return record;
    }

    /**
     * Categories 2, 4 and 7 decode the hex-like string as a date, category 3 decodes it as a work
     * duration, and any other category returns the string unchanged. A FormatException2 gives an
     * empty string instead of an error.
     */
    private String convertString(String value, int category) {
        try {
            switch (category) {
                case 2:
                case 4:
                case 7:
                    return ValueDecoderRegistry.decodeDateValue(ByteReader.decodeUnicode(IntParser.toBytes(value)), this.context);
                case 3:
                    return ValueDecoderRegistry.decodeWorkDuration(ByteReader.decodeUnicode(IntParser.toBytes(value)));
                default:
                    return value;
            }
        } catch (FormatException2 e) {
            return StringHelper.empty;
        }
    }

    private void parseEntry(int idx) {
        byte[] value = this.source.get(idx);
        if (value != null) {
            Cell record = getContext().getPaginator().find(this.baseId + idx);
            if (record == null) {
                record = getOrCreateRecord(this.baseId + idx);
            }
            if (record != null) {
                CellEntry entry = record.toSummary();
                boolean processed = false;
                // Only a cell whose remark is set and differs from the default GUID string tries
                // the field-definition path. When that path fails, the entry falls through to the
                // converter.
                if (!(record.getRemark() == null || StringHelper.equalsOrdinal(record.getRemark(), UniqueId.defaultGuid.toString()))) {
                    processed = tryMatchGuid(entry, value);
                }
                if (!processed) {
                    // The duration path applies only when the base id is 188743680 and the cell
                    // index is 3. Every other entry goes straight to its decoder.
                    if (this.baseId != 188743680 || record.getIndex() != 3) {
                        applyConverter(entry, value);
                        this.results.add(entry);
                    } else if (!resolveIndexed(entry, idx)) {
                        applyConverter(entry, value);
                        this.results.add(entry);
                    }
                }
            }
        }
    }

    /**
     * Returns true only after it has added the entry to the results. The caller relies on this so
     * the entry is not added twice.
     */
    private boolean resolveIndexed(CellEntry entry, int idx) {
        if (getIndexMap().containsKey(idx)) {
            int indexKey = getIndexMap().get(idx).intValue();
            if (this.source.containsKey(indexKey)) {
                // The divisor is the short at offset 0 of the paired key's bytes, and the raw
                // amount is the int at offset 0 of this key's bytes.
                int divisor = NumericConverter.castToInt32(Integer.valueOf(ByteReader.readShort(this.source.get(indexKey), 0)), 8);
                TimeSpanValue ms = ByteReader.toDurationLong(ByteReader.readInt32At(this.source.get(idx), 0), divisor).copy();
                // A duration below 1.0 counts as unresolved, so the caller falls back to the
                // decoder.
                if (ms.toDouble() < 1.0d) {
                    return false;
                }
                entry.setValue(CommonUtil.formatTime(ms.copy()));
                this.results.add(entry);
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the first definition whose GUID equals the cell's remark. If no definition matches, it
     * returns false without touching the entry.
     */
    private boolean tryMatchGuid(CellEntry entry, byte[] raw) {
        Iterator<FieldDef> entries = getContext().getTimeHelper().iterator();
        while (entries.hasNext()) {
            FieldDef helper = entries.next();
            if (StringHelper.equalsOrdinal(helper.getGuid(), entry.getRecord().getRemark())) {
                return parseWithDefinition(helper, entry, raw);
            }
        }
        return false;
    }

    private boolean parseWithDefinition(FieldDef helper, CellEntry entry, byte[] raw) {
        // needs the index at offset 2 and the guid at offset 6
        if (raw.length < 22) {
            return false;
        }
        int index = ByteReader.readInt32At(raw, 2);
        String guid = StringHelper.toUpper(ByteReader.readGuid(raw, 6).format(ByteUtil.decode(new byte[]{-68})));
        Iterator<FieldEntry> children = helper.getChildren().iterator();
        while (children.hasNext()) {
            FieldEntry child = children.next();
            if (child.getIndex() == index) {
                entry.setAlias(guid);
                // The cell's own index serves as the conversion category for the child's string
                // value.
                entry.setValue(convertString(child.getValue(), entry.getRecord().getIndex()));
                entry.setFlags(index);
                this.results.add(entry);
                return true;
            }
        }
        return false;
    }

    /**
     * If no decoder is registered for the cell's index, the entry keeps whatever value toSummary
     * gave it.
     */
    private void applyConverter(CellEntry entry, byte[] value) {
        Cell field = entry.getRecord();
        ValueDecoderRegistry.ValueDecoder converter = getConverters().containsKey(field.getIndex()) ? getConverters().get(field.getIndex()) : null;
        if (converter != null) {
            entry.setValue(converter.decode(value));
        }
    }
}
