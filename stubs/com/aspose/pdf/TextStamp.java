// Stand-in for the outside PDF library's text stamp, over PDFBox 2.0.x. Alignments: 1 left/top,
// 2 centre, 3 right/bottom.
package com.aspose.pdf;

import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;

public class TextStamp extends Stamp {

    private static final float SIZE = 36;
    private final String text;
    private int horizontalAlignment = 1;
    private int verticalAlignment = 1;
    private double opacity = 1;
    private double rotateAngle;

    public TextStamp(String text) {
        this.text = text;
    }

    public void setTextAlignment(int alignment) {
        // One line of text: its alignment within itself changes nothing.
    }

    public void setHorizontalAlignment(int alignment) {
        horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(int alignment) {
        verticalAlignment = alignment;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setRotateAngle(double rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    @Override
    void draw(PDDocument document, PDPage page, PDPageContentStream stream) throws IOException {
        PDRectangle box = page.getMediaBox();
        float width = PDType1Font.HELVETICA_BOLD.getStringWidth(text) / 1000 * SIZE;
        float x = horizontalAlignment == 2 ? (box.getWidth() - width) / 2 : horizontalAlignment == 3 ? box.getWidth() - width : 0;
        float y = verticalAlignment == 2 ? (box.getHeight() - SIZE) / 2 : verticalAlignment == 3 ? 0 : box.getHeight() - SIZE;
        PDExtendedGraphicsState state = new PDExtendedGraphicsState();
        state.setNonStrokingAlphaConstant((float) opacity);
        stream.setGraphicsStateParameters(state);
        stream.beginText();
        stream.setFont(PDType1Font.HELVETICA_BOLD, SIZE);
        Matrix matrix = Matrix.getRotateInstance(Math.toRadians(rotateAngle), box.getLowerLeftX() + x, box.getLowerLeftY() + y);
        stream.setTextMatrix(matrix);
        stream.showText(text);
        stream.endText();
    }
}
