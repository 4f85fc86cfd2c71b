/*
 * Raw Iterable list of Node3 entries with positional insert, counting, and lookup of Element3 by
 * name or range.
 */
package com.belvovio.signature.internal.fields;

interface ItemCollection2 extends Iterable
{
	void add(Node3 node);

	void insert(int i, Node3 node);

	void remove(Node3 node);

	Element3 findByName(String name);

	Element3 findByRange(String name, int start, int end);

	void clear();

	int getCount();

	Node3 get(int index);
}
