/*
 * Immutable record describing one object: its key, target, offset and parent key, plus three node
 * id lists for children, references and attributes.
 */
package com.aspose.note.internal.objects;

import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.ObjectTarget;
import com.aspose.note.system.collections.Generic.IGenericList;

public class ObjectDescriptor {
	private final NodeId key;
	public final NodeId getKey() {
		return key;
	}

	private final long offset;
	public final long getOffset() {
		return offset;
	}

	private final NodeId parentKey;
	public final NodeId getParentKey() {
		return parentKey;
	}

	private final ObjectTarget target;
	public final ObjectTarget getTarget() {
		return target;
	}

	/**
	 * The lists are kept exactly as passed, with no copy or wrapper, so changes made through the
	 * caller's list show up here.
	 */
	private final IGenericList<NodeId> children;
	public final IGenericList<NodeId> getChildren() {
		return children;
	}

	private final IGenericList<NodeId> references;
	public final IGenericList<NodeId> getReferences() {
		return references;
	}

	private final IGenericList<NodeId> attributes;
	public final IGenericList<NodeId> getAttributes() {
		return attributes;
	}


	/**
	 * Parameter order differs from field order: target comes second and offset third.
	 */
	public ObjectDescriptor(NodeId key, ObjectTarget target, long offset, NodeId parentKey, IGenericList<NodeId> children, IGenericList<NodeId> references, IGenericList<NodeId> attributes) {
		this.key = key;
		this.offset = offset;
		this.parentKey = parentKey;
		this.target = target;
		this.children = children;
		this.references = references;
		this.attributes = attributes;
	}
}
