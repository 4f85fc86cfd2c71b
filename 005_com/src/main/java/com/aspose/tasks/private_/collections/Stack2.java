/*
 * Implements a last-in, first-out stack on an Object array, where items[0..count-1] runs from
 * bottom to top and top is always count-1. Through grow, push doubles the array when it is full,
 * and pop halves it once the stack is at most a quarter full and still above 16 elements. Every
 * push, pop and clear bumps modCount, which StackEnumerator checks so that it refuses to iterate
 * after a change. Enumeration, copyTo and toArray all present elements from top to bottom.
 */
package com.aspose.tasks.private_.collections;

import com.aspose.tasks.private_.decimal.ArrayHelper;
import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;

import java.util.Arrays;
import java.util.Iterator;

public class Stack2 implements ICollection, IEnumerable, ICloneable {
    // Reallocates the backing array with the given capacity, but never fewer than 16 slots.
    private void grow(int newCapacity) {
        newCapacity = Math.max(newCapacity, 16);

        final Object[] newItems = new Object[newCapacity];
        SystemArray.copyRange(SystemArray.wrap(this.items), 0, SystemArray.wrap(newItems), 0, this.count);

        this.capacity = newCapacity;
        this.items = newItems;
    }

    private Object[] items;
    /**
     * Index of the top element, -1 when empty; kept equal to count-1.
     */
    private int top = -1;
    private int count;
    /**
     * Mirrors items.length; grow updates both together.
     */
    private int capacity;
    /**
     * Bumped by push, pop and clear; peek and contains leave it alone.
     */
    private int modCount;

    public Stack2() {
        items = new Object[16];
        capacity = 16;
    }

    /**
     * Pushes the source's elements in enumeration order, so the last one enumerated ends up on
     * top. The delegating call must come first, so a null col is sized as 16 and rejected
     * afterwards.
     */
    public Stack2(ICollection col) {
        this(col == null ? 16 : col.size());
        if (col == null) {
            final String errorMessage = "col";
            throw new ArgumentNullException2(errorMessage);
        }
        final Iterator it = col.getEnumerator();
        while (it.hasNext()) {
            push(it.next());
        }
    }

    /**
     * Zero is allowed; the first push then grows to 16 because grow never goes below 16.
     */
    public Stack2(int initialCapacity) {
        if (initialCapacity < 0) {
            final String errorMessage = "initialCapacity";
            throw new ArgumentOutOfRangeException2(errorMessage);
        }
        capacity = initialCapacity;
        items = new Object[capacity];
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    /**
     * Nulls the used slots so cleared references are released; capacity is kept.
     */
    public void clear() {
        modCount++;
        for (int i = 0; i < count; i++) {
            items[i] = null;
        }
        count = 0;
        top = -1;
    }

    /**
     * Builds the copy from the wrapped backing array, then sets top and count to this stack's
     * values.
     */
    @Override
    public Object cloneObject() {
        final Stack2 clone = new Stack2(SystemArray.wrap(items));
        clone.top = top;
        clone.count = count;
        return clone;
    }

    /**
     * Searches bottom to top; null matches by identity, other elements by element.equals(current).
     */
    public boolean contains(Object element) {
        if (count == 0) {
            return false;
        }
        if (element == null) {
            for (int i = 0; i < count; i++) {
                if (items[i] == null) {
                    return true;
                }
            }
        } else {
            for (int i = 0; i < count; i++) {
                final Object current = items[i];
                if (element.equals(current)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void copyTo(SystemArray array, int index) {
        if (array == null) {
            final String errorMessage = "array";
            throw new ArgumentNullException2(errorMessage);
        }
        if (index < 0) {
            final String errorMessage = "index";
            throw new ArgumentOutOfRangeException2(errorMessage);
        }
        // An empty target with index 0 passes the second check, so an empty stack can copy into an
        // empty array.
        if (array.getRank() > 1 ||
                (array.getLength() > 0 && index >= array.getLength()) ||
                (count > array.getLength() - index)) {
            throw new ArgumentException2();
        }
        // The top goes first: with count 3 and index 4, items[2], items[1] and items[0] land at 4,
        // 5 and 6.
        for (int i = top; i != -1; --i) {
            array.setValue(items[i], count - (i + 1) + index);
        }
    }

    public IEnumerator getEnumerator() {
        return new StackEnumerator(this);
    }

    public Object peek() {
        if (top == -1) {
            throw new InvalidOperationException2();
        }
        return items[top];
    }

    public Object pop() {
        if (top == -1) {
            throw new InvalidOperationException2();
        }
        modCount++;
        final Object obj = items[top];
        items[top] = null;
        count--;
        top--;
        // Example: with capacity 128, count dropping to 32 halves the capacity to 64; the count >
        // 16 condition keeps small stacks from shrinking.
        if (count <= capacity / 4 && count > 16) {
            grow(capacity / 2);
        }
        return obj;
    }

    public void push(Object element) {
        modCount++;
        // With capacity 0 this asks for 0, which grow raises to 16.
        if (capacity == count) {
            grow(capacity * 2);
        }
        count++;
        top++;
        items[top] = element;
    }
    
    @SuppressWarnings("unchecked")
    public <T> T[] toArray(T[] array) {
        if (array.length < count) {
            // New array of the given array's runtime type, holding this stack's contents
            Object[] result = Arrays.copyOf(this.items, this.count, array.getClass());
            // Reversing puts the top element at index 0, as in the path below.
            ArrayHelper.reverse(result);
            return (T[])result;
        }
        // Fits: contents are copied in and the slot after them is set to null. The first count
        // slots are then reversed so index 0 is the top.
        System.arraycopy(this.items, 0, array, 0, count);
        if (array.length > count) {
            array[count] = null;
        }
        for (int i = 0, j = count - 1; i < j; i++, j--) {
            final T tmp = array[i];
            array[i] = array[j];
            array[j] = tmp;
        }
        return array;
    }

	@Override
	public Iterator iterator() {
		return getEnumerator();
	}

    /**
     * index is -2 before the first hasNext, -1 after the walk, and otherwise the slot of the
     * current element. hasNext advances, first to top and then downward, while next only reads
     * that slot, so each next needs a preceding hasNext that returned true. A push, pop or clear
     * after creation makes both throw InvalidOperationException2.
     */
    private static class StackEnumerator implements IEnumerator, ICloneable, Cloneable {

        private Stack2 stack;
        private int version;
        private int index;

        @Override
        public Object cloneObject() {
            return this.copy();
        }

        public Object next() {
            if ((version != stack.modCount) || index == -2 || index == -1 ||
            		index > stack.count) {
                throw new InvalidOperationException2();
            }
            return stack.items[index];
        }

        StackEnumerator(Stack2 stack) {
            this.stack = stack;
            this.version = stack.modCount;
            this.index = -2;
        }

        /**
         * Used only by clone, which fills in the fields itself.
         */
        private StackEnumerator(){ super();}

        public boolean hasNext() {
            if (version != stack.modCount) {
                throw new InvalidOperationException2();
            }

            switch (index) {
                case -2:  // not started
                    index = stack.top;
                    return index != -1;
                case -1:  // finished
                    return false;
                default:
                    index--;
                    return index != -1;
            }
        }

        public void remove() {
            throw new NotImplementedException();
        }

        /**
         * Wraps the checked CloneNotSupportedException so cloneObject needs no throws clause.
         */
        protected Object copy() {
            try {
                return this.clone();
            }
            catch (CloneNotSupportedException ex2) {
                throw new IllegalStateException(ex2);
            }
        }

        protected Object clone() throws CloneNotSupportedException {
            StackEnumerator copy = new StackEnumerator();
            copy.stack = this.stack;
            copy.version = this.version;
            copy.index = this.index;
            return copy;
        }
    }
}
