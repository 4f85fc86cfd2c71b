/*
 * Set of strings kept as HashTable keys, each mapped to itself, so enumerating the table's
 * collection yields the stored strings whichever side it returns. add and clear pass straight to
 * the table, and iterator returns the same enumerator as getEnumerator.
 */
package com.belvovio.signature.internal.font2;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.thirdparty.lib.core.collections.IEnumerator;

class StringSet implements IEnumerable
{

    private HashTable members = new HashTable();
    private boolean suspended;

    public final void add(String item)
    {
        members.addItem((Object)item, (Object)item);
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
