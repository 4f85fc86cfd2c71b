package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

/**
 * A typed list of {@link DataRecord} objects.
 */
final class DataRecordList extends ArrayList {
    public final DataRecord itemAt(int i) {
        return (DataRecord) super.get(i);
    }

    /**
     * Every read goes through the cast in itemAt, so a stored element that is not a DataRecord
     * throws ClassCastException when it is read.
     */
    @Override
    public final Object get(int index) {
        return itemAt(index);
    }
}
