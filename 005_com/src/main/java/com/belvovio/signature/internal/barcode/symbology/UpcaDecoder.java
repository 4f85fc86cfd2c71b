/*
 * Delegates each match to the inherited buildResult with the EAN13 type and a false final flag,
 * returning its result as is; copy returns a new instance.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class UpcaDecoder extends ModulusCheckBase {
    @Override
    public ResolverBase copy() {
        return new UpcaDecoder();
    }

    @Override
    public ResolverBase.MatchResult match(Integer[] byteArrayToExplain, BarCodeTypeBase style, DecodeOptions context) {
        ResolverBase.MatchResult result = buildResult(byteArrayToExplain, context, CodeConstants.EAN13, false);
        return result;
    }
}
