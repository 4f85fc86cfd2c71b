/*
 * A hash map from char keys to object values, built on parallel arrays with separate chaining.
 * buckets holds the index of the first entry in each bucket, and nextIndices links each entry to
 * the next one in the same bucket, with -1 ending a chain. hashes, keys and values hold each
 * entry's data at the same index. The arrays are created lazily by the first add or put, so get on
 * a fresh map returns null. add rejects an existing key, put replaces its value, and resize
 * rebuilds every chain once the entry arrays are full.
 */
package com.belvovio.signature.internal.pdf;

public final class CharMap
{
    private int[] buckets;
    private int[] hashes;
    private int[] nextIndices;
    private char[] keys;
    private Object[] values;
    private int count;
    private int version;
    private int freeListHead;
    private int freeCount;
    private static Object defaultValue = null;

    public CharMap()
    {
        this(0);
    }

    private CharMap(int capacity)
    {
        CmapUtils.checkNonNegative(capacity, "capacity");
    }

    // adds the value; throws if the key is already present
    public final void add(char key, Object value)
    {
        this.insert(key, value, true);
    }

    /**
     * -1 marks an empty bucket; the chain walks stop at any negative index.
     */
    private static void fillNegative(int[] buckets)
    {
        int len = buckets.length;
        for (int i = 0; i < len; i++)
        {
            buckets[i] = -1;
        }

    }

    /**
     * Shared by add and put: the add flag decides whether an existing key throws or has its value
     * replaced. version is bumped on every change.
     */
    private void insert(char key, Object value, boolean add)
    {
        if (this.buckets == null)
        {
            // lazy initialization
            CharMap self = this;
            int capacity = 0;
            int size = MathHelper.nextPrime(capacity);
            self.buckets = new int[size];
            CharMap.fillNegative(self.buckets);
            self.hashes = new int[size];
            self.nextIndices = new int[size];
            self.keys = new char[size];
            self.values = new Object[size];
            self.freeListHead = -1;
        }
        // A char is never negative, so the mask leaves it unchanged and the hash is the key's
        // code; 'A' gives 65 and lands in bucket 65 % buckets.length.
        int hashCode = (key & 2147483647);
        int i = buckets[hashCode % buckets.length];
        for (; i >= 0; i = nextIndices[i])
        {
            if (hashes[i] == hashCode)
            {
                if (keysEqual(this.keys[i], key))
                {
                    if (add)
                    {
                        throw new IllegalStateException("A value with the specified key has already been added.");
                    }
                    values[i] = value;
                    version++;
                    return;
                }
            }
        }
        int index;
        // A slot on the free list is reused first; otherwise the next unused entry index is taken,
        // and the arrays grow first once all of them are filled.
        if (freeCount > 0)
        {
            index = freeListHead;
            freeListHead = nextIndices[index];
            freeCount--;
        }
        else
        {
            if (count == hashes.length)
            {
                this.resize();
            }
            index = count;
            count++;
        }
        // Recomputed rather than reused from the lookup, because resize may have changed
        // buckets.length.
        int bucketIndex = hashCode % buckets.length;
        hashes[index] = hashCode;
        // The new entry is linked in at the head of its bucket's chain.
        nextIndices[index] = buckets[bucketIndex];
        keys[index] = key;
        values[index] = value;
        buckets[bucketIndex] = index;
        version++;
    }

    private void resize()
    {
        // The new size is the prime MathHelper.nextPrime returns for twice the entry count.
        // Existing entries keep their indices, and only the chain links are rebuilt.
        int newSize = MathHelper.nextPrime(this.count << 1);
        int[] newBuckets = new int[newSize];
        fillNegative(newBuckets);
        int newHashes[] = new int[newSize];
        System.arraycopy(hashes, 0, newHashes, 0, count);
        int newNextIndex[] = new int[newSize];
        char newKeys[] = new char[newSize];
        System.arraycopy(keys, 0, newKeys, 0, count);
        Object newValues[] = new Object[newSize];
        System.arraycopy(values, 0, newValues, 0, count);
        // rehash
        for (int i = 0; i < this.count; ++i)
        {
            // Each entry is relinked by its cached hash modulo the new size, so no key hash is
            // computed again.
            int idx = newHashes[i] % newSize;
            newNextIndex[i] = newBuckets[idx];
            newBuckets[idx] = i;
        }
        this.buckets = newBuckets;
        this.hashes = newHashes;
        this.nextIndices = newNextIndex;
        this.keys = newKeys;
        this.values = newValues;
    }

    private static boolean keysEqual(char k1, char k2)
    {
        boolean status = false;
        if (k1 == k2)
        {
            status = true;
        }
        else
        {
            status = false;
        }
        return status;
    }

    /**
     * Returns the value mapped to the key, or the default value (null) if there is none.
     *
     * @param key The key.
     */
    public final Object get(char key)
    {
        int i;
        {
            i = -1;
            if (this.buckets != null)
            {
                int hashCode = (key & 2147483647);
                // On a match the loop breaks with i at the entry. Otherwise it ends on the chain's
                // negative terminator, so i is negative when the key is absent.
                for (i = buckets[hashCode % buckets.length]; i >= 0; i = nextIndices[i])
                {
                    if (hashes[i] == hashCode)
                    {
                        if (keysEqual(this.keys[i], key))
                        {
                            break;
                        }
                    }
                }
            }
        }
        int by_id = i;
        if (by_id >= 0)
        {
            return (values[by_id]);
        }
        else
        {
            return CharMap.defaultValue;
        }
    }

    public final void put(char ch, Object value)
    {
        this.insert(ch, value, false);
    }

}
