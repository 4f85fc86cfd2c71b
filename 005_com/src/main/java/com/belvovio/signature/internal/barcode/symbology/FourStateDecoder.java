package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.engine.impl.geometry.PointMath;
import com.belvovio.signature.internal.components.barcode.engine.impl.imaging.Bitmap;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Decoder for <em>4-state</em> barcodes. Builds on the generic {@link ShadowRenderer} pipeline.
 */
class FourStateDecoder extends ShadowRenderer {
    @Override
    protected RecognitionSettings createConfig() {
        // This always returns the shared singleton, so the repeated createConfig calls below read
        // the same tables.
        return FourStateTables.INSTANCE;
    }

    @Override
    protected Candidate2 processSegment(MatchSet sample, Bitmap rect, BarCodeTypeBase type, DecodeOptions opts, Settings settings, ObjectList<ResolverBase> resolvers, int c) {
        boolean smallErrorDots = createConfig().isAdaptive();
        // These fields are set before segmentLines, which receives this instance.
        sourceLayer = createConfig().currentSource;
        passCount = createConfig().getPadding();
        ObjectList<MatchSet> blocks = segmentLines(sample, rect, this, c, smallErrorDots, createConfig().getMinWidth(), createConfig().getMaxWidth(), true, null, 6, 0F);
        // An empty segmentation ends the attempt here. Later steps index the first and last block.
        if (blocks.size() <= 0)
            return null;
        // Align blocks in order
        blocks = alignSegments(blocks, sample, smallErrorDots);
        // Trim invalid blocks at left and right
        blocks = trimSegments(blocks, 6, smallErrorDots);
        // Refine the block sequence
        blocks = refineSegments(blocks, rect, c, true);
        // Try to match inputs
        ResolverBase.MatchResult io = resolveSegment(resolvers, Geometry.collectIds(blocks), type, opts);
        if (null == io) {
            // Generate combinations and match them
            ObjectList<ResolverBase.MatchResult> options = resolveCandidates(CandidateCombiner.combineCandidates(blocks, 64, null, new ParserFilter()), resolvers, type, opts);
            // Pick the best scored result
            if (0 < options.size())
                io = CandidateCombiner.selectBestScore(options);
        }
        if (null == io)
            return null;
        Candidate2 res = new Candidate2(io);
        // Additional settings
        Geometry.fillMetrics(res, blocks);
        // Measured widths replace the filled metrics only at level 1 or below and only when both
        // are positive.
        if (io.level <= 1 && 0 < io.threshold && 0 < io.weight) {
            // If all info available, provide real constraints
            res.avgWidth = io.threshold;
            res.minWidth = io.weight;
        }
        // Only short or weak results need the extra checks
        if (null != res && 1 < res.count && !(res.minWidth < 0.78))
            return res;
        // Both edge blocks must pass the stroke check
        boolean left = StrokeFilter.passesCheck(blocks.getItem(0), rect,
                false, createConfig().getStepSize(), 0);
        // The edge checks run only for results that did not return early above. Java's !(x < 0.78)
        // is also true for a NaN minWidth, so such results return early as well.
        boolean right = StrokeFilter.passesCheck(blocks.getItem(blocks.size() - 1), rect,
                true, createConfig().getBlockSize(), 0);
        // The non-short-circuit & evaluates both checks, but either one failing rejects the
        // candidate.
        if (!(left & right))
            return null;
        // Check distance between top and bottom lines, in relative scale
        double hMid = (PointMath.distance(res.bounds.topLeft.toPoint(), res.bounds.bottomLeft.toPoint()) +
                PointMath.distance(res.bounds.topRight.toPoint(), res.bounds.bottomRight.toPoint())) / 2.0;
        // This is the mean of the left and right edge heights, measured in modules. For example,
        // edges of 60 and 64 pixels at scale 10 give 6.2 and pass, while anything below 6 is
        // rejected.
        double hMidModuleScale = hMid / res.scale;
        if (hMidModuleScale < 6)
            return null;
        return res;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase t) {
        return t.matchesAny(new BarCodeTypeBase[]{CodeConstants.FOUR_STATE});
    }

    @Override
    protected ObjectList<ResolverBase> collectCandidates(BarCodeTypeBase type) {
        ObjectList<ResolverBase> parsers = new ObjectList<ResolverBase>();
        if (type.matchesAny(new BarCodeTypeBase[]{CodeConstants.FOUR_STATE})) {
            // Any other type gets an empty parser list.
            parsers.addItem(new MailCodeParser());
        }
        return parsers;
    }

    @Override
    public Candidate copy() {
        FourStateDecoder node = new FourStateDecoder();
        // The copy shares the same sourceLayer reference and the same passCount.
        node.sourceLayer = sourceLayer;
        node.passCount = passCount;
        return node;
    }

    /**
     * Validator used by {@link CandidateCombiner} to discard invalid candidate combinations.
     */
    protected static class ParserFilter implements CandidateCombiner.CombinationValidator {
        /**
         * isValid ignores options.depth, so filtered combinations always need a valid check digit.
         */
        public MailCodeParser parser = new MailCodeParser();

        @Override
        public boolean isValid(Integer[] candidate) {
            return parser.isValid(candidate);
        }
    }
}
