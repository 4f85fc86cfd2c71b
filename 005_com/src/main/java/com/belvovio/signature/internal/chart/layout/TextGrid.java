/*
 * Keeps the caller's array of cell rows without copying it, and returns cell text with its
 * placeholder prefix removed by ShapeGuideEvaluator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;

class TextGrid {
    private final String[][] cells;

    public TextGrid(String[][] cells) {
        if (cells == null) {
            throw new ArgumentNullException2("coordinates");
        } else {
            this.cells = cells;
        }
    }

    public final String[] getRow(int row) {
        return this.cells[row];
    }

    public final void setRow(int row, String[] values) {
        this.cells[row] = values;
    }

    /**
     * A row or column out of range throws ArrayIndexOutOfBoundsException.
     */
    public final String getText(int row, int column) {
        return ShapeGuideEvaluator.stripPlaceholderPrefix(this.cells[row][column]);
    }

    /**
     * The index counts into the stripped text, so index 0 is the first character after the prefix.
     */
    public final char getCharAt(int row, int column, int index) {
        return getText(row, column).charAt(index);
    }
}
