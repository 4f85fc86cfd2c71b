/*
 * Delays loading a child document until it is first requested. It then opens the document from the
 * stored path and load options and keeps it for later calls.
 */
package com.aspose.note;

class LazyDocumentNode extends NotebookChildNodeBase
{
    private final  String path;
    private final  LoadOptions loadOptions;
    private Document document;

    public LazyDocumentNode(String path, LoadOptions loadOptions, NodeInfo info)
    {
        super(info);
        this.path = path;
        this.loadOptions = loadOptions;
    }

    @Override
    public Document getDocument()
    {
        if(this.document == null)
        {
            // If this constructor throws, the field stays null and the next call tries the load
            // again.
            this.document = new Document(this.path, this.loadOptions);
            //set document name
            this.document.setDisplayName(getInfo().getName());
        }
        return this.document;
    }
}
