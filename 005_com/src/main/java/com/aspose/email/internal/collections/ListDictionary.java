/*
 * Stores key/value pairs as a chain of nodes starting at head, and finds a key by walking that
 * chain from the front. set_Item either overwrites the value of a matching node or links a new
 * node after the last one, so enumeration follows insertion order. Every enumerator, and the
 * values view built on one, reads the owner's live chain. Each enumerator records modCount when it
 * is created and throws once a node has been added after that.
 */
package com.aspose.email.internal.collections;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.array.collections.Collection;
import com.aspose.email.array.collections.Dictionary;
import com.aspose.email.array.collections.DictionaryEntry;
import com.aspose.email.array.collections.DictionaryEnumerator;
import com.aspose.email.array.collections.Enumerable;
import com.aspose.email.array.collections.Enumerator;
import com.aspose.email.array.exceptions.ArgumentException;
import com.aspose.email.array.exceptions.ArgumentNullException;
import com.aspose.email.array.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.exceptions.IndexOutOfRangeException;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.exceptions.NotSupportedException;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Dictionary backed by a singly linked list of key/value nodes.
 */
public class ListDictionary implements Collection, Dictionary, Enumerable {

    /**
     * Number of nodes in the chain; only addNode raises it, and size() returns it directly instead
     * of walking the list.
     */
    private int count = 0;
    /**
     * Raised once per added node and compared by each enumerator against its snapshot; overwriting
     * an existing value in set_Item leaves it unchanged, so open enumerators keep working across
     * value updates.
     */
    private int modCount = 0;

    private ListDictionaryNode head;
    private Comparator comparer = null;

	
	public ListDictionary() {
        this.head = null;
    }

    /**
     * Returns the matching node or null, and leaves its predecessor in pWhere[0] (null when the
     * match is head or the list is empty). On a miss the predecessor ends as the last node: for
     * a->b->c, key b gives b with pWhere[0]=a, while key z gives null with pWhere[0]=c. Keys match
     * by equals unless a comparer is set, in which case a compare result of 0 is a match.
     */
    private ListDictionaryNode findNode(Object key, ListDictionaryNode[] pWhere) {
        if (key == null) {
            throw new ArgumentNullException("key", "Attempted lookup for a null key.");
        }
        ListDictionaryNode curr = this.head;
        pWhere[0] = null; // Marks the element before the found node
        if (this.comparer == null) {
            while ( curr != null) {
                if (key.equals(curr.key)) {
					break;
				}
				pWhere[0] = curr; // Set marks at element BEFORE curr
                curr = curr.next;
            }
        } else {
            while (curr != null) {
				if (comparer.compare(key, curr.key) == 0) {
					break;
				}
				pWhere[0] = curr; // Set marks at element BEFORE curr
                curr = curr.next;
            }
        }
        return curr;
    }

    /**
     * A null where puts the new node in front of head; otherwise it is spliced in directly after
     * where. When set_Item passes the predecessor from a failed lookup, that predecessor is the
     * tail, so the node is appended.
     */
    private void addNode(Object key, Object value,ListDictionaryNode where)
    {
		if (where == null) {
			//adding at head
			head = new ListDictionaryNode(key, value, head);
		} else {
			where.next = new ListDictionaryNode(key, value, where.next);
		}
		count++;
		modCount++;
    }

    @Override
    public int size()
    {
        return this.count;
    }
    @Override
    public Object getSyncRoot() {	
    	return this;
    }
    
    /**
     * Writes only the values, in list order, starting at index. index equal to the array length
     * passes the bounds test, but then the room check fails unless the dictionary is empty; with
     * length 5, index 3 and three entries, 3 > 2 throws.
     */
    @Override
    public void copyTo(ArrayBase array, int index)
    {
        if (array == null) {
            throw new ArgumentNullException("array", "Array cannot be null.");
        }
        if (index < 0) 
        {
            throw new ArgumentOutOfRangeException("index", "index is less than 0");
        }
        if (index > array.getLength()) 
        {
        	throw new IndexOutOfRangeException("index is too large");
        }
        if (this.size() > array.getLength() - index) 
        {
        	throw new ArgumentException("Not enough room in the array");
        }
        
        Iterator it = this.iterator();
        while(it.hasNext()) {
        	// The dictionary iterator returns DictionaryEntry objects from next(), so each entry
        	// is cast and only its value is stored.
        	array.setValue(((DictionaryEntry)it.next()).getValue(), index++);
        }
    }
    
    /**
     * Throws ArgumentNullException for a null key through findNode; otherwise it is an upsert, and
     * only the insert branch changes count and modCount.
     */
    public void set_Item(Object k, Object v)
    {
        ListDictionaryNode[] pWhere = new ListDictionaryNode[1];
        ListDictionaryNode node = this.findNode(k, pWhere);
        ListDictionaryNode prev = pWhere[0];
        if (node != null) 
        {
            node.value = v;
        }
        else 
        {
            this.addNode(k,v,prev);
        }
    }
    
    /**
     * The view keeps a reference to this dictionary rather than a copy, so its size and contents
     * follow later changes; false selects values rather than keys.
     */
    public Collection getValues() {
        return new ListDictionaryCollection(this, false);
    }

    @Override
    public DictionaryEnumerator getDictionaryEnumerator() {
        return new ListDictionaryEnumerator(this);
    }

    @Override
    public Enumerator getEnumerator() {
        return getDictionaryEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getDictionaryEnumerator();
    }

    /**
     * Read-only view of either the keys or the values, chosen by keysMode; every operation
     * delegates to the owner, including its sync root and its enumerator's version check.
     */
    private static class ListDictionaryCollection implements Collection {

        private ListDictionary owner;
        private boolean keysMode;

        public ListDictionaryCollection(ListDictionary owner, boolean keysMode) {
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
        public void copyTo(ArrayBase array, int index) {
            if (array == null) {
            	throw new ArgumentNullException("array", "Array cannot be null.");
            }
            if (index < 0) {
            	throw new ArgumentOutOfRangeException("index", "index is less than 0");
            }
			if (index > array.getLength()) {
				throw new IndexOutOfRangeException("index is too large");
			}
			// this.size() is the owner's count, so the room test is the same one the owner's
			// copyTo applies.
			if (this.size() > array.getLength() - index) {
				throw new ArgumentException("Not enough room in the array");
			}

			Iterator it = this.iterator();
            while (it.hasNext()) {
            	array.setValue(it.next(), index++);
            }
        }

        @Override
        public Enumerator getEnumerator() {
            return new ListDictionaryCollectionIterator(owner.getDictionaryEnumerator(), keysMode);
        }

        @Override
        public Iterator iterator() {
            return getEnumerator();
        }

        /**
         * Adapts a dictionary enumerator to yield only keys or only values. Only hasNext moves the
         * position; next reads the current node, so calling next before the first hasNext throws,
         * and calling it twice in a row returns the same item.
         */
        private static class ListDictionaryCollectionIterator implements Enumerator {

            private DictionaryEnumerator enumerator;
            private boolean returnKeys;

            public ListDictionaryCollectionIterator(DictionaryEnumerator enumerator, boolean returnKeys) {
                this.enumerator = enumerator;
                this.returnKeys = returnKeys;
            }

            @Override
            public Object next() {
                return returnKeys ? enumerator.getKey() : enumerator.getValue();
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
    }

    /**
     * Position state: before the first hasNext, atStart is true and current is null; after that,
     * current is the node last stepped onto, and null once the end is passed.
     */
    private static class ListDictionaryEnumerator implements DictionaryEnumerator, Enumerator {

        private ListDictionary owner;
        private boolean atStart;
        private ListDictionaryNode current;
        private int version;

        public ListDictionaryEnumerator(ListDictionary owner) {
            this.owner = owner;
            // The snapshot is taken before reset(), so the version check inside reset passes on
            // construction.
            this.version = owner.modCount;
            this.reset();
        }

        private void checkVersion() {
            if (this.version != this.owner.modCount) {
                throw new InvalidOperationException2("The ListDictionary's contents changed after this enumerator was instantiated.");
            }
        }

        @Override
        public boolean hasNext() {
            this.checkVersion();
            // Once past the end, later calls keep returning false instead of dereferencing a null
            // current.
            if (this.current == null && !this.atStart) {
                return false;
            }
            // The first call steps onto head and later calls follow next. For an empty dictionary
            // head is null, so the first call already returns false.
            this.current = this.atStart ? this.owner.head : this.current.next;
            this.atStart = false;
            return this.current != null;
        }

        /**
         * Also throws if the dictionary changed, so a stale enumerator cannot be restarted.
         */
        public void reset() {
            this.checkVersion();
            this.atStart = true;
            this.current = null;
        }

        @Override
        public Object next() {
        	return getEntry();
        }

        private ListDictionaryNode currentNode() {
            this.checkVersion();
            if (this.current == null) {
                throw new InvalidOperationException2("Enumerator is positioned before the collection's first element or after the last element.");
            }
            return this.current;
        }

        @Override
        public DictionaryEntry getEntry() {
        	// currentNode() runs first and throws when there is no current node, so this.current
        	// is known to be non-null when its value is read on the next line.
        	Object key = currentNode().key;
            return new DictionaryEntry(key, this.current.value);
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
     * Fields are public and mutable: set_Item overwrites value in place and addNode rewires next.
     */
    private static class ListDictionaryNode {

        public Object key;
        public Object value;
        public ListDictionaryNode next;
        
        public ListDictionaryNode(Object key, Object value, ListDictionaryNode next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}
