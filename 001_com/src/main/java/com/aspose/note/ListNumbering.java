/*
 * Tracks list numbers while outline elements are drawn. A level counter picks an entry in two
 * maps: one holds the current number at that level, the other the mark (format byte) it was
 * counted under. enterLevel and exitLevel move between nesting levels, and recordMark and setEntry
 * update the current level. applyNumbering uses these to count an element's list, draw its header
 * and store the mark's right edge as the indent that callers read through getIndent.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.Bounds;
import com.aspose.note.internal.drawing.SolidBrush;
import com.aspose.note.system.collections.Generic.Dictionary;

class ListNumbering {

    private int level;

    private final Dictionary<Integer, Integer> numbers = new Dictionary<>();
    private final Dictionary<Integer, Byte> marks = new Dictionary<>();

    /**
     * Right edge of the last mark drawn, or null when the last element given to applyNumbering had
     * no list.
     */
    private Float indent;

    public Float getIndent() {
        return indent;
    }

    private void setIndent(Float value) {
        indent = value;
    }

    /**
     * When this level already has a number and the stored mark is the one passed, the count goes
     * up by one; otherwise the mark is stored and counting restarts at 1. For example, three calls
     * with one mark leave 3, and a call with a different mark then resets it to 1.
     */
    public void recordMark(Byte mark) {

        if (this.numbers.containsKey(this.level) && this.marks.get_Item(this.level) == mark) {
            numbers.set_Item(this.level, numbers.get_Item(this.level) + 1);

        } else {
            this.marks.set_Item(this.level, mark);
            this.numbers.set_Item(this.level, 1);
        }
    }

    public void enterLevel() {
        this.level++;
    }

    /**
     * Removes the entries one level below the current one before moving up, so the level being
     * left keeps its number and mark; going back down to it and recording the same mark continues
     * from there.
     */
    public void exitLevel() {
        this.marks.removeItemByKey(this.level + 1);
        this.numbers.removeItemByKey(this.level + 1);
        this.level--;
    }

    public int getLevel() {
        return this.level;
    }

    public void setEntry(int number, Byte mark) {
        this.marks.set_Item(this.level, mark);
        this.numbers.set_Item(this.level, number);
    }

    public int nextNumber(Byte format) {
        this.recordMark(format);
        return this.numbers.get_Item(this.level);
    }

    public int getCurrentNumber() {
        return this.numbers.get_Item(this.level);
    }

    public void applyNumbering(OutlineElement element, DrawingCanvas canvas) {
        NumberList list = element.getNumberList();
        if (list != null) {
            // A nonzero restart value sets the count directly, so restart 5 draws 5 and the next
            // element with the same mark and no restart draws 6.
            if (list.getRestart() != 0) {
                setEntry(list.getRestart(), list.getNumberFormat());
            } else {
                recordMark(list.getNumberFormat());
            }

            int number = getCurrentNumber();

            DrawingFont f = canvas.getContext().createFont(list.getFont(), list.getFontSize(), 0);
            String header = list.getNumberedListHeader(number);
            Bounds rect = element.getListMarkArea(number);
            SolidBrush b = new SolidBrush(list.getFontColorInternal().copy());

            // The brush is disposed in finally even when drawText throws.
            try {
                canvas.drawText(header, f, b, rect.getTopLeft().getX(), rect.getBottomLeft().getY());

            } finally {
                if (b != null) {
                    b.dispose();
                }
            }

            setIndent(Float.valueOf(rect.getRight()));

        } else {
            setIndent((Float) null);
        }
    }
}
