/*
 * Holds the working arrays and metadata references for a decode: a sample array, a ShortVector,
 * four two-dimensional int row tables, and several metadata objects. Plain accessors store and
 * return the same references without copying, so every caller shares one set of arrays. clear()
 * drops all of them. After it, every getter returns null until a setter is called again.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.c.a.i.fileformats.dng.decoder.RawMetadata;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortVector;

import java.util.Arrays;

public class DecodeBuffers {
    private short[] samples;
    private ShortVector table;
    private int[][] rowsA;
    private int[][] rowsB;
    private int[][] rowsC;
    private int[][] rowsD;
    private RawMetadata lookup;
    private ImageDimensions header;
    private BaseGraphics info;
    private ColorMatrix tables;

    /**
     * Returns the stored array itself, so writes through the result change the shared samples.
     */
    public short[] getSamples() {
        return samples;
    }

    public void setSamples(short[] value) {
        samples = value;
    }

    public ShortVector getTable() {
        return table;
    }

    public void setTable(ShortVector value) {
        table = value;
    }

    /**
     * Like the other row getters, this returns the outer array itself, not a copy, so rows
     * replaced through it are seen by every holder of this object.
     */
    public int[][] getRowsA() {
        return rowsA;
    }

    public void setRowsA(int[][] value) {
        rowsA = value;
    }

    public int[][] getRowsB() {
        return rowsB;
    }

    public void setRowsB(int[][] value) {
        rowsB = value;
    }

    public int[][] getRowsC() {
        return rowsC;
    }

    public void setRowsC(int[][] value) {
        rowsC = value;
    }

    public int[][] getRowsD() {
        return rowsD;
    }

    public void setRowsD(int[][] value) {
        rowsD = value;
    }

    public RawMetadata getLookup() {
        return lookup;
    }

    public void setLookup(RawMetadata value) {
        lookup = value;
    }

    public ImageDimensions getHeader() {
        return header;
    }

    public void setHeader(ImageDimensions value) {
        header = value;
    }

    public BaseGraphics getInfo() {
        return info;
    }

    public void setInfo(BaseGraphics value) {
        info = value;
    }

    public ColorMatrix getTables() {
        return tables;
    }

    public void setTables(ColorMatrix value) {
        tables = value;
    }

    // Releases all held buffers and references.
    public void clear() {
        // Each row table's slots are nulled before the field, so the inner row arrays are released
        // even if another object still holds the outer array. Null fields are skipped, so clear()
        // can be called more than once.
        if (rowsB != null) {
            Arrays.fill(rowsB, null);
            rowsB = null;
        }
        if (rowsA != null) {
            Arrays.fill(rowsA, null);
            rowsA = null;
        }
        // Single references are only set to null, and the objects they point to are not otherwise
        // changed. No step reads a field that an earlier step has reset, so the order of these
        // resets does not change the result.
        tables = null;
        info = null;
        lookup = null;
        if (rowsC != null) {
            Arrays.fill(rowsC, null);
            rowsC = null;
        }
        if (rowsD != null) {
            Arrays.fill(rowsD, null);
            rowsD = null;
        }
        samples = null;
        table = null;
        header = null;
    }
}
