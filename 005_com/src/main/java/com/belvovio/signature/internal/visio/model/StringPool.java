package com.belvovio.signature.internal.visio.model;

/**
 * A close-chained hashtable for caching immutable objects. Uses all of the string for the hash key.
 */
public class StringPool {
    private int size;
    private StringNode[] buckets;
    private int seed;
    /**
     * The bucket count is always mask + 1, a power of two, so hash & mask selects a bucket.
     */
    private int mask = 31;

    private class StringNode {
        public String value;
        public int hash;
        public StringNode next;

        public StringNode(String value, int hash, StringNode next) {
            this.value = value;
            this.hash = hash;
            this.next = next;
        }
    }

    public StringPool() {
        buckets = new StringNode[mask + 1];
        double serial = DateSerialConverter.toSerialDate(Graphics.now(), false);
        seed = (int) (serial - (long) serial) * 24 * 3600 * 1000;
    }

    /**
     * Returns the interned string corresponding to this value.
     *
     * @param s Any Java string value.
     * @return An interned string equivalent to the input string.
     */
    public String intern(String s) {
        if (s == null) {
            return "";
        }
        int length = s.length();
        if (length == 0) {
            return "";
        }
        // internChars computes the identical hash for the same characters, so both methods find
        // the same entry.
        int hash = length + seed;
        for (int i = 0; i < s.length(); i++) {
            hash = hash + (hash << 7 ^ s.charAt(i));
        }

        // Folds high bits down so the low bits used by the mask depend on the whole string.
        hash -= hash >> 17;
        hash -= hash >> 11;
        hash -= hash >> 5;
        for (StringNode node = buckets[hash & mask]; node != null; node = node.next) {
            if (node.hash == hash && node.value.equals(s)) {
                return node.value;
            }
        }
        return insert(s, hash);
    }

    /**
     * Returns the interned string corresponding to this value.
     *
     * @param chars  A character buffer.
     * @param start  Index of character buffer.
     * @param length Length of buffer value.
     * @return An interned string equivalent to the character buffer.
     */
    public String internChars(char[] chars, int start, int length) {
        if (length == 0) {
            return "";
        }
        int h = length + seed;
        int hash = h + (h << 7 ^ chars[start]);
        int end = start + length;
        for (int i = start + 1; i < end; i++) {
            hash = hash + (hash << 7 ^ chars[i]);
        }
        hash -= hash >> 17;
        hash -= hash >> 11;
        hash -= hash >> 5;
        for (StringNode node = buckets[hash & mask]; node != null; node = node.next) {
            if (node.hash == hash && sameChars(node.value, chars, start, length)) {
                return node.value;
            }
        }
        return insert(new String(chars, start, length), hash);
    }

    private String insert(String s, int hash) {
        int index = hash & mask;
        StringNode node = new StringNode(s, hash, buckets[index]);
        buckets[index] = node;
        // Grows when the entry count before this insert equals mask. With 32 buckets, the 32nd
        // insert doubles the table to 64 buckets, mask 63.
        if (size++ == mask) {
            resize();
        }
        return node.value;
    }

    private void resize() {
        int newMask = mask * 2 + 1;
        StringNode[] oldBuckets = buckets;
        StringNode[] newBuckets = new StringNode[newMask + 1];
        for (int i = 0; i < oldBuckets.length; i++) {
            StringNode next;
            // Nodes are relinked using their stored hashes, with no rehashing; chain order within
            // a bucket may reverse.
            for (StringNode node = oldBuckets[i]; node != null; node = next) {
                int index = node.hash & newMask;
                next = node.next;
                node.next = newBuckets[index];
                newBuckets[index] = node;
            }
        }
        buckets = newBuckets;
        mask = newMask;
    }

    private static boolean sameChars(String s, char[] buffer, int start, int length) {
        if (s.length() != length) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != buffer[start + i]) {
                return false;
            }
        }
        return true;
    }
}
