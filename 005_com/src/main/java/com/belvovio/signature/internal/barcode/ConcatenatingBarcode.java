/*
 * Extends InterleavedTwoOfFiveEncoder so that joinSupplement returns the code immediately followed
 * by the supplement, with no separator.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;

class ConcatenatingBarcode extends InterleavedTwoOfFiveEncoder {
    public ConcatenatingBarcode(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    public String joinSupplement(String code, String supplement) {
        return StringUtils.concat(new String[]{code, supplement});
    }
}
