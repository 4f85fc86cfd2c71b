/*
 * Receives the events a file walk produces: known nodes, global id table resets and entries, the
 * current node, revision begins, marks, last-mark notices, records, flushes, file data references
 * and file blocks. getHistory returns the history built from what the handler has collected.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.ExternalGuid;
import com.aspose.note.internal.common.GuidValue;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.CompactId;
import com.aspose.note.internal.records.RecordData;
import com.aspose.note.internal.records.RecordHeader;
import com.aspose.note.internal.revisions.HistoryImpl;
import com.aspose.note.internal.revisions.VersionInfo;

public interface FileEventHandler {

	void addKnownNode(NodeId node);

	void addKnownNode(CompactId id);

	void clearGlobalIds();

	void onGlobalId(long key, GuidValue data);

	void setCurrentNode(NodeId node);

	void notifyLastMark();

	void begin(VersionInfo state);

	void mark(NodeId markedNode, NodeId startMarkedNode, int version);

	void onRecord(RecordHeader header, RecordData data);

	void onFileData(CompactId id, String filename, String ifnd, long length);

	void onExternalData(CompactId id, String filename, String ifnd, long length, ExternalGuid guid);

	void flush();

	void onFileBlock(GuidValue key, byte[] data);

	HistoryImpl getHistory();
}
