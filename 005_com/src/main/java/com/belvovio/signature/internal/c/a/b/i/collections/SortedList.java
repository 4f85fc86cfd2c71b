/*
 * Dictionary that keeps key/value pairs in an array of Slot objects ordered by key, finding keys
 * by binary search with the supplied Comparator or, when none is given,
 * CultureComparer.defaultComparer. Inserts go through put, which finds the position, opens a gap
 * with resizeAndShift and fills the slot; lookups go through findIndex. A version counter rises on
 * every insert or value overwrite. Each Enumerator records that counter when it is created, so any
 * later change to the list makes it throw. Enumerators yield keys, values or DictionaryEntry
 * copies depending on their mode, and ValueList exposes a read-only indexed view over the keys.
 */
package com.belvovio.signature.internal.c.a.b.i.collections;

import com.belvovio.signature.internal.compat.dotnet.runtime.system.arrays.BorderSource2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.arrays.Copyable;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.arrays.ObjectEquality;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.InvalidStateException;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.exceptions.NotSupportedException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.system.structs.AssignmentList;

import java.util.Comparator;
import java.util.Iterator;

public class SortedList implements Copyable, IDictionary {

    private final Object syncRoot = new Object();
    /**
     * Null means CultureComparer.defaultComparer is used. The comparer must give keys a consistent
     * order, or the binary search places and finds them wrongly.
     */
    private Comparator comparer;
    /**
     * Every element holds a Slot object, even past count, so slots can be written in place. Only
     * the first count slots are live, and those are sorted by key.
     */
    private Slot[] slots;
    /**
     * Set to 0 or 16 by the capacity constructor; setCapacity consults it only when not forced.
     */
    private int minCapacity;
    private int count;
    /**
     * Incremented on each insert and value overwrite and reset to 0 by setCapacity; enumerators
     * compare against it to detect changes.
     */
    private int version;

    public SortedList() {
        // Default capacity is 16 slots with the default comparer.
        this((Comparator) null, 16);
    }

    public SortedList(Comparator comparer, int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity");
        }

        // A capacity of 0 gives an empty slot array because setCapacity is forced, and the first
        // insert then grows it to 2 slots.
        if (capacity == 0) {
            this.minCapacity = 0;
        } else {
            this.minCapacity = 16;
        }

        this.comparer = comparer;
        this.setCapacity(capacity, true);
    }

    public SortedList(Comparator comparer) {
        this.comparer = comparer;
        this.setCapacity(16, true);
    }

    public SortedList(IDictionary d, Comparator comparer) {
        if (d == null) {
            throw new ArgumentNullException2("dictionary");
        }

        // Capacity is sized to the source's count. The comparer must be assigned before the add
        // loop because each add searches with it.
        this.setCapacity(d.size(), true);
        this.comparer = comparer;
        IDictionaryEnumerator en = d.getDictionaryEnumerator();

        // hasNext advances the source enumerator, so getKey and getValue read the entry just
        // reached. Keys the comparer treats as equal make add throw.
        while (en.hasNext()) {
            this.add(en.getKey(), en.getValue());
        }

    }

    @Override
    public int size() {
        return this.count;
    }

    public Object getSyncRoot() {
        return this.syncRoot;
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public ICollection getKeys() {
        // The returned view yields the keys in sorted order, through getByIndex and a key-mode
        // enumerator.
        return (ICollection) (new ValueList(this));
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public Object get(Object key) {
        if (key == null) {
            throw new ArgumentNullException2();
        } else {
            return this.getValueOf(key);
        }
    }

    public void set(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException2();
        } else if (this.isReadOnly()) {
            throw new NotSupportedException2("SortedList is Read Only.");
        } else {
            if (this.findIndex(key) < 0 && this.isFixedSize()) {
                throw new NotSupportedException2("Key not found and SortedList is fixed size.");
            }

            // Overwrites the value of an existing key or inserts a new pair; unlike add, an
            // existing key is not an error.
            this.put(key, value, true);
        }
    }

    public int getCapacity() {
        return this.slots.length;
    }

    public IDictionaryEnumerator getDictionaryEnumerator() {
        // Mode 2 makes next return a DictionaryEntry for each pair.
        return new Enumerator(this, 2);
    }

    public void add(Object key, Object value) {
        // Throws InvalidOperationException2 when the key is already present.
        this.put(key, value, false);
    }

    public void copyTo(SystemArray arr, int arrayIndex) {
        if (null == arr) {
            throw new ArgumentNullException2();
        } else if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException2();
        } else if (arr.getRank() > 1) {
            throw new InvalidOperationException2("array is multi-dimensional");
        } else if (arrayIndex >= arr.getLength()) {
            throw new ArgumentNullException2("arrayIndex is greater than or equal to array.Length");
        } else if (this.size() > arr.getLength() - arrayIndex) {
            throw new ArgumentNullException2("Not enough space in array from arrayIndex to end of array");
        } else {
            IDictionaryEnumerator en = this.getDictionaryEnumerator();

            // Each cell receives its own DictionaryEntry built from the enumerator's current key
            // and value, so changing those entries does not reach the list's slots.
            for (int i = arrayIndex; en.hasNext(); ++i) {
                arr.setValueAt(en.getEntry().duplicate(), i);
            }

        }
    }

    @Override
    public Object copy() {
        // Builds the copy by re-adding every pair through the dictionary constructor, so keys and
        // values are shared by reference while the slot array is new. The version is then carried
        // over.
        SortedList list = new SortedList(this, this.comparer);
        list.version = this.version;
        return list;
    }

    public Object getByIndex(int index) {
        // Positions follow key order, so index 0 holds the smallest key; this returns the key, not
        // the value.
        if (index >= 0 && index < this.size()) {
            return this.slots[index].key;
        } else {
            throw new ArgumentOutOfRangeException2("index out of range");
        }
    }

    /**
     * Makes room for size live slots and, when index lies inside the current range, opens a
     * one-slot gap at index by moving the tail right. When size exceeds the capacity, the array is
     * replaced by one twice size (inserting a 17th pair into 16 slots gives 34) and the head and
     * tail are copied around the gap, where the fresh array already holds a new Slot. Otherwise
     * the tail is shifted in place. Appending at index == count needs no shift.
     */
    private void resizeAndShift(int size, int index) {
        int cap = this.getCapacity();

        Slot[] newSlots;
        Slot[] oldSlots;

        oldSlots = this.slots;
        newSlots = null;
        boolean shiftNeeded = index >= 0 && index < this.size();
        if (size > cap) {
            newSlots = createSlots(size << 1);
        }

        if (newSlots != null) {
            if (shiftNeeded) {
                int preceding = index;
                if (index > 0) {
                    copySlots(oldSlots, 0, newSlots, 0, preceding);
                }

                preceding = this.size() - index;
                if (preceding > 0) {
                    copySlots(oldSlots, index, newSlots, index + 1, preceding);
                }
            } else {
                copySlots(oldSlots, 0, newSlots, 0, this.size());
            }

            this.slots = newSlots;
        } else if (shiftNeeded) {
            // In-place shift: for example, inserting at 0 into three pairs moves slots 0..2 to
            // 1..3, and copySlots buffers the range because source and target overlap.
            copySlots(oldSlots, index, oldSlots, index + 1, this.size() - index);
        }

    }

    /**
     * overwrite chooses between set semantics, which replace an existing key's value, and add
     * semantics, which reject an existing key.
     */
    private void put(Object key, Object value, boolean overwrite) {
        if (key == null) {
            throw new ArgumentNullException2("null key");
        } else {
            int i;
            // Any RuntimeException from the comparer, such as keys of types that cannot be
            // compared, is replaced by InvalidStateException without the original cause.
            try {
                i = this.findIndex(key);
            } catch (RuntimeException e) {
                throw new InvalidStateException();
            }

            Slot[] slots = this.slots;
            if (i >= 0) {
                if (!overwrite) {
                    String msg = StringUtils.format("Key '{0}' already exists in list.", new Object[]{key});
                    throw new InvalidOperationException2(msg);
                } else {
                    // Overwriting leaves count unchanged but still bumps version, which
                    // invalidates open enumerators.
                    slots[i].value = value;
                    ++this.version;
                }
            } else {
                // Recovers the insertion point from findIndex's complement; for example, -3
                // becomes 2.
                i = ~i;
                if (i > this.getCapacity() + 1) {
                    throw new RuntimeException(StringUtils.concat(new Object[]{"SortedList::internal error (", key, ", ", value, ") at [", i, "]"}));
                } else {
                    this.resizeAndShift(this.size() + 1, i);
                    // Re-read because resizeAndShift may have replaced the array.
                    slots = this.slots;
                    // After the shift, slots[i] and slots[i+1] are distinct Slot objects, because
                    // copySlots duplicates each slot it moves, so writing here leaves the shifted
                    // pair unchanged.
                    slots[i].key = key;
                    slots[i].value = value;
                    ++this.count;
                    ++this.version;
                }
            }
        }
    }

    private Object getValueOf(Object key) {
        int i = this.findIndex(key);
        return i >= 0 ? this.slots[i].value : null;
    }

    /**
     * Discards any existing contents: the array is replaced with count fresh slots, and count and
     * version return to 0. forced skips raising count to minCapacity.
     */
    private void setCapacity(int count, boolean forced) {
        if (!forced && count < this.minCapacity) {
            count = this.minCapacity;
        }

        this.slots = createSlots(count);
        this.count = 0;
        this.version = 0;
    }

    /**
     * Writes one item per pair from index onward, in the form chosen by arrMode (0 keys, 1 values,
     * 2 entries); for example, four pairs need index + 4 to be at most the array length.
     */
    private void copyEntries(SystemArray arr, int index, int arrMode) {
        if (arr == null) {
            throw new ArgumentNullException2("arr");
        } else if (index < 0 || index + this.size() > arr.getLength()) {
            throw new ArgumentOutOfRangeException2("i");
        } else {
            IEnumerator en = new Enumerator(this, arrMode);

            while (en.hasNext()) {
                arr.setValueAt(en.next(), index++);
            }

        }
    }

    // Binary search; when the key is absent, returns the bitwise complement of its insertion point.
    private int findIndex(Object key) {
        Slot[] entries = this.slots;
        int L = this.size();
        if (L == 0) {
            return -1;
        } else {
            int l = 0;
            int r = L - 1;

            Comparator getAsKey;
            // A null comparer falls back to the culture-based comparer, which orders strings by
            // culture and other keys through Comparable.
            getAsKey = this.comparer != null ? this.comparer : CultureComparer.defaultComparer;

            while (l <= r) {
                // The shift binds after the addition, so this is (l + r) / 2 for the non-negative
                // bounds.
                int m = l + r >> 1;
                int a = Integer.signum(getAsKey.compare(entries[m].key, key));
                if (a == 0) {
                    return m;
                }

                if (a < 0) {
                    l = m + 1;
                } else {
                    r = m - 1;
                }
            }

            // For example, with keys a, c, e and a search for d: m=1 (c<d) sets l=2, m=2 (e>d)
            // sets r=1, and the loop ends returning ~2 = -3.
            return ~l;
        }
    }

    /**
     * Fills every element with a new Slot so callers can assign key and value without null checks.
     */
    static SortedList.Slot[] createSlots(int inicial) {
        SortedList.Slot[] arr = new SortedList.Slot[inicial];

        for (int i = 0; i < inicial; ++i) {
            arr[i] = new SortedList.Slot();
        }

        return arr;
    }

    /**
     * True when two equal-length ranges partly coincide; for example, (0, 1, 3) overlaps, but (2,
     * 3, 1) does not because 2+1 does not pass 3.
     */
    private static boolean overlaps(int index, int index2, int length) {
        return index < index2 && index + length > index2 || index2 < index && index2 + length > index;
    }

    /**
     * Writes count duplicated slots. When the ranges overlap within one array, the source range is
     * first copied into a temporary array so that forward copying does not overwrite slots before
     * they are read.
     */
    static void copySlots(SortedList.Slot[] sourceSlots, int sourceIndex, SortedList.Slot[] destinationSlots, int destinationIndex, int destinationCount) {
        SortedList.Slot[] cloned = sourceSlots;
        int idxClone = sourceIndex;
        if (sourceSlots == destinationSlots && overlaps(sourceIndex, destinationIndex, destinationCount)) {
            cloned = new SortedList.Slot[destinationCount];
            System.arraycopy(sourceSlots, sourceIndex, cloned, 0, destinationCount);
            idxClone = 0;
        }

        for (int i = 0; i < destinationCount; ++i) {
            destinationSlots[destinationIndex + i] = cloned[idxClone + i].duplicate();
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

    /**
     * Read-only indexed view backed by the live list, so it reflects later inserts; add throws
     * NotSupportedException2.
     */
    private static class ValueList implements IList {

        private SortedList list;

        public ValueList(SortedList list) {
            if (list == null) {
                throw new ArgumentNullException2();
            } else {
                this.list = list;
            }
        }

        public int size() {
            return this.list.size();
        }

        public Object getSyncRoot() {
            return this.list.getSyncRoot();
        }

        public void copyTo(SystemArray arr, int index) {
            // Mode 0 writes the keys.
            this.list.copyEntries(arr, index, 0);
        }

        public Object getItem(int index) {
            return this.list.getByIndex(index);
        }

        public int add(Object value) {
            throw new NotSupportedException2("IList::Add not supported");
        }

        public IEnumerator getEnumerator() {
            return new Enumerator(this.list, 0);
        }

        public Iterator iterator() {
            return this.getEnumerator();
        }
    }

    /**
     * Mutable key/value cell of the slot array. duplicate copies the references into a new Slot,
     * which copySlots and the enumerator rely on so that moving or reading a slot never aliases
     * it.
     */
    public static class Slot extends AssignmentList {

        Object key;
        Object value;

        public Slot() {
        }

        public void copyTo(SortedList.Slot target) {
            target.key = this.key;
            target.value = this.value;
        }

        public SortedList.Slot duplicate() {
            SortedList.Slot slot = new SortedList.Slot();
            this.copyTo(slot);
            return slot;
        }

        public Object clone() {
            return this.duplicate();
        }

        private boolean equalsSlot(SortedList.Slot slot) {
            return ObjectEquality.areEqual(slot.key, this.key) && ObjectEquality.areEqual(slot.value, this.value);
        }

        public boolean equals(Object obj) {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj)) {
                return false;
            } else if (ObjectEquality.referenceEquals(this, obj)) {
                return true;
            } else {
                return !(obj instanceof SortedList.Slot) ? false : this.equalsSlot((SortedList.Slot) obj);
            }
        }

        @Override
        public int hashCode() {
            // Same hashing as DictionaryEntry: 31 times the key hash plus the value hash, with
            // null counting as 0.
            return 31 * (this.key != null ? this.key.hashCode() : 0) + (this.value != null ? this.value.hashCode() : 0);
        }

        @Override
        public Object Clone() {
            return duplicate();
        }
    }

    /**
     * Snapshot cursor over the list that records version and size at creation. Mode 0, 1 or 2
     * makes next return the key, the value or a DictionaryEntry.
     */
    private static final class Enumerator implements Copyable, IDictionaryEnumerator {

        private SortedList list;
        private int index;
        private int version;
        private int size;
        private int mode;
        private Object key;
        private Object value;
        private boolean closed;
        private static String outOfSyncMessage;

        public Enumerator(SortedList list, int mode) {
            this.closed = false;
            this.list = list;
            this.version = list.version;
            this.size = list.size();
            this.mode = mode;
            // Starts before the first pair, at index -1.
            this.reset();
        }

        public void reset() {
            if (this.list.version == this.version && !this.closed) {
                this.index = -1;
                this.key = null;
                this.value = null;
            } else {
                throw new IllegalStateException(outOfSyncMessage);
            }
        }

        /**
         * Advances the cursor as a side effect, so each call moves one pair forward. Callers must
         * call it exactly once before each next, getKey, getValue or getEntry. It throws if the
         * list's version changed after this enumerator was created.
         */
        public boolean hasNext() {
            if (this.list.version == this.version && !this.closed) {
                Slot[] slotList = this.list.slots;
                if (++this.index < this.size) {
                    // Copies key and value out of a duplicate, so the cursor's current values are
                    // fixed at this step.
                    Slot item = slotList[this.index].duplicate();
                    this.key = item.key;
                    this.value = item.value;
                    return true;
                } else {
                    this.key = null;
                    this.value = null;
                    return false;
                }
            } else {
                throw new InvalidStateException(outOfSyncMessage);
            }
        }

        public DictionaryEntry getEntry() {
            // Valid only after a successful hasNext: index -1 (before the start) and index == size
            // (past the end) both throw.
            if (!this.closed && this.index < this.size && this.index != -1) {
                return new DictionaryEntry(this.key, this.value);
            } else {
                throw new IllegalStateException(outOfSyncMessage);
            }
        }

        public Object getKey() {
            if (!this.closed && this.index < this.size && this.index != -1) {
                return this.key;
            } else {
                throw new IllegalStateException(outOfSyncMessage);
            }
        }

        public Object getValue() {
            if (!this.closed && this.index < this.size && this.index != -1) {
                return this.value;
            } else {
                throw new IllegalStateException(outOfSyncMessage);
            }
        }

        public Object next() {
            if (!this.closed && this.index < this.size && this.index != -1) {
                switch (this.mode) {
                    case 0:
                        return this.key;
                    case 1:
                        return this.value;
                    case 2:
                        return this.getEntry();
                    default:
                        // Unknown modes are reported by the name ModeEnum registers for the
                        // number.
                        throw new NotSupportedException2(StringUtils.concatStrings(new String[]{BorderSource2.getName(SortedList.ModeEnum.class, this.mode), " is not a supported mode."}));
                }
            } else {
                throw new IllegalStateException(outOfSyncMessage);
            }
        }

        /**
         * Creates an enumerator on the same list, then copies this one's cursor state, including
         * its recorded version, so a copy of a stale enumerator is also stale.
         */
        @Override
        public Object copy() {
            SortedList.Enumerator en = new SortedList.Enumerator(this.list, this.mode);
            en.version = this.version;
            en.index = this.index;
            en.size = this.size;
            en.key = this.key;
            en.value = this.value;
            en.closed = this.closed;
            return en;
        }

        public void remove() {
            throw new NotSupportedException2();
        }

        static {
            outOfSyncMessage = "SortedList.Enumerator: snapshot out of sync.";
        }
    }

    /**
     * Registers names for the three enumerator modes, 0, 1 and 2, used when reporting an
     * unsupported mode.
     */
    private static final class ModeEnum extends BorderSource2 {

        static {
            BorderSource2
                    .register(new BorderSource2.Definition(SortedList.ModeEnum.class, Integer.class) {
                        {
                            this.addConstant("KEY_MODE", Long.valueOf(0L));
                            this.addConstant("VALUE_MODE", Long.valueOf(1L));
                            this.addConstant("ENTRY_MODE", Long.valueOf(2L));
                        }
                    });
        }
    }
}
