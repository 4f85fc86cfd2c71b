package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ObjectHandler;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import java.lang.reflect.Array;
import java.util.Iterator;

/// <summary>Reference-counted set that keeps one shared instance for each group of equal items.</summary>
/// 
class CountedSet<TObj, TEqualityComparer extends IEqualityComparer<TObj>, TNoValue> implements KeyedCollection<TObj, TEqualityComparer, TNoValue>
{
    /**
     * identityMap finds the shared instance using the caller's comparer, while counts is keyed by
     * that shared instance under ObjectEqualityComparer. Both maps must always hold the same keys.
     */
    private final Dictionary2<TObj, TObj> identityMap;
    private final Dictionary2<TObj, Integer> counts;
    private final TNoValue noValue;
    private Class<TObj> itemClass;
    private Class<TEqualityComparer> comparerClass;
    private Class<TNoValue> noValueClass;

    /// <summary>Constructor.</summary>
    /// <param name="comparer">Comparer used to find the shared instance of an item.</param>
    /// <param name="noValue">Value returned by getNoValue.</param>
    public CountedSet(Class<TObj> itemClass, Class<TEqualityComparer> comparerClass, Class<TNoValue> noValueClass, TEqualityComparer comparer, TNoValue noValue)
    {
        this.counts = new Dictionary2<TObj, Integer>(new ObjectEqualityComparer());
        this.itemClass = itemClass;
        this.comparerClass = comparerClass;
        this.noValueClass = noValueClass;
        this.identityMap = new Dictionary2<TObj, TObj>(comparer);
        this.noValue = noValue;
    }

    /// <summary>Gets a value indicating whether this instance contains the given item.</summary>
    /// <param name="item">The item.</param>
    /// <returns>A Boolean value.</returns>
    @Override
    public final boolean contains(TObj item)
    {
        // Membership is checked in counts, not in identityMap, so it follows the comparer of
        // counts rather than the caller's comparer.
        return this.counts.containsKey(item);
    }

    /// <summary>If the item is in the set, passes it to the handler and then releases one reference to it.</summary>
    /// <param name="item">The item.</param>
    /// <param name="shared">The handler.</param>
    @Override
    public final void add(TObj item, ObjectHandler<TObj> shared)
    {
        if (this.contains(item))
        {
            TObj key = item;
            // The handler runs before the release, so the item is still a member during the
            // callback even if this release then removes it.
            shared.accept(item);
            this.decrementCount(key);
        }
    }

    /// <summary>Releases one reference to an item of the set.</summary>
    /// <param name="item">The item.</param>
    public final void removeOne(TObj item)
    {
        if (this.contains(item))
        {
            this.decrementCount(item);
        }
    }

    /// <summary>Gets the number of references held to the given item.</summary>
    /// <param name="item">The item.</param>
    /// <returns>The reference count of the item.</returns>
    public final int getCount(TObj item)
    {
        // Only valid for members, because counts has no entry for other items.
        return this.counts.get_Item(item);
    }

    /// <summary>Copies the shared instances into a new array.</summary>
    /// <returns>The array.</returns>
    public final TObj[] toArray()
    {
        // The array length is fixed from the key count before iterating, and the order follows
        // identityMap's key order.
        TObj[] result = (TObj[])Array.newInstance(this.itemClass, this.identityMap.getKeys().size());
        int index = (int)0;

        Iterator iterator = this.identityMap.getKeys().getIterator();
        try
        {
            while (iterator.hasNext())
            {
                result[index++] = (TObj)iterator.next();
            }
        }
        finally
        {
            // The iterator is disposed even if copying throws.
            if (TypeHelper.canCastTo(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }

        return result;
    }

    /// <summary>Gets the no value.</summary>
    /// <returns>The no value.</returns>
    @Override
    public final TNoValue getNoValue()
    {
        return this.noValue;
    }

    /// <summary>Adds a reference to the first array element; if an equal item is already stored, the element is replaced with the stored instance.</summary>
    /// <param name="items">The items.</param>
    @Override
    public final void addAll(TObj[] items)
    {
        Object[] tempRef_shared = {null};
        // Only items[0] is read or replaced, and other elements are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException.
        boolean found = this.identityMap.tryGetValue(items[0], tempRef_shared);
        TObj shared = (TObj)tempRef_shared[0];
        if (found)
        {
            // The caller's slot now holds the shared instance, so later removeOne calls must pass
            // that instance. Adding equal items A and then B leaves B's slot holding A with a
            // count of 2.
            items[0] = shared;
            this.counts.set_Item(shared, this.counts.get_Item(shared) + (int)1);
        }
        else
        {
            this.identityMap.addItem(items[0], items[0]);
            this.counts.addItem(items[0], (int)1);
        }
    }

    private void decrementCount(TObj item)
    {
        // Precondition: the item is a member. When the count reaches zero the item leaves both
        // maps, so a later addAll of an equal item stores a new shared instance.
        this.counts.set_Item(item, this.counts.get_Item(item) - (int)1);
        if (this.counts.get_Item(item) == (int)0)
        {
            this.identityMap.removeItemByKey(item);
            this.counts.removeItemByKey(item);
        }
    }
}
