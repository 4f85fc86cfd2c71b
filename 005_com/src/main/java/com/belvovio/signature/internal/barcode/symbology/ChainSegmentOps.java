/*
 * Provides static helpers for subclasses that extend Copyable. One builds a map from each int to
 * itself, and two rebuild a list of ChecksumBlock objects, joining a shared block's bytes in front
 * of or behind each one and adding its offset. The input list is never changed; each output block
 * gets a new byte array.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode.collections.CharCodeMap;
import com.belvovio.signature.internal.barcode.collections.ObjectList;

abstract class ChainSegmentOps extends Copyable {
    public SampleClusterer boundsHolder = null;

    // Maps every value to itself.
    protected static CharCodeMap<Integer, Integer> toIdentityMap(int[] values) {
        // A repeated value just rewrites the same key, so {3, 3, 7} gives {3→3, 7→7}.
        CharCodeMap map = new CharCodeMap<Integer, Integer>();

        for (int i = 0; i < values.length; ++i) {
            map.put(values[i], values[i]);
        }

        return map;
    }

    /**
     * The prefix bytes come first. For example, prefix {1,2} at offset 4 and block {9} at offset
     * 10 give {1,2,9} at offset 14; an empty list gives an empty result.
     */
    protected static ObjectList<ChecksumBlock> prependToAll(ChecksumBlock prefix, ObjectList<ChecksumBlock> blocks) {
        ObjectList result = new ObjectList();

        for (int i = 0; i < blocks.size(); ++i) {
            ChecksumBlock block = blocks.get(i);
            int offset = block.offset + prefix.offset;
            byte[] data = new byte[block.data.length + prefix.data.length];
            byte position = 0;
            SystemArray.wrap(prefix.data).copyTo(SystemArray.wrap(data), position);
            int next = position + prefix.data.length;
            SystemArray.wrap(block.data).copyTo(SystemArray.wrap(data), next);
            result.add(new ChecksumBlock(data, offset));
        }

        return result;
    }

    /**
     * Same as prependToAll, but each block's bytes come first and the suffix's bytes follow;
     * offsets are still summed.
     */
    protected static ObjectList<ChecksumBlock> appendToAll(ChecksumBlock suffix, ObjectList<ChecksumBlock> blocks) {
        ObjectList result = new ObjectList();

        for (int i = 0; i < blocks.size(); ++i) {
            ChecksumBlock block = blocks.get(i);
            int offset = block.offset + suffix.offset;
            byte position = 0;
            byte[] data = new byte[suffix.data.length + block.data.length];
            SystemArray.wrap(block.data).copyTo(SystemArray.wrap(data), position);
            int next = position + block.data.length;
            SystemArray.wrap(suffix.data).copyTo(SystemArray.wrap(data), next);
            result.add(new ChecksumBlock(data, offset));
        }

        return result;
    }
}
