/*
 * Keeps elements in a growable Object array whose first count slots are live, and exposes them
 * both through its own index-based collection interface and through java.util.List. Most mutators
 * bump a version counter. ListEnumerator records that counter and throws if it changes during a
 * walk, while the ListIterator classes rely on array bounds instead. Insertion and removal move
 * the tail of the array through shiftRange. Growth goes through ensureCapacity, which doubles the
 * array with a floor of four slots and then calls setCapacity.
 */
package com.aspose.tasks.private_.collections2;

import com.aspose.tasks.private_.decimal.ArrayHelper;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.decimal.ValueFilter;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.valuetypes.ComponentBase;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ObjectList<T> implements IObjectCollection<T>, List<T> {
	/**
	 * Backing store; only indexes below count hold elements, and its length is the capacity.
	 */
	private Object[] items;
	private int count;
	/**
	 * Incremented by mutators so enumerators created earlier can tell that the list changed under
	 * them.
	 */
	private int version;
	private final Object lock = new Object();

	/**
	 * Cursor shared by the list iterators: index is the position next() reads, and lastReturned is
	 * the slot last handed out, or -1 when remove or set is not allowed.
	 */
	private class ListIteratorBase<T> implements Iterator<T> {
		int index;
		int lastReturned = -1;

		@Override
		public boolean hasNext() {
			return index != count;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T next() {
			int i = index;
			if(i >= count) throw new NoSuchElementException();
			Object[] items = ObjectList.this.items;
			// items may have been replaced by a smaller array through setCapacity during
			// iteration; reading past its end is reported as a concurrent change rather than an
			// array error.
			if (i >= items.length) throw new ConcurrentModificationException();
			index = i + 1;
			return (T)items[lastReturned = i];
		}

		@Override
		public void remove() {
			if (lastReturned < 0) throw new IllegalStateException();
			try {
				// Removal shifts later elements down by one, so the cursor moves back to the
				// removed slot and next() returns the element that slid into it; resetting
				// lastReturned means a second remove needs another next() or previous() first.
				ObjectList.this.remove(lastReturned);
				index = lastReturned;
				lastReturned = -1;
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}
	};

	/**
	 * Bidirectional iterator; previous() moves the cursor left and marks that slot as
	 * lastReturned, so set and remove act on whichever element was returned last.
	 */
	private class ListIteratorImpl extends ListIteratorBase<T> implements ListIterator<T> {
		ListIteratorImpl(final int index) { super.index = index; }

		@Override
		public boolean hasPrevious() { return index != 0; }

		@Override
		public int nextIndex() { return index; }

		@Override
		public int previousIndex() { return index - 1; }

		@Override
		@SuppressWarnings("unchecked")
		public T previous() {
			int i = index - 1;
			if (i < 0) throw new NoSuchElementException();
			Object[] items = ObjectList.this.items;
			if (i >= items.length) throw new ConcurrentModificationException();
			index = i;
			return (T)items[lastReturned = i];
		}

		@Override
		public void set(final T e) {
			if (lastReturned < 0) throw new IllegalStateException();
			try {
				ObjectList.this.set(lastReturned, e);
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}

		@Override
		public void add(final T e) {
			try {
				int i = index;
				// The element goes in before the cursor, and the cursor moves past it, so the next
				// call to next() returns the element that was already there.
				ObjectList.this.add(i, e);
				index = i + 1;
				lastReturned = -1;
			} catch (IndexOutOfBoundsException ex) {
				throw new ConcurrentModificationException();
			}
		}
	}

	public ObjectList() {
		this.items = emptyArray;
	}

	/**
	 * Copies by appending each element in iteration order; a null source is rejected before the
	 * array is assigned.
	 */
	public ObjectList(final IEnumerable<T> enumerable) {
		if (enumerable == null) {
			throw new ArgumentNullException2("collection");
		}
		items = emptyArray;
		appendEach(enumerable);
	}

	public ObjectList(final int capacity) {
		if (capacity < 0) {
			throw new ArgumentOutOfRangeException2("Parameter name: capacity");
		}
		items = new Object[capacity];
	}

	/**
	 * Adopts the given array without copying; getRange uses it to wrap an array it has just
	 * filled.
	 */
	private ObjectList(final T[] a, final int count) {
		items = a;
		this.count = count;
	}

	protected int getVersion() {
		return version;
	}

	@Override
	public void append(final T item) {
		if (count == items.length) {
			ensureCapacity(1);
		}
		items[count++] = item;
		version++;
	}

	/**
	 * Grows only when count + min exceeds the array length. The new size is twice the current
	 * capacity, at least 4, and at least what is needed. For example, capacity 4 with 4 elements
	 * and min 1 gives 8, and an empty array gives 4.
	 */
	private void ensureCapacity(final int min) {
		int necessaryCapacity = count + min;
		if (necessaryCapacity > items.length) {
			int newCapacity = Math.max(capacity() * 2, 4);
			newCapacity = Math.max(newCapacity, necessaryCapacity);
			setCapacity(newCapacity);
		}
	}

	private void checkRange(final int index, final int count) {
		if (index < 0) {
			throw new ArgumentOutOfRangeException2("Parameter name: index");
		} else if (count < 0) {
			throw new ArgumentOutOfRangeException2("Parameter name: count");
		} else if ((index & 0xffffffffL) + (count & 0xffffffffL) > ((this.count) & 0xffffffffL)) {
			throw new ArgumentException2("index and count exceed length of list");
		}
	}

	private void appendEach(final IEnumerable<T> collection) {
		for (final T item : collection) {
			append(item);
		}
	}

	public void addRange(final IEnumerable<T> collection) {
		if (collection == null) {
			throw new ArgumentNullException2("collection");
		}
		appendEach(collection);
		version++;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void addArray(final T[] a) {
		if (a == null) {
			throw new ArgumentNullException2("collection");
		}
		for (final T item : a) {
			append(item);
		}
		version++;
	}

	/**
	 * Binary search over the live range, so the result is only meaningful when the elements are
	 * sorted in the order the search expects.
	 */
	public int findIndex(final T item) {
		return ArrayHelper.binarySearch(items, 0, count, item);
	}

	@Override
	public void clear() {
		// Clears the whole array, not just the live part, so every slot drops its reference while
		// the capacity is kept.
		ArrayHelper.clearObjects(items, 0, items.length);
		count = 0;
		version++;
	}

	@Override
	public void copyTo(final T[] array, final int arrayIndex) {
		// Copies only the count live elements, placing them from arrayIndex onward in the target.
		SystemArray.copyRange(SystemArray.wrap(items), 0, SystemArray.wrap(array), arrayIndex, count);
	}

	static <T> void checkPredicate(final ValueFilter<T> predicate) {
		if (predicate == null) {
			throw new ArgumentNullException2("match");
		}
	}

	public ListEnumerator<T> getEnumerator() {
		return new ListEnumerator(this);
	}

	public ObjectList<T> getRange(final int index, final int count) {
		checkRange(index, count);
		// The range is copied into a new array, so the returned list does not share storage with
		// this one.
		final Object[] arr = new Object[count];
		SystemArray.copyRange(SystemArray.wrap(items), index, SystemArray.wrap(arr), 0, count);
		return new ObjectList<T>((T[]) arr, count);
	}

	@Override
	public int indexOfItem(final T item) {
		return SystemArray.indexOf(items, item, 0, count);
	}

	/**
	 * checkIndex accepts index == count, which searches an empty range.
	 */
	public int indexOfFrom(final T item, final int index) {
		checkIndex(index);
		return SystemArray.indexOf(items, item, index, count - index);
	}

	/**
	 * For shift > 0 the block [index, count) moves right to open a gap. For shift < 0 the start
	 * becomes index - shift, so the block after the removed slots moves left onto them and the
	 * vacated tail is cleared. For example, removing at 1 from four elements copies slots 2 and 3
	 * to 1 and 2, sets count to 3 and clears slot 3.
	 */
	private void shiftRange(int index, final int shift) {
		if (shift < 0) {
			index -= shift;
		}
		if (index < count) {
			SystemArray.copyRange(SystemArray.wrap(items), index, SystemArray.wrap(items), index + shift,
				count - index);
		}
		count += shift;
		if (shift < 0) {
			ArrayHelper.clearObjects(items, count, -shift);
		}
	}

	private void checkIndex(final int index) {
		// A negative index fails the first test; the unsigned comparison allows index == count,
		// the append position.
		if (index < 0 || ((index) & 0xffffffffL) > ((count) & 0xffffffffL)) {
			throw new ArgumentOutOfRangeException2("Parameter name: index");
		}
	}

	@Override
	public void insertAt(final int index, final T item) {
		checkIndex(index);
		// Room for one more slot must exist before shiftRange copies the tail one place to the
		// right.
		if (count == items.length) {
			ensureCapacity(1);
		}
		shiftRange(index, 1);
		items[index] = item;
		version++;
	}

	@Override
	public int lastIndexOf(final Object item) {
		// Searches backwards from the last live slot across all count elements.
		return count == 0 ? -1 : ArrayHelper.lastIndexOf(items, item, count - 1, count);
	}

	@Override
	public boolean removeItem(final T item) {
		final int index = indexOfItem(item);
		if (index != -1) removeAt(index);
		return index != -1;
	}

	public int removeWhere(final ValueFilter<T> predicate) {
		checkPredicate(predicate);
		int index = 0;
		// First pass only locates the first match; if there is none, the list and version are left
		// untouched.
		for (index = 0; index < count && !predicate.test((T) items[index]); ++index) {
		}
		if (index == count) {
			return 0;
		}
		version++;
		int next;
		// Second pass compacts: each kept element is copied down to index, so index ends as the
		// new count and next - index is the number removed. For example, [a, B, c, D] with
		// uppercase matching stops the first pass at 1, copies c to slot 1, skips D, clears slots
		// 2 and 3, and returns 2.
		for (next = index + 1; next < count; ++next) {
			if (!predicate.test((T) items[next])) {
				items[index++] = items[next];
			}
		}
		if (next - index > 0) {
			ArrayHelper.clearObjects(items, index, next - index);
		}
		count = index;
		return next - index;
	}

	@Override
	public void removeAt(final int index) {
		// Unlike checkIndex this rejects index == count, since no element lives there; the
		// unsigned comparison also catches negative values.
		if (index < 0 || ((index) & 0xffffffffL) >= ((count) & 0xffffffffL)) {
			throw new ArgumentOutOfRangeException2("Parameter name: index");
		}
		shiftRange(index, -1);
		ArrayHelper.clearObjects(items, count, 1);
		version++;
	}

	public void reverse() {
		ArrayHelper.reverse(items, 0, count);
		version++;
	}

	public void sortItems() {
		// Uses natural ordering, so the live elements must be mutually Comparable; only the first
		// count slots are sorted.
		Arrays.sort(items, 0, count);
		version++;
	}
	
	@Override
	public void sort(Comparator  comparator) {
		Arrays.sort(items, 0, count, comparator);
		version++;
	}

	@SuppressWarnings("unchecked")
	public void sortRange(final int index, final int count, final Comparator<T> comparator) {
		checkRange(index, count);
		// The typed comparator is cast to work on the Object array; checkRange has already kept
		// index + count within the live elements.
		java.util.Arrays.sort(items, index, index + count, (Comparator<Object>)(Object)comparator);
		version++;
	}

	@Override
	public <T> T[] toArray(final T[] a) {
		if (a.length < count)
			return (T[]) Arrays.copyOf(items, count, a.getClass());
		System.arraycopy(items, 0, a, 0, count);
		if (a.length > count)
			a[count] = null;
		return a;
	}

	public int capacity() {
		return items.length;
	}

	public void setCapacity(final int value) {
		// unsigned comparison: a negative value is not rejected here
		if ((value & 0xffffffffL) < (count & 0xffffffffL)) {
			throw new ArgumentOutOfRangeException2();
		}
		items = Arrays.copyOf(items, value);
	}

	@Override
	public int size() {
		return count;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T getAt(int index) {
		// A negative index becomes a large unsigned value, so one comparison rejects both negative
		// and too-large indexes.
		if (((index) & 0xffffffffL) >= ((count) & 0xffffffffL)) {
			throw new ArgumentOutOfRangeException2("Parameter name: index");
		}
		return (T) items[index];
	}

	@Override
	public void setAt(int index, T value) {
		// checkIndex lets index == count through because it also serves insertion, so that case is
		// rejected separately here.
		checkIndex(index);
		if (index == count) {
			throw new ArgumentOutOfRangeException2("Parameter name: index");
		}
		items[index] = value;
		version++;
	}

	@Override
	public boolean isEmpty() {
		return 0 == count;
	}

	/**
	 * Null is matched by identity, and anything else by its own equals method against each live
	 * element.
	 */
	@Override
	public boolean contains(Object o) {
		if (o == null) {
			for (int i = 0; i < count; i++) {
				if (items[i] == null) {
					return true;
				}
			}
			return false;
		} else {
			for (int i = 0; i < count; i++) {
				if (o.equals(items[i])) {
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public boolean containsItem(T item) {
		if (item == null) {
			for (int i = 0; i < count; i++) {
				if (items[i] == null) {
					return true;
				}
			}
			return false;
		} else {
			for (int i = 0; i < count; i++) {
				if (item.equals(items[i])) {
					return true;
				}
			}
			return false;
		}
	}

	@Override
	public Object[] toArray() {
		final Object[] r = new Object[count];
		System.arraycopy(items, 0, r, 0, count);
		return r;
	}

	@Override
	public boolean add(T item) {
		// Reports whether the size changed; append always adds one element, so this returns true.
		int i = count;
		append(item);
		return i != count;
	}

	@Override
	public boolean remove(Object o) {
		int i = count;
		// Only the first equal element is removed, and the result again comes from comparing
		// sizes.
		removeItem((T)o);
		return i != count;
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		for (final Object o : collection) {
			if (!contains(o)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean addAll(Collection<? extends T> collection) {
		// Each element is inserted at the next position after the old end, keeping the
		// collection's order.
		int i = size();
		int j = size();
		for (final T item : collection) {
			insertAt(i++, item);
		}
		return j != size();
	}

	@Override
	public boolean addAll(int index, Collection<? extends T> collection) {
		int i = index;
		int j = size();
		for (final T item : collection) {
			insertAt(i++, item);
		}
		return j != size();
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		int i = size();
		for (Object o : c) {
			// Repeats the removal until no equal element remains, so every occurrence goes, not
			// just the first.
			while (remove(o)) {
			}
		}
		return i != size();
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		int j = size();
		// Walks a snapshot from toArray so that removals during the loop do not skip elements.
		for (final Object o : this.toArray()) {
			if (!c.contains(o)) {
				remove(o);
			}
		}
		return j != size();
	}

	@Override
	public T get(int index) {
		return getAt(index);
	}

	@Override
	public T set(int index, T element) {
		// Reading the old value first also performs the bounds check before anything is
		// overwritten.
		T old = getAt(index);
		setAt(index, element);
		return old;
	}

	@Override
	public void add(int index, T element) {
		insertAt(index, element);
	}

	@Override
	public T remove(int index) {
		T old = getAt(index);
		removeAt(index);
		return old;
	}

	@Override
	public int indexOf(Object o) {
		if (o == null) {
			for (int i = 0; i < count; i++) {
				if (items[i] == null) {
					return i;
				}
			}
		} else {
			for (int i = 0; i < count; i++) {
				if (o.equals(items[i])) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public ListIterator listIterator() {
		return new ListIteratorImpl(0);
	}

	@Override
	public ListIterator listIterator(int index) {
		return new ListIteratorImpl(index);
	}

	@Override
	public List<T> subList(int fromIndex, int toIndex) {
		// Returns a copy of [fromIndex, toIndex) rather than a live view; changes to it do not
		// reach this list.
		return getRange(fromIndex, toIndex - fromIndex);
	}

	public static <T> List<T> asList(final ObjectList<T> a) {
		return a;
	}

	@Override
	public Iterator iterator() {
		return getEnumerator();
	}


	@SuppressWarnings("MethodDoesntCallSuperMethod")
	@Override
	public IEnumerator getGenericEnumerator() {
		return getEnumerator();
	}

	@SuppressWarnings("MethodDoesntCallSuperMethod")
	@Override
	public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase() {
		return getEnumerator();
	}

	/**
	 * Enumerator in which hasNext does the advancing: it reads the next element into current and
	 * moves index forward, and next only returns that cached value. Any change to the list's
	 * version after creation makes hasNext throw.
	 */
	public static class ListEnumerator<T> extends ComponentBase implements IEnumerator<T>, DisposableIterator  {
		/**
		 * Gives an instance from the no-argument constructor a list to point at; copyTo overwrites
		 * it.
		 */
		private ObjectList<T> list = new ObjectList<T>();
		private int index;
		private int version;
		private T current;

		public ListEnumerator() { }

		ListEnumerator(final ObjectList<T> l) {
			this();
			list = l;
			version = list.getVersion();
		}

		@SuppressWarnings("EmptyMethod")
		@Override
		public void dispose() {
		}

		@Override
		public boolean hasNext() {
			if (version == list.getVersion()) {
				if (index < 0) {
					return false;
				}
				if (index < list.size()) {
					current = list.getAt(index++);
					return true;
				}
				// Parks index at size + 1, beyond any value reached while walking, so next() after
				// the end throws.
				index = list.size() + 1;
				return false;
			}
			throw new InvalidOperationException2("Collection was modified; enumeration operation may not execute.");
		}

		@Override
		public T next() {
			// Accepts index from 0 to size: one past the element cached by the last hasNext, while
			// size + 1 marks a finished walk.
			if (-1 >= index  || (index) >= (list.size() + 1)) {
				throw new InvalidOperationException2("Enumeration has either not started or has already finished.");
			}
			return current;
		}
		
		@Override
		public void remove() {
			throw new NotImplementedException();
		}

		public void copyTo(final ListEnumerator<T> o) {
			o.list = list;
			o.index = index;
			o.version = version;
			o.current = current;
		}

		public ListEnumerator<T> copy() {
			final ListEnumerator o = new ListEnumerator();
			copyTo(o);
			return o;
		}

		@SuppressWarnings("MethodDoesntCallSuperMethod")
		@Override
		public Object clone() {
			return copy();
		}

		private boolean matches(final ListEnumerator o) {
			// Two enumerators match when they share an equal list, position, version and cached
			// element.
			return ObjectHelper.areEqual(o.list, list) && o.index == index && o.version == version && ObjectHelper.areEqual(o.current, current);
		}

		@SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "OverridesJavaxLangNotNullMethod"})
		@Override
		public boolean equals(final Object obj) {
			assert obj != null;
			if (ObjectHelper.referenceEquals(null, obj)) return false;
			if (ObjectHelper.referenceEquals(this, obj)) return true;
			if (!(obj instanceof ListEnumerator)) return false;
			return matches((ListEnumerator) obj);
		}

		@Override
		public int hashCode() {
			int h = (list != null ? list.hashCode() : 0);
			h = 31 * h + index;
			h = 31 * h + version;
			h = 31 * h + (current != null ? current.hashCode() : 0);
			return h;
		}

		@SuppressWarnings("MethodDoesntCallMethod")
		@Override
		public Object Clone() {
			return copy();
		}
	}

	/**
	 * Zero-length array shared by empty lists; nothing is stored in it because count equals its
	 * length, so the first append grows past it through ensureCapacity.
	 */
	static Object[] emptyArray = new Object[0];
}
