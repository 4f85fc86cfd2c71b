/*
 * A typed view over a node collection that hands out Table objects. The base-class getNode and
 * toArray overrides delegate to the typed methods, so generic callers also receive tables.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Provides access to a collection of tables.
 */
public class TableCollection extends NodeCollection2<Table> {

	/**
	 * Gets a Table object using its index.
	 * 
	 * @param index
	 *            An integer index into the collection of Table objects.
	 */
	public Table getTable(int index) {
		return (Table) super.getNode(index);
	}

	/**
	 * Returns the tables as an array.
	 */
	public Table[] getTables() {
		// toList's nodes are copied into an array typed as Table.
		return (Table[]) Adapters.toTypedArray(toList(), Table.class);
	}

	/**
	 * Returns Node3 array of nodes.
	 */
	@Override
	public Node3[] toArray() {
		return getTables();
	}

	/**
	 * Returns node by its collection index.
	 */
	@Override
	public Node3 getNode(int index) {
		return getTable(index);
	}

}
