/*
 * Describes an opened document: identifier, password, format, extension, size, creation and
 * modification dates, and its pages. Pages are held in a BaseGraphics collection. Public callers
 * read and replace them through copies made as java.util lists, while internal code reaches the
 * collection directly. The constructor taking a page count makes that many empty slots, and
 * addPage fills one slot at a time while tracking the tallest page's height and that page's width.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.core.platform.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.core.platform.ms.convert.collections.generic.BaseGraphics;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.utils.common.Public;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentDescription {
    @Public
    public String getGuid() {
        return guid;
    }

    @Public
    public void setGuid(String value) {
        guid = value;
    }

    private String guid;

    @Public
    public String getPassword() {
        return password;
    }

    @Public
    public void setPassword(String value) {
        password = value;
    }

    private String password;

    @Public
    public List<PageDescription> getPages() {
        // Builds a fresh list on each call, so adding to or removing from the result leaves the
        // stored collection untouched, though the page objects themselves are shared. The stored
        // collection must already be assigned, and only setPages, setPageList and the page-count
        // constructor assign it.
        List<PageDescription> list = new ArrayList<PageDescription>();
        for (PageDescription page : getPageList()) {
            list.add(page);
        }
        return list;
    }

    public BaseGraphics<PageDescription> getPageList() {
        return pages;
    }

    @Public
    public void setPages(ArrayList<PageDescription> value) {
        // Copies each element into a new ArrayList2, so later changes to the caller's list do not
        // reach this description.
        BaseGraphics<PageDescription> pageList = new ArrayList2<PageDescription>();
        for (PageDescription page : value) {
            pageList.addItem(page);
        }
        setPageList(pageList);
    }

    public void setPageList(BaseGraphics<PageDescription> value) {
        pages = value;
    }

    private BaseGraphics<PageDescription> pages;

    @Public
    public int getPageCount() {
        return pageCount;
    }

    @Public
    public void setPageCount(int value) {
        pageCount = value;
    }

    private int pageCount;

    @Public
    public int getWidthForMaxHeight() {
        return widthForMaxHeight;
    }

    @Public
    public void setWidthForMaxHeight(int value) {
        widthForMaxHeight = value;
    }

    private int widthForMaxHeight;

    @Public
    public int getMaxPageHeight() {
        return maxPageHeight;
    }

    @Public
    public void setMaxPageHeight(int value) {
        maxPageHeight = value;
    }

    private int maxPageHeight;

    @Public
    public String getFileFormat() {
        return fileFormat;
    }

    @Public
    public void setFileFormat(String value) {
        fileFormat = value;
    }

    private String fileFormat;

    @Public
    public String getExtension() {
        return extension;
    }

    @Public
    public void setExtension(String value) {
        extension = value;
    }

    private String extension;

    @Public
    public Date getDateCreated() {
        return DateTime.toJavaDate(getDateCreatedRaw());
    }

    public DateTime getDateCreatedRaw() {
        return dateCreated;
    }

    @Public
    public void setDateCreated(Date value) {
        setDateCreatedRaw(DateTime.fromJavaDate(value));
    }

    public void setDateCreatedRaw(DateTime value) {
        dateCreated = value;
    }

    /**
     * Starts as a default DateTime, and only the no-argument constructor replaces it with the
     * current time.
     */
    private DateTime dateCreated = new DateTime();

    @Public
    public Date getDateModified() {
        return DateTime.toJavaDate(getDateModifiedRaw());
    }

    public DateTime getDateModifiedRaw() {
        return dateModified;
    }

    @Public
    public void setDateModified(Date value) {
        setDateModifiedRaw(DateTime.fromJavaDate(value));
    }

    public void setDateModifiedRaw(DateTime value) {
        dateModified = value;
    }

    private DateTime dateModified = new DateTime();

    @Public
    public long getSize() {
        return size;
    }

    @Public
    public void setSize(long value) {
        size = value;
    }

    private long size;

    /**
     * Fills every string with Strings.Empty and every number with zero, but leaves the page
     * collection unassigned.
     */
    @Public
    public DocumentDescription() {
        setGuid(Strings.Empty);
        setPassword(Strings.Empty);
        setPageCount(0);
        setWidthForMaxHeight(0);
        setMaxPageHeight(0);

        setSize(0);
        setDateCreatedRaw(DateTime.getNow());
        setDateModifiedRaw(DateTime.getNow());
        setFileFormat(Strings.Empty);
        setExtension(Strings.Empty);
    }

    @Public
    public DocumentDescription(String guid) {
        // Delegation leaves the password null, unlike the no-argument constructor, which uses
        // Strings.Empty.
        this(guid, null);

        setGuid(guid);
    }

    @Public
    public DocumentDescription(String guid, String password) {
        setGuid(guid);
        setPassword(password);
    }

    public DocumentDescription(String guid, int pageCount) {
        setGuid(guid);
        setPageCount(pageCount);

        // The page list is built from a new array of pageCount entries, which Java fills with null
        // until addPage replaces them.
        setPageList(ArrayConverter.toList(new PageDescription[pageCount]));
        setWidthForMaxHeight(0);
        setMaxPageHeight(0);
    }

    public PageDescription addPage(int width, int height, int pageNumber) {
        PageDescription page = new PageDescription();
        page.setWidth(width);
        page.setHeight(height);
        page.setPageNumber(pageNumber);
        // The page number serves directly as the index of the slot that is replaced.
        getPageList().set_Item(pageNumber, page);
        // A zero maximum means no page has been recorded yet. After that only a strictly taller
        // page wins, so for pages 800x600, 900x1200 and 700x1200 added in that order the result is
        // height 1200 with width 900.
        if ((getMaxPageHeight() == 0) || (height > getMaxPageHeight())) {
            setMaxPageHeight(height);
            setWidthForMaxHeight(width);
        }
        return page;
    }
}
