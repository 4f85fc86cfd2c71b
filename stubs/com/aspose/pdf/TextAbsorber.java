// Stand-in for the outside PDF library's text extractor, over PDFBox 2.0.x.
package com.aspose.pdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.text.PDFTextStripper;

public class TextAbsorber {

    private String text = "";

    void extract(Document document) {
        try {
            text = new PDFTextStripper().getText(document.pd);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getText() {
        return text;
    }
}
