/*
 * Holds one filter's settings (owner node, type, category, name, project scope, enabled and
 * read-only flags) and identifies it by uid alone: equality, hash code and ordering all use only
 * uid.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;

public class FilterItem implements Comparable
{
    private ExprNode owner;
    private int filterType;
    private int category;
    private String name;
    private Project scope;
    private boolean enabled;
    private boolean readOnly;
    private int uid;

    public void setOwner(ExprNode owner0)
    {
        this.owner = owner0;
    }

    public int getFilterType()
    {
        return filterType;
    }

    void setFilterType(int value)
    {
        filterType = value;
    }

    void setCategory(int value)
    {
        category = value;
    }

    public void setName(String value)
    {
        name = value;
    }

    void setScope(Project value)
    {
        scope = value;
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    public void setReadOnly(boolean value)
    {
        readOnly = value;
    }

    public int getUid()
    {
        return uid;
    }

    void setUid(int value)
    {
        uid = value;
    }

    /**
     * A null other makes this item sort after it by returning 1; otherwise the order follows
     * IntParser.compare of the two uids.
     */
    public int compareByUid(FilterItem other)
    {
        if (other == null)
        {
            return 1;
        }
        else
        {
            return IntParser.compare(uid, other.uid);
        }
    }

    /**
     * Two items with the same uid are equal even if every other field differs, which matches
     * hashCode returning uid.
     */
    @Override
    public boolean equals(Object y)
    {
        if ((!(y instanceof FilterItem)))
            return false;
        return uid == ((FilterItem)y).uid;
    }

    @Override
    public int hashCode()
    {
        return uid;
    }

    /**
     * Because of the cast, a non-FilterItem argument throws ClassCastException; a null argument
     * reaches compareByUid and yields 1.
     */
    @Override
    public int compareTo(Object another)
    {
        return compareByUid(((FilterItem)another));
    }
}
