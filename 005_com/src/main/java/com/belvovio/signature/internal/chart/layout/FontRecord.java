/*
 * A mutable holder for one font's data array, index, size, family name, style name and PostScript
 * name. Each field has a plain getter and setter with no validation.
 */
package com.belvovio.signature.internal.chart.layout;

class FontRecord {
    /**
     * setData stores the array reference as given. Changes the caller makes to that array
     * afterwards show through getData.
     */
    private byte[] data;

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    /**
     * Defaults to 0 until set, as size does. Nothing here checks range or sign.
     */
    private int index;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    private int size;

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    private String familyName;

    public final String getFamilyName() {
        return familyName;
    }

    public final void setFamilyName(String value) {
        familyName = value;
    }

    private String styleName;

    public final String getStyleName() {
        return styleName;
    }

    public final void setStyleName(String value) {
        styleName = value;
    }

    private String postScriptName;

    public final String getPostScriptName() {
        return postScriptName;
    }

    public final void setPostScriptName(String value) {
        postScriptName = value;
    }
}
