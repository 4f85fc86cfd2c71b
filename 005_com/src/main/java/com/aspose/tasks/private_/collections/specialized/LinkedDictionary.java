/*
 * Maps keys to values by keeping the pairs in a singly linked list starting at head, so each
 * lookup walks the list from the start. findNode and findNodeWithPrev do the matching, using
 * equals or the comparator. set either overwrites a found node's value or appends a new node after
 * the last one. NodeEnumerator walks the list and fails fast through a shared version counter that
 * only insertions raise. KeyValueView adapts that enumerator into live key or value collections.
 * Null keys are rejected on every lookup, while null values are accepted.
 */
package com.aspose.tasks.private_.collections.specialized;

import com.aspose.tasks.private_.collections.ICollection;
import com.aspose.tasks.private_.collections.IDictionary;
import com.aspose.tasks.private_.collections.IDictionaryEnumerator;
import com.aspose.tasks.private_.collections.IEnumerable;
import com.aspose.tasks.private_.collections.IEnumerator;
import com.aspose.tasks.private_.collections.MapEntry;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.errors2.NotSupportedException;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Dictionary backed by a singly linked list of key/value nodes.
 */
public class LinkedDictionary implements ICollection, IDictionary, IEnumerable {
	/**
	 * One list cell; next is null on the last node.
	 */
	private static class Node2 {
		public Object key;
		public Object value;
		public Node2 next;

		public Node2(Object k, Object v, Node2 n) {
			key = k;
			value = v;
			next = n;
		}
	}

	/**
	 * Walks the owner's list, with hasNext doing the advancing and next/getKey/getValue reading
	 * the current node, so hasNext must be called before each read. Reading before the first
	 * hasNext, or after it returned false, throws InvalidOperationException2.
	 */
	private static class NodeEnumerator implements IDictionaryEnumerator, IEnumerator {
		private LinkedDictionary owner;
		private boolean atStart;
		private Node2 current;
		/**
		 * Snapshot of owner.version taken at construction; any later insertion makes every call on
		 * this enumerator throw.
		 */
		private int expectedVersion;

		public NodeEnumerator(LinkedDictionary owner) {
			this.owner = owner;
			this.expectedVersion = owner.version;
			reset();
		}

		@Override
		public boolean hasNext() {
			checkVersion();

			// Once the walk has run off the end (current null and not at start), further calls
			// keep returning false instead of restarting.
			if (current == null && !atStart)
				return false;

			// The first advance lands on head and later ones follow next, so an empty dictionary
			// reports false straight away.
			current = atStart ? owner.head : current.next;
			atStart = false;
			return (current != null);
		}

		private void checkVersion() {
			if (expectedVersion != owner.version)
				throw new InvalidOperationException2("The ListDictionary's contents changed after this enumerator was instantiated.");
		}

		public void reset() {
			checkVersion();
			atStart = true;
			current = null;
		}

		private Node2 currentNode() {
			checkVersion();
			if (current == null)
				throw new InvalidOperationException2("Enumerator is positioned before the collection's first element or after the last element.");

			return current;
		}

		@Override
		public Object next() {
			return this.getEntry();
		}

		@Override
		public MapEntry getEntry() {
			// currentNode performs the version and position checks; current.value is then read
			// from the same node.
			Object k = currentNode().key;
			return new MapEntry(k, current.value);
		}

		@Override
		public Object getKey() {
			return currentNode().key;
		}

		@Override
		public Object getValue() {
			return currentNode().value;
		}

		@Override
		public void remove() {
			throw new NotSupportedException();
		}
	}

	/**
	 * Live view of the owner's keys (keysMode true) or values (false); size and enumeration always
	 * reflect the owner's current contents.
	 */
	private static class KeyValueView implements ICollection {
		private static class ViewIterator implements IEnumerator {
			private IDictionaryEnumerator enumerator;
			private boolean keysMode;

			public ViewIterator(IDictionaryEnumerator enumerator, boolean keysMode) {
				this.enumerator = enumerator;
				this.keysMode = keysMode;
			}

			@Override
			public Object next() {
				// Returns the key or value of the node that the wrapped enumerator's last hasNext
				// moved to.
				return this.keysMode ? enumerator.getKey() : enumerator.getValue();
			}

			@Override
			public boolean hasNext() {
				return enumerator.hasNext();
			}

			@Override
			public void remove() {
				throw new NotSupportedException();
			}
		}

		private boolean keysMode;
		private LinkedDictionary owner;

		public KeyValueView(LinkedDictionary owner, boolean keysMode) {
			this.owner = owner;
			this.keysMode = keysMode;
		}

		@Override
		public int size() {
			return owner.size();
		}

		@Override
		public Object getSyncRoot() {
			return owner.getSyncRoot();
		}

		@Override
		public void copyTo(SystemArray array, int arrayIndex) {
			// Argument validation - array cannot be null; index must be valid
			if (array == null)
				throw new ArgumentNullException2("array", "Array cannot be null.");

			if (arrayIndex < 0)
				throw new ArgumentOutOfRangeException2("index", "index is less than 0");

			if (arrayIndex > array.getLength())
				throw new IndexOutOfRangeException("index is too large");

			// Rejects the copy when fewer than size() slots remain from arrayIndex. For example,
			// with length 5, arrayIndex 3 and 3 items, 3 > 2 throws.
			if (size() > array.getLength() - arrayIndex)
				throw new ArgumentException2("Not enough room in the array");

			// Items are written in list order, starting at arrayIndex.
			Iterator iterator = getEnumerator();
			while (iterator.hasNext()) {
				array.setValue(iterator.next(), arrayIndex++);
			}
		}

		@Override
		public IEnumerator getEnumerator() {
			return new ViewIterator(owner.getEnumerator3(), keysMode);
		}

		@Override
		public Iterator iterator() {
			return getEnumerator();
		}
	}

	/**
	 * First node, or null when empty; new keys are appended at the tail, so the list keeps
	 * insertion order.
	 */
	private LinkedDictionary.Node2 head;
	private int count = 0;
	/**
	 * Raised only by insertAfter; overwriting a value in set leaves it unchanged, so open
	 * enumerators stay valid.
	 */
	private int version = 0;
	/**
	 * When null, keys match through key.equals(node.key); otherwise a compare result of 0 counts
	 * as a match.
	 */
	private Comparator comparator = null;

	public LinkedDictionary() {
		head = null;
	}

	/**
	 * Linear search from head that returns the first matching node, or null; a null key throws
	 * before the walk.
	 */
	private LinkedDictionary.Node2 findNode(Object key) {
		if (key == null)
			throw new ArgumentNullException2("key", "Attempted lookup for a null key.");

		LinkedDictionary.Node2 node = head;
		if (comparator == null) {
			while (node != null) {
				if (key.equals(node.key))
					return node;
				node = node.next;
			}
		} else {
			while (node != null) {
				if (comparator.compare(key, node.key) == 0)
					return node;
				node = node.next;
			}
		}

		return null;
	}

	/**
	 * Same search as findNode, but leaves the node visited just before the result in
	 * prevNodeHolder[0]. On a miss that is the last node, or null for an empty list.
	 */
	private LinkedDictionary.Node2 findNodeWithPrev(Object key, LinkedDictionary.Node2[] prevNodeHolder) {
		if (key == null)
			throw new ArgumentNullException2("key", "Attempted lookup for a null key.");

		LinkedDictionary.Node2 node = head;
		prevNodeHolder[0] = null;
		if (comparator == null) {
			while (node != null) {
				if (key.equals(node.key))
					return node;
				prevNodeHolder[0] = node;
				node = node.next;
			}
		} else {
			while (node != null) {
				if (comparator.compare(key, node.key) == 0)
					return node;
				prevNodeHolder[0] = node;
				node = node.next;
			}
		}

		return null;
	}

	/**
	 * A null after means the new node becomes the head; otherwise it is spliced in directly after
	 * the given node.
	 */
	private void insertAfter(Object k, Object v, LinkedDictionary.Node2 after) {
		if (after == null)
			head = new LinkedDictionary.Node2(k, v, head);
		else
			after.next = new LinkedDictionary.Node2(k, v, after.next);
		count++;
		version++;
	}

	@Override
	public int size() {
		return count;
	}

	@Override
	public Object getSyncRoot() {
		return this;
	}

	@Override
	public void copyTo(SystemArray array, int arrayIndex) {
		if (array == null)
			throw new ArgumentNullException2("array", "Array cannot be null.");

		if (arrayIndex < 0)
			throw new ArgumentOutOfRangeException2("index", "index is less than 0");

		if (arrayIndex > array.getLength())
			throw new IndexOutOfRangeException("index is too large");

		if (size() > array.getLength() - arrayIndex)
			throw new ArgumentException2("Not enough room in the array");

		// Each MapEntry is copied before storing, so the array never holds the enumerator's own
		// entry objects.
		for (Iterator iterator = this.iterator(); iterator.hasNext();)
			array.setValue(((MapEntry) iterator.next()).copy(), arrayIndex++);
	}

	@Override
	public Object get(Object key) {
		LinkedDictionary.Node2 node = findNode(key);
		// A missing key and a key mapped to null both return null.
		return (node == null) ? null : node.value;
	}

	@Override
	public void set(Object key, Object value) {
		// One-slot array used as an out-parameter for the predecessor found by findNodeWithPrev.
		LinkedDictionary.Node2[] prevNodeHolder = {null};
		LinkedDictionary.Node2 node = findNodeWithPrev(key, prevNodeHolder);
		LinkedDictionary.Node2 prev = prevNodeHolder[0];

		// When the key is missing, prev is the tail, so the new pair is appended at the end. For
		// an empty list prev is null and the pair becomes head.
		if (node != null)
			node.value = value;
		else
			insertAfter(key, value, prev);
	}

	@Override
	public ICollection getKeys() {
		return new KeyValueView(this, true /* keysMode */);
	}

	public ICollection values() {
		return new KeyValueView(this, false /* keysMode */);
	}

	@Override
	public IDictionaryEnumerator getEnumerator3() {
		return new LinkedDictionary.NodeEnumerator(this);
	}

	@Override
	public IEnumerator getEnumerator() {
		return getEnumerator3();
	}

	@Override
	public Iterator iterator() {
		return getEnumerator3();
	}
}
