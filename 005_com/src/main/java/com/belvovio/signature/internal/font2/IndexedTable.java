/*
 * Abstract FontTable that carries an integer index, fixed at construction, next to the table
 * offset. Subclasses supply the parsing, and getIndex returns the stored value.
 */
package com.belvovio.signature.internal.font2;

//         Indexed table.
public abstract class IndexedTable extends FontTable {
	/**
	 * Protected, so subclasses may change it after construction.
	 */
	protected int index;

	// <summary>
	// Initializes a new instance of the <see cref="IndexedTable"/> class.
	// </summary>
	// <param name="offset">The offset.</param>
	// <param name="index">The index.</param>
	public IndexedTable(long offset, int index) {
		super(offset);
		this.index = index;
	}

	// <summary>
	// Gets the index.
	// </summary>
	// <value>
	// The index.
	// </value>
	public final int getIndex() {
		return index;
	}
}
