/*
 * Base for indexes that decode a byte buffer of fixed-size records into a map from KeyedValue
 * entries to PropertyReader objects, then let every reader apply its data to a container. A
 * subclass must set the entries array before calling parseRecords, because each record picks its
 * key from that array. It must also set the indices and the lookup table before isReady is called.
 * applyToRecords walks the map's values, so it sees only the records that parseRecords kept.
 */
package com.aspose.tasks;

import java.util.Iterator;

abstract class ChainRecordIndex<TKey extends com.aspose.tasks.PropertyAccessor<TValue>, TValue> {
    /**
     * Holds the highest depth seen among mode-0 records, one slot for each checkpoint value that
     * parseRecords reaches.
     */
    private final int[] counters = new int[2];
    private com.aspose.tasks.private_.collections2.IDictionaryBase<com.aspose.tasks.KeyedValue<TValue>, com.aspose.tasks.PropertyReader<TKey, TValue>> recordMap = new com.aspose.tasks.private_.collections2.HashIntMap<com.aspose.tasks.KeyedValue<TValue>, PropertyReader<TKey, TValue>>();
    private boolean cachedResult;
    private boolean resolved;
    private com.aspose.tasks.Project context;

    /**
     * Computed once, on the first call, from firstMatchingIndex through Conversions.toBoolean;
     * later changes to the indices or the lookup table don't reset it.
     */
    public boolean isReady() {
        if (!resolved) {
            cachedResult = com.aspose.tasks.private_.decimal.Conversions.toBoolean(firstMatchingIndex());
            resolved = true;
        }
        return cachedResult;
    }

    public com.aspose.tasks.Project getContext() {
        return this.context;
    }

    void setContext(com.aspose.tasks.Project value) {
        this.context = value;
    }

    private com.aspose.tasks.KeyedValue<TValue>[] entries;

    protected com.aspose.tasks.KeyedValue<TValue>[] getEntries() {
        return entries;
    }

    protected void setEntries(com.aspose.tasks.KeyedValue<TValue>[] value) {
        entries = value;
    }

    private int depth;

    protected int getDepth() {
        return depth;
    }

    protected void setDepth(int value) {
        depth = value;
    }

    protected com.aspose.tasks.private_.collections2.IDictionaryBase<com.aspose.tasks.KeyedValue<TValue>, com.aspose.tasks.PropertyReader<TKey, TValue>> getRecordMap() {
        return recordMap;
    }

    protected void setRecordMap(com.aspose.tasks.private_.collections2.IDictionaryBase<com.aspose.tasks.KeyedValue<TValue>, com.aspose.tasks.PropertyReader<TKey, TValue>> value) {
        recordMap = value;
    }

    /**
     * Returns the first of the indices, in array order, that is a key in the lookup table's blobs,
     * or 0 when none is.
     */
    protected int firstMatchingIndex() {
        for (int index : getIndices()) {
            if (getLookupTable().getBlobs().containsKey(index))
                return index;
        }

        return 0;
    }

    private int[] indices;

    protected int[] getIndices() {
        return indices;
    }

    protected void setIndices(int[] value) {
        indices = value;
    }

    private BaseTableLoader lookupTable;

    protected BaseTableLoader getLookupTable() {
        return lookupTable;
    }

    protected void setLookupTable(BaseTableLoader value) {
        lookupTable = value;
    }

    protected void parseRecords(byte[] junkValue) {
        // A null buffer leaves the current map untouched; otherwise the map is replaced, so
        // readers from an earlier parse are dropped.
        if (junkValue == null) {
            return;
        }
        setRecordMap(new com.aspose.tasks.private_.collections2.HashIntMap<com.aspose.tasks.KeyedValue<TValue>, PropertyReader<TKey, TValue>>());
        int previous = 0;
        int checkpoint = 0;
        int currentPosition = 0;
        byte[] bufferValue = junkValue;
        // each record takes 28 bytes
        int recordSize = 28;
        int bufferLength = bufferValue.length;
        // For each record at position p, the int at p+12 gives both the entry slot and
        // defaultIndex (its low 16 bits), the short at p+4 gives depth, the int at p+0 gives h,
        // and the byte at p+6 gives modifierId.
        while (currentPosition < bufferLength) {
            com.aspose.tasks.KeyedValue<TValue> key = lookupEntry(ByteReader.readInt32At(bufferValue, currentPosition + 12));
            int depth = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractBits(ByteReader.readShort(bufferValue, currentPosition + 4), 8);
            int h = ByteReader.readInt32At(bufferValue, currentPosition + 0);
            int defaultIndex = ByteReader.readInt32At(bufferValue, currentPosition + 12) & 0xffff;
            int modifierId = com.aspose.tasks.private_.NumericConverter.ArrayConverter.extractBits(bufferValue[currentPosition + 6], 6);
            int mode = classify(depth, h, defaultIndex);
            // The checkpoint moves on whenever depth falls below the previous ordinary record's
            // depth; with depths 1, 3, 2 it becomes 1 at the third record, leaving counters[0] = 3
            // and counters[1] = 2.
            if (mode == 0) {
                if (depth < previous)
                    checkpoint++;

                previous = depth;
                if (depth > counters[checkpoint])
                    counters[checkpoint] = depth;

            }

            // Records whose slot is out of range are skipped, and for a key seen twice only the
            // first record is kept.
            if (key != null && !getRecordMap().containsKey(key)) {
                getRecordMap().add(key, new PropertyReader<TKey, TValue>(key, mode, checkpoint, depth, defaultIndex, modifierId));
            }

            currentPosition += recordSize;
        }

    }

    protected int resolveRecordIndex(com.aspose.tasks.PropertyReader<TKey, TValue> entry,
                                     com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> indexTable) {
        // Mode-2 entries prefer the active index and fall back only when an index table is given
        // and lacks that key; every other mode returns the offset.
        if (entry == null) {
            throw new com.aspose.tasks.private_.errors2.ArgumentException2(ByteUtil.decode(new byte[]{}));
        }

        if (entry.getMode() == 2) {
            if (indexTable != null) {
                if (indexTable.containsKey(entry.getActiveIndex()))
                    return entry.getActiveIndex();

                return entry.getFallbackIndex();
            } else {
                return entry.getActiveIndex();
            }
        } else {
            return entry.getOffset();
        }
    }

    protected void applyToRecords(TKey container, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> indexTable, byte[] bitTable,
                                  byte[] blobBuffer) {
        Iterator iterator = getRecordMap().getValues().getGenericEnumerator();
        while (iterator.hasNext()) {
            ((PropertyReader) iterator.next()).readByMode(container, getContext(), bitTable, blobBuffer, indexTable);
        }
    }

    private com.aspose.tasks.KeyedValue<TValue> lookupEntry(int index) {
        // Only the low 16 bits matter: 0x00030002 selects slot 2, and a slot past the end of
        // entries yields null.
        long slot = index & 0xffff;
        if (slot >= 0 && slot < getEntries().length)
            return getEntries()[(int) slot];

        return null;
    }

    // 0 marks an ordinary record; records with depth 0xFFFF get 3, 2 or 4
    private int classify(int depth, int h, int defaultIndex) {
        // Example: depth 0xFFFF with h 0 and defaultIndex 5 gives 2; with both 0 it gives 4.
        if (depth == 65535) {
            if (h != 0)
                return 3;

            return (defaultIndex != 0 ? 2 : 4);
        }

        return 0;
    }
}
