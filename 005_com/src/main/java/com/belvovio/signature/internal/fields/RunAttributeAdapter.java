/*
 * Lets a StructuredDocumentTag act as a RowContainer. Direct run attributes are read, set, removed
 * and cleared on the tag's content properties, which also serve as the current row. Inherited
 * attributes and rows by index are resolved by ShapeUtils with this adapter passed in.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class RunAttributeAdapter implements RowContainer {

    private StructuredDocumentTag source;

    RunAttributeAdapter(StructuredDocumentTag sdt) {
        source = sdt;
    }

    @Override
    public final Object getDirectRunAttr(int key) {
        return source.getContentNodes().getAttr(key);
    }

    @Override
    public final Object fetchInheritedRunAttr(int key) {
        return ShapeUtils.resolveInheritedRunAttr(this, key);
    }

    @Override
    public final void setRunAttr(int key, Object value) {
        source.getContentNodes().setAttr(key, value);
    }

    @Override
    public final void removeRunAttr(int key) {
        source.getContentNodes().remove(key);
    }

    @Override
    public final void clearRunAttrs() {
        source.getContentNodes().clear();
    }

    @Override
    public final Paragraph2 getStyleSet() {
        return Adapters.castAs(source.getParentNode(), Paragraph2.class);
    }

    @Override
    public final DrawingDocument getParagraphs() {
        return source.getOwnerContainer();
    }

    @Override
    public final RunProperties2 getRowAt(int rowIndex) {
        return ShapeUtils.resolveRowAt(this, rowIndex);
    }

    @Override
    public final RunProperties2 getCurrentRow() {
        return source.getContentNodes();
    }

    /**
     * Ignores its argument, so the tag's content properties stay the only row this adapter holds.
     */
    @Override
    public final void addRow(RunProperties2 rowProps) {
    }

}
