package com.aspose.note;

import com.aspose.note.internal.DocumentNodeData;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericList;

/**
 * Builds the document data node together with the data of its pages.
 */
class DocumentDataBuilder implements Provider {
    private final Document document;
    private final IGenericEnumerable<Page> pages;
    private final NodeWriterFactory factory;

    public DocumentDataBuilder(Document document, IGenericEnumerable<Page> pages, NodeWriterFactory factory) {
        this.document = document;
        this.pages = pages;
        this.factory = factory;
    }

    /**
     * Builds the document data node.
     *
     * @return The document data node with the data of its pages.
     */
    public DocumentNodeData buildNode() {
        DocumentNodeData newNode = new DocumentNodeData(NodeId.newId());
        newNode.setCreationTime(document.getCreationTimeInternal().copy());
        newNode.setGuid(document.getGuidInternal().copy());

        for (Page p : pages) {
            newNode.getPageIds().addItem(new NodeId(p.getNodeId().getGuid().copy(), 1L));
            Provider pageWriter = factory.createPageContentWriter(p, NodeId.newId());
            ((IGenericList) newNode.getPageNodes()).addItem(pageWriter.getValue());
        }
        return newNode;
    }

    @Override
    public Object getValue() {
        return buildNode();
    }
}
