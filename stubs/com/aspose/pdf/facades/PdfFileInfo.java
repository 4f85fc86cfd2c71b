// Stand-in for the outside PDF library's document-information facade, handing the work to PDFBox 2.0.x.
package com.aspose.pdf.facades;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PdfFileInfo implements AutoCloseable {

    private PDDocument document;
    private boolean encrypted;

    public PdfFileInfo(String path) {
        try {
            document = PDDocument.load(new File(path));
            encrypted = document.isEncrypted();
        } catch (InvalidPasswordException e) {
            encrypted = true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getCreator() {
        return document == null ? "" : nullToEmpty(document.getDocumentInformation().getCreator());
    }

    public String getTitle() {
        return document == null ? "" : nullToEmpty(document.getDocumentInformation().getTitle());
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void close() {
        try {
            if (document != null) {
                document.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
