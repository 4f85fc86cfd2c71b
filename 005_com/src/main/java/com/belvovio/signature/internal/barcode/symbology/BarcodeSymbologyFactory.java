/*
 * Chooses the resolvers for a Code 39 family pass. getSettings gives the matcher the shared
 * Code39Symbology settings, and isApplicable accepts five related type flags. createCandidates
 * builds a new resolver list for the requested type: Gs1CodeReader always comes first, and each
 * other resolver is appended only when its type is requested. copy creates a new matcher that
 * carries over the current source, scale and offset.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.collections.ObjectList;

class BarcodeSymbologyFactory extends MultiPassMatcher {
	@Override
    protected RecognitionSettings2 getSettings() {
        return Code39Symbology.INSTANCE;
    }

	@Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase symbology) {
        ObjectList<ResolverBase> resultData = new ObjectList<>();
        resultData.add(new Gs1CodeReader());

        // For example, a request that matches only VIN_CODE yields Gs1CodeReader, CodeParserBase
        // and VinParser, in that order.
        if (needsExtendedReader(symbology))
        	resultData.add(new CodeParserBase());

        // The Base32 handler is skipped whenever plain or variant Code 39 is also requested, even
        // when BASE32_CODE is set.
        if (symbology.matchesAny(new BarCodeTypeBase[]{CodeConstants.BASE32_CODE}) && !symbology.matchesAny(CodeConstants.CODE39, CodeConstants.CODE39_VARIANT))
        	resultData.add(new Base32CheckCodeHandler());

        if (symbology.matchesAny(new BarCodeTypeBase[]{CodeConstants.VIN_CODE}))
        	resultData.add(new VinParser());
        if (symbology.matchesAny(new BarCodeTypeBase[]{CodeConstants.PATCH_CODE}))
        	resultData.add(new PatchCodeParser());

        return resultData;
    }

    /**
     * True when any of these four types is requested; plain CODE39 on its own never adds the
     * extended reader.
     */
    protected boolean needsExtendedReader(com.belvovio.signature.internal.barcode2.BarCodeTypeBase symbology) {
        return symbology.matchesAny(com.belvovio.signature.internal.barcode2.CodeConstants.PATCH_CODE, com.belvovio.signature.internal.barcode2.CodeConstants.VIN_CODE, com.belvovio.signature.internal.barcode2.CodeConstants.BASE32_CODE, com.belvovio.signature.internal.barcode2.CodeConstants.CODE39_VARIANT);
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase type) {
        return type.matchesAny(CodeConstants.CODE39, CodeConstants.CODE39_VARIANT, CodeConstants.BASE32_CODE, CodeConstants.VIN_CODE, CodeConstants.PATCH_CODE);
    }

    @Override
    public Candidate copy() {
    	BarcodeSymbologyFactory neo = new BarcodeSymbologyFactory();
        neo.currentSource = this.currentSource;

        neo.currentScale = this.currentScale;
        neo.currentOffset = this.currentOffset;

        return neo;
    }
}
