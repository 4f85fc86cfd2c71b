/*
 * Keeps two path curves, each wrapped in its own EmfPlusFigure: trailingCells is attached to slot
 * 1 and leadingCells to slot 3 of the inherited SlotHolder. handleVector then copies chosen items
 * from an incoming curve into these two curves, depending on the code n, so the figures grow as
 * vectors are handled.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.PathCurve;

final class TableRowSplitter extends SlotHolder
{
    private PathCurve leadingCells;
    private PathCurve trailingCells;
    
    TableRowSplitter() {
        final TableRowSplitter tableRowSplitter = this;
        tableRowSplitter.trailingCells = new PathCurve();
        final EmfPlusFigure figure;
        (figure = new EmfPlusFigure()).addCurve(tableRowSplitter.trailingCells);
        tableRowSplitter.getSlot1().addFigure(figure);
        tableRowSplitter.leadingCells = new PathCurve();
        final EmfPlusFigure figure2;
        (figure2 = new EmfPlusFigure()).addCurve(tableRowSplitter.leadingCells);
        tableRowSplitter.getSlot3().addFigure(figure2);
    }
    
    @Override
    final void handleVector(final int n, final PathCurve pathCurve) {
        // For n = 1, item 1 goes to both curves and control falls into case 2's break. For n = 2
        // nothing is added. For n = 0, items 5, 0, 1 go to leadingCells and items 3, 4, 5 to
        // trailingCells, so the incoming curve needs at least six items. Any other n is ignored.
        switch (n) {
            case 1: {
                this.leadingCells.getItems().addItem(pathCurve.getItems().get(1));
                this.trailingCells.getItems().addItem(pathCurve.getItems().get(1));
            }
            case 2: {
                break;
            }
            case 0: {
                this.leadingCells.getItems().addItem(pathCurve.getItems().get(5));
                this.leadingCells.getItems().addItem(pathCurve.getItems().get(0));
                this.leadingCells.getItems().addItem(pathCurve.getItems().get(1));
                this.trailingCells.getItems().addItem(pathCurve.getItems().get(3));
                this.trailingCells.getItems().addItem(pathCurve.getItems().get(4));
                this.trailingCells.getItems().addItem(pathCurve.getItems().get(5));
            }
        }
    }
}
