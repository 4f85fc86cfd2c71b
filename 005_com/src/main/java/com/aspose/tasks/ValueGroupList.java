/*
 * Collects value groups: add appends to a list created with the object, and iteration returns that
 * list's enumerator. The list is never replaced, so every group added stays visible to later
 * iteration.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import java.util.Iterator;

public class ValueGroupList implements Iterable<ValueGroup>
{
    ValueGroupList() {}

    @Override
    public Iterator<ValueGroup> iterator()
    {
        return this.values.getGenericEnumerator();
    }
    private final IObjectCollection<ValueGroup> values = new ObjectList<ValueGroup>();

    void add(ValueGroup group)
    {
        this.values.append(group);
    }
}
