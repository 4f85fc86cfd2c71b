package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.formats.visio.model.support.core.collections.ListHelper;

/**
 * Face Names collection.
 */
public class FaceNames extends ObjectCollection
{
    private PathNode context;

    /**
     * Constructor.
     *
     * @param m Parent PathNode context.
     */
    FaceNames(PathNode m)
    {
        // Wraps the parent in a context named FaceNames. The public no-argument constructor passes
        // null, which leaves it without a parent.
        this.context = new FaceNamesContext(this, m);
    }
    /**
     * Constructor.
     */
    public FaceNames()
    {
        this(null);
    }

    /**
     * Gets index of an element
     */
    public int indexOf(ItemSubmitter item)
    {
        // Side effect: before searching, the item is moved under this collection's context, even
        // if it turns out not to be found.
        item.getPathNode().setParent(this.getPathNode());
        return ListHelper.indexOf(this.getItems(), item);
    }
    /**
     *  Returns the PathNode context of the collection.
     */
    PathNode getPathNode()
    {
        return context;
    }

    String getRootName()
    {
        return "FaceNames";
    }

    /**
     * FaceNames PathNode context for FaceName (child) element.
     */
    class FaceNamesContext extends PathNode
    {
        private FaceNames owner;

        FaceNamesContext(FaceNames owner, PathNode m)
        {
            super(owner.getRootName(), m);
            this.owner = owner;
        }
    }
}
