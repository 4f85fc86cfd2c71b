/*
 * Holds shared rendering defaults for barcodes: Code 39 standard as the symbology, black text,
 * title and border colors, a white background and an 8-point Arial font.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.components.barcode.generation.core.drawing.Color;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.Font;

public class BarcodeDefaults {

    public static final BarcodeType2 defaultSymbology = BarcodeTypes2.CODE39_STANDARD;
    public static final Color textBrush = Color.getBlack().copy();
    public static final Color titleBrush = Color.getBlack().copy();
    public static final Color borderBrush = Color.getBlack().copy();
    public static final Color backgroundBrush = Color.getWhite().copy();
    public static final Font defaultFont = new Font("Arial", 8.0f);

    /**
     * Builds a new Font on each call, so a caller can change the result without affecting the
     * shared defaultFont field.
     */
    public static Font createDefaultFont() {
        return new Font("Arial", 8.0f);
    }
}
