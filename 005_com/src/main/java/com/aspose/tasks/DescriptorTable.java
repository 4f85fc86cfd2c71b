/*
 * Holds the single RecordMatcher instance whose getRecords returns a static map of 20 BytePattern
 * entries, built once at class initialisation. Each entry's key is repeated as its pattern's first
 * argument. The second argument runs over 0x1c, 0x1d and 0x1e, and the third is always a
 * single-bit value.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

/**
 * Descriptors.
 */
class DescriptorTable extends RecordMatcher {
    /**
     * Descriptors.
     */
    private static final IDictionaryBase<Integer, BytePattern> descriptors = buildDescriptors();
    /**
     * DescriptorTable instance.
     */
    private static final DescriptorTable instance = new DescriptorTable();

    /**
     * Constructor.
     */
    private DescriptorTable() {
    }

    /**
     * @return DescriptorTable instance.
     */
    public static DescriptorTable getInstance() {
        return instance;
    }

    @Override
    protected IDictionaryBase<Integer, BytePattern> getRecords() {
        // The same shared map is returned on every call, so any change made to it would be seen by
        // every user of the instance.
        return descriptors;
    }

    /**
     * Builds descriptors map.
     *
     * @return Descriptors map.
     */
    private static IDictionaryBase<Integer, BytePattern> buildDescriptors() {
        HashIntMap<BytePattern> result = new HashIntMap<>();
        // The entries step through the bits in order: 0x1c with 2 up to 0x80, then 0x1d with 1 up
        // to 0x80, then 0x1e with 1 up to 0x10.
        result.put(0x0c40007f, new BytePattern(0x0c40007f, 0x1c, 4));
        result.put(0x0c400080, new BytePattern(0x0c400080, 0x1c, 8));
        result.put(0x0c400081, new BytePattern(0x0c400081, 0x1c, 0x10));
        result.put(0x0c400082, new BytePattern(0x0c400082, 0x1c, 0x20));
        result.put(0x0c400083, new BytePattern(0x0c400083, 0x1c, 0x40));
        result.put(0x0c400084, new BytePattern(0x0c400084, 0x1c, 0x80));
        result.put(0x0c400085, new BytePattern(0x0c400085, 0x1d, 1));
        result.put(0x0c400086, new BytePattern(0x0c400086, 0x1d, 2));
        result.put(0x0c400087, new BytePattern(0x0c400087, 0x1d, 4));
        // 0x0c40007e belongs to the 0x1c, 2 slot; insertion order does not matter in the map.
        result.put(0x0c40007e, new BytePattern(0x0c40007e, 0x1c, 2));
        result.put(0x0c4000c3, new BytePattern(0x0c4000c3, 0x1d, 8));
        result.put(0x0c4000c4, new BytePattern(0x0c4000c4, 0x1d, 0x10));
        result.put(0x0c4000c5, new BytePattern(0x0c4000c5, 0x1d, 0x20));
        result.put(0x0c4000c6, new BytePattern(0x0c4000c6, 0x1d, 0x40));
        result.put(0x0c4000c7, new BytePattern(0x0c4000c7, 0x1d, 0x80));
        result.put(0x0c4000c8, new BytePattern(0x0c4000c8, 0x1e, 1));
        result.put(0x0c4000c9, new BytePattern(0x0c4000c9, 0x1e, 2));
        result.put(0x0c4000ca, new BytePattern(0x0c4000ca, 0x1e, 4));
        result.put(0x0c4000cb, new BytePattern(0x0c4000cb, 0x1e, 8));
        result.put(0x0c4000cc, new BytePattern(0x0c4000cc, 0x1e, 0x10));
        return result;
    }
}
