/*
 * Directory entry that owns child entries, held in a flat list in insertion order. Lookups by name
 * scan that list linearly with a null-safe ordinal string comparison and return the first match.
 * Duplicate names can therefore be added, but only the first of them is found or removed by name.
 * The sibling and child links inherited from DirectoryEntry are not kept in step with this list
 * here; DirectoryTreeWriter rebuilds them from the list each time it flattens the tree.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.lib.shared.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

///  Represents storage inside compound file
public class CompoundStorage extends DirectoryEntry
{
    /**
     * The order of this list decides how siblings are linked and which directory index each child
     * gets when the tree is serialized.
     */
    private GenericList<DirectoryEntry> children = null;

    ///  Initializes a new instance of the "CompoundStorage"entity.
    public CompoundStorage()
    {
        children = new GenericList<DirectoryEntry>();
        // Every new storage gets the storage type code; DirectoryTreeWriter.serialize later
        // replaces it on the root only.
        objectType = TypeHelper.convertValue((byte)0x01, 6);
    }

    ///  Initializes a new instance of the "CompoundStorage"entity.
    ///  <param name="name">storage name.</param>
    public CompoundStorage(String name)
    {
        children = new GenericList<DirectoryEntry>();
        objectType = TypeHelper.convertValue((byte)0x01, 6);
        setName(name);
    }

    ///  Adds child
    /// <param name = "entry">child to be added</param>
    /// <returns>true if ok</returns>
    public boolean addChild(DirectoryEntry entry)
    {
        // Always reports success and never checks names, so callers that need unique names must
        // test hasChild before adding.
        children.addItem(entry);
        return true;
    }

    ///  Check if child with specified name exists
    /// <param name = "name">name of child</param>
    /// <returns>true if child is present</returns>
    public boolean hasChild(String name)
    {
        // A null name returns false without scanning the children.
        if (name != null)
        {
            for (int childIndex = 0; childIndex < children.size(); childIndex++)
            {
                if (StringUtils.equalsNullSafe(children.get_Item(childIndex).getName(), name))
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    ///  Removes child
    /// <param name = "entry">child entry to be removed</param>
    /// <returns>true if ok</returns>
    public boolean removeChild(DirectoryEntry entry)
    {
        children.removeItem(entry);
        return true;
    }

    ///  Removes child
    /// <param name = "name">name of child</param>
    /// <returns>true if ok</returns>
    public boolean removeChildByName(String name)
    {
        // When no child has the name, findChild returns null, that null is passed to removeItem,
        // and the method still returns true.
        children.removeItem(findChild(name));
        return true;
    }

    ///  Returns child with specified name
    /// <param name = "name">child name</param>
    /// <returns>child entry</returns>
    public DirectoryEntry findChild(String name)
    {
        if (name != null)
        {
            for (int childIndex = 0; childIndex < children.size(); childIndex++)
            {
                DirectoryEntry currentChild = children.get_Item(childIndex);
                if (StringUtils.equalsNullSafe(currentChild.getName(), name))
                {
                    return currentChild;
                }
            }
        }

        return null;
    }

    ///  Returns children
    public GenericList<DirectoryEntry> getChildren()
    {
        return children;
    }
}
