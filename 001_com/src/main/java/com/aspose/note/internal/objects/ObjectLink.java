/*
 * Immutable link record holding its own key, its parent's key, a length and a payload, all set
 * once by the constructor.
 */
package com.aspose.note.internal.objects;

import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.LinkPayload;

public class ObjectLink {
	private final NodeId key;
	public final NodeId getKey() {
		return key;
	}

	private final NodeId parentKey;
	public final NodeId getParentKey() {
		return parentKey;
	}

	private final long length;
	public final long getLength() {
		return length;
	}

	private final LinkPayload payload;
	public final LinkPayload getPayload() {
		return payload;
	}


	public ObjectLink(NodeId key, NodeId parentKey, long length, LinkPayload payload) {
		this.key = key;
		this.parentKey = parentKey;
		this.length = length;
		this.payload = payload;
	}
}
