/*
 * A first-in, first-out queue of objects kept in a ring buffer. enqueue writes at tail and dequeue
 * reads at head, both wrapping modulo the array length, while count tracks how many slots are
 * live. When the buffer is full, enqueue calls grow, which uses copyTo to lay the ring out in
 * order in a larger array starting at slot zero. Each enqueue, dequeue and clear raises version.
 * QueueIterator saves version when it is created and compares it on each step, so iteration fails
 * once the queue has changed.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.collections2;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable2;

import java.util.Iterator;

@com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
public class CircularQueue implements Disposable2, ArrayCopyable, Enumerable {
    private Object[] items;
    private int head = 0;
    private int count = 0;
    private int tail = 0;
    /**
     * Growth factor kept as a whole percentage, so 2.0f is stored as 200 and 1.5f as 150.
     */
    private int growthPercent;
    /**
     * Raised by every enqueue, dequeue and clear; iterators take a copy of it to detect changes.
     */
    private int version = 0;

    public CircularQueue() {
        this(32, 2.0f); // DEFAULT_CAPACITY
    }

    public CircularQueue(int capacity) {
        this(capacity, 2.0f); // DEFAULT_GROWTH_FACTOR
    }

    public CircularQueue(int capacity, float growFactor) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2("capacity", "Needs a non-negative number");
        }
        // The factor must be in 1.0 to 10.0 inclusive, and the array is allocated only after this
        // check passes; a capacity of zero is allowed because grow always adds at least one slot.
        if (growFactor >= 1.0 && growFactor <= 10.0) {
            items = new Object[capacity];
            growthPercent = (int) (growFactor * 100.0F);
        } else {
            throw new ArgumentOutOfRangeException2("growFactor", "Queue growth factor must be between 1.0 and 10.0, inclusive");
        }
    }

    public int size() {
        return this.count;
    }

    @Override
    public void copyTo(ArrayRef ref, int index) {
        if (ref == null) throw new ArgumentNullException2("array");
        if (index < 0) throw new ArgumentOutOfRangeException2("index");

        // Rejects targets with more than one dimension, a nonzero start index at or past the end,
        // and too little room for all count items; index 0 with a zero-length target passes, so an
        // empty queue can copy into an empty array.
        if (ref.getRank() > 1 ||
                index != 0 && index >= ref.getLength() ||
                count > ref.getLength() - index)
            throw new ArgumentException2();

        // k is the number of slots from head to the end of the buffer. The first copy takes up to
        // k items, and if the live run wraps, the rest come from slot 0. Example: length 8, head
        // 6, count 4 gives k = 2, so slots 6-7 go to index and index+1, then slots 0-1 go to
        // index+2 and index+3.
        int k = items.length - head;
        ArrayRef.copy(ArrayRef.fromArray(items), head, ref, index, Math.min(count, k));

        if (count > k)
            ArrayRef.copy(ArrayRef.fromArray(items), 0, ref, index + k, count - k);
    }

    public Enumerator newIterator() {
        return new QueueIterator(this);
    }

    @Override
    public Object deepClone() {
        // method is not thread-safe
        CircularQueue queue = new CircularQueue(items.length);
        // Copied by hand because the constructor above always sets the default 200.
        queue.growthPercent = this.growthPercent;
        ArrayRef.copy(ArrayRef.fromArray(items), 0, ArrayRef.fromArray(queue.items), 0, items.length);
        queue.head = this.head;
        queue.count = this.count;
        queue.tail = this.tail;
        return queue;
    }

    public void clear() {
        this.version++;

        this.head = 0;
        this.count = 0;
        this.tail = 0;

        for (int i = items.length - 1; i >= 0; i--)
            items[i] = null;
    }

    public Object dequeue() {
        this.version++;
        // version is raised before the emptiness check, so even a failed dequeue ends any open
        // iteration.
        if (count < 1) throw new InvalidOperationException2();

        Object item = items[this.head];
        // The slot is cleared so the buffer keeps no reference to the removed item.
        items[this.head] = null;

        this.head = (this.head + 1) % items.length;
        this.count--;

        return item;
    }

    public void enqueue(Object o) {
        this.version++;
        // A full buffer shows as count equal to length; growing before the write keeps tail
        // pointing at a free slot.
        if (count == items.length) grow();

        items[tail] = o;
        tail = (tail + 1) % items.length;
        count++;
    }

    private void grow() {
        // Integer math on the percentage. Length 32 at 200 gives 64, but length 3 at 120 gives 3
        // and length 0 gives 0, so the next line forces at least one extra slot.
        int newsize = items.length * growthPercent / 100;
        if (newsize < items.length + 1) newsize = items.length + 1;
        Object[] newitems = new Object[newsize];

        // copyTo writes the live items in queue order from slot 0, which is why head resets to 0
        // and tail to count; tail stays in range because the new length exceeds the old full
        // count.
        copyTo(ArrayRef.fromArray(newitems), 0);

        this.items = newitems;
        this.head = 0;
        this.tail = head + count;
    }

    @Override
    public Iterator iterator() {
        return newIterator();
    }

    @com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
    private static class QueueIterator implements Disposable2, Enumerator {
        private CircularQueue queue;
        private int version;
        private int index;

        QueueIterator(CircularQueue queue) {
            this.queue = queue;
            this.version = queue.version;
            this.index = -1;
        }

        @Override
        public Object deepClone() {
            QueueIterator clone = new QueueIterator(this.queue);
            clone.version = this.version;
            clone.index = this.index;
            return clone;
        }

        @Override
        public Object next() {
            // Maps the logical position into the ring by adding head modulo length; it does not
            // advance, so repeated calls return the same item.
            if ((this.version == this.queue.version) && this.index >= 0 && this.index < this.queue.count)
                return this.queue.items[(this.queue.head + this.index) % this.queue.items.length];

            throw new InvalidOperationException2();
        }

        @Override
        public boolean hasNext() {
            if (this.version != queue.version) throw new InvalidOperationException2();

            // At the last item, index is parked at Integer.MAX_VALUE so later next calls fail the
            // range check; on an empty queue, -1 >= -1 stops at once.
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
}
