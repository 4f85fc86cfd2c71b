/*
 * Keeps PartEntry objects in a dictionary keyed by entry name and exposes them through the
 * ObjectCollection interface. Size, lookup, copying and enumeration all go to that one dictionary,
 * and each enumeration style yields the stored entries.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IBasicEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.opc.contenttypes.RelationshipCollection;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

final class PartEntryCollection implements ObjectCollection<PartEntry>
{
    private OrderedDictionary<String, PartEntry> entries;

    @Override
    public final int size()
    {
        return entries.size();
    }

    public PartEntryCollection()
    {
        this.entries = new OrderedDictionary<String, PartEntry>();
    }

    /**
     * Returns null rather than failing when no entry has that key; the argument is matched against
     * the names that add uses as keys.
     */
    public final PartEntry get(String path)
    {
        if (entries.containsKey(path))
            return entries.get_Item(path);

        return null;
    }

    public final void add(String name, byte[] data, String contentType, String path, RelationshipCollection ex)
    {
        // An existing name is left untouched, so the first entry added under a name wins and later
        // data for that name is dropped.
        if (!entries.containsKey(name))
        {
            entries.addItem(name, new PartEntry(name, data, contentType, path, ex));
        }
    }
    
    @Override
    public final void copyTo(SystemArray array, int i)
    {
        (((ICollection)this.entries.getValues())).copyTo(array, i);
    }
    
    /**
     * Callers that synchronize on the sync root lock the collection object itself.
     */
    @Override
    public final Object getSyncRoot()
    {
        return this;
    }

    @Override
    public final IEnumerator<PartEntry> getGenericEnumerator()
    {
        return this.entries.getValues().getGenericEnumerator();
    }

    /**
     * This method and iterator both return the value enumerator from getGenericEnumerator.
     */
    @Override
    public IBasicEnumerator getEnumerator()
    {
        return getGenericEnumerator();
    }

    @Override
    public Iterator<PartEntry> iterator()
    {
        return getGenericEnumerator();
    }
}
