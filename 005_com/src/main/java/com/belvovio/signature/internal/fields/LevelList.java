/*
 * Holds list level entries in a raw ArrayList, with typed access and a check that two lists are
 * equivalent level by level.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.runtime.ComparisonContext;

import java.util.ArrayList;

final class LevelList extends ArrayList
{
    public final ListLevelInfo getLevel(int number)
    {
        // An element that is not a ListLevelInfo fails here with a ClassCastException.
        return (ListLevelInfo) super.get(number);
    }

    /**
     * Lists of different lengths are never equivalent. Otherwise each pair of levels at the same
     * index must have equivalent properties under the context, and the first mismatch ends the
     * scan.
     */
    final boolean isSameAs(LevelList compareTo, ComparisonContext context)
    {
        if (this.size() != compareTo.size())
        {
            return false;
        }
        for (int i = 0; i < this.size(); i++)
        {
            if (!this.getLevel(i).getLevelProps().isEquivalentTo(compareTo.getLevel(i).getLevelProps(), context))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Routing the untyped get through getLevel makes every read check the element type, including
     * reads through ArrayList.
     */
    @Override
    public final Object get(int number)
    {
        return this.getLevel(number);
    }
}
