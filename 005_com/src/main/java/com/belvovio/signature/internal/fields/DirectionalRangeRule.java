/*
 * Walks a table range one cell at a time, backward for direction 2 and forward for direction 3;
 * any other direction goes to throwUnknownDirection.
 */
package com.belvovio.signature.internal.fields;

final class DirectionalRangeRule extends TableCellIterator
{
    private int step;
    
    DirectionalRangeRule(final TableRange tableRange) {
        super(tableRange);
        switch (tableRange.getDirection()) {
            case 2: {
                this.step = -1;
                break;
            }
            case 3: {
                this.step = 1;
                break;
            }
            default: {
                this.throwUnknownDirection();
                break;
            }
        }
    }
    
    /**
     * Returns whatever moveBy reports for a single step in the chosen direction.
     */
    @Override
    protected final boolean moveToNextCell() {
        return this.cellEnumerator.moveBy(this.step);
    }
}
