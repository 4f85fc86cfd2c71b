/*
 * Keeps the building-block name, category and unique flag for building-block content types, and
 * copies them field by field. Name and category start as empty strings and unique as false, while
 * subclasses still supply getType.
 */
package com.belvovio.signature.internal.fields;

abstract class BuildingBlockProperties extends SdtProperties implements Cloneable
{
    private boolean unique;
    private String name = "";
    private String category = "";

    /**
     * Returns a shallow copy through memberwiseClone. The strings are immutable, so a later setter
     * call on either object does not change the other.
     */
    @Override
    final SdtProperties Clone()
    {
        return (BuildingBlockProperties)this.memberwiseClone();
    }

    final String getBuildingBlockCategory()
    {
        return this.category;
    }

    final void setBuildingBlockCategory(String value)
    {
        this.category = value;
    }

    final String getName()
    {
        return name;
    }

    final void setName(String value)
    {
        name = value;
    }

    final boolean isUnique()
    {
        return unique;
    }

    final void setUnique(boolean value)
    {
        unique = value;
    }

    @Override
    protected final Object memberwiseClone()
    {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
    }
}
