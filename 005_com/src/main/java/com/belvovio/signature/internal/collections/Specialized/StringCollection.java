/*
 * Ordered list of strings that keeps duplicates and delegates storage, lookup, copying and
 * enumeration to a single ObjectList.
 */
package com.belvovio.signature.internal.collections.Specialized;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.core.runtime.base.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.core.runtime.base.ms.System.SystemArray;

import java.util.Iterator;

public class StringCollection implements ICollection<java.lang.String>, IEnumerable<java.lang.String>
{
    private ObjectList entries = new ObjectList();

    public java.lang.String get_Item(int index)
    {
        return (String) entries.get_Item(index);
    }

    @Override
    public int size()
    {
        return entries.size();
    }

    /**
     * Returns whatever the underlying list's addItem returns.
     */
    public int addItem(String value)
    {
        return entries.addItem(value);
    }

    public boolean contains(String value)
    {
        return entries.contains(value);
    }

    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    @Override
    public void copyTo(SystemArray array, int index)
    {
        // An empty collection returns before delegating, so in that case the array and index go
        // unchecked.
        if (entries.size() == 0)
            return;
        entries.copyTo(array, index);
    }

    @Override
    public IEnumerator getEnumerator()
    {
        // Enumerates the strings in the order they were added.
        return entries.getEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getEnumerator();
    }
}
