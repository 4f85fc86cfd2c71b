package com.belvovio.signature.internal.collections.Generic;

import com.belvovio.signature.internal.core.adapted.shared.ex.ArgumentException;
import com.belvovio.signature.internal.core.adapted.shared.ex.ArgumentNullException;
import com.belvovio.signature.internal.core.adapted.shared.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.adapted.shared.ex.InvalidOperationException;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.core.adapted.shared.interop.state.StateInfo;
import com.belvovio.signature.internal.core.adapted.shared.interop.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.adapted.shared.interop.types.TypeHelper;
import com.belvovio.signature.internal.core.adapted.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.adapted.shared.ms.System.SystemArray;

import java.util.Iterator;

import static com.belvovio.signature.internal.core.adapted.shared.ms.System.ObjectHelper.objectEquals;
import static com.belvovio.signature.internal.core.adapted.shared.ms.System.ObjectHelper.referenceEquals;

/**
 * Circular doubly linked list: head.previous is the last node and the last node's next is head.
 * The list is empty exactly when head is null. Every structural change bumps version so that open
 * enumerators fail.
 */
public class GenericLinkedList<T> implements GenericCollection<T>
{
	private long version;
	private final Object syncRoot = new Object();
    
    /**
     * Package-private so that LinkedListNode.getNext can detect the wrap-around at head.
     */
    LinkedListNode<T> head;
    private long count;


    // Checks that the node is valid for this list
    private void checkNode(LinkedListNode<T> node)
    {
        // Rejects null, nodes owned by another list and removed nodes. Unlink clears the node's
        // list, so a removed node fails here.
        if (node == null)
        {
            throw new ArgumentNullException("node");
        }
        if (node.getList() != this)
        {
            throw new InvalidOperationException();
        }
    }

    /**
     Initializes a new instance of the <class>LinkedList{T}</class> class.
     */
    public GenericLinkedList() {
    }

    /**
     Adds a new node containing the specified value at the start of the
     <class>LinkedList{T}</class>.

     @param value The value to add at the start of the <class>LinkedList</class>.
     @return The new node.
     */
    public LinkedListNode<T> addFirst(T value)
    {
        LinkedListNode<T> node;
        if (this.head == null)
        {
            // A lone node points to itself in both directions.
            node = new LinkedListNode<T>(this, value);
        }
        else
        {
            // Splicing between the last node and head and then moving head puts the new node at
            // the front.
            node = new LinkedListNode<T>(this, value, this.head.previous, this.head);
        }

        this.count++;
        this.version++;
        this.head = node;
		return node;
    }

    /**
     Adds a new node containing the specified value at the end of the
     <class>LinkedList{T}</class>.

     @param value The value to add at the end of the <class>LinkedList</class>.
     @return The new node.
     */
    public LinkedListNode<T> addLast(T value)
    {
        LinkedListNode<T> node;
        if (this.head == null)
        {
            node = new LinkedListNode<T>(this, value);
            this.head = node;
        }
        else
        {
            // Same splice as addFirst, but head stays put, so the new node becomes head.previous,
            // the last node.
            node = new LinkedListNode<T>(this, value, this.head.previous, this.head);
        }
        this.count++;
        this.version++;
		return node;
    }

    /**
     Adds an item to the end of an <class>ICollection{T}</class>.

     @param value The object to add to the <class>ICollection{T}</class>.
     */
    @Override
    public void addItem(T value)
    {
        addLast(value);
    }

    /**
     Removes all items from an <class>ICollection{T}</class>.
     */
    @Override
    public void clear()
    {
        // Dropping head releases the whole ring. Existing nodes are not unlinked and still report
        // this list as their owner.
        this.count = TypeHelper.castToLong(0, 9);
        this.head = null;
        this.version++;
    }

    /**
     Determines whether an <class>ICollection{T}</class> contains a value.

     @param value The object to locate in the <class>ICollection{T}</class>.
     @return <code>true</code> if found; otherwise, <code>false</code>.
     */
    @Override
    public boolean containsItem(T value)
    {
        // findNode walks from head with the same null-aware match.
        return this.findNode(value) != null;
    }

    /**
     Copies the entire <class>ICollection{T}</class> to an array, starting at the
     specified index.

     @param array The one-dimensional <class>T[]</class> array that is the
     destination of the T values copied from <class>ICollection{T}</class>. The
     <class>T[]</class> array must have zero-based indexing.
     @param index The zero-based index in <code>array</code> at which copying
     begins.
     */
    @Override
    public void copyToTArray(T[] array, int index)
    {
        if (array == null)
        {
            throw new ArgumentNullException("array");
        }
        // The checks run in this order: index below the lower bound, rank, total length, then room
        // left from index.
        if (TypeHelper.castToLong(TypeHelper.castToLong(index, 9), 10) <
                TypeHelper.castToLong(TypeHelper.castToLong(SystemArray.wrap(array).
                    getLowerBound(0), 9), 10))
        {
			throw new ArgumentOutOfRangeException("index");
        }
        if (SystemArray.wrap(array).getRank() != 1)
        {
            throw new ArgumentException("array", "Array is multidimensional");
        }
        if (SystemArray.wrap(array).getLength() < TypeHelper.castToLong(this.count, 10))
        {
            throw new ArgumentException("number of items exceeds capacity");
        }
        // Example: length 5, lower bound 0 and index 3 leave room for 2 items, so a list of 3 is
        // rejected.
        if (SystemArray.wrap(array).getLength() - index + SystemArray.wrap(array).getLowerBound(0) < TypeHelper.castToLong(this.count, 10))
        {
			throw new ArgumentOutOfRangeException("number of items exceeds capacity");
        }
        if (index < 0)
        {
            throw new ArgumentOutOfRangeException();
        }

        LinkedListNode<T> node = this.head;
        // An empty list copies nothing, but only after every argument check has passed.
        if (this.head == null)
        {
            return;
        }

        do
        {
            // Values are copied in list order, starting from head.
            array[index] = node.getValue();
            index++;
            node = node.next;
        }
        while (node != this.head);
    }

    /**
     Finds the first node that contains the specified value.

     @param value The value to locate in the <see cref="LinkedList{T}"/>.
     @return The first <see cref="LinkedListNode{T}"/> that contains the
     specified value, if found; otherwise, <code>null</code>.
     */
    public LinkedListNode<T> findNode(T value)
    {
        LinkedListNode<T> node = this.head;
        if (node == null)
        {
            return null;
        }

        do
        {
            // A null value matches only a node holding null. Otherwise value.equals decides, and
            // the first match from head wins.
            if ((value == null && node.getValue() == null) ||
                    (value != null && value.equals(TypeHelper.box(node.getValue()))))
            {
                return node;
            }

            node = node.next;
        }
        while (node != this.head);

        return null;
    }

    /**
     Returns an enumerator that iterates through the
     <see cref="LinkedList{T}"/>.

     @return A <see cref="LinkedList{T}.Enumerator"/> for the
     <see cref="LinkedList{T}"/>.
     */
    public Enumerator createEnumerator()
    {
        return new Enumerator(this);
    }

    /**
     Removes the first occurrence of the specified value from the
     <see cref="LinkedList{T}"/>.

     @param value The value to remove from the <see cref="LinkedList{T}"/>.
     @return <code>true</code> if the element containing value is removed;
     otherwise, <code>false</code>.
     */
    public boolean removeItem(T value)
    {
        // Only the first match, searched from head, is removed.
        LinkedListNode<T> node = findNode(value);
        if (node == null)
        {
            return false;
        }

        removeNode(node);
        return true;
    }

    /**
     Removes the specified node from the <see cref="LinkedList{T}"/>.

     @param node The <see cref="LinkedListNode{T}"/> to remove from the
     <see cref="LinkedList{T}"/>.
     */
    public void removeNode(LinkedListNode<T> node)
    {
		this.checkNode(node);
        this.count--;
        // Removing the only node clears head before the head check, so head never keeps pointing
        // at the removed node.
        if (TypeHelper.castToLong(Long.valueOf(this.count), 10) == 0L)
        {
            this.head = null;
        }

        // Removing the first node makes its successor the new head.
        if (node == this.head)
        {
            this.head = this.head.next;
        }

        this.version++;
        // Unlinking comes last because head.next above must be read while the node is still
        // linked.
        node.unlink();
    }

    /**
     Gets the number of nodes actually contained in the LinkedList.

     @return The number of nodes actually contained in the LinkedList.
     */
    @Override
    public int size()
	{
		// count is a long and is narrowed to int for the collection contract.
		return TypeHelper.castToInt(this.count, 10);
	}

    /**
     Gets the first node of the <see cref="LinkedList{T}"/>.

     @return The first <see cref="LinkedListNode{T}"/> of the
     <see cref="LinkedList{T}"/>.
     */
    public LinkedListNode<T> first() 
	{
        return this.head;
    }

    /**
     Gets the last node of the <see cref="LinkedList{T}"/>.

     @return The last <see cref="LinkedListNode{T}"/> of the
     <see cref="LinkedList{T}"/>, or <code>null</code> if the list is empty.
     */
	public LinkedListNode<T> last()
	{
		// The last node is head.previous in the ring.
		return this.head != null ? this.head.previous : null;
	}

	/**
	 Returns an enumerator that iterates through the collection.

	 @return An IEnumerator{T} that can be used to iterate through the
	 collection.
	 */
	@Override
	public IEnumerator getGenericEnumerator()
	{
		return createEnumerator();
	}

	@Override
	public com.belvovio.signature.internal.core.adapted.shared.collections.IEnumerator getEnumerator()
	{
		return createEnumerator();
	}

	@Override
	public Iterator iterator() {
		return createEnumerator();
	}

    /**
     Enumerates the elements of a <see cref="LinkedList{T}"/>.
     */
	public static class Enumerator<T> extends ArrayEnumeratorBase implements
			IEnumerator<T>, Disposable
	{
		/**
		 * list becomes null on dispose, and from then on every call throws
		 * ObjectDisposedException.
		 */
		private GenericLinkedList<T> list;
		private LinkedListNode<T> current;
		private int index;
		private long version;
		private StateInfo state;

		public Enumerator() {
		}

		Enumerator(GenericLinkedList<T> list)
		{
			this.state = null;
			this.list = list;
			this.current = null;
			this.index = -1;
			// This snapshot is compared on every hasNext. Any add, remove or clear made after
			// creation makes hasNext throw "list modified".
			this.version = list.version;
		}

		/**
		 Gets the element at the current position of the enumerator.

		 @return The element of the <see cref="LinkedList{T}"/> at the current
		 position of the enumerator, or <code>null</code> if there is none.
		*/
		@Override
		public T next()
		{
			if (this.list == null)
			{
				throw new ObjectDisposedException(null);
			}
			// Reads only. hasNext does the advancing, so before the first hasNext or after the end
			// this returns null.
			return this.current == null ? null : this.current.getValue();
		}

		/**
		 Advances the enumerator to the next element of the
		 <see cref="LinkedList{T}"/>
		*
		*/
		@Override
		public boolean hasNext()
		{
			// Unlike java.util.Iterator, this call moves to the next element, so calling it twice
			// skips one.
			if (this.list == null)
			{
				throw new ObjectDisposedException(null);
			}
			if (TypeHelper.castToLong(Long.valueOf(this.version), 10) != TypeHelper.castToLong(
					Long.valueOf(this.list.version), 10))
			{
				throw new InvalidOperationException("list modified");
			}
			// A null current means not started or already finished. In both cases the walk starts
			// again at head.
			if (this.current == null)
			{
				this.current = this.list.head;
			}
			else
			{
				this.current = this.current.next;
				// Arriving back at head means the whole ring has been walked once.
				if (this.current == this.list.head)
				{
					this.current = null;    
				}
			}
			if (this.current == null)
			{
				// index goes back to -1 at the end, the same as the not-started state.
				this.index = -1;
				return false;
			}
			this.index++;
			return true;
		}

		/**
		 Releases all resources used by the LinkedList.Enumerator.
		 */
		@Override
		public void dispose()
		{
			// A second dispose also throws.
			if (this.list == null)
			{
				throw new ObjectDisposedException(null);
			}
			this.current = null;
			this.list = null;
		}

		@Override
		public void remove()
		{
			throw new java.lang.UnsupportedOperationException();
		}

		/**
		 * The copy shares the list but holds its own position, so the original and the copy
		 * advance independently from the same point.
		 */
		public void copyTo(Enumerator other)
		{
			other.list = this.list;
			other.current = this.current;
			other.index = this.index;
			other.version = this.version;
			other.state = this.state;
		}

		/**
		 Creates a copy of an object. The copy can be a deep or a shallow copy.

		 @return A shallow copy of an object.
		 */
		public Enumerator copy()
		{
			Enumerator result = new Enumerator();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean equalsEnumerator(Enumerator other)
		{
			// Equal only at the same position of the same list with the same version snapshot and
			// state.
			return objectEquals(other.list, this.list) && objectEquals(other.current, this.current) &&
					other.index == this.index && other.version == this.version &&
					objectEquals(other.state, this.state);
		}

		/**
		 Returns a value indicating whether two instances of Enumerator<T> are equal.

		 @param o The value to compare.
		 @return A value indicating whether two instances of Enumerator<T> are equal.
		 */
		@Override
		public boolean equals(Object o)
		{
			assert o != null;
			if (referenceEquals(null, o))
				return false;
			if (referenceEquals(this, o))
				return true;
			if (!(o instanceof Enumerator))
				return false;
			return equalsEnumerator((Enumerator) o);
		}

		/**
		 Returns the hash code for this instance.

		 @return A 32-bit signed integer that is the hash code for this instance.
		 */
		@Override
		public int hashCode()
		{
			int hash;
			hash = this.list != null ? this.list.hashCode() : 0;
			hash = 31 * hash + (this.current != null ? this.current.hashCode() : 0);
			hash = 31 * hash + (int) index;
			// Folds the 64-bit version into 32 bits by xoring its high and low halves.
			hash = 31 * hash + (int) (version ^ (version >>> 32));
			hash = 31 * hash + (state != null ? state.hashCode() : 0);
			return hash;
		}

		/**
		 Creates a shallow copy of an object.

		 @return A shallow copy of an object.
		 */
		@Override
		public Object Clone()
		{
			return copy();
		}
	}
}
