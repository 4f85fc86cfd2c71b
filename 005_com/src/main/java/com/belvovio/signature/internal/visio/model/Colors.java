package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.shared.system.collections.ListExtensions;

public class Colors  extends ObjectCollection
{
    private PathNode context;

    /**
     * Represents the context node.
     */
    class ColorsContext extends PathNode
    {
        private Colors colors;

        /**
         * Creates new instance of xpath node.
         * 
         * @param parent
         *            The parent of the current xpath node.
         */
        ColorsContext(Colors nds, PathNode parent)
        {
            // This context does not override getName, so its name is just "Colors" with no index
            // suffix.
            super(nds.getName(), parent);
            colors = nds;
        }
    }

    /**
     * Initialises a new instance of the Colors class.
     */
    Colors(PathNode parent)
    {
        this.context = new ColorsContext(this, parent);
    }

    /**
     * Gets a value associated with the path of the current evaluation.
     * 
     * @return The {@ref PathNode} of the current path.
     */
    PathNode getPathNode()
    {
        return this.context;
    }

    /**
     * Gets name of the context node.
     * 
     * @return The name of the node.
     */
    String getName()
    {
        return "Colors"; //$NON-NLS-1$
    }

    /**
     * Attaches the color entry's path node to this collection and passes the entry to the
     * list helper, returning the index it reports.
     * */
    public int indexOf(ColorEntry colorentry)
    {
        // The entry is reparented before it is added, so its path node points here even if the add
        // throws.
        colorentry.getPathNode().setParent(this.getPathNode());

        // Returns whatever index ListExtensions.add reports for the new item.
        return ListExtensions.add(this.getItems(), colorentry);
    }
}
