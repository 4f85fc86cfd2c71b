/*
 * Subclass that records in resultMap, for each formula cell, whether evaluating it reached the
 * target. Each cell in progress has a frame on an explicit stack: slot 0 holds flags, slot 1 the
 * cell key, and later slots the keys of hit cells reached from it. Flag 1 marks a cell in
 * progress, 2 a cell joined to a pending group after a deeper cell referred back to it, and 4 a
 * circular cell. Finished cells map to the NO_CYCLE or IN_CYCLE marker or to a flags-plus-keys
 * array.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.HashMap;

/**
 * Detects circular references by a depth-first walk over formula cells,
 * keeping one stack level per cell being evaluated.
 */
class CircularRefEvaluator extends AbstractCellEvaluator {
    /**
     * The two markers are distinct empty arrays, told apart by identity and never by content.
     */
    static long[] NO_CYCLE = new long[0]; // no circular reference
    static long[] IN_CYCLE = new long[0]; // circular reference
    static long[] NON_TARGET = new long[0];
    private LongList[] stack = new LongList[8]; // evaluation stack
    private int top = 0; // stack top
    /**
     * Keys of cells joined by back references; its head is kept at the lowest stack level, and
     * that cell's completion settles the whole group.
     */
    private LongList pending = new LongList(8); // pending entries
    /**
     * Array cells given by setPending; they take the stored result of the next cell that finishes.
     */
    private long[] pendingKeys; // entries, pending validation

    CircularRefEvaluator(int aTargetSheet, int aRow, int aColumn,
                         EvalContext aContext, HashMap aResultMap) {
        super(aTargetSheet, aRow, aColumn, aContext, aResultMap);
        stack[0] = new LongList(8);
    }

    /**
     * Empties only the bottom frame, which collects hit keys at level 0; deeper frames are
     * replaced when reused.
     */
    void resetStack() {
        LongList aBottom = stack[0];
        aBottom.removeRange(0, aBottom.size());
        top = 0;
    }

    /**
     * Drops the bottom frame's first key and returns the rest as an array, or null when the frame
     * is empty.
     */
    long[] popPending() {
        LongList aBottom = stack[0];
        if (aBottom.size() > 0) {
            aBottom.removeAt(0, false);
            return aBottom.toArray();
        }
        return null;
    }

    @Override
    boolean evaluateCell(int aSheet, Item aItem) {
        long key = Item.key(aSheet, aItem.index);
        //--- Cell already visited
        Object aRes = resultMap.get(key);
        // An earlier visit decides the answer, and a hit is still added to the current frame so
        // the caller's delta includes it.
        if (aRes != null) {
            if (aRes == NO_CYCLE) {
                // no circular reference
                return false;
            }
            if (aRes == IN_CYCLE) {
                // circular reference
                stack[top].add(key);
                return true;
            }
            long attr = ((long[]) aRes)[0];
            if ((attr & 4L) != 0L) { // circular reference
                stack[top].add(key);
                return true;
            }
            if ((attr & 1L) != 0L) {
                //--- Cell is still being evaluated lower in the stack
                if (stack[top].get(1) == key) {
                    return false;
                }
                long[] tmp = ((long[]) resultMap.get(key));
                int level = (int) tmp[1];

                LongList aLevel = stack[level];
                long stackMark = aLevel.get(0);
                // The in-progress cell's frame is flagged once and its key queued. The key is
                // appended when the head is still in progress at this level or lower, otherwise
                // put first, so the head stays the lowest level.
                if ((stackMark & 2L) == 0L) {
                    stackMark |= 2L;
                    aLevel.set(0, stackMark);
                    tmp[0] = stackMark;
                    if (pending.size() > 0) {
                        long[] otmp = (long[]) resultMap.get(pending.get(0));
                        if ((otmp[0] & 1L) != 0L
                                && otmp[1] <= level) {
                            pending.add(key);
                        } else {
                            pending.insert(key, 0);
                        }
                    } else {
                        pending.add(key);
                    }
                }
                //--- Flag every level above it that is not flagged yet
                level += 1;
                while (level <= top) {
                    aLevel = stack[level];
                    stackMark = aLevel.get(0);
                    if ((stackMark & 2L) == 0L) {
                        stackMark |= 2L;
                        aLevel.set(0, stackMark);
                        ((long[]) resultMap.get(aLevel.get(1)))[0] = stackMark;
                        pending.add(aLevel.get(1));
                    }
                    level += 1;
                }
                return false;
            }
            return false;
        }
        // Cells inside an already cached range are not evaluated again.
        if (hasCachedCell(aSheet, aItem.row, aItem.column)) {
            return false;
        }
        //--- First visit
        top += 1;
        // The stack doubles when full: at top 8 with length 8 it grows to 16.
        if (top == stack.length) {
            LongList[] dest;
            System.arraycopy(stack, 0, dest = new LongList[top << 1], 0, top);
            stack = dest;
        }
        LongList frame = new LongList(8);
        frame.add(1L); // level flags
        frame.add(key); // cell key
        stack[top] = frame;
        resultMap.put(key, new long[]{1, top});

        if (evaluateArray(aSheet, aItem)) {
            Object result = resultMap.get("");
            // Counts hits under the reserved key.
            resultMap.put("", (int) result + 1);
            // A flagged frame marks every queued key circular, keeping the flags in frames still
            // on the stack below and storing IN_CYCLE for the others.
            if ((frame.get(0) & 2L) != 0L) {
                //--- Mark each pending cycle cell as circular
                int size = pending.size();
                long[] keys = pending.backingArray();
                for (int y = 0; y < size; y++) {
                    long aKey = keys[y];
                    long[] tmp = ((long[]) resultMap.get(aKey));
                    tmp[0] = tmp[0] & 0xfdL | 4L;
                    int level = (int) tmp[1];
                    if (level < top && stack[level].get(1) == aKey) {
                        long v = stack[level].get(0);
                        stack[level].set(0, v & 0xfdL | 4L);
                    } else {
                        resultMap.put(aKey, IN_CYCLE);
                    }
                }
                pending.removeRange(0, size);
            } else {
                // Without a group, the cell is stored as 4 followed by hit keys copied from its
                // frame, or as IN_CYCLE when none were gathered.
                if (frame.size() > 2) {
                    frame.removeAt(2, false);
                    long[] dep = frame.copyRange(1, frame.size() - 1);
                    dep[0] = (4L);
                    resultMap.put(key, dep);
                } else {
                    resultMap.put(key, IN_CYCLE);
                }
            }
            // Pops the frame, then records this key as a hit in the parent frame.
            top -= 1;
            stack[top].add(key);
            if (pendingKeys != null) {
                releasePending(key);
            }
            return true;
        }
        //--- No circular reference found through this cell
        long aMark = frame.get(0);
        if ((aMark & 2L) != 0L) {
            // Only the group's head settles the group, and its own flag 4 decides NO_CYCLE or
            // IN_CYCLE for every member; other members just lose the in-progress flag and wait.
            if (key == pending.get(0)) {
                aRes = (aMark & 4L) == 0L ? NO_CYCLE : IN_CYCLE;
                int size = pending.size();
                long[] keys = pending.backingArray();
                for (int y = 0; y < size; y++) {
                    resultMap.put(keys[y], aRes);
                }
                pending.removeRange(0, size);
            } else {
                ((long[]) resultMap.get(key))[0] &= 0xfeL;
            }
        } else {
            resultMap.put(key, (aMark & 4L) == 0L ? NO_CYCLE : IN_CYCLE);
        }
        top -= 1;
        if (pendingKeys != null) {
            releasePending(key);
        }
        return false;
    }

    @Override
    protected void markDependents(long[] aKeys) {
        for (long aKey : aKeys) {
            long[] c = ((long[]) resultMap.get(aKey));
            if (c == null) {
                resultMap.put(aKey, new long[]{1, top});
            } else {
                c[0] |= 1;
            }
        }
    }

    /**
     * Stores pending cells, which take the result of the next finished cell
     *
     * @param aKeys   keys of pending cells
     * @param aResult result
     */
    @Override
    protected void setPending(long[] aKeys, boolean aResult) {
        // aResult is not stored; the pending cells later get the stored result of the next cell
        // that evaluateCell finishes.
        this.pendingKeys = aKeys;
    }

    private void releasePending(long aKey) {
        // Every pending key receives the same object; it is not copied.
        Object aRes = resultMap.get(aKey);
        for (long aPending : pendingKeys) {
            resultMap.put(aPending, aRes);
        }
        this.pendingKeys = null;
    }

    @Override
    protected Object saveState() {
        // Records the top frame's size before a range walk.
        return stack[top].size();
    }

    @Override
    protected Object captureDelta(Object aState) {
        // Returns the keys added since the mark; with mark 2 and 5 entries now, it returns the
        // last 3. Returns null if nothing was added.
        int aIndex = (int) aState;
        LongList l = stack[top];
        if (l.size() > aIndex) {
            long[] aRet = new long[l.size() - aIndex];
            System.arraycopy(l.backingArray(), aIndex, aRet, 0, aRet.length);
            return aRet;
        }
        return null;
    }

    @Override
    protected void restoreDelta(Object aData) {
        long[] aArray = (long[]) aData;
        stack[top].appendAll(aArray, 0, aArray.length);
    }

    @Override
    protected void applyDelta(Object aData, CellRange aOnlyFrom) {
        long[] aArray = (long[]) aData;
        Workbook aWM = context.env.workbook;
        LongList aList = stack[top];
        for (long key : aArray) {
            Item aItem = aWM.getWorksheet(Item.sheetOf(key)).getCells()
                    .itemTable.getItem(Item.itemOf(key));
            // Replays only keys whose cells lie inside the requested range, resolving each key
            // back to its item to read the row and column.
            if (aOnlyFrom.containsRow(aItem.row) && aOnlyFrom.containsColumn(aItem.column)) {
                aList.add(key);
            }
        }
    }
}
