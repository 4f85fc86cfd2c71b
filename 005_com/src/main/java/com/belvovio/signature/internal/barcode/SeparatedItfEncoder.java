/*
 * Interleaved 2 of 5 variant whose stored display text joins the text with checksum and the
 * checksum with a dash.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.StringUtils;

class SeparatedItfEncoder extends InterleavedTwoOfFiveEncoder {

	public SeparatedItfEncoder(BarCodeBuilder dataNode) {
		super(dataNode);
	}

	@Override
	public String joinSupplement(String encodedTextWithChecksum,
			String supplement) {
		return StringUtils.concat(new String[] { encodedTextWithChecksum, "-", supplement });
	}

}
