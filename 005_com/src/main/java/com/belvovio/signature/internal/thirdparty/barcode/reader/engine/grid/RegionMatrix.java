package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.collections.ObjectList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.imaging.Bitmap;
import com.belvovio.signature.internal.barcode.detection.BitMatrix;

/**
 * Bit matrix that also carries its source region, image and offset. DecodeCondition.decode stores
 * the extracted samples into items.
 */
public class RegionMatrix extends BitMatrix {
    public Region region;
    public ObjectList<Sample> items;
    public Bitmap image;
    public int offsetX;
    public int offsetY;

    /**
     * Initializes the matrix with specified dimensions.
     *
     * @param width  Matrix width.
     * @param height Matrix height.
     */
    public RegionMatrix(int width, int height) {
        // Only the size is set here. The region, items, image and offsets stay null or zero until
        // assigned.
        super(width, height);
    }
}
