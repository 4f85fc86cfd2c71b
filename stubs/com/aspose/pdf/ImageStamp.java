// Stand-in for the outside PDF library's image stamp, over PDFBox 2.0.x: the image is drawn at
// XIndent/YIndent (points from the lower left corner), Width by Height.
package com.aspose.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class ImageStamp extends Stamp {

    private final byte[] image;
    private double xIndent;
    private double yIndent;
    private double width;
    private double height;

    public ImageStamp(InputStream stream) {
        try (InputStream in = stream) {
            image = in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setXIndent(double xIndent) {
        this.xIndent = xIndent;
    }

    public void setYIndent(double yIndent) {
        this.yIndent = yIndent;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    void draw(PDDocument document, PDPage page, PDPageContentStream stream) throws IOException {
        PDImageXObject picture = PDImageXObject.createFromByteArray(document, image, "stamp");
        stream.drawImage(picture, (float) xIndent, (float) yIndent,
                (float) (width > 0 ? width : picture.getWidth()), (float) (height > 0 ? height : picture.getHeight()));
    }
}
