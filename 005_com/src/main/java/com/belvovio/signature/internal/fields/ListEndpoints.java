package com.belvovio.signature.internal.fields;

/**
 * Head and tail pointers of the list.
 */
final class ListEndpoints
{

	private IndexedNode2 head;

	private IndexedNode2 tail;

	/**
	 * Given index for the node in the list when inserting a new node to it.
	 */
	private int indexCounter;

	/**
	 * Gets the node that contains head value.
	 */
	final IndexedNode2 getHead()
	{
		return head;
	}

	final void setHead(IndexedNode2 value)
	{
		head = value;
	}

	/**
	 * Gets the node that contains tail value.
	 */
	final IndexedNode2 getTail()
	{
		return tail;
	}

	final void setTail(IndexedNode2 value)
	{
		tail = value;
	}

	/**
	 * Returns index for the next node in the list and replaces index with
	 * incremented index value.
	 */
	final int getNextIndex()
	{
		// Post-increment: the first call returns 0, then 1, 2 and so on. The counter only grows,
		// so removed nodes never release an index.
		return indexCounter++;
	}
}
