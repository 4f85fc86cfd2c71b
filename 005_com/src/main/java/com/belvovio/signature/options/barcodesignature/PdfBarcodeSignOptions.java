package com.belvovio.signature.options.barcodesignature;

import com.belvovio.signature.utils.common.Public;

/**
 * The options entry that specifies the options used to insert a bar code of any type to a PDF document.
 */
public class PdfBarcodeSignOptions extends BarcodeSignOptions {
    /**
     * Initializes a new instance of the {@link PdfBarcodeSignOptions} class.
     */
    @Public
    public PdfBarcodeSignOptions() {
        super();
    }

    @Public
    public PdfBarcodeSignOptions(String text) {
        super(text);
    }

    @Public
    public PdfBarcodeSignOptions(String text, int left, int top, int width, int height) {
        // The area is set after the base constructor's defaults, so these coordinates and this
        // size replace the defaults.
        super(text);
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }
}
