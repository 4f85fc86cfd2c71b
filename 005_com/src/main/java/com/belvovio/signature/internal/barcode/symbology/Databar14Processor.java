/*
 * Finds two-half linear symbols in a bitmap and turns each matching pair of halves into a 13-digit
 * number prefixed with "(01)". Patterns are first matched from pixel runs (findCandidates,
 * combineSegments). findSegmentPairs then looks for a data character on each side of a match.
 * layoutItems joins halves whose value is 9 or less with halves whose value is 10 or more,
 * checking geometry and a modulo-79 checksum before buildPair decodes the four characters. The
 * fields scanPhase and targetIndex are shared state: findSegmentPairs sets them and
 * scanDataSegments reads them to choose the side and the match to scan from. All tables and
 * thresholds come from the single Databar14Profile instance.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.barcode.recognition.core.BitmapTypes;
import com.belvovio.signature.internal.components.barcode.recognition.core.bits.IntBits;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.components.barcode.recognition.core.collections.ObjectList;
import com.belvovio.signature.internal.components.barcode.recognition.core.drawing.Point2;
import com.belvovio.signature.internal.components.barcode.recognition.core.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.components.barcode.recognition.core.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.components.barcode.recognition.core.system.NumberFormatter;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Databar14Processor extends PairScannerBase {
    protected Databar14Profile getProfile() {
        return Databar14Profile.INSTANCE;
    }

    /**
     * Delegates to combineSegments, so the secondary parts are both pattern sets merged into one
     * list.
     */
    @Override
    public ObjectList<MatchCandidate> createSecondaryParts(final ObjectList<BitmapOps.RunSegment> runs) {
        return this.combineSegments(runs);
    }

    /**
     * Resets scanPhase, builds segments and segment pairs, then runs both side tests on every
     * ordered combination of a low-value pair and a high-value pair. One combination can yield two
     * candidates, one per side, each tagged with a provisional style.
     */
    @Override
    public ObjectList<Candidate2> layoutItems(final ObjectList<MatchCandidate> candidates, final BitmapTypes.Bitmap bitmap, final BarCodeTypeBase allowedTypes, final DecodeOptions options, final Settings settings) {
        final ObjectList<Candidate2> pairs = new ObjectList<Candidate2>();
        this.scanPhase = 0;
        final ObjectList segments = this.buildSegments(candidates, bitmap, this, settings);
        final ObjectList<Candidate2> singles = new ObjectList<Candidate2>();
        final ObjectList<SegmentPair> segmentPairs = new PairBuilder(this, segments, bitmap, allowedTypes, options, settings).build();
        boolean tryFirstSide = true;
        boolean trySecondSide = true;
        for (int i = 0; i < segmentPairs.size(); ++i) {
            final SegmentPair first = segmentPairs.getItem(i);
            // Only pairs whose value is at most 9 lead; the inner loop requires 10 or more, so the
            // two groups never overlap.
            if (9 >= first.value) {
                for (int j = 0; j < segmentPairs.size(); ++j) {
                    final SegmentPair second = segmentPairs.getItem(j);
                    if (second.value >= 10 && first != second) {
                        Candidate2 singleCandidate = null;
                        if (tryFirstSide) {
                            singleCandidate = this.tryPairFirstSide(first, second, CodeConstants.TYPE_PRIMARY);
                            if (null != singleCandidate) {
                                pairs.addItem(singleCandidate);
                            }
                        }
                        if (trySecondSide) {
                            singleCandidate = this.tryPairSecondSide(first, second, CodeConstants.TYPE_SECONDARY);
                            if (null != singleCandidate) {
                                pairs.addItem(singleCandidate);
                            }
                        }
                    }
                }
            }
        }
        // Runs after every candidate is gathered, since the TYPE_PRIMARY and TYPE_SECONDARY tags
        // set above are provisional.
        this.resolveColorSet(pairs, allowedTypes);
        return pairs;
    }

    /**
     * Candidates tagged SECONDARY or QUATERNARY become SECONDARY if allowed, else QUATERNARY if
     * allowed; all others become PRIMARY, else TERTIARY. If neither type of a family is allowed,
     * the candidate keeps the style it had.
     */
    protected void resolveColorSet(final ObjectList<Candidate2> candidates, final BarCodeTypeBase allowedTypes) {
        for (int i = 0; i < candidates.size(); ++i) {
            final Candidate2 candidate = candidates.getItem(i);
            if (candidate.style.matchesAny(CodeConstants.TYPE_SECONDARY, CodeConstants.TYPE_QUATERNARY)) {
                if (allowedTypes.matchesAny(CodeConstants.TYPE_SECONDARY)) {
                    candidate.style = CodeConstants.TYPE_SECONDARY;
                    continue;
                }
                if (allowedTypes.matchesAny(CodeConstants.TYPE_QUATERNARY)) {
                    candidate.style = CodeConstants.TYPE_QUATERNARY;
                }
            } else {
                if (allowedTypes.matchesAny(CodeConstants.TYPE_PRIMARY)) {
                    candidate.style = CodeConstants.TYPE_PRIMARY;
                    continue;
                }
                if (allowedTypes.matchesAny(CodeConstants.TYPE_TERTIARY)) {
                    candidate.style = CodeConstants.TYPE_TERTIARY;
                }
            }
        }
    }

    /**
     * Returns at most one pair: the start match plus one adjacent pattern on each side. The left
     * search (phase 1) runs first, and an empty list comes back as soon as either side is not
     * found. scanDataSegments throws for any phase other than 1 or 2, so the phase is set before
     * each search.
     */
    @Override
    protected ObjectList<SegmentPair> findSegmentPairs(final PatternMatch start, final BitmapTypes.Bitmap bitmap) {
        final ObjectList<SegmentPair> pairs = new ObjectList<SegmentPair>();
        // scanDataSegments only scans candidates whose index equals this value.
        this.targetIndex = start.index;
        this.scanPhase = 1;
        final PatternMatch leftMatch = this.findAdjacentPattern(start, bitmap, this, false, this.getProfile().getMaxDeviation());
        if (null == leftMatch) {
            return pairs;
        }
        this.scanPhase = 2;
        final PatternMatch rightMatch = this.findAdjacentPattern(start, bitmap, this, true, this.getProfile().getMaxDeviation());
        if (null == rightMatch) {
            return pairs;
        }
        pairs.addItem(new SegmentPair(start, leftMatch, rightMatch));
        return pairs;
    }

    protected Candidate2 tryPairFirstSide(final SegmentPair first, final SegmentPair second, final BarCodeType style) {
        // Heights may differ by at most half the smaller one: 20 and 30 give 10/20 = 0.5 and pass,
        // while 20 and 31 give 0.55 and fail.
        if (0.5 < MathHelper.abs(first.height - second.height) / MathHelper.minFloat(first.height, second.height)) {
            return null;
        }
        final float averageHeight = (first.height + second.height) / 2.0f;
        // The second half's outer point must lie within ten average heights of the first half's
        // left line.
        if (averageHeight * 10.0f < Geometry.absDistanceToLine(second.outerPoint.anchor(), first.leftLine)) {
            return null;
        }
        // The outer points must be about 46 average heights apart, within 30%: for an average
        // height of 20, the expected 920 accepts distances from 644 to 1196.
        if (0.3 < MathHelper.abs(46.0f * averageHeight - (float) Geometry.distance(first.outerPoint.anchor(), second.outerPoint.anchor())) / (46.0f * averageHeight)) {
            return null;
        }
        // 2.0943951023931953 is 2π/3 radians (120 degrees); angleAtVertexAbs over the origin and
        // the two inner-point anchors must reach at least that.
        if (Geometry.angleAtVertexAbs(new Point2(0, 0), first.innerPoint.anchor(), second.innerPoint.anchor()) < 2.0943951023931953) {
            return null;
        }
        if (!this.checksumMatches(first, second)) {
            return null;
        }
        // Bounds come straight from the two upper edges, oriented by orientSegmentPair.
        return this.buildPair(first, second, PathGeometry.orientSegmentPair(first.upperEdge, second.upperEdge), style);
    }

    /**
     * Runs the same checks in the same order as tryPairFirstSide, but measures against the first
     * half's right line and uses a looser distance rule around 35 average heights.
     */
    protected Candidate2 tryPairSecondSide(final SegmentPair first, final SegmentPair second, final BarCodeType style) {
        if (0.5 < MathHelper.abs(first.height - second.height) / MathHelper.minFloat(first.height, second.height)) {
            return null;
        }
        final float averageHeight = (first.height + second.height) / 2.0f;
        if (averageHeight * 10.0f < Geometry.absDistanceToLine(second.outerPoint.anchor(), first.rightLine)) {
            return null;
        }
        // The tolerance is 100%: for an average height of 20, the expected 700 accepts any
        // distance from 0 to 1400.
        if (1.0f < MathHelper.abs(35.0f * averageHeight - (float) Geometry.distance(first.outerPoint.anchor(), second.outerPoint.anchor())) / (35.0f * averageHeight)) {
            return null;
        }
        if (Geometry.angleAtVertexAbs(new Point2(0, 0), first.innerPoint.anchor(), second.innerPoint.anchor()) < 2.0943951023931953) {
            return null;
        }
        if (!this.checksumMatches(first, second)) {
            return null;
        }
        // The upper edge points and the lower edge points of both halves are passed to
        // diameterEndpoints separately. The two resulting pairs orient the bounds for this layout.
        final ObjectList<Point2> objectList = new ObjectList<Point2>();
        objectList.add(first.upperEdge.start);
        objectList.add(first.upperEdge.end);
        objectList.add(second.upperEdge.start);
        objectList.add(second.upperEdge.end);
        final PointPair diameterEndpoints = PathGeometry.diameterEndpoints(objectList);
        final ObjectList<Point2> objectList2 = new ObjectList<Point2>();
        objectList2.add(first.lowerEdge.start);
        objectList2.add(first.lowerEdge.end);
        objectList2.add(second.lowerEdge.start);
        objectList2.add(second.lowerEdge.end);
        final PointPair diameterEndpoints2 = PathGeometry.diameterEndpoints(objectList2);
        return this.buildPair(first, second, PathGeometry.orientSegmentPair(diameterEndpoints, diameterEndpoints2), style);
    }

    /**
     * All four characters are decoded first; any -1 from decodeSymbol rejects the pair.
     */
    protected Candidate2 buildPair(final SegmentPair first, final SegmentPair second, final CornerQuad bounds, final BarCodeType style) {
        final int firstLeft = this.decodeSymbol(first.leftPattern);
        final int firstRight = this.decodeSymbol(first.rightPattern);
        final int secondLeft = this.decodeSymbol(second.leftPattern);
        final int secondRight = this.decodeSymbol(second.rightPattern);
        if (firstLeft == -1 || firstRight == -1 || secondLeft == -1 || secondRight == -1) {
            return null;
        }
        // The four character values combine into the 13-digit item number
        final String digits = StringUtils.padLeft(NumberFormatter.toDecimalString(4537077L * (1597 * firstLeft + firstRight) + (1597 * secondLeft + secondRight)), 13, '0');
        // The check digit stays empty when the factory gives no calculator or the calculator
        // returns null; it goes into label and is not appended to text.
        String checkDigit = "";
        final ChecksumCalculator calculator = new ChecksumFactory().createChecksum(CodeConstants.TYPE_PRIMARY, digits);
        if (calculator != null) {
            final String computed = calculator.calculateChecksum();
            if (computed != null) {
                checkDigit = computed;
            }
        }
        final Candidate2 candidate = new Candidate2();
        candidate.style = style;
        candidate.ids = new Integer[]{firstLeft, firstRight, secondLeft, secondRight};
        candidate.label = checkDigit;
        candidate.text = StringUtils.concat(new String[]{"(01)", digits});
        candidate.count = 3;
        candidate.bounds = bounds;
        candidate.length = CornerQuadMetrics.computeLength(bounds);
        // The width values average both halves, minWidth keeps the narrower one, and scale uses
        // only the first half's height.
        candidate.avgWidth = (first.width + second.width) / 2.0f;
        candidate.minWidth = MathHelper.minFloat(first.width, second.width);
        candidate.scale = first.height;
        return candidate;
    }

    /**
     * Expects an even number of entries: even positions feed the odd widths and odd positions the
     * even widths, each read from the low six bits of its byte. The two sums select a row in the
     * profile's rowTable, and no matching row yields -1.
     */
    @Override
    protected int decodeSymbol(final Byte[] modules) {
        final int[] oddWidths = new int[modules.length / 2];
        int oddSum = 0;
        for (int i = 0; i < modules.length; i += 2) {
            oddSum += IntBits.lowBits(modules[i], 6);
            oddWidths[i / 2] = IntBits.lowBits(modules[i], 6);
        }
        final int[] evenWidths = new int[modules.length / 2];
        int evenSum = 0;
        for (int j = 1; j < modules.length; j += 2) {
            evenSum += IntBits.lowBits(modules[j], 6);
            evenWidths[j / 2] = IntBits.lowBits(modules[j], 6);
        }
        final BitmapSymbologyBase.Segment row = this.getProfile().rowTable.findRow(oddSum + evenSum, oddSum, evenSum);
        if (row == null) {
            return -1;
        }
        // A total of 16 passes true for the odd widths and false for the even; a total of 15, the
        // other total in the row table, reverses the flags.
        final boolean outer = oddSum + evenSum == 16;
        return row.computeWidth(Glyph.decodeWidths(oddWidths, row.weight, outer), Glyph.decodeWidths(evenWidths, row.mark, !outer));
    }

    /**
     * Weights come from the profile's inner table at positions 1 to 4, in the order first-left,
     * first-right, second-left, second-right. The adjusted sum splits into two base-9 digits that
     * must equal value % 10 of each half. For example, a sum of 7 gives 0 and 7; 8 becomes 9,
     * giving 1 and 0; 71 becomes 73, giving 8 and 1.
     */
    protected boolean checksumMatches(final SegmentPair first, final SegmentPair second) {
        // Modulo-79 checksum over the weighted characters; values 8 and 72 are skipped
        int checksum = (Glyph.lookupWeight(first.leftPattern, this.getProfile().bitmap, 1) + Glyph.lookupWeight(first.rightPattern, this.getProfile().bitmap, 2) + Glyph.lookupWeight(second.leftPattern, this.getProfile().bitmap, 3) + Glyph.lookupWeight(second.rightPattern, this.getProfile().bitmap, 4)) % 79;
        if (checksum >= 8) {
            ++checksum;
        }
        if (checksum >= 72) {
            ++checksum;
        }
        final int expectedFirst = checksum / 9;
        final int expectedSecond = checksum % 9;
        final int firstValue = first.value % 10;
        final int secondValue = second.value % 10;
        return firstValue == expectedFirst && secondValue == expectedSecond;
    }

    @Override
    protected ObjectList<MatchCandidate> scanDataSegments(final ObjectList<BitmapOps.RunSegment> runs) {
        final ObjectList<MatchCandidate> objectList = new ObjectList<MatchCandidate>();
        final ObjectList<MatchCandidate> candidates = this.findCandidates(runs);
        MatchCandidate found = null;
        Object extra = null;
        for (int i = 0; i < candidates.size(); ++i) {
            final MatchCandidate item = candidates.getItem(i);
            // Only candidates whose index matches targetIndex are scanned, and the first non-null
            // result ends the loop, so at most one match is returned.
            if (item.index == this.targetIndex) {
                switch (this.scanPhase) {
                    case 1: {
                        // Left scans pass 16 and right scans pass 15, the two module totals held
                        // in the profile's row table.
                        found = this.scanLeft(this.getProfile().defaultStyle, runs, item, 8, 16, false, 5, 15, 0.3f);
                        break;
                    }
                    case 2: {
                        found = this.scanRight(this.getProfile().defaultStyle, runs, item, 8, 15, true, 5, 15, 0.3f);
                        break;
                    }
                    default: {
                        throw new InvalidOperationException2("Unknown scanAction in Databar14Processor.ScanDataSegments");
                    }
                }
                if (null != found) {
                    break;
                }
            }
        }
        if (null != found) {
            objectList.addItem(found);
        }
        return objectList;
    }

    /**
     * Matches the boundsHolder patterns in mode 0, then adds 10 to the index of each match whose
     * first run has non-positive low six bits. This is the same +10 offset that combineSegments
     * gives its secondary matches.
     */
    @Override
    protected ObjectList<MatchCandidate> findCandidates(final ObjectList<BitmapOps.RunSegment> runs) {
        final ObjectList<MatchCandidate> matches = BitRunCodec.matchAll(runs, this.getProfile().boundsHolder.hashGroups, 0, this.getProfile().getScanThreshold(), this.getProfile().getMatchTolerance(), 0.0f);
        for (int i = 0; i < matches.size(); ++i) {
            final MatchCandidate candidate = matches.getItem(i);
            if (IntBits.lowBits(runs.getItem(candidate.start).value, 6) <= 0) {
                candidate.index += 10;
            }
        }
        return matches;
    }

    /**
     * Matches boundsHolder patterns in mode 2 and oddTree patterns in mode 1. For each secondary
     * match, endBits is offset by outerPoint first, then the anchor by the updated endBits, so the
     * order of the two steps matters. Primary matches come first in the merged list, which is
     * presized for both sets.
     */
    protected ObjectList<MatchCandidate> combineSegments(final ObjectList<BitmapOps.RunSegment> runs) {
        final ObjectList<MatchCandidate> primaryMatches = BitRunCodec.matchAll(runs, this.getProfile().boundsHolder.hashGroups, 2, this.getProfile().getScanThreshold(), this.getProfile().getMatchTolerance(), 0.0f);
        final ObjectList<MatchCandidate> secondaryMatches = BitRunCodec.matchAll(runs, this.getProfile().oddTree.hashGroups, 1, this.getProfile().getScanThreshold(), this.getProfile().getMatchTolerance(), 0.0f);
        for (int i = 0; i < secondaryMatches.size(); ++i) {
            final MatchCandidate candidate = secondaryMatches.getItem(i);
            final Point2 anchor = candidate.outerPoint.anchor();
            candidate.endBits.addOffset(candidate.outerPoint);
            anchor.addOffset(candidate.endBits);
            candidate.index += 10;
        }
        final ObjectList<MatchCandidate> objectList = new ObjectList<MatchCandidate>(primaryMatches.size() + secondaryMatches.size());
        objectList.addRange(primaryMatches);
        objectList.addRange(secondaryMatches);
        return objectList;
    }

    @Override
    protected BarCodeType createStyle() {
        return this.getProfile().defaultStyle;
    }

    /**
     * True when any one of the four types is allowed.
     */
    @Override
    public boolean isApplicable(final BarCodeTypeBase allowedTypes) {
        return allowedTypes.matchesAny(CodeConstants.TYPE_PRIMARY, CodeConstants.TYPE_TERTIARY, CodeConstants.TYPE_SECONDARY, CodeConstants.TYPE_QUATERNARY);
    }

    /**
     * Supplies no resolvers: the result is always an empty list.
     */
    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase barcodeType)
    {
        return new ObjectList<ResolverBase>();
    }

    /**
     * The new processor carries over only scanPhase and targetIndex; the profile is a shared
     * singleton, so no table is copied.
     */
    @Override
    public Candidate copy() {
        final Databar14Processor processor = new Databar14Processor();
        processor.scanPhase = this.scanPhase;
        processor.targetIndex = this.targetIndex;
        return processor;
    }
}
