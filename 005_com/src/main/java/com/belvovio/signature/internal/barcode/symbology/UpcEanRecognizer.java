/*
 * Recognizes only the SUPPLEMENT barcode type, with every setting taken from
 * DataBarSymbology.INSTANCE. Run-level candidates are kept when they pass a density check and a
 * weighted pattern match follows right after them. processSegment collects and arranges segments,
 * then tries a five-segment reading and, failing that, a two-segment one. Each reading is handed
 * to the resolvers, which by default are one SupplementDecoder.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engine.core.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.engine.core.barcode.recognition.geometry.RunData;
import com.belvovio.signature.internal.engine.core.barcode.recognition.imaging.Bitmap;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class UpcEanRecognizer extends ShadowRenderer {
    @Override
    protected RecognitionSettings createConfig() {
        return DataBarSymbology.INSTANCE;
    }

    @Override
    public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<RunData.RunSegment> runs) {
        ObjectList<MatchCandidate> candidates = BitRunCodec.detectCandidates(runs, this.createConfig().bounds.value, this.createConfig().getMinHeight(), this.createConfig().getThresholdLow(), this.createConfig().getThresholdHigh(), 0.0F);
        return this.retainMatches(candidates, runs);
    }

    /**
     * An empty input list is returned as is.
     */
    protected ObjectList<MatchCandidate> retainMatches(ObjectList<MatchCandidate> candidates, ObjectList<RunData.RunSegment> runs) {
        if (candidates.size() <= 0) {
            return candidates;
        } else {
            ObjectList<MatchCandidate> retained = new ObjectList();

            for (int i = 0; i < candidates.size(); ++i) {
                MatchCandidate candidate = (MatchCandidate) candidates.get(i);
                // The weighted match is attempted at candidate.start + candidate.length, just past
                // the candidate's end.
                if (StrokeFilter.passesDensityCheck(candidate, runs, false, this.createConfig().getBlockSize(), this.createConfig().getMinScale()) && BitRunCodec.matchAtWeighted(runs, candidate.start + candidate.length, this.createConfig().currentSource.value, this.createConfig().getPadding(), this.createConfig().getThresholdLow(), this.createConfig().getThresholdHigh(), 0.0F).size() > 0) {
                    retained.add(candidate);
                }
            }

            return retained;
        }
    }

    @Override
    protected Candidate2 processSegment(MatchSet set, Bitmap bitmap, BarCodeTypeBase type, DecodeOptions options, Settings settings, ObjectList<ResolverBase> resolvers, int depth) {
        boolean adaptive = this.createConfig().isAdaptive();
        // Both fields are set before collectSegments, which receives this recognizer. copy()
        // carries them over.
        this.sourceLayer = this.createConfig().currentSource;
        this.passCount = this.createConfig().getPadding();
        ObjectList<MatchSet> segments = collectSegments(set, bitmap, this, depth, adaptive, this.createConfig().getMinWidth(), this.createConfig().getMaxWidth(), true, null, 6, 0.0F);
        if (segments.size() <= 0) {
            return null;
        } else {
            ObjectList<MatchSet> arranged = arrangeSegments(segments, set, adaptive);
            Candidate2 result = null;
            // Five segments are tried first. The two-segment reading is only tried when that
            // yields nothing.
            ObjectList<MatchSet> five = trimSegments(arranged, 5, adaptive);
            if (five.size() == 5) {
                result = resolveSegment(five, resolvers, type, options);
            }

            if (null == result) {
                ObjectList<MatchSet> two = trimSegments(arranged, 2, adaptive);
                if (two.size() == 2) {
                    float averageWidth = SegmentMetrics.averageWidth(two);
                    boolean passes = StrokeFilter.passesCheck((MatchSet) two.get(two.size() - 1), bitmap, this.createConfig().isAdaptive(), this.createConfig().getStepSize(), 0);
                    // The two-segment reading needs its last segment to pass the check, or an
                    // average width above 0.9. It is also only tried when fewer than four segments
                    // were arranged.
                    if (passes || 0.9D < averageWidth) {
                        if (arranged.size() < 4) {
                            result = resolveSegment(two, resolvers, type, options);
                        }
                    }
                }
            }

            if (null != result) {
                // A result whose minWidth is below 0.82 has its count set to 1.
                if (result.minWidth < 0.82D) {
                    result.count = 1;
                }
            }

            return result;
        }
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase type) {
        return type.matchesAny(new BarCodeTypeBase[]{CodeConstants.SUPPLEMENT});
    }

    @Override
    protected ObjectList<ResolverBase> createDefaults(BarCodeTypeBase type) {
        ObjectList<ResolverBase> resolvers = new ObjectList();
        // A SupplementDecoder is added only when the type matches SUPPLEMENT. Otherwise the list
        // stays empty.
        if (type.matchesAny(new BarCodeTypeBase[]{CodeConstants.SUPPLEMENT})) {
            resolvers.add(new SupplementDecoder());
        }

        return resolvers;
    }

    @Override
    public CompositeGlyph copy() {
        // The fresh instance shares only sourceLayer and passCount with this one.
        UpcEanRecognizer copy = new UpcEanRecognizer();
        copy.sourceLayer = this.sourceLayer;
        copy.passCount = this.passCount;
        return copy;
    }
}
