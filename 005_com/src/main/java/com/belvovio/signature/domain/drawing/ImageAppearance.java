/*
 * Mutable settings for drawing an image: border visibility and weight, the barcode builder, and
 * the image holder that supplies the data, each kept in a plain field behind accessors that do no
 * validation.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;

public class ImageAppearance {

    private boolean borderVisiblity;

    public boolean getBorderVisiblity() {
        return borderVisiblity;
    }

    public void setBorderVisiblity(boolean borderVisiblity) {
        this.borderVisiblity = borderVisiblity;
    }

    /**
     * Stored as given; no range is enforced, so a zero or negative weight is kept.
     */
    private double borderWeight;

    public double getBorderWeight() {
        return borderWeight;
    }

    public void setBorderWeight(double borderWeight) {
        this.borderWeight = borderWeight;
    }

    private BarCodeBuilder barcodeBuilder;

    public BarCodeBuilder getBarcodeBuilder() {
        return barcodeBuilder;
    }

    public void setBarcodeBuilder(BarCodeBuilder barcodeBuilder) {
        this.barcodeBuilder = barcodeBuilder;
    }

    private ImageHolder imageHolder;

    public ImageHolder getImageHolder() {
        return imageHolder;
    }

    public void setImageHolder(ImageHolder imageHolder) {
        this.imageHolder = imageHolder;
    }
}
