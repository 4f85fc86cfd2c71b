/*
 * Collects key-value entries grouped by key, keeping a lone entry as itself and switching to a
 * Vector once a key repeats. Entries come from a copied table or from each element of an ASN.1
 * vector or array, wrapped as KeyValueEntry. getFirst reads one entry per key, and getAll flattens
 * every stored entry back into a vector.
 */
package com.belvovio.signature.internal.pdf;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class EntryStore {
	private Hashtable entries = new Hashtable();

	public EntryStore(Hashtable hashtable) {
		this.entries = copyTable(hashtable);
	}

	public EntryStore(Asn1Vector asn1Vector) {
		for (int i = 0; i != asn1Vector.size(); i++) {
			KeyValueEntry dentry = KeyValueEntry.wrap(asn1Vector.get(i));
			addEntry(dentry.getKey(), dentry);
		}
	}

	public EntryStore(Asn1Array dArray) {
		for (int i = 0; i != dArray.size(); i++) {
			KeyValueEntry dentry = KeyValueEntry.wrap(dArray.getObjectAt(i));
			addEntry(dentry.getKey(), dentry);
		}
	}

	/**
	 * A second entry for a key replaces the stored entry with a Vector holding both in arrival
	 * order. Later entries are appended to that Vector.
	 */
	private void addEntry(Asn1Key key, KeyValueEntry dentry) {
		Object val;

		if ((val = entries.get(key)) == null) {
			entries.put(key, dentry);
		} else {
			Vector v;

			if (val instanceof KeyValueEntry) {
				v = new Vector();

				v.addElement(val);
				v.addElement(dentry);
			} else {
				v = (Vector) val;

				v.addElement(dentry);
			}
			entries.put(key, v);
		}
	}

	/**
	 * Returns null when the key is absent, otherwise the earliest entry added for it.
	 */
	public KeyValueEntry getFirst(Asn1Key key) {
		Object dictObject;

		if ((dictObject = entries.get(key)) instanceof Vector)
			return (KeyValueEntry)(((Vector)dictObject).elementAt(0));

		return (KeyValueEntry)dictObject;
	}

	/**
	 * Returns every entry of the table, expanding keys that hold several values.
	 */
	public Asn1Vector getAll() {
		// Output order follows the Hashtable's enumeration, not insertion order. Only entries
		// under the same key keep their relative order.
		Object val;
		Asn1Vector all = new Asn1Vector();
		Enumeration et = entries.elements();

		while (et.hasMoreElements()) {
			val = et.nextElement();

			if (val instanceof Vector) {
				Enumeration e = ((Vector) val).elements();

				while (e.hasMoreElements())
					all.add(KeyValueEntry.wrap(e.nextElement()));
			} else {
				all.add(KeyValueEntry.wrap(val));
			}
		}
		return all;
	}

	/**
	 * Only the mapping is new: keys and values, including any Vectors, are the same objects as in
	 * the source table.
	 */
	private static Hashtable copyTable(Hashtable m) {
		Hashtable h = new Hashtable();
		Enumeration it = m.keys();

		while (it.hasMoreElements()) {
			Object k = it.nextElement();
			h.put(k, m.get(k));
		}
		return h;
	}
}
