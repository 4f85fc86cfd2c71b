/*
 * An EscherContainer with header record type 2005 that can report the highest instance number
 * among its NameRecord children.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.slides.ms.System.MathUtils;

public class ShapeContainerRecord extends EscherContainer {
    public ShapeContainerRecord() {
        getHeader().setRecordType(2005);
    }

    // Highest header instance among the name records, or -1 when there are none.
    public int getMaxChildId() {
        int result = -1;
        for (int i = 0; i < getChildren().size(); i++) {
            // Every child is cast to RecordBase, so a child of another type throws
            // ClassCastException; e.g. name records with instances 2 and 5 give 5.
            if (isNameRecord((RecordBase) getChildren().get_Item(i)))
                result = MathUtils.maxInt(result, ((RecordBase) getChildren().get_Item(i)).getHeader().getInstance());
        }
        return result;
    }

    private boolean isNameRecord(RecordBase record) {
        if (record instanceof NameRecord)
            return true;

        return false;
    }
}
