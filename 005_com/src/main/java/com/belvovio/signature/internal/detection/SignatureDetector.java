/*
 * Finds and decodes symbols in a bitmap. detectWithFallback runs component-based detection first
 * and switches to a full layout scan only when no non-fallback result was found and the options
 * allow it, then drops fallback results whose bounds overlap another result. Both detection paths
 * turn scan states and linkers into candidates through decodeCandidates, which tries detectPrimary
 * on each linked quadrangle and on each unlinked state's match, with detectFallback as a last
 * resort. detectPrimary and detectFallback read a cell grid, try three Adjuster passes on it and
 * Reed-Solomon correction, then build a DetectionResult. The grid is changed in place by Adjuster,
 * so every pass starts with Adjuster.reset, and detectOptions.strategy is overwritten before each
 * decoding phase.
 */
package com.belvovio.signature.internal.detection;

import com.belvovio.signature.internal.components.barcode.reader.engine.correction.GaloisField;
import com.belvovio.signature.internal.components.barcode.reader.engine.correction.ReedSolomonDecoder;
import com.belvovio.signature.internal.barcode.core.errorcorrection.SolverFactory;
import com.belvovio.signature.internal.barcode.core.errorcorrection.SolverImpl;
import com.belvovio.signature.internal.components.barcode.reader.engine.imaging.Bitmap;
import com.belvovio.signature.internal.components.barcode.reader.engine.lists.IntList;
import com.belvovio.signature.internal.components.barcode.reader.engine.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.reader.engine.geometry.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.codes.Adjuster;
import com.belvovio.signature.internal.codes.Extractor;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellGrid;
import com.belvovio.signature.internal.c.a.b.i.segmentation.CellValue;
import com.belvovio.signature.internal.c.a.b.i.segmentation.GridRow;
import com.belvovio.signature.internal.clustering.Clusterer;
import com.belvovio.signature.internal.clustering.CornerDetector;
import com.belvovio.signature.internal.clustering.Detector;
import com.belvovio.signature.internal.clustering.Linker;
import com.belvovio.signature.internal.clustering.MatchFinder;
import com.belvovio.signature.internal.clustering.MatchResult;
import com.belvovio.signature.internal.clustering.PatternScanner;
import com.belvovio.signature.internal.clustering.Quadrangle;
import com.belvovio.signature.internal.clustering.ScanState;
import com.belvovio.signature.internal.clustering.SkewCorrector;
import com.belvovio.signature.internal.clustering.SkewUtil;
import com.belvovio.signature.internal.clustering.StrokeAligner;
import com.belvovio.signature.internal.components.barcode.reader.engine.options.AltOptions;
import com.belvovio.signature.internal.components.barcode.reader.engine.options.DetectOptions;
import com.belvovio.signature.internal.components.barcode.reader.engine.options.NullSink;

import java.util.Arrays;

class SignatureDetector
{
    // Error-correction block sizes, indexed by correction level
    protected static final int[] blockSizes = new int[] { 2, 4, 8, 16, 32, 64, 128, 256, 512 };

    /**
     * Returns null when level is outside 0..8, because blockSizes has nine entries. Mode 0 returns
     * an unchanged copy. Mode 1 calls correct with blockSizes[level]. Mode 2 passes
     * blockSizes[level]-2 as the first size for levels 0 and 1 and blockSizes[level] for higher
     * levels. Any other mode always uses blockSizes[level]-2. For example, level 3 in mode 2 calls
     * correctRange(codewords, 16, 16), and level 1 calls correctRange(codewords, 2, 4).
     */
    protected static IntList correctErrors(final IntList list, final int level, final int mode) {
        if (level < 0 || level >= SignatureDetector.blockSizes.length) {
            return null;
        }
        // A new field and decoder are built on every call, so nothing is carried over between
        // corrections.
        final GaloisField galoisField = SolverFactory.defaultField();
        final ReedSolomonDecoder reedSolomonDecoder = new SolverImpl(galoisField);
        final int[] codewords = new int[list.size()];
        for (int i = 0; i < list.size(); ++i) {
            codewords[i] = list.get(i);
        }
        // Mode 0 leaves this copy as the result, so the values come back unchanged.
        int[] corrected = Arrays.copyOf(codewords, codewords.length);
        switch (mode) {
            case 0: {
                break;
            }
            case 1: {
                corrected = reedSolomonDecoder.correct(codewords, SignatureDetector.blockSizes[level]);
                break;
            }
            case 2: {
                switch (level) {
                    case 0:
                    case 1: {
                        corrected = reedSolomonDecoder.correctRange(codewords, SignatureDetector.blockSizes[level] - 2, SignatureDetector.blockSizes[level]);
                        break;
                    }
                    default: {
                        corrected = reedSolomonDecoder.correctRange(codewords, SignatureDetector.blockSizes[level], SignatureDetector.blockSizes[level]);
                        break;
                    }
                }
                break;
            }
            default: {
                corrected = reedSolomonDecoder.correctRange(codewords, SignatureDetector.blockSizes[level] - 2, SignatureDetector.blockSizes[level]);
                break;
            }
        }
        // A null from the decoder means correction failed; callers treat a null return as the
        // signal to try the next extraction.
        if (corrected == null) {
            return null;
        }
        return new IntList(corrected);
    }
    
    /**
     * Emits values column by column: for each column, one value per kept row in row-list order.
     * With kept rows r1 and r2 and two columns, the order is r1c0, r2c0, r1c1, r2c1. Each kept row
     * must hold at least columnCount cells, which isComplete checks before any caller gets here.
     */
    protected static IntList collectValues(final CellGrid cellGrid) {
        final IntList values = new IntList();
        final ObjectList rows = new ObjectList();
        // Skip the first row, and also the last one when the grid asks for it
        for (int i = 0; i < cellGrid.rows.size(); ++i) {
            final GridRow row = cellGrid.rows.get(i);
            // With rowCount 5, trimLastRow true keeps indexes 1 to 3, and false keeps indexes 1 to
            // 4.
            if ((!cellGrid.trimLastRow || (row.index != 0 && row.index != cellGrid.rowCount - 1)) && (cellGrid.trimLastRow || row.index != 0)) {
                rows.add(row);
            }
        }
        for (int j = 0; j < cellGrid.columnCount; ++j) {
            for (int k = 0; k < rows.size(); ++k) {
                final CellValue cellValue = ((GridRow)rows.get(k)).cells.get(j);
                int value = cellValue.value;
                // Cells without hits are read as 900
                if (cellValue.hits <= 0) {
                    value = 900;
                }
                values.add(value);
            }
        }
        return values;
    }
    
    /**
     * The result is the negated angle of the line from pointA to pointC, so it depends only on
     * those two corners.
     */
    protected static float computeAngle(final Quadrangle quadrangle) {
        float angle = 0.0f;
        return (float)-new Line(quadrangle.pointA, quadrangle.pointC).angle();
    }
    
    /**
     * Parses the corrected codes with a fresh TextTokenizer. A parse exception is rethrown to the
     * caller, and detectPrimary and detectFallback catch it and return null. Text is left empty
     * when parsing gives null or no values. The fallback field is always written as false here, so
     * callers that need it set must do so afterwards.
     */
    protected static DetectionResult buildResult(final IntList list, final Quadrangle source, final float confidence, final boolean fallbackMode) {
        final DetectionResult detectionResult = new DetectionResult();
        final TextTokenizer textTokenizer = new TextTokenizer();
        boolean fallback = false;
        new IntList();
        IntList decoded;
        try {
            decoded = textTokenizer.parse(list);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        String text = "";
        if (decoded != null && decoded.size() > 0) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < decoded.size(); ++i) {
                // Each decoded int is narrowed to a 16-bit char, so values of 65536 and above lose
                // their high bits.
                sb.append((char)(int)decoded.get(i));
            }
            text = sb.toString();
        }
        detectionResult.source = source;
        // This slot receives whatever float the caller passes; both detect methods pass the angle
        // from computeAngle.
        detectionResult.confidence = confidence;
        detectionResult.bits.addRange(decoded);
        detectionResult.text = text;
        // These getters read state that parse left in the tokenizer, so they must run after parse.
        detectionResult.offset = textTokenizer.getPrimaryCode();
        detectionResult.suffix = textTokenizer.getText();
        detectionResult.length = textTokenizer.getSecondaryCode();
        detectionResult.fallback = fallback;
        return detectionResult;
    }
    
    /**
     * Requires every row to hold exactly columnCount cells; a grid with no rows counts as
     * complete. collectValues and averageQuality index cells by column, so they depend on this
     * check.
     */
    protected static boolean isComplete(final CellGrid cellGrid) {
        for (int i = 0; i < cellGrid.rows.size(); ++i) {
            if (cellGrid.rows.get(i).cells.size() != cellGrid.columnCount) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Unlike collectValues, this always drops both the first and last row, whatever trimLastRow
     * says. The result is the mean quality over columnCount times the kept rows. For example, 3
     * columns and 2 kept rows with a quality sum of 4.2 give 0.7. It returns 0 when no cell is
     * counted, which avoids dividing by zero.
     */
    protected static float averageQuality(final CellGrid cellGrid) {
        float sum = 0.0f;
        float count = 0.0f;
        final ObjectList rows = new ObjectList();
        for (int i = 0; i < cellGrid.rows.size(); ++i) {
            final GridRow row = cellGrid.rows.get(i);
            if (row.index != 0 && row.index != cellGrid.rowCount - 1) {
                rows.add(row);
            }
        }
        for (int j = 0; j < cellGrid.columnCount; ++j) {
            for (int k = 0; k < rows.size(); ++k) {
                sum += ((GridRow)rows.get(k)).cells.get(j).quality;
                ++count;
            }
        }
        if (count == 0.0f) {
            return 0.0f;
        }
        return sum / count;
    }
    
    /**
     * Returns null for an incomplete grid, a level outside 0..8, five failed correction attempts,
     * or any exception thrown along the way. Otherwise it returns the result from the first
     * attempt whose mode-2 correction succeeds.
     */
    public static DetectionResult detectPrimary(final MatchResult matchResult, final DetectOptions detectOptions) {
        Object result = null;
        try {
            final CellGrid grid = detectOptions.readGrid(matchResult);
            if (!isComplete(grid)) {
                return (DetectionResult)result;
            }
            // This range matches the nine blockSizes entries, so correctErrors will not reject the
            // level for being out of range.
            final int level = grid.header.level;
            if (level < 0 || 8 < level) {
                return (DetectionResult)result;
            }
            final float angle = computeAngle(matchResult.start);
            Object spareFirst = null;
            Object spareSecond = null;
            // Try each grid adjustment, then direct extraction, until error correction succeeds
            Adjuster.reset(grid);
            Adjuster.adjustFirst(grid);
            IntList corrected = correctErrors(collectValues(grid), level, 2);
            if (corrected == null) {
                // Reset first so the second adjustment starts from the grid as read, not from the
                // output of adjustFirst.
                Adjuster.reset(grid);
                Adjuster.adjustSecond(grid);
                corrected = correctErrors(collectValues(grid), level, 2);
            }
            if (corrected == null) {
                Adjuster.reset(grid);
                Adjuster.adjustThird(grid);
                corrected = correctErrors(collectValues(grid), level, 2);
            }
            if (corrected == null) {
                // Both extraction paths work from the match and the grid header rather than the
                // adjusted cells, so no reset is needed before them.
                corrected = correctErrors(Extractor.extractAlternate(matchResult, grid.header, grid.trimLastRow), level, 2);
            }
            if (corrected == null) {
                corrected = correctErrors(Extractor.extractDirect(matchResult, grid.header, grid.trimLastRow), level, 2);
            }
            if (corrected == null) {
                return (DetectionResult)result;
            }
            result = buildResult(corrected, matchResult.start, angle, false);
        }
        catch (Exception ex) {
            result = null;
        }
        return (DetectionResult)result;
    }
    
    /**
     * Scores the grid after each of the three adjustments by averageQuality and keeps the best. It
     * then tries mode-1 correction and falls back to the raw values when that fails. So it returns
     * null only for an incomplete grid, an out-of-range level or an exception.
     */
    public static DetectionResult detectFallback(final MatchResult matchResult, final DetectOptions detectOptions) {
        Object result = null;
        try {
            final CellGrid grid = detectOptions.readGrid(matchResult);
            if (!isComplete(grid)) {
                return (DetectionResult)result;
            }
            final int level = grid.header.level;
            if (level < 0 || 8 < level) {
                return (DetectionResult)result;
            }
            final float angle = computeAngle(matchResult.start);
            final ObjectList candidates = new ObjectList();
            IntList values = null;
            Object spareFirst = null;
            Object spareSecond = null;
            float score = 0.0f;
            Adjuster.reset(grid);
            Adjuster.adjustFirst(grid);
            values = collectValues(grid);
            score = averageQuality(grid);
            candidates.add(new Candidate(values, score));
            Adjuster.reset(grid);
            Adjuster.adjustSecond(grid);
            values = collectValues(grid);
            score = averageQuality(grid);
            candidates.add(new Candidate(values, score));
            Adjuster.reset(grid);
            Adjuster.adjustThird(grid);
            values = collectValues(grid);
            score = averageQuality(grid);
            candidates.add(new Candidate(values, score));
            if (candidates.size() == 0) {
                return (DetectionResult)result;
            }
            // Keep the adjustment with the highest average cell quality
            Candidate candidate = (Candidate)candidates.get(0);
            // The comparison is strict, so on equal scores the earliest adjustment wins. For
            // example, scores 0.6, 0.8 and 0.8 select the second adjustment.
            for (int j = 0; j < candidates.size(); ++j) {
                if (candidate.score < ((Candidate)candidates.get(j)).score) {
                    candidate = (Candidate)candidates.get(j);
                }
            }
            final IntList bits = candidate.bits;
            IntList corrected = correctErrors(bits, level, 1);
            if (null == corrected) {
                // A copy is used so the result does not share its list with the candidate.
                corrected = bits.copy();
            }
            final DetectionResult detectionResult = buildResult(corrected, matchResult.start, angle, true);
            // Required because buildResult always writes false. hasPrimaryResult and
            // removeOverlappingFallbacks tell the two kinds of result apart by this flag.
            detectionResult.fallback = true;
            return detectionResult;
        }
        catch (Exception ex) {
            result = null;
            return (DetectionResult)result;
        }
    }
    
    /**
     * True when at least one result is a non-fallback result; an empty list gives false.
     */
    protected static boolean hasPrimaryResult(final ObjectList<DetectionResult> list) {
        if (list.size() <= 0) {
            return false;
        }
        for (int i = 0; i < list.size(); ++i) {
            if (!list.get(i).fallback) {
                return true;
            }
        }
        return false;
    }
    
    // Fallback results are kept only when their bounds touch no other result
    protected static ObjectList<DetectionResult> removeOverlappingFallbacks(final ObjectList<DetectionResult> list) {
        // Every result must have a non-null source, because a bounds rectangle is built for each
        // one from the hull of corners A, C, D and B.
        final ObjectList<DetectionResult> kept = new ObjectList<DetectionResult>();
        final ObjectList<Rect> bounds = new ObjectList<Rect>(list.size());
        for (int i = 0; i < list.size(); ++i) {
            final DetectionResult detectionResult = list.get(i);
            final ObjectList corners = new ObjectList();
            corners.add(detectionResult.source.pointA);
            corners.add(detectionResult.source.pointC);
            corners.add(detectionResult.source.pointD);
            corners.add(detectionResult.source.pointB);
            bounds.add(new Hull(corners).getBounds());
        }
        for (int j = 0; j < list.size(); ++j) {
            final DetectionResult current = list.get(j);
            if (current.fallback) {
                final Rect rect = bounds.get(j);
                int isolated = 1;
                // Each fallback is tested against every other result, including other fallbacks
                // that are dropped too, so two overlapping fallbacks remove each other.
                // Non-fallback results are always kept, and the input order is preserved.
                for (int k = 0; k < list.size(); ++k) {
                    if (k != j && rect.intersects(bounds.get(k))) {
                        isolated = 0;
                        break;
                    }
                }
                if (isolated != 0) {
                    kept.add(current);
                }
            }
            else {
                kept.add(current);
            }
        }
        return kept;
    }
    
    /**
     * Keeps only states whose direction is 0, which decodeCandidates treats as the states still
     * available for single-state matching.
     */
    protected static ObjectList<ScanState> filterUnused(final ObjectList<ScanState> list) {
        final ObjectList<ScanState> unused = new ObjectList<ScanState>();
        for (int i = 0; i < list.size(); ++i) {
            final ScanState scanState = list.getItem(i);
            if (scanState.direction == 0) {
                unused.add(scanState);
            }
        }
        return unused;
    }
    
    /**
     * Only the states of left members are removed from the list; right-member states stay in it.
     */
    protected static void removeLinkedStates(final ObjectList<ScanState> list, final Linker linker) {
        for (int i = 0; i < linker.leftMembers.size(); ++i) {
            list.remove(linker.leftMembers.get(i).state);
        }
    }
    
    /**
     * Gathers the states of every linker, with left members before right members, and keeps any
     * repeats.
     */
    protected static ObjectList<ScanState> collectIds(final ObjectList<Linker> list) {
        final ObjectList<ScanState> states = new ObjectList<ScanState>();
        for (int i = 0; i < list.size(); ++i) {
            final Linker linker = list.get(i);
            for (int j = 0; j < linker.leftMembers.size(); ++j) {
                states.add(linker.leftMembers.get(j).state);
            }
            for (int k = 0; k < linker.rightMembers.size(); ++k) {
                states.add(linker.rightMembers.get(k).state);
            }
        }
        return states;
    }
    
    /**
     * The unused list is built before the linked pass, so each linker that decodes removes its
     * left states from it. The singles pass then skips those states. The options object is changed
     * in place: strategy is NullSink during the linked pass and AltOptions during the singles
     * pass, and it stays AltOptions after the method returns when singles are scanned.
     */
    protected static ObjectList<DetectionResult> decodeCandidates(final Bitmap bitmap, final DetectOptions detectOptions, final ObjectList<ScanState> states, final ObjectList<Linker> linkers) {
        final ObjectList<DetectionResult> results = new ObjectList<DetectionResult>();
        final ObjectList<ScanState> unused = filterUnused(states);
        if (detectOptions.scanLinked) {
            detectOptions.strategy = new NullSink();
            for (int i = 0; i < linkers.size(); ++i) {
                final Linker linker = linkers.getItem(i);
                Object result = null;
                result = SignatureDetector.detectPrimary(SkewCorrector.buildAlignment(bitmap, linker), detectOptions);
                if (result == null) {
                    // A second alignment of the same linker is tried only when the first one fails
                    // to decode.
                    result = detectPrimary(SkewCorrector.alignWithDefaults(bitmap, linker), detectOptions);
                }
                if (result == null && detectOptions.tolerantDecoding) {
                    // The fallback decode reuses the first alignment method, not the default one.
                    result = detectFallback(SkewCorrector.buildAlignment(bitmap, linker), detectOptions);
                }
                if (result != null) {
                    results.add((DetectionResult)result);
                    removeLinkedStates(unused, linker);
                }
            }
        }
        if (detectOptions.scanSingles) {
            detectOptions.strategy = new AltOptions();
            for (int j = 0; j < unused.size(); ++j) {
                final ScanState scanState = unused.get(j);
                if (scanState.direction == 0) {
                    Object result = null;
                    // The full states list is passed in, not just the unused ones, so matching can
                    // still use states that were consumed by a linker.
                    final MatchResult match = MatchFinder.findMatch(bitmap, scanState, states);
                    if (null != match) {
                        result = detectPrimary(match, detectOptions);
                        if (result == null && detectOptions.tolerantDecoding) {
                            result = detectFallback(match, detectOptions);
                        }
                        if (result != null) {
                            ((DetectionResult)result).inverted = true;
                            results.add((DetectionResult)result);
                        }
                    }
                }
            }
        }
        return results;
    }
    
    /**
     * Scans rows and links them. When no linkers are found, it clusters the scan states, aligns
     * them and builds quadrangles from them; otherwise it takes the states from the linkers. Any
     * exception leaves the list empty, because the list is only assigned once decodeCandidates
     * returns.
     */
    public static ObjectList<DetectionResult> detectByComponents(final Bitmap bitmap, final DetectOptions detectOptions) {
        ObjectList<DetectionResult> list = new ObjectList<DetectionResult>();
        try {
            Object spareFirst = null;
            final ObjectList<ScanState> scanRows = PatternScanner.scanRows(bitmap, 1, 0, 0);
            Object spareSecond = null;
            Object spareThird = null;
            ObjectList<Linker> linkers = Detector.detect(scanRows, bitmap);
            ObjectList<ScanState> states;
            if (linkers.size() <= 0) {
                states = Clusterer.cluster(scanRows);
                SkewUtil.alignAll(states, bitmap);
                StrokeAligner.align(states, bitmap);
                linkers = CornerDetector.buildQuads(states);
            }
            else {
                states = collectIds(linkers);
            }
            list = decodeCandidates(bitmap, detectOptions, states, linkers);
        }
        catch (Exception ex) {}
        return list;
    }
    
    /**
     * Scans the whole bitmap and always takes the clustering path. As with component detection,
     * any exception yields an empty list.
     */
    public static ObjectList<DetectionResult> detectByLayout(final Bitmap bitmap, final DetectOptions detectOptions) {
        ObjectList<DetectionResult> list = new ObjectList<DetectionResult>();
        try {
            Object spareFirst = null;
            final ObjectList<ScanState> scanAll = PatternScanner.scanAll(bitmap, 1, 0, 0);
            Object spareSecond = null;
            final ObjectList<ScanState> cluster = Clusterer.cluster(scanAll);
            SkewUtil.alignAll(cluster, bitmap);
            StrokeAligner.align(cluster, bitmap);
            list = decodeCandidates(bitmap, detectOptions, cluster, CornerDetector.buildQuads(cluster));
        }
        catch (Exception ex) {}
        return list;
    }
    
    public static ObjectList<DetectionResult> detectWithFallback(final Bitmap bitmap, final DetectOptions detectOptions) {
        Object result = null;
        ObjectList<DetectionResult> list = detectByComponents(bitmap, detectOptions);
        // When the component pass finds no non-fallback result, the layout results replace its
        // results entirely rather than being added to them.
        if (!hasPrimaryResult(list) && detectOptions.fullScanFallback) {
            list = detectByLayout(bitmap, detectOptions);
        }
        result = removeOverlappingFallbacks(list);
        return (ObjectList<DetectionResult>)result;
    }
    
    /**
     * Pairs the values collected after one adjustment with that grid's average cell quality, so
     * detectFallback can compare the adjustments.
     */
    protected static class Candidate
    {
        public IntList bits;
        public float score;
        
        public Candidate(final IntList bits, final float score) {
            this.bits = bits;
            this.score = score;
        }
    }
}
