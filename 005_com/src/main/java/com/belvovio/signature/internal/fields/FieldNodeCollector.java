/*
 * Supplies run properties for a field by filling a fresh RunProperties2 from the node returned by
 * getDocument12() via ShapeUtils.collectRunProperties.
 */
package com.belvovio.signature.internal.fields;

final class FieldNodeCollector
implements LayoutSupplier {
    private Field2 context;

    FieldNodeCollector(Field2 field) {
        this.context = field;
    }

    @Override
    public final RunProperties2 getLayoutBox() {
        // A new object is built on every call, so callers never share or alter a cached instance.
        RunProperties2 fieldContent = new RunProperties2();
        ShapeUtils.collectRunProperties(this.context.getDocument12(), fieldContent, 1);
        return fieldContent;
    }
}
