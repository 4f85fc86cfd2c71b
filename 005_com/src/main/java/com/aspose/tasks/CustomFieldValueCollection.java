/*
 * Keeps the custom field values of one owner uid in a list and in a RecordIndex used for lookups
 * by type code and keys. Each value added through add, addValue, addAll, insert or insertAll first
 * gets the owner's uid and an enabled flag. The public add paths set the flag to true and the
 * package insert paths set it to false. The value then goes into both structures. Iteration, size
 * and copyList read only the list, and findByRefs reads only the index.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerator;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import java.util.AbstractCollection;
import java.util.Comparator;
import java.util.Iterator;

public class CustomFieldValueCollection extends AbstractCollection
{
    CustomFieldValueCollection(int uid)
    {
        this.ownerUid = uid;
        this.items = new ObjectList<CustomFieldValue>();
    }

    CustomFieldValueCollection(int uid, IObjectCollection<CustomFieldValue> values)
    {
        this.ownerUid = uid;
        // The given collection becomes the backing list itself, and its current items are indexed;
        // their uid and enabled flag are left unchanged.
        this.items = values;

        IEnumerator<CustomFieldValue> en = values.getGenericEnumerator();
        while (en.hasNext())
        {
            CustomFieldValue item = en.next();
            this.index.add(item);
        }
    }

    public boolean addValue(CustomFieldValue item)
    {
        return this.addItem(item, true);
    }

    public void addAll(Iterable<CustomFieldValue> items)
    {
        for (CustomFieldValue item : items)
        {
            this.addValue(item);
        }
    }

    @Override
    public void clear()
    {
        // Only the list is emptied; the index keeps its entries.
        this.items.clear();
    }

    public IEnumerator<CustomFieldValue> iterate()
    {
        return this.items.getGenericEnumerator();
    }

    @Override
    public int size()
    {
        return this.items.size();
    }

    void insert(CustomFieldValue item)
    {
        this.addItem(item, false);
    }

    void insertAll(Iterable<CustomFieldValue> uids)
    {
        this.addItems(uids, false);
    }

    protected boolean addItem(CustomFieldValue customFieldValue, boolean isEnabled)
    {
        if (customFieldValue == null)
        {
            // A null value throws ArgumentNullException2 before either structure is touched.
            throw new ArgumentNullException2(ByteUtil.decode(new byte[] { }), ByteUtil.decode(new byte[] { }));
        }

        // Any uid the value already had is overwritten with the owner's.
        customFieldValue.setUid(this.ownerUid);
        customFieldValue.setEnabled(isEnabled);

        // The value goes into the list and the index so that findByRefs can see it; duplicates are
        // not checked, and the method returns true in every case that does not throw.
        this.items.append(customFieldValue);
        this.index.add(customFieldValue);

        return true;
    }

    private void addItems(Iterable<CustomFieldValue> items, boolean enabled)
    {
        for (CustomFieldValue customFieldValue : items)
        {
            this.addItem(customFieldValue, enabled);
        }
    }

    IObjectCollection<CustomFieldValue> findByRefs(int typeCode, DateValue secondaryKey, DateValue primaryKey)
    {
        return this.index.findRange(typeCode, secondaryKey, primaryKey);
    }

    private final IObjectCollection<CustomFieldValue> items;
    private final int ownerUid;
    private final RecordIndex index = new RecordIndex();

    ObjectList<CustomFieldValue> copyList()
    {
        return new ObjectList<CustomFieldValue>(this.items);
    }

    @Override
    public boolean add(Object e)
    {
        // The cast means that adding anything other than a CustomFieldValue throws
        // ClassCastException.
        return this.addValue((CustomFieldValue)e);
    }

    @Override
    public Iterator iterator()
    {
        return this.iterate();
    }

    /**
     * Orders values by their primary keys using DateValue.compareTo; a null sorts after any
     * non-null value, and two nulls compare equal.
     */
    static class CustomFieldValueComparer implements Comparator
    {
        public int compareValues(CustomFieldValue obj1, CustomFieldValue obj2)
        {
            if (obj1 == null && obj2 == null)
            {
                return 0;
            }

            if (obj1 == null)
            {
                return 1;
            }
            else if (obj2 == null)
            {
                return -1;
            }

            DateValue key1 = obj1.getPrimaryRefs();

            DateValue key2 = obj2.getPrimaryRefs();

            return key1.compareTo(key2);

        }

        @Override
        public int compare(Object o1, Object o2)
        {
            return this.compareValues((CustomFieldValue)o1, (CustomFieldValue)o2);
        }
    }
}
