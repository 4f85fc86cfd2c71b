/*
 * Wraps a list of column widths as an inheritable attribute value, with equality and hashing taken
 * from the wrapped list; getParent returns a new attribute over a new list filled from this one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.FontRunList;

class ColumnWidthsAttr implements InheritableAttribute
{
    FontRunList columnWidths;

    ColumnWidthsAttr(final FontRunList value)
    {
        // Rejecting null here is what lets equals, hashCode and getParent dereference the list
        // without checking.
        if (value == null)
            throw new NullPointerException("columnWidths");

        this.columnWidths = value;
    }

    @Override
    public boolean isInheritedComplexAttr()
    {
        return false;
    }

    // Returns a new attribute holding its own copy of the widths.
    @Override
    public InheritableAttribute getParent()
    {
        // The new list is sized to the source count and then filled from it, so the returned
        // attribute does not share this list object.
        final FontRunList copy = new FontRunList(this.columnWidths.getCount());
        copy.addRange(this.columnWidths);
        return new ColumnWidthsAttr(copy);
    }

    @Override
    public boolean equals(final Object anObject)
    {
        if (Adapters.referenceEquals(null, anObject))
            return false;

        if (Adapters.referenceEquals(this, anObject))
            return true;

        // The classes must match exactly, so an instance of any subclass never compares equal to
        // this one.
        if (anObject.getClass() != ColumnWidthsAttr.class)
            return false;

        return this.columnWidths.equals(((ColumnWidthsAttr) anObject).columnWidths);
    }

    @Override
    public int hashCode()
    {
        return columnWidths.hashCode();
    }
}
