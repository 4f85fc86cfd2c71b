/*
 * Contract for the sink that takes records and revision events, adds flush, and exposes a
 * two-level map of records keyed by node ids alongside the orderings.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.revisions.Ordering;
import com.aspose.note.internal.revisions.VersionInfo;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;

public interface ObjectSink {

	Dictionary<NodeId, Dictionary<NodeId, DocumentContext>> getBuffered();

	IGenericDictionary<NodeId, Ordering> getOrderings();

	Ordering getOrdering();

	void reset();

	void notifyLastMark();

	void begin(VersionInfo state);

	void onRecord(DocumentContext record);

	void flush();

	void mark(NodeId markedNode, NodeId startMarkedNode, int version);
}
