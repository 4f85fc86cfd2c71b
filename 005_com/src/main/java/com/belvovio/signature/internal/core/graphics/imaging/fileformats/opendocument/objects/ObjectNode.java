/*
 * A node in a tree linked by parent references: each node holds an optional parent and its own
 * child list. Constructing a node with a parent does not add it to that parent's children.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects;

import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.ObjectList;

public class ObjectNode
{
	protected ObjectNode parent;
	private final ObjectList<ObjectNode> children;

	public ObjectNode(ObjectNode parent)
	{
		children = new ObjectList<ObjectNode>();
		this.parent = parent;
	}

	public ObjectNode()
	{
		children = new ObjectList<ObjectNode>();
		parent = null;
	}

	public ObjectNode getParent()
	{
		return parent;
	}

	public ObjectList<ObjectNode> getChildren()
	{
		return children;
	}
}
