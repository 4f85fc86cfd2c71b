/*
 * Walks an object-node tree depth first. visit runs the node's own handling, then visits each
 * child with the handler looked up for that child's type, then runs an after-children hook that
 * does nothing by default. The same render context flows through every call, so state a handler
 * sets is seen by the nodes visited after it.
 */
package com.belvovio.signature.internal.text.layout;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.c.a.i.internal.graphicmap.GraphicTypeMap;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.conversion.api.imaging.internal.types.TypeHelper;

import java.util.Iterator;

public abstract class NodeVisitor {
    public void visit(RenderContext renderer, ObjectNode node) {
        handleNode(renderer, node);
        visitChildren(renderer, node);
        onAfterChildren(renderer, node);
    }

    protected abstract void handleNode(RenderContext renderContext, ObjectNode objectNode);

    protected void onAfterChildren(RenderContext renderer, ObjectNode node) {
    }

    protected void visitChildren(RenderContext renderer, ObjectNode node) {
        Iterator iterator = node.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                ObjectNode child = (ObjectNode) iterator.next();
                // A child with no registered handler is skipped together with its whole subtree.
                NodeVisitor handler = GraphicTypeMap.findHandler(child);
                if (handler != null) {
                    handler.visit(renderer, child);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
