/*
 * Holds report layout values (margins, spacing, fonts, rows, cells, flags, copies, orientation,
 * dates and an owning task) behind setters that store each value without checks. Only the page
 * number can be read back here; the dates and layout value are written by methods that copy from
 * the argument into the stored field.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

public class ReportOptions {
    private int marginTop;
    private boolean showHeader;
    private DateTimeValue layout = new DateTimeValue();
    private DateValue startDate = new DateValue();
    private int spacing;
    private int fontSize;
    private int lineHeight;
    private int indent;
    private int tabStop;
    private boolean printBorders;
    private int copies;
    private int orientation;
    private DateValue endDate = new DateValue();
    private ProjectTask owner;
    private boolean autoFit;
    private int pageNumber;
    private int columnCount;
    private DateValue dueDate = new DateValue();
    private int rowSpacing;
    private int rowHeight;
    private int cellPadding;
    private boolean bold;

    /**
     * Package-private, so instances are created only by code in this package.
     */
    ReportOptions() {
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Calls copyTo on the argument with the stored layout as target, so the argument is the
     * source.
     */
    public void copyLayoutTo(DateTimeValue value) {
        value.copyTo(this.layout);
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void setTabStop(int tabStop) {
        this.tabStop = tabStop;
    }

    public void setPrintBorders(boolean printBorders) {
        this.printBorders = printBorders;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Package-private, so only code in this package sets the owning task.
     */
    void setOwner(ProjectTask owner) {
        this.owner = owner;
    }

    public void setAutoFit(boolean autoFit) {
        this.autoFit = autoFit;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public void setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    public void setCellPadding(int cellPadding) {
        this.cellPadding = cellPadding;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Calls cloneTo on the given date with the stored start date as target; the end and due date
     * methods work the same way with their own fields.
     */
    void copyStartDateTo(DateValue date) {
        date.cloneTo(this.startDate);
    }

    void copyEndDateTo(DateValue date) {
        date.cloneTo(this.endDate);
    }

    void copyDueDateTo(DateValue date) {
        date.cloneTo(this.dueDate);
    }
}
