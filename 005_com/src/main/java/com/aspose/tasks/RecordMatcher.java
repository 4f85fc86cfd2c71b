/*
 * Tests every BytePattern that the subclass supplies against one byte array. For each match it
 * adds a new CellEntry to the returned RecordList, named through CodeTable from the pattern's
 * index and carrying one fixed decoded value. No pattern matching gives an empty list.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.IDictionaryBase;

abstract class RecordMatcher {
    protected abstract IDictionaryBase<Integer, BytePattern> getRecords();

    public RecordList findMatches(byte[] bytes) {
        // Each call builds a new list, so no results carry over between calls.
        RecordList result = new RecordList(null);
        Iterator<BytePattern> patterns = getRecords().values().getGenericEnumerator();
        while (patterns.hasNext()) {
            BytePattern pattern = patterns.next();
            if (pattern.matches(bytes)) {
                result.addItem(createEntry(pattern));
            }
        }
        return result;
    }

    private CellEntry createEntry(BytePattern pattern) {
        CellEntry entry = new CellEntry();
        entry.setName(CodeTable.getInstance().getName(pattern.index()));
        entry.setValue(ByteUtil.decode(new byte[]{-55}));
        return entry;
    }
}
