/*
 * Stores a rectangular grid of booleans as cells[x][y], where x picks the row and y the column;
 * matches compares two grids by size first and then cell by cell, stopping at the first
 * difference.
 */
package com.belvovio.signature.internal.c.a.b.i.bits;

public class BoolMatrix {

    private final boolean[][] cells;

    public int getRowCount() {
        return cells.length;
    }

    /**
     * Reads the width from row 0, so a matrix built with no rows throws
     * ArrayIndexOutOfBoundsException here.
     */
    public int getColumnCount() {
        return cells[0].length;
    }

    public BoolMatrix(int size) {
        cells = new boolean[size][size];
    }

    public BoolMatrix(int height, int width) {
        cells = new boolean[height][width];
    }

    public void set(int x, int y) {
        cells[x][y] = true;
    }

    public boolean get(int x, int y) {
        return cells[x][y];
    }

    public void set(int x, int y, boolean bit) {
        cells[x][y] = bit;
    }

    public int getBit(int x, int y) {
        return get(x, y) ? 1 : 0;
    }

    public boolean matches(BoolMatrix other) {
        if (getRowCount() != other.getRowCount() || getColumnCount() != other.getColumnCount()) {
            return false;
        }
        for (int x = 0; x < getRowCount(); x++) {
            for (int y = 0; y < getColumnCount(); y++) {
                if (get(x, y) != other.get(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }
}
