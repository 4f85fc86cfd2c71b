/*
 * Holds an array of Huffman tables, an array of TableAssignment entries and a count, extending
 * BaseOptions. Every field has a plain getter and setter with no checks.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.scan;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.jpeg.TableAssignment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg.HuffmanTable;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.BaseOptions;

public class ScanTables extends BaseOptions{
    private HuffmanTable[] tables;
    private TableAssignment[] assignments;
    /**
     * Set separately from the arrays; nothing here ties it to the length of either array.
     */
    private int count;


    public HuffmanTable[] getTables() {
        return tables;
    }

    public void setTables(HuffmanTable[] tables) {
        this.tables = tables;
    }


    public TableAssignment[] getAssignments() {
        return assignments;
    }

    public void setAssignments(TableAssignment[] assignments) {
        this.assignments = assignments;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
