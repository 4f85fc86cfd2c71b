/*
 * Holds a shape group's name, alternative name, general properties and child items; getKind
 * reports 5 for this item type.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents group of the shapes.
 */
final class GroupShape2 extends LayoutItem3
{
    private String name;
    private String altName;
    /**
     * Created with the group, so getProperties never returns null.
     */
    private PathData2 properties = new PathData2();
    /**
     * Null until setChildren is called. The getter returns the stored array itself, so changes
     * made to it affect the group.
     */
    private LayoutItem3[] children;

    @Override
    final int getKind()
    {
        return 5;
    }

    final String getName()
    {
        return this.name;
    }

    final void setName(String name)
    {
        this.name = name;
    }

    final String getAltName()
    {
        return this.altName;
    }

    final void setAltName(String altName)
    {
        this.altName = altName;
    }

    /**
     * Gets shape general properties.
     */
    final PathData2 getProperties()
    {
        return this.properties;
    }

    /**
     * Gets child elements.
     */
    final LayoutItem3[] getChildren()
    {
        return this.children;
    }

    final void setChildren(LayoutItem3[] children)
    {
        this.children = children;
    }
}
