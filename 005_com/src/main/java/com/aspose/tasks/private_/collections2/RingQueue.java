/*
 * FIFO queue over a circular Object array. enqueue writes at tail and dequeue reads at head, both
 * wrapping modulo the array length, while count says how many slots from head are live. When the
 * array fills, it is reallocated at twice the size, with a floor of four, and copyTo unrolls the
 * elements to start at slot 0. A version counter, bumped on every change, lets RingQueueEnumerator
 * detect modification while it walks from head toward tail.
 */
package com.aspose.tasks.private_.collections2;

import com.aspose.tasks.private_.collections.ICollection;
import com.aspose.tasks.private_.decimal.ArrayHelper;
import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.ArrayTypeMismatchException;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.valuetypes.ComponentBase;

import java.util.Iterator;

public class RingQueue<T> implements IEnumerable<T>, ICollection<T> {
	/**
	 * Circular buffer; the live elements run from head for count slots, wrapping past the end to
	 * slot 0.
	 */
	private Object[] items;
	private int head;
	private int tail;
	private int count;
	private int version;
	/**
	 * The queue itself serves as the synchronization object returned by getSyncRoot.
	 */
	private final Object lock = this;
	public RingQueue()
	{
		items = new Object[0];
	}

	public void reset()
	{
		ArrayHelper.clearObjects(items, 0, items.length);
		count = 0;
		tail = 0;
		head = 0;
		version++;
	}

	@Override
	public void copyTo(final SystemArray a, final int start)
	{
		if (a == null)
		{
			throw new ArgumentNullException2();
		}
		// The unsigned comparison rejects a negative start as well as one past the end of the
		// target.
		if ((start & 0xffffffffL) > ((a.getLength()) & 0xffffffffL))
		{
			throw new ArgumentOutOfRangeException2();
		}
		if (a.getLength() - start < count)
		{
			throw new ArgumentException2();
		}
		if (count == 0)
		{
			return;
		}
		try
		{
			// Slots from head to the array end; if the elements wrap, the rest are copied from
			// slot 0. For example, head 3 and count 4 in an array of 5 copies slots 3 and 4 and
			// then slots 0 and 1.
			final int num2 = items.length - head;
			SystemArray.copyRange(SystemArray.wrap(items), head,
					a, start, MathHelper.minInt(count, num2));
			if (count > num2)
			{
				SystemArray.copyRange(SystemArray.wrap(items), 0, 
						a, start + num2, count - num2);
			}
		}
		catch (final ArrayTypeMismatchException ex)
		{
			throw new ArgumentException2();
		}
	}

	public T dequeue() {
		// peek throws on an empty queue, so the writes below never run when count is 0.
		final Object value = peek();
		// Clearing the slot drops the queue's reference to the dequeued element.
		items[head] = null;
		head = (head + 1) % items.length; 
		--count;
		++version;
		return (T)value;
	}

	public T peek()
	{
		if (count == 0)
		{
			throw new InvalidOperationException2();
		}
		return (T)items[head];
	}

	public void enqueue(final T item) {
		if (count == items.length || tail == items.length)
		{
			// A new queue starts with a zero-length array, so the first enqueue grows it to 4;
			// after that a full array doubles.
			setCapacity(MathHelper.maxInt(MathHelper.maxInt(count, tail) * 2, 4));
		}
		items[tail] = item;
		tail = (tail + 1) % items.length; 
		++count;
		++version;
	}

	private void setCapacity(final int capacity)
	{
		if (capacity == items.length)
		{
			return;
		}
		if (capacity < count)
		{
			throw new InvalidOperationException2("shouldnt happen");
		}
		// copyTo unrolls the wrapped elements into the new array from slot 0, which is why head
		// becomes 0 and tail becomes count.
		final Object[] array = new Object[capacity];
		if (count > 0)
		{
			copyTo(SystemArray.wrap(array), 0);
		}
		items = array;
		tail = count;
		head = 0;
		++version;
	}

	@Override
	public int size() {
		return count;
	}

	@Override
	public Object getSyncRoot() {
		return lock;
	}


	public RingQueueEnumerator getEnumerator()
	{
		return new RingQueueEnumerator(this);
	}

	@Override
	public IEnumerator getGenericEnumerator() {
		return getEnumerator();
	}

	@Override
	public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase()
	{
		return getEnumerator();
	}
	
	public static class RingQueueEnumerator<T> extends ComponentBase implements IEnumerator<T>, DisposableIterator
	{
		private RingQueue<T> queue;
		// -2 means not started, -1 means finished
		private int index;
		private int version;

		public RingQueueEnumerator() { }

		RingQueueEnumerator(final RingQueue<T> q)
		{
			queue = q;
			index = -2;
			version = q.version;
		}

		@Override
		public void dispose()
		{
			// Returns the enumerator to its not-started state, so the next hasNext begins again
			// from the head.
			index = -2;
		}

		@Override
		public boolean hasNext()
		{
			if (version != queue.version)
			{
				throw new InvalidOperationException2();
			}
			if (index == -2)
			{
				// The first call loads count, and each call then pre-decrements, so index is the
				// number of elements left after the current one and reaches -1 when the walk ends.
				index = queue.count;
			}
			return index != -1 && --index != -1;
		}

		@Override
		public T next()
		{
			if (index < 0)
			{
				throw new InvalidOperationException2();
			}
			// Turns the remaining count back into a slot: the current element is count - 1 - index
			// places after head, wrapped by the array length. With head 2, count 3 and length 4,
			// the walk reads slots 2, 3 and then 0.
			return (T)queue.items[((queue.count - 1 - index) + queue
					.head) % queue.items.length];
		}

		@Override
		public void remove() {
			throw new NotSupportedException();
		}

		public void copyTo(final RingQueueEnumerator o) {
			o.queue = queue;
			o.index = index;
			o.version = version;
		}

		public RingQueueEnumerator copy() {
			final RingQueueEnumerator o = new RingQueueEnumerator();
			copyTo(o);
			return o;
		}

		@SuppressWarnings("MethodDoesntCallSuperMethod")
		@Override
		public Object clone() {
			return copy();
		}

		private boolean matches(final RingQueueEnumerator o) {
			// Equality compares the queue, the position and the version.
			return ObjectHelper.areEqual(o.queue, queue) && o.index == index && o.version == version;
		}

		@SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "OverridesJavaxLangNotNullMethod"})
		@Override
		public boolean equals(final Object obj) {
			assert obj != null;
			if (ObjectHelper.referenceEquals(null, obj)) return false;
			if (ObjectHelper.referenceEquals(this, obj)) return true;
			if (!(obj instanceof RingQueueEnumerator)) return false;
			return matches((RingQueueEnumerator) obj);
		}

		@Override
		public int hashCode() {
			int h = queue != null ? queue.hashCode() : 0;
			h = 31 * h + index;
			h = 31 * h + version;
			return h;
		}

		@SuppressWarnings("MethodDoesntCallMethod")
		@Override
		public Object Clone() {
			return copy();
		}
	}

	@Override
	public Iterator iterator() {
		return getEnumerator();
	}
}
