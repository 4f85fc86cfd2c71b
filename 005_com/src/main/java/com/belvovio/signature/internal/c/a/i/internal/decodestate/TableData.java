/*
 * Holds a two-dimensional int table and a long array of counts; both start null, and the setters
 * store the caller's array references.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

/**
 * Holds a table and its counts.
 */
public class TableData {

	/**
	 * The table
	 */
	private int table[][];

	/**
	 * Counts
	 */
	private long counts[];

	{
		// Both fields are explicitly null until set, so readers must handle the null case.
		this.table = (int[][]) null;
		this.counts = null;
	}

	public TableData() {
	}

	public int[][] getTable() {
		return table;
	}

	public void setTable(int[][] table) {
		this.table = table;
	}

	public long[] getCounts() {
		return counts;
	}

	public void setCounts(long[] counts) {
		this.counts = counts;
	}

}
