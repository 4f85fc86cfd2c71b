/*
 * Collection of Solution objects with its own SolutionsNode, placed under the parent node given at
 * construction.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.collections.ListHelper;

public class Solutions
    extends ObjectCollection
{
    private PathNode m1;

    Solutions(PathNode parent)
    {
        setNode(new SolutionsNode(this, parent));
    }

    PathNode getNode()
    {
        return m1;
    }

    void setNode(PathNode value)
    {
        m1 = value;
    }

    String typeName()
    {
        return "Solutions";
    }

    /**
     * Unlike Pages.addPage, this does not re-parent the solution's node, so the solution's path is
     * left as it was.
     */
    public int addSolution(Solution value12string)
    {
        return ListHelper.add(getItems(), value12string);
    }

    /**
     * Path node named with typeName's "Solutions" that keeps a back reference to the collection.
     */
    class SolutionsNode
        extends PathNode
    {
        private Solutions m1;

        SolutionsNode(Solutions solutions, PathNode parent)
        {
            super(solutions.typeName(), parent);
            m1 = solutions;
        }
    }

}
