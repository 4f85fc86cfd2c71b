package com.aspose.tasks.private_.ms.text;

import com.aspose.tasks.private_.exceptions.ArgumentNullException;
import com.aspose.tasks.private_.exceptions.ArgumentOutOfRangeException;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;
import com.aspose.tasks.private_.errors2.NullReferenceException;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * NameTable implements String Atomization using a hashtable. It stores a single instance of each added string and
 * returns that instance for equal keys.
 */
public class NameTable extends StringTable
{
    /**
     * One stored string per bucket-chain node. The string's chars, length and hash are kept so
     * lookups can reject or match a key without building a new String.
     */
    private static class Entry
    {
        /** The full string stored in this entry. */
        public String value;
        /** The prefetched char array for the string above. */
        public char[] chars;
        /** The prefetched cached length for the char array above. */
        public int length;
        /** The hash code of the string. */
        public int hash;
        /** Next pointer for the singly-linked bucket list */
        public Entry next;

        public Entry(String value, int hash, Entry next)
        {
            this.value = value;
            // Cached so that get can compare against a char range without allocating a String for
            // the stored value.
            this.chars = value.toCharArray();
            this.length = value.length();
            this.hash = hash;
            this.next = next;
        }
    }

    /**
     * Must stay a power of two. The expansion in addEntry indexes with "hash & (bucketCount - 1)",
     * which equals "hash % bucketCount" only for powers of two.
     */
    private int bucketCount = 128;
    private Entry[] buckets = new Entry[128];
    private int count;

    /**
     * Gets unique instance of a String object based on a character array.
     *
     * @param key   The character buffer.
     * @param index Offset from start of array.
     * @param len   Count of characters that compose string.
     * @return A framework string object
     * @throws ArgumentOutOfRangeException len is less than zero.
     * @throws NullReferenceException key is null.
     * @throws IndexOutOfRangeException index is outside the key array. -or- The sum of index and len is greater than
     * the length of the key array.
     */
    @Override
    public String get(char[] key, int index, int len)
    {
        // Checked before the null and range checks, so get(null, 0, 0) returns the empty string.
        // Empty strings are never stored in the table.
        if (len == 0)
        {
            return StringHelper.EMPTY;
        }
        if (len < 0)
        {
            throw new ArgumentOutOfRangeException("The Len is negative");
        }
        if (key == null)
        {
            throw new NullReferenceException("The key is null");
        }
        if (index < 0 || index >= key.length || (index + len) > key.length)
        {
            throw new IndexOutOfRangeException("The Index is out of range.");
        }

        // Hash calculation for the key chars.
        int hashCode = 0;

        int max = index + len;
        for (int i = index; i < max; ++i)
        {
            // Computes h * 31 + c. For example, "ab" gives 97, then 97 * 31 + 98 = 3105. get, add
            // and find must use the same formula, or a string added through one cannot be found
            // through another.
            hashCode = (hashCode << 5) - hashCode + key[i];
        }

        // Make hash positive.
        hashCode &= 0x7FFFFFFF;
        for (Entry e = buckets[hashCode % bucketCount]; e != null; e = e.next)
            if (e.hash == hashCode && e.length == len && regionMatches(e.chars, e.length, key, index))
                return e.value;
        // A new String is allocated only on a miss. Later equal keys return this same instance.
        return addEntry(StringHelper.newString(key, index, len), hashCode);
    }

    /**
     * Atomize a String.
     *
     * @param key The key to add.
     * @return The cached String object.
     * @throws ArgumentNullException key is null.
     */
    @Override
    public String add(String key)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key");
        }

        int len = key.length();
        if (len == 0)
        {
            return StringHelper.EMPTY;
        }

        // Hash calculation for the key chars.
        int hashCode = 0;
        for (int i = 0; i < len; ++i)
        {
            hashCode = (hashCode << 5) - hashCode + key.charAt(i);
        }

        // Make hash positive.
        hashCode &= 0x7FFFFFFF;
        for (Entry e = buckets[hashCode % bucketCount]; e != null; e = e.next)
            if (e.hash == hashCode && e.length == key.length() && StringHelper.areEqual(e.value, key))
                return e.value;
        // Stores the caller's own instance, so that object becomes the atomized one.
        return addEntry(key, hashCode);
    }

    /**
     * Looks up a String object equal to the given string.
     *
     * @param key The key to find.
     * @return A framework string object or null.
     * @throws ArgumentNullException value is null.
     */
    @Override
    public String find(String key)
    {
        if (key == null)
        {
            throw new ArgumentNullException("value");
        }

        int len = key.length();
        if (len == 0)
        {
            return StringHelper.EMPTY;
        }

        // Hash calculation for the key chars.
        int hashCode = 0;
        for (int i = 0; i < len; ++i)
        {
            hashCode = (hashCode << 5) - hashCode + key.charAt(i);
        }

        // Make hash positive.
        hashCode &= 0x7FFFFFFF;
        for (Entry e = buckets[hashCode % bucketCount]; e != null; e = e.next)
            if (e.hash == hashCode && e.length == key.length() && StringHelper.areEqual(e.value, key))
                return e.value;
        // Unlike get and add, a miss does not insert the key.
        return null;
    }

    private String addEntry(String key, int hashCode)
    {
        int index = hashCode % bucketCount;
        // The new entry becomes the head of its bucket chain.
        buckets[index] = new Entry(key, hashCode, buckets[index]);
        // Compares the count before the increment. With 128 buckets, the 129th entry doubles the
        // table to 256.
        if (count++ == bucketCount)
        {
            // Expand buckets.
            bucketCount <<= 1;

            int bucketMask = bucketCount - 1;
            Entry[] newBuckets = new Entry[bucketCount];
            // Iterates over the old array's length, because bucketCount has already been doubled.
            for (int i = 0; i < buckets.length; i++)
                for (Entry e = buckets[i]; e != null; )
                {
                    int newIndex = e.hash & bucketMask;
                    Entry tmp = e.next;
                    e.next = newBuckets[newIndex];
                    newBuckets[newIndex] = e;
                    e = tmp;
                }
            buckets = newBuckets;
        }

        // Return cached string.
        return key;
    }

    // Compares the stored chars with the region of the query starting at index, from the last char backward.
    static boolean regionMatches(char[] str, int strLen, char[] querySource, int index)
    {
        // Requires strLen >= 1, since the first pass reads str[strLen - 1]. Callers only pass
        // stored entries, which are never empty, and whose length already equals the query length.
        int i = strLen - 1;
        int j = index + i;
        do
        {
            if (str[i] != querySource[j])
            {
                return false;
            }
            i--;
            j--;
        } while (i >= 0);
        return true;
    }
}
