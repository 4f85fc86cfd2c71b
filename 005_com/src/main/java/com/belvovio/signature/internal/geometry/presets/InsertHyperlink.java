/*
 * Holds three integer settings, width, length and type, each -1 until set, and copies them
 * together to meet the Copyable contract.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.chart.layout.core.geometry.base.NameTable;

public final class InsertHyperlink implements Copyable {
    private int width;
    private int length;
    private int type;
    /**
     * The table holds nine names: three size words followed by six end-type words.
     */
    private static final NameTable endTypeNames = new NameTable("lg",
            "med",
            "sm",
            "arrow",
            "diamond",
            "none",
            "oval",
            "stealth",
            "triangle");

    public void setWidth(int value) {
        this.width = value;
    }

    public void setLength(int value) {
        this.length = value;
    }

    public void setType(int value) {
        this.type = value;
    }

    /**
     * -1 marks each setting as not given; the setters accept any int without checking it against
     * the name table.
     */
    public InsertHyperlink() {
        width = -1;
        length = -1;
        type = -1;
    }

    public InsertHyperlink(int width, int length, int type) {
        this.width = width;
        this.length = length;
        this.type = type;
    }

    /**
     * cloneT routes here, so both copy paths give a new instance with the same three ints.
     */
    public InsertHyperlink copy() {
        return new InsertHyperlink(width, length, type);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
