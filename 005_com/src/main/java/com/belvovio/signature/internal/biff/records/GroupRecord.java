/*
 * Record of kind 11 bounding a span from start to end and holding nested records that RecordList
 * visits recursively.
 */
package com.belvovio.signature.internal.biff.records;

class GroupRecord extends Record {
    int mode;
    boolean isCollapsed;
    boolean isSummary;
    boolean isRecursive;
    CellRange ref;
    int start;
    int end;
    boolean isLocked;
    RecordList children;

    @Override
    public int getType() {
        return 11;
    }

    RecordList getChildren() {
        // Created on first request, with this group as owner.
        if (this.children == null) {
            this.children = new RecordList(this);
        }

        return this.children;
    }
}
