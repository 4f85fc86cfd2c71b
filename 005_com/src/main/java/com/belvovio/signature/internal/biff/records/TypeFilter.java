/*
 * Visitor that accepts a type 5 cell when the flag for its item type's low byte is set, with flags
 * ordered blank, bool, real, string; every other cell is rejected.
 */
package com.belvovio.signature.internal.biff.records;

class TypeFilter implements CellVisitor {
    private boolean[] aFilter;
    private CellEntry scratchCell = new CellEntry();
    private CellEntry aCell;

    TypeFilter(boolean aBlank, boolean aBool, boolean aReal, boolean aString) {
        this.aFilter = new boolean[]{aBlank, aBool, aReal, aString};
    }

    @Override
    public boolean visit(ElementList aList, int aCellPosition) {
        aCell = aList.getCell(aCellPosition, scratchCell);
        if (aCell.type == 5) {
            return aFilter[((Item) aCell.value).getType() & 0xFF];
        }
        return false;
    }
}
