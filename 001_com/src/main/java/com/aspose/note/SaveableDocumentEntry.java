/*
 * Pairs a document with the relative path it is saved under and the save options to use for it.
 */
package com.aspose.note;

import com.aspose.note.internal.types.TypeHelper;

class SaveableDocumentEntry extends NodeWithText
{
    private SaveOptions saveOptions;

    public SaveableDocumentEntry(Document document, String relativePath, SaveOptions saveOptions)
    {
        super(document, relativePath);
        setSaveOptions(saveOptions);
    }

    /**
     * Returns null when the stored node is not a Document.
     */
    public Document getDocument()
    {
        return TypeHelper.castOrNull(super.getNode(), Document.class);
    }

    public SaveOptions getSaveOptions() {
        return saveOptions;
    }

    private void setSaveOptions(SaveOptions saveOptions) {
        this.saveOptions = saveOptions;
    }
}
