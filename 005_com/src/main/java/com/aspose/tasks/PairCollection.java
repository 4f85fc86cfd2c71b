/*
 * Builds a renumbered list of IndexedPair from any generic enumerable. Each entry is created from
 * copies of the source pair's head and tail and given index 0, 1, 2 and so on in enumeration
 * order. The root DateValue is either passed in or taken from the first source pair's head.
 * Afterwards, relinkLast rewrites the last pair's tail, getAt bounds-checks, and containsPair
 * tests whether a value lies within any pair's head-to-tail range.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections.IEnumerable;
import com.aspose.tasks.private_.collections.IEnumerator;
import com.aspose.tasks.private_.collections.generic.IGenericEnumerable;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;

public class PairCollection implements IEnumerable<IndexedPair> {

    private final ObjectList<IndexedPair> entries;

    private DateValue rootSet;

    {
        entries = new ObjectList<IndexedPair>();
        rootSet = new DateValue();
    }

    /**
     * Source indices are ignored; for example, pairs indexed 5 and 9 become 0 and 1 here.
     */
    PairCollection(DateValue root, IGenericEnumerable<IndexedPair> source) {
        super();
        int index = 0;
        {
            Iterator iterator = source.getGenericEnumerator();
            while (iterator.hasNext()) {
                IndexedPair current = (IndexedPair) iterator.next();
                entries.append(new IndexedPair(current.getHead().copy(), current.getTail().copy(), index++));
            }
        }
        root.copyTo(rootSet);
    }

    /**
     * With an empty source the loop never runs, and the root stays the fresh DateValue from the
     * initializer.
     */
    PairCollection(IGenericEnumerable<IndexedPair> source) {
        super();
        int index = 0;
        Iterator iterator = source.getGenericEnumerator();
        while (iterator.hasNext()) {
            IndexedPair current = (IndexedPair) iterator.next();
            // the first pair's head becomes the root
            if (index == 0) {
                current.getHead().copyTo(rootSet);
            }
            entries.append(new IndexedPair(current.getHead().copy(), current.getTail().copy(), index++));
        }
    }

    public int getCount() {
        return entries.size();
    }

    void relinkLast(DateValue value) {
        // Changes only the last entry's tail, using a copy of value.
        entries.getAt(entries.size() - 1).linkTail(value.copy());
    }

    DateValue getRoot() {
        return this.rootSet;
    }

    void linkRoot(DateValue value) {
        value.copyTo(rootSet);
    }

    public IndexedPair getAt(int index) {
        // Negative indices, and indices at or past the count, give null rather than throwing. For
        // example, with 3 entries, index 3 gives null.
        if (index >= 0 && index < this.getCount()) {
            return entries.getAt(index);
        } else {
            return null;
        }
    }

    @Override
    public IEnumerator getEnumerator() {
        return entries.getItemEnumerator();
    }

    public IndexedPair[] toArray() {
        return entries.toArray(new IndexedPair[0]);
    }

    boolean containsPair(DateValue value) {
        Iterator iterator = entries.getItemEnumerator();
        while (iterator.hasNext()) {
            IndexedPair entry = (IndexedPair) iterator.next();
            // Both ends count. For example, ranges 1 to 3 and 6 to 8 contain 3 and 6 but not 4.
            if (DateValue.notBefore(value, entry.getHead()) && DateValue.notAfter(value, entry.getTail())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }
}
