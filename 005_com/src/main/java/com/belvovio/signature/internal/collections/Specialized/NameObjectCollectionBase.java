/*
 * Ordered collection of string-keyed entries that subclasses reach through the protected base
 * methods. Each entry is kept twice: entryList holds every entry in insertion order, including
 * repeated keys, and serves size and index access. hashStore, or nullKeyEntry for a null key,
 * holds only the first entry added under each key and serves lookups by name. Both places share
 * the same NameObjectEntry objects, so changing a value through one is visible through the other.
 * Removal clears the lookup slot and then every matching list entry. Mutators check the read-only
 * flag first, and enumeration yields keys rather than values.
 */
package com.belvovio.signature.internal.collections.Specialized;

import com.belvovio.signature.internal.ported.base.runtime.collections.CultureComparer;
import com.belvovio.signature.internal.ported.base.runtime.collections.CultureHashCodeProvider;
import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.core.runtime.base.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.IHashCodeProvider;
import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.core.runtime.base.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.runtime.base.ms.System.SystemArray;

import java.util.Comparator;
import java.util.Iterator;

public abstract class NameObjectCollectionBase implements ICollection, IEnumerable
{
    /**
     * Maps each non-null key to the first entry added under it; later entries with the same key
     * exist only in entryList.
     */
    private HashTable hashStore;
    /**
     * First entry added with a null key, since the hash table is keyed only by non-null names.
     */
    private NameObjectEntry nullKeyEntry;
    /**
     * Insertion-ordered list of all entries; positions used by baseGet(int) and baseGetKey come
     * from here.
     */
    private ObjectList entryList;
    private IHashCodeProvider hashCodeProvider;
    /**
     * Used by keyEquals during removal and, when equalityComparer is absent, to compare keys
     * inside the hash table.
     */
    private Comparator comparer;
    private boolean readOnly = false;
    /**
     * Passed to each new hash table built by resetStorage.
     */
    private int initialCapacity;
    /**
     * Created on first request and then reused.
     */
    private KeysCollection keysView;
    /**
     * When set, resetStorage builds the hash table with it in place of the provider and comparer
     * pair.
     */
    private IEqualityComparer equalityComparer;

    /**
     * resetStorage reads the provider, comparer and capacity, so those must be assigned before it
     * runs.
     */
    protected NameObjectCollectionBase()
    {
        hashCodeProvider = CultureHashCodeProvider.getInvariant();
        comparer = CultureComparer.createInvariant();
        initialCapacity = 0;
        resetStorage();
    }

    /**
     * Any existing stores are emptied and replaced, and the null-key slot is cleared as well, so
     * no old entry remains reachable by name or by position.
     */
    private void resetStorage()
    {
        if (hashStore != null)
        {
            hashStore.clear();
            hashStore = null;
        }

        if (entryList != null)
        {
            entryList.clear();
            entryList = null;
        }

        if (equalityComparer != null)
        {
            hashStore = new HashTable(initialCapacity, equalityComparer);
        }
        else
        {
            hashStore = new HashTable(initialCapacity, hashCodeProvider, comparer);
        }
        entryList = new ObjectList();
        nullKeyEntry = null;
    }

    /**
     * Получает <see cref="T:System.Collections.Specialized.NameObjectCollectionBase.KeysCollection" />, содержащий ключи в <see cref="T:System.Collections.Specialized.NameObjectCollectionBase" /> экземпляра.
     *
     * @return An <see cref="T:System.Collections.Specialized.NameObjectCollectionBase.KeysCollection" /> содержащий ключи в <see cref="T:System.Collections.Specialized.NameObjectCollectionBase" /> экземпляра.
     */

    public KeysCollection getKeysCollection()
    {
        // The view holds the owner rather than a copy, so it reflects entries added or removed
        // later.
        if (keysView == null)
        {
            keysView = new KeysCollection(this);
        }

        return keysView;
    }

    /**
     * Returns an enumerator that can iterate through the <see cref="T:System.Collections.Specialized.NameObjectCollectionBase" /> instance.
     *
     * @return
     *            An <see cref="T:System.Collections.IEnumerator" /> for the <see cref="T:System.Collections.Specialized.NameObjectCollectionBase" /> instance.
     */
    @Override
    public IEnumerator getEnumerator()
    {
        // Yields keys in insertion order, repeating a key once for each entry that carries it.
        return new KeysEnumerator(this);
    }


    @Override
    public int size()
    {
        // Counts list entries, so adding key "a" twice gives 2.
        return entryList.size();
    }

    @Override
    public Object getSyncRoot()
    {
        return this;
    }

    @Override
    public void copyTo(SystemArray array, int index)
    {
        // Copies keys, not values, through the keys view and its argument checks.
        getKeysCollection().copyTo(array, index);
    }

    protected boolean isReadOnly()
    {
        return readOnly;
    }


    /**
     * The entry is always appended to the list, but only the first entry per key goes into the
     * lookup. E.g. baseAdd("a", 1) then baseAdd("a", 2) gives size 2, baseGet("a") = 1 and
     * baseGet(1) = 2.
     */
    protected void baseAdd(String key, Object value)
    {
        if (isReadOnly())
            throw new NotSupportedException("Collection is read-only");

        NameObjectEntry entry = new NameObjectEntry(key, value);

        if (key == null)
        {
            if (nullKeyEntry == null) nullKeyEntry = entry;
        }
        else
        {
            if (hashStore.get_Item(key) == null)
                hashStore.addItem(key, entry);
        }

        entryList.addItem(entry);
    }

    protected Object baseGet(int index)
    {
        return ((NameObjectEntry) entryList.get_Item(index)).value;
    }

    /**
     * Returns null both for a missing name and for an entry whose value is null.
     */
    protected Object baseGet(String name)
    {
        NameObjectEntry entry = findEntry(name);

        if (entry == null)
            return null;

        return entry.value;
    }

    protected String baseGetKey(int index)
    {
        return ((NameObjectEntry) entryList.get_Item(index)).key;
    }

    /**
     * The loop advances i only when nothing was removed, because removeAt shifts later entries
     * down. E.g. keys [a, b, a] with name "a": remove at 0 leaves [b, a], then b is kept and i
     * becomes 1, then a is removed, leaving [b].
     */
    protected void baseRemove(String name)
    {
        int i = 0;

        if (isReadOnly())
            throw new NotSupportedException("Collection is read-only");

        if (name != null)
        {
            hashStore.removeItem(name);
        }
        else
        {
            nullKeyEntry = null;
        }

        int curSize = entryList.size();
        for (i = 0; i < curSize; )
        {
            if (keyEquals(baseGetKey(i), name))
            {
                entryList.removeAt(i);
                curSize--;
            }
            else
            {
                i++;
            }
        }
    }


    /**
     * An existing key has its first entry's value replaced in place, keeping its position; a new
     * key is appended through baseAdd.
     */
    protected void baseSet(String key, Object value)
    {
        if (isReadOnly())
            throw new NotSupportedException("Collection is read-only");

        NameObjectEntry entry = findEntry(key);

        if (entry != null)
            entry.value = value;
        else
            baseAdd(key, value);
    }


    /**
     * Null names go to the dedicated slot because the hash table holds only non-null keys.
     */
    private NameObjectEntry findEntry(String name)
    {
        if (name != null)
        {
            return (NameObjectEntry) hashStore.get_Item(name);
        }
        else
        {
            return nullKeyEntry;
        }
    }

    /**
     * Uses the comparer when one is set, which the constructor always does, and otherwise falls
     * back to equalityComparer.
     */
    boolean keyEquals(String s, String t)
    {
        if (comparer != null)
        {
            return comparer.compare(s, t) == 0;
        }
        else
        {
            return equalityComparer.equals(s, t);
        }
    }

    /**
     * value is mutable, and one instance is shared by the list and the lookup, so baseSet updates
     * both at once.
     */
    static class NameObjectEntry
    {
        public String key;
        public Object value;

        public NameObjectEntry(String key, Object value)
        {
            this.key = key;
            this.value = value;
        }
    }


    /**
     * Represents a collection of the <see cref="T:System.String" /> keys of a collection.
     *
     */
    public static class KeysCollection implements ICollection, IEnumerable
    {
        /**
         * Every member delegates to this owner, so the keys view has no state of its own.
         */
        private NameObjectCollectionBase owner;

        KeysCollection(NameObjectCollectionBase owner)
        {
            this.owner = owner;
        }

        /**
         * A null array is accepted only when the owner is empty. E.g. with 3 keys and an array of
         * length 5, index 2 fills slots 2 to 4, while index 3 fails because 3 + 3 > 5.
         */
        @Override
        public void copyTo(SystemArray array, int index)
        {
            ObjectList list = owner.entryList;

            if (null == array)
            {
                if (owner != null && owner.size() > 0)
                    throw new ArgumentNullException2("array");
                return;
            }
            if (index < 0)
                throw new ArgumentOutOfRangeException2("arrayIndex");
            // The length guard lets index 0 pass for an empty array; the room check below then
            // rejects it if there are any keys.
            if (array.getLength() > 0 && index >= array.getLength())
                throw new ArgumentException2("arrayIndex is equal to or greater than array.Length");
            if (index + list.size() > array.getLength())
                throw new ArgumentException2("Not enough room from arrayIndex to end of array for this KeysCollection");
            if (array != null && array.getRank() > 1)
                throw new ArgumentException2("array is multidimensional");

            // Keys are written straight into the unwrapped backing array, which must be an Object
            // array.
            Object[] objects = (Object[]) SystemArray.unwrap(array);

            for (int i = 0; i < list.size(); i++)
                objects[index++] = ((NameObjectEntry) list.get_Item(i)).key;
        }

        @Override
        public Object getSyncRoot()
        {
            return owner;
        }


        @Override
        public int size()
        {
            return owner.size();
        }

        @Override
        public IEnumerator getEnumerator()
        {
            return new KeysEnumerator(owner);
        }

        @Override
        public Iterator iterator() {
            return getEnumerator();
        }
    }

    /**
     * Position-based key enumerator; the index starts at -1 and is moved only by hasNext.
     */
    static class KeysEnumerator implements IEnumerator
    {
        private NameObjectCollectionBase owner;
        private int index;

        KeysEnumerator(NameObjectCollectionBase owner)
        {
            this.owner = owner;
            reset();
        }

        @Override
        public Object next()
        {
            if (index >= owner.size() && index >= 0)
            {
                throw new InvalidOperationException2();
            }
            else
            {
                return owner.baseGetKey(index);
            }
        }

        /**
         * Each call moves the position forward, so hasNext must be called exactly once before each
         * next.
         */
        @Override
        public boolean hasNext()
        {
            return ++index < owner.size();
        }

        /**
         * -1 makes the first hasNext land on index 0.
         */
        public void reset()
        {
             index = -1;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }
    }

    @Override
    public Iterator iterator() {
        // The iterator is the key enumerator, so a for-each over the collection sees keys.
        return getEnumerator();
    }
}
