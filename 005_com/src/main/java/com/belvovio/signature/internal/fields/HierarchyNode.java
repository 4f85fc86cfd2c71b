/*
 * Integer id and parent id, both readable and settable, linking nodes into a tree.
 */
package com.belvovio.signature.internal.fields;

/**
 * Extends node with id and parent id.
 */
interface HierarchyNode
{
	int getIdInternal();
	void setIdInternal(int value);

	int getParentIdInternal();
	void setParentIdInternal(int value);
}
