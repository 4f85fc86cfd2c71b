/*
 * Collection of master shortcuts that re-parents each added shortcut under the path node given at
 * construction.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.collections.ListHelper;

public class MasterShortcuts
    extends ObjectCollection
{
    private PathNode m1;

    MasterShortcuts(PathNode parent)
    {
        m1 = parent;
    }

    /**
     * Re-parents the shortcut's node under this collection's parent before storing it in the list.
     */
    public int addShortcut(MasterShortcut value12string)
    {
        value12string.getNode().setParent(m1);
        return ListHelper.add(getItems(), value12string);
    }

    /**
     * The argument is a list position, not a shortcut ID.
     */
    public MasterShortcut getShortcut(int id)
    {
        return (MasterShortcut)getItems().get(id);
    }
}
