/*
 * Holds view layout values (row and column counts, margins, zoom, gridline, wrap and header flags)
 * behind setters that store each value without checks, plus a list of hidden ids that package code
 * reads and changes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

public class ViewOptions {
    private int rowCount;
    private boolean showGridlines;
    private int columnCount;
    private boolean wrapText;
    private int leftMargin;
    private int rightMargin;
    private boolean headerVisible;
    private int topMargin;
    private int bottomMargin;
    /**
     * Starts empty for every new instance.
     */
    private ObjectList<Integer> hiddenIds = new ObjectList();
    private int zoomLevel;

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setShowGridlines(boolean showGridlines) {
        this.showGridlines = showGridlines;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setWrapText(boolean wrapText) {
        this.wrapText = wrapText;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setHeaderVisible(boolean headerVisible) {
        this.headerVisible = headerVisible;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Returns the field itself, so package callers add and remove ids directly on this options
     * object.
     */
    ObjectList<Integer> getHiddenIds() {
        return this.hiddenIds;
    }
}
