/*
 * Immutable pair of a node id key and a byte array; the array is stored as passed, not copied.
 */
package com.aspose.note.internal.objects;

import com.aspose.note.internal.ids.NodeId;

public class DataBlock {
	private final NodeId key;
	public final NodeId getKey() {
		return key;
	}

	private final byte[] data;
	public final byte[] getData() {
		return data;
	}


	public DataBlock(NodeId key, byte[] data) {
		this.key = key;
		this.data = data;
	}
}
