/*
 * Holds four integer-keyed tables for subclasses: index and code maps of integers, and two maps of
 * BytePattern arrays. Every put method inserts or overwrites, so a repeated key keeps its last
 * value. Pattern lookups return only element 0 of the stored array and fall back to
 * BytePattern.empty() for unknown keys. Because of that fallback, the match methods always have a
 * pattern to test against.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;

abstract class StyleTable {
    private final HashIntMap<Integer, Integer> indexMap = new HashIntMap<>();
    private final HashIntMap<Integer, BytePattern[]> firstItems = new HashIntMap<>();
    private final HashIntMap<Integer, Integer> codeMap = new HashIntMap<>();
    private final HashIntMap<Integer, BytePattern[]> secondItems = new HashIntMap<>();

    HashIntMap<Integer, Integer> getIndexMap() {
        return indexMap;
    }

    int getIndexValue(int key) {
        return indexMap.get(key);
    }

    int getCodeValue(int key) {
        return codeMap.get(key);
    }

    /**
     * Returns element 0 of the stored array, so any later patterns stored under the same key are
     * not used here.
     */
    BytePattern getFirstItem(int key) {
        if (firstItems.containsKey(key)) return firstItems.get(key)[0];
        return BytePattern.empty();
    }

    BytePattern getSecondItem(int key) {
        if (secondItems.containsKey(key)) return secondItems.get(key)[0];
        return BytePattern.empty();
    }

    /**
     * Delegates to BytePattern.matches, so an unknown key compares the data against the empty
     * pattern.
     */
    boolean matchFirstItem(int key, byte[] data) {
        return getFirstItem(key).matches(data);
    }

    boolean matchSecondItem(int key, byte[] data) {
        return getSecondItem(key).matches(data);
    }

    void setCode(int key, int value) {
        putCode(key, value);
    }

    void setIndex(int key, int value) {
        putIndex(key, value);
    }

    /**
     * Insert-or-replace: addItem for a new key and setItem for an existing one; the three put
     * methods below follow the same rule.
     */
    protected void putCode(int key, int value) {
        if (!codeMap.containsKey(key)) codeMap.addItem(key, value);
        else codeMap.setItem(key, value);
    }

    protected void putSecondItems(int key, BytePattern[] value) {
        if (!secondItems.containsKey(key)) secondItems.addItem(key, value);
        else secondItems.setItem(key, value);
    }

    protected void putFirstItems(int key, BytePattern[] value) {
        if (!firstItems.containsKey(key)) firstItems.addItem(key, value);
        else firstItems.setItem(key, value);
    }

    protected void putIndex(int key, int value) {
        if (!indexMap.containsKey(key)) indexMap.addItem(key, value);
        else indexMap.setItem(key, value);
    }

}
