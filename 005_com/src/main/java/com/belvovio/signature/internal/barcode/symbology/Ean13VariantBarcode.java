/*
 * Delegates all matching to buildResult with the UPCA type and the flag set to true.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean13VariantBarcode extends ModulusCheckBase {

    @Override
    public ResolverBase copy() {
        return new Ean13VariantBarcode();
    }

    @Override
    public Export match(Integer[] digits, BarCodeTypeBase codeType, DecodeOptions options) {
        return buildResult(digits, options, CodeConstants.UPCA, true);
    }
}
