/*
 * Keeps ItemSequence objects in an ObjectList that refuses to grow past the capacity fixed at
 * construction. The untyped ICollectionBase methods cast their argument to ItemSequence, or the
 * array to ItemSequence[], and hand it to the matching typed method, so an argument of any other
 * type fails with ClassCastException. All three enumeration forms come from the list's generic
 * enumerator.
 */
package com.aspose.tasks;

import java.util.Iterator;

class BoundedItemSequenceList implements com.aspose.tasks.private_.collections2.ICollectionBase {
    private com.aspose.tasks.private_.collections2.IObjectCollection<com.aspose.tasks.ItemSequence> items;
    private int capacity;

    public BoundedItemSequenceList(int size) {
        this.capacity = size;
        items = new com.aspose.tasks.private_.collections2.ObjectList<com.aspose.tasks.ItemSequence>();
    }

    public void addSequence(com.aspose.tasks.ItemSequence seq) {
        // The check runs before adding, so with capacity 2 the third call throws FormatException2
        // and the list keeps two items; a capacity of zero or less rejects every add.
        if (capacity <= size()) {
            throw new com.aspose.tasks.private_.errors.FormatException2(ExpressionParser.errorMessage);
        }
        items.add(seq);
    }

    @Override
    public void clear() {
        items.clear();
    }

    public boolean removeSequence(ItemSequence seq) {
        return items.remove(seq);
    }

    /**
     * Copies the stored sequences out into seqArr, starting at indx; nothing is added to this
     * list.
     */
    public void addAllSequences(com.aspose.tasks.ItemSequence[] seqArr, int indx) {
        items.copyTo(seqArr, indx);
    }

    public com.aspose.tasks.ItemSequence getSequence(int indx) {
        // Valid indexes run from 0 to size() - 1; anything else throws
        // ArgumentOutOfRangeException2.
        if (indx >= 0 && indx < items.size()) {
            return items.get(indx);
        } else {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2();
        }
    }

    @Override
    public com.aspose.tasks.private_.collections.generic.IEnumerator<com.aspose.tasks.ItemSequence> getGenericEnumerator() {
        return items.getGenericEnumerator();
    }

    public boolean containsSequence(ItemSequence seq) {
        return items.contains(seq);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean contains(Object o) {
        return containsSequence((ItemSequence) o);
    }

    @Override
    public void copyTo(Object[] array, int indx) {
        addAllSequences((ItemSequence[]) array, indx);
    }

    @Override
    public boolean remove(Object o) {
        return removeSequence((ItemSequence) o);
    }

    @Override
    public void add(Object o) {
        addSequence((ItemSequence) o);
    }

    @Override
    public com.aspose.tasks.private_.collections.IEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
