/*
 * Node of type 36 with empty text; it takes a drawing document as its parent and accepts any
 * visitor without calling it.
 */
package com.belvovio.signature.internal.fields;

final class EmptyNode extends Node3 {
    EmptyNode(DrawingDocument drawingDocument) {
        setParentInternal(drawingDocument);
    }

    @Override public final int getNodeType() {
        return 36;
    }

    @Override public final String getText() {
        return "";
    }

    @Override public final boolean accept(NodeVisitor3 nodeVisitor3) {
        return true;
    }
}
