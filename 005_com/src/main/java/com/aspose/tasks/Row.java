/*
 * Carries a row's display settings, its uid and position, the Project it belongs to, and a
 * ColumnCollection that the initializer creates with this row as owner. autoSize starts true.
 * Equality compares only uid through IntParser.sameInt, while hashCode mixes uid and position.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.IntParser;

public class Row {

    private boolean collapsed;

    private int dateFormat;

    private int position;

    private boolean autoSize;

    private String name;

    private Project sheet;

    private int rowHeight;

    private boolean hidden;

    private boolean outlined;

    private ColumnCollection cells;

    private int outlineLevel;

    private int uid;

    {
        autoSize = true;
        // Each row keeps this one collection for its whole life, and getCells hands out that same
        // object.
        cells = new ColumnCollection(this);
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Package-private; RowCollection.snapshot renumbers positions from 1 in its map's enumeration
     * order.
     */
    void setPosition(int position) {
        this.position = position;
    }

    public void setAutoSize(boolean autoSize) {
        this.autoSize = autoSize;
    }

    public void setName(String name) {
        this.name = name;
    }

    void setSheet(Project sheet) {
        this.sheet = sheet;
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    public ColumnCollection getCells() {
        return cells;
    }

    void setOutlineLevel(int outlineLevel) {
        this.outlineLevel = outlineLevel;
    }

    public int getUid() {
        return this.uid;
    }

    void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        Row other = ArrayConverter.cast(o, Row.class);
        return other != null && IntParser.sameInt(other.getUid(), this.getUid());
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Example: uid 4 and position 2 give (17*31+4)*31+2 = 16463.
        result = result * 31 + uid;
        result = result * 31 + position;
        return result;
    }
}
