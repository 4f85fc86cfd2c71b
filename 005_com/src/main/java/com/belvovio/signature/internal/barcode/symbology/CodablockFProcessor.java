/*
 * Connects Codablock F to the multi-pass matcher. It supplies the shared CodablockFParams settings
 * and offers a single CodablockFCandidate only when the requested type matches Codablock F. It can
 * also clone itself with its current source, scale and offset.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class CodablockFProcessor extends MultiPassMatcher {

	@Override
	protected RecognitionSettings2 createParams() {
		return CodablockFParams.INSTANCE;
	}

	@Override
	protected com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<ResolverBase> createCandidates(
			BarCodeTypeBase codeType) {
		com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList<ResolverBase> results =
				new com.belvovio.signature.internal.core.barcode.reader.impl.collections.ObjectList();
		// When the type does not match, the method returns an empty list rather than null.
		if (codeType.matchesAny(new BarCodeTypeBase[] {
				CodeConstants.CODABLOCK_F
		}))
			results.addItem(new CodablockFCandidate());
		return results;
	}

	@Override
	public boolean isApplicable(BarCodeTypeBase format) {
		return format.matchesAny(new BarCodeTypeBase[] {
				CodeConstants.CODABLOCK_F
		});
	}

	@Override
	public Candidate copy() {
		// A fresh processor is built, and only the three current-pass fields are carried over.
		CodablockFProcessor copy = new CodablockFProcessor();
		copy.currentSource = this.currentSource;
		copy.currentScale = this.currentScale;
		copy.currentOffset = this.currentOffset;
		return copy;
	}
}
