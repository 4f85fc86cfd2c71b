/*
 * Collects segments that would extend a SegmentList and leaves that list unchanged until copy is
 * called. appendMode adds latch segments from SegmentTables.segmentTable, appendExtra adds shift
 * segments from postfixTable, and addSegment adds data segments. Each adds its width to totalBits,
 * so getTotalBits can price the extension early. copy then builds a new SegmentList from the
 * source, the collected items, the tracked mode, and padding as its version.
 */
package com.belvovio.signature.internal.c.a.b.i.segments;

import com.belvovio.signature.internal.engine.modules.barcode.core.collections.ObjectList;

public class SegmentBuilder {
    private SegmentList list;

    private SegmentList getList() {
        return list;
    }

    private void setList(SegmentList value) {
        list = value;
    }

    private ObjectList<CodeSegment> items;

    private ObjectList<CodeSegment> getItems() {
        return items;
    }

    private void setItems(ObjectList<CodeSegment> value) {
        items = value;
    }

    /**
     * Counts only the collected items; getTotalBits adds the wrapped list's own count.
     */
    private int totalBits = 0;

    public int getTotalBits() {
        return getList().getBitCount() + totalBits;
    }

    private int mode;
    private int padding;

    public SegmentBuilder(SegmentList list) {
        setList(list);
        padding = list.getVersion();
        mode = list.getMode();

        setItems(new ObjectList<CodeSegment>());
    }

    /**
     * The table row is always the wrapped list's mode, not a mode set by an earlier appendMode.
     * For value 5, padding becomes that mode, or 0 for modes 3 and 4, as in
     * SegmentList.enterByteMode. For example, from mode 2 it adds one 5-bit segment and padding
     * becomes 2.
     */
    public void appendMode(int value) {
        if (value == 5) {
            padding = getList().getMode();
            if (getList().getMode() == 3 || getList().getMode() == 4) {
                padding = 0;
            }
        }

        int segmentSize = SegmentTables.segmentTable[getList().getMode()][value].length;
        for (int x = 0; x < segmentSize; x++) {
            getItems().addItem(SegmentTables.segmentTable[getList().getMode()][value][x]);
            totalBits += SegmentTables.segmentTable[getList().getMode()][value][x].bitLength;
        }

        mode = value;
    }

    /**
     * Adds a shift only where transitionCosts is below infinity and postfixTable has an entry, and
     * it keeps mode unchanged; from mode 4 to 0 this adds one 4-bit segment.
     */
    public void appendExtra(int value) {
        if (SegmentTables.transitionCosts[mode][value] < SegmentTables.infinity && SegmentTables.postfixTable[mode][value] != null) {
            for (int x = 0; x < SegmentTables.postfixTable[mode][value].length; x++) {
                getItems().addItem(SegmentTables.postfixTable[mode][value][x]);
                totalBits += SegmentTables.postfixTable[mode][value][x].bitLength;
            }
        }
    }

    public void addSegment(CodeSegment seg) {
        // Once the tracked mode is 5, segments are neither kept nor counted.
        if (mode != 5) {
            getItems().addItem(seg);
            totalBits += seg.bitLength;
        }
    }

    public SegmentList copy() {
        SegmentList list2 = new SegmentList(getList());
        // Items pass through SegmentList.addSegment while list2 still has the source list's mode,
        // so from a mode-5 source they go to its overflow list.
        for (CodeSegment item : getItems()) {
            list2.addSegment(item);
        }

        list2.setMode(mode);
        list2.setVersion(padding);
        return list2;
    }
}
