/*
 * Merges a new and an old Node4 into a result node.
 */
package com.belvovio.signature.internal.fields;

/**
 * The converter which transforms one merged node to another one.
 */
interface NodeMerger
{
	Node4 mergeNodes(Node4 value, Node4 oldValue, boolean changed, CloneOptions args) throws Exception;
}
