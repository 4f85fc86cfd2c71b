/*
 * Abstract base for nodes that hold children: it declares the two descendant queries and makes a
 * document change spread down the tree.
 */
package com.aspose.note;

import com.aspose.note.system.collections.Generic.List;

public abstract class CompositeNodeBase extends Node implements ICompositeNode
{
    protected CompositeNodeBase(int nodeType)
    {
        super(nodeType);
    }

    protected CompositeNodeBase(Document document, int nodeType)
    {
        super(document, nodeType);
    }

    @Override
    protected void setDocument(Document document)
    {
        super.setDocument(document);

        // Node.class matches every descendant at any depth, so this one pass gives the whole
        // subtree the new document.
        for (Node child : getChildNodesInternal(Node.class))
        {
            child.setDocument(document);
        }
    }

    abstract <T extends Node> List<T> getChildNodesInternal(Class<T> type);

    abstract List<Node> getChildNodesInternal(int nodeType);

}
