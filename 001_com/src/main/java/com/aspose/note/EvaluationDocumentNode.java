/*
 * Stands in for a notebook child beyond the evaluation limit. On the first request it creates a
 * placeholder document holding the notice text, plus the entry's name, color and guid. Every later
 * call returns that same placeholder.
 */
package com.aspose.note;

class EvaluationDocumentNode extends NotebookChildNodeBase
{
    private Document document;

    public EvaluationDocumentNode(NodeInfo info)
    {
        super(info);
    }

    @Override
    public Document getDocument()
    {
        if(this.document == null)
        {
            Document document = PlaceholderDocuments.create("\"Evaluation use limits the number of notebook's child documents, therefore the content from this page was removed, please purchase a license to remove this limitation.\"");

            //set default document name
            document.setDisplayName(getInfo().getName());
            // The info's bounds value is what becomes the placeholder document's color.
            document.setColorInternal(getInfo().getBounds().copy());
            document.setGuid(getInfo().getGuid().copy());

            this.document = document;
        }

        return this.document;
    }
}
