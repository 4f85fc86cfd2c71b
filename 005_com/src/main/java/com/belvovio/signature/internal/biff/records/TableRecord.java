/*
 * Record of kind 6 for a table with an id, a name and a column list; sheet index and header row
 * start at -1.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;

class TableRecord extends Record {
    ExternalRef reference;
    int sheetIndex;
    boolean isHidden;
    int id;
    ArrayList columns;
    int headerRow;
    boolean isVisible;
    String name;

    TableRecord() {
        this.sheetIndex = -1;
        this.columns = new ArrayList();
        this.headerRow = -1;
    }

    @Override
    public int getType() {
        return 6;
    }
}
