/*
 * A frame model is either a leaf that carries a name, file name and data, or a container whose
 * child frames live in its item list. Once that list holds any entry, the name, file name and data
 * getters return null, though their setters still store values. The layout fields start at wrap
 * mode 3, one column, mode 1 and the default brush, and hasExtent combines mode and extent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * A frame model that may hold child frame models.
 */
final class FrameModel {
    private String title;
    private String name;
    private String fileName;
    private byte[] data;
    private int scrollType = 0;
    private int spacing = 0;
    private int wrapMode = 3;
    private int columns = 1;
    private boolean locked;
    private boolean noResize;
    private int inset;
    private int offset;
    /**
     * Created once and never replaced; adding through the list that getItems returns is what turns
     * the leaf getters to null.
     */
    private FrameList items = new FrameList();

    private Brush2 brush = Brush2.DEFAULT;
    private int extent;
    /**
     * Starting at 1, so setting a positive extent alone is enough for hasExtent to report true.
     */
    private int mode = 1;


    final String getTitle() {
        return title;
    }


    final void setTitle(String value) {
        title = value;
    }


    final String getName() {
        //  A model that holds child items has no name.
        if (hasItems())
            return null;
        return name;
    }


    final void setName(String value) {
        // The result is discarded, so the value is stored even when children exist; getName hides
        // it while they do.
        hasItems();
        // Names longer than 255 characters are cut to the first 255, so a 300-character name loses
        // its last 45; values that isNotEmpty rejects are stored as given.
        if (StringHelper2.isNotEmpty(value) && value.length() > 255)
            value = value.substring(0, 255);
        name = value;
    }


    final String getFileName() {
        //  A model that holds child items has no file name.
        if (hasItems())
            return null;
        return fileName;
    }


    final void setFileName(String value) {
        hasItems();
        fileName = value;
    }


    final byte[] getData() {
        //  A model that holds child items has no data.
        if (hasItems())
            return null;
        return data;
    }


    final void setData(byte[] value) {
        hasItems();
        data = value;
    }


    final int getWrapMode() {
        return wrapMode;
    }


    final void setWrapMode(int value) {
        wrapMode = value;
    }


    final int getColumns() {
        return columns;
    }


    final void setColumns(int value) {
        columns = value;
    }


    final int getSpacing() {
        return spacing;
    }


    final void setSpacing(int value) {
        spacing = value;
    }


    final int getInset() {
        return inset;
    }


    final void setInset(int value) {
        inset = value;
    }


    final int getOffset() {
        return offset;
    }


    final void setOffset(int value) {
        offset = value;
    }


    final int getScrollType() {
        return scrollType;
    }


    final void setScrollType(int value) {
        scrollType = value;
    }


    final boolean isLocked() {
        return locked;
    }


    final void setLocked(boolean value) {
        locked = value;
    }


    final boolean getNoResize() {
        return noResize;
    }


    final void setNoResize(boolean value) {
        noResize = value;
    }


    final boolean hasItems() {
        return items.getCount() > 0;
    }


    final FrameList getItems() {
        return items;
    }


    final int getMode() {
        return mode;
    }


    final void setMode(int value) {
        mode = value;
    }


    final Brush2 getBrush() {
        return brush;
    }


    final void setBrush(Brush2 value) {
        brush = value;
    }


    final int getExtent() {
        return extent;
    }


    final void setExtent(int value) {
        extent = value;
    }


    final boolean hasExtent() {
        // Both conditions must hold: mode 0 with extent 10 gives false, and mode 1 with extent 0
        // also gives false.
        return mode != 0
                && extent > 0;
    }
}
