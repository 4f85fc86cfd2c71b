/*
 * Write-only page setup: orientation, centering, a first and last page, a copy count, and two
 * paper codes.
 */
package com.aspose.tasks;

public class PaperSettings {
    private boolean landscape;
    /**
     * paperCode and paperSize are the only fields with non-zero defaults, -32766 and 9; the others
     * start at zero or false.
     */
    private short paperCode = -32766;
    private boolean centered;
    /**
     * No check relates firstPage to lastPage, so a range whose first page is greater than its last
     * is stored as given.
     */
    private int firstPage;
    private int lastPage;
    private int paperSize = 9;
    private int copies;

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setPaperCode(short paperCode) {
        this.paperCode = paperCode;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setPaperSize(int paperSize) {
        this.paperSize = paperSize;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }
}
