/*
 * Multi-valued string map built on NameObjectCollectionBase. Each name has one base entry whose
 * value is an ObjectList of its non-null strings. get joins that list with commas, and getValues
 * copies it into an array. copyTo uses a lazily built array of joined values, which add, set and
 * remove discard before they change anything.
 */
package com.belvovio.signature.internal.collections.Specialized;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.runtime.base.ms.System.StringUtils;
import com.belvovio.signature.internal.core.runtime.base.ms.System.SystemArray;

public class NameValueCollection extends NameObjectCollectionBase
{
    private java.lang.String[] cachedKeys = null;
    /**
     * Joined value of each entry in index order, built on the first copyTo after a change.
     */
    private java.lang.String[] cachedValues = null;

    public java.lang.String get_Item(String key)
    {
        return get(key);
    }

    public void set_Item(String key, java.lang.String value)
    {
        set(key, value);
    }

    /**
     * Repeated adds extend one list rather than creating new entries. A null value still creates
     * the name, with no values. E.g. add("k", "1"), add("k", null), add("k", "2") makes get("k")
     * return "1,2".
     */
    public void add(String name, String value)
    {
        if (isReadOnly())
            throw new NotSupportedException("Collection is read-only");

        // invalidate cached arrays
        invalidateCachedArrays();

        ObjectList list = (ObjectList)baseGet(name);

        if (list == null)
        {
            list = new ObjectList();
            if (value != null)
                list.addItem(value);
            baseAdd(name, list);
        }
        else
        {
            if (value != null)
                list.addItem(value);
        }
    }

    /**
     * Copies joined values, not keys as the base class does. E.g. destination length 5, index 3
     * and 3 entries fail because 5 - 3 < 3.
     */
    @Override
    public void copyTo(SystemArray dest, int index)
    {
        if (dest == null)
            throw new ArgumentNullException2("dest", "Null argument - dest");
        if (index < 0)
            throw new ArgumentOutOfRangeException2("index", "index is less than 0");
        if (dest.getRank() > 1)
            throw new ArgumentException2("dest", "multidim");
        if (dest.getLength()-index < size())
            throw new ArgumentException2("The number of elements in the collection is greater than the available space from index to the end of the destination array");

        if (cachedValues == null)
            rebuildCachedValues();

        SystemArray.copy(SystemArray.wrap(cachedValues), 0, dest, index, cachedValues.length);
    }

    /**
     * Each slot holds get(j): the comma-joined string, or null for a name with no values.
     */
    private void rebuildCachedValues()
    {
        cachedValues = null;

        // regen values
        int n = size();
        java.lang.String[] values = new java.lang.String[n];

        for (int j = 0; j < n; j++) {
            values[j] = get(j);
        }

        cachedValues = values;
    }

    public String get(int index)
    {
        return joinValues((ObjectList)baseGet(index));
    }

    public String get(String name)
    {
        return joinValues((ObjectList)baseGet(name));
    }

    /**
     * Values are never null here because add and set skip nulls, so the length sum below is safe.
     * Missing and empty lists both give null.
     */
    private static String joinValues(ObjectList values)
    {
        if (values == null)
        {
            return null;
        }
        else
        {
            int num = values.size();

            switch(num)
            {
                case 0:
                    return null;
                case 1:
                    return (String)values.get_Item(0);
                case 2:
                    return StringUtils.concatObjects((String)values.get_Item(0), ',', (String)values.get_Item(1));
                default:
                    // capacity covers all values plus their separators
                    int capacity = num;
                    for (int i = 0; i < num; i++)
                    {
                        capacity += ((String)values.get_Item(i)).length();
                    }

                    ManagedStringBuilder sb = new ManagedStringBuilder((String)values.get_Item(0), capacity);
                    for (int i = 1; i < num; i++)
                    {
                        sb.appendChar(',');
                        sb.appendObject(values.get_Item(i));
                    }
                    return sb.toString();
            }
        }
    }

    public String getKey(int index)
    {
        return baseGetKey(index);
    }

   /**
    * Returns a new array the caller may change, or null when the name is missing or has no values.
    */
   public String[] getValues(java.lang.String name)
    {
        ObjectList values = (ObjectList)baseGet(name);
        return toValuesArray(values);
    }

    private static String[] toValuesArray(ObjectList values)
    {
        if (values == null)
        {
            return null;
        }
        else
        {
            int num = values.size();

            if (num == 0)
            {
                return null;
            }
            else
            {
                java.lang.String[] array = new java.lang.String[num];
                values.copyTo(SystemArray.wrap((array)));
                return array;
            }
        }
    }

    /**
     * Removes every entry under the name, along with its list of values.
     */
    public void remove(String name)
    {
        if (isReadOnly())
            throw new NotSupportedException("Collection is read-only");

        // invalidate cached arrays
        invalidateCachedArrays();

        baseRemove(name);
    }

    /**
     * Replaces all values with the single value given. A null value stores an empty list, so the key
     * stays present while get returns null.
     */
    public void set(String name, String value)
    {
        if (isReadOnly())
            throw new NotSupportedException("Collection is read-only");

        // invalidate cached arrays
        invalidateCachedArrays();

        ObjectList list = null;

        if (value != null)
        {
            // A fresh list replaces the old one, so earlier values for the name are dropped rather
            // than appended to.
            list = new ObjectList();
            list.addItem(value);
            baseSet(name, list);
        }
        else
        {
            baseSet(name, new ObjectList());
        }
    }

    /**
     * Called before each mutation so that copyTo never serves values that are out of date.
     */
    protected void invalidateCachedArrays()
    {
        cachedKeys = null;
        cachedValues = null;
    }

}
