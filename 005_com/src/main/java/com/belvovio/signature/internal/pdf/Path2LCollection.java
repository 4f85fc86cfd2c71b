/*
 * A typed view of ObjectList whose getItem casts the stored item to Path2L.
 */
package com.belvovio.signature.internal.pdf;

public final class Path2LCollection extends ObjectList
{  
    public final Path2L getItem(int index)
    {
        return (Path2L)this.items.get(index);
    }
}
