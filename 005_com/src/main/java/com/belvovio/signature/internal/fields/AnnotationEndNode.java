/*
 * Marks the end of an annotation range as node type 16. accept hands the node to
 * visitAnnotationEnd and turns the returned action into a boolean through visitorActionToBool.
 */
package com.belvovio.signature.internal.fields;

final class AnnotationEndNode extends AnnotationRangeBase {
    AnnotationEndNode(DrawingDocument drawingDocument, int i, int i2) {
        super(drawingDocument, i, i2);
    }

    @Override
    public final boolean accept(NodeVisitor3 nodeVisitor3) throws Exception {
        return visitorActionToBool(nodeVisitor3.visitAnnotationEnd(this));
    }

    @Override
    public final int getNodeType() {
        return 16;
    }
}
