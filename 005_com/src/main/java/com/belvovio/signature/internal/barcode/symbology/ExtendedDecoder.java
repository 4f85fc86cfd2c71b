/*
 * Resolver for CODE_EXTENDED. match trims the ids with subArray, from index 1 with a bound of
 * ids.length - 2, and passes the rest to buildResult with the flag false.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class ExtendedDecoder extends ModulusCheckBase
{
	@Override
	public ResolverBase copy()
	{
		return new ExtendedDecoder();
	}

	@Override
	public ResolverBase.MatchResult match(Integer[] ids, BarCodeTypeBase style, DecodeOptions options)
	{
		Integer[] newIds = IntegerArrayUtil.subArray(ids, 1, ids.length - 2);
		return this.buildResult(newIds, options, CodeConstants.CODE_EXTENDED, false);
	}
}
