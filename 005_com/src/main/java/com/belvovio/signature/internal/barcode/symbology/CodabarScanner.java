/*
 * Connects Codabar recognition to the multi-pass matcher. getSettings returns the shared
 * CodabarSymbology instance. createDetectors and isApplicable run the same CODABAR test on the
 * caller's type filter. A filter that makes the scanner applicable therefore yields exactly one
 * CodabarPayloadParser, and any other filter gets an empty detector list. copy builds a fresh
 * scanner that keeps the current source, scale and offset.
 */
package com.belvovio.signature.internal.barcode.symbology;

/**
 *  Scanner for "Codabar" symbology.
 */
class CodabarScanner extends MultiPassMatcher
{
	@Override
	protected RecognitionSettings2 getSettings()
	{
		return CodabarSymbology.INSTANCE;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ResolverBase> createDetectors(com.belvovio.signature.internal.barcode2.BarCodeTypeBase barCodeGenFilter)
	{
		com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ResolverBase> result = new com.belvovio.signature.internal.external.barcode.core.recognition.collections.GenericList<ResolverBase>();
		if (barCodeGenFilter.matchesAny(new com.belvovio.signature.internal.barcode2.BarCodeTypeBase[] {com.belvovio.signature.internal.barcode2.CodeConstants.CODABAR}))
		{
			result.add(new CodabarPayloadParser());
		}
		return result;
	}

	@Override
	public boolean isApplicable(com.belvovio.signature.internal.barcode2.BarCodeTypeBase barCodeGenFilter)
	{
		return barCodeGenFilter.matchesAny(new com.belvovio.signature.internal.barcode2.BarCodeTypeBase[] {com.belvovio.signature.internal.barcode2.CodeConstants.CODABAR});
	}

	@Override
	public CompositeGlyph copy()
	{
		// These three assignments are the only state carried into the copy.
		CodabarScanner result = new CodabarScanner();
		result.currentSource = this.currentSource;
		result.currentScale = this.currentScale;
		result.currentOffset = this.currentOffset;
		return result;
	}
}
