/*
 * Common state of a compound-file directory entry: name, type, class id, timestamps, content start
 * sector and size. It also holds the child and left/right sibling links that form the on-disk
 * sibling tree. Storages that own children and streams both derive from it. compareByName orders
 * entries first by name length and then ordinally, and DirectoryTreeWriter uses that order to
 * place siblings. The index stays -1 until serialization numbers the entries and writes it as link
 * targets.
 */
package com.belvovio.signature.internal.cfb;

import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

///  Directory entry
public abstract class DirectoryEntry
{
    ///  Entry name
    protected String name = "";
    ///  Entry type
    protected short objectType = 0;
    ///  Color of red-black tree node
    protected short color = 0;
    ///  Class id
    protected byte[] classId = null;
    ///  Creation of stream
    protected long creationTime = 0;
    ///  Time of last modification of stream
    protected long modificationTime = 0;
    ///  Parent of entry
    protected DirectoryEntry parent = null;
    ///  Start sector of entry content
    protected int startSector = 0;
    ///  Stream size
    protected int streamSize = 0;
    ///  Index of entry in directory tree
    protected int index = -1;
    ///  Gets or sets an optional child of storage object
    private DirectoryEntry child = null;
    ///  Link to left sibling
    private DirectoryEntry leftSibling = null;
    ///  Link to right sibling
    private DirectoryEntry rightSibling = null;

    ///  Gets or sets start sector of entry content
    public int getStartSector()
    {
        return startSector;
    }

    public void setStartSector(int value)
    {
        startSector = value;
    }

    ///  Gets or sets index of entry in directory tree
    public int getIndex()
    {
        return index;
    }

    public void setIndex(int value)
    {
        index = value;
    }

    ///  Gets or sets GUID of storage
    public byte[] getClassId()
    {
        return classId;
    }

    public void setClassId(byte[] value)
    {
        // The array is stored by reference, not copied; toEntryBytes later copies its first 16
        // bytes, so a non-null value must hold at least 16.
        classId = value;
    }

    ///  Gets or sets an optional child of storage object
    public DirectoryEntry getChild()
    {
        return child;
    }

    public void setChild(DirectoryEntry value)
    {
        // DirectoryTreeWriter.linkSiblings clears and resets these links on every flatten, so
        // values set here do not survive serialization.
        child = value;
    }

    ///  Gets or sets left sibling entry
    public DirectoryEntry getLeftSibling()
    {
        return leftSibling;
    }

    public void setLeftSibling(DirectoryEntry value)
    {
        leftSibling = value;
    }

    ///  Gets or sets right sibling entry
    public DirectoryEntry getRightSibling()
    {
        return rightSibling;
    }

    public void setRightSibling(DirectoryEntry value)
    {
        rightSibling = value;
    }

    ///  Gets or sets entry type
    public short getObjectType()
    {
        return objectType;
    }

    public void setObjectType(short value)
    {
        objectType = value;
    }

    ///  Gets or sets entry name
    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        // No length limit is applied here; toEntryBytes keeps only the first 31 characters when
        // writing the record.
        name = value;
    }

    ///  Gets or sets stream size
    public int getStreamSize()
    {
        return streamSize;
    }

    public void setStreamSize(int value)
    {
        streamSize = value;
    }

    ///  Compares entries by name length, then ordinally by name
    public int compareByName(DirectoryEntry entry)
    {
        // Shorter names always sort first whatever their content; for example "Zz" (length 2)
        // precedes "Aaa" (length 3). Only equal lengths reach the ordinal comparison.
        if (name.length() > entry.getName().length())
        {
            return 1;
        }

        if (name.length() < entry.getName().length())
        {
            return -1;
        }
        // Equal-length names are compared by character code, so case matters: "B" (66) sorts
        // before "a" (97).
        return StringUtils.compareOrdinal(name, entry.getName());
    }
}
