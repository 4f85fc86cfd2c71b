/*
 * Keeps key/value pairs in one array of slots using open addressing with double hashing: each
 * key's 31-bit hash picks a start slot and a per-key step, and add, set, containsKey, getItem and
 * removeKey all walk that same probe sequence. The top bit of a slot's stored hash marks that some
 * probe chain continued past it, so lookups stop at the first slot without it, and removed slots
 * that carry the bit keep the slot array itself as a marker key. Writers bracket each change with
 * the volatile modifying flag and a version bump; getItem polls both to retry torn reads, and
 * enumerators check the version to fail on modification. Inserts grow the array once count reaches
 * threshold, and the Map methods, key and value views and synchronized wrapper delegate to these
 * core methods.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import com.belvovio.signature.internal.core.lib.base.system.arrays.Copyable;
import com.belvovio.signature.internal.core.lib.base.system.arrays.ObjectEquality;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.lib.base.system.Numbers.ArgumentNullException2;
import com.belvovio.signature.internal.core.lib.base.system.Numbers.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.lib.base.system.Numbers.DetectionException;
import com.belvovio.signature.internal.core.lib.base.system.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.core.lib.base.system.Numbers.NotSupportedException2;
import com.belvovio.signature.internal.core.lib.base.system.comparison.HashComparer;
import com.belvovio.signature.internal.core.lib.base.system.hashing.HashSizes;
import com.belvovio.signature.internal.core.lib.base.system.runtime.MemberNameList;
import com.belvovio.signature.internal.core.lib.base.system.runtime.StructBase;
import com.belvovio.signature.internal.core.lib.base.system.threading.ThreadUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Null keys are rejected by each keyed operation; null values are allowed, but getItem, get and
 * remove return null both for a missing key and for a key stored with a null value.
 */
public class ObjectHashtable implements Copyable, ICollection, IDictionary, IEnumerable, Map {
    private static final MemberNameList memberNames = new MemberNameList("LoadFactor", "HashSize", "KeyComparer", "Comparer", "HashCodeProvider", "Keys", "Values");

    /**
     * Slot array; its length is fixed between resizes, and the array object itself doubles as the
     * removed-entry key marker, so each test for a live slot compares a key against the current
     * buckets reference.
     */
    private Bucket[] buckets;
    /**
     * Number of live entries, not counting removed markers; compared with threshold on every
     * insert.
     */
    private int count;
    /**
     * Set true only while a slot write or the array swap is in progress; getItem spins while it is
     * set so a reader does not use a half-written slot.
     */
    private volatile boolean modifying;
    /**
     * Key and value views are created on first request and then reused; both read this table live
     * rather than holding a copy.
     */
    private ICollection valueView;
    private ICollection keyView;
    /**
     * Count of slots whose collision bit this table has set since the last resize or clear; when
     * it exceeds threshold in a table of more than 100 entries, insert rebuilds at the same size
     * to clear the bits.
     */
    private int collisions;
    /**
     * Caller's load factor scaled by 0.72, so the default 1.0 becomes 0.72 and the minimum 0.1
     * becomes 0.072.
     */
    private float loadFactor;
    /**
     * Entry count at which the next insert grows the array; recomputed as length times loadFactor
     * after each resize.
     */
    private int threshold;
    /**
     * Optional hashing and equality strategy; when null, hashOf and keysEqual fall back to the
     * key's own hashCode and equals.
     */
    private HashComparer comparer;
    /**
     * Lock the synchronized wrapper takes around its writes and bulk reads.
     */
    private final Object syncRoot = new Object();
    /**
     * Bumped by every completed change; getItem compares it before and after copying a slot, and
     * enumerators compare it to the value captured at their creation.
     */
    private volatile int version;


    public ObjectHashtable() {
        this(0, (float) 1.0);
    }

    /**
     * Allocates nothing, leaving buckets null and all counters at zero; the synchronized wrapper
     * uses it because it forwards its operations to a target and needs no slots of its own.
     */
    ObjectHashtable(boolean trash) {
    }

    public ObjectHashtable(HashComparer c) {
        this(0, (float) 1.0, c);
    }

    public ObjectHashtable(int capacity, HashComparer c) {
        this(capacity, (float) 1.0, c);
    }

    /**
     * Sizes the slot array so capacity entries fit under the scaled load factor: with capacity 0
     * and load 1.0, loadFactor is 0.72, rawsize is 0, the array gets the minimum 11 slots and
     * threshold is (int)(11 * 0.72) = 7.
     */
    public ObjectHashtable(int capacity, float load) {
        if (capacity < 0)
            throw new ArgumentOutOfRangeException2("capacity", "Non-negative number required");

        // NaN is tested explicitly because both range comparisons are false for NaN and would let
        // it through.
        if (load < 0.10f || load > 1.0f || Float.isNaN(load))
            throw new ArgumentOutOfRangeException2("loadFactor", StringUtils.format("Load factor needs to be between {0} and {1}", new Object[]{0.1, 1.0}));

        this.loadFactor = 0.72f * load;
        double rawsize = capacity / this.loadFactor;
        // Guards the int cast below; for example capacity Integer.MAX_VALUE at load 1.0 gives a
        // raw size near 2.98e9 and is refused.
        if (rawsize > (double) Integer.MAX_VALUE)
            throw new InvalidOperationException2("Hashtable's capacity overflowed and went negative. Check load factor, capacity and the current size of the table");

        // Requests above the 11-slot minimum are rounded by HashSizes.nextSize to the table size
        // it chooses.
        int hashsize = (rawsize > 11.0) ? HashSizes.nextSize((int) rawsize) : 11;
        buckets = createBuckets(hashsize);
        threshold = (int) ((float) hashsize * this.loadFactor);
        modifying = false;
    }

    /**
     * The comparer is applied after sizing; the sizing constructor does not read it.
     */
    public ObjectHashtable(int capacity, float load, HashComparer c) {
        this(capacity, load);
        this.comparer = c;
    }

    /**
     * Throws if an equal key is already present, unlike set, which overwrites.
     */
    public void add(Object key, Object v) {
        insert(key, v, true);
    }

    /**
     * Empties every slot in place and keeps the array length; zeroing each hash also drops
     * collision bits and removal markers, so probe chains restart from scratch. An already empty
     * table is left untouched and its version does not change.
     */
    @Override
    public void clear() {
        if (count != 0) {
            modifying = true;
            int len = buckets.length;
            for (int i = 0; i < len; i++) {
                buckets[i].hash = 0;
                buckets[i].key = null;
                buckets[i].value = null;
            }

            count = 0;
            collisions = 0;
            incrementVersion();
            modifying = false;
        }
    }

    /**
     * Builds a new table sized for the current count with the same comparer, then re-adds each
     * live entry through set, so the copy gets fresh slot positions with no removed markers or old
     * collision bits. Version and scaled load factor are copied; keys and values are shared by
     * reference.
     */
    @Override
    public Object cloneTable() {
        Bucket[] lt = buckets;
        ObjectHashtable n =
                new ObjectHashtable(count, comparer);
        n.version = this.version;
        n.loadFactor = this.loadFactor;
        n.count = 0;

        int ltlen = lt.length;
        while (ltlen > 0) {
            ltlen--;
            Object keyv = lt[ltlen].key;
            if (keyv != null && keyv != lt)
                n.set(keyv, lt[ltlen].value);
        }

        return n;
    }

    /**
     * Alias of containsKey, so a null key throws rather than returning false.
     */
    public boolean contains(Object key) {
        return containsKey(key);
    }

    /**
     * Walks the key's probe sequence: an empty slot or a slot without the collision bit ends the
     * search with false, and at most one array-length of probes is made. With 11 slots and hash
     * 100, the start is 100 % 11 = 1 and the step is 1 + ((100 >> 5) + 1) % 10 = 5, so slots 1, 6,
     * 0, 5 and onward are tried.
     */
    @Override
    public boolean containsKey(Object key) {
        long hashcode = 0;
        long seed = 0;

        if (key == null)
            throw new ArgumentNullException2("key", "Key cannot be null");

        // One snapshot of the array reference keeps the length used for hashing and for every
        // modulo the same throughout the probe.
        Bucket[] lbuckets = buckets;
        long[] hashOut = {hashcode};
        long[] seedOut = {seed};
        hashcode = computeHash(key, lbuckets.length, hashOut, seedOut);
        // computeHash reports its hash both as the return value and through hashOut, so hashcode
        // and hashcode2 hold the same number.
        long hashcode2 = hashOut[0];
        long seed2 = seedOut[0];
        int ntry = 0;

        Bucket b = new Bucket();
        int bn = (int) ((long) ((hashcode2) & 0xffffffffL) % lbuckets.length);
        do {
            lbuckets[bn].copyInto(b);
            if (b.key == null)
                return false;

            // The stored hash is compared without its collision bit before calling keysEqual,
            // which also rejects removed markers.
            if ((b.hash & 0x7FFFFFFF) == ((hashcode) & 0xffffffffL) && keysEqual(b.key, key))
                return true;

            bn = (int) ((bn + ((seed2) & 0xffffffffL)) % lbuckets.length);
            // A clear high bit means no collision ever passed this slot, so the probe chain ends here
            if ((b.hash >= 0))
                return false;

            ntry++;
        } while (ntry < lbuckets.length);
        return false;
    }

    /**
     * Scans every slot rather than probing, since values are not hashed. A null argument matches a
     * live entry stored with a null value; empty and removed slots also hold null values and are
     * excluded by the key test.
     */
    @Override
    public boolean containsValue(Object value) {
        int index;

        if (value == null) {

            index = buckets.length;
            while (--index >= 0) {
                if (buckets[index].key != null && buckets[index].key != buckets && buckets[index].value == null)
                    return true;
            }
            return false;
        }


        index = buckets.length;
        while (--index >= 0) {
            // Empty and removed slots hold null, so the null check alone skips them; equality is
            // decided by the stored value's equals, never by the comparer.
            Object candidate = buckets[index].value;
            if (candidate != null && candidate.equals(value))
                return true;

        }

        return false;
    }

    /**
     * Writes live entries as duplicated DictionaryEntry objects into consecutive positions
     * starting at i, walking slots from the highest index down; the caller checks room for count
     * items first.
     */
    private void copyEntriesTo(SystemArray arr, int i) {
        Bucket[] lbuckets = buckets;
        int index = buckets.length;
        while (--index >= 0) {
            Object keyv = lbuckets[index].key;
            if (keyv != null && keyv != buckets)
                arr.setValueAt(new DictionaryEntry(keyv, lbuckets[index].value).duplicate(), i++);

        }
    }

    /**
     * Same walk as copyEntriesTo but writes only keys; KeyCollection.copyTo checks the bounds
     * first.
     */
    void copyKeysTo(SystemArray arr, int i) {
        Bucket[] lbuckets = buckets;
        int index = buckets.length;
        while (--index >= 0) {
            Object keyv = lbuckets[index].key;
            if (keyv != null && keyv != buckets)
                arr.setValueAt(keyv, i++);

        }
    }

    /**
     * Checks every precondition before writing anything, so a failed call leaves the destination
     * unchanged.
     */
    @Override
    public void copyTo(SystemArray array, int arrayIndex) {
        if (array == null)
            throw new ArgumentNullException2("array", "Array cannot be null");

        if (array.getRank() != 1)
            throw new InvalidOperationException2("Only single dimensional arrays are supported for the requested action");

        if (arrayIndex < 0)
            throw new ArgumentOutOfRangeException2("arrayIndex", "Non-negative number required");

        // With length 10, index 4 and 7 entries, only 6 positions remain, so the call throws.
        if (array.getLength() - arrayIndex < count)
            throw new InvalidOperationException2("Destination array is not long enough to copy all the items in the collection. Check array index and length");


        copyEntriesTo(array, arrayIndex);
    }

    /**
     * Writes the values of live slots only, so a live null value is copied while a removed slot's
     * null is not.
     */
    void copyValuesTo(SystemArray arr, int i) {
        Bucket[] lbuckets = buckets;
        int index = buckets.length;
        while (--index >= 0) {
            Object keyv = lbuckets[index].key;
            if (keyv != null && keyv != buckets)
                arr.setValueAt(lbuckets[index].value, i++);

        }
    }

    /**
     * Targets at least double the current length, as rounded by HashSizes.nextSize, and moves
     * every entry there.
     */
    private void grow() {
        resize(HashSizes.nextSize(buckets.length * 2));
    }

    /**
     * Overridable hash source; keys are never null here because every caller in this class rejects
     * null first.
     */
    protected int hashOf(Object key) {
        if (comparer != null)
            return comparer.hash(key);

        return key.hashCode();
    }

    // Stores the masked hash in hashcode[0] and the double-hashing probe step in seed[0]
    private long computeHash(Object key, int len, long[] hashcode, long[] seed) {

        // Clearing the top bit keeps the hash within the 31 bits a slot can hold beside its
        // collision bit.
        hashcode[0] = hashOf(key) & 0x7FFFFFFF;
        int modulus = len - 1;
        // The step lies between 1 and len - 1, so it is never zero and never a whole lap; for hash
        // 1000 and 11 slots it is 1 + (31 + 1) % 10 = 3.
        seed[0] = (1 + (long) ((((hashcode[0]) & 0xffffffffL) >> 5) + 1) % modulus);

        return hashcode[0];
    }

    /**
     * Grows or rehashes first, so the hash and step are computed against the final array. It then
     * probes once around the array, remembering the first removed slot that still carries the
     * collision bit, storing the entry at the first end-of-chain slot (or the remembered slot),
     * and updating or rejecting a matching key. The flag chooses between throwing on a duplicate
     * (add) and overwriting (set).
     */
    private void insert(Object key, Object v, boolean provideDuplicateException) {
        long hashcode = 0;
        long seed = 0;
        if (key == null)
            throw new ArgumentNullException2("key", "Key cannot be null");


        // Growth is checked before the new entry is counted: with 11 slots and threshold 7, the
        // eighth add finds count 7 and grows first.
        if (count >= threshold)
            grow();
        else if (collisions > threshold && count > 100)
            rehash();


        long[] hashOut = {hashcode};
        long[] seedOut = {seed};
        hashcode = computeHash(key, buckets.length, hashOut, seedOut);
        long hashcode2 = hashOut[0];
        long seed2 = seedOut[0];
        int firstDeleted = -1;
        int ntry = 0;


        int b = (int) ((long) ((hashcode2) & 0xffffffffL) % buckets.length);
        do {
            // A slot whose key is the bucket array itself marks a removed entry
            if (firstDeleted == -1 && buckets[b].key == buckets && (buckets[b].hash < 0))
                firstDeleted = b;

            // A null key, or a removed marker without the collision bit, means no chain continues
            // past here, so the key is absent and can be stored.
            if (buckets[b].key == null || buckets[b].key == buckets && (buckets[b].hash & 0x80000000) == 0L) {

                // Reusing the earliest removed slot on the chain places the entry as close to its
                // start slot as possible.
                if (firstDeleted != -1)
                    b = firstDeleted;


                modifying = true;
                buckets[b].value = v;
                buckets[b].key = key;
                // OR keeps any collision bit already on the slot, which chains passing through it
                // still need.
                buckets[b].hash |= (hashcode & 0xffffffffL);
                count++;
                incrementVersion();
                modifying = false;
                return;
            }


            // An equal key is updated in place even when a removed slot was seen earlier in the
            // probe.
            if (((buckets[b].hash & 0x7FFFFFFF) == ((hashcode) & 0xffffffffL) && keysEqual(buckets[b].key, key))) {
                if (provideDuplicateException)
                    throw new InvalidOperationException2(StringUtils.format("Item has already been added. Key in dictionary: '{0}'  Key being added: '{1}'", new Object[]{buckets[b].key, key}));


                modifying = true;
                buckets[b].value = v;
                incrementVersion();
                modifying = false;
                return;
            }


            // Set the high bit to record that a probe chain continues past this slot
            if (firstDeleted == -1 && buckets[b].hash >= 0) {
                // Marking stops once a reusable removed slot has been found, because the new entry
                // will land before this slot in the chain.
                buckets[b].hash = (int) (buckets[b].hash | 0x80000000L);
                // Counted only when the bit is newly set, so collisions counts marked slots rather
                // than probe steps.
                collisions++;
            }


            b = (int) ((b + ((seed2) & 0xffffffffL)) % buckets.length);
            ntry++;
        } while (ntry < buckets.length);


        // The whole array was probed without finding an end of chain; a remembered removed slot
        // can still take the entry.
        if (firstDeleted != -1) {
            modifying = true;
            buckets[firstDeleted].value = v;
            buckets[firstDeleted].key = key;
            buckets[firstDeleted].hash |= (hashcode & 0xffffffffL);
            count++;
            incrementVersion();
            modifying = false;
            return;
        }


        // Reached when every probed slot was occupied and none was a reusable removed slot.
        throw new DetectionException("Hashtable insert failed. Load factor too high.");
    }


    /**
     * A slot holding the array marker never matches, so removed entries behave as a different key.
     * The comparer decides equality when set; otherwise the stored key's equals is called with the
     * probe key.
     */
    protected boolean keysEqual(Object item, Object key) {
        if (ObjectEquality.referenceEquals(buckets, item))
            return false;

        if (comparer != null)
            return comparer.areEqual(item, key);

        return (item != null && item.equals(key));
    }

    /**
     * Resize helper that drops an entry into a new array with no duplicate check, counting or
     * version change: it uses computeHash's start and step formula for the new length, marks each
     * occupied slot it passes, and stops at the first free slot. The hashcode argument arrives
     * without its collision bit, so the stored hash starts clean.
     */
    private void placeEntry(Bucket[] lbuckets, Object key, Object v, int hashcode) {

        long hashValue = (hashcode) & 0xffffffffL;
        int modulus = lbuckets.length - 1;
        long seed2 = (1 + (long) ((((hashValue) & 0xffffffffL) >> 5) + 1) % modulus);

        long startValue = (hashcode) & 0xffffffffL;
        int b = (int) ((long) (startValue) % lbuckets.length);

        // The marker comparison uses the table's current array, not lbuckets; a freshly created
        // array holds no such keys, so the loop stops at a null key.
        while ((lbuckets[b].key != null) && (lbuckets[b].key != buckets)) {
            if (lbuckets[b].hash >= 0) {
                lbuckets[b].hash = (int) (lbuckets[b].hash | 0x80000000L);
                collisions++;
            }


            b = (int) ((b + ((seed2) & 0xffffffffL)) % lbuckets.length);
        }


        lbuckets[b].value = v;
        lbuckets[b].key = key;
        lbuckets[b].hash |= hashcode;
    }

    /**
     * Rebuilds at the same length so removed markers are discarded and collision bits are set
     * again only for current entries.
     */
    private void rehash() {
        resize(buckets.length);
    }

    /**
     * Fills a complete new array from the live entries before publishing it, so the old array is
     * only read while readers that captured it may still be probing. The swap, threshold update
     * and version bump then run under the modifying flag; for example 23 slots at loadFactor 0.72
     * give threshold (int) 16.56 = 16.
     */
    private void resize(int newsize) {

        // Reset before placeEntry, which counts each bit it sets in the new array.
        collisions = 0;
        Bucket[] newBuckets = createBuckets(newsize);
        int ltbucketsLen = buckets.length;

        for (int i = 0; i < ltbucketsLen; i++) {
            Bucket b = buckets[i].copy();
            if (b.key != null && b.key != buckets)
                placeEntry(newBuckets, b.key, b.value, b.hash & 0x7FFFFFFF);

        }


        modifying = true;
        buckets = newBuckets;
        threshold = (int) ((float) newsize * loadFactor);
        incrementVersion();
        modifying = false;
    }


    /**
     * Probes like containsKey; on a match it keeps only the slot's collision bit, turning the slot
     * into a removed marker or, if no chain passed through, into an empty slot. A missing key is a
     * silent no-op, and the old value is not returned.
     */
    public void removeKey(Object key) {
        long hashcode = 0;
        long seed = 0;
        if (key == null)
            throw new ArgumentNullException2("key", "Key cannot be null");


        Bucket b = new Bucket();
        long[] hashOut = {hashcode};
        long[] seedOut = {seed};
        hashcode = computeHash(key, buckets.length, hashOut, seedOut);

        long hashcode2 = hashOut[0];
        long seed2 = seedOut[0];
        int bn = (int) ((long) ((hashcode2) & 0xffffffffL) % buckets.length);
        int ntry = 0;


        do {
            buckets[bn].copyInto(b);

            if ((b.hash & 0x7FFFFFFF) == ((hashcode) & 0xffffffffL) && keysEqual(b.key, key)) {

                modifying = true;
                // Clearing the 31 hash bits means the slot can never match a hash again; only the
                // collision bit survives.
                buckets[bn].hash = (int) (buckets[bn].hash & ~0x7FFFFFFFL);

                // Keep a removed marker while the collision bit is set so probe chains stay intact
                if (buckets[bn].hash != 0)
                    buckets[bn].key = buckets;
                else
                    buckets[bn].key = null;


                buckets[bn].value = null;
                count--;
                incrementVersion();
                modifying = false;
                return;
            }
            bn = (int) ((bn + ((seed2) & 0xffffffffL)) % buckets.length);
            // Ends at the end of the chain; an empty slot has hash 0, so this test also stops the
            // search there.
            if (b.hash >= 0)
                return;

            ntry++;
        } while (ntry < buckets.length);

    }

    /**
     * Returns a wrapper that shares table's storage and locks its sync root for writes and bulk
     * reads; the table itself stays usable directly.
     */
    public static ObjectHashtable synchronize(final ObjectHashtable table) {
        if (table == null)
            throw new ArgumentNullException2("table");

        return new SynchronizedHashtable(table);
    }

    /**
     * Snapshot of live pairs, sized from count and filled from the highest slot downward; entrySet
     * builds on it.
     */
    KeyValuePair[] entries() {
        KeyValuePair[] pairs = new KeyValuePair[count];

        int index = 0;
        Bucket[] lbuckets = buckets;
        for (int i = buckets.length; --i >= 0; ) {
            Object key = lbuckets[i].key;
            if (key != null && key != buckets)
                pairs[index++] = new KeyValuePair(key, lbuckets[i].value);

        }

        return pairs;
    }

    private void incrementVersion() {
        version++;
    }


    /**
     * Each slot gets its own Bucket object so writes mutate slots in place without allocating.
     */
    private Bucket[] createBuckets(int newsize) {
        Bucket[] newBuckets = new Bucket[newsize];

        for (int i = 0; i < newBuckets.length; i++) {
            newBuckets[i] = new Bucket();
        }

        return newBuckets;
    }

    @Override
    public int size() {
        return count;
    }

    /**
     * Lock-free lookup: for each probe it copies the slot into a private Bucket and retries while
     * a write is in progress or the version moved during the copy, then applies the same
     * end-of-chain rules as containsKey.
     */
    @Override
    public Object getItem(Object key) {
        long hashcode = 0;
        long seed = 0;
        if (key == null)
            throw new ArgumentNullException2("key", "Key cannot be null");

        // A resize swaps in a new array but never writes the old one, so probing this captured
        // reference stays consistent even if a resize happens mid-lookup.
        Bucket[] bucketsCopy = this.buckets;
        long[] hashOut = {hashcode};
        long[] seedOut = {seed};
        hashcode = computeHash(key, bucketsCopy.length, hashOut, seedOut);

        long hashcode2 = hashOut[0];
        long seed2 = seedOut[0];
        int bn = (int) ((long) ((hashcode2) & 0xffffffffL) % bucketsCopy.length);
        int ntry = 0;


        Bucket b = new Bucket();

        do {
            int currentversion;
            int spinCount = 0;


            // Re-read the slot until no writer changed the table in between
            do {
                currentversion = this.version;

                bucketsCopy[bn].copyInto(b);

                // Every eighth pass, the 8th, 16th and so on, also sleeps 1 ms after copying,
                // which slows a long spin while a writer is busy.
                if ((++spinCount % 8) == 0) {
                    ThreadUtils.sleep(1);
                }
            }
            while (modifying || currentversion != this.version);


            if (b.key == null)
                return null;

            if (((b.hash & 0x7FFFFFFF) == ((hashcode) & 0xffffffffL) && keysEqual(b.key, key)))
                return b.value;

            bn = (int) ((bn + ((seed2) & 0xffffffffL)) % bucketsCopy.length);
            if ((b.hash >= 0))
                return null;

            ntry++;
        } while (ntry < bucketsCopy.length);

        return null;
    }

    /**
     * Adds the key or overwrites its value; duplicates never throw here.
     */
    @Override
    public void set(Object key, Object v) {
        insert(key, v, false);
    }

    /**
     * Returns the same live view on each call; its contents follow later changes to the table.
     */
    @Override
    public ICollection getKeys() {
        if (keyView == null)
            keyView = new KeyCollection(this);

        return keyView;
    }

    @Override
    public Object getSyncRoot() {
        return syncRoot;
    }

    /**
     * Like getKeys, the view is created once and reads the table live.
     */
    public ICollection getValueCollection() {
        if (valueView == null)
            valueView = new ValueCollection(this);

        return valueView;
    }

    @Override
    public boolean isEmpty() {
        return (count == 0);
    }

    /**
     * Read-only pair carrying one slot's key and value in the entries() snapshot.
     */
    private static class KeyValuePair {
        private Object key;
        private Object value;

        public KeyValuePair(Object _key, Object _value) {
            this.value = _value;
            this.key = _key;
        }

        public Object getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * One table slot: key is null when empty, the slot array itself when removed, otherwise the
     * live key; hash holds the key's 31-bit hash with the top bit as the collision mark.
     */
    private static class Bucket extends StructBase {
        public Object key;
        public Object value;
        public int hash;

        public Bucket() {
        }

        /**
         * Field-by-field copy that readers use to snapshot a slot, and that copy builds on.
         */
        public void copyInto(Bucket newBucket) {
            newBucket.key = this.key;
            newBucket.value = this.value;
            newBucket.hash = this.hash;
        }

        public Bucket copy() {
            Bucket b = new Bucket();
            copyInto(b);
            return b;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Slots are equal when key and value compare equal through ObjectEquality and the raw
         * hash, collision bit included, is identical.
         */
        private boolean equalsSlot(Bucket other) {
            return ObjectEquality.areEqual(other.key, key)
                    && ObjectEquality.areEqual(other.value, value)
                    && other.hash == hash;

        }

        @Override
        public boolean equals(Object obj) {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof Bucket))
                return false;
            return this.equalsSlot((Bucket) obj);
        }

        /**
         * Combines the same three fields as equals with the usual 31 multiplier, so equal slots
         * hash equally.
         */
        @Override
        public int hashCode() {
            int result;
            result = (key != null ? key.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            result = 31 * result + hash;
            return result;
        }

        /**
         * Second clone entry point returning the same fresh copy as clone.
         */
        @Override
        public Object Clone() {
            return copy();
        }
    }

    /**
     * Forwards to a shared target: writes, copies and snapshot reads hold the target's sync root,
     * while single-key reads, size and enumeration go straight through and rely on the target's
     * own version checks. Inherited Map methods such as put and remove reach the target through
     * the overridden getItem, set and removeKey as separate calls.
     */
    private static class SynchronizedHashtable extends ObjectHashtable {
        protected ObjectHashtable target;

        SynchronizedHashtable(ObjectHashtable table) {
            super(false);
            target = table;
        }

        @Override
        public void add(Object key, Object v) {
            synchronized (target.getSyncRoot()) {
                target.add(key, v);
            }
        }

        @Override
        public void clear() {
            synchronized (target.getSyncRoot()) {
                target.clear();
            }
        }

        @Override
        public Object cloneTable() {
            synchronized (target.getSyncRoot()) {
                // The copy is wrapped again, so cloning a synchronized table yields a synchronized
                // table.
                return ObjectHashtable.synchronize((ObjectHashtable) target.cloneTable());
            }
        }

        @Override
        public boolean contains(Object key) {
            return target.contains(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return target.containsKey(key);
        }

        @Override
        public boolean containsValue(Object value) {
            synchronized (target.getSyncRoot()) {
                return target.containsValue(value);
            }
        }

        @Override
        public void copyTo(SystemArray array, int arrayIndex) {
            synchronized (target.getSyncRoot()) {
                target.copyTo(array, arrayIndex);
            }
        }

        @Override
        public IDictionaryEnumerator getDictionaryEnumerator() {
            // Enumerators are not locked; they throw once the target's version changes while they
            // run.
            return target.getDictionaryEnumerator();
        }

        @Override
        public void removeKey(Object key) {
            synchronized (target.getSyncRoot()) {
                target.removeKey(key);
            }
        }

        @Override
        KeyValuePair[] entries() {
            synchronized (target.getSyncRoot()) {
                return target.entries();
            }
        }

        @Override
        public int size() {
            return target.size();
        }

        @Override
        public boolean isEmpty() {
            return target.isEmpty();
        }

        @Override
        public Object getItem(Object key) {
            // Unlocked read relying on getItem's version and modifying spin on the target.
            return target.getItem(key);
        }

        @Override
        public void set(Object key, Object v) {
            synchronized (target.getSyncRoot()) {
                target.set(key, v);
            }
        }

        @Override
        public ICollection getKeys() {
            synchronized (target.getSyncRoot()) {
                return target.getKeys();
            }
        }

        @Override
        public Object getSyncRoot() {
            return target.getSyncRoot();
        }

        @Override
        public ICollection getValueCollection() {
            synchronized (target.getSyncRoot()) {
                return target.getValueCollection();
            }
        }

        @Override
        public IEnumerator getEnumerator() {
            return this.getDictionaryEnumerator();
        }

        @Override
        public Iterator iterator() {
            return this.getDictionaryEnumerator();
        }
    }

    /**
     * Live view over the target's values; it holds no copy, so size and enumeration reflect the
     * table at the time of each call.
     */
    private static class ValueCollection implements ICollection, IEnumerable {
        private ObjectHashtable target;

        ValueCollection(ObjectHashtable table) {
            target = table;
        }

        @Override
        public void copyTo(SystemArray array, int arrayIndex) {
            if (array == null)
                throw new ArgumentNullException2("array", "Array cannot be null");

            if (array.getRank() != 1)
                throw new InvalidOperationException2("Only single dimensional arrays are supported for the requested action");

            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException2("arrayIndex", "Non-negative number required");

            // Bounds are checked against the target's size at this moment, before any value is
            // written.
            if (array.getLength() - arrayIndex < target.size())
                throw new InvalidOperationException2("Destination array is not long enough to copy all the items in the collection. Check array index and length");


            target.copyValuesTo(array, arrayIndex);
        }

        @Override
        public IEnumerator getEnumerator() {
            // Mode 2 makes the enumerator's next return values.
            return new HashtableEnumerator(target, 2);
        }

        @Override
        public int size() {
            return target.size();
        }

        @Override
        public Object getSyncRoot() {
            return target.getSyncRoot();
        }

        @Override
        public Iterator iterator() {
            return this.getEnumerator();
        }
    }

    /**
     * Key counterpart of ValueCollection, enumerating with mode 1 so next returns keys.
     */
    private static class KeyCollection implements ICollection, IEnumerable {
        private ObjectHashtable target;

        KeyCollection(ObjectHashtable table) {
            target = table;
        }

        @Override
        public void copyTo(SystemArray array, int arrayIndex) {
            if (array == null)
                throw new ArgumentNullException2("array", "Array cannot be null");

            if (array.getRank() != 1)
                throw new InvalidOperationException2("Only single dimensional arrays are supported for the requested action");

            if (arrayIndex < 0)
                throw new ArgumentOutOfRangeException2("arrayIndex", "Non-negative number required");

            if (array.getLength() - arrayIndex < target.size())
                throw new InvalidOperationException2("Destination array is not long enough to copy all the items in the collection. Check array index and length");


            target.copyKeysTo(array, arrayIndex);
        }

        @Override
        public IEnumerator getEnumerator() {
            return new HashtableEnumerator(target, 1);
        }

        @Override
        public int size() {
            return target.size();
        }

        @Override
        public Object getSyncRoot() {
            return target.getSyncRoot();
        }

        @Override
        public Iterator iterator() {
            return this.getEnumerator();
        }
    }

    // mode 1 yields keys, mode 2 values, anything else dictionary entries
    private static class HashtableEnumerator implements IDictionaryEnumerator, IEnumerator {
        /**
         * Slot position of the current element; starts at the array length and counts down, so
         * slots are visited from the highest index to 0.
         */
        private int index;
        /**
         * True only after a hasNext that found an element; the accessors throw while it is false.
         */
        private boolean valid;
        private Object currentKey;
        private Object currentValue;
        private int mode;
        private ObjectHashtable owner;
        /**
         * Owner's version captured at creation; any later change makes hasNext and reset throw,
         * and reset does not refresh it.
         */
        private int version;

        HashtableEnumerator(ObjectHashtable owner, int mode) {
            this.owner = owner;
            this.index = owner.buckets.length;
            this.version = owner.version;
            this.valid = false;
            this.mode = mode;
        }

        /**
         * Advances to the next live slot and caches its key and value, so each call consumes one
         * element: call it once before each next, getKey or getValue. After it returns false the
         * accessors throw until reset.
         */
        @Override
        public boolean hasNext() {
            if (this.version != this.owner.version)
                throw new DetectionException("Collection was modified; enumeration operation may not execute");


            while (index > 0) {
                index--;
                // Reads owner.buckets afresh on each step; the version check above means no resize
                // has replaced it since creation.
                Object keyv = owner.buckets[index].key;
                if (keyv != null && keyv != owner.buckets) {
                    currentKey = keyv;
                    currentValue = owner.buckets[index].value;
                    valid = true;
                    return true;
                }
            }

            valid = false;
            return false;
        }

        @Override
        public void reset() {
            if (version != owner.version)
                throw new DetectionException("Collection was modified; enumeration operation may not execute");

            valid = false;
            index = owner.buckets.length;
            currentKey = null;
            currentValue = null;
        }

        /**
         * Returns the element cached by the last hasNext without advancing, so repeated calls
         * return the same element.
         */
        @Override
        public Object next() {
            if (valid == false)
                throw new DetectionException("Enumeration has either not started or has already finished");

            if (mode == 1) {
                return currentKey;
            }
            if (mode == 2) {
                return currentValue;
            }
            // Any mode other than 1 or 2, including the 3 used by getDictionaryEnumerator, yields
            // a new DictionaryEntry on each call.
            return new DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public DictionaryEntry getEntry() {
            if (valid == false)
                throw new DetectionException("Enumeration has either not started or has already finished");
            return new DictionaryEntry(currentKey, currentValue);
        }

        @Override
        public Object getKey() {
            if (valid == false)
                throw new DetectionException("Enumeration has not started. Call HasNext");
            return currentKey;
        }

        @Override
        public Object getValue() {
            if (valid == false)
                throw new DetectionException("Enumeration has either not started or has already finished");
            return currentValue;
        }

        /**
         * Removal through the enumerator is not supported; calling removeKey instead bumps the
         * version and invalidates this enumerator.
         */
        @Override
        public void remove() {
            throw new NotSupportedException2();
        }
    }

    @Override
    public Object get(Object key) {
        return getItem(key);
    }

    /**
     * Looks up the previous value before overwriting, so it returns null both for a new key and
     * for one that held null; a null key throws from getItem before anything is stored.
     */
    @Override
    public Object put(Object key, Object value) {
        Object o = getItem(key);
        set(key, value);
        return o;
    }

    /**
     * Returns the value that was stored, or null if the key was absent; removeKey itself does
     * nothing for a missing key.
     */
    @Override
    public Object remove(Object key) {
        Object o = getItem(key);
        removeKey(key);
        return o;
    }

    /**
     * Copies entries one at a time through put, so a null key in m throws partway through and the
     * earlier entries stay added.
     */
    @Override
    public void putAll(Map m) {
        Iterator keys = m.keySet().iterator();

        for (Object input; keys.hasNext(); ) {
            input = keys.next();
            put(input, m.get(input));
        }
    }

    /**
     * Returns a read-only snapshot copied at call time, not a live view; later changes to the
     * table are not reflected.
     */
    @Override
    public Set keySet() {
        SystemArray contents = SystemArray.wrap(new Object[size()]);

        getKeys().copyTo(contents, 0);

        return new ReadOnlyCollection(contents);
    }

    /**
     * Same snapshot approach as keySet, so a value stored under several keys appears once per
     * entry.
     */
    @Override
    public Collection values() {
        SystemArray contents = SystemArray.wrap(new Object[size()]);

        getValueCollection().copyTo(contents, 0);

        return new ReadOnlyCollection(contents);
    }

    /**
     * Converts the entries() snapshot into SimpleEntry objects; setValue on them changes only the
     * copy, not the table.
     */
    @Override
    public Set entrySet() {
        KeyValuePair[] entries = entries();
        Map.Entry[] jentries = new Map.Entry[entries.length];
        for (int i = 0; i < jentries.length; i++) {
            jentries[i] = new java.util.AbstractMap.SimpleEntry(entries[i].getKey(), entries[i].getValue());
        }

        return new ReadOnlyCollection(SystemArray.wrap(jentries));
    }

    @Override
    public IEnumerator getEnumerator() {
        return getDictionaryEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getDictionaryEnumerator();
    }

    /**
     * Mode 3 makes next return DictionaryEntry objects; getEnumerator and iterator both return
     * this kind.
     */
    @Override
    public IDictionaryEnumerator getDictionaryEnumerator() {
        return new HashtableEnumerator(this, 3);
    }

    /**
     * Fixed set over an array filled at creation; every mutator throws, and contains and iteration
     * delegate to SystemArray.
     */
    private class ReadOnlyCollection implements Set {
        private SystemArray items;

        ReadOnlyCollection(SystemArray contents) {
            this.items = contents;
        }


        @Override
        public int size() {
            return items.size();
        }

        @Override
        public boolean isEmpty() {
            return items.size() == 0;
        }

        @Override
        public boolean contains(Object o) {
            return items.contains(o);
        }

        @Override
        public Iterator iterator() {
            return items.getEnumerator();
        }

        @Override
        public Object[] toArray() {
            Object[] array = new Object[this.size()];

            SystemArray temp = SystemArray.wrap(array);

            items.copyTo(temp, 0);

            return array;
        }

        @Override
        public boolean add(Object o) {
            throw new NotSupportedException2("Collection is read only");
        }

        @Override
        public boolean remove(Object o) {
            throw new NotSupportedException2("Collection is read only");
        }

        /**
         * Checks each element of c with contains, stopping at the first miss; an empty c gives
         * true.
         */
        @Override
        public boolean containsAll(Collection c) {

            Iterator iter = c.iterator();
            while (iter.hasNext()) {
                if (!contains(iter.next()))
                    return false;
            }
            return true;
        }

        @Override
        public boolean addAll(Collection c) {
            throw new NotSupportedException2("Collection is read only");
        }

        @Override
        public boolean retainAll(Collection c) {
            throw new NotSupportedException2("Collection is read only");
        }

        @Override
        public boolean removeAll(Collection c) {
            throw new NotSupportedException2("Collection is read only");
        }

        @Override
        public void clear() {
            throw new NotSupportedException2("Collection is read only");
        }

        /**
         * Allocates a new array of a's component type whenever a is not longer than the contents,
         * so even an exactly sized a is replaced, for example a of length 3 holding 3 elements;
         * otherwise copies into the front of a.
         */
        @Override
        public Object[] toArray(Object[] a) {
            if (a.length <= this.size())
                a = (Object[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), this.size());

            items.copyTo(SystemArray.wrap(a), 0);

            return a;
        }
    }
}
