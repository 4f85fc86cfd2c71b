/*
 * Contract for the sink that receives revision begins, marks and records and reports the current
 * node and orderings. BufferingSink forwards its events to one and reads its current node at
 * flush.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.revisions.Ordering;
import com.aspose.note.internal.revisions.VersionInfo;
import com.aspose.note.system.collections.Generic.IGenericDictionary;

public interface RevisionSink {

	void reset();

	void notifyLastMark();

	void begin(VersionInfo stateHeader);

	void mark(NodeId node, NodeId startNode, int version);

	void onRecord(DocumentContext context);

	NodeId getCurrentNode();

	IGenericDictionary<NodeId, Ordering> getOrderings();

	Ordering getOrdering();
}
