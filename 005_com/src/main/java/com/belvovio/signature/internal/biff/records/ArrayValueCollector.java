/*
 * Visitor that copies each type 5 cell's value, in walk order, into an int array sized by the
 * caller; evaluateArray turns those values into item keys.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.diagnostics.logging.DebugLog;
import com.belvovio.signature.internal.biff.records.text.builder.StringBuilderUtil;

class ArrayValueCollector implements CellVisitor {
    /**
     * Slot index for the current cell, starting before slot 0. It advances for every visited cell,
     * so a rejected cell still uses up its slot and leaves it unfilled.
     */
    private int n = -1;
    private int[] aStore;

    ArrayValueCollector(int[] aDest) {
        aStore = aDest;
    }

    @Override
    public boolean visit(ElementList aDeck, int aPosIndex) {
        n += 1;
        if (aDeck.getType(aPosIndex) != 5) {
            if (DebugLog.isEnabled()) {
                final StringBuilder aBuf = new StringBuilder();
                aBuf.append("Invalid cell in array formula\'s range: ");
                CellAddress.appendCell(aBuf, aDeck.getRow(), aDeck.getColumn(aPosIndex));
                DebugLog.log(StringBuilderUtil.toString(aBuf));
            }
            return false;
        }
        aStore[n] = aDeck.getValue(aPosIndex);
        return true;
    }
}
