/*
 * Sets up the shared matcher with the Ean2AddOnTable patterns and picks result resolvers from the
 * requested code types. NumericBarcodeBase is always added first; each other resolver is added
 * only when its own type is requested. isApplicable accepts a type that requests any of the seven
 * listed kinds.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engines.vendor.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class MultiFormatRecognizer extends SecondaryMatcher {

    @Override
    protected MatchSettings getSettings() {
        return Ean2AddOnTable.INSTANCE;
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase codeType) {
        ObjectList<ResolverBase> res = new ObjectList<ResolverBase>();
        // Added for every type, so the candidate list always has at least this entry.
        res.add(new NumericBarcodeBase());
        // BlockCodeSelector is added only when EAN5 is requested without EAN2; a request for both
        // leaves it out.
        if (codeType.matchesAny(CodeConstants.EAN5) && !codeType.matchesAny(CodeConstants.EAN2))
            res.add(new BlockCodeSelector());
        if (codeType.matchesAny(CodeConstants.DIGITS3))
            res.add(new Digits3Barcode());
        if (codeType.matchesAny(CodeConstants.DIGITS7))
            res.add(new Digits7Barcode());
        if (codeType.matchesAny(CodeConstants.PARAM_PARSER))
            res.add(new ParamParser());
        if (codeType.matchesAny(CodeConstants.DATABAR_LIMITED))
            res.add(new DatabarLimitedDecoder());
        // The order of these checks fixes the candidates' order after NumericBarcodeBase.
        if (codeType.matchesAny(CodeConstants.EAN8_DECODER))
            res.add(new Ean8Decoder());
        return res;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase codeType) {
        return codeType.matchesAny(CodeConstants.EAN2, CodeConstants.EAN5,
            CodeConstants.DIGITS3, CodeConstants.DIGITS7, CodeConstants.PARAM_PARSER,
            CodeConstants.DATABAR_LIMITED, CodeConstants.EAN8_DECODER);
    }

    @Override
    public Candidate copy() {
        MultiFormatRecognizer res = new MultiFormatRecognizer();
        // The copy takes over the current source and scale, so it continues from the same reading
        // state.
        res.currentSource = currentSource;
        res.currentScale = currentScale;
        return res;
    }
}
