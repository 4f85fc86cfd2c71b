/*
 * Converts layout settings into barcode builder values: padding becomes builder margins, and a
 * text direction code becomes an alignment code.
 */
package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.domain.Padding;
import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.MarginsF;

public class PaddingUtils {

    public static void applyPadding(Padding padding, BarCodeBuilder barcodeBuilder) {

        // A null padding or builder leaves the builder's margins untouched.
        if (padding != null && barcodeBuilder != null) {
            barcodeBuilder.setMargins(new MarginsF(
                    padding.getLeft(),
                    padding.getRight(),
                    padding.getTop(),
                    padding.getBottom()
            ));
        }

    }

    /**
     * Maps direction codes to alignment codes: 1 gives 0, 2 gives 1, 3 gives 3, and every other
     * value, such as 0 or 7, gives 2.
     */
    public static int toAlignment(int textDirection) {
    	int alignment;
        switch (textDirection) {

            case 2: {
                alignment = 1;
                break;
            }
            case 3: {
                alignment = 3;
                break;
            }
            case 1: {
                alignment = 0;
                break;
            }
            default: {
                alignment = 2;
                break;
            }
        }

        return alignment;
    }
}
