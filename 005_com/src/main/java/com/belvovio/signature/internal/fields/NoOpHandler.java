/*
 * OfficeMathConverter built with 0 whose finish does nothing and whose convertMath returns false
 * for every node.
 */
package com.belvovio.signature.internal.fields;

final class NoOpHandler extends OfficeMathConverter {
    NoOpHandler(Document2 document2) {
        super(document2, 0);
    }

    @Override protected final void finish(OfficeMathNode officeMathNode, ShapeDefinition shapeDefinition) {
    }

    @Override protected final boolean convertMath(OfficeMathNode officeMathNode, DocumentSaveVisitor documentSaveVisitor) {
        return false;
    }
}
