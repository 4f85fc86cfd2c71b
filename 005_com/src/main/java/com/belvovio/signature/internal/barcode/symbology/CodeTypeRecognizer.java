/*
 * Recognizer for the CODE_EXTENDED style on the default layout profile. It applies only to styles
 * matching that constant and supplies a single ExtendedDecoder as its resolver. Any other style
 * gets an empty resolver list.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.collections.ObjectList;

class CodeTypeRecognizer extends MultiPassMatcher
{
	@Override
	protected RecognitionSettings2 getRecognizerType()
	{
		return LayoutProfile.DEFAULT_PROFILE;
	}

	@Override
	protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase style)
	{
		ObjectList<ResolverBase> decoders = new ObjectList<ResolverBase>();
		if (style.matchesAny(CodeConstants.CODE_EXTENDED))
		{
			decoders.add(new ExtendedDecoder());
		}

		return decoders;
	}

	@Override
	public boolean isApplicable(BarCodeTypeBase style)
	{
		return style.matchesAny(CodeConstants.CODE_EXTENDED);
	}

	/**
	 * The copy carries over only currentSource, currentScale and currentOffset, sharing the same
	 * references.
	 */
	@Override
	public Candidate copy()
	{
		CodeTypeRecognizer candidate = new CodeTypeRecognizer();
		candidate.currentSource = this.currentSource;
		candidate.currentScale = this.currentScale;
		candidate.currentOffset = this.currentOffset;
		return candidate;
	}
}
