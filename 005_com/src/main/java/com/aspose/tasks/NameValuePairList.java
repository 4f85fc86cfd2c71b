/*
 * Makes a collection of name-value pairs usable in for-each loops by returning the backing
 * collection's enumerator as the iterator.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.Iterator;

public class NameValuePairList implements Iterable<NameValuePair>
{
    NameValuePairList()
    {
        this.entries = new ObjectList<NameValuePair>();
    }

    NameValuePairList(ObjectList<NameValuePair> entries)
    {
        // The list passed in is held directly, so later changes to it show through this object.
        this.entries = entries;
    }
    private final IObjectCollection<NameValuePair> entries;

    @Override
    public Iterator<NameValuePair> iterator()
    {
        return this.entries.getGenericEnumerator();
    }
}
