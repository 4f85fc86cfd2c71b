package de.dalrefen.vii.doctype;

import java.io.File;

/**
 * A document to verify.
 */
public class SourceDocument {

    /**
     * The file holding the document, or its signature; null for a document given otherwise.
     */
    public File signatureFile;

    public SourceDocument(File signatureFile) {
        this.signatureFile = signatureFile;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + signatureFile + "]";
    }
}
