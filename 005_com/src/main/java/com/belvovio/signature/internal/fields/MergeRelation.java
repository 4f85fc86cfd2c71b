package com.belvovio.signature.internal.fields;

/**
 * Describes a relation between tables in mail merge.
 */
public class MergeRelation implements Cloneable
{
    private boolean active;
    private int column;
    private byte[] uniqueTag;

    /**
     * Not set by the constructor, so it stays 0 until setHash is called.
     */
    private int hash;


    public MergeRelation()
    {
        this.active = true;
        this.column = 0;
        // There is no tag by default, so getUniqueTag returns null until one is set.
        this.uniqueTag = null;
    }

    /**
     * Creates a copy of itself.
     * 
     * @return the copy.
     */
    public MergeRelation copy()
    {
        // The clone is shallow, so the copy shares the same tag array. Changing its bytes affects
        // both relations; setting a new array on one does not.
        return (MergeRelation)memberwiseClone();
    }

    /**
     * Gets whether the relation is currently active.
     */
    public boolean getActive()
    {
        return active;
    }

    /**
     * Sets whether the relation is currently active.
     * 
     * @param value The new value.
     */
    public void setActive(boolean value)
    {
        active = value;
    }

    /**
     * Gets the table column index that the relation is on.
     */
    public int getColumn()
    {
        return column;
    }

    /**
     * Sets the table column index that the relation is on.
     * 
     * @param value The new value.
     */
    public void setColumn(int value)
    {
        column = value;
    }

    /**
     * Gets the unique data tag of the relation.
     */
    public byte[] getUniqueTag()
    {
        return uniqueTag;
    }

    /**
     * Sets the unique data tag of the relation.
     * 
     * @param value The new value.
     */
    public void setUniqueTag(byte[] value)
    {
        // The reference is stored as given; the array is not copied.
        uniqueTag = value;
    }

    /**
     * Gets the hash of the relation.
     */
    public int getHash()
    {
        return hash;
    }

    /**
     * Sets the hash of the relation.
     * 
     * @param value The new value.
     */
    public void setHash(int value)
    {
        hash = value;
    }

    protected Object memberwiseClone()
    {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
