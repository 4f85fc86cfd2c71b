package de.dalrefen.vii.doctype.pades;

import de.dalrefen.vii.doctype.FileDocument;

import java.io.File;

/**
 * A PDF document.
 */
public class PAdESDocument extends FileDocument {

    public PAdESDocument(File file) {
        super(file);
    }
}
