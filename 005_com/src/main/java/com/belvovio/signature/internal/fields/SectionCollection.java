/*
 * An untyped list of table cells that also carries an attribute map, a start number (1 by
 * default), a label and an owning cell state.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class SectionCollection extends ArrayList {
    private AttributeMap attributes = new AttributeMap();
    private int startNumber = 1;
    private String label;
    private CellState owner;

    public final TableCell getItem(int index) {
        return (TableCell) super.get(index);
    }

    public final void setItem(int index, TableCell value) {
        super.set(index, value);
    }

    final AttributeMap getAttributes() {
        return this.attributes;
    }

    final int getStartNumber() {
        return this.startNumber;
    }

    final void setStartNumber(int value) {
        this.startNumber = value;
    }

    final String getLabel() {
        return this.label;
    }

    final void setLabel(String value) {
        this.label = value;
    }

    final CellState getOwner() {
        return this.owner;
    }

    final void setOwner(CellState value) {
        this.owner = value;
    }

    /**
     * Every get goes through getItem, so reading an element that is not a TableCell throws
     * ClassCastException, even through the raw list interface.
     */
    @Override
    public final Object get(int index) {
        return getItem(index);
    }
}
