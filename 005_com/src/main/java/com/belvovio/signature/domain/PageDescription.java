/*
 * Holds one page's width, height and page number as plain integers. DocumentDescription.addPage
 * sets all three and stores the page at the index equal to its number.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.utils.common.Public;

public class PageDescription {
    @Public
    public int getWidth() {
        return width;
    }

    @Public
    public void setWidth(int value) {
        width = value;
    }

    private int width;

    @Public
    public int getHeight() {
        return height;
    }

    @Public
    public void setHeight(int value) {
        height = value;
    }

    private int height;

    @Public
    public int getPageNumber() {
        return pageNumber;
    }

    @Public
    public void setPageNumber(int value) {
        pageNumber = value;
    }

    private int pageNumber;
}
