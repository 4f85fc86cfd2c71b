/*
 * Write-only set of header and footer options: an int mode and five booleans. Setters are its only
 * methods, and nothing here checks how the options combine.
 */
package com.aspose.tasks;

public class HeaderFooterFlags {
    /**
     * Starts at 0 because it has no initializer; the five booleans start false.
     */
    private int mode;
    private boolean differentFirst;
    private boolean showHeader;
    private boolean showFooter;
    private boolean showPageNumber;
    private boolean showDate;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDifferentFirst(boolean differentFirst) {
        this.differentFirst = differentFirst;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public void setShowPageNumber(boolean showPageNumber) {
        this.showPageNumber = showPageNumber;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
