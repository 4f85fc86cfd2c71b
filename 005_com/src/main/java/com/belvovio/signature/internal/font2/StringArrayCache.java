package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;

/**
 * Represents a cache of string tables
 * 
 */
public class StringArrayCache {
	/**
	 * All cache entries
	 */
	private HashTable entries;

	/**
	 * Guards only the add step; getEntry reads without taking it.
	 */
	private Object lock = new Object();

	/**
	 * Initializes a new instance of the StringArrayCache class
	 */
	StringArrayCache() {
		// Initialize hash
		entries = new HashTable();
	}

	/**
	 * Registers an entry in cache. Note that if entry with such id was
	 * already added in cache, then it is not added twice.
	 * 
	 * @param id
	 *            An id of the entry
	 * @param stringTable
	 *            A string table to save
	 */
	public final void register(String id, String[] stringTable) {
		// Check entries collection for the specified id
		if (!entries.containsKey(id)) {
			// The id is checked again under the lock so that only the first table registered for
			// an id is kept; a later, different table for the same id is ignored.
			synchronized (lock) {
				// Check entries collection for the specified id
				if (!entries.containsKey(id)) {
					// Create builder
					DocumentBuilder2 dictionary = new DocumentBuilder2();

					// Add string entries
					for (int stringId = 0; stringId < stringTable.length; stringId++) {
						// Add the string entry
						dictionary.add(stringId, stringTable[stringId]);
					}

					// Save table in hash
					entries.addItem(id, dictionary);
				}
			}
		}
	}

	/**
	 * Tries to fetch a dictionary from cache for specified value id.
	 * 
	 * @param id
	 *            The id of value to look for
	 * @return The dictionary if found
	 */
	final DocumentBuilder2 getEntry(String id) {
		// An unregistered id gives null.
		if (entries.containsKey(id))
			return (DocumentBuilder2) entries.get_Item(id);
		return null;
	}
}
