/*
 * Translates parsed file nodes into calls on a FileEventHandler and holds no state besides that
 * handler. Each visit method reads the fields it needs from one node type and makes at most one
 * handler call. Node list starts set the current node, the three revision-start forms begin a
 * version, revision ends flush, and the mark-list end reports the last mark from endVisit. File
 * data store and block entries are forwarded only when they carry data. Global id references are
 * forwarded only when their guid record is present.
 */
package com.aspose.note.internal.loading;

import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.nodes.ExternalFileDataReference;
import com.aspose.note.internal.nodes.FileDataBlockEntry;
import com.aspose.note.internal.nodes.FileDataBlockItem;
import com.aspose.note.internal.nodes.FileDataReference;
import com.aspose.note.internal.nodes.FileDataReferenceEntry;
import com.aspose.note.internal.nodes.FileDataStoreEntry;
import com.aspose.note.internal.nodes.FileDataStoreItem;
import com.aspose.note.internal.nodes.GlobalIdEntry;
import com.aspose.note.internal.nodes.GlobalIdReference;
import com.aspose.note.internal.nodes.GlobalIdTableStart;
import com.aspose.note.internal.nodes.KnownCompactNodeRecord;
import com.aspose.note.internal.nodes.KnownNodeRecord;
import com.aspose.note.internal.nodes.MarkListEnd;
import com.aspose.note.internal.nodes.MarkRecord;
import com.aspose.note.internal.nodes.NodeListStart;
import com.aspose.note.internal.nodes.RangeMarkRecord;
import com.aspose.note.internal.nodes.RevisionEnd;
import com.aspose.note.internal.nodes.RevisionStart;
import com.aspose.note.internal.nodes.RevisionStartRecord;
import com.aspose.note.internal.nodes.RevisionStartWithContext;
import com.aspose.note.internal.revisions.VersionInfo;
import com.aspose.note.internal.visitors.NodeVisitor;

public class DispatchingVisitor extends NodeVisitor
{
    private final FileEventHandler handler;


    public DispatchingVisitor(FileEventHandler handler)
    {
        this.handler = handler;
    }


    @Override
    public void visit(NodeListStart value)
    {
        handler.setCurrentNode(value.getNodeId());
    }

    @Override
    public void visit(RevisionStart value)
    {
        // A plain revision start has no context id, so NodeId.EMPTY fills that slot of
        // VersionInfo; RevisionStartRecord below does the same.
        handler.begin(new VersionInfo(value.getRevisionId(), value.getBaseRevisionId(), value.getRole(), NodeId.EMPTY));
    }

    @Override
    public void visit(RevisionStartWithContext value)
    {
        handler.begin(new VersionInfo(value.getRevisionId(), value.getBaseRevisionId(), value.getRole(), value.getContextId()));
    }

    @Override
    public void visit(RevisionStartRecord value)
    {
        handler.begin(new VersionInfo(value.getRevisionId(), value.getBaseRevisionId(), value.getRole(), NodeId.EMPTY));
    }

    @Override
    public void visit(RevisionEnd value)
    {
        handler.flush();
    }

    @Override
    public void visit(GlobalIdTableStart value)
    {
        // Lets the handler discard ids from an earlier table before this table's entries are
        // reported through onGlobalId.
        handler.clearGlobalIds();
    }

    @Override
    public void visit(GlobalIdEntry value)
    {
        handler.onGlobalId(value.getIndex(), value.getGuid().copy());
    }

    @Override
    public void visit(FileDataStoreEntry value)
    {
        // Entries whose data is null are skipped instead of being registered as blocks; the same
        // guard appears in the three visit methods that follow.
        if (value != null && value.getData() != null)
        {
            handler.onFileBlock(value.getKey(), value.getData());
        }
    }

    @Override
    public void visit(FileDataBlockEntry value)
    {
        if (value != null && value.getData() != null)
        {
            handler.onFileBlock(value.getKey(), value.getData());
        }
    }

    @Override
    public void visit(FileDataStoreItem value)
    {
        if (value != null && value.getData() != null)
        {
            handler.onFileBlock(value.getKey(), value.getData());
        }
    }

    @Override
    public void visit(FileDataBlockItem value)
    {
        if (value != null && value.getData() != null)
        {
            handler.onFileBlock(value.getKey(), value.getData());
        }
    }

    @Override
    public void visit(FileDataReference value)
    {
        // Unwraps the file name, ifnd and length wrappers into plain values; the handler decides
        // from the ifnd string whether to keep the reference.
        handler.onFileData(value.getId().copy(), value.getFileName().getValue(), value.getReference().getValue(), value.getLength().getValue());
    }

    @Override
    public void visit(FileDataReferenceEntry value)
    {
        handler.onFileData(value.getId().copy(), value.getFileName().getValue(), value.getReference().getValue(), value.getLength().getValue());
    }

    @Override
    public void visit(ExternalFileDataReference value)
    {
        // Carries the same fields as a FileDataReference, plus the external guid taken straight
        // from the node.
        handler.onExternalData(value.getId().copy(), value.getFileName().getValue(), value.getReference().getValue(), value.getLength().getValue(), value.getExternalGuid());
    }

    @Override
    public void visit(KnownNodeRecord value)
    {
        handler.addKnownNode(value.getNodeId());
    }

    @Override
    public void visit(KnownCompactNodeRecord value)
    {
        // The compact id goes to the CompactId overload, which leaves mapping it to a full node id
        // to the handler.
        handler.addKnownNode(value.getId().copy());
    }

    @Override
    public void visit(GlobalIdReference value)
    {
        if (value.getGuidRecord() != null)
        {
            // The index comes from the entry and the guid from the guid record; when no guid
            // record is attached, nothing is reported.
            handler.onGlobalId(value.getEntry().getIndex(), value.getGuidRecord().getGuid());
        }
    }

    @Override
    public void visit(MarkRecord value)
    {
        // A single mark has no start node, so null is passed where a RangeMarkRecord passes its
        // start node id.
        handler.mark(value.getNodeId(), null, value.getVersion());
    }

    @Override
    public void visit(RangeMarkRecord value)
    {
        handler.mark(value.getNodeId(), value.getStartNodeId(), value.getVersion());
    }

    @Override
    public void endVisit(MarkListEnd value)
    {
        // Handled on leaving the list end node rather than on entering it.
        handler.notifyLastMark();
    }
}
