/*
 * Stores one column's settings as plain fields: a first and last index, a field code, a title, a
 * width that starts at 6, and bold and wrap-text flags. Only the field code and the title can be
 * read back.
 */
package com.aspose.tasks;

public class Column {

    private int firstIndex;

    private int lastIndex;

    private int field;

    private Row owner;

    private String title;

    private int width;

    private boolean bold;

    private boolean wrapText;

    {
        width = 6;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public int getField() {
        return field;
    }

    public void setField(int field) {
        this.field = field;
    }

    /**
     * Package-private, so the owning Row is set only by ColumnCollection, which calls this
     * whenever a column enters through add or set.
     */
    void setOwner(Row owner) {
        this.owner = owner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setWrapText(boolean wrapText) {
        this.wrapText = wrapText;
    }
}
