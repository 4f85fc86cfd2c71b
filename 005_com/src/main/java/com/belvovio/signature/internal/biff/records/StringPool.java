/*
 * Interns strings in a chained hash table whose bucket count stays a power of two, starting at 32
 * and doubling as entries grow; both intern overloads hash the same way, so a char range and an
 * equal String resolve to the same stored instance.
 */
package com.belvovio.signature.internal.biff.records;

public class StringPool
{

    private class Entry
    {
        public String value;
        public int hash;
        public Entry next;

        public Entry(String value, int hash, Entry next)
        {
            this.value = value;
            this.hash = hash;
            this.next = next;
        }
    }

    private int size, seed;
    private Entry[] buckets;
    private int mask = 31;

    public StringPool()
    {
        buckets = new Entry[mask + 1];

        double now = DateConverter.toOleDate(DateTime.update(), false);

        seed = (int)(now - (long)now) * 24 * 3600 * 1000;
    }

    public String intern(String value)
    {
        // Null and empty input both return an empty literal and are never stored.
        if (value == null) return "";
        int length = value.length();
        if (length == 0) return "";

        int hash = length + seed;

        for (int i = 0; i < value.length(); i++)
        {
            hash += ((hash << 7) ^ value.charAt(i));
        }
        // scramble the bits
        hash -= (hash >> 17);
        hash -= (hash >> 11);
        hash -= (hash >> 5);

        // The bucket is hash & mask; the stored hash is compared before equals to skip most
        // mismatches cheaply.
        for (Entry e = buckets[hash & mask]; e != null; e = e.next)
        {
            if (e.hash == hash && e.value.equals(value)) return e.value;
        }

        return addEntry(value, hash);
    }

    public String intern(char[] value, int offset, int length)
    {
        // A zero length returns before value is read, so an empty range needs no valid offset.
        if (length == 0) return "";

        int hash = length + seed;
        hash += ((hash << 7) ^ value[offset]);

        for (int i = offset + 1, end = offset + length; i < end; i++)
        {
            hash += ((hash << 7) ^ value[i]);
        }
        // scramble the bits
        hash -= (hash >> 17);
        hash -= (hash >> 11);
        hash -= (hash >> 5);

        for (Entry e = buckets[hash & mask]; e != null; e = e.next)
        {
            if (e.hash == hash && matches(e.value, value, offset, length))
                return e.value;
        }

        // A new String is copied out of the array only when no match exists.
        return addEntry(new String(value, offset, length), hash);
    }

    private String addEntry(String value, int hash)
    {
        int bucket = hash & mask;
        Entry entry = new Entry(value, hash, buckets[bucket]);
        buckets[bucket] = entry;

        // Growth happens when the count before increment equals mask: the 32nd entry grows the
        // table to 64 buckets, the 64th to 128.
        if (size++ == mask) resize();

        return entry.value;
    }

    private void resize()
    {
        int newMask = mask * 2 + 1;
        Entry[] oldBuckets = buckets;

        Entry[] newBuckets = new Entry[newMask + 1];

        for (int i = 0; i < oldBuckets.length; i++)
        {
            Entry e = oldBuckets[i];
            while (e != null)
            {
                // Entries are rehashed from their stored hash, so no string is hashed again; chain
                // order reverses, which lookups don't depend on.
                int newBucket = (e.hash & newMask);
                Entry next = e.next;

                e.next = newBuckets[newBucket];
                newBuckets[newBucket] = e;

                e = next;
            }
        }

        buckets = newBuckets;
        mask = newMask;
    }

    private static boolean matches(String value, char[] test, int offset, int length)
    {
        if (value.length() != length) return false;

        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) != test[offset + i]) return false;
        }

        return true;
    }
}
