/*
 * Wraps a RevisionSink and forwards every event to it unchanged, while also queuing each record
 * passed to onRecord in a pending list. On flush, the pending records are filed into a two-level
 * map: first by the record's own id, then by the node the wrapped sink reports as current at that
 * moment. The pending list is then emptied. The map is exposed through getBuffered, while
 * orderings are always taken from the wrapped sink.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.revisions.Ordering;
import com.aspose.note.internal.revisions.VersionInfo;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.IGenericDictionary;
import com.aspose.note.system.collections.Generic.List;

public class BufferingSink implements ObjectSink {
    private final RevisionSink sink;
    private final List<DocumentContext> pending = new List<DocumentContext>();
    /**
     * The outer key is a record id and the inner key is the current node at flush time, so a later
     * flush for the same pair replaces the earlier record.
     */
    private Dictionary<NodeId, Dictionary<NodeId, DocumentContext>> buffered;

    public BufferingSink(RevisionSink sink) {

        this.sink = sink;
        setBuffered(new Dictionary<NodeId, Dictionary<NodeId, DocumentContext>>());
    }

    @Override
    public Dictionary<NodeId, Dictionary<NodeId, DocumentContext>> getBuffered() {
        return this.buffered;
    }

    private void setBuffered(Dictionary<NodeId, Dictionary<NodeId, DocumentContext>> value) {
        buffered = value;
    }

    @Override
    public IGenericDictionary<NodeId, Ordering> getOrderings() {
        return this.sink.getOrderings();
    }

    @Override
    public Ordering getOrdering() {
        return this.sink.getOrdering();
    }

    @Override
    public void reset() {
        this.sink.reset();
    }

    @Override
    public final void notifyLastMark() {
        this.sink.notifyLastMark();
    }

    @Override
    public final void begin(VersionInfo state) {
        this.sink.begin(state);
    }

    @Override
    public void onRecord(DocumentContext record) {
        // Only queued here: the node a record is filed under is read at flush, not when the record
        // arrives.
        this.pending.addItem(record);

        this.sink.onRecord(record);
    }

    @Override
    public final void mark(NodeId markedNode, NodeId startMarkedNode, int version) {
        this.sink.mark(markedNode, startMarkedNode, version);
    }

    /**
     * Files every pending record under its id, keyed by the sink's current node.
     */
    @Override
    public void flush() {
        // Read once, so every record pending in this flush lands under the same node even if
        // several ids are involved.
        NodeId currentNode = this.sink.getCurrentNode();

        for (DocumentContext pendingRecord : pending) {
            if (!this.getBuffered().containsKey(pendingRecord.getId())) {
                this.getBuffered().addItem(pendingRecord.getId(), new Dictionary<NodeId, DocumentContext>());
            }

            this.getBuffered().get_Item(pendingRecord.getId()).set_Item(currentNode, pendingRecord);
        }

        pending.clear();
    }
}
