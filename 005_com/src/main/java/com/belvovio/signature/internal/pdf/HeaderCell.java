/*
 * Cell element with a flag telling whether it is a header cell; accept passes the cell to visit,
 * runs the base accept, then calls endHeaderCell.
 */
package com.belvovio.signature.internal.pdf;

public final class HeaderCell extends ElementBase
{
    private boolean headerCell;
    
    public HeaderCell(final boolean headerCell) {
        this.headerCell = headerCell;
    }
    
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.visit(this);
        super.accept(visitor);
        visitor.endHeaderCell();
    }
    
    public final boolean isHeaderCell() {
        return this.headerCell;
    }
}
