/*
 * Turns a recognized run of Codabar symbols into a match whose prefix holds the characters between
 * the first and last symbol, or returns null when there are none.
 */
package com.belvovio.signature.internal.barcode.symbology;

class CodabarPayloadParser extends ResolverBase
{
	@Override
	public ResolverBase duplicate()
	{
		return new CodabarPayloadParser();
	}

	@Override
	public ResolverBase.MatchResult match(Integer[] symbols, com.belvovio.signature.internal.barcode2.BarCodeTypeBase allowedTypes, DecodeOptions options)
	{
		ResolverBase.MatchResult result = new ResolverBase.MatchResult(com.belvovio.signature.internal.barcode2.CodeConstants.CODABAR, symbols);
		// Fewer than three symbols leave nothing between the start and stop characters, so the
		// result built above is dropped.
		if (symbols.length < 3)
		{
			return null;
		}

		// Skip the start and stop characters
		String decodedData = IntegerArrayUtil.toCharString(symbols, 1, symbols.length - 2);
		if (com.belvovio.signature.internal.arrays.StringUtils.isNullOrEmpty(decodedData))
		{
			return null;
		}

		result.prefix = decodedData;
		return result;
	}
}
