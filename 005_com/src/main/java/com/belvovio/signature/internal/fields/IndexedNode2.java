/*
 * Tree node with parent, children, next-sibling link, settable index and level, a leaf test and
 * removal marking.
 */
package com.belvovio.signature.internal.fields;

interface IndexedNode2
{
	IndexedNode2 getParent();

	void addChild(IndexedNode2 node);

	IndexedNode2 getNextSibling();
	void setNextSibling(IndexedNode2 value);

	int getIndex();
	void setIndex(int value);

	int getLevel();
	void setLevel(int value);

	boolean isLeaf();

	/**
	 Flags the node for removal.
	*/
	void prune();
}
