/*
 * Adapter that runs a NodeMerger on a single node.
 */
package com.belvovio.signature.internal.fields;

/**
 * The converter which wraps up some converter and executes it on the passed node.
 */
class ChainedConverter
{
	private NodeMerger converter;

	public void transformNode(Node4 node) throws Exception
	{
		// Passes the node as both new and old value, marked unchanged and with no options; the
		// returned node is dropped.
		converter.mergeNodes(node, node, false, null);
	}
	public ChainedConverter(NodeMerger baseConverter)
	{
		converter = baseConverter;
	}
}
