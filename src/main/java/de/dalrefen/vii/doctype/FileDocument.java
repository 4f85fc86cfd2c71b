package de.dalrefen.vii.doctype;

import java.io.File;

/**
 * A document in a file, with the file of its signed content if that is apart.
 */
public class FileDocument extends SourceDocument {

    public File contentFile;

    public FileDocument(File signatureFile) {
        super(signatureFile);
    }

    public FileDocument(File signatureFile, File contentFile) {
        super(signatureFile);
        this.contentFile = contentFile;
    }
}
