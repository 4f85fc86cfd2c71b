/*
 * Holds two HashIntMap tables from int to PairKey. The getters return the live maps, so callers
 * fill and read them directly, and nothing here keeps the two tables in step.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;

class LookupTables {
    private final IDictionaryBase<Integer, PairKey> byId = new HashIntMap<Integer, PairKey>();
    private final IDictionaryBase<Integer, PairKey> byKey = new HashIntMap<Integer, PairKey>();

    public IDictionaryBase<Integer, PairKey> getById() {
        return byId;
    }

    public IDictionaryBase<Integer, PairKey> getByKey() {
        return byKey;
    }
}
