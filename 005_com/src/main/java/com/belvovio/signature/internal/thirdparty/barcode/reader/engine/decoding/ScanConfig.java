/*
 * Holds the source image and scan options that the conditions read through the ObjectStack. The
 * image can only be set once, through the constructor, because its setter is private.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.decoding;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.imaging.Bitmap;

public class ScanConfig {
    public BarCodeTypeBase format;
    public boolean inverted;
    public boolean tryHarder;
    public boolean fastMode;
    public int retryLimit;
    private Bitmap image;

    public Bitmap getImage() {
        return this.image;
    }

    private void setImage(Bitmap value) {
        this.image = value;
    }

    public ScanConfig(Bitmap image) {
        setImage(image);
    }
}
