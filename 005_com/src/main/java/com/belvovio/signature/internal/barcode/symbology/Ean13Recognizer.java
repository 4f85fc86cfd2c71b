/*
 * Sets up the shared reader to use the Ean13Table pattern set and to resolve results only for the
 * UPCA type, through Ean13VariantBarcode.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engines.vendor.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean13Recognizer extends Ean13Reader {

    @Override
    protected MatchSettings getSettings() {
        return Ean13Table.INSTANCE;
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase codeType) {
        ObjectList<ResolverBase> res = new ObjectList<ResolverBase>();
        // isApplicable uses the same test, so a type that passes it always gets this one
        // candidate; any other type gets an empty list.
        if (codeType.matchesAny(CodeConstants.UPCA)) res.add(new Ean13VariantBarcode());
        return res;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase codeType) {
        return codeType.matchesAny(CodeConstants.UPCA);
    }

    @Override
    public Candidate copy() {
        Ean13Recognizer res = new Ean13Recognizer();
        // The copy takes over the current source and scale, so it continues from the same reading
        // state.
        res.currentSource = currentSource;
        res.currentScale = currentScale;
        return res;
    }
}
