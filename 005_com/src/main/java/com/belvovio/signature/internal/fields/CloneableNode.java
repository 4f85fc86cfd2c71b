/*
 * Shared base that copies nodes with Object.clone and then gives the copy its own duplicate of the
 * ColorSpec part.
 */
package com.belvovio.signature.internal.fields;

abstract class CloneableNode implements Cloneable
{
    private ColorSpec part;

    final ColorSpec getPart()
    {
        return this.part;
    }

    final void setPart(ColorSpec value)
    {
        this.part = value;
    }

    CloneableNode cloneDeep()
    {
        CloneableNode res = (CloneableNode)this.memberwiseClone();
        // The shallow clone still points at this part, and a null part is left null in the copy.
        if (this.part != null)
        {
            res.part = this.part.duplicate();
        }
        return res;
    }

    private Object memberwiseClone()
    {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
