/*
 * Visitor that rejects a cell of type 0 or a type 4 cell whose text is null or empty, and accepts
 * every other cell.
 */
package com.belvovio.signature.internal.biff.records;

class NonEmptyCellFilter implements CellVisitor {
    @Override
    public boolean visit(ElementList aList, int aCellPosition) {
        switch (aList.getType(aCellPosition)) {
            case 0: {
                return false;
            }
            case 4: {
                String aString = ((StringData) aList.getData(aCellPosition)).text;
                if (aString != null && !"".equals(aString)) {
                    break;
                }
                return false;
            }
        }
        return true;
    }
}
