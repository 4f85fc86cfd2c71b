/*
 * Wraps a document that is already loaded as a notebook child entry. The entry's name, color and
 * guid come either from the document itself or from a given node info.
 */
package com.aspose.note;

class DocumentNode2 extends NotebookChildNodeBase
{
    private final Document document;

    public  DocumentNode2(Document document)
    {
        // Index Integer.MAX_VALUE makes restoreFromLookup's scan stop at this entry for any stored
        // index below it, so restored nodes land before it.
        super(new NodeInfo(document.getDisplayName(), document.getColorInternal().copy(), Integer.MAX_VALUE, document.getGuidInternal().copy()));
        this.document = document;
    }

    public  DocumentNode2(Document document, NodeInfo info)
    {
        super(info);
        this.document = document;

        //set document name
        this.document.setDisplayName(getInfo().getName());
    }

    @Override
    public Document getDocument()
    {
        return this.document;
    }
}
