// Stand-in for the outside PDF library's stamp base: what is drawn onto a page, over PDFBox 2.0.x.
package com.aspose.pdf;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;

public abstract class Stamp {

    boolean background;

    public void setBackground(boolean background) {
        this.background = background;
    }

    void put(PDDocument document, PDPage page) {
        // A background stamp goes before the page's own content, so the content is drawn over it.
        try (PDPageContentStream stream = new PDPageContentStream(document, page,
                background ? AppendMode.PREPEND : AppendMode.APPEND, true, true)) {
            stream.saveGraphicsState();
            draw(document, page, stream);
            stream.restoreGraphicsState();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    abstract void draw(PDDocument document, PDPage page, PDPageContentStream stream) throws IOException;
}
