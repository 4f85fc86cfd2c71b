/*
 * Finds and decodes stacked rows of CODE_16K symbols from runs of bars and spaces, using the
 * tables in ScanProfile2.defaultProfile. layoutItems selects the five-element table at stage 1,
 * groups and filters the candidate starts, then hands the surviving groups to ScanTask, which runs
 * decodeGroup on worker threads. decodeGroup switches currentTable and stage first to the
 * six-element and then to the four-element table while extending a chain. createPrimaryParts
 * matches against whichever table and stage are current, so each worker decodes with its own copy
 * of the scanner.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.thirdparty.engine.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.thirdparty.engine.barcode.recognition.imaging.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.RunSegment;
import com.belvovio.signature.internal.thirdparty.engine.barcode.recognition.threading.ParallelRunner;
import com.belvovio.signature.internal.thirdparty.engine.barcode.recognition.threading.WorkRange;

class PatternScanner extends PathBuilderBase {
    /**
     * Table that createPrimaryParts matches against; it starts null, so layoutItems or decodeGroup
     * must set it before primary parts are built.
     */
    private SampleClusterer currentTable = null;
    /**
     * Stage passed to BitRunCodec.matchAll together with currentTable: 1 while grouping start
     * patterns, 2 while extending through symbols.
     */
    private int stage = 1;

    protected ScanProfile2 getProfile() {
        return ScanProfile2.defaultProfile;
    }

    @Override
    public ObjectList<MatchCandidate> createPrimaryParts(ObjectList<RunSegment> runs) {
        return BitRunCodec.matchAll(runs, this.currentTable.hashGroups, this.stage, getProfile().getNarrowRatio(), getProfile().getWideRatio(), 0.0f);
    }

    @Override
    public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<RunSegment> runs) {
        // Secondary parts use the five-element table at stage 1 whatever currentTable holds.
        return filterPatterns(BitRunCodec.matchAll(runs, getProfile().boundsHolder.hashGroups, 1, getProfile().getNarrowRatio(), getProfile().getWideRatio(), 0.0f), runs);
    }

    protected ObjectList<MatchCandidate> filterPatterns(ObjectList<MatchCandidate> candidates, ObjectList<RunSegment> runs) {
        // An empty list is handed back as the same object.
        if (candidates.size() <= 0) {
            return candidates;
        }
        ObjectList<MatchCandidate> filtered = new ObjectList<>();
        for (int i = 0; i < candidates.size(); i++) {
            // The density check runs first, so matchSequence only runs for candidates that pass
            // it; the symbol search starts at start + length, e.g. start 40 and length 8 look from
            // run 48.
            MatchCandidate candidate = candidates.get(i);
            // keep only candidates followed by a matching symbol pattern
            if (StrokeFilter.passesDensityCheck(candidate, runs, false, getProfile().getSymbolLength(), getProfile().getQuietZoneRatio()) && BitRunCodec.matchSequence(runs, candidate.start + candidate.length, getProfile().fullTable.hashGroups, 2, getProfile().getNarrowRatio(), getProfile().getWideRatio(), 0.0f).size() > 0) {
                filtered.add(candidate);
            }
        }
        return filtered;
    }

    @Override
    public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> candidates, Bitmap bitmap, BarCodeTypeBase type, DecodeOptions options, Settings settings) {
        ObjectList<Candidate2> result = new ObjectList<>();
        StrokeCodeRecognizer recognizer = new StrokeCodeRecognizer();
        // Resets stage and table, since an earlier decodeGroup on this instance may have left
        // stage 2 and a different table.
        this.stage = 1;
        this.currentTable = getProfile().boundsHolder;
        ObjectList<MatchSet> filtered = StrokeFilter.filterByCheck(groupCandidates(candidates, bitmap, this, settings), bitmap, false, getProfile().getSymbolLength());
        result.addAll(recognizer.recognizeAll(new ScanTask(this, filtered, bitmap, type, options, settings).collectResults(), options));
        return result;
    }

    protected ObjectList<StrokeCodeRecognizer.StrokeSegment> decodeGroup(MatchSet group, Bitmap bitmap, BarCodeTypeBase type, DecodeOptions options, Settings settings) {
        ObjectList<StrokeCodeRecognizer.StrokeSegment> result = new ObjectList<>();
        // Module count 7 and stride 4 steer the first extension, space count 4 the second; all
        // three are ints widened to float.
        float moduleCount = getProfile().getModuleCount();
        float symbolStride = getProfile().getSymbolStride();
        float spaceCount = getProfile().getSpaceCount();
        StrokeCodeRecognizer recognizer = new StrokeCodeRecognizer();
        this.stage = 2;
        this.currentTable = getProfile().fullTable;
        ObjectList<MatchSet> segments = new ObjectList<>();
        segments.add(group);
        segments.addAll(extendChain(group, bitmap, this, true, moduleCount, symbolStride, false, null, 5));
        this.stage = 2;
        // The closing extension reads four-element patterns and runs only when the first extension
        // added at least one segment.
        this.currentTable = getProfile().compactTable;
        if (1 < segments.size()) {
            segments.addAll(extendChain(segments.get(segments.size() - 1), bitmap, this, true, spaceCount, spaceCount, false, null, 1));
        }
        // a complete row consists of exactly seven segments
        if (segments.size() != 7) {
            return result;
        }
        // A null match also yields an empty list, so each group gives either nothing or one
        // StrokeSegment.
        ResolverBase.MatchResult matchResult = recognizer.match(Geometry.collectIds(segments), type, options);
        if (null == matchResult) {
            return result;
        }
        result.add(new StrokeCodeRecognizer.StrokeSegment(segments, matchResult));
        return result;
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase type) {
        ObjectList<ResolverBase> candidates = new ObjectList<>();
        // Any type other than CODE_16K yields an empty list.
        if (type.matchesAny(new BarCodeTypeBase[]{CodeConstants.CODE_16K})) {
            candidates.add(new StrokeCodeRecognizer());
        }
        return candidates;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase type) {
        return type.matchesAny(new BarCodeTypeBase[]{CodeConstants.CODE_16K});
    }

    @Override
    protected BarCodeType createStyle() {
        return getProfile().defaultStyle;
    }

    @Override
    public Candidate copy() {
        // Copies the mutable table and stage so the copy continues from the same point; the table
        // objects themselves are shared references.
        PatternScanner scanner = new PatternScanner();
        scanner.currentTable = this.currentTable;
        scanner.stage = this.stage;
        return scanner;
    }

    protected static class ScanTask extends PathBuilderState {
        public ObjectList<StrokeCodeRecognizer.StrokeSegment> results = new ObjectList<>();

        public ScanTask(PathBuilderBase owner, ObjectList<MatchSet> points, Bitmap bitmap, BarCodeTypeBase type, DecodeOptions options, Settings settings) {
            super(owner, points, bitmap, type, options, settings);
        }

        public ObjectList<StrokeCodeRecognizer.StrokeSegment> collectResults() {
            // Replaced on each call, so segments from an earlier run are not carried into the
            // next.
            this.results = new ObjectList<>();
            if (this.points.size() <= 0) {
                return this.results;
            }
            int count = pointCount();
            ParallelRunner.DEFAULT.execute(count, this);
            return this.results;
        }

        @Override
        public void processRange(WorkRange range) {
            PatternScanner scanner;
            synchronized (range.lock) {
                // Each worker gets its own copy because decodeGroup rewrites currentTable and
                // stage; workers sharing one instance would switch tables under each other.
                scanner = (PatternScanner) this.owner.copy();
            }
            ObjectList<StrokeCodeRecognizer.StrokeSegment> decoded = new ObjectList<>();
            // Strided split: a worker starting at 1 with step 4 decodes groups 1, 5, 9 and so on.
            for (int i = range.start; i < this.points.size(); i += range.step) {
                decoded.addAll(scanner.decodeGroup(this.points.get(i), this.bitmap, this.type, this.options, this.settings));
            }
            // Each worker appends its batch in one step under the lock, so batches land in the
            // order workers finish rather than in group order.
            synchronized (range.lock) {
                this.results.addAll(decoded);
            }
        }
    }
}
