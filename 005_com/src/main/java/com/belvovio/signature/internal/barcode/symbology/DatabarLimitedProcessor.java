/*
 * Finds and decodes DataBar Limited symbols from horizontal run segments. findCandidates matches
 * runs against the shared hash groups of sample patterns. layoutItems gathers those matches, lets
 * ScanBuilder pair them, and turns each pair into a Candidate2 through buildResult. For one
 * central match, scanSegments searches each side with findPattern, setting scanAction and
 * targetIndex first; findMatchingSegment reads these two fields to pick its anchor and scan
 * direction. buildResult keeps a pair only when its modulo 89 sum agrees, then decodes both sides
 * into a 13-digit item number with a check digit.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.core.engine.barcode.impl.arrays.LongConverter;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.impl.bits.IntBits;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.barcode.impl.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.core.engine.barcode.impl.graphics.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class DatabarLimitedProcessor extends ScanProcessorBase {
    protected DatabarLimitedTables getTables() {
        return DatabarLimitedTables.instance;
    }

    @Override
    public ObjectList<MatchCandidate> createSecondaryParts(ObjectList<BitmapOps.RunSegment> horizontal) {
        return this.findCandidates(horizontal);
    }

    @Override
    public ObjectList<Candidate2> layoutItems(ObjectList<MatchCandidate> horizontal, Bitmap image, BarCodeTypeBase filter, DecodeOptions options, Settings settings) {
        ObjectList result = new ObjectList();

        // Mode 0 means no side search is running; findMatchingSegment throws if it is reached in
        // this mode.
        this.scanAction = 0;
        ObjectList candiates = collectMatches(horizontal, image, this, settings);

        ObjectList pairs = new ObjectList();
        ScanBuilder builder = new ScanBuilder(this, candiates, image, filter, options, settings);
        pairs = builder.build();

        for (int i = 0; i < pairs.size(); ++i) {
            ScanPair pair = (ScanPair)pairs.get(i);
            Candidate2 candidate = this.buildResult(pair, CodeConstants.DATABAR_LIMITED);

            // Pairs that fail the checksum or the width lookup come back as null and are dropped.
            if (null != candidate) {
                result.add(candidate);
            }
        }

        return result;
    }

    @Override
    protected ObjectList<ScanPair> scanSegments(MatchSet horizontal, Bitmap image) {
        ObjectList result = new ObjectList();
        // These are fields rather than arguments because findMatchingSegment reads them, so each
        // must be set before the findPattern call that follows.
        this.targetIndex = horizontal.index;
        this.scanAction = 1;

        MatchSet right = findPattern(horizontal, image, this, false, this.getTables().getThreshold());
        if (null == right) {
            return result;
        }

        // This point is reached only if the first search found something; a miss on either side
        // returns the empty list, so a pair is added only when both sides are found.
        this.scanAction = 2;

        MatchSet left = findPattern(horizontal, image, this, true, this.getTables().getThreshold());
        if (null == left) {
            return result;
        }

        result.add(new ScanPair(horizontal, right, left));

        return result;
    }

    protected Candidate2 buildResult(ScanPair pair, BarCodeType resultType) {
        // The checksum is tested before any geometry or decoding, so a rejected pair costs nothing
        // more.
        if (!this.checkModulo89(pair)) {
            return null;
        }

        CornerQuad hint = PathGeometry.orientQuadPair(pair.leftPart, pair.rightPart);
        return this.buildResultWithHint(pair, hint, resultType);
    }

    protected Candidate2 buildResultWithHint(ScanPair pair, CornerQuad bounds, BarCodeType resultType) {
        // decodeValue returns -1 when the widths fit no row of the range table, and either side
        // failing rejects the whole pair.
        int id1 = this.decodeValue(pair.firstIndex);
        int id2 = this.decodeValue(pair.secondIndex);

        if (id1 != -1 && id2 != -1) {
            // combine the left and right character values into the item number
            long totalId = (long)id1 * 2013571L + (long)id2;

            // The product is taken in long because it can pass the int range: id1 = 2000 and id2 =
            // 5 give 4027142005. A value at or above the limit is reduced once: id1 = 1000776 and
            // id2 = 0 give exactly 2015133531096, which becomes 0.
            if (2015133531096L <= totalId) {
                totalId -= 2015133531096L;
            }

            String num = LongConverter.toDigits(totalId);
            // Padding gives a fixed width of 13, so 4027142005 becomes 0004027142005 and the text
            // becomes (01)0004027142005.
            num = StringUtils.padLeft(num, 13, '0');

            ChecksumFactory csFactory = new ChecksumFactory();
            ChecksumCalculator csCalc = csFactory.createChecksum(CodeConstants.DATABAR_LIMITED, num);

            // If no calculator is found or it returns null, the label stays empty and the decode
            // still succeeds.
            String checkDigit = "";
            if (null != csCalc) {
                String temp = csCalc.calculateChecksum();
                if (null != temp) {
                    checkDigit = temp;
                }
            }

            Candidate2 result = new Candidate2();
            result.style = resultType;
            result.ids = new Integer[] { id1, id2 };
            result.label = checkDigit;
            result.text = StringUtils.concat(new String[] {"(01)", num});
            result.count = 3;
            result.bounds = bounds;
            result.length = Geometry.computeLength(bounds);
            // The pair's single measured width fills both the average and the minimum width.
            result.avgWidth = pair.width;
            result.minWidth = pair.width;
            result.scale = pair.scaleFactor;

            return result;
        } else {
            return null;
        }
    }

    @Override
    protected int decodeValue(Byte[] widths) {
        // Widths alternate bar, space, bar, and so on: even indexes are bars and odd indexes are
        // spaces, each read through IntBits.getBits(..., 6). An even-length array therefore yields
        // two halves of equal size.
        int[] bars = new int[widths.length / 2];
        int barSum = 0;

        for (int i = 0; i < widths.length; i += 2) {
            barSum += IntBits.getBits(widths[i], 6);
            bars[i / 2] = IntBits.getBits(widths[i], 6);
        }

        int[] spaces = new int[widths.length / 2];
        int spaceSum = 0;

        for (int i = 1; i < widths.length; i += 2) {
            spaceSum += IntBits.getBits(widths[i], 6);
            spaces[i / 2] = IntBits.getBits(widths[i], 6);
        }

        // The row is looked up from the total width and the two separate sums together; null means
        // no row fits, and the character is rejected with -1.
        BitmapSymbologyBase.Segment range = this.getTables().rowTable.findRow(barSum + spaceSum, barSum, spaceSum);
        if (null == range) {
            return -1;
        }

        // Bars and spaces are weighted separately, with range.weight and range.mark and opposite
        // flags, and the row's computeWidth merges the two results into one value.
        int barValue = Glyph.computeWeight(bars, range.weight, true);
        int spaceValue = Glyph.computeWeight(spaces, range.mark, false);

        return range.computeWidth(barValue, spaceValue);
    }

    /**
     * The first side's widths are weighted with row 1 of the character-set table and the second
     * side's with row 2. The remainder of their sum mod 89 must equal the pair's check value.
     */
    protected boolean checkModulo89(ScanPair pair) {
        return (Glyph.checksumWeight(pair.firstIndex, this.getTables().bitmap, 1) + Glyph.checksumWeight(pair.secondIndex, this.getTables().bitmap, 2)) % 89 == pair.checkValue;
    }

    @Override
    protected ObjectList<MatchCandidate> findMatchingSegment(ObjectList<BitmapOps.RunSegment> horizontal) {
        ObjectList result = new ObjectList();

        ObjectList candidates = this.findCandidates(horizontal);
        MatchCandidate selected = null;

        // Only the match whose index equals targetIndex, set in scanSegments, serves as the
        // anchor; if none matches, an empty list is returned.
        for (int i = 0; i < candidates.size(); ++i) {
            if (((MatchCandidate)candidates.get(i)).index == targetIndex) {
                selected = (MatchCandidate)candidates.get(i);
                break;
            }
        }

        if (null == selected) {
            return result;
        }

        MatchCandidate found;

        // Action 1 scans forward and action 2 backward from the anchor, with identical limits; 0
        // or any other value throws.
        switch (this.scanAction) {
            case 1:
                found = scanForward(getTables().defaultStyle, horizontal, selected, 14, 26, false, 14, 18, 0.3f);
                break;
            case 2:
                found = scanBackward(getTables().defaultStyle, horizontal, selected, 14, 26, false, 14, 18, 0.3f);
                break;
            default:
                throw new InvalidOperationException("Unknown ScanAction in DatabarLimitedProcessor.ScanDataSegments");
        }

        if (null != found) {
            result.add(found);
        }

        return result;
    }

    @Override
    protected ObjectList<MatchCandidate> findCandidates(ObjectList<BitmapOps.RunSegment> horizontal) {
        // Matches the runs against the hash groups built in DatabarLimitedTables, using that
        // table's ratio of 0.8.
        ObjectList result = BitRunCodec.matchEach(horizontal, this.getTables().sampleClusterer.hashGroups, 2, this.getTables().getRatio(), 0);
        return result;
    }

    @Override
    protected BarCodeType createStyle() {
        return this.getTables().defaultStyle;
    }

    @Override
    public boolean isApplicable(BarCodeTypeBase filter) {
        // Accepts the filter only if it matches DATABAR_LIMITED.
        BarCodeTypeBase[] all = new BarCodeTypeBase[]{CodeConstants.DATABAR_LIMITED};
        return filter.matchesAny(all);
    }

    @Override
    protected ObjectList<ResolverBase> createCandidates(BarCodeTypeBase filter) {
        // Returns a new, empty resolver list on every call.
        return new ObjectList<ResolverBase>();
    }

    @Override
    public Candidate copy() {
        DatabarLimitedProcessor result = new DatabarLimitedProcessor();
        // The copy carries over the scan state, so it continues in the same mode; the tables are
        // not copied because every processor reaches the same instance through getTables.
        result.scanAction = this.scanAction;
        result.targetIndex = this.targetIndex;
        return result;
    }
}
