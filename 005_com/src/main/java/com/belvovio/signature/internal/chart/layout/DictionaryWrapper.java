/*
 * Adapts a generic Dictionary2 to the non-generic IDictionary interface by forwarding every call
 * to the wrapped instance. Object-typed keys, values and entries are cast to TKey, TValue or
 * DictionaryEntry and passed to the matching generic method. Pair-based calls first convert the
 * entry with toPair. Both enumeration routes hand out the inner dictionary's pair enumerator, so
 * iteration yields DictionaryEntry items.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.collections.Generic.IDictionary;
import com.belvovio.signature.internal.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.collections.Generic.KeyValueCollection;

import java.util.Iterator;

/**
 * Helper class for wrapping the generic version of a dictionary into the non-generic version.
 * 
 */
final class DictionaryWrapper<TKey, TValue> implements IDictionary
{

    /**
     * Set once in the constructor and never null after it returns; all reads go through getInner.
     */
    private final Dictionary2<TKey, TValue> inner;

    private IDictionary<TKey, TValue> getInner()
    {
        return inner;
    }

    /**
     * Initializes a new instance of the DictionaryWrapper class.
     * 
     * @param implementation The dictionary implementation.
     */
    public DictionaryWrapper(Dictionary2<TKey, TValue> implementation)
    {
        // Because null is rejected here, none of the forwarding methods needs its own null check
        // on the inner dictionary.
        if (implementation == null)
        {
            throw new ArgumentNullException2("implementation");
        }
        this.inner = implementation;
    }

    @Override
    public IEnumerator<DictionaryEntry<TKey, TValue>> pairEnumerator()
    {
        return getInner().pairEnumerator();
    }

    /**
     * The entry is turned into the inner dictionary's pair type before it is added, so a null
     * entry fails at toPair.
     */
    public void addPair(DictionaryEntry<TKey, TValue> value)
    {
        getInner().addItem(value.toPair());
    }

    @Override
    public void clear()
    {
        getInner().clear();
    }

    public boolean containsPair(DictionaryEntry<TKey, TValue> value)
    {
        return getInner().containsItem(value.toPair());
    }

    public void copyPairsTo(DictionaryEntry<TKey, TValue>[] array, int arrayIndex)
    {
        getInner().copyToTArray(array, arrayIndex);
    }

    @Override
    public int size()
    {
        return getInner().size();
    }

    @Override
    public boolean containsKey(Object key)
    {
        // A null key returns false without reaching the inner dictionary.
        if (key == null)
        {
            return false;
        }
        return getInner().containsKey((TKey)key);
    }

    @Override
    public void addItem(Object key, Object value)
    {
        getInner().addItem((TKey)key, (TValue)value);
    }

    @Override
    public boolean removeItemByKey(Object key)
    {
        return getInner().removeItemByKey((TKey)key);
    }

    @Override
    public boolean tryGetValue(Object key, Object[] value)
    {
        return getInner().tryGetValue((TKey)key, value);
    }

    @Override
    public Object get_Item(Object key)
    {
        return getInner().get_Item((TKey)key);
    }

    @Override
    public void set_Item(Object key, Object value)
    {
        getInner().set_Item((TKey)key, (TValue)value);
    }

    @Override
    public KeyValueCollection<TKey> getKeys()
    {
        return getInner().getKeys();
    }

    @Override
    public KeyValueCollection<TValue> getValues()
    {
        return getInner().getValues();
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex)
    {
        // The array is cast to a DictionaryEntry array, so an array of any other runtime type
        // fails with a ClassCastException before anything is copied.
        copyPairsTo((DictionaryEntry<TKey, TValue>[])array, arrayIndex);
    }

    @Override
    public boolean containsItem(Object value)
    {
        return containsPair((DictionaryEntry<TKey, TValue>)value);
    }

    @Override
    public void addItem(Object value)
    {
        // This overload takes a whole DictionaryEntry, unlike the two-argument addItem, which
        // takes the key and value separately.
        addPair((DictionaryEntry<TKey, TValue>)value);
    }

    @Override
    public com.belvovio.signature.internal.collections.IEnumerator getEnumerator()
    {
        // getEnumerator and iterator return the same pair enumerator, so both ways of walking the
        // wrapper see the same items.
        return pairEnumerator();
    }

    @Override
    public Iterator iterator()
    {
        return pairEnumerator();
    }

}
