/*
 * Keeps key-value pairs in an array of Entry slots sorted by key, so lookups binary-search with
 * the given Comparator or with CultureComparator.cultureDefault. An insert finds its slot through
 * indexOf and opens a gap with shiftSlots, which grows the array to twice the needed size when it
 * is full. It then writes the key and value into that slot. Every put bumps version, and
 * SortedListEnumerator snapshots version and count, so any later put makes its hasNext throw.
 * KeyList forwards reads to the list and enumerates in key mode, while the list's own enumerator
 * yields MapEntry objects.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;

import java.util.Comparator;
import java.util.Iterator;

public class SortedList implements IDictionary, ICloneable {
    /**
     * Sorted by key over 0..count-1. Every slot, including those past count, holds a non-null
     * Entry created by newSlots, so put can write into slots[index] directly.
     */
    private Entry[] slots;
    private final Object syncRoot = new Object();
    /**
     * Bumped by each put, including value overwrites; enumerators compare it against their
     * snapshot.
     */
    private int version;
    private int count;
    /**
     * Set by SortedList(Comparator, int); init applies it only when copyArray is false.
     */
    private int minCapacity;
    /**
     * May be null, in which case indexOf compares with CultureComparator.cultureDefault.
     */
    private Comparator comparer;

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public Object getSyncRoot() {
        return this.syncRoot;
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    @Override
    public ICollection getKeys() {
        // Each call returns a new view over this list, so the view reflects later inserts, though
        // its enumerators still check version.
        return new KeyList(this);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    @Override
    public Object get(Object key) {
        if (key == null) {
            throw new ArgumentNullException2();
        }
        return this.getValue(key);
    }

    /**
     * Unlike add, an existing key has its value replaced instead of raising ArgumentException2.
     */
    @Override
    public void set(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException2();
        }
        if (this.isReadOnly()) {
            throw new NotSupportedException("SortedList is Read Only.");
        }
        if (this.indexOf(key) < 0 && this.isFixedSize()) {
            throw new NotSupportedException("Key not found and SortedList is fixed size.");
        }
        this.put(key, value, true);
    }

    /**
     * Length of the slot array, which may exceed size because shiftSlots doubles it when growing.
     */
    public int getCapacity() {
        return this.slots.length;
    }

    /**
     * Mode 2 makes next return a MapEntry for each pair, in ascending key order.
     */
    @Override
    public IDictionaryEnumerator getEnumerator3() {
        return new SortedListEnumerator(this, 2);
    }

    /**
     * Throws ArgumentException2 if a key that compares equal is already present.
     */
    public void add(Object key, Object value) {
        this.put(key, value, false);
    }

    @Override
    public void copyTo(SystemArray array, int arrayIndex) {
        if (null == array) {
            throw new ArgumentNullException2();
        }
        if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        if (array.getRank() > 1) {
            throw new ArgumentException2("array is multi-dimensional");
        }
        if (arrayIndex >= array.getLength()) {
            throw new ArgumentNullException2("arrayIndex is greater than or equal to array.Length");
        }
        if (this.size() > array.getLength() - arrayIndex) {
            throw new ArgumentNullException2("Not enough space in array from arrayIndex to end of array");
        }
        // Walks the pairs in key order and stores the result of each entry's copy() from
        // arrayIndex onward.
        IDictionaryEnumerator enumerator = this.getEnumerator3();
        int i = arrayIndex;
        while (enumerator.hasNext()) {
            array.setValue(enumerator.getEntry().copy(), i++);
        }
    }

    /**
     * Rebuilds through the dictionary constructor, which re-adds every pair with the same
     * comparer, then carries version over.
     */
    @Override
    public Object cloneObject() {
        SortedList sl = new SortedList(this, this.comparer);
        sl.version = this.version;
        return sl;
    }

    /**
     * Returns the key, not the value, at a position in ascending key order; KeyList relies on
     * this.
     */
    public Object getByIndex(int index) {
        if (index < 0 || index >= this.size()) {
            throw new ArgumentOutOfRangeException2("index out of range");
        }
        return this.slots[index].key;
    }

    /**
     * Keys view: size, reads and enumeration go to the wrapped list, and add always throws
     * NotSupportedException.
     */
    private static class KeyList implements IList {
        private SortedList list;

        public KeyList(SortedList list) {
            if (list == null) {
                throw new ArgumentNullException2();
            }
            this.list = list;
        }

        @Override
        public int size() {
            return this.list.size();
        }

        @Override
        public Object getSyncRoot() {
            return this.list.getSyncRoot();
        }

        @Override
        public void copyTo(SystemArray array, int index) {
            // Mode 0 copies keys only.
            this.list.copyToFrom(array, index, 0);
        }

        @Override
        public Object getByIndex(int index) {
            return this.list.getByIndex(index);
        }

        @Override
        public int add(Object value) {
            // not supported
            throw new NotSupportedException("IList::Add not supported");
        }

        @Override
        public Iterator iterator() {
            return getEnumerator();
        }

        @Override
        public IEnumerator getEnumerator() {
            return new SortedListEnumerator(this.list, 0);
        }
    }

    /**
     * Names modes 0, 1 and 2 so the error thrown by SortedListEnumerator.next can look up the
     * mode's name through EnumBase.getName.
     */
    private static class EnumeratorMode extends EnumBase {
        static {
            EnumBase.register(new EnumBase.SimpleEnum(EnumeratorMode.class, Integer.class) {
                {
                    addConstant("KEY_MODE", 0L);
                    addConstant("VALUE_MODE", 1L);
                    addConstant("ENTRY_MODE", 2L);
                }
            });
        }
    }

    /**
     * Makes room for one entry at index, where newslots is the size after the insert. When
     * newslots exceeds capacity, a new array of twice newslots is built; entries before index keep
     * their positions and the rest move up one. Otherwise the tail moves up in place. An index
     * equal to size needs no shifting, so only a reallocation copies anything. Example: capacity
     * 16, size 16 and an insert at 5 give a 34-slot array with old 0..4 at 0..4 and old 5..15 at
     * 6..16.
     */
    private void shiftSlots(int newslots, int index) {
        Entry[] oldslots = this.slots;
        Entry[] newSlots = null;
        int capacity = this.getCapacity();
        boolean shift = false;
        if (index >= 0 && index < this.size()) {
            shift = true;
        }
        if (newslots > capacity) {
            newSlots = SortedList.newSlots(newslots << 1);
        }
        if (newSlots != null) {
            if (shift) {
                int rangeStart = index;
                if (rangeStart > 0) {
                    SortedList.copySlots(oldslots, 0, newSlots, 0, rangeStart);
                }
                int count = this.size() - index;
                if (count > 0) {
                    SortedList.copySlots(oldslots, index, newSlots, index + 1, count);
                }
            } else {
                SortedList.copySlots(oldslots, 0, newSlots, 0, this.size());
            }
            this.slots = newSlots;
        } else if (shift) {
            // copySlots gives index+1 onward fresh copies, so put can overwrite the Entry still at
            // index without touching the pair that moved.
            SortedList.copySlots(oldslots, index, oldslots, index + 1, this.size() - index);
        }
    }

    /**
     * Binary-searches the key. On a hit it overwrites the value when overwrite is set, and
     * otherwise throws. On a miss it decodes the insertion point from the complement that indexOf
     * returned, opens a gap there and fills it. Example: with keys 10, 20, 30, key 25 gives
     * indexOf -3 and index 2, and 30 moves to slot 3.
     */
    private void put(Object key, Object value, boolean overwrite) {
        int index;
        if (key == null) {
            throw new ArgumentNullException2("null key");
        }
        Entry[] emp = this.slots;
        // Comparator failures, such as keys it cannot compare, are reported as
        // InvalidOperationException2.
        try {
            index = this.indexOf(key);
        }
        catch (RuntimeException ex) {
            throw new InvalidOperationException2();
        }
        if (index >= 0) {
            if (!overwrite) {
                String message = StringHelper.format("Key '{0}' already exists in list.", new Object[]{key});
                throw new ArgumentException2(message);
            }
            // An overwrite keeps the slot and count but still bumps version, so open enumerators
            // stop working.
            emp[index].value = value;
            ++this.version;
            return;
        }
        index = ~index;
        // Insertion points from indexOf lie in 0..size, so this guard trips only if count and
        // slots disagree.
        if (index > this.getCapacity() + 1) {
            throw new RuntimeException(StringHelper.concatObjects(new Object[]{"SortedList::internal error (", key, ", ", value, ") at [", index, "]"}));
        }
        // Must run before the writes below, since it may replace slots with a larger array.
        this.shiftSlots(this.size() + 1, index);
        this.slots[index].key = key;
        this.slots[index].value = value;
        ++this.count;
        ++this.version;
    }

    private Object getValue(Object key) {
        Object result = null;
        int index = this.indexOf(key);
        if (index >= 0) {
            result = this.slots[index].value;
        }
        return result;
    }

    /**
     * Allocates a fresh slot array and resets count and version; minCapacity raises the size only
     * when copyArray is false.
     */
    private void init(int initialCapacity, boolean copyArray) {
        int capacity = initialCapacity;
        if (!copyArray && capacity < this.minCapacity) {
            capacity = this.minCapacity;
        }
        this.slots = SortedList.newSlots(capacity);
        this.count = 0;
        this.version = 0;
    }

    /**
     * Copies another dictionary by adding its pairs one at a time, so the source order does not
     * matter. Keys that compare equal make add throw ArgumentException2. Capacity starts at
     * exactly d.size(), and the comparer is set before the adds so that insertion already uses it.
     */
    public SortedList(IDictionary d, Comparator comparer) {
        if (d == null) {
            throw new ArgumentNullException2("dictionary");
        }
        this.init(d.size(), true);
        this.comparer = comparer;
        IDictionaryEnumerator it = d.getEnumerator3();
        while (it.hasNext()) {
            this.add(it.getKey(), it.getValue());
        }
    }

    /**
     * Writes the enumerator's output for the given mode (0 keys, 1 values, 2 MapEntry) into array
     * from position i, after checking that all size elements fit.
     */
    private void copyToFrom(SystemArray array, int i, int mode) {
        if (array == null) {
            throw new ArgumentNullException2("arr");
        }
        if (i < 0 || i + this.size() > array.getLength()) {
            throw new ArgumentOutOfRangeException2("i");
        }
        IEnumerator it = new SortedListEnumerator(this, mode);
        while (it.hasNext()) {
            array.setValue(it.next(), i++);
        }
    }

    public SortedList() {
        // Resolves to SortedList(Comparator, int), which gives the default comparer fallback and
        // 16 slots.
        this(null, 16);
    }

    /**
     * Binary search over slots 0..size-1. Returns the index of an equal key, or else the bitwise
     * complement of the insertion point, which is always negative so that ~result recovers the
     * point. An empty list returns -1, which means insert at 0.
     */
    private int indexOf(Object key) {
        int lo = 0;
        Entry[] ent = this.slots;
        int size = this.size();
        if (size == 0) {
            return -1;
        }
        Comparator comp = this.comparer == null ? CultureComparator.cultureDefault : this.comparer;
        int hi = size - 1;
        while (lo <= hi) {
            // Parsed as (lo + hi) >> 1, since + binds tighter than >>.
            int i = lo + hi >> 1;
            int r = comp.compare(ent[i].key, key);
            if (r == 0) {
                return i;
            }
            if (r < 0) {
                lo = i + 1;
                continue;
            }
            hi = i - 1;
        }
        return ~lo;
    }

    /**
     * Fills every slot with an empty Entry so callers can assign key and value without null
     * checks.
     */
    static Entry[] newSlots(int size) {
        Entry[] s = new Entry[size];
        for (int i = 0; i < size; ++i) {
            s[i] = new Entry();
        }
        return s;
    }

    /**
     * A negative capacity throws; zero gives an empty slot array that the first put grows to two
     * slots.
     */
    public SortedList(Comparator comparer, int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity");
        }
        if (capacity == 0) {
            this.minCapacity = 0;
        } else {
            this.minCapacity = 16;
        }
        this.comparer = comparer;
        this.init(capacity, true);
    }

    public SortedList(Comparator comparer) {
        this.comparer = comparer;
        this.init(16, true);
    }

    /**
     * True when two ranges of the same length that start at different positions intersect. For
     * example, overlaps(2, 3, 4) is true because 2..5 contains 3; equal starts give false.
     */
    private static boolean overlaps(int index1, int index2, int length) {
        return index1 < index2 && index1 + length > index2 || index2 < index1 && index2 + length > index1;
    }

    /**
     * Copies length entries as fresh Entry copies. For an overlapping copy within one array, the
     * source range is first snapshotted into temp; without that, a forward loop shifting right by
     * one would copy the entry at spos into every following slot.
     */
    static void copySlots(Entry[] src, int spos, Entry[] trg, int tpos, int length) {
        if (src == trg && SortedList.overlaps(spos, tpos, length)) {
            Entry[] temp = new Entry[length];
            System.arraycopy(src, spos, temp, 0, length);
            spos = 0;
            src = temp;
        }
        for (int i = 0; i < length; ++i) {
            trg[tpos + i] = src[spos + i].copy();
        }
    }

    @Override
    public IEnumerator getEnumerator() {
        return this.getEnumerator3();
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }

    /**
     * Snapshots version and count at construction. hasNext is the call that advances, copying the
     * next slot's key and value, while next, getKey, getValue and getEntry only read that current
     * pair. Callers must therefore call hasNext once before each read, since calling it twice
     * skips a pair. Any put after construction makes hasNext and reset throw.
     */
    private static final class SortedListEnumerator implements IDictionaryEnumerator,
    ICloneable {
        private SortedList list;
        private Object key;
        private Object value;
        private int version;
        private int index;
        private int count;
        /**
         * 0 makes next return keys, 1 values and 2 MapEntry objects; any other value makes next
         * throw NotSupportedException.
         */
        private int mode;
        private boolean disposed = false;
        private static String message = "SortedList.Enumerator: snapshot out of sync.";

        public void reset() {
            if (this.list.version != this.version || this.disposed) {
                throw new IllegalStateException(message);
            }
            // -1 means before the first pair, and the readers refuse to run in this state.
            this.index = -1;
            this.key = null;
            this.value = null;
        }

        @Override
        public boolean hasNext() {
            if (this.list.version != this.version || this.disposed) {
                throw new InvalidOperationException2(message);
            }
            Entry[] ent = this.list.slots;
            ++this.index;
            if (this.index < this.count) {
                Entry e = ent[this.index].copy();
                this.key = e.key;
                this.value = e.value;
                return true;
            }
            this.key = null;
            this.value = null;
            return false;
        }

        /**
         * Valid only after a hasNext call that returned true.
         */
        @Override
        public MapEntry getEntry() {
            if (this.disposed || this.index >= this.count || this.index == -1) {
                throw new IllegalStateException(message);
            }
            return new MapEntry(this.key, this.value);
        }

        @Override
        public Object getKey() {
            if (this.disposed || this.index >= this.count || this.index == -1) {
                throw new IllegalStateException(message);
            }
            return this.key;
        }

        @Override
        public Object getValue() {
            if (this.disposed || this.index >= this.count || this.index == -1) {
                throw new IllegalStateException(message);
            }
            return this.value;
        }

        @Override
        public Object next() {
            if (this.disposed || this.index >= this.count || this.index == -1) {
                throw new IllegalStateException(message);
            }
            switch (this.mode) {
                case 0: {
                    return this.key;
                }
                case 1: {
                    return this.value;
                }
                case 2: {
                    return this.getEntry();
                }
            }
            throw new NotSupportedException(StringHelper.concatStrings(new String[]{EnumBase.getName(EnumeratorMode.class, this.mode), " is not a supported mode."}));
        }

        /**
         * The copy shares the list and resumes from the same position and snapshot.
         */
        @Override
        public Object cloneObject() {
            SortedListEnumerator copy = new SortedListEnumerator(this.list, this.mode);
            copy.version = this.version;
            copy.index = this.index;
            copy.count = this.count;
            copy.key = this.key;
            copy.value = this.value;
            copy.disposed = this.disposed;
            return copy;
        }

        /**
         * Version is captured before reset, so the check inside reset passes.
         */
        public SortedListEnumerator(SortedList list, int mode) {
            this.list = list;
            this.version = list.version;
            this.count = list.size();
            this.mode = mode;
            this.reset();
        }

        @Override
        public void remove() {
            throw new NotSupportedException();
        }
    }

    /**
     * Mutable key-value slot; copy and copyTo duplicate the references to key and value, not the
     * objects themselves.
     */
    public static class Entry extends ComponentBase {
        Object key;
        Object value;

        public void copyTo(Entry entry) {
            entry.key = this.key;
            entry.value = this.value;
        }

        public Entry copy() {
            Entry entry = new Entry();
            this.copyTo(entry);
            return entry;
        }

        public Object clone() {
            return this.copy();
        }

        private boolean equalsEntry(Entry item) {
            return ObjectHelper.areEqual(item.key, this.key) && ObjectHelper.areEqual(item.value, this.value);
        }

        /**
         * Equal when the other object is an Entry whose key and value each match by
         * ObjectHelper.areEqual.
         */
        public boolean equals(Object item) {
            assert (item != null);
            if (ObjectHelper.referenceEquals(null, item)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, item)) {
                return true;
            }
            if (!(item instanceof Entry)) {
                return false;
            }
            return this.equalsEntry((Entry)item);
        }

        /**
         * Example: a key hash of 2 and a value hash of 5 give 31*2+5 = 67; null parts count as 0.
         */
        public int hashCode() {
            return 31 * (this.key != null ? this.key.hashCode() : 0) + (this.value != null ? this.value.hashCode() : 0);
        }

        /**
         * clone and Clone both return copy(), so clones share the key and value objects.
         */
        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
