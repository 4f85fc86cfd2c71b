/*
 * Record of kind 10 with a range, a start index, a level and a group id.
 */
package com.belvovio.signature.internal.biff.records;

class ReferenceRecord extends Record {
    int startIndex;
    CellRange ref;
    int groupId = -1;
    int level;

    @Override
    public int getType() {
        return 10;
    }
}
