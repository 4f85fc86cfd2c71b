/*
 * Maps keys to values with a chained hash table: an int array of bucket heads plus parallel
 * per-slot arrays for chain data (Entry), keys and values. A lookup hashes the key with the
 * comparer, sets the high bit, picks a bucket from the low 31 bits modulo the bucket count, then
 * follows Next links until a slot has the same hash and a comparer-equal key. An insert takes a
 * slot from the free list or the next never-used slot, resizing first when count passes threshold.
 * A removal unlinks the slot, pushes it onto the free list and zeroes its hash so slot scans skip
 * it. Each successful add, set, remove and clear bumps version, and the enumerators check it; they
 * advance in hasNext and only return the loaded pair in next, so hasNext must come before each
 * next.
 */
package com.belvovio.signature.internal.collections.Generic;

import com.belvovio.signature.internal.ported.base.runtime.collections.IDictionaryEnumerator;
import com.belvovio.signature.internal.core.common.shared.collections.IEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.KeyNotFoundException;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.core.common.shared.util.hashing.HashPrimes;
import com.belvovio.signature.internal.core.common.shared.util.structs.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.common.shared.util.structs.NameTable;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Implements the untyped IDictionary interface, so public members take Object keys and values and
 * cast them to TKey or TValue unchecked; because of erasure those casts do not verify the runtime
 * type.
 */
public class Dictionary2<TKey, TValue> implements IDictionary {

    /**
     * Per-slot chain data kept beside the keys and values arrays: HashCode holds the key's hash
     * with the high bit set while the slot is live and 0 once it is freed or never used, and Next
     * holds the index of the following slot in the same bucket chain or free list, with -1 ending
     * it.
     */
    public static class Entry extends ArrayEnumeratorBase {
        public int HashCode;
        public int Next;

        /**
         * Copies only the two int fields into c, overwriting whatever c held.
         */
        public void copyTo(Dictionary2.Entry c) {
            c.HashCode = this.HashCode;
            c.Next = this.Next;
        }

        public Dictionary2.Entry cloneEntry() {
            Dictionary2.Entry c = new Dictionary2.Entry();
            this.copyTo(c);
            return c;
        }

        @Override
        public Object clone() {

            return this.cloneEntry();
        }

        /**
         * Two entries are equal when both HashCode and Next match, by value rather than by
         * identity.
         */
        private boolean equalsEntry(Dictionary2.Entry c) {
            return c.HashCode == this.HashCode && c.Next == this.Next;
        }

        @Override
        public boolean equals(Object obj) {

            assert obj != null;
            if (com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (com.belvovio.signature.internal.core.common.shared.ms.System.ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof Dictionary2.Entry)) {

                return false;
            }
            return this.equalsEntry((Dictionary2.Entry) obj);
        }

        @Override
        public int hashCode() {

            // Folds the two fields as 31 * HashCode + Next, so entries that are equal under equals
            // get the same hash.
            int h = 0;
            h = (h * 31) + this.HashCode;
            h = (h * 31) + this.Next;
            return h;
        }

        @Override
        public Object Clone() {

            return this.cloneEntry();
        }
    }




    /**
     * Never null after initialize, which substitutes a DefaultEqualityComparer when none is
     * passed; it supplies both the hash and the key equality for every lookup.
     */
    private IEqualityComparer<TKey> comparer;
    /**
     * Number of live keys; it can be lower than usedEntries when removed slots sit on the free
     * list.
     */
    private int count;
    /**
     * Incremented on each mutation; enumerators capture it at creation and throw once it differs.
     */
    private int version;
    /**
     * Index of the first reusable slot, or -1 when there is none; further free slots are chained
     * through Entry.Next.
     */
    private int freeList;
    /**
     * High-water mark of slots ever handed out; slot scans stop here, because slots past it have
     * never held a key.
     */
    private int usedEntries;
    // each bucket holds the index of its first entry plus one, so 0 means empty
    private int[] buckets;
    /**
     * Slot-indexed array parallel to keys and values; all three have the same length as buckets,
     * so a slot index found through a bucket addresses all three.
     */
    private Dictionary2.Entry[] entries;
    private Object[] keys;
    private Object[] values;
    /**
     * Largest count allowed before a resize, set to 90% of the bucket count truncated; with 12
     * buckets, 12 * 0.9 = 10.8 gives 10.
     */
    private int threshold;
    private final Object syncRoot = new Object();
    private static final NameTable serializationNames = new NameTable(
            "Version", "Comparer", "HashSize", "KeyValuePairs");

    /**
     * Returns the live key count, not the number of slots or buckets.
     */
    @Override
    public int size() {
        return this.count;
    }


    /**
     * Throws KeyNotFoundException for an absent key instead of returning null, so callers that
     * probe should use tryGetValue or containsKey.
     */
    @Override
    public Object get_Item(Object key) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        } else {
            // the high bit marks a used entry
            int hash = this.comparer.hashCodeT((TKey)key) | -2147483648;
            // Example: a key whose comparer hash is 25 gives hash 0x80000019; masking the high bit
            // off gives 25, and 25 % 12 picks bucket 1, whose stored value minus one is the head
            // slot or -1 for an empty chain.
            int i = this.buckets[(hash & 2147483647) % this.buckets.length] - 1;

            while(i != -1) {
                // Comparing the stored full hash first avoids calling the comparer's equality for
                // most colliding keys that differ.
                if (this.entries[i].HashCode == hash && this.comparer.equalsT((TKey)this.keys[i], (TKey)key)) {
                    return this.values[i];
                }

                i = this.entries[i].Next;
            }

            throw new KeyNotFoundException();
        }
    }




    /**
     * Inserts a new key or overwrites the value of an existing one; last tracks the predecessor of
     * the current slot so that a match found deeper in the chain can be relinked.
     */
    @Override
    public void set_Item(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        } else {
            int hash = this.comparer.hashCodeT((TKey)key) | -2147483648;
            int index = (hash & 2147483647) % this.buckets.length;
            int last = -1;
            int i = this.buckets[index] - 1;

            // The loop ends with i at the matching slot, or at -1 with last at the chain's tail
            // when the key is absent.
            for(; i != -1; i = this.entries[i].Next) {
                if (this.entries[i].HashCode == hash && this.comparer.equalsT((TKey)this.keys[i], (TKey)key)) {
                    break;
                }

                last = i;
            }

            int location;
            if (i == -1) {
                // Count rises before the threshold test, so the test sees the size after the
                // insert; with threshold 10, adding an 11th key resizes first.
                ++this.count;
                if (this.count > this.threshold) {
                    this.resize();
                    // The bucket must be recomputed because resize changed the bucket count the
                    // modulo uses.
                    index = (hash & 2147483647) % this.buckets.length;
                }

                // A freed slot is reused before usedEntries grows, so removed slots are filled
                // again before new ones are taken.
                location = this.freeList;
                if (location == -1) {
                    location = this.usedEntries++;
                } else {
                    this.freeList = this.entries[location].Next;
                }

                // The new slot is pushed onto the head of its bucket chain, taking the old head,
                // or -1, as its successor.
                this.entries[location].Next = this.buckets[index] - 1;
                this.buckets[index] = location + 1;
                this.entries[location].HashCode = hash;
                this.keys[location] = key;
            } else if (last != -1) {
                // move the found entry to the front of its bucket chain
                this.entries[last].Next = this.entries[i].Next;
                // Pointing the found slot at the old head and storing its index plus one in the
                // bucket completes the move to the front; the predecessor was unlinked just above.
                this.entries[i].Next = this.buckets[index] - 1;
                this.buckets[index] = i + 1;
                location = i;
            } else {
                // The match is already the chain head, so only the value needs replacing.
                location = i;
            }

            // The value is written on all three paths, and version increases even when only an
            // existing value is overwritten.
            this.values[location] = value;
            ++this.version;
        }
    }

    /**
     * Starts from a requested capacity of 10, which initialize turns into 12 buckets with
     * threshold 10.
     */
    public Dictionary2() {
        this.initialize(10, (IEqualityComparer)null);
    }

    public Dictionary2(IEqualityComparer<TKey> comparer) {
        this.initialize(10, comparer);
    }

    /**
     * Passes a null comparer, so the copy uses the default Object equality.
     */
    public Dictionary2(IDictionary<TKey, TValue> dictionary)
    {
        this((IDictionary<TKey, TValue>)dictionary, (IEqualityComparer<TKey>)null);
    }

    public Dictionary2(int capacity) {
        this.initialize(capacity, (IEqualityComparer)null);
    }

    /**
     * Sizes the table from the source's count and inserts through addItem, so keys that the chosen
     * comparer treats as equal make the constructor throw ArgumentException2.
     */
    public Dictionary2(IDictionary<TKey, TValue> dictionary, IEqualityComparer<TKey> comparer) {
        if (dictionary == null) {
            throw new ArgumentNullException2("dictionary");
        } else {
            this.initialize(dictionary.size(), comparer);

            for (KeyValuePair entry : dictionary) {
                this.addItem(entry.getKey(), entry.getValue());
            }

        }
    }

    /**
     * Rejects negative capacities, treats 0 as 10, and stores the given comparer or a default one
     * before allocating.
     */
    private void initialize(int capacity, IEqualityComparer<TKey> comparer) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity");
        } else {
            this.comparer = comparer != null ? comparer : new EqualityComparer.DefaultEqualityComparer<>();
            if (capacity == 0) {
                capacity = 10;
            }

            // Scales by 1/0.9 and adds one so the requested count can fit under the 90% threshold;
            // for 10, 10 / 0.9F is about 11.11, truncated to 11, plus one gives 12 buckets.
            capacity = (int)((float)capacity / 0.9F) + 1;
            this.allocate(capacity);
            // A freshly built table starts at version 0 regardless of any earlier state.
            this.version = 0;
        }
    }

    /**
     * Replaces all storage with empty arrays of the given length, so any previous content is
     * dropped; every slot starts unused and the free list starts empty.
     */
    private void allocate(int capacity) {
        this.buckets = new int[capacity];
        this.entries = this.newEntries(capacity);
        this.freeList = -1;
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.usedEntries = 0;
        this.threshold = (int)((float)this.buckets.length * 0.9F);
        // Keeps the threshold at least 1 for a non-empty table, since truncating 90% of a length
        // of 1 would give 0.
        if (this.threshold == 0 && this.buckets.length > 0) {
            this.threshold = 1;
        }

    }

    /**
     * Preconditions shared by the copy methods: a non-null array, an index from 0 up to the array
     * length, and room for size() items after the index.
     */
    private void validateCopyArguments(SystemArray array, int index) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        } else if (index < 0) {
            throw new ArgumentOutOfRangeException2("index");
        } else if (index > array.getLength()) {
            throw new ArgumentException2("index larger than largest valid index of array");
        } else if (array.getLength() - index < this.size()) {
            throw new ArgumentException2("Destination array cannot hold the requested elements!");
        }
    }

    /**
     * Does no checks itself, so callers run validateCopyArguments first; keys come out in slot
     * order, which need not be insertion order because freed slots are reused.
     */
    private void copyKeys(TKey[] array, int index) {
        for(int i = 0; i < this.usedEntries; ++i) {
            // The high-bit test marks live slots: removed slots have HashCode 0, and slots past
            // usedEntries are never reached.
            if ((this.entries[i].HashCode & -2147483648) != 0) {
                array[index++] = (TKey) this.keys[i];
            }
        }

    }

    /**
     * Same slot-order scan as copyKeys, copying values and without validating the array.
     */
    private void copyValues(TValue[] array, int index) {
        for(int i = 0; i < this.usedEntries; ++i) {
            if ((this.entries[i].HashCode & -2147483648) != 0) {
                array[index++] = (TValue) this.values[i];
            }
        }

    }

    /**
     * Validates the destination, then writes a new KeyValuePair for each live slot in slot order.
     */
    public void copyEntries(KeyValuePair<TKey, TValue>[] array, int index) {
        this.validateCopyArguments(SystemArray.wrap(array), index);

        for(int i = 0; i < this.usedEntries; ++i) {
            if ((this.entries[i].HashCode & -2147483648) != 0) {
                array[index++] = new KeyValuePair<>((TKey) this.keys[i], (TValue) this.values[i]);
            }
        }

    }

    /**
     * Grows the bucket array and rehashes every chained slot into it; slot indices stay the same,
     * so keys and values are only extended by copyOf and usedEntries still holds.
     */
    private void resize() {
        // The request doubles the bucket count and adds one before asking HashPrimes for the size;
        // with 12 buckets, 12 << 1 | 1 passes 25.
        int newSize = HashPrimes.getPrime(this.buckets.length << 1 | 1);
        int[] newBuckets = new int[newSize];
        Dictionary2.Entry[] newEntries = this.newEntries(newSize);

        for(int i = 0; i < this.buckets.length; ++i) {
            for(int ix = this.buckets[i] - 1; ix != -1; ix = this.entries[ix].Next) {
                // The hash is recomputed through the comparer from the stored key and written,
                // with the high bit set, into the new Entry for that slot.
                int index = (newEntries[ix].HashCode = this.comparer.hashCodeT((TKey) this.keys[ix]) | -2147483648) & 2147483647;
                index %= newSize;
                // Each slot is pushed onto the head of its new bucket, so chain order within a
                // bucket can change after a resize.
                newEntries[ix].Next = newBuckets[index] - 1;
                newBuckets[index] = ix + 1;
            }
        }

        // The new arrays replace the old ones only after every chain has been walked, since that
        // walk reads Next links from the old entries.
        this.buckets = newBuckets;
        this.entries = newEntries;
        this.keys = Arrays.copyOf(this.keys, newSize);
        this.values = Arrays.copyOf(this.values, newSize);
        this.threshold = (int)((float)newSize * 0.9F);
    }

    /**
     * Fills every element with a new Entry so later code can write HashCode and Next without null
     * checks; a new Entry's HashCode of 0 marks the slot as unused.
     */
    private Dictionary2.Entry[] newEntries(int size) {
        Dictionary2.Entry[] result = new Dictionary2.Entry[size];

        for(int i = 0; i < result.length; ++i) {
            result[i] = new Dictionary2.Entry();
        }

        return result;
    }

    /**
     * Rejects a null key and any key the comparer already finds in the chain, throwing before
     * count, slots or version change.
     */
    @Override
    public void addItem(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        } else {
            int hash = this.comparer.hashCodeT((TKey)key) | -2147483648;
            int index = (hash & 2147483647) % this.buckets.length;

            for(int i = this.buckets[index] - 1; i != -1; i = this.entries[i].Next) {
                if (this.entries[i].HashCode == hash && this.comparer.equalsT((TKey)this.keys[i], (TKey)key)) {
                    throw new ArgumentException2("An element with the same key already exists in the dictionary.");
                }
            }

            // As in set_Item, count rises before the threshold test, and the bucket is recomputed
            // after a resize.
            ++this.count;
            if (this.count > this.threshold) {
                this.resize();
                index = (hash & 2147483647) % this.buckets.length;
            }

            // A slot from the free list is preferred; otherwise the next never-used slot is taken.
            int location = this.freeList;
            if (location == -1) {
                location = this.usedEntries++;
            } else {
                this.freeList = this.entries[location].Next;
            }

            // Storing the hash with its high bit set marks this slot as live for the slot scans in
            // copyKeys, copyValues, copyEntries and the enumerator.
            this.entries[location].HashCode = hash;
            this.entries[location].Next = this.buckets[index] - 1;
            this.buckets[index] = location + 1;
            this.keys[location] = key;
            this.values[location] = value;
            ++this.version;
        }
    }

    /**
     * Empties the table but keeps every array at its current length, so capacity does not shrink;
     * the version bump invalidates open enumerators.
     */
    @Override
    public void clear() {
        this.count = 0;
        Arrays.fill(this.buckets, 0);
        Arrays.fill(this.keys, (Object)null);
        Arrays.fill(this.values, (Object)null);

        // Replacing each Entry resets HashCode to 0, so no old slot still reads as live.
        for(int i = 0; i < this.entries.length; ++i) {
            this.entries[i] = new Dictionary2.Entry();
        }

        // With usedEntries back at 0 and the free list empty, slots are handed out again from
        // index 0.
        this.freeList = -1;
        this.usedEntries = 0;
        ++this.version;
    }

    /**
     * Same bucket walk as get_Item, but returns false instead of throwing when the key is absent.
     */
    @Override
    public boolean containsKey(Object key) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        } else {
            int hash = this.comparer.hashCodeT((TKey)key) | -2147483648;

            int i = this.buckets[(hash & 2147483647) % this.buckets.length] - 1;

            while(i != -1) {
                if (this.entries[i].HashCode == hash && this.comparer.equalsT((TKey)this.keys[i], (TKey)key)) {
                    return true;
                }

                i = this.entries[i].Next;
            }

            return false;
        }
    }

    /**
     * Linear search over every bucket chain, costing time in proportion to bucket count plus
     * entries.
     */
    public boolean containsValue(TValue value) {
        // Values are compared with the default Object equality rather than the key comparer, so a
        // null argument matches only a null value.
        IEqualityComparer valueComparer = new EqualityComparer.DefaultEqualityComparer<>();

        for(int i = 0; i < this.buckets.length; ++i) {
            for(int index = this.buckets[i] - 1; index != -1; index = this.entries[index].Next) {
                if (valueComparer.equalsT((TValue) this.values[index], value)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Throws for a null key, returns false without touching version when the key is absent, and
     * otherwise unlinks and frees the slot.
     */
    @Override
    public boolean removeItemByKey(Object key) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        } else {
            int last = -1;
            int hash = this.comparer.hashCodeT((TKey)key) | -2147483648;
            int index = (hash & 2147483647) % this.buckets.length;
            int i = this.buckets[index] - 1;
            // An empty bucket means the key cannot be present.
            if (i == -1) {
                return false;
            } else {
                // Steps along the chain until a slot with the same hash and an equal key is found,
                // recording the predecessor in last; the inner break stops at the chain's end.
                while(this.entries[i].HashCode != hash || !this.comparer.equalsT((TKey)this.keys[i], (TKey)key)) {
                    last = i;
                    i = this.entries[i].Next;
                    if (i == -1) {
                        break;
                    }
                }

                if (i == -1) {
                    return false;
                }

                --this.count;
                // A last of -1 means the match was the chain head, so the bucket takes its
                // successor plus one, which is 0 and leaves the bucket empty when there is no
                // successor.
                if (last == -1) {
                    this.buckets[index] = this.entries[i].Next + 1;
                } else {
                    this.entries[last].Next = this.entries[i].Next;
                }

                // the removed slot becomes the head of the free list
                this.entries[i].Next = this.freeList;
                // Freed slots form a stack, so the most recently removed slot is the first one
                // reused.
                this.freeList = i;
                // A HashCode of 0 clears the live mark so scans skip the slot, and nulling the key
                // and value drops the dictionary's references to them.
                this.entries[i].HashCode = 0;
                this.keys[i] = null;
                this.values[i] = null;
                ++this.version;
                return true;
            }
        }
    }

    /**
     * value acts as an out parameter and needs at least one element; value[0] is written only when
     * the key is found and left untouched otherwise.
     */
    @Override
    public boolean tryGetValue(Object key, Object[] value) {
        if (key == null) {
            throw new ArgumentNullException2("key");
        } else {
            int hash = this.comparer.hashCodeT((TKey)key) | -2147483648;

            int i = this.buckets[(hash & 2147483647) % this.buckets.length] - 1;

            while(i != -1) {
                if (this.entries[i].HashCode == hash && this.comparer.equalsT((TKey)this.keys[i], (TKey)key)) {
                    value[0] = this.values[i];
                    return true;
                }

                i = this.entries[i].Next;
            }

            return false;
        }
    }

    /**
     * Each call wraps this dictionary in a new view instead of copying keys, so the view reflects
     * later changes.
     */
    public Dictionary2.KeyCollection<TKey, TValue> getKeyCollection() {
        return new Dictionary2.KeyCollection(this);
    }

    /**
     * Like getKeyCollection, returns a new live view over the values rather than a copy.
     */
    public Dictionary2.ValueCollection<TKey, TValue> getValueCollection() {
        return new Dictionary2.ValueCollection(this);
    }

    /**
     * Follows addItem's rules, so a null or duplicate key throws.
     */
    public void addEntry(KeyValuePair<TKey, TValue> keyValuePair) {
        this.addItem(keyValuePair.getKey(), keyValuePair.getValue());
    }

    /**
     * True only when the pair's key is present and its stored value equals the pair's value under
     * the default Object equality.
     */
    public boolean containsEntry(KeyValuePair<TKey, TValue> keyValuePair) {
        if (keyValuePair == null) {
            throw new ArgumentNullException2("keyValuePair");
        } else {
            return this.matchesEntry(keyValuePair.toEntry());
        }
    }

    /**
     * value[0] stays null when the key is absent, but notFound returns false before that null is
     * compared.
     */
    private boolean matchesEntry(KeyValuePair<TKey, TValue> item) {
        Object[] value = new Object[1];
        boolean notFound = !this.tryGetValue(item.getKey(), value);
        TValue test = (TValue) value[0];
        if (notFound) {
            return false;
        } else {
            EqualityComparer valueComparer = new EqualityComparer.DefaultEqualityComparer<>();
            return valueComparer.equalsT((TValue) item.getValue(), test);
        }
    }

    /**
     * Each call gives a fresh enumerator positioned before the first slot and holding the current
     * version.
     */
    public DictionaryEnumerator<TKey, TValue> getEnumerator() {
        return new DictionaryEnumerator(this);
    }

    /**
     * Package-level factory that the key and value enumerators use to obtain a starting state to
     * copy.
     */
    Dictionary2.DictionaryEnumerator createEnumerator() {
        return new DictionaryEnumerator(this);
    }

    @Override
    public GenericCollection getValues() {
        return this.getValueCollection();
    }

    @Override
    public GenericCollection getKeys() {
        return this.getKeyCollection();
    }

    /**
     * The array's runtime type must be a KeyValuePair array, or the cast throws ClassCastException
     * before any validation.
     */
    @Override
    public void copyToTArray(Object[] array, int index) {
        this.copyEntries((KeyValuePair[])array, index);
    }

    /**
     * A null value reaches containsEntry and raises ArgumentNullException2.
     */
    @Override
    public boolean containsItem(Object value) {
        return this.containsEntry((KeyValuePair)value);
    }

    /**
     * Single-argument overload that adds a KeyValuePair, distinct from addItem(key, value).
     */
    @Override
    public void addItem(Object value) {
        this.addEntry((KeyValuePair)value);
    }

    @Override
    public IGenericEnumerator getGenericEnumerator() {
        return this.getEnumerator();
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }

    @Override
    public IEnumerator getNonGenericEnumerator() {
        return this.getEnumerator();
    }

    /**
     * Cursor over live slots in slot order that shares the dictionary's arrays without copying
     * them; index is the next slot to inspect, 0 at the start and -1 once exhausted.
     */
    public static class DictionaryEnumerator<TKey, TValue> extends ArrayEnumeratorBase implements IGenericEnumerator, IDictionaryEnumerator {
        /**
         * Null after dispose or after the no-argument constructor, and checkState then throws
         * ObjectDisposedException.
         */
        private Dictionary2<TKey, TValue> dictionary;
        private int index;
        /**
         * Version seen at creation; any later mutation of the dictionary makes checkState fail.
         */
        private int version;
        /**
         * Pair loaded by the last hasNext that returned true.
         */
        KeyValuePair<TKey, TValue> current;
        private static final NameTable serializationNames;

        /**
         * Leaves dictionary null, so the instance serves only as a copyTo target until filled from
         * another enumerator.
         */
        public DictionaryEnumerator() {
            this.current = new KeyValuePair<>();
        }

        /**
         * Captures the dictionary's version now, so mutations made after this point invalidate the
         * enumerator.
         */
        DictionaryEnumerator(Dictionary2<TKey, TValue> dictionary) {
            this();
            this.dictionary = dictionary;
            this.version = dictionary.version;
        }

        /**
         * Moves to the next live slot and loads it into current, so every call advances even if
         * next was never called; call it once per element.
         */
        @Override
        public boolean hasNext() {
            this.checkState();
            if (this.index < 0) {
                return false;
            } else {
                // Example: with usedEntries 3 where slot 1 was removed, the first call loads slot
                // 0 and leaves index 1, the second skips slot 1, loads slot 2 and leaves index 3,
                // and the third falls through to the end.
                while(this.index < this.dictionary.usedEntries) {
                    int i = this.index++;
                    if ((this.dictionary.entries[i].HashCode & -2147483648) != 0) {
                        this.current = new KeyValuePair<>((TKey) this.dictionary.keys[i], (TValue) this.dictionary.values[i]);
                        return true;
                    }
                }

                // Setting -1 makes later calls return false without rescanning, and makes
                // checkCurrent reject current.
                this.index = -1;
                return false;
            }
        }

        /**
         * Valid only after hasNext has returned true: an index of 0 means before the first element
         * and -1 means past the last.
         */
        public KeyValuePair<TKey, TValue> getCurrentEntry() {
            this.checkCurrent();
            return this.current;
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }

        TKey currentKey() {
            this.checkCurrent();
            return this.current.getKey();
        }

        TValue currentValue() {
            this.checkCurrent();
            return this.current.getValue();
        }

        /**
         * Builds a new DictionaryEntry from the current pair on every call.
         */
        @Override
        public com.belvovio.signature.internal.core.common.shared.collections.DictionaryEntry getEntry() {
            this.checkCurrent();
            return new com.belvovio.signature.internal.core.common.shared.collections.DictionaryEntry(this.current.getKey(), this.current.getValue());
        }

        @Override
        public Object getKey() {
            return this.currentKey();
        }

        @Override
        public Object getValue() {
            return this.currentValue();
        }

        /**
         * Checks disposal before version, so a disposed enumerator reports ObjectDisposedException
         * even if the dictionary has also changed.
         */
        private void checkState() {
            if (this.dictionary == null) {
                throw new ObjectDisposedException(this.getClass().getName());
            } else if (this.dictionary.version != this.version) {
                throw new InvalidOperationException2("out of sync");
            }
        }

        private void checkCurrent() {
            this.checkState();
            if (this.index <= 0) {
                throw new InvalidOperationException2("Current is not valid");
            }
        }

        /**
         * Dropping the dictionary reference makes every later call that goes through checkState
         * throw.
         */
        @Override
        public void dispose() {
            this.dictionary = null;
        }


        /**
         * Copies the dictionary reference, cursor and version snapshot, so c continues from the
         * same point; the current pair is copied into c's existing pair object.
         */
        public void copyTo(Dictionary2.DictionaryEnumerator c) {
            c.dictionary = this.dictionary;
            c.index = this.index;
            c.version = this.version;
            this.current.copyTo(c.current);
        }

        public Dictionary2.DictionaryEnumerator cloneEnumerator() {
            Dictionary2.DictionaryEnumerator c = new Dictionary2.DictionaryEnumerator();
            this.copyTo(c);
            return c;
        }

        @Override
        public Object clone() {

            return this.cloneEnumerator();
        }

        /**
         * Equal when both enumerators use equal dictionaries, sit at the same index, hold the same
         * version and have equal current pairs.
         */
        private boolean equalsEnumerator(Dictionary2.DictionaryEnumerator c) {
            return ObjectHelper.objectEquals(c.dictionary, this.dictionary) && c.index == this.index && c.version == this.version && ObjectHelper.objectEquals(c.current, this.current);
        }

        @Override
        public boolean equals(Object obj) {

            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }

            if (!(obj instanceof Dictionary2.DictionaryEnumerator)) {

                return false;
            }
            return this.equalsEnumerator((Dictionary2.DictionaryEnumerator) obj);
        }

        @Override
        public int hashCode() {

            int h = 0;
            h = (h * 31) + (this.dictionary != null ? this.dictionary.hashCode() : 0);
            h = (h * 31) + this.index;
            h = (h * 31) + this.version;
            h = (h * 31) + (this.current != null ? this.current.hashCode() : 0);
            return h;
        }

        @Override
        public Object Clone() {

            return this.cloneEnumerator();
        }

        /**
         * Returns the pair already loaded by hasNext without advancing, and throws when no hasNext
         * call has returned true yet.
         */
        @Override
        public Object next() {
            return this.getCurrentEntry();
        }

        static {
            serializationNames = new NameTable("Version", "Comparer", "HashSize", "KeyValuePairs");
        }
    }

    /**
     * Read-only view of the keys: adding and clearing throw NotSupportedException, while size,
     * membership and copying delegate to the dictionary.
     */
    public static final class KeyCollection<TKey, TValue> implements GenericCollection<TKey> ,GenericSource<TKey>{
        private Dictionary2<TKey, TValue> dictionary;

        public KeyCollection(Dictionary2<TKey, TValue> dictionary) {
            if (dictionary == null) {
                throw new ArgumentNullException2("dictionary");
            } else {
                this.dictionary = dictionary;
            }
        }

        /**
         * Uses the dictionary's validation against its live count before copying keys in slot
         * order.
         */
        @Override
        public void copyToTArray(TKey[] array, int index) {
            this.dictionary.validateCopyArguments(SystemArray.wrap(array), index);
            this.dictionary.copyKeys(array, index);
        }

        @Override
        public void addItem(TKey value) {
            throw new NotSupportedException("this is a read-only collection");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("this is a read-only collection");
        }

        /**
         * Hashed lookup through containsKey, so a null key throws instead of returning false.
         */
        @Override
        public boolean containsItem(TKey value) {
            return this.dictionary.containsKey(value);
        }

        /**
         * Each call starts a new key enumerator from the dictionary's current state and version.
         */
        public Dictionary2.KeyCollection.KeyEnumerator<TKey, TValue> getEnumerator() {
            return new Dictionary2.KeyCollection.KeyEnumerator(this.dictionary);
        }

        @Override
        public int size() {
            return this.dictionary.size();
        }

        @Override
        public IGenericEnumerator getGenericEnumerator() {
            return this.getEnumerator();
        }

        @Override
        public Iterator iterator() {
            return this.getEnumerator();
        }

        @Override
        public IEnumerator getNonGenericEnumerator() {
            return this.getEnumerator();
        }

        /**
         * Wraps a DictionaryEnumerator and exposes only the key of each loaded pair; the wrapped
         * cursor handles position, version checks and disposal.
         */
        public static class KeyEnumerator<TKey, TValue> extends ArrayEnumeratorBase implements IGenericEnumerator<TKey> {
            private Dictionary2.DictionaryEnumerator<TKey, TValue> enumerator = new Dictionary2.DictionaryEnumerator();
            private static final NameTable serializationNames = new NameTable("Version", "Comparer", "HashSize", "KeyValuePairs");

            public KeyEnumerator() {

            }

            /**
             * Copies the state of a newly created dictionary enumerator into the wrapped one,
             * which picks up the dictionary's current version.
             */
            KeyEnumerator(Dictionary2<TKey, TValue> dictionary) {
                dictionary.createEnumerator().copyTo(this.enumerator);
            }

            @Override
            public void dispose() {
                this.enumerator.dispose();
            }

            @Override
            public boolean hasNext() {
                return this.enumerator.hasNext();
            }

            @Override
            public TKey next() {
                // Reads the wrapped enumerator's current key directly, without checkCurrent, so it
                // relies on the preceding hasNext having returned true.
                return this.enumerator.current.getKey();
            }

            @Override
            public void remove() {
                throw new NotSupportedException();
            }

            public void copyTo(Dictionary2.KeyCollection.KeyEnumerator c) {
                this.enumerator.copyTo(c.enumerator);
            }

            public Dictionary2.KeyCollection.KeyEnumerator cloneEnumerator() {
                Dictionary2.KeyCollection.KeyEnumerator c = new Dictionary2.KeyCollection.KeyEnumerator();
                this.copyTo(c);
                return c;
            }

            @Override
            public Object clone() {

                return this.cloneEnumerator();
            }

            /**
             * Equality and hashing depend only on the wrapped enumerator.
             */
            private boolean equalsEnumerator(Dictionary2.KeyCollection.KeyEnumerator c) {
                return ObjectHelper.objectEquals(c.enumerator, this.enumerator);
            }

            @Override
            public boolean equals(Object obj) {

                assert obj != null;
                if (ObjectHelper.referenceEquals(null, obj)) {
                    return false;
                }
                if (ObjectHelper.referenceEquals(this, obj)) {
                    return true;
                }

                if (!(obj instanceof Dictionary2.KeyCollection.KeyEnumerator)) {

                    return false;
                }
                return this.equalsEnumerator((Dictionary2.KeyCollection.KeyEnumerator) obj);
            }

            @Override
            public int hashCode() {

                int h = 0;
                h = (h * 31) + (this.enumerator != null ? this.enumerator.hashCode() : 0);
                return h;
            }

            @Override
            public Object Clone() {

                return this.cloneEnumerator();
            }
        }
    }

    /**
     * Read-only view of the values with the same delegation as KeyCollection, except that
     * membership is a linear scan.
     */
    public static final class ValueCollection<TKey, TValue> implements GenericCollection<TValue>,GenericSource<TValue> {

        private Dictionary2<TKey, TValue> dictionary;

        public ValueCollection(Dictionary2<TKey, TValue> dictionary) {
            if (dictionary == null) {
                throw new ArgumentNullException2("dictionary");
            } else {
                this.dictionary = dictionary;
            }
        }

        /**
         * Validates against the dictionary's live count, then copies values in slot order.
         */
        @Override
        public void copyToTArray(TValue[] array, int index) {
            this.dictionary.validateCopyArguments(SystemArray.wrap(array), index);
            this.dictionary.copyValues(array, index);
        }

        @Override
        public void addItem(TValue value) {
            throw new NotSupportedException("this is a read-only collection");
        }

        @Override
        public void clear() {
            throw new NotSupportedException("this is a read-only collection");
        }

        /**
         * Linear scan through containsValue using default Object equality; a null value is
         * accepted and matches null values.
         */
        @Override
        public boolean containsItem(TValue value) {
            return this.dictionary.containsValue(value);
        }

        public ValueEnumerator<TKey, TValue> getEnumerator() {
            return new ValueEnumerator(this.dictionary);
        }

        @Override
        public int size() {
            return this.dictionary.size();
        }

        @Override
        public IGenericEnumerator getGenericEnumerator() {
            return this.getEnumerator();
        }

        @Override
        public IEnumerator getNonGenericEnumerator() {
            return this.getEnumerator();
        }

        @Override
        public Iterator iterator() {
            return this.getEnumerator();
        }

        /**
         * Wraps a DictionaryEnumerator and exposes only the value of each loaded pair, in the same
         * slot order as the keys.
         */
        public static class ValueEnumerator<TKey, TValue>  extends ArrayEnumeratorBase implements IGenericEnumerator<TValue>{
            private Dictionary2.DictionaryEnumerator<TKey, TValue> enumerator = new Dictionary2.DictionaryEnumerator();
            private static final NameTable serializationNames;

            public ValueEnumerator() {
                }

            ValueEnumerator(Dictionary2<TKey, TValue> dictionary) {
                    dictionary.createEnumerator().copyTo(this.enumerator);
                }

                @Override
                public void dispose() {
                    this.enumerator.dispose();
                }

                @Override
                public boolean hasNext() {
                    return this.enumerator.hasNext();
                }

                @Override
                public TValue next() {
                    // Reads the wrapped current value without checkCurrent, so hasNext must have
                    // returned true first.
                    return this.enumerator.current.getValue();
                }

                @Override
                public void remove() {
                    throw new NotSupportedException();
                }

                public void copyTo(ValueEnumerator c) {
                    this.enumerator.copyTo(c.enumerator);
                }

                public ValueEnumerator cloneEnumerator() {
                    ValueEnumerator c = new ValueEnumerator();
                    this.copyTo(c);
                    return c;
                }

                @Override
                public Object clone() {
                    return this.cloneEnumerator();
                }

                private boolean equalsEnumerator(ValueEnumerator c) {
                    return ObjectHelper.objectEquals(c.enumerator, this.enumerator);
                }

                @Override
                public boolean equals(Object obj) {
                    assert obj != null;

                    if (ObjectHelper.referenceEquals((Object)null, obj)) {
                        return false;
                    } else if (ObjectHelper.referenceEquals(this, obj)) {
                        return true;
                    } else {
                        return (obj instanceof ValueEnumerator) ? this.equalsEnumerator((ValueEnumerator)obj) : false;
                    }
                }

                @Override
                public int hashCode() {
                    int h = 0;
                    h = h * 31 + (this.enumerator != null ? this.enumerator.hashCode() : 0);
                    return h;
                }

                @Override
                public Object Clone() {
                    return this.cloneEnumerator();
                }

                static {
                    serializationNames = new NameTable("Version", "Comparer", "HashSize", "KeyValuePairs");
                }

            }
    }
}
