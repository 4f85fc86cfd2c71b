/*
 * Searches a bitmap for barcodes of the types isApplicable accepts by matching bar runs against
 * code tables and assembling digit sequences around a marker part. layoutItems resolves start
 * parts with the compact table, then MatchWorker spreads them over work slices, and each slice
 * calls findCandidates on its own copy of this searcher. For each start, findCandidate grows
 * sequences on both sides, tries an 11-part and a 7-part reading through the resolvers, and
 * buildResult refines and checks both ends. The fields currentTable, level and threshold are
 * shared search state: each step sets them just before passing this to a search, because
 * createPrimaryParts reads them. The merged candidates are then grouped and filtered by size and
 * confidence.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.collections.ObjectList;
import com.belvovio.signature.internal.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;
import com.belvovio.signature.internal.imaging.Geometry;
import com.belvovio.signature.internal.runtime.TypeCast;
import com.belvovio.signature.internal.threading.WorkSlice;

class PatternSearch extends PathBuilderBase {
    /**
     * Search state read by createPrimaryParts: the table whose hash groups are matched, the level
     * passed to matchAll, and its threshold; findCandidate and buildResult overwrite these before
     * each search, and copy carries them into worker copies.
     */
    protected SampleClusterer currentTable = null;
    protected int level = 2;
    protected float threshold = 0.0f;

    /**
     * True when any of these four types is allowed; createCandidates then adds a single Ean13Base
     * resolver, however many of the four match.
     */
    protected static boolean supportsLegacyFormats(BarCodeTypeBase type) {
        return type.matchesAny(
                CodeConstants.ISBN10,
                CodeConstants.BOOKLAND_978,
                CodeConstants.BOOKLAND_979,
                CodeConstants.EAN13);
    }

    /**
     * Returns a one-element list when the type is applicable and an empty list otherwise, so
     * callers can merge the result without a null check.
     */
    public static ObjectList<Candidate> createIfSupported(BarCodeTypeBase type) {
        ObjectList<Candidate> result = new ObjectList<Candidate>();
        Candidate c = new PatternSearch();
        if (c.isApplicable(type)) {
            result.addItem(c);
        }
        return result;
    }

    protected CodeTables getConfig() {
        return CodeTables.INSTANCE;
    }

    @Override
    public ObjectList<MatchCandidate> createPrimaryParts(ObjectList<RunSegment> parts) {
        // Uses whatever currentTable, level and threshold were last assigned, so it must only be
        // reached after a search step has set them.
        return BitRunCodec.matchAll(
                parts,
                currentTable.hashGroups,
                level,
                getConfig().getHighRatio(),
                getConfig().getLowRatio(),
                threshold);
    }

    @Override
    public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<RunSegment> parts) {
        // Unlike createPrimaryParts, this is fixed to the compact table, level 2 and threshold 0,
        // so it does not depend on the shared search state.
        return BitRunCodec.matchAll(
                parts,
                getConfig().compactSource.hashGroups,
                2,
                getConfig().getHighRatio(),
                getConfig().getLowRatio(),
                0);
    }

    @Override
    protected BarCodeType createStyle() {
        return getConfig().defaultStyle;
    }

    @Override
    public ObjectList<Candidate2> layoutItems(
            ObjectList<MatchCandidate> layout,
            Bitmap view,
            BarCodeTypeBase barcodeTypes,
            DecodeOptions options,
            Settings settings) {
        ObjectList<Candidate2> result = new ObjectList<Candidate2>();
        ObjectList<ResolverBase> candidates = createCandidates(barcodeTypes);
        // Levels that findCandidates tries, in this order, for each start part.
        int[] indices = new int[]{0, 1, 2};
        // Reset the search state because resolveCandidate receives this as the part source; values
        // left by an earlier findCandidate would otherwise leak into the start search.
        currentTable = getConfig().compactSource;
        level = 2;
        threshold = 0;
        ObjectList<MatchSet> parts = resolveCandidate(layout, view, this, settings);
        // Each slice works on its own copy of this searcher and of the resolvers, so the field
        // changes made in findCandidate stay within the slice.
        MatchWorker worker = new MatchWorker(
                this,
                parts,
                view,
                barcodeTypes,
                options,
                settings,
                candidates,
                indices);
        ObjectList<Candidate2> details = worker.collectResults();
        result.addRange(details);
        // Overlapping candidates are grouped, and BestCandidateSelector decides which members of
        // each group survive before the size filter runs.
        result = ShapeGrouper.mergeGroups(result, new BestCandidateSelector());
        result = filterResults(result);
        return result;
    }

    /**
     * Keeps a candidate when it was found more than once or its minWidth exceeds 0.8; otherwise it
     * is kept only when it is large enough for its scale.
     */
    protected ObjectList<Candidate2> filterResults(ObjectList<Candidate2> all) {
        ObjectList<Candidate2> result = new ObjectList<Candidate2>();
        for (int i = 0; i < all.size(); i++) {
            Candidate2 c = all.getItem(i);
            if (1 < c.count) {
                result.addItem(c);
            } else if (0.8f < c.minWidth) {
                result.addItem(c);
            } else {
                // keep only candidates whose average edge length is at least five times their scale
                double f1 = Geometry.distance(c.bounds.topLeft.toPoint(), c.bounds.topRight.toPoint());
                double f2 = Geometry.distance(c.bounds.bottomRight.toPoint(), c.bounds.bottomLeft.toPoint());
                double throughput = f1 + f2;
                throughput /= 2;
                // Example: a top edge of 40 and a bottom edge of 50 average 45; scale 9 needs 45
                // and is kept, while scale 10 needs 50 and is dropped.
                if (c.scale * 5 <= throughput) {
                    result.addItem(c);
                }
            }

        }

        return result;
    }

    protected ObjectList<Candidate2> findCandidates(
            MatchSet match,
            Bitmap bitmap,
            BarCodeTypeBase type,
            DecodeOptions options,
            Settings settings,
            int[] indexOf,
            ObjectList<ResolverBase> candidates) {

        ObjectList<Candidate2> results = new ObjectList<Candidate2>();
        Candidate2 result = null;
        ObjectList<Candidate2> failed = new ObjectList<Candidate2>();
        // A result found more than once stops the loop at once, while single finds are parked in
        // failed and the next level is tried. Example: level 0 gives count 1 and level 1 gives
        // count 3, so level 1's result is returned.
        for (int level : indexOf) {
            result = findCandidate(match, bitmap, type, options, settings, level, candidates);
            if (null != result) {
                if (result.count < 2) {
                    failed.addItem(result);
                    result = null;
                } else {
                    break;
                }
            }
        }
        // Only when no level gave a repeated find is the best parked single find used; the
        // returned list holds zero or one candidate.
        if (null == result && 0 < failed.size()) {
            result = CandidateCombiner.selectBestCandidate(failed);
        }

        if (null != result) {
            results.addItem(result);
        }

        return results;
    }

    public Candidate2 findCandidate(
            MatchSet match,
            Bitmap bitmap,
            BarCodeTypeBase type,
            DecodeOptions options,
            Settings settings,
            int level,
            ObjectList<ResolverBase> candidates) {
        Candidate2 result = null;
        // The remainder drops the group part of the id. lookup fills the one-element array as an
        // output value and returns false when no table exists, which ends the attempt.
        int index = match.index % 10000;

        SampleClusterer[] table = {null};
        boolean failed = false;
        failed = !getConfig().codeTableA.lookup(index, table);
        SampleClusterer conf = table[0];

        if (failed) {
            return result;
        }

        currentTable = conf;
        // The field level read by createPrimaryParts is set to 2, while the parameter level chosen
        // by findCandidates is passed to the search itself.
        this.level = 2;
        threshold = getConfig().getOffset();
        // Search from the start part with the looked-up table; without a match there is nothing to
        // grow sequences from.
        MatchSet left = searchCandidate(match, bitmap, this, level, false, getConfig().getMaxValue(), 100, true);
        if (null == left) {
            return result;
        }

        currentTable = getConfig().codeTableC;
        this.level = 2;
        threshold = getConfig().getOffset();
        // Grows a sequence from that match with codeTableC; fewer than three parts counts as no
        // barcode.
        ObjectList<MatchSet> leftOk = searchSequence(left, bitmap, this, level, false, 0, getConfig().getMinValue(), true, null, 5, 0);
        if (leftOk.size() < 3) {
            return result;
        }

        currentTable = getConfig().codeTableD;
        this.level = 1;
        threshold = getConfig().getOffset();
        // Same growth from the same match with codeTableD, field level 1 and the flag set to true,
        // under the same three-part minimum.
        ObjectList<MatchSet> rightOk = searchSequence(left, bitmap, this, level, true, 0, getConfig().getMinValue(), true, null, 5, 0);
        if (rightOk.size() < 3) {
            return result;
        }

        // The order is the codeTableC sequence, then the start match, then the codeTableD
        // sequence; sliceAroundMarker scans for the marker part in this order.
        ObjectList<MatchSet> parts = new ObjectList<MatchSet>();
        parts.addRange(leftOk);
        parts.addItem(left);
        parts.addRange(rightOk);

        result = null;
        ObjectList<Candidate2> results = new ObjectList<Candidate2>();
        // Both the 11-part and the 7-part readings are tried on the same parts, and each may fail
        // on its own.
        Candidate2 tmp = matchFirstPattern(parts, type, options, candidates, level, bitmap);
        if (null != tmp) {
            results.addItem(tmp);
        }

        tmp = matchSecondPattern(parts, type, options, candidates, level, bitmap);
        if (null != tmp) {
            results.addItem(tmp);
        }

        if (results.size() <= 0) {
            return result;
        }

        // When both readings succeed, selectBestCandidate picks one of the two.
        result = CandidateCombiner.selectBestCandidate(results);
        return result;
    }

    protected Candidate2 matchFirstPattern(
            ObjectList<MatchSet> parts,
            BarCodeTypeBase type,
            DecodeOptions options,
            ObjectList<ResolverBase> candidates,
            int level,
            Bitmap bitmap) {
        // A radius of 5 around the marker gives exactly 11 parts when it fits; any other count
        // means this reading does not apply.
        ObjectList<MatchSet> chars = sliceAroundMarker(parts, 5);
        if (chars.size() != 11) {
            return null;
        }

        ResolverBase.MatchResult result = null;
        ObjectList<ResolverBase.MatchResult> results = null;
        Integer[] code = MatchSetUtils.collectIds(chars);
        // The ids are resolved directly first. Each combination search below runs only when
        // everything before it gave no result.
        result = matchResolvers(candidates, code, type, options);

        if (null == result) {
            // First fallback: combinations filtered by ElevenDigitRangeRule and validated by an
            // Ean13Base.
            ObjectList<Integer[]> partitions = CandidateCombiner.combineCandidates(chars, 256, new ElevenDigitRangeRule(), new NineDigitChecker());
            results = matchPartitions(partitions, candidates, type, options);
            if (0 < results.size()) {
                result = CandidateCombiner.selectBestScore(results);
            }
        }

        if (null == result) {
            // Second fallback: the narrower ranges of ElevenDigitRule, with validation by a
            // TwelveDigitParser.
            ObjectList<Integer[]> partitions = CandidateCombiner.combineCandidates(chars, 128, new ElevenDigitRule(), new ElevenDigitChecker());
            results = matchPartitions(partitions, candidates, type, options);
            if (0 < results.size()) {
                result = CandidateCombiner.selectBestScore(results);
            }
        }

        if (null == result) {
            return null;
        }

        Candidate2 candidate = buildResult(chars, result, level, bitmap);
        return candidate;
    }

    protected Candidate2 matchSecondPattern(
            ObjectList<MatchSet> parts,
            BarCodeTypeBase type,
            DecodeOptions options,
            ObjectList<ResolverBase> candidates,
            int level,
            Bitmap bitmap) {
        // A radius of 3 gives 7 parts; this reading has a single fallback, using SevenDigitRule
        // and Ean8Barcode validation.
        ObjectList<MatchSet> chars = sliceAroundMarker(parts, 3);
        if (chars.size() != 7) {
            return null;
        }

        ResolverBase.MatchResult result = null;
        ObjectList<ResolverBase.MatchResult> results = null;
        Integer[] code = MatchSetUtils.collectIds(chars);
        result = matchResolvers(candidates, code, type, options);

        if (null == result) {
            ObjectList<Integer[]> partitions = CandidateCombiner.combineCandidates(chars, 128, new SevenDigitRule(), new SevenDigitChecker());
            results = matchPartitions(partitions, candidates, type, options);
            if (0 < results.size()) {
                result = CandidateCombiner.selectBestScore(results);
            }
        }

        if (null == result) {
            return null;
        }

        Candidate2 candidate = buildResult(chars, result, level, bitmap);
        return candidate;
    }

    protected Candidate2 buildResult(ObjectList<MatchSet> chars, ResolverBase.MatchResult result, int level, Bitmap bitmap) {
        Candidate2 candidate = null;
        // Refine the first part with codeTableE and the config scale. On success the refined part
        // replaces it in chars and its alt count becomes 0; otherwise the alt count stays at
        // getStepCount.
        currentTable = getConfig().codeTableE;
        this.level = 1;
        MatchSet charAtLhs = searchCandidate(chars.getItem(0), bitmap, this, level, false, getConfig().getScale(), 100, false);
        int alt = getConfig().getStepCount();
        if (null != charAtLhs) {
            chars.removeAt(0);
            chars.insertItem(0, charAtLhs);
            alt = 0;
        } else {
            // An unrefined end is tolerated only when the resolver result has level 2 or more.
            if (result.level < 2) {
                return null;
            }
        }

        currentTable = getConfig().codeTableF;
        this.level = 1;
        // The last part is refined the same way, with codeTableF and the flag set to true.
        MatchSet rhs = searchCandidate(chars.getItem(chars.size() - 1), bitmap, this, level, true, getConfig().getScale(), 100, false);
        int lastAlt = getConfig().getStepCount();
        if (null != rhs) {
            chars.removeAt(chars.size() - 1);
            chars.addItem(rhs);
            lastAlt = 0;
        } else {
            if (result.level < 2) {
                return null;
            }
        }

        // Both ends must pass the stroke check with their alt counts; if either fails, null is
        // returned.
        boolean isLhsOk = StrokeFilter.passesAltCheck(chars.getItem(0), bitmap, false, getConfig().getCodeLength(), alt);
        boolean isRhsOk = StrokeFilter.passesAltCheck(chars.getItem(chars.size() - 1), bitmap, true, getConfig().getCodeLength(), lastAlt);

        if (!(isLhsOk && isRhsOk)) {
            return candidate;
        }

        candidate = new Candidate2(result);
        // Metrics are taken from the parts as refined above.
        MatchSetUtils.fillMetrics(candidate, chars);
        // For results below level 2 with a positive threshold and weight, those two values replace
        // the measured avgWidth and minWidth, which filterResults and BestCandidateSelector later
        // compare.
        if (result.level < 2 && 0 < result.threshold && 0 < result.weight) {
            candidate.avgWidth = result.threshold;
            candidate.minWidth = result.weight;
        }

        return candidate;
    }

    // Takes the parts within "level" positions around the first marker part (index / 10000 == 3).
    protected ObjectList<MatchSet> sliceAroundMarker(ObjectList<MatchSet> parts, int level) {
        ObjectList<MatchSet> result = new ObjectList<MatchSet>();
        int i = -1;
        for (int j = 0; j < parts.size(); j++) {
            MatchSet tmp = parts.getItem(j);
            if (3 == tmp.index / 10000) {
                i = j;
                break;
            }
        }

        if (i < 0) {
            return result;
        }

        // Example: a marker at index 6 with level 5 gives i = 1 and max = 11, so at least 12 parts
        // are needed and indices 1 to 11 are returned; a marker at index 4 gives i = -1 and an
        // empty list.
        i -= level;
        int max = i + 2 * level;
        if (i < 0 || parts.size() <= max) {
            return result;
        }

        for (int j = i; j <= max; j++) {
            MatchSet tmp = parts.getItem(j);
            result.addItem(tmp);
        }

        return result;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase type) {
        return type.matchesAny(
                CodeConstants.EAN13,
                CodeConstants.EAN8,
                CodeConstants.UPCA,
                CodeConstants.BOOKLAND_978,
                CodeConstants.BOOKLAND_979,
                CodeConstants.ISBN10);
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase allowed) {
        // Resolvers are added in this order, so Ean13Base comes first whenever any of the four
        // types is allowed; the list is empty when no type matches.
        ObjectList<ResolverBase> result = new ObjectList<ResolverBase>();
        if (supportsLegacyFormats(allowed)) {
            result.addItem(new Ean13Base());
        }

        if (allowed.matchesAny(CodeConstants.BOOKLAND_979)) {
            result.addItem(new Bookland979Barcode());
        }

        if (allowed.matchesAny(CodeConstants.BOOKLAND_978)) {
            result.addItem(new Bookland978Barcode());
        }

        if (allowed.matchesAny(CodeConstants.ISBN10)) {
            result.addItem(new Isbn10Barcode());
        }

        if (allowed.matchesAny(CodeConstants.UPCA)) {
            result.addItem(new TwelveDigitParser());
        }

        if (allowed.matchesAny(CodeConstants.EAN8)) {
            result.addItem(new Ean8Barcode());
        }

        return result;
    }

    @Override
    public Candidate copy() {
        // Copies only the search state; the config always comes from the shared
        // CodeTables.INSTANCE.
        PatternSearch result = new PatternSearch();
        result.currentTable = currentTable;
        result.level = level;
        result.threshold = threshold;
        return result;
    }

    /**
     * Runs findCandidates over the resolved parts in strided slices and gathers the candidates
     * into the shared results.
     */
    protected static class MatchWorker extends ConfiguredPathBase {
        protected int[] indices;
        protected ObjectList<ResolverBase> candidates;

        public MatchWorker(
                PathBuilderBase core,
                ObjectList<MatchSet> parts,
                Bitmap bitmap,
                BarCodeTypeBase type,
                DecodeOptions options,
                Settings settings,
                ObjectList<ResolverBase> candidates,
                int[] indices) {
            super(core, parts, bitmap, type, options, settings);
            this.candidates = ResolverBase.copyAll(candidates);
            this.indices = TypeCast.cast(SystemArray.wrap(indices).copy(), int[].class);
        }

        @Override
        public void processSlice(WorkSlice mode) {
            // A slice covers parts start, start + step, start + 2 * step and so on; the loop ends
            // only if step is at least 1.
            int i = mode.start;
            PatternSearch c = null;
            ObjectList<ResolverBase> l;
            // The copies are made under the lock, and each slice then searches with its own
            // searcher and resolvers, because findCandidate changes the searcher's fields.
            synchronized (mode.lock) {
                c = (PatternSearch) owner.copy();
                l = ResolverBase.copyAll(this.candidates);
            }
            ObjectList<Candidate2> locals = new ObjectList<Candidate2>();

            while (i < parts.size()) {
                MatchSet ex = parts.getItem(i);
                ObjectList<Candidate2> details = c.findCandidates(ex, document, options, context, settings, indices, l);
                locals.addRange(details);
                i += mode.step;
            }

            // Local results are added to the shared list in one locked step at the end of the
            // slice.
            synchronized (mode.lock) {
                results.addRange(locals);
            }
        }
    }

    protected static class SevenDigitRule
            implements CandidateCombiner.CandidateFilter {
        @Override
        public boolean accept(int value, int offset, int parts) {
            // Only 7-part combinations apply. Offset 3 is the marker part and may hold a remainder
            // below 999, while the other offsets hold one digit. Example: 30512 gives 512 and
            // passes at offset 3 but fails at offset 0; 10007 passes at offset 0.
            if (7 != parts) {
                return false;
            }

            int code = value % 10000;
            boolean result = true;
            if (3 == offset) {
                result = code < 999;
            } else {
                if (0 == offset || 1 == offset || 2 == offset || 4 == offset || 5 == offset || 6 == offset) {
                    result = code < 10;
                }
            }

            return result;
        }
    }

    protected static class SevenDigitChecker
            implements CandidateCombiner.CombinationValidator {
        /**
         * Whether a combination is valid is decided by the checker's own Ean8Barcode instance.
         */
        public Ean8Barcode rule = new Ean8Barcode();

        @Override
        public boolean isValid(Integer[] code) {
            boolean result = rule.isValid(code);
            return result;
        }
    }

    protected static class ElevenDigitRule
            implements CandidateCombiner.CandidateFilter {
        @Override
        public boolean accept(int value, int level, int parts) {
            // The same shape for 11 parts: offset 5 is the marker and must be below 999, and every
            // other offset must be below 10.
            if (11 != parts) {
                return false;
            }

            int code = value % 10000;
            boolean result = true;
            if (5 == level) {
                result = code < 999;
            } else {
                if (0 == level || 1 == level || 2 == level || 3 == level || 4 == level || 6 == level || 7 == level || 8 == level || 9 == level || 10 == level) {
                    result = code < 10;
                }
            }

            return result;
        }
    }

    protected static class ElevenDigitChecker
            implements CandidateCombiner.CombinationValidator {
        /**
         * Validity is delegated to the checker's own TwelveDigitParser instance.
         */
        public TwelveDigitParser rule = new TwelveDigitParser();

        @Override
        public boolean isValid(Integer[] code) {
            boolean result = rule.isValid(code);
            return result;
        }
    }

    protected static class ElevenDigitRangeRule
            implements CandidateCombiner.CandidateFilter {
        @Override
        public boolean accept(int value, int level, int parts) {
            // Wider ranges than ElevenDigitRule: the marker must be below 2000, offset 0 below 10,
            // offsets 1 to 4 below 100, and offsets 6 to 10 below 10. Example: 10057 passes at
            // offset 2 but fails at offset 7.
            if (11 != parts) {
                return false;
            }

            int code = value % 10000;
            boolean result = true;
            if (5 == level) {
                result = code < 2000;
            } else {
                if (0 == level) {
                    result = code < 10;
                } else {
                    if (1 == level || 2 == level || 3 == level || 4 == level) {
                        result = code < 100;
                    } else {
                        if (6 == level || 7 == level || 8 == level || 9 == level || 10 == level) {
                            result = code < 10;
                        }
                    }
                }
            }

            return result;
        }
    }

    protected static class NineDigitChecker
            implements CandidateCombiner.CombinationValidator {
        /**
         * Validity is delegated to the checker's own Ean13Base instance.
         */
        public Ean13Base rule = new Ean13Base();

        @Override
        public boolean isValid(Integer[] code) {
            boolean result = rule.isValid(code);
            return result;
        }
    }

    protected static class BestCandidateSelector
            implements ShapeGrouper.Combiner {
        @Override
        public ObjectList<Candidate2> combine(ObjectList<Candidate2> all) {
            // Keeps every candidate with avgWidth of at least 0.85 and minWidth of at least 0.8.
            // Among the others it keeps the one with the highest avgWidth, starting from the first
            // item; an empty group returns an empty list.
            ObjectList<Candidate2> result = new ObjectList<Candidate2>();
            if (all.size() <= 0) {
                return result;
            }

            Candidate2 best = all.getItem(0);
            for (int i = 0; i < all.size(); i++) {
                Candidate2 tmp = all.getItem(i);
                if (0.85 <= tmp.avgWidth && 0.8 <= tmp.minWidth) {
                    result.addItem(tmp);
                } else if (best.avgWidth < tmp.avgWidth) {
                    best = tmp;
                }
            }

            // The first item can be both the starting best and already kept, so indexOf stops it
            // being added twice; a non-empty group always yields at least one candidate.
            if (result.indexOf(best) < 0) {
                result.addItem(best);
            }

            return result;
        }
    }
}
