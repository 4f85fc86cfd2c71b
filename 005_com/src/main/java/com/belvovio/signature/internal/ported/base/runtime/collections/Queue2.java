/*
 * First-in first-out queue stored in a circular array: head is the slot of the oldest item, tail
 * is the slot the next enqueue writes, and count is the number of items between them. enqueue
 * grows the array when it is full, and dequeue clears the freed slot before moving head forward,
 * both wrapping by the array length. copyTo, toArray and the enumerator all read items in queue
 * order starting at head. enqueue, dequeue and clear raise a version that the enumerator checks.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.DeepCloneable;
import com.belvovio.signature.internal.ported.base.runtime.ms.System.SystemArray;

import java.util.Arrays;
import java.util.Iterator;

public class Queue2 implements ICollection, IEnumerable, DeepCloneable {
    private Object[] items;
    private int head = 0;
    private int count = 0;
    private int tail = 0;
    /**
     * Growth factor times 100, so 2.0 becomes 200 and grow can use integer arithmetic.
     */
    private int growthPercent;
    private int version = 0;

    private static class QueueEnumerator implements IEnumerator, DeepCloneable {
        private Queue2 queue;
        private int version;
        /**
         * Offset from head: -1 before the first hasNext and Integer.MAX_VALUE after the last, and
         * next throws in both states.
         */
        private int index;

        QueueEnumerator(Queue2 queue) {
            this.queue = queue;
            this.version = queue.version;
            this.index = -1;
        }

        @Override
        public Object deepClone() {
            QueueEnumerator copy = new QueueEnumerator(queue);
            copy.version = this.version;
            copy.index = this.index;
            return copy;
        }

        @Override
        public Object next() {
            if (this.version != this.queue.version || this.index < 0 || this.index >= this.queue.count) {
                throw new InvalidOperationException2();
            }
            // Offsets wrap around the array: with 8 slots, head 6 and index 3, the item is in slot
            // 1.
            return this.queue.items[(this.queue.head + this.index) % this.queue.items.length];
        }

        @Override
        public boolean hasNext() {
            if (this.version != this.queue.version) {
                throw new InvalidOperationException2();
            }
            if (this.index >= this.queue.count - 1) {
                this.index = Integer.MAX_VALUE;
                return false;
            }
            this.index++;
            return true;
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }
    }

    public Queue2() {
        this(32, 2.0f);
    }

    public Queue2(int capacity) {
        this(capacity, 2.0f);
    }

    public Queue2(int capacity, float growFactor) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity", "Needs a non-negative number");
        }
        // Factors from 1.0 to 10.0 inclusive are accepted; capacity 0 is allowed and grows on the
        // first enqueue.
        if (!(growFactor >= 1.0f && growFactor <= 10.0f)) {
            throw new ArgumentOutOfRangeException2("growFactor", "Queue growth factor must be between 1.0 and 10.0, inclusive");
        }
        this.items = new Object[capacity];
        this.growthPercent = (int) (growFactor * 100.0f);
    }

    @Override
    public int size() {
        return this.count;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException2("index");
        }
        // Rejects multi-dimensional targets, a nonzero index past the end, and targets with fewer
        // than count slots from index onward.
        if (array.getRank() > 1 || index != 0 && index >= array.getLength() || this.count > array.getLength() - index) {
            throw new ArgumentException2();
        }

        // Items run from head to the end of the array and then wrap to slot 0: with 8 slots, head
        // 6 and count 4, slots 6 and 7 go first and slots 0 and 1 follow at index + 2.
        int numToCopy = this.items.length - this.head;
        SystemArray.copy(SystemArray.wrap(this.items), this.head, array, index, Math.min(this.count, numToCopy));

        if (this.count > numToCopy) {
            SystemArray.copy(SystemArray.wrap(this.items), 0, array, index + numToCopy, this.count - numToCopy);
        }
    }

    @Override
    public Iterator iterator() {
        return this.getEnumerator();
    }

    @Override
    public IEnumerator getEnumerator() {
        return new QueueEnumerator(this);
    }

    @Override
    public Object deepClone() {
        // The copy gets its own array of the same capacity and the same head, count and tail, but
        // its version starts at 0.
        Queue2 copy = new Queue2(this.items.length);
        copy.growthPercent = this.growthPercent;

        SystemArray.copy(SystemArray.wrap(items), 0, SystemArray.wrap(copy.items), 0, this.items.length);
        copy.head = this.head;
        copy.count = this.count;
        copy.tail = this.tail;

        return copy;
    }

    public void clear() {
        this.version++;
        this.head = 0;
        this.count = 0;
        this.tail = 0;
        // Slots are nulled so the queue no longer refers to the removed items.
        for (int i = this.items.length - 1; i >= 0; i--) {
            this.items[i] = null;
        }
    }

    public Object dequeue() {
        // The version rises before the empty check, so even a failed dequeue makes existing
        // enumerators throw.
        this.version++;
        if (this.count < 1) {
            throw new InvalidOperationException2();
        }
        Object dequeued = this.items[this.head];
        this.items[this.head] = null;
        this.head = (this.head + 1) % this.items.length;
        this.count--;
        return dequeued;
    }

    public void enqueue(Object item) {
        this.version++;
        // A full queue grows first; this also covers a zero-capacity queue, where count 0 equals
        // length 0.
        if (this.count == this.items.length) {
            this.grow();
        }
        this.items[this.tail] = item;
        this.tail = (this.tail + 1) % this.items.length;
        this.count++;
    }

    public Object peek() {
        if (this.count < 1) {
            throw new InvalidOperationException2();
        }
        return this.items[this.head];
    }

    public <T> T[] toArray(T[] dest) {
        // A dest that is too short is replaced by a copy of length count with the same component
        // type.
        if (dest.length < count) {
            dest = Arrays.copyOf(dest, count);
        }
        // copy in queue order, starting at head and wrapping around the ring buffer
        int firstPart = Math.min(count, items.length - head);
        System.arraycopy(items, head, dest, 0, firstPart);
        System.arraycopy(items, 0, dest, firstPart, count - firstPart);
        // As with Collection.toArray, a longer dest gets null in the slot right after the last
        // item.
        if (dest.length > count) {
            dest[count] = null;
        }
        return dest;
    }

    private void grow() {
        // 32 slots at 200 percent become 64; when the rounding gives no growth, as with 0 slots or
        // with 1 slot at 1.0, the capacity is raised by one instead.
        int newCapacity = this.items.length * this.growthPercent / 100;
        if (newCapacity < this.items.length + 1) {
            newCapacity = this.items.length + 1;
        }

        Object[] newItems = new Object[newCapacity];
        // copyTo lays the items out in queue order from slot 0, so head becomes 0 and tail becomes
        // count; the queue was full, so tail stays below the new capacity.
        this.copyTo(SystemArray.wrap(newItems), 0);

        this.items = newItems;
        this.head = 0;
        this.tail = this.head + this.count;
    }
}
