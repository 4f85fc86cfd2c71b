/*
 * Node pairing a paragraph with a Cell, stored in the inherited cell field.
 */
package com.belvovio.signature.internal.chart.layout;

class WrapperNode extends PptShapeNode {
    final Cell getCell() {
        return (Cell) cell;
    }

    WrapperNode(Cell cell, TextParagraphWrapper paragraph) {
        super(paragraph);
        this.cell = cell;
    }
}
