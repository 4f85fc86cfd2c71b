/*
 * Marks the start of an annotation range as node type 15, carrying the id, author, name, color and
 * ordinal kept by AnnotationBase. accept dispatches to visitAnnotationStart and converts the
 * result with visitorActionToBool.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ColorValue;

final class AnnotationStartNode extends AnnotationBase {
    AnnotationStartNode(DrawingDocument drawingDocument, int i, String str, String str2, ColorValue colorValue, int i2) {
        super(drawingDocument, i, str, str2, colorValue, i2);
    }

    @Override
    public final int getNodeType() {
        return 15;
    }

    @Override
    public final boolean accept(NodeVisitor3 nodeVisitor3) throws Exception {
        return visitorActionToBool(nodeVisitor3.visitAnnotationStart(this));
    }
}
