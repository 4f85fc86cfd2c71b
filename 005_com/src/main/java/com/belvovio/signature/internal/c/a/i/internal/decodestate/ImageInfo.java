/*
 * Holds a label and a size; the label can be set but is never read back by this class.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

public class ImageInfo {
    private String label;
    private long size;

    public void setLabel(String label) {
        this.label = label;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
