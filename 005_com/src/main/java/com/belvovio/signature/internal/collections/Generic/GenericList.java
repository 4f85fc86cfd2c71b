/*
 * Keeps elements in an array-backed list: the first size slots of items hold the elements and the
 * rest is spare capacity. It serves both the project's IList contract and java.util.List.
 * Additions and insertions go through addItem or insertItem, which grow the array by doubling.
 * Removals go through shift, which slides the tail and nulls vacated slots. Most mutators bump
 * version, and the static Enumerator compares that counter on each step and fails once the list
 * changes. The inner BaseEnumerator and ListEnumerator read items directly instead and perform no
 * version check.
 */
package com.belvovio.signature.internal.collections.Generic;

import com.belvovio.signature.internal.common.platform.runtime.collections.ObjectModel.EnumerableWrapper;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.common.platform.runtime.interop.enumerators.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.ArrayHelper;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.Comparer;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.Consumer;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.Converter;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.Disposable;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.ObjectHelper;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.Predicate;
import com.belvovio.signature.internal.common.platform.runtime.ms.System.SystemArray;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class GenericList<T>
    implements IList<T>,
               List<T> {

    /**
     * Its length is the capacity; removal paths null out slots at or past size so no stale
     * references stay reachable.
     */
    private Object[] items;
    private int size;
    /**
     * Snapshotted by Enumerator at construction; any bump after that makes its hasNext throw.
     */
    private int version;
    /**
     * Only handed out by getSyncRoot; nothing in this class locks on it.
     */
    private final Object syncRoot = new Object();
    /**
     * Shared by every new empty list; this is workable because growth replaces items with a copy
     * via Arrays.copyOf rather than writing into it.
     */
    static Object[] EMPTY_ARRAY = new Object[0];
    
	public GenericList() {
    	items = EMPTY_ARRAY;
    }
    
    /**
     * Starts empty and appends each enumerated element through addItem, so capacity grows 0, 4, 8,
     * 16 as needed.
     */
    public GenericList(GenericSource<T> collection) {	    	
        
    	if(collection == null)
    	{
    		throw new ArgumentNullException2("collection");
    	}
        items = EMPTY_ARRAY;
        this.appendFrom(collection);
    	}

    /**
     * Preallocates the array only; size stays 0, so get_Item(0) still throws.
     */
    public GenericList(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("Parameter name: capacity");
        }
        items = new Object[capacity];
    }

    /**
     * Adopts the given array as the backing store without copying; getRange passes a freshly made
     * array, so nothing else shares it.
     */
    private GenericList(T[] items, int size) {
        this.items = items;
        this.size = size;
    }

    protected int getVersion() {
        return version;
    }
    @Override
    public void addItem(T o) {
        // Grows only when completely full, so each call costs amortised constant time.
        if (size == items.length) {
        	ensureCapacity(1);
        }

        items[size++] = o;
        version++;
    }

    /**
     * New capacity is the largest of double the current, 4, and the required size, e.g. 0 -> 4, 4
     * -> 8, or size 10 with count 30 -> 40.
     */
    private void ensureCapacity(int count) {
        int required = size + count;
        if (required > items.length) {
            setCapacity(Math.max(Math.max(getCapacity() * 2, 4), required));
        }
    }

    /**
     * Validates a range [index, index+count) lying inside the live elements; count 0 with index ==
     * size is allowed.
     */
    private void checkRange(int index, int count) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException2("Parameter name: index");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2("Parameter name: count");
        }
        // Both values are known non-negative here, so the masks only widen to long; this keeps,
        // e.g., index 1 + count Integer.MAX_VALUE from wrapping negative and slipping past the
        // check.
        if ((index & 0xffffffffL) + (count & 0xffffffffL) > (size & 0xffffffffL)) // compared as unsigned values
        {
            throw new ArgumentException2("index and count exceed length of list");
        }
    }
    private void appendFrom(GenericSource<T> source) {
        for (T o : source) {
            addItem(o);
        }
    }
    /**
     * Enumerates source fully into a temporary list first, so the elements appended are a snapshot
     * taken before this list changes; version rises once per element plus once more.
     */
    public void addSource(GenericSource<T> source) {
        if (source == null) {
            throw new ArgumentNullException2("collection");
        }
        appendFrom(new GenericList<>(source));
        version++;
    }

    /**
     * Appends in array order; a null array is rejected before anything is added.
     */
    public void addRange(T[] array) {
        if (array == null) {
            throw new ArgumentNullException2("collection");
        }

        for (T t : array) {
          addItem(t);
        }
        version++;
    }

    public EnumerableWrapper<T> asEnumerable() {
        return new EnumerableWrapper<T>(this);
    }

    public int binarySearch(T item) {
        // Searches only the live range [0, size), never the spare capacity.
        return ArrayHelper.binarySearch(items, 0, size, item);
    }

    @Override
    public void clear() {
        // Nulls the whole backing array, not just the live part; capacity is kept for reuse.
        ArrayHelper.clearObjects(items, 0, items.length);
        size = 0;
        version++;
    }

    @SuppressWarnings("unchecked")
    public <TOutput> GenericList<TOutput> convertAll(Converter<T, TOutput> converter) {
        if (converter == null) {
            throw new ArgumentNullException2("converter");
        }

        GenericList<TOutput> result = new GenericList<>(size);
        for (int i = 0; i < size; i++) {
            result.items[i] = converter.convert((T) items[i]);
        }

        result.size = size;
        return result;
    }

    public void copyTo(T[] array) {
        SystemArray.copy(SystemArray.wrap(items), 0, SystemArray.wrap(array), 0, size);
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        SystemArray.copy(SystemArray.wrap(items), 0, SystemArray.wrap(array), arrayIndex, size);
    }

    /**
     * Only the source range is checked against size; destination bounds are left to
     * SystemArray.copy.
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        checkRange(index, count);
        SystemArray.copy(SystemArray.wrap(items), index, SystemArray.wrap(array), arrayIndex, count);
    }

    public boolean exists(Predicate<T> match) {
    	requireMatch(match);
        return indexOfMatch(0, size, match) != -1;
    }

    @SuppressWarnings("unchecked")
    public T find(Predicate<T> match) {
    	requireMatch(match);
        int index = indexOfMatch(0, size, match);
        // A null return is ambiguous when the list contains null elements, because a matching null
        // looks the same as no match.
        return index != -1 ? (T) items[index] : null;
    }

	static <T> void requireMatch(Predicate<T> match) {
		if (match == null) {
            throw new ArgumentNullException2("match");
        }
	}

    public GenericList<T> findAll(Predicate<T> match) {
    	requireMatch(match);
        return collectMatches(match);
    }

	@SuppressWarnings("unchecked")
	private GenericList<T> collectMatches(Predicate<T> match) {
		GenericList<T> result = new GenericList<>();
        for (int i = 0; i < size; i++) {
            if (match.invoke((T) items[i])) {
                result.addItem((T) items[i]);
            }
        }
		return result;
	}

    public int findIndex(Predicate<T> match) {
    	requireMatch(match);
        return indexOfMatch(0, size, match);
    }

    @SuppressWarnings("unchecked")
    private int indexOfMatch(int startIndex, int count, Predicate<T> match) {
        int endIndex = startIndex + count;
        for (int i = startIndex; i < endIndex; i++) {
            if (match.invoke((T) items[i])) {
                return i;
            }
        }

        return -1;
    }

    @SuppressWarnings("unchecked")
    public void forEach(Consumer<T> action) {
        if (action == null) {
            throw new ArgumentNullException2("action");
        }

        // size is re-read on every pass and there is no version check, so elements the action
        // appends are visited too.
        for (int i = 0; i < size; i++) {
            action.accept((T) items[i]);
        }
    }

    public Enumerator<T> enumerator() {
        return new Enumerator<>(this);
    }

    @SuppressWarnings("unchecked")
    public GenericList<T> getRange(int index, int count) {
        checkRange(index, count);
        Object[] array = new Object[count];
        SystemArray.copy(SystemArray.wrap(items), index, SystemArray.wrap(array), 0, count);

        return new GenericList<>((T[]) array, count);
    }

    public int indexOfItem(T o) {
        return SystemArray.indexOf(items, o, 0, size);
    }

    /**
     * i may equal size, which gives an empty search range of size - i = 0.
     */
    public int indexOf(T o, int i) {
        checkInsertIndex(i);
        return SystemArray.indexOf(items, o, i, size - i);
    }

    /**
     * Slides the tail and adjusts size: delta 1 opens a gap at start, and a negative delta closes
     * a block of -delta slots beginning at start. E.g. size 5, shift(1, -2): start becomes 3,
     * items[3..4] move to [1..2], size becomes 3, and items[3..4] are nulled. A positive delta
     * needs capacity reserved beforehand.
     */
    private void shift(int start, int delta) {
        if (delta < 0) {
            start -= delta;
        }

        if (start < size) {
            SystemArray.copy(SystemArray.wrap(items), start, SystemArray.wrap(items), start + delta, size - start);
        }

        size += delta;

        if (delta < 0) {
            ArrayHelper.clearObjects(items, size, -delta);
        }
    }

    /**
     * Accepts 0..size inclusive, the valid positions for an insertion.
     */
    private void checkInsertIndex(int index) {
        if (index < 0 || (index & 0xffffffffL) > (size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2("Parameter name: index");
        }
    }

    @Override
    public void insertItem(int index, T o) {
        checkInsertIndex(index);
        if (size == items.length) {
            ensureCapacity(1);
        }

        shift(index, 1);
        items[index] = o;
        version++;
    }

    @Override
    public int lastIndexOf(Object o) {
        if (size == 0) {
            return -1;
        }

        // Guarded above because an empty list would pass start index -1; the search runs backwards
        // from the last live element across all size elements.
        return ArrayHelper.lastIndexOf(items, o, size - 1, size);
    }

    /**
     * Removes only the first occurrence.
     */
    public boolean removeItem(T o) {
        int index = indexOfItem(o);
        if (index != -1) {
            removeAt(index);
        }

        return index != -1;
    }

    @SuppressWarnings("unchecked")
    public int removeAllMatches(Predicate<T> match) {
    	requireMatch(match);

        int free = 0;
        int current = 0;

        while (free < size && !match.invoke((T) items[free])) {
            free++;
        }

        if (free == size) {
            return 0;
        }

        // Bumped once, and only when at least one element matches.
        version++;

        current = free + 1;
        while (current < size) {
            if (!match.invoke((T) items[current])) {
                items[free++] = items[current];
            }

            current++;
        }

        if (current - free > 0) {
            ArrayHelper.clearObjects(items, free, current - free);
        }

        size = free;
        return current - free;
    }

    @Override
    public void removeAt(int index) {
        // The range is 0..size-1; the unsigned compare also rejects negatives.
        if (index < 0 || (index & 0xffffffffL) >= (size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2("Parameter name: index");
        }

        shift(index, -1);
        ArrayHelper.clearObjects(items, size, 1);
        version++;
    }

    public void removeRange(int index, int count) {
        checkRange(index, count);
        // count 0 is a no-op and leaves version unchanged.
        if (count > 0) {
            shift(index, -count);
            ArrayHelper.clearObjects(items, size, count);
            version++;
        }
    }

    public void reverse() {
        ArrayHelper.reverse(items, 0, size);
        version++;
    }

    public void sort() {
    	// Natural ordering: elements must be Comparable or Arrays.sort throws ClassCastException;
    	// the object sort is stable.
    	Arrays.sort(items, 0, size);
        version++;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void sort(Comparator<? super T> comparator) {
    	// The cast is unchecked but harmless under erasure, since items is only treated as an
    	// Object array at runtime.
    	Arrays.sort((T[]) items, 0, size, comparator);
        version++;
    }

    @SuppressWarnings("unchecked")
    public void sort(Comparer<T> comparison) {
        // Wraps the Comparer in ArrayHelper.ComparerAdapter so Arrays.sort can use it.
        if (comparison == null) {
            throw new ArgumentNullException2("comparison");
        }

        Arrays.sort(items, 0, size, new ArrayHelper.ComparerAdapter(comparison));
        version++;
    }

    @SuppressWarnings("unchecked")
	@Override
    public <T> T[] toArray(T[] a) {
	    if (a.length < size) {
	        // Make a new array of a's runtime type, but my contents:
	        return (T[]) Arrays.copyOf(items, size, a.getClass());
	    }
	    System.arraycopy(items, 0, a, 0, size);
	    if (a.length > size) {
            a[size] = null;
        }
	    return a;
	}

    public void trimExcess() {
        // Shrinks capacity to exactly size; the next add then doubles from there.
        setCapacity(size);
    }

    public int getCapacity() {
        return items.length;
    }

    /**
     * Reallocates via Arrays.copyOf, keeping the first size elements and padding with nulls when
     * growing.
     */
    public void setCapacity(int capacity) {
        if ((capacity & 0xffffffffL) < (size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2();
        }

        items = Arrays.copyOf(items, capacity);
    }

    @Override
    public int size() {
        return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get_Item(int index) {
        // One unsigned compare covers negatives too: index -1 reads as 4294967295, which is never
        // below size.
        if ((index & 0xffffffffL) >= (size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2("Parameter name: index");
        }

        return (T) items[index];
    }

    @Override
    public void set_Item(int index, T value) {
        // checkInsertIndex allows size, so the extra test below narrows the range to 0..size-1;
        // set_Item never appends.
        checkInsertIndex(index);
        if (index == size) {
            throw new ArgumentOutOfRangeException2("Parameter name: index");
        }

        items[index] = value;
        version++;
    }

    public void copyTo(SystemArray array, int index) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }

        // Accepts only one-dimensional arrays whose lower bound is 0.
        if (array.getRank() > 1 || array.getLowerBound(0) != 0) {
            throw new ArgumentException2("Array must be zero based and single dimentional\r\nParameter name: array");
        }

        SystemArray.copy(SystemArray.wrap(items), 0, array, index, size);
    }

    public Object getSyncRoot() {
        return syncRoot;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public boolean contains(Object o) {
        // null is matched by identity; any other value uses o.equals on each live element.
        if (o == null) {
            for (int i = 0; i < size; i++) {
                if (items[i] == null) {
                    return true;
                }
            }

            return false;
        } else {
            for (int i = 0; i < size; i++) {
                if (o.equals(items[i])) {
                    return true;
                }
            }

            return false;
        }
    }
    
    @Override
    public boolean containsItem(T o) {
        if (o == null) {
            for (int i = 0; i < size; i++) {
                if (items[i] == null) {
                    return true;
                }
            }

            return false;
        } else {
            for (int i = 0; i < size; i++) {
                if (o.equals(items[i])) {
                    return true;
                }
            }

            return false;
        }
    }

	@Override
	public Object[] toArray() {
		Object[] a = new Object[size];
		System.arraycopy(items, 0, a, 0, size);
		return a;
	}

    @Override
    public boolean add(T o) {
        int original = size;
        addItem(o);
        return original != size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean remove(Object o) {
        // Reports success by comparing size before and after, since removeItem's own result is not
        // used.
        int original = size;
        removeItem((T)o);
        return original != size;
    }

	@Override
	public boolean containsAll(Collection<?> c) {
		// An empty collection yields true.
		for (Object object : c) {
			if (!contains(object)){
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends T> c) {	
		int i = size();
		int original = size();
		for (T t : c) {
			insertItem(i++, t);
		}
	    return original != size();
	}


	@Override
	public boolean addAll(int index, Collection<? extends T> c) {
		// Incrementing i keeps c's order; each step is validated by insertItem, so a bad index
		// throws before anything is inserted.
		int i = index;
	    int original = size();
	    for (T t : c) {
			insertItem(i++, t);
		}
	    return original != size();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		int original = size();
		for (Object object : c) {
			// Repeats until remove fails, so every occurrence of each value is removed, not just
			// the first.
			while (remove(object)) {
			}
		}
	    return original != size();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		int original = size();
		// Iterates a toArray() snapshot so removals cannot disturb the loop; each duplicate has
		// its own snapshot entry and is removed in turn.
		for (Object object : toArray()) {
            if (!c.contains(object)){
                remove(object);
            }
		}
	    return original != size();
	}

	@Override
	public T get(int index) {
		return get_Item(index);
	}

	@Override
	public T set(int index, T element) {
	    // get_Item runs first, so an out-of-range index throws before anything changes.
	    T original = get_Item(index);
	    set_Item(index, element);
	    return original;
	}

	@Override
	public void add(int index, T element) {
		insertItem(index, element);
	}

	@Override
	public T remove(int index) {
	    // Reads the element before removeAt shifts the tail over it.
	    T removed = get_Item(index);
		removeAt(index);
		return removed;
	}

	@Override
	public int indexOf(Object o) {
        if (o == null) {
            for (int i = 0; i < size; i++) {
                if (items[i] == null) {
                    return i;
                }
            }

            return -1;
        } else {
            for (int i = 0; i < size; i++) {
                if (o.equals(items[i])) {
                    return i;
                }
            }

            return -1;
        }
	}
    @Override
	public ListIterator listIterator() {
		return new ListEnumerator(0);
	}
    @Override
	public ListIterator listIterator(int index) {
		return new ListEnumerator(index);
	}
    @Override
	public List<T> subList(int fromIndex, int toIndex) {
		return getRange(fromIndex, toIndex - fromIndex);
	}
    @Override
	public Iterator iterator() {
		return enumerator();
	}
    /**
     * The cursor reads the outer items and size directly without a version check; index is the
     * next position, and lastRet is the last returned position or -1.
     */
    private class BaseEnumerator<T>
        implements Iterator<T> {
        int index;
        int lastRet = -1;
        
        @Override
        public boolean hasNext() {
            return index != size;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T next() {
        	int i = index;
            if (i >= size)
                throw new NoSuchElementException();
            Object[] elements = items;
            // Only possible if the backing array shrank under the cursor.
            if (i >= elements.length)
                throw new ConcurrentModificationException();
            index = i + 1;
            return (T) elements[lastRet = i];
        }

        @Override
        public void remove() {
            if (lastRet < 0)
                throw new IllegalStateException();

            try {
            	GenericList.this.remove(lastRet);
                index = lastRet;
                lastRet = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }
    
    @SuppressWarnings(value = { "unchecked", })
	private class ListEnumerator extends BaseEnumerator<T> implements ListIterator<T>
    {
        // The start position is not validated here; an out-of-range index only fails later in next
        // or previous.
        ListEnumerator(int index)
        {
        	this.index = index;
        }
        @Override
		public boolean hasPrevious() {
            return index != 0;
        }
        
        @Override
		public int nextIndex() {
            return index;
        }
        
        @Override
		public int previousIndex() {
            return index - 1;
        }
        
        @SuppressWarnings("unchecked")
		@Override
		public T previous() {
            // Walks backward and records the position so set and remove act on it.
            int i = index - 1;
            if (i < 0)
                throw new NoSuchElementException();
            Object[] elements = items;
            if (i >= elements.length)
                throw new ConcurrentModificationException();
            index = i;
            return (T) elements[lastRet = i];
        }
        
        @Override
		public void set(T e) {
            if (lastRet < 0)
                throw new IllegalStateException();

            try {
            	GenericList.this.set(lastRet, e);
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
        
        @Override
		public void add(T e) {
            try {
                int i = index;
                GenericList.this.add(i, e);
                index = i + 1;
                lastRet = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }
    /**
     * Iterator that snapshots the list's version and fails on any later change. hasNext fetches
     * into current and advances index, while next only returns current. index is set to size + 1
     * once the end is reached.
     */
    public static class Enumerator<T> extends ArrayEnumeratorBase
        implements IEnumerator<T>, Disposable
    { 
        /**
         * Defaults to an empty list so a no-argument Enumerator simply reports no elements.
         */
        private GenericList<T> list = new GenericList<>();
        private int index;
        private int listVersion;
        private T current;
        
        public Enumerator()
		{
		}
        
        Enumerator(GenericList<T> list) {
            this();
            this.list = list;
            listVersion = list.getVersion();
        }

        @Override
        public void dispose() {
        }
        
        @Override
        public boolean hasNext() {
            if (listVersion == list.getVersion()) {
                if (index < 0) {
                    return false;
                } else if (index < list.size()) {
                    current = list.get_Item(index++);
                    return true;
                } else {
                    // Marks the end, e.g. size 2: hasNext returns true, then true, then false with
                    // index 3, after which next throws because 3 >= size + 1.
                    index = list.size() + 1;
                    return false;
                }
            } else {
                throw new InvalidOperationException2("Collection was modified; enumeration operation may not execute.");
            }
        }
        
        @Override
        public T next() {
            if (index < 0 || index >= list.size() + 1) {
                throw new InvalidOperationException2("Enumeration has either not started or has already finished.");
            }

            return current;
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }

        /**
         * Copies the cursor state only; both enumerators keep sharing the same list.
         */
        public void copyInto(Enumerator<T> target)
        {
            target.list = this.list;
            target.index = this.index;
            target.listVersion = this.listVersion;
            target.current = this.current;
        }

        public Enumerator<T> copy()
		{
		    Enumerator<T> copy = new Enumerator<>();
		    this.copyInto(copy);
		    return copy;
		}

        @Override
        public Object clone()
        {
            return copy();
        }

        /**
         * Compares list, position, version snapshot and current value.
         */
        private boolean equalsState(Enumerator obj)
        {
            return ObjectHelper.objectEquals(obj.list, list)
		        && (obj.index == index)
		        && (obj.listVersion == listVersion)
		        && ObjectHelper.objectEquals(obj.current, current);
		}

		@Override
		public boolean equals(Object obj)
        {
            assert obj != null;
            // A null argument is never equal.
            if (ObjectHelper.referenceEquals(null, obj)) return false;
            if (ObjectHelper.referenceEquals(this, obj)) return true;
            if (!(obj instanceof Enumerator)) return false;
            return equalsState((Enumerator)obj);
        }

        @Override
        public int hashCode()
        {
            // Combines the same four fields that equalsState compares, keeping hashCode consistent
            // with equals.
            final int prime = 31;
            int hash = 0;
            hash = (prime * hash) + (list == null ? 0 : list.hashCode());
            hash = (prime * hash) + index;
            hash = (prime * hash) + listVersion;
            hash = (prime * hash) + (current == null ? 0 : current.hashCode());
            return hash;
		}

        @Override
        public Object Clone()
        {
            return this.copy();
        }
      
    }

    /**
     * Returns the same instance typed as java.util.List, not a copy.
     */
    public static <T> List<T> asList(GenericList<T> self) {
        return self;
    }

    @Override
    public IEnumerator getGenericEnumerator() {
        return enumerator();
    }

    @Override
    public com.belvovio.signature.internal.common.platform.runtime.collections.IEnumerator getEnumerator() {
        return enumerator();
    }
    
}
