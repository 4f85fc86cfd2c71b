/*
 * Stores key/value pairs in one Bucket array using open addressing with double hashing, and offers
 * both .NET-style dictionary members (addItem, get_Item, set_Item, removeItem, copyTo) and
 * java.util.Map. insert, get_Item, containsKey and removeItem each derive a start slot and a step
 * from the key's hash and walk the array. A collision bit in each bucket's hash tells the walk
 * whether the chain goes on, and a removed slot is marked by storing the bucket array itself as
 * its key. Writers raise the volatile modifying flag and bump version around each change. get_Item
 * rereads a bucket until both are stable, and the enumerators behind the key and value views throw
 * once version moves. SynchronizedTable wraps a table and serializes its writes on the sync root,
 * while keySet, values and entrySet return read-only snapshot copies.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.compat.dotnet.runtime.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.dictionary.DictionaryWrapper;
import com.belvovio.signature.internal.compat.dotnet.runtime.helpers.dictionary.HashHelpers;
import com.belvovio.signature.internal.compat.dotnet.runtime.helpers.threading.ThreadHelper;
import com.belvovio.signature.internal.compat.dotnet.runtime.helpers.util.ArrayEnumeratorBase;
import com.belvovio.signature.internal.compat.dotnet.runtime.helpers.util.NameTable;
import com.belvovio.signature.internal.compat.dotnet.runtime.helpers.util.TypeHelper;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DeepCloneable;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.StringUtils;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.SystemArray;

import java.util.Comparator;

public class HashTable implements ICollection, IDictionary, IEnumerable, DeepCloneable, java.util.Map {
    private static final NameTable fieldNames =
            new NameTable("LoadFactor", "HashSize",
                    "KeyComparer", "Comparer", "HashCodeProvider", "Keys", "Values");
    /**
     * Each slot keeps key, value and hash. A key equal to this very array marks a removed slot,
     * and the sign bit of hash is the collision bit set when some probe walked past the slot.
     */
    private Bucket[] buckets;
    /**
     * Counts live entries only; removed markers and empty slots are not included.
     */
    private int count;
    /**
     * Held already scaled by 0.72, so a requested 1.0 is stored as 0.72.
     */
    private float loadFactor;
    /**
     * Once count reaches this value, the next insert grows the array before probing.
     */
    private int threshold;
    /**
     * True only while a writer is changing buckets; get_Item keeps rereading while it is set.
     */
    private volatile boolean modifying;
    private ICollection keys;
    /**
     * When null, keys are hashed and compared with their own hashCode and equals.
     */
    private IEqualityComparer hashProvider;
    /**
     * Number of collision bits set since the last resize or clear; insert rehashes when it exceeds
     * threshold in a table of more than 100 entries.
     */
    private int collisionCount;
    private final Object lockObject = new Object();
    /**
     * Incremented by every change; enumerators compare it against their snapshot, and get_Item
     * compares it around each bucket read.
     */
    private volatile int version;
    /**
     * Cached like keys: created on first request and then reused, showing the live table.
     */
    private ICollection values;

    /**
     * Capacity 0 with load 1.0 gives 11 buckets and a threshold of (int)(0.72 * 11) = 7.
     */
    public HashTable() {
        this(0, 1.0F);
    }

    /**
     * Leaves buckets null and every field at its default, so an object built this way has no
     * storage of its own and must forward each member it uses to another table.
     */
    HashTable(boolean bypass) {
    }

    /**
     * Throws ArgumentException2 when the key is already present; set_Item replaces the value
     * instead.
     */
    public void addItem(Object key, Object value) {
        insert(key, value, true);
    }

    /**
     * Returning early on an empty table skips bumpVersion, so enumerators that are open stay
     * valid. Otherwise every slot is wiped, including collision bits and removed markers, while
     * the array keeps its size.
     */
    public void clear() {
        if (count == 0)
            return;

        modifying = true;
        for (int i = 0; i < buckets.length; i++) {
            buckets[i].hash = 0;
            buckets[i].key = null;
            buckets[i].value = null;
        }

        count = 0;
        collisionCount = 0;
        bumpVersion();
        modifying = false;
    }

    /**
     * Builds a table sized for count with the same comparer and reinserts each live entry through
     * set_Item, so slots and collision bits are recomputed and removed markers are dropped. Keys
     * and values are the same references, not clones. version and the stored, already scaled
     * loadFactor are copied over.
     */
    public Object deepClone() {
        Bucket[] localBuckets = buckets;
        HashTable hashTable = new HashTable(count, hashProvider);
        hashTable.version = version;
        hashTable.loadFactor = loadFactor;
        hashTable.count = 0;

        for (int i = buckets.length; i > 0; ) {
            i--;
            Object key = localBuckets[i].key;
            // Skips empty slots (null) and removed markers (the bucket array itself).
            if (key != null && key != localBuckets) {
                hashTable.set_Item(key, localBuckets[i].value);
            }
        }

        return hashTable;
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    /**
     * Walks the probe chain of the key. It stops with false at a never-used slot, at a slot whose
     * collision bit is clear, or after buckets.length tries, and it stops with true at a slot
     * whose stored hash and key both match.
     */
    public boolean containsKey(Object key) {
        long hashcode = 0;
        long seed = 0;
        Bucket currentBucket = new Bucket();
        if (key == null) throw new ArgumentNullException2("key", "Key cannot be null");

        Bucket[] localBuckets = buckets;
        long[] hashRef = {hashcode};
        long[] seedRef = {seed};
        hashcode = hashKey(key, buckets.length, hashRef, seedRef);
        seed = seedRef[0];
        int ntry = 0;
        // The chain starts at hash modulo the bucket count; for example, hash 100 with 11 buckets
        // starts at slot 1.
        int bucketNumber = (int) ((hashcode & 0x0FFFFFFFFL) % buckets.length);
        do {
            localBuckets[bucketNumber].copyTo(currentBucket);
            // A null key means nothing was ever placed past this point on any chain through the
            // slot.
            if (currentBucket.key == null) return false;
            if ((((currentBucket.hash & 0x7FFFFFFF) == (hashcode & 0x0FFFFFFFFL)) &&
                    keyEquals(currentBucket.key, key))) {
                return true;
            }
            bucketNumber = (int) ((bucketNumber + (seed & 0x0FFFFFFFFL)) %
                    buckets.length);
            // A clear collision bit means no key ever probed beyond this slot, so the key cannot
            // lie further on.
            if (currentBucket.hash >= 0) {
                return false;
            }

        } while (++ntry < buckets.length);

        return false;
    }

    /**
     * Scans every slot rather than probing, so the cost grows with the array size. For a null
     * value, a live key is required, because empty and removed slots also hold null values.
     */
    public boolean containsValue(Object value) {
        if (value == null) {
            for (int i = buckets.length; --i >= 0; ) {
                if (buckets[i].key != null && buckets[i].key != buckets &&
                        buckets[i].value == null) {
                    return true;
                }
            }
        } else {
            for (int i = buckets.length; --i >= 0; ) {
                Object currentValue = buckets[i].value;
                // Empty and removed slots have null values, so they are skipped here without a key
                // check.
                if (currentValue != null &&
                        ((java.lang.Object) currentValue).equals(value)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Writes a DictionaryEntry for each live slot from the highest index down to zero, the same
     * order the enumerator uses. The caller must already have checked that the array has room.
     */
    private void copyPairsTo(SystemArray array, int arrayIndex) {
        Bucket[] localBuckets = buckets;
        for (int i = buckets.length; --i >= 0; ) {
            Object key = localBuckets[i].key;
            if (key != null && key != buckets) {
                array.setValue(new DictionaryEntry(key, localBuckets[i].value).copy(),
                        arrayIndex++);
            }
        }
    }

    void copyKeysTo(SystemArray array, int arrayIndex) {
        Bucket[] localBuckets = buckets;
        for (int i = buckets.length; --i >= 0; ) {
            Object key = localBuckets[i].key;
            if (key != null && key != buckets) {
                array.setValue(key, arrayIndex++);
            }
        }
    }

    /**
     * Checks the arguments first, so a bad argument throws before any element is written.
     */
    public void copyTo(SystemArray array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException2("array", "Array cannot be null");
        }

        if (array.getRank() != 1) {
            throw new ArgumentException2(
                    "Only single dimensional arrays are supported for the requested action");
        }

        if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException2("arrayIndex",
                    "Non-negative number required");
        }

        // For example, array length 10, arrayIndex 4 and count 7 leave 6 free places, which is
        // fewer than 7, so this throws.
        if (array.getLength() - arrayIndex < this.count) {
            throw new ArgumentException2(
                    "Destination array is not long enough to copy all the items in the collection. Check array index and length");
        }

        copyPairsTo(array, arrayIndex);
    }

    void copyValuesTo(SystemArray array, int arrayIndex) {
        Bucket[] localBuckets = buckets;
        for (int i = buckets.length; --i >= 0; ) {
            Object key = localBuckets[i].key;
            if (key != null && key != buckets) {
                array.setValue(localBuckets[i].value, arrayIndex++);
            }
        }
    }

    /**
     * Doubles the array, rounded by HashHelpers.nextSize, then reinserts everything through
     * resize.
     */
    private void grow() {
        int newSize = HashHelpers.nextSize(buckets.length * 2);
        resize(newSize);
    }

    public IDictionaryEnumerator getEntryEnumerator() {
        return new TableEnumerator(this, TableEnumerator.ENTRY);
    }

    /**
     * Subclasses may override this; the result is masked to 31 bits in hashKey, so negative hash
     * codes are allowed.
     */
    protected int getHash(Object key) {
        return (hashProvider != null ? hashProvider.hashCode(key) : key.hashCode());
    }

    // Returns the masked hash; hashcode[0] receives it as well and seed[0] the probe step
    private long hashKey(Object key, int bucketCount, long[] hashcode, long[] seed) {
        long hash = getHash(key) & 0x7FFFFFFF;
        hashcode[0] = hash;
        // The step falls between 1 and bucketCount - 1, so it is never zero and each try moves to
        // another slot. For example, with hash 100 and 11 buckets: 100 >> 5 = 3, 3 + 1 = 4, 4 % 10
        // = 4, so the step is 5, and the chain runs 1, 6, 0, 5 and so on.
        seed[0] = 1 + (((hashcode[0] & 0x0FFFFFFFFL) >> 5) + 1) % ((long) bucketCount - 1);

        return hash;
    }

    /**
     * With add true a duplicate key throws; with add false its value is replaced. Growth or rehash
     * happens first, so the probe below always runs against the final array.
     */
    private void insert(Object key, Object nvalue, boolean add) {
        long hashcode = 0;
        long seed = 0;

        if (key == null) {
            throw new ArgumentNullException2("key", "Key cannot be null");
        }

        // When the table is not full but probes have marked more slots than threshold, a rehash at
        // the same size rebuilds the chains with fresh collision bits.
        if (count >= threshold) {
            grow();
        } else if ((collisionCount > threshold) && (count > 100)) {
            rehash();
        }

        //
        // Generate a hash code for the given key
        //
        long[] hashRef = {hashcode};
        long[] seedRef = {seed};
        hashcode = hashKey(key, buckets.length, hashRef, seedRef);
        seed = seedRef[0];

        //
        // How many tries have we make
        //
        int ntry = 0;
        int emptySlotNumber = -1;

        //
        // Try to (re)find the bucket we should be inserting into
        //
        int bucketNumber = (int) ((hashcode & 0x0FFFFFFFFL) % buckets.length);
        do {
            //
            // Remember the first removed slot that still carries the collision bit
            //
            if ((emptySlotNumber == -1) && (buckets[bucketNumber].key == buckets) &&
                    (buckets[bucketNumber].hash < 0)) {
                // Only removed slots carry the array as key, and removeItem leaves that marker
                // only when the collision bit is set.
                emptySlotNumber = bucketNumber;
            }

            //
            // An empty bucket is one that has no key and is not marked as deleted
            //
            if ((buckets[bucketNumber].key == null) ||
                    ((buckets[bucketNumber].key == buckets) &&
                            ((buckets[bucketNumber].hash & 0x80000000L) == 0))) {
                // A remembered removed slot lies earlier on this key's chain, so reusing it
                // shortens later lookups.
                if (emptySlotNumber != -1) {
                    bucketNumber = emptySlotNumber;
                }

                // Insert the key/value pair in this slot
                modifying = true;
                buckets[bucketNumber].value = nvalue;
                buckets[bucketNumber].key = key;
                // OR-ing keeps any collision bit the slot already had, because other chains still
                // pass through it.
                buckets[bucketNumber].hash = buckets[bucketNumber].hash | (int) (hashcode & 0x0FFFFFFFFL);
                count++;
                bumpVersion();
                modifying = false;
                return;
            } else if (((buckets[bucketNumber].hash & 0x7FFFFFFF) ==
                    (hashcode & 0x0FFFFFFFFL)) &&
                    keyEquals(buckets[bucketNumber].key, key)) {
                //
                // The key is already present
                //
                if (add) {
                    // The message is built with StringUtils.format from both the stored key and
                    // the new key.
                    throw new ArgumentException2(StringUtils.format(
                            "Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'",
                            buckets[bucketNumber].key, key));
                }

                //
                // Update the old value
                //
                modifying = true;
                // Only the value changes, so count stays the same, and key, hash and collision bit
                // stay in place.
                buckets[bucketNumber].value = nvalue;
                bumpVersion();
                modifying = false;

                return;
            }

            //
            // This bucket is full, so we need to go to the next bucket and retry
            //

            //
            // Set the collision bit so that the hash is negative
            //
            if ((emptySlotNumber == -1) && (buckets[bucketNumber].hash >= 0)) {
                // This is skipped once a removed slot has been seen, since the new entry will sit
                // at that earlier slot and lookups need not be sent past this one. For example,
                // key A at slot 1 with hash 1 and key B with hash 12 (12 % 11 = 1, step 2): B
                // marks slot 1 and lands in slot 3.
                buckets[bucketNumber].hash |= 0x80000000;
                collisionCount++;
            }

            // calculate next probe position
            bucketNumber = (int) ((bucketNumber + (seed & 0x0FFFFFFFFL)) % buckets.length);
        } while (++ntry < buckets.length);

        //
        // It is possible for us not to find a bucket to put the entry in
        // if we've previously deleted many items from the hashtable and
        // we've encountered a lot of collisions.  If this is the case,
        // reuse a deleted entry.
        //
        if (emptySlotNumber == -1) {
            // This is reached only when all buckets.length tries hit occupied slots and none was a
            // removed slot.
            throw new InvalidOperationException2("Hashtable insert failed. Load factor too high.");
        }

        // This writes to the removed slot found during the walk, keeping its collision bit as on
        // the normal path.
        modifying = true;
        buckets[emptySlotNumber].value = nvalue;
        buckets[emptySlotNumber].key = key;
        buckets[emptySlotNumber].hash = buckets[emptySlotNumber].hash | (int) (hashcode & 0x0FFFFFFFFL);
        count++;
        bumpVersion();
        modifying = false;
    }

    /**
     * A removed marker never matches, so lookups walk past it. A custom comparer decides equality
     * when set; otherwise equals is called on the stored key.
     */
    protected boolean keyEquals(Object itemKey, Object key) {
        if (ObjectHelper.referenceEquals(buckets, itemKey)) {
            return false;
        }

        return hashProvider != null ? hashProvider.equals(itemKey, key) :
                ((itemKey != null) && ((java.lang.Object) itemKey).equals(key));
    }

    /**
     * Used only while rebuilding. newBuckets holds no removed markers yet, so the walk ends at the
     * first null key. Slots it passes get their collision bit, and collisionCount counts them
     * again from zero.
     */
    private void placeEntry(Bucket[] newBuckets, Object key, Object nvalue, int hashcode) {
        long newHashCode = hashcode;
        // Same step formula as hashKey, but based on the new array length, so each chain is laid
        // out afresh for the new size.
        long seed = 1 + (((newHashCode & 0x0FFFFFFFFL) >> 5) + 1) % ((long) newBuckets.length - 1);

        int bucketNumber = (int) ((newHashCode & 0x0FFFFFFFFL) % newBuckets.length);
        while (newBuckets[bucketNumber].key != null && newBuckets[bucketNumber].key != buckets) {
            if (newBuckets[bucketNumber].hash >= 0) {
                newBuckets[bucketNumber].hash |= 0x80000000;
                collisionCount++;
            }
            bucketNumber = (int) ((bucketNumber + (seed & 0x0FFFFFFFFL)) % newBuckets.length);
        }

        newBuckets[bucketNumber].value = nvalue;
        newBuckets[bucketNumber].key = key;
        // hashcode arrives with the sign bit cleared, so OR-ing keeps a collision bit set by an
        // earlier placement in this rebuild.
        newBuckets[bucketNumber].hash = newBuckets[bucketNumber].hash | hashcode;
    }

    /**
     * Keeping the size but rebuilding drops removed markers and stale collision bits, which
     * shortens chains that removals left long.
     */
    private void rehash() {
        resize(buckets.length);
    }

    /**
     * Fills a fresh array before touching the fields, so readers see the old array until the swap.
     * Removed markers are not carried over.
     */
    private void resize(int newSize) {
        collisionCount = 0;
        Bucket[] newBuckets = allocateBuckets(newSize);

        for (int i = 0; i < buckets.length; ++i) {
            Bucket currentBucket = buckets[i].copy();
            if (currentBucket.key != null && currentBucket.key != buckets) {
                // The collision bit is stripped because it described the old array's chains, not
                // the new ones.
                placeEntry(newBuckets, currentBucket.key, currentBucket.value, currentBucket.hash & 0x7FFFFFFF);
            }
        }

        modifying = true;
        buckets = newBuckets;
        // For example, 23 slots with a stored factor of 0.72 give (int)16.56 = 16.
        threshold = (int) (loadFactor * newSize);
        bumpVersion();
        modifying = false;
    }

    /**
     * Walks the chain of the key and unlinks the first slot whose hash and key match. A missing
     * key returns silently without changing version.
     */
    public void removeItem(Object key) {
        long hashcode = 0;
        long seed = 0;
        Bucket currentBucket = new Bucket();

        if (key == null) {
            throw new ArgumentNullException2("key", "Key cannot be null");
        }

        long[] hashRef = {hashcode};
        long[] seedRef = {seed};
        hashcode = hashKey(key, buckets.length, hashRef, seedRef);
        seed = seedRef[0];
        int ntry = 0;

        int bn = (int) ((hashcode & 0x0FFFFFFFFL) % buckets.length); // bucketNumber
        do {
            buckets[bn].copyTo(currentBucket);
            if (((currentBucket.hash & 0x7FFFFFFF) == (hashcode & 0x0FFFFFFFFL))
                    && (keyEquals(currentBucket.key, key))) {
                modifying = true;

                //
                // Keep only the collision bit, then clear key and value
                //
                buckets[bn].hash = buckets[bn].hash & (int) 0x80000000L;
                // The slot becomes a removed marker only if some chain passes through it, which
                // the collision bit shows. Otherwise it returns to a never-used state, and lookups
                // may stop there.
                if (buckets[bn].hash != 0) {
                    buckets[bn].key = buckets;
                } else {
                    buckets[bn].key = null;
                }

                buckets[bn].value = null;
                count--;
                bumpVersion();
                modifying = false;
                return;
            }
            bn = (int) ((bn + (seed & 0x0FFFFFFFFL)) % buckets.length);
        } while (currentBucket.hash < 0 && ++ntry < buckets.length);
    }

    /**
     * The wrapper stores no entries itself; every call reaches the given table, which stays usable
     * directly.
     */
    public static HashTable synchronizedTable(HashTable table) {
        if (table == null) {
            throw new ArgumentNullException2("table");
        }

        return new SynchronizedTable(table);
    }

    /**
     * Sizes the array by count and fills it in descending slot order, so count must match the
     * number of live slots.
     */
    KeyValuePair[] entryArray() {
        KeyValuePair[] entries = new KeyValuePair[count];
        int index = 0;
        Bucket[] localBuckets = buckets;

        for (int i = buckets.length; --i >= 0; ) {
            Object key = localBuckets[i].key;
            if (key != null && key != buckets) {
                entries[index++] =
                        new KeyValuePair(key, localBuckets[i].value);
            }
        }

        return entries;
    }

    private void bumpVersion() {
        ++version;
    }

    /**
     * Each slot gets its own Bucket because the table changes slot fields in place and never
     * replaces Bucket objects.
     */
    private Bucket[] allocateBuckets(int size) {
        Bucket[] newBuckets = new Bucket[size];
        for (int i = 0; i < newBuckets.length; i++) {
            newBuckets[i] = new Bucket();
        }

        return newBuckets;
    }

    public int size() {
        return count;
    }

    /**
     * Returns null both for a missing key and for a key whose value is null. It reads from a local
     * copy of the array reference, so a resize during the walk does not change the length in use.
     */
    public Object get_Item(Object key) {
        long hashcode = 0;
        long seed = 0;
        Bucket currentBucket = new Bucket();

        if (key == null) {
            throw new ArgumentNullException2("key", "Key cannot be null");
        }

        Bucket[] localBuckets = buckets;
        long[] hashRef = {hashcode};
        long[] seedRef = {seed};
        hashcode = hashKey(key, localBuckets.length, hashRef, seedRef);
        seed = seedRef[0];
        int ntry = 0;
        int bucketNumber = (int) ((hashcode & 0x0FFFFFFFFL) % localBuckets.length); // bucket number
        do {
            int versionStamp = 0;
            int spinCounter = 0;
            // Rereads the slot until no writer is active and version did not move during the copy,
            // so key, value and hash come from one state. Every eighth spin sleeps 1 ms to give
            // the writer time to finish.
            do {
                versionStamp = version;
                localBuckets[bucketNumber].copyTo(currentBucket);
                spinCounter++;
                if (spinCounter % 8 == 0) {
                    ThreadHelper.sleep(1);
                }
            } while (modifying || versionStamp != version);
            // we want to make sure the bucket we read has not been modified
            // while we were reading it
            if (currentBucket.key == null) return null;

            // Only the lower 31 bits are compared, because the sign bit is the collision marker
            // and not part of the key's hash.
            if (((currentBucket.hash & 0x7FFFFFFF) == (hashcode & 0x0FFFFFFFFL)) &&
                    keyEquals(currentBucket.key, key)) {
                return currentBucket.value;
            }

            //
            // Find the next bucket
            //
            bucketNumber = (int) ((bucketNumber + (seed & 0x0FFFFFFFFL)) % localBuckets.length);
            // A slot without its collision bit ends the chain, as in containsKey.
            if (currentBucket.hash >= 0) {
                return null;
            }

        } while (++ntry < localBuckets.length);
        return null;
    }

    /**
     * Adds the key, or replaces its value if it is present; unlike addItem it never throws for a
     * duplicate.
     */
    public void set_Item(Object key, Object nvalue) {
        insert(key, nvalue, false);
    }

    /**
     * The view is created once and then reused; it reads the table's current contents each time it
     * is used.
     */
    public ICollection getCollection() {
        if (keys == null) {
            keys = new KeysView(this);
        }
        return keys;
    }

    /**
     * Plain table methods never lock this object; only SynchronizedTable takes it, and callers may
     * lock it to group several calls.
     */
    public Object getSyncRoot() {
        return lockObject;
    }

    public ICollection valuesView() {
        if (values == null) {
            values = new ValuesView(this);
        }
        return values;
    }

    /**
     * Mutable holder for one slot; lookups copy it into a local Bucket before testing its fields.
     */
    private static class Bucket extends ArrayEnumeratorBase {
        public Object key;
        public Object value;
        public int hash;

        public Bucket() {
        }

        public void copyTo(Bucket bucket) {
            bucket.key = key;
            bucket.value = value;
            bucket.hash = hash;
        }

        public Bucket copy() {
            Bucket copy = new Bucket();
            copyTo(copy);
            return copy;
        }

        public Object clone() {
            return copy();
        }

        private boolean matchesEntry(Bucket other) {
            return ObjectHelper.objectEquals(other.key, key)
                    && ObjectHelper.objectEquals(other.value, value)
                    && other.hash == hash;
        }

        /**
         * The null check applies when assertions are disabled; with them enabled, a null argument
         * fails the assert first.
         */
        public boolean equals(Object obj) {
            assert obj != null;
            if (ObjectHelper.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof Bucket)) {
                return false;
            }
            return matchesEntry((Bucket) obj);
        }

        /**
         * For example, key hash 1, value hash 2 and hash field 3 give 31 * (31 * 1 + 2) + 3 =
         * 1026.
         */
        public int hashCode() {
            int result = 31
                    * (31 * (null != key ? key.hashCode() : 0) +
                    (null != value ? value.hashCode() : 0));

            result = result + hash;
            return result;
        }

        public Object Clone() {
            return copy();
        }
    }

    /**
     * Immutable pair used by entryArray, from which entrySet builds its Map.Entry snapshots.
     */
    private static class KeyValuePair {
        private Object key;
        private Object value;

        public KeyValuePair(Object key, Object value) {
            this.value = value;
            this.key = key;
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Adapts a Comparator and an IHashCodeProvider, either of which may be null, to
     * IEqualityComparer for the deprecated constructors.
     */
    private static class HashComparer implements IEqualityComparer {
        private Comparator comparator;
        private IHashCodeProvider hashProvider;

        HashComparer(Comparator comparer, IHashCodeProvider hashProvider) {
            this.comparator = comparer;
            this.hashProvider = hashProvider;
        }

        /**
         * Same reference gives 0, and null sorts before any object. A given comparator wins;
         * otherwise a must implement Comparable, or ArgumentException2 is thrown.
         */
        public int compare(Object a, Object b) {
            if (a == b) {
                return 0;
            }
            if (a == null) {
                return -1;
            }
            if (b == null) {
                return 1;
            }

            if (comparator != null) {
                return comparator.compare(a, b);
            }

            Comparable convert = TypeHelper.asType(a, Comparable.class);
            if (convert == null) {
                throw new ArgumentException2(
                        "At least one object must implement java.lang.Comparable");
            }

            return convert.compareTo(b);
        }

        /**
         * Two keys count as equal exactly when compare returns 0, so an inconsistent comparator
         * changes which keys collide.
         */
        public boolean equalsT(Object x, Object y) {
            return compare(x, y) == 0;
        }

        /**
         * Null is rejected; otherwise the provider's hash is used when present, falling back to
         * obj.hashCode().
         */
        public int hashCodeT(Object obj) {
            if (obj == null) {
                throw new ArgumentNullException2("obj");
            }

            return hashProvider != null ? hashProvider.hashCode(obj) : obj.hashCode();
        }

        @Override
        public boolean equals(Object a, Object b) {
            return equalsT(a, b);
        }

        @Override
        public int hashCode(Object obj2) {
            return hashCodeT(obj2);
        }
    }

    /**
     * Writes and bulk reads lock the inner table's sync root. get_Item, containsKey, contains,
     * size, isEmpty, entryArray and getEntryEnumerator delegate without locking. Inherited get,
     * put, remove, putAll, keySet, values and entrySet reach the inner table because they call
     * only overridden members.
     */
    private static class SynchronizedTable extends HashTable {
        protected HashTable table;

        SynchronizedTable(HashTable hashTable) {
            super(false);
            this.table = hashTable;
        }

        public void addItem(Object key, Object nvalue) {
            synchronized (table.getSyncRoot()) {
                table.addItem(key, nvalue);
            }
        }

        public void clear() {
            synchronized (table.getSyncRoot()) {
                table.clear();
            }
        }

        /**
         * The inner clone is wrapped again, so the copy keeps this synchronized behavior.
         */
        public Object deepClone() {
            synchronized (table.getSyncRoot()) {
                return HashTable.synchronizedTable((HashTable) table.deepClone());
            }
        }

        public boolean contains(Object key) {
            return table.contains(key);
        }

        public boolean containsKey(Object key) {
            return table.containsKey(key);
        }

        public boolean containsValue(Object key) {
            synchronized (table.getSyncRoot()) {
                return table.containsValue(key);
            }
        }

        public void copyTo(SystemArray array, int arrayIndex) {
            synchronized (table.getSyncRoot()) {
                table.copyTo(array, arrayIndex);
            }
        }

        public IDictionaryEnumerator getEntryEnumerator() {
            return table.getEntryEnumerator();
        }

        public void removeItem(Object key) {
            synchronized (table.getSyncRoot()) {
                table.removeItem(key);
            }
        }

        KeyValuePair[] entryArray() {
            return table.entryArray();
        }

        public int size() {
            return table.size();
        }

        public boolean isEmpty() {
            return table.isEmpty();
        }

        public Object get_Item(Object key) {
            return table.get_Item(key);
        }

        public void set_Item(Object key, Object nvalue) {
            synchronized (table.getSyncRoot()) {
                table.set_Item(key, nvalue);
            }
        }

        public ICollection getCollection() {
            synchronized (table.getSyncRoot()) {
                return table.getCollection();
            }
        }

        public Object getSyncRoot() {
            return table.getSyncRoot();
        }

        public ICollection valuesView() {
            synchronized (table.getSyncRoot()) {
                return table.valuesView();
            }
        }
    }

    /**
     * Live view over the table's values; every call reads the current buckets rather than a copy.
     */
    private static class ValuesView implements ICollection, IEnumerable {
        private HashTable table;

        ValuesView(HashTable table) {
            this.table = table;
        }

        public void copyTo(SystemArray array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException2("array", "Array cannot be null");
            }

            if (array.getRank() != 1) {
                throw new ArgumentException2(
                        "Only single dimensional arrays are supported for the requested action");
            }

            if (arrayIndex < 0) {
                throw new ArgumentOutOfRangeException2("arrayIndex",
                        "Non-negative number required");
            }

            if (array.getLength() - arrayIndex < this.table.size()) {
                throw new ArgumentException2(
                        "Destination array is not long enough to copy all the items in the collection. Check array index and length");
            }

            // Values are written in descending slot order, matching the key view, so position i in
            // both arrays belongs to the same entry.
            this.table.copyValuesTo(array, arrayIndex);
        }

        public IEnumerator getEnumerator() {
            return new TableEnumerator(table, TableEnumerator.VALUES);
        }

        public int size() {
            return this.table.size();
        }

        public Object getSyncRoot() {
            return this.table.getSyncRoot();
        }

        public java.util.Iterator iterator() {
            return getEnumerator();
        }
    }

    /**
     * Live view over the keys, with the same checks as HashTable.copyTo before copying.
     */
    private static class KeysView implements ICollection, IEnumerable {
        private HashTable table;

        KeysView(HashTable table) {
            this.table = table;
        }

        public void copyTo(SystemArray array, int arrayIndex) {
            if (array == null) {
                throw new ArgumentNullException2("array", "Array cannot be null");
            }

            if (array.getRank() != 1) {
                throw new ArgumentException2(
                        "Only single dimensional arrays are supported for the requested action");
            }

            if (arrayIndex < 0) {
                throw new ArgumentOutOfRangeException2("arrayIndex",
                        "Non-negative number required");
            }

            if (array.getLength() - arrayIndex < this.table.size()) {
                throw new ArgumentException2(
                        "Destination array is not long enough to copy all the items in the collection. Check array index and length");
            }

            this.table.copyKeysTo(array, arrayIndex);
        }

        public IEnumerator getEnumerator() {
            return new TableEnumerator(table, TableEnumerator.KEYS);
        }

        public int size() {
            return this.table.size();
        }

        public Object getSyncRoot() {
            return this.table.getSyncRoot();
        }

        public java.util.Iterator iterator() {
            return getEnumerator();
        }
    }

    /**
     * Walks owner.buckets from the last slot down to zero, and mode chooses what next returns.
     */
    private static class TableEnumerator implements IDictionaryEnumerator, IEnumerator {
        public final static int KEYS = 1;
        public final static int VALUES = 2;
        public final static int ENTRY = 3;
        private int index;
        private HashTable owner;
        private int expectedVersion;
        private boolean started;
        private Object currentKey;
        private Object currentValue;
        private int mode;

        /**
         * The version is captured now, so any change to the table after creation makes hasNext
         * throw.
         */
        TableEnumerator(HashTable owner, int mode) {
            this.owner = owner;
            index = owner.buckets.length;
            expectedVersion = owner.version;
            started = false;
            this.mode = mode;
        }

        /**
         * Each call advances the cursor to the next live slot and caches its key and value, so
         * hasNext must be called exactly once before each next; calling it twice skips an entry.
         */
        public boolean hasNext() {
            if (expectedVersion != owner.version) {
                throw new InvalidOperationException2(
                        "Collection was modified; enumeration operation may not execute");
            }

            while (index > 0) {
                index--;
                Object key = owner.buckets[index].key;
                if ((key != null) && (key != owner.buckets)) {
                    currentKey = key;
                    currentValue = owner.buckets[index].value;
                    started = true;
                    return true;
                }
            }

            started = false;
            return false;
        }

        /**
         * Does not move the cursor; it returns what the last hasNext cached, as a key, a value or
         * a new DictionaryEntry depending on mode.
         */
        public Object next() {
            if (!started) {
                throw new InvalidOperationException2(
                        "Enumeration has either not started or has already finished");
            }
            if (mode == KEYS) {
                return currentKey;
            } else if (mode == VALUES) {
                return currentValue;
            } else {
                return new DictionaryEntry(currentKey, currentValue);
            }
        }

        public DictionaryEntry getEntry() {
            if (!started) {
                throw new InvalidOperationException2(
                        "Enumeration has either not started or has already finished");
            }
            return new DictionaryEntry(currentKey, currentValue);
        }

        public Object getKey() {
            if (!started) {
                throw new InvalidOperationException2(
                        "Enumeration has not started. Call HasNext");
            }
            return currentKey;
        }

        public Object getValue() {
            if (!started) {
                throw new InvalidOperationException2(
                        "Enumeration has either not started or has already finished");
            }
            return currentValue;
        }

        /**
         * Entries cannot be removed through the enumerator; use removeItem on the table.
         */
        public void remove() {
            throw new NotSupportedException();
        }
    }

    /**
     * Read-only Set over an array filled once; later table changes do not show here, and every
     * mutator throws.
     */
    private class ReadOnlyCollection implements java.util.Set {
        private SystemArray items;

        ReadOnlyCollection(SystemArray items) {
            this.items = items;
        }

        public int size() {
            return items.size();
        }

        public boolean isEmpty() {
            return items.size() == 0;
        }

        public boolean contains(Object o) {
            return items.contains(o);
        }

        public java.util.Iterator iterator() {
            return items.getEnumerator();
        }

        public Object[] toArray() {
            Object[] result = new Object[size()];
            items.copyTo(SystemArray.wrap(result), 0);
            return result;
        }

        public boolean add(Object o) {
            throw new NotSupportedException("Collection is read only");
        }

        public boolean remove(Object o) {
            throw new NotSupportedException("Collection is read only");
        }

        public boolean containsAll(java.util.Collection objects) {
            for (Object obj : objects) {
                if (!contains(obj)) {
                    return false;
                }
            }
            return true;
        }

        public boolean addAll(java.util.Collection objects) {
            throw new NotSupportedException("Collection is read only");
        }

        public boolean retainAll(java.util.Collection objects) {
            throw new NotSupportedException("Collection is read only");
        }

        public boolean removeAll(java.util.Collection objects) {
            throw new NotSupportedException("Collection is read only");
        }

        public void clear() {
            throw new NotSupportedException("Collection is read only");
        }

        /**
         * When the given array is too small, a new one of exactly size() is allocated and returned
         * instead.
         */
        public Object[] toArray(Object[] array) {
            if (array.length < size()) {
                array = new Object[size()];
            }
            items.copyTo(SystemArray.wrap(array), 0);
            return array;
        }
    }

    public HashTable(IDictionary d) {
        this(d, 1.0F);
    }

    public HashTable(IEqualityComparer equalityComparer) {
        this(0, 1.0F, equalityComparer);
    }

    public HashTable(IDictionary d, float loadFactor) {
        this(d, loadFactor, (IEqualityComparer) null);
    }

    @Deprecated
    public HashTable(IHashCodeProvider hcp, Comparator comparer) {
        this(0, 1.0F, hcp, comparer);
    }

    public HashTable(int capacity, IEqualityComparer equalityComparer) {
        this(capacity, 1.0F, equalityComparer);
    }

    /**
     * Validates the arguments, then sizes the array so that capacity entries fit under the scaled
     * load factor.
     */
    public HashTable(int capacity, float loadFactor) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity",
                    "Non-negative number required");
        }

        if ((loadFactor < 0.1F) || (loadFactor > 1.0F) || Float.isNaN(loadFactor)) {
            throw new ArgumentOutOfRangeException2("loadFactor", StringUtils.format(
                    "Load factor needs to be between {0} and {1}", 0.1, 1.0));
        }

        // The scaling means, for example, that a requested 0.5 is stored as 0.36.
        this.loadFactor = 0.72f * loadFactor;
        // For example, capacity 100 with load 1.0 gives 100 / 0.72 ≈ 138.9, which is then passed
        // to HashHelpers.nextSize as 138.
        double rawSize = capacity / this.loadFactor;
        if (rawSize > Integer.MAX_VALUE) {
            throw new ArgumentException2(
                    "Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table");
        }
        // Eleven is the minimum array size, used whenever the computed size is 11 or less.
        int size = (rawSize > 11) ? HashHelpers.nextSize((int) rawSize) : 11;
        buckets = allocateBuckets(size);
        threshold = (int) (this.loadFactor * size);
        modifying = false;
    }

    @Deprecated
    public HashTable(IDictionary d, IHashCodeProvider hcp, Comparator comparer) {
        this(d, 1.0F, hcp, comparer);
    }

    public HashTable(IDictionary d, float loadFactor,
                     IEqualityComparer equalityComparer) {
        // Java requires this() to come first, so d is guarded here, letting the null check below
        // throw its own exception rather than a NullPointerException.
        this((d != null) ? d.size() : 0, loadFactor, equalityComparer);
        if (d == null) {
            throw new ArgumentNullException2("d", "Dictionary cannot be null");
        }

        IDictionaryEnumerator e = d.getEntryEnumerator();
        while (e.hasNext()) {
            // Entries go through addItem, so a key repeated in d under this table's comparer
            // throws.
            addItem(e.getKey(), e.getValue());
        }
    }

    @Deprecated
    public HashTable(int capacity, IHashCodeProvider hcp, Comparator comparer) {
        this(capacity, 1.0F, hcp, comparer);
    }

    public HashTable(int capacity, float loadFactor,
                     IEqualityComparer equalityComparer) {
        this(capacity, loadFactor);
        hashProvider = equalityComparer;
    }

    @Deprecated
    public HashTable(IDictionary d, float loadFactor,
                     IHashCodeProvider hcp, Comparator comparer) {
        this((d != null) ? d.size() : 0, loadFactor, hcp, comparer);
        if (d == null) {
            throw new ArgumentNullException2("d", "Dictionary cannot be null");
        }

        IDictionaryEnumerator e = d.getEntryEnumerator();
        while (e.hasNext()) {
            addItem(e.getKey(), e.getValue());
        }
    }

    @Deprecated
    public HashTable(int capacity, float loadFactor,
                     IHashCodeProvider hcp, Comparator comparer) {
        this(capacity, loadFactor);
        // With neither argument given, keys fall back to their own hashCode and equals.
        if ((hcp != null) || (comparer != null)) {
            hashProvider = new HashComparer(comparer, hcp);
        } else {
            hashProvider = null;
        }
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public Object get(Object key) {
        return get_Item(key);
    }

    /**
     * The previous value is read before replacing, so the result is null both for a new key and
     * for a stored null value.
     */
    public Object put(Object key, Object value) {
        Object previousValue = get_Item(key);
        set_Item(key, value);
        return previousValue;
    }

    /**
     * Like put, it returns null when the key was absent; removeItem then does nothing.
     */
    public Object remove(Object key) {
        Object previousValue = get_Item(key);
        removeItem(key);
        return previousValue;
    }

    /**
     * Each key goes through put, so existing keys are overwritten instead of throwing.
     */
    public void putAll(java.util.Map map) {
        for (Object k : map.keySet()) {
            put(k, map.get(k));
        }
    }

    /**
     * Copies the keys into a new array now; the returned set does not follow later changes.
     */
    public java.util.Set keySet() {
        SystemArray array = SystemArray.wrap(new Object[this.size()]);
        getCollection().copyTo(array, 0);
        return new ReadOnlyCollection(array);
    }

    public java.util.Collection values() {
        SystemArray array = SystemArray.wrap(new Object[this.size()]);
        valuesView().copyTo(array, 0);
        return new ReadOnlyCollection(array);
    }

    /**
     * Each entry becomes a new SimpleEntry, so setValue on it does not write back into the table.
     */
    public java.util.Set entrySet() {
        KeyValuePair[] entryArray = this.entryArray();
        java.util.Map.Entry[] array = new java.util.Map.Entry[entryArray.length];
        for (int i = 0; i < array.length; i++) {
            array[i] = new java.util.AbstractMap.SimpleEntry(entryArray[i].getKey(),
                    entryArray[i].getValue());
        }
        return new ReadOnlyCollection(SystemArray.wrap(array));
    }

    public int getVersion() {
        return version;
    }

    /**
     * Null maps give null; otherwise the map is wrapped by DictionaryWrapper, which must extend
     * HashTable to be returned here.
     */
    public static HashTable fromMap(java.util.Map map) {
        if (map == null) {
            return null;
        } else {
            return new DictionaryWrapper(map);
        }
    }

    /**
     * Returns the same instance, since HashTable already implements java.util.Map.
     */
    public static java.util.Map asMap(final HashTable table) {
        return table;
    }

    /**
     * Yields DictionaryEntry objects, because the entry enumerator runs in ENTRY mode.
     */
    @Override
    public IEnumerator getEnumerator() {
        return getEntryEnumerator();
    }

    @Override
    public java.util.Iterator iterator() {
        return getEntryEnumerator();
    }
}
