/*
 * A BaseValue of type code 4 holding a list of BaseValue items, which equals compares with
 * Adapters.listEquals.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class ValueList2  extends BaseValue
{
	private ArrayList items = new ArrayList();
	
	@Override
    final int getType()
    {
        return 4;
    }
	
    @Override
    public final boolean equals(Object obj)
    {
        if (super.equals(obj) == false)
        {
            return false;
        }

        ValueList2 other = (ValueList2)obj;
        return Adapters.listEquals(other.items, items);
    }
    
    @Override
    public final int hashCode()
    {
        // XOR of the item hashes ignores order, and two equal items cancel each other out, so a
        // list holding a value twice hashes like the same list without either copy.
        int hash = super.hashCode();
        for (BaseValue value : (ArrayList<BaseValue>)items)
        {
            hash ^= value.hashCode();
        }

        return hash;
    }

    final ArrayList getItems()
    {
        return items;
    }
}
