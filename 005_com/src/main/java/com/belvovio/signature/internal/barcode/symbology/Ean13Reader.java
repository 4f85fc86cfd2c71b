/*
 * Finds EAN13 pattern matches in run segments and supplies a decoder for EAN13 styles. Both part
 * builders call BitPatternMatcher.matchAllAlternating with the settings' threshold. When the
 * settings enable it, they call it again with the ratio and append what PointThinner.thinOut
 * returns for the two lists. The primary pass reads this reader's currentSource and currentScale;
 * the secondary pass reads the settings' boundsHolder and fixed values.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.components.barcode.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;

class Ean13Reader extends SecondaryMatcher {
    @Override
    protected MatchSettings getSettings() {
        // Every settings read below goes through this shared singleton, so its constants
        // (threshold 0.4, scale factor 1.5, offset 0.7) drive both passes.
        return Ean13Symbology.INSTANCE;
    }

    @Override
    public ObjectList<MatchCandidate> createPrimaryParts(ObjectList<BitmapOps.RunSegment> runEntries) {
        ObjectList<MatchCandidate> results = BitPatternMatcher.matchAllAlternating(runEntries, currentSource.lengthGroups, 1, getSettings().getThreshold(), getSettings().getScaleFactor(), getSettings().getOffset(), currentScale);
        if (getSettings().isEnabled()) {
            results.addAll(PointThinner.thinOut(results, BitPatternMatcher.matchAllAlternating(runEntries, currentSource.lengthGroups, 1, getSettings().getRatio(), getSettings().getScaleFactor(), getSettings().getOffset(), currentScale), 2.1F));
        }
        return results;
    }

    @Override
    public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<BitmapOps.RunSegment> bitStringRepresentation) {
        float maxThreshold = getSettings().getThreshold();
        float scaleFactor = getSettings().getScaleFactor();
        float scaleValue = getSettings().getWeight();
        // Where the primary pass passes getOffset and currentScale, this pass passes getWeight
        // (0.75) and getStartIndex (1), so it does not depend on this reader's scale.
        int scaleGroup = getSettings().getStartIndex();
        ObjectList<MatchCandidate> results = BitPatternMatcher.matchAllAlternating(bitStringRepresentation, getSettings().boundsHolder.lengthGroups, 1, maxThreshold, scaleFactor, scaleValue, scaleGroup);
        if (getSettings().isEnabled()) {
            float ratioFactor = getSettings().getRatio();
            ObjectList<MatchCandidate> expandedMatches = BitPatternMatcher.matchAllAlternating(bitStringRepresentation, getSettings().boundsHolder.lengthGroups, 1, ratioFactor, scaleFactor, scaleValue, scaleGroup);
            results.addAll(PointThinner.thinOut(results, expandedMatches, 2.1F));
        }
        return results;
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(final BarCodeTypeBase style) {
        ObjectList<ResolverBase> result = new ObjectList<ResolverBase>();
        // Only EAN13 styles get a decoder, a UpcaDecoder; any other style yields an empty list
        // rather than null.
        if (style.matchesAny(new BarCodeTypeBase[]{CodeConstants.EAN13}))
            result.add(new UpcaDecoder());
        return result;
    }

    @Override
    public boolean isApplicable(final BarCodeTypeBase targetStyle) {
        return targetStyle.matchesAny(new BarCodeTypeBase[]{CodeConstants.EAN13});
    }


    @Override
    public Candidate copy() {
        Ean13Reader result = new Ean13Reader();
        // The copy shares the currentSource reference and takes currentScale; no other field is
        // set here.
        result.currentSource = this.currentSource;
        result.currentScale = this.currentScale;
        return result;
    }
}
