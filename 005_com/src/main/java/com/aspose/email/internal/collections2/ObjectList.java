package com.aspose.email.internal.collections2;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.array.collections.ICollection;
import com.aspose.email.array.collections.IEnumerable;
import com.aspose.email.array.collections.IEnumerator;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.exceptions.NotImplementedException;
import com.aspose.email.internal.text2.ArrayHelper;
import com.aspose.email.internal.text2.DeepCloneable;

import java.util.Arrays;
import java.util.Iterator;

// summary: A variable-size stack of objects backed by an array that grows and shrinks as elements are pushed and popped.
public class ObjectList implements ICollection, IEnumerable, DeepCloneable {
    /**
     * Index -2 means before the first element, -1 means past the last; otherwise it points into
     * items, moving from top down.
     */
    private static class ObjectListIterator implements IEnumerator, DeepCloneable, java.lang.Cloneable {
        private ObjectList owner;
        private int expectedVersion;
        private int index;

        ObjectListIterator(ObjectList owner) {
            this.owner = owner;
            // push and pop bump version, so a snapshot that no longer matches makes hasNext and
            // next throw.
            this.expectedVersion = owner.version;
            this.index = -2;
        }

        private ObjectListIterator() {// intentionally left blank
        }

        @Override
        public Object deepClone() {
            return duplicate();
        }

        @Override
        public Object next() {
            // next is valid only after hasNext has returned true.
            if (expectedVersion == owner.version && index != -2 && index != -1 && index <= owner.count) {
                return owner.items[index];
            } else {
                throw new InvalidOperationException2();
            }
        }

        @Override
        public boolean hasNext() {
            if (expectedVersion != owner.version) {
                throw new InvalidOperationException2();
            } else {
                switch (index) {
                    case -2:
                        // before first
                        index = owner.top;
                        return (index != -1);
                    case -1:
                        // after last
                        return false;
                    default:
                        index--;
                        return (index != -1);
                }
            }
        }

        @Override
        public void remove() {
            throw new NotImplementedException();
        }

        protected Object duplicate() {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The clone shares the owner stack and keeps the position, so both iterators walk the same
         * elements.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            ObjectList.ObjectListIterator a1 = new ObjectList.ObjectListIterator();
            a1.owner = this.owner;
            a1.expectedVersion = this.expectedVersion;
            a1.index = this.index;
            return a1;
        }
    }

    private Object[] items;
    /**
     * top is always count - 1, and -1 when empty.
     */
    private int top;
    private int count;
    private int capacity;
    private int version;

    /**
     * Used both to grow and to shrink; capacity never falls below 16, and the first count slots
     * are kept.
     */
    private void grow(int minCapacity) {
        int newCapacity = Math.max(minCapacity, 16);
        Object[] newItems = new Object[newCapacity];
        ArrayBase.copyRange(ArrayBase.wrapVector(items), 0, ArrayBase.wrapVector(newItems), 0, count);
        capacity = newCapacity;
        items = newItems;
    }

    // summary: Initializes an empty stack with the default initial capacity.
    public ObjectList() {
        top = -1;
        items = new Object[16];
        capacity = 16;
    }

    public ObjectList(ICollection collection) {
        // The delegating constructor call must come first, so a null collection first sizes to 16
        // and then throws.
        this(collection == null ? 16 : collection.size());
        if (collection == null) {
            throw new ArgumentNullException2("col");
        }

        // Elements are pushed in enumeration order, so the last enumerated ends on top.
        for (Object o : collection) {
            push(o);
        }
    }

    public ObjectList(int initialCapacity) {
        top = -1;
        if (initialCapacity < 0) {
            throw new ArgumentOutOfRangeException2("initialCapacity");
        }

        this.capacity = initialCapacity;
        items = new Object[capacity];
    }

    // summary: Gets the number of elements on the stack.
    @Override
    // ICollection
    public int size() {
        return count;
    }

    // summary: Gets an object that can be used to synchronize access to the stack.
    @Override
    // ICollection
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public Object deepClone() {
        // The constructor pushes every slot of items, empty ones included, so top and count are
        // reset afterwards.
        ObjectList c1 = new ObjectList(ArrayBase.wrapVector(items));
        c1.top = top;
        c1.count = count;
        return c1;
    }

    // summary: Determines whether an element is on the stack.
    public boolean contains(Object value) {
        if (this.count == 0) {
            return false;
        }

        // Null is matched by identity, other values by value.equals, scanning from the bottom.
        if (value == null) {
            for (int i = 0; i < count; i++) {
                if (items[i] == null) {
                    return true;
                }
            }
        } else {
            // look for match
            for (int i = 0; i < count; i++) {
                if (value.equals(items[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    // summary: Copies the stack to a one-dimensional array starting at the specified index, top element first.
    @Override
    // ICollection
    public void copyTo(ArrayBase array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException2("array");
        }

        if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException2("index");
        }

        // Rejects multidimensional arrays and too little room; an empty array with index 0 passes
        // when the stack is empty.
        if (array.getRank() > 1 || (array.getLength() > 0 && arrayIndex >= array.getLength()) || count > array.getLength() - arrayIndex) {
            throw new ArgumentException2();
        }

        // The top element lands at arrayIndex; with count 3, items[2] goes to arrayIndex and
        // items[0] to arrayIndex + 2.
        for (int i = top; i != -1; i--) {
            array.setValue(items[i], count - (i + 1) + arrayIndex);
        }
    }

    @Override
    public Iterator iterator() {
        return getEnumerator();
    }

    // summary: Returns an enumerator that walks the stack from the top down.
    @Override
    // IEnumerable
    public IEnumerator getEnumerator() {
        return new ObjectList.ObjectListIterator(this);
    }

    // summary: Returns the object at the top of the stack without removing it.
    public Object peek() {
        if (top == -1) {
            throw new InvalidOperationException2();
        }

        return items[top];
    }

    // summary: Removes and returns the object at the top of the stack.
    public Object pop() {
        if (top == -1) {
            throw new InvalidOperationException2();
        }

        version++;
        Object o = items[top];
        // The vacated slot is cleared so the array keeps no reference to the popped object.
        items[top] = null;
        count--;
        top--;
        // Halves the array once use drops to a quarter; at capacity 128, popping to count 32
        // shrinks it to 64. Stacks of 16 or fewer never shrink.
        if (count <= capacity / 4 && count > 16) {
            grow(capacity / 2);
        }

        return o;
    }

    // summary: Inserts an object at the top of the stack.
    // obj: The object to push onto the stack.
    public void push(Object obj) {
        version++;
        // Doubles when full; a stack created with capacity 0 grows to 16, since grow enforces that
        // minimum.
        if (capacity == count) {
            grow(capacity * 2);
        }

        count++;
        top++;
        items[top] = obj;
    }

    /**
     * Unlike copyTo and the enumerator, this copies bottom to top.
     */
    public <T> T[] toArray(T[] array) {
        // A too-small array is replaced by a new one of the same runtime type and length count.
        if (array.length < count) {
            Object[] newArray = Arrays.copyOf(items, count, array.getClass());
            ArrayHelper.markGeneric(newArray);
            return (T[]) (newArray);
        }
        System.arraycopy(items, 0, array, 0, count);
        // A larger array gets null right after the last element, marking where the elements end.
        if (array.length > count) {
            array[count] = null;
        }
        ArrayHelper.markGeneric(array);
        return array;
    }
}
