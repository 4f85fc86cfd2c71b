/*
 * Attribute that adds a fixed integer type to the author and date kept by AuthorInfo. The
 * one-argument constructor uses an empty author and DateTime.MIN_VALUE. getParent returns a copy
 * made through clone(), which the class allows by implementing Cloneable.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.DateTime;

class TypedAttribute extends AuthorInfo implements InheritableAttribute, Cloneable
{
    private int type;
    
    TypedAttribute(int type)
    {
        this(type, "", DateTime.MIN_VALUE);
    }
    
    TypedAttribute(int type, String author, DateTime date)
    {
        super(author, date);
        this.type = type;
    }
    
    final int getType()
    {
        return this.type;
    }
    
    @Override
    @Deprecated
    public boolean isInheritedComplexAttr()
    {
        return false;
    }
    
    @Override
    public InheritableAttribute getParent()
    {
        return (TypedAttribute) this.memberwiseClone();
    }
    
/**
 * Creates a new object that is a copy of the current instance.
 */
    private Object memberwiseClone()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // This should never happen
            throw new IllegalStateException(e);
        }
    }
}
