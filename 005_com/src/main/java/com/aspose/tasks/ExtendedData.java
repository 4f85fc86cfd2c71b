/*
 * Carries descriptive text, an id, a rank and three integer figures for an extended item, all set
 * through package-private setters. The groups, attributes and extras containers are created with
 * the object, and their getters hand out those same instances. Callers therefore fill the
 * containers in place instead of replacing them.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

public class ExtendedData
{
    ExtendedData() {}

    void setName(String name)
    {
        this.name = name;
    }
    private String name;

    void setDescription(String desc)
    {
        this.description = desc;
    }
    private String description;

    void setRank(int rank)
    {
        this.rank = rank;
    }
    private int rank;

    public ValueGroupList getGroups()
    {
        return this.groups;
    }
    /**
     * No setter replaces this field, so a reference taken from getGroups stays tied to this
     * object.
     */
    private ValueGroupList groups = new ValueGroupList();

    void setLabel(String value)
    {
        this.label = value;
    }
    private String label;

    public ItemCollection getAttributes()
    {
        return this.attributes;
    }
    /**
     * As with groups, callers add attributes to this instance directly.
     */
    private ItemCollection attributes = new ItemCollection();

    void setId(int id)
    {
        this.id = id;
    }
    private int id;

    void setCode(String value)
    {
        this.code = value;
    }
    private String code;

    void setAlias(String alias)
    {
        this.alias = alias;
    }
    private String alias;

    void setCategory(String category)
    {
        this.category = category;
    }
    private String category;

    void setTag(String tag)
    {
        this.tag = tag;
    }
    private String tag;

    ObjectList<NameRecord> getExtras()
    {
        return this.extras;
    }
    /**
     * Extras are reachable only inside the package and are filled in place through the list
     * returned by getExtras.
     */
    private ObjectList<NameRecord> extras = new ObjectList<NameRecord>();

    void setCount(int count)
    {
        this.count = count;
    }
    private int count;

    void setTotal(int total)
    {
        this.total = total;
    }
    private int total;

    void setMaxValue(int maxValue)
    {
        this.maxValue = maxValue;
    }
    private int maxValue;
}
