/*
 * Builds the notebook record to be written: a file header carrying the notebook's GUID, a fresh
 * node id, the history and color settings, then one entry record per child, each made by the
 * writer that NodeWriterFactory creates for that child. getValue exposes build through Provider,
 * and each call builds a new record with a new node id.
 */
package com.aspose.note;

import com.aspose.note.internal.NotebookEntryRecord;
import com.aspose.note.internal.NotebookRecord;
import com.aspose.note.internal.format.FileHeader;
import com.aspose.note.internal.format.FormatGuids;
import com.aspose.note.internal.format.NodeId;
import com.aspose.note.internal.lang.Guid;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;

class NotebookDataBuilder extends Object implements Provider {

    private final Notebook notebook;
    private final NodeWriterFactory nodeBuilder;

    private final IGenericEnumerable<INotebookChildNode> children;

    public NotebookDataBuilder(Notebook notebook, IGenericEnumerable<INotebookChildNode> children, NodeWriterFactory nodeBuilder) {
        this.notebook = notebook;
        this.nodeBuilder = nodeBuilder;
        this.children = children;
    }

    public NotebookRecord build() {
        FileHeader header = new FileHeader(FormatGuids.FILE_TYPE.copy(), FormatGuids.FILE_FORMAT.copy(),
                this.notebook.getGuidInternal(), Guid.EMPTY.copy());
        header.setVersion(27L);

        NotebookRecord notebookRecord = new NotebookRecord(NodeId.newId());
        notebookRecord.setHeader(header);
        notebookRecord.setHistoryEnabled(this.notebook.isHistoryEnabled());
        notebookRecord.setColor(this.notebook.getColorInternal());

        // Each position is read after its add, so positions are 1-based in iteration order: the
        // first child gets 1 and the third gets 3.
        for (INotebookChildNode child : this.children) {
            Provider provider = this.nodeBuilder.createNodeWriter(child);
            // The cast needs every child writer to produce a NotebookEntryRecord, or a
            // ClassCastException ends the build.
            NotebookEntryRecord nodeRecord = (NotebookEntryRecord) provider.getValue();
            notebookRecord.getEntries().addItem(nodeRecord);
            nodeRecord.setPosition(notebookRecord.getEntries().size());
        }

        return notebookRecord;
    }

    @Override
    public Object getValue() {
        return build();
    }
}
