/*
 * A layout container around a TableShape that registers itself as the parent of the root model and
 * reports the table as its tag.
 */
package com.belvovio.signature.internal.chart.layout;

class TableShapeContainer extends LayoutContainer {
    TableShapeContainer(TableShape object, LayoutContainer layoutContainer) {
        super(layoutContainer);
        this.target = object;
        getRootModel().setParentElement(this);
    }

    final TableShape getTarget() {
        return (TableShape) target;
    }

    @Override
    Shape2 getTag() {
        return getTarget();
    }
}
