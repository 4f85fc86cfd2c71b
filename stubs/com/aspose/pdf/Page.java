// Stand-in for the outside PDF library's page, over PDFBox 2.0.x.
package com.aspose.pdf;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class Page {

    final Document document;
    final PDPage page;

    Page(Document document, PDPage page) {
        this.document = document;
        this.page = page;
    }

    public void addStamp(Stamp stamp) {
        stamp.put(document.pd, page);
    }

    /** The page as an RGB image; used by the devices package. */
    public BufferedImage renderImage(int dpi) {
        try {
            // The renderer floors the size, and dpi / 72 as a float falls a hair short: nextUp
            // keeps 8.5 inches at 100 dpi at 850 pixels, not 849.
            return new PDFRenderer(document.pd).renderImage(document.pd.getPages().indexOf(page), Math.nextUp(dpi / 72f), ImageType.RGB);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
