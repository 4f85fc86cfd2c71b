package com.belvovio.signature.internal.binarization;

import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.ObjectList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.regions.BinaryImage;

public abstract class Binarizer {

    public Binarizer() {
    }

    // Create binary images directly from the monochrome bitmap

    public abstract ObjectList<BinaryImage> binarize(NodeContainer container) ;

    // Average contrast of the sampled cells against the threshold, set when a grid is rendered
    public float getScale() {
        return scale;
    }

    public void setScale(float value) {
        scale = value;
    }

    /**
     * Stays 0 until a subclass sets it; AdaptiveBinarizer resets it to 0 before each grid and sets
     * it only when averaging cells.
     */
    private float scale;

}
