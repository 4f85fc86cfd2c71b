/*
 * Write-only holder for header or footer text at the left, center and right, plus an int font size
 * and a double width. The class has no getters.
 */
package com.aspose.tasks;

public class HeaderFooterContent {
    private String leftText;
    private String centerText;
    private int fontSize;
    private String rightText;
    private double width;

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
