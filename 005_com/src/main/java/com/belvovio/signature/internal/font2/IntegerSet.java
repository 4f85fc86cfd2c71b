/*
 * Set of ints stored as keys of a HashTable, each mapped to itself, so enumerating the table's
 * collection yields the members whichever side of the entries it returns. add, contains and clear
 * pass straight to the table, and iterator returns the same enumerator as getEnumerator.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.thirdparty.lib.core.collections.IEnumerator;

class IntegerSet implements IEnumerable
{

    private HashTable members = new HashTable();
    private boolean suspended;

    public IntegerSet()
    {
    }

    public final void add(int item)
    {
        members.addItem(item, (int)item);
    }

    public final boolean contains(int item)
    {
    	return members.containsKey(item);
    }

    public final void clear()
    {
        members.clear();
    }

    final void resume()
    {
    	suspended = false;
    }

    final void suspend()
    {
    	suspended = true;
    }

    @Override
    public final IEnumerator getEnumerator()
    {
        return members.getCollection().getEnumerator();
    }

	@Override
	public Iterator iterator() {
        return this.getEnumerator();
	}

}
