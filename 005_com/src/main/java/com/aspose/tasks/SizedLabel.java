/*
 * Extends FontSettings with a size and an offset. Both constructors set font weight 1; one uses
 * the no-argument superclass constructor, the other passes a FontSource up.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.fonts.FontSource;

public class SizedLabel extends FontSettings {

    private int offset;

    private int size;

    public SizedLabel(int size) {
        super();
        this.size = size;
        this.setFontWeight(1);
    }

    SizedLabel(int size, FontSource fontSource) {
        super(fontSource);
        this.size = size;
        this.setFontWeight(1);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
