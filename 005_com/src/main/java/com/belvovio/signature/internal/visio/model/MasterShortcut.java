/*
 * Holds the fields of one master shortcut, filled one at a time through setters, plus a
 * ShortcutNode that places the shortcut in the path tree. The node's path ends with the shortcut's
 * ID in brackets. buildPath reads the ID when it is called, so setting the ID after construction
 * still changes the path. The no-argument constructor gives the node no parent;
 * MasterShortcuts.addShortcut sets one later.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.StringFormatter;

public class MasterShortcut
{
    /**
     * The ID stays at Integer.MIN_VALUE until setID is called, and buildPath shows whatever value
     * is held.
     */
    private int m1 = Integer.MIN_VALUE;
    private String m2 = "";
    private String m3 = "";
    private int m4 = Integer.MIN_VALUE;
    private int m5 = Integer.MIN_VALUE;
    private String m6 = "";
    private String m7 = "";
    private String m8 = "";
    private int m9 = Integer.MIN_VALUE;
    private byte[] m10 = null;
    private PathNode m11;


    public MasterShortcut()
    {
        this(null);
    }

    /**
     * The node needs this shortcut's typeName, so it is created here with the given parent.
     */
    MasterShortcut(PathNode parent)
    {
        m11 = new ShortcutNode(this, parent);
    }

    PathNode getNode()
    {
        return m11;
    }

    String typeName()
    {
        return "MasterShortcut";
    }

    public int getID()
    {
        return m1;
    }

    public void setID(int value)
    {
        m1 = value;
    }

    public void setName(String value)
    {
        m2 = value;
    }

    public void setNameU(String value)
    {
        m3 = value;
    }

    public void setIconSize(int value12string)
    {
        m4 = value12string;
    }

    public void setPatternFlags(int value12string)
    {
        m5 = value12string;
    }

    public void setPrompt(String value12string)
    {
        m6 = value12string;
    }

    public void setShortcutURL(String value12string)
    {
        m7 = value12string;
    }

    public void setShortcutHelp(String value12string)
    {
        m8 = value12string;
    }

    public void setAlignName(int value12string)
    {
        m9 = value12string;
    }

    class ShortcutNode
        extends PathNode
    {
        private MasterShortcut m1;

        ShortcutNode(MasterShortcut shortcut, PathNode host)
        {
            super(shortcut.typeName(), host);
            m1 = shortcut;
        }

        /**
         * Appends the current ID in brackets to the inherited path; with ID 7 the suffix is [7].
         */
        @Override
        protected String buildPath()
        {
            return super.buildPath() + StringFormatter.format("[{0}]",
                    new Object[]{Integer.valueOf(m1.getID())});
        }
    }
}
