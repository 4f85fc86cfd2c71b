/*
 * Stores four double margins and an int unit code, all zero until set. There are no getters and no
 * checks, so negative values are kept exactly as given.
 */
package com.aspose.tasks;

public class PageMargins {
    private int unit;
    private double bottom;
    private double left;
    private double right;
    private double top;

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public void setTop(double top) {
        this.top = top;
    }
}
