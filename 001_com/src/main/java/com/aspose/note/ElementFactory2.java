/*
 * Turns a stored notebook child record into a node descriptor. It resolves the record's guid to an
 * object entry, then asks the container factory for a document node or a notebook node. It returns
 * null when the guid does not resolve or the kind is neither, and NotebookBuilder then keeps that
 * record as an extra node.
 */
package com.aspose.note;

import com.aspose.note.internal.NotebookChildData;
import com.aspose.note.internal.io.PathHelper;

class ElementFactory2 implements NodeMapper
{
    private final Resolver lookup;
    private final ContainerFactory loaderFactory;

    public ElementFactory2(Resolver lookup, ContainerFactory loaderFactory)
    {
        this.lookup = lookup;
        this.loaderFactory = loaderFactory;
    }

    @Override
    public NodeDescriptor mapNode(NotebookChildData node)
    {
        ObjectEntry entry = this.lookup.resolve(node.getGuid());
        if(entry == null)
            return null;

        switch (entry.getIndex())
        {
            case NodeKind.DOCUMENT:
                return this.loaderFactory.createDocumentNode(
                        entry,
                        new NodeInfo(PathHelper.getFileNameWithoutExtension(entry.getName()), node.getColor(), node.getIndex(), node.getGuid()));

            case NodeKind.NOTEBOOK:
                return this.loaderFactory.createNotebookNode(
                        entry,
                        new NodeInfo(PathHelper.getFileName(PathHelper.getDirectoryName(entry.getName())), node.getColor(), node.getIndex(), node.getGuid()));

            default:
                return null;
        }
    }
}
