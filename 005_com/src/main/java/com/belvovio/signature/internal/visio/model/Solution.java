/*
 * Holds a solution's name and a second string, plus a SolutionNode whose path ends with the name
 * in brackets. Only the no-argument constructor creates that node, and it gives the node no
 * parent.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.StringFormatter;

public class Solution
    implements Cloneable
{
    private String m1 = "";
    private String m2 = "";
    private PathNode m3;
    private String m4 = null;

    /**
     * Sets only the two strings; the node field is left as declared.
     */
    public Solution(String value12string, String value12string0)
    {
        m1 = value12string;
        m2 = value12string0;
    }

    public Solution()
    {
        m3 = new SolutionNode(this, null);
    }

    PathNode getNode()
    {
        return m3;
    }

    String typeName()
    {
        return "Solution";
    }

    String getPath()
    {
        return m4;
    }

    public String getName()
    {
        return m1;
    }

    class SolutionNode
        extends PathNode
    {
        private Solution m1;

        SolutionNode(Solution solution, PathNode parent)
        {
            super(solution.typeName(), parent);
            m1 = solution;
        }

        /**
         * Appends the current name in brackets to the inherited path, so a solution named X gets
         * the suffix [X].
         */
        @Override
        protected String buildPath()
        {
            return super.buildPath() + StringFormatter.format("[{0}]", new Object[]{m1.getName()});
        }
    }

}
