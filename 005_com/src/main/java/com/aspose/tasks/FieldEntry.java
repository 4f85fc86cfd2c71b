/*
 * Mutable record for one field entry: a description, position, depth, type, value and index, plus
 * a BoolFlag and a UniqueId format, mostly written through plain setters.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.UniqueId;
import java.util.logging.Logger;

public class FieldEntry {
    private static final Logger logger = Logger.getLogger(FieldEntry.class.getName());
    private String description;
    private BoolFlag flag = new BoolFlag(false, false);
    private int depth;
    private int position;
    private int type;
    private String value;
    /**
     * Initialized from UniqueId.getDefault().copy(), so an entry has a format even if setFormat is
     * never called.
     */
    private UniqueId format = UniqueId.getDefault().copy();
    private int index;

    public void setDescription(String description) {
        this.description = description;
    }

    @Deprecated
    public void setFormat(String format) {
        // A null argument becomes a no-argument UniqueId rather than null, so format is never null
        // after this call. Any other string goes to UniqueId's string constructor, which decides
        // how the text is read.
        this.format = format == null ? new UniqueId() : new UniqueId(format);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setFlag(boolean flag) {
        // Updates the existing BoolFlag in place instead of assigning a new one.
        this.flag.setValue(flag);
    }

    void setDepth(int depth) {
        this.depth = depth;
    }

    void copyFlagTo(BoolFlag destination) {
        destination.copyTo(this.flag);
    }

}
