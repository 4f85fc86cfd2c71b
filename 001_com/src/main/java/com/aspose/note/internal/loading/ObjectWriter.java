/*
 * Implements FileEventHandler by turning file events into records and history state. Each record
 * is built by the RevisionCreator from the header, the data, the current node and the global id
 * table, then handed to the ObjectSink. Begin, mark, last-mark and flush events pass straight
 * through to the sink. Compact ids are resolved through the global id table, so a guid index must
 * be reported before any compact id uses it, or map throws. File data references and blocks feed a
 * FileDataStore, and getHistory bundles it with the known nodes and the sink's buffers and
 * orderings.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.DocumentContext;
import com.aspose.note.internal.ExternalGuid;
import com.aspose.note.internal.common.GuidValue;
import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.ids.DocumentId;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.records.CompactId;
import com.aspose.note.internal.records.ExternalFileDataObject;
import com.aspose.note.internal.records.FileDataBlock;
import com.aspose.note.internal.records.FileDataObject;
import com.aspose.note.internal.records.RecordData;
import com.aspose.note.internal.records.RecordHeader;
import com.aspose.note.internal.revisions.HistoryImpl;
import com.aspose.note.internal.revisions.RevisionCreator;
import com.aspose.note.internal.revisions.VersionInfo;
import com.aspose.note.system.collections.Generic.Stack;

import java.util.HashSet;

public class ObjectWriter implements FileEventHandler
{
    private final ObjectSink sink;

    private final HashSet<NodeId> knownNodes = new HashSet<NodeId>();
    private final Stack<DocumentContext> recordStack = new Stack<DocumentContext>();

    private final RevisionCreator revisionCreator;
    private final GlobalIdTable globalIds;

    private final FileDataStore fileDataStore = new FileDataStore();
    private final DocumentId documentId;

    /**
     * Set by setCurrentNode and passed to the creator for every record built until the next
     * change; it is null before the first call.
     */
    private NodeId currentNode;


    public ObjectWriter(ObjectSink sink, RevisionCreator revisionCreator, DocumentId documentId)
    {
        this.sink = sink;
        this.revisionCreator = revisionCreator;
        this.documentId = documentId;

        globalIds = new GlobalIdTable();
    }


    @Override
    public void addKnownNode(NodeId node)
    {
        knownNodes.add(node);
    }

    @Override
    public void addKnownNode(CompactId id)
    {
        addKnownNode(globalIds.map(id.copy()));
    }

    @Override
    public void clearGlobalIds()
    {
        globalIds.clear();
    }

    @Override
    public void onGlobalId(long key, GuidValue data)
    {
        globalIds.put(key, data.copy());
    }

    @Override
    public void setCurrentNode(NodeId node)
    {
        currentNode = node;

        // Each node change resets the sink before any record for the new node arrives.
        sink.reset();
    }

    @Override
    public final void notifyLastMark()
    {
        sink.notifyLastMark();
    }

    @Override
    public final void begin(VersionInfo state)
    {
        sink.begin(state);
    }

    @Override
    public final void mark(NodeId markedNode, NodeId startMarkedNode, int version)
    {
        sink.mark(markedNode, startMarkedNode, version);
    }

    @Override
    public void onRecord(RecordHeader header, RecordData data)
    {
        DocumentContext record = revisionCreator.create(header, data, currentNode, globalIds);

        // Records with this one header type are also pushed onto recordStack.
        if (header.getType().getValue() == 393224L)
        {
            recordStack.push(record);
        }

        sink.onRecord(record);
    }


    private boolean isOptional(String data)
    {
        // Only ifnd strings starting with the marker count as referring to stored file data;
        // onFileData and onExternalData ignore every other reference.
        if (StringHelper.startsWith(data, "<ifndf>"))
            return true;
        if(StringHelper.startsWith(data, "< file>")) {
        }

        return false;
    }

    private GuidValue parseKey(String ifnd)
    {
        String marker = "<ifndf>";
        // The marker is 7 characters long, so substring(7) keeps everything after it as the guid
        // text; callers must check the prefix first, as isOptional does.
        return new GuidValue(ifnd.substring(marker.length()));
    }

    @Override
    public void onFileData(CompactId id, String filename, String ifnd, long length)
    {
        if (isOptional(ifnd))
        {
            // The compact id is mapped to the node id the object is stored under, and an unknown
            // guid index throws at this point.
            NodeId key = globalIds.map(id.copy());

            fileDataStore.addObject(new FileDataObject(key, length, parseKey(ifnd).copy(), filename));
        }
    }

    @Override
    public void onExternalData(CompactId id, String filename, String ifnd, long length, ExternalGuid guid)
    {
        if (isOptional(ifnd))
        {
            NodeId key = globalIds.map(id.copy());

            fileDataStore.addObject(new ExternalFileDataObject(key, length, parseKey(ifnd).copy(), filename, guid));
        }
    }

    @Override
    public void flush()
    {
        sink.flush();
    }

    @Override
    public void onFileBlock(GuidValue key, byte[] data)
    {
        FileDataBlock block = new FileDataBlock();

        block.setKey(key.copy());
        block.setData(data);

        fileDataStore.addBlock(block);
    }

    @Override
    public HistoryImpl getHistory()
    {
        // Builds a new HistoryImpl on each call from the current state, passing the known-node set
        // and the file data store by reference.
        return new HistoryImpl(documentId, knownNodes, sink.getBuffered(), sink.getOrderings(), sink.getOrdering(), fileDataStore);
    }
}
