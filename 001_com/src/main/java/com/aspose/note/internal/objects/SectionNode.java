/*
 * Immutable section record with root, head, tail and parent keys, plus read-only views of its
 * child node ids and its object collections.
 */
package com.aspose.note.internal.objects;

import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.ObjectModel.ReadOnlyCollection;

public class SectionNode {
	private final NodeId rootKey;
	public final NodeId getRootKey() {
		return rootKey;
	}

	private final NodeId headKey;
	public final NodeId getHeadKey() {
		return headKey;
	}

	private final NodeId tailKey;
	public final NodeId getTailKey() {
		return tailKey;
	}

	private final NodeId parentKey;
	public final NodeId getParentKey() {
		return parentKey;
	}

	private final ReadOnlyCollection<ObjectCollection> entries;
	public final ReadOnlyCollection<ObjectCollection> getEntries() {
		return entries;
	}

	private final ReadOnlyCollection<NodeId> children;
	public final ReadOnlyCollection<NodeId> getChildren() {
		return children;
	}


	public SectionNode(NodeId rootKey, NodeId headKey, NodeId tailKey, NodeId parentKey, IGenericList<NodeId> children, IGenericList<ObjectCollection> entries) {
		this.rootKey = rootKey;
		this.headKey = headKey;
		this.tailKey = tailKey;
		this.parentKey = parentKey;
		// Wraps the given lists so the getters expose them only as read-only collections.
		this.children = new ReadOnlyCollection<NodeId>(children);
		this.entries = new ReadOnlyCollection<ObjectCollection>(entries);
	}

	/**
	 * Shorthand for a section with no parent: the parent key is set to NodeId.EMPTY and every
	 * other argument is passed on unchanged.
	 */
	public SectionNode(NodeId rootKey, NodeId headKey, NodeId tailKey, IGenericList<NodeId> children, IGenericList<ObjectCollection> entries) {
		this(rootKey, headKey, tailKey, NodeId.EMPTY, children, entries);
	}

}
