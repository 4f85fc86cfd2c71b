/*
 * Extends a merge-field value with image details. The constructor passes the data-source position,
 * the field and the text values to MergeFieldValue and keeps the left and right ImageDimension
 * edges. Getters return those edges along with the image file name, source and bitmap.
 */
package com.belvovio.signature.internal.fields;

import java.awt.image.BufferedImage;
import com.belvovio.signature.internal.pdf.PageSource;

public class ImageShape extends MergeFieldValue {
    private String imageFileName;
    private PageSource imageSource;
    private BufferedImage image;
    private ImageDimension leftEdge;
    private ImageDimension rightEdge;

    ImageShape(Document2 source, String columnName, int rowNumber,
                      MergeField3 field, String left, String right,
                      Object value, ImageDimension leftEdge,
                      ImageDimension rightEdge) {
        super(source, columnName, rowNumber, field, left, right, value);
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    final PageSource getImageSourceInternal() {
        return this.imageSource;
    }

    public BufferedImage getImage() {
        return image;
    }

    public ImageDimension getLeftEdge() {
        return leftEdge;
    }

    public ImageDimension getRightEdge() {
        return rightEdge;
    }
}
