/*
 * Cleans up the candidate list held in the context palette by removing, merging, stretching and
 * reordering entries. Each step reads and changes context.getPalette(). Some steps remove entries
 * in place, using an index step-back to revisit shifted slots. Others set losers to null and then
 * copy the survivors back into the palette. process runs the full sequence and ends with a
 * positional sort; processWithFlag chooses one of two shorter sequences. Because each step only
 * sees what earlier steps left behind, reordering the calls changes which candidates survive.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.external.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.external.barcode.engine.impl.conversion.IntBits;
import com.belvovio.signature.internal.external.barcode.engine.impl.geometry.Point2;
import com.belvovio.signature.internal.external.barcode.engine.impl.geometry.Rect;
import com.belvovio.signature.internal.external.barcode.engine.impl.lists.IntList;
import com.belvovio.signature.internal.external.barcode.engine.impl.lists.IntValue;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.PolygonIntersection;
import com.belvovio.signature.internal.core.recognition.barcode.engine.ordering.PointOrderComparator;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.external.barcode.engine.types.TypeFilter;

public class SegmentCleaner extends ImageProcessor {
    @Override
    public void process(RenderContext context){
        removeOrphanMarkers(context);
        dropMarkers(context);
        mergeNearby(context);
        removeDuplicates(context);
        fixEndpoints(context);
        retainMatching(context, CodeConstants.PASS_ONE);
        removeEmptyAndShort(context);
        refineSegments(context);
        retainMatching(context, CodeConstants.PASS_TWO);
        appendTerminator(context);
    }

    @Override
    public void processWithFlag(RenderContext context, boolean flag){
        if(flag)
            filterClosed(context);
        else{
            removeOrphanMarkers(context);
            dropMarkers(context);
            mergeNearby(context);
            removeSimilar(context);
            fixEndpoints(context);
            removeEmptyAndShort(context);
        }
    }

    private void filterClosed(RenderContext context) {
        removeOrphanMarkers(context);
        dropMarkers(context);
        mergeNearby(context);
        removeDuplicates(context);
        // The first grouping pass is skipped when the ThresholdImage found through
        // IntBits.findByType reports hasOddFlag.
        if (!IntBits.findByType(context, ThresholdImage.class).hasOddFlag())
            retainMatching(context, CodeConstants.PASS_ONE);
        fixEndpoints(context);
        removeEmptyAndShort(context);
        retainMatching(context,CodeConstants.PASS_TWO );
    }

    // Drops weak candidates whose scan lines across the region do not look like regular bar patterns.
    private void refineSegments(RenderContext context) {
        int i,j;
        TextRunList spans = context.getPalette();
        for (i = 0; i < spans.size(); i++) {
            TextRun span = spans.get(i);
            // Only candidates with spacing below 80 whose type matches a known type are examined;
            // all others stay in the list untouched.
            boolean small = span.getSpacing() < 80;
            boolean knownFont = TypeSignatureChecker.matchesKnownTypes(span.getFont());
            if (small && knownFont) {
                Point2 leftTop = span.getPositions().itemAt(0).copy();
                Point2 rightTop = span.getPositions().itemAt(1).copy();
                Point2 rightDown = span.getPositions().itemAt(2).copy();
                Point2 leftDown = span.getPositions().itemAt(3).copy();
                // The quad is built from fresh copies, so computing its area cannot move the
                // stored positions.
                CornerQuad q = new CornerQuad(span.getPositions().itemAt(0).copy(), span.getPositions().itemAt(1).copy(), span.getPositions().itemAt(2).copy(), span.getPositions().itemAt(3).copy());
                // Combined with the check above, this keeps without scanning any candidate with
                // spacing 71 to 79, quad area above 8000 and more than three characters of text.
                if ((8000 < Geometry.quadrilateralArea(q)) && (3 < span.getDisplayText().length()) && (70 < span.getSpacing())) {
                    continue;
                }
                // Box area is taken from the diagonal corners 0 and 2. For a 100x100 frame, a
                // candidate whose box covers more than 8000 pixels is kept unchecked.
                int area = MathHelper.abs(leftTop.getX() - rightDown.getX()) * MathHelper.abs(leftTop.getY() - rightDown.getY());
                if (context.getFrame().width * context.getFrame().height * 0.8 < area)
                    continue;
                // Points along edge 0-3 and along edge 1-2 are paired up to draw scan lines across
                // the candidate.
                ObjectList topList = LinePairs.lineBetween(leftTop.copy(), leftDown.copy());
                ObjectList botList = LinePairs.lineBetween(rightTop.copy(), rightDown.copy());
                int iterations = 10;
                // At most 10 scan lines are used, and never more than the shorter edge length
                // minus 2. For edges of 7 and 9 points this gives 5; a result of zero or less
                // gives no scan lines.
                iterations = MathHelper.minInt(iterations, MathHelper.minInt(topList.size(), botList.size()) - 2);
                int crossCount = 0;
                int k = 0;
                int crossings = 0;
                int max_h = 0;
                int min_h = Integer.MAX_VALUE;
                for (j = 0; j < iterations; j++) {
                    int param1 = IntBits.quantize(1.0f * j * topList.size() / iterations, 13);
                    int param2 = IntBits.quantize(1.0f * j * botList.size() / iterations, 13);
                    // The first and last edge points are skipped. Index 0 is hit whenever j is 0,
                    // so the first iteration never produces a scan line.
                    if (param1 != 0 && param2 != 0 && param1 != topList.size() - 1 && param2 != botList.size() - 1) {
                        // checkAlternating treats the returned list as run lengths, and its size
                        // counts the runs on this scan line.
                        IntList crossingList = context.getFrame().traceLine(((Point2)topList.get(param1)).copy(), ((Point2)botList.get(param2)).copy(), 128);
                        int param1_1 = IntBits.quantize(Byte.valueOf(context.getFrame().getPixel(((Point2) topList.get(param1)).getX(), ((Point2) topList.get(param1)).getY())), 6);
                        // The start pixel's level decides whether checkAlternating measures the
                        // even or the odd entries, 0 below 128 and 1 otherwise.
                        param1_1 = (param1_1 < 128) ? 0 : 1;
                        if (checkAlternating(crossingList, param1_1, span.getFont()))
                            crossCount++;
                        int ch = crossingList.size();
                        k += ch;
                        if (max_h < ch)
                            max_h = ch;
                        if (min_h> ch)
                            min_h = ch;
                        crossings++;
                    }
                }
                // Mean number of runs per scan line. With no scan lines this is 0/0 and gives NaN
                // in float arithmetic.
                float erratioD = (1.0f * k / (crossings));
                // The candidate is dropped when at least half of its scan lines were judged
                // irregular. With 8 lines and 4 irregular it is dropped. With zero lines, 0 >= 0
                // also drops it.
                if (crossCount >= crossings / 2) {
                    spans.set(i, null);
                } else {
                    if (crossings > 5) {
                        // maxRatio is how far the largest run count lies above the mean, relative
                        // to that maximum. minRatio is how far the smallest lies below the mean,
                        // relative to the mean. For max 20, mean 16 and min 10, maxRatio is 0.2
                        // and minRatio is 0.375.
                        float maxRatio = 1.0f * (max_h - erratioD) /(max_h);
                        float minRatio = 1.0f * (erratioD - min_h)/ erratioD;
                        // The four connector types are judged only on maxRatio, so they tolerate
                        // scan lines with unusually few runs.
                        if (span.getFont().matchesAny(new TypeFilter(CodeConstants.CONNECTOR_C, CodeConstants.CONNECTOR_D, CodeConstants.CONNECTOR_A, CodeConstants.CONNECTOR_B))) {
                            if (maxRatio > 0.2)
                                spans.set(i, null);
                        } else if (minRatio > 0.2 || maxRatio > 0.2) {
                            spans.set(i, null);
                        }
                    }
                    // Hidden candidates with spacing below 75 are dropped even if their scan lines
                    // looked regular.
                    if (span.isHidden() && span.getSpacing() < 75)
                        spans.set(i, null);
                }
            }
        }
        // Entries nulled above are left out. The palette is then refilled from this copy, which
        // keeps indices stable during the loop.
        TextRunList newSpans = new TextRunList();
        for (i = 0; i < spans.size(); i++) {
            if (spans.get(i) != null)
                newSpans.add(spans.get(i));
        }
        context.getPalette().clear();
        context.getPalette().addAll(newSpans);

    }

    // Returns true when the run lengths starting at startIndex are too irregular or contain too many outliers.
    private static boolean checkAlternating(IntList ints, int startIndex, BarCodeType type) {
        int i;
        int j = 0;
        int useQuickPreCheck = 4;
        // The outlier multiplier is 4, or 2 for KIND_C, which makes KIND_C entries count as
        // outliers sooner.
        if (type.matchesType(CodeConstants.KIND_C)) useQuickPreCheck = 2;
        int n = 0;

        // Sums every second entry, starting at startIndex (0 or 1), to get the mean of that
        // parity.
        for ( i = startIndex; i < ints.size(); i += 2) {
            j += ints.get(i);
            n++;
        }

        float mean = 1.0f * j / n;
        // An entry longer than mean times the multiplier counts as an outlier. For mean 3 and
        // multiplier 4, entries above 12 are outliers.
        float criteria = mean * useQuickPreCheck;
        int spaceCount = 0, barCount =0;

        float varianceSum = 0;
        for (i = startIndex; i < ints.size(); i++) {
            int value = ints.get(i);
            // Because startIndex is 0 or 1, this parity test selects the same entries that were
            // summed above.
            if (i % 2 == startIndex) {
                if (value > criteria) {
                    spaceCount++;
                    j -= value;
                } else {
                    // Only non-outlier entries add to the squared deviation, but they are measured
                    // against the mean that still includes outliers.
                    varianceSum += (ints.get(i) - mean) * (ints.get(i) - mean);
                }
            } else {
                if (value > criteria) {
                    barCount++;
                }
            }
        }

        // sdv is a mean squared deviation with no square root taken. If every measured entry was
        // an outlier the divisor is zero, and the comparisons below then fail for that value.
        float sdv = 1.0f * varianceSum / (n - spaceCount);
        boolean result = false;
        // For mean 3 and multiplier 4, a squared deviation above 7.2 marks the runs as irregular.
        if (mean * 0.6f * useQuickPreCheck < sdv) result = true;
        // Nearly constant runs with a mean above 2 are also flagged.
        if (sdv < 1.3f && mean > 2)
            result = true;
        // Integer division makes the threshold 0 for lists shorter than 10. For 9 entries this
        // test is always true.
        if (barCount + spaceCount >= ints.size() / 10)
            result = true;
        return result;
    }

    /**
     * MARKER candidates are removed only if one exists, the context graphics is not MARKER, and no
     * candidate has a connector kind. Types are compared by identity.
     */
    private void removeOrphanMarkers(RenderContext context) {
        int i;
        boolean containsMarker = false;
        for (i = 0; i < context.getPalette().size(); i++) {
            if (context.getPalette().get(i).getFont() == CodeConstants.MARKER) {
                containsMarker = true;
                break;
            }
        }
        if (!containsMarker)
            return;
        if (context.getGraphics() == CodeConstants.MARKER)
            return;

        boolean containsConnector = false;
        for (i = 0; i < context.getPalette().size(); i++) {
            if (context.getPalette().get(i).getFont().matchesAny(connectorKinds)) {
                containsConnector = true;
                break;
            }
        }
        if (containsConnector)
            return;

        for (i = 0; i < context.getPalette().size(); i++) {
            if (context.getPalette().get(i).getFont() == CodeConstants.MARKER) {
                context.getPalette().remove(i);
                // Steps back after a removal so the entry that shifted into slot i is also
                // checked.
                i--;
            }
        }
    }
    private void removeEmptyAndShort(RenderContext context) {
        int i;
        for(i=0;i<context.getPalette().size();i++)
        {
            // Entries with empty text are removed unless their type is UNLABELED.
            if(context.getPalette().get(i).getDisplayText().length()==0 && context.getPalette().get(i).getFont()!=CodeConstants.UNLABELED){
                context.getPalette().remove(i);
                i--;
            }
        }
        boolean containsCode = false;
        for (i = 0; i < context.getPalette().size(); i++) {
            if (context.getPalette().get(i).getFont().matchesAny(bodyKinds)) {
                containsCode = true;
                break;
            }
        }
        // A lone body-kind candidate fails this condition and keeps its short text. With two or
        // more candidates, short body-kind texts are pruned.
        if (context.getPalette().size() >= 2 || (!containsCode && context.getPalette().size() == 1 && context.getPalette().get(0).getSpacing() < 90)) {
            for (i = 0; i < context.getPalette().size(); i++) {
                // Entries with text longer than two characters, or of a non-body type, are kept;
                // the rest are removed.
                if (context.getPalette().get(i).getDisplayText().length() > 2 || !context.getPalette().get(i).getFont().matchesAny(bodyKinds)) continue;
                context.getPalette().remove(i);
                i--;
            }
        }
    }

    private void fixEndpoints(RenderContext context)
    {
        int i;

        TextRunList spans = context.getPalette();

        for (i = 0; i < spans.size(); i++) {
            TextRun span = spans.get(i);
            // The quad types are tested first, so a type matching both checks goes to adjustQuad.
            // Types matching neither check keep their positions.
            if (span.getFont().matchesAny(CodeConstants.QUAD_A, CodeConstants.QUAD_B, CodeConstants.QUAD_C)) {
                adjustQuad(context, span);
            } else if (TypeSignatureChecker.matchesKnownTypes(span.getFont())) {
                adjustPair(span, context);
            }
        }
    }

    // Stretches both edge pairs of an eight-point region, then reduces it to an axis-aligned four-point box.
    private void adjustQuad(RenderContext context, TextRun span) {
        // Only regions with exactly eight positions are processed; any other shape is left as it
        // is.
        if (span.getPositions() == null || span.getPositions().size() != 8) return;
        int STEP = 2;
        int sX, sY, dX, dY;
        Rect mainArea = span.getBounds().copy();


        // The stride of the bounds is the pixel threshold that stops each edge from growing.
        int max_h = context.getStride(mainArea);
        // Edges 0-3 and 4-7 are probed shifted 1 pixel right (STEP / 2), and edges 1-2 and 5-6 are
        // probed 2 pixels left.
        relaxPoints(max_h, span.getPositions(), 0, 3, context, +STEP / 2, 0);
        relaxPoints(max_h, span.getPositions(), 1, 2, context, -STEP, 0);
        relaxPoints(max_h, span.getPositions(), 4, 7, context, +STEP / 2, 0);
        relaxPoints(max_h, span.getPositions(), 5, 6, context, -STEP, 0);
        // Removing index 2 four times drops original points 2 to 5. [p0..p7] becomes [p0, p1, p6,
        // p7].
        span.getPositions().remove(2);
        span.getPositions().remove(2);
        span.getPositions().remove(2);
        span.getPositions().remove(2);
        // The top comes from p0, the bottom from p7, the left from the smaller x of p0 and p7, and
        // the right from the larger x of p1 and p6.
        sY = span.getPositions().get(0).getY();
        dY = span.getPositions().get(3).getY();
        sX = MathHelper.minInt(span.getPositions().get(0).getX(), span.getPositions().get(3).getX());
        dX = MathHelper.maxInt(span.getPositions().get(1).getX(), span.getPositions().get(2).getX());
        span.getPositions().set(0, new Point2(sX, sY));
        span.getPositions().set(1, new Point2(dX, sY));
        span.getPositions().set(2, new Point2(dX, dY));
        span.getPositions().set(3, new Point2(sX, dY));
    }

    private void adjustPair(TextRun span, RenderContext context) {

        int max_h = 0;
        max_h = context.getStride(span.getBounds().copy());
        // At a stride of 253 or more the raw text is cleared, but the edges are still stretched.
        if(max_h>=253){
            span.setRawText("");
        }
        // The left edge is probed 2 pixels right and the right edge 2 pixels left, matching the
        // offsets used for quads.
        relaxPoints(max_h, span.getPositions(), 0, 3, context, 2, 0);
        relaxPoints(max_h, span.getPositions(), 1, 2, context, -2, 0);
    }

    // Moves both end points outwards along their line while the image stays below max_h; returns the length change.
    private int relaxPoints(int max_h, IntValue positions, int si, int di, RenderContext context, int dx, int dy) {
        // Copies are shifted by (dx, dy) so the probe runs just inside the edge; the stored
        // positions are not touched until the end.
        Point2 src = positions.get(si).copy();
        Point2 dst = positions.get(di).copy();
        src.translate(dx, dy);
        dst.translate(dx, dy);
        StringHelper seg = new StringHelper(src.getX(), src.getY(), dst.getX(), dst.getY(), context, null, null);
        // If the shifted segment yields more than five crossings at max_h, the edge is left
        // unchanged and 0 is returned.
        if (seg.findCrossings(max_h).size() > 5)
            return 0;
        int deltaX = dst.getX() - src.getX();
        int deltaY = dst.getY() - src.getY();
        if (deltaX == 0 && deltaY == 0)
            return 0;
        float sigX = 0;
        float sigY = 0;
        // The dominant axis gets a unit step, and the other axis a proportional fraction pointing
        // from dst away through src. For delta (4, 8), sigY is -1 and sigX is -0.5.
        if (MathHelper.abs(deltaX) > MathHelper.abs(deltaY)) {
            sigX = (deltaX > 0) ? -1 : 1;
            if (deltaY != 0) {
                sigY = sigX * deltaY / deltaX;
            }
        } else {
            sigY = (deltaY > 0) ? -1 : 1;
            if (deltaX != 0) {
                sigX = deltaX * sigY / deltaY;
            }
        }
        int lssx = src.getX();
        int lssy = src.getY();
        int sm = 1;
        // Counts steps while the image stays below max_h. The decrement leaves the last free step,
        // so sm is 0 when the first step is already blocked.
        while (isFreeStep(sm, sigX, sigY, src.copy(), context, max_h)) {
            sm++;
        }
        sm--;
        // The offset is computed in float and passed to IntBits.quantize with 0.5 added.
        lssx = IntBits.quantize((lssx + sigX * sm) + 0.5, 14);
        lssy = IntBits.quantize((lssy + sigY * sm) + 0.5, 14);
        src.setX(lssx);
        src.setY(lssy);
        int lesx = dst.getX();
        int lesy = dst.getY();
        int em = 1;
        // The direction is reversed so that dst moves outward, away from src.
        sigX = -sigX;
        sigY = -sigY;
        while (isFreeStep(em, sigX, sigY, dst.copy(), context, max_h)) {
            em++;
        }
        em--;
        lesx = IntBits.quantize((lesx + sigX * em) + 0.5, 14);
        lesy = IntBits.quantize((lesy + sigY * em) + 0.5, 14);
        dst.setX(lesx);
        dst.setY(lesy);
        // Removes the probe shift so the stored points stay on the original edge.
        src.translate(-dx, -dy);
        dst.translate(-dx, -dy);
        // The old length is measured before the positions are overwritten below. The absolute
        // growth of the edge is returned.
        double ss = Geometry.distance(positions.get(si), positions.get(di));
        double se = Geometry.distance(src, dst);
        double diff = se - ss;
        positions.set(si, src.copy());
        positions.set(di, dst.copy());
        return IntBits.quantize(MathHelper.abs(diff), 14);
    }

    private boolean isFreeStep(int sm, float sigX, float sigY, Point2 src, RenderContext context, int max_h) {
        // Samples the interpolated image sm steps from src. The step is free while the value stays
        // below max_h.
        int pixel = context.interpolate(src.getX() + sigX * sm, src.getY() + sigY * sm);
        return pixel < max_h;
    }
    private void mergeNearby(RenderContext context) {
        int i, j, iLength, jLength;
        int SAFE_ONE = 3;
        TextRunList spans = context.getPalette();

        for (i = 0; i < spans.size(); i++) {
            for (j = 0; j < spans.size(); j++) {
                TextRun spanI = spans.get(i);
                TextRun spanJ = spans.get(j);
                // Nulled entries are skipped, so an entry merged away earlier is not compared
                // again.
                if (i == j || spanI == null || spanJ == null) continue;
                if (!TypeSignatureChecker.sameTypeIndex(spanI.getFont(), spanJ.getFont())) continue;
                if (!StringUtils.sameText(spanI.getDisplayText(), spanJ.getDisplayText())) continue;

                if (TypeSignatureChecker.matchesAnyType(spanI.getFont())) continue;
                // Only pairs whose 0-3 edges lie within 3 pixels of each other are merged.
                double distance = Geometry.separationDistance(spanI.getPositions().get(0), spanI.getPositions().get(3), spanJ.getPositions().get(0), spanJ.getPositions().get(3));
                if (distance > SAFE_ONE) continue;
                iLength = Cell2.getLength(spanI.getPositions().get(0), spanI.getPositions().get(3));
                jLength = Cell2.getLength(spanJ.getPositions().get(0), spanJ.getPositions().get(3));
                // The entry with the shorter edge is dropped. The survivor's count is incremented
                // and jLength is added to its advance.
                if (iLength < jLength) {
                    spans.set(i, null);
                    spans.get(j).incrementCount();
                    spans.get(j).addAdvance(jLength);
                } else {
                    spans.set(j, null);
                    spans.get(i).incrementCount();
                    spans.get(i).addAdvance(jLength);
                }
            }
        }

        // Survivors are copied out and the palette is replaced with them.
        TextRunList newSpans = new TextRunList();
        for (i = 0; i < spans.size(); i++) {
            if (spans.get(i) != null) newSpans.add(spans.get(i));
        }

        context.getPalette().clear();
        context.getPalette().addAll(newSpans);
    }
    private void removeDuplicates(RenderContext context) {
        int i, j;

        TextRunList spans = context.getPalette();

        for (i = 0; i < spans.size(); i++) {
            for (j = 0; j < spans.size(); j++) {
                TextRun spanI = spans.get(i);
                TextRun spanJ = spans.get(j);
                if (i == j || spanI == null || spanJ == null) continue;

                Rect rectI = spanI.getBounds().copy();
                Rect rectJ = spanJ.getBounds().copy();
                // Overlapping entries of the identical type compete, and the larger spacing wins;
                // on a tie the entry at i is kept.
                if (Rect.overlaps(rectI, rectJ)) {
                    if (spanI.getFont() == spanJ.getFont()) {
                        if (spanI.getSpacing() >= spanJ.getSpacing()) spans.set(j, null);
                        else spans.set(i, null);
                    }
                }
            }
            // Nulls are removed after each outer pass, so the list shrinks while i is still
            // advancing.
            spans.removeNulls();
        }
    }

    private void removeSimilar(RenderContext context) {
        int i, j;
        TextRunList spans = context.getPalette();

        for (i = 0; i < spans.size(); i++) {
            for (j = 0; j < spans.size(); j++) {
                TextRun spanI = spans.get(i);
                TextRun spanJ = spans.get(j);
                if (i == j || spanI == null || spanJ==null) continue;
                Rect rectI = spanI.getBounds().copy();
                Rect rectJ = spanJ.getBounds().copy();

                // An entry is dropped only when the text matches, the rectangles are similar and
                // the type is identical; the larger spacing wins, and ties keep i.
                if (StringUtils.sameText(spanI.getDisplayText(), spanJ.getDisplayText())) {
                    if (PolygonIntersection.rectsSimilar(rectI.copy(), rectJ.copy())) {
                        if (spanI.getFont() == spanJ.getFont()) {
                            if (spanI.getSpacing() >= spanJ.getSpacing()) spans.set(j, null);
                            else spans.set(i, null);
                        }
                    }
                }
            }
        }

        spans.removeNulls();

    }

    private void appendTerminator(RenderContext context) {
        // Orders the final candidates by position.
        context.getPalette().sort(new PointOrderComparator());
    }

    private static void retainMatching(RenderContext context, BarCodeTypeBase mode) {
        // The palette is replaced with the merged result, so nulls left by mergeGroups never stay
        // in it.
        TextRunList first = mergeGroups(mode, context.getPalette());
        context.getPalette().clear();
        context.getPalette().addAll(first);
    }

    // Resolves overlapping candidates: merges different types of the same group, otherwise keeps the better one.
    public static TextRunList mergeGroups(BarCodeTypeBase mode, TextRunList list) {
        int i, j;
        for (i = 0; i < list.size(); i++) {
            for (j = 0; j < list.size(); j++) {
                if (i == j) continue;
                TextRun textSpanI = list.get(i);
                TextRun textSpanJ = list.get(j);
                if (i == j || textSpanI == null || textSpanJ == null) continue;

                // A pair is considered only if the texts match, or if both types belong to mode.
                if (StringUtils.sameText(textSpanI.getDisplayText(), textSpanJ.getDisplayText())
                        || (mode.matchesAny(textSpanI.getFont()) && (mode.matchesAny(textSpanJ.getFont())))) {

                }else{
                    continue;
                }

                // The pair must also have intersecting position polygons.
                boolean same = PolygonIntersection.polygonsIntersect(textSpanI.getPositions(), textSpanJ.getPositions());
                if (!same)
                    continue;

                list.get(i).getFont();
                list.get(j).getFont();
                boolean sameType = textSpanI.getFont() == textSpanJ.getFont();
                // Different types still compete when both spacings are positive and differ by more
                // than 20. Spacings 90 and 65 differ by 25 and compete.
                boolean farTypedGroup = (textSpanI.getFont() != textSpanJ.getFont() && textSpanI.getSpacing() > 0 && textSpanJ.getSpacing() > 0 && MathHelper.abs(textSpanI.getSpacing() - textSpanJ.getSpacing()) > 20);
                if (sameType || farTypedGroup) {
                    // When both weights are at most 2, the larger spacing wins and a tie keeps i.
                    if (textSpanI.fontWeight <= 2 && textSpanJ.fontWeight <= 2) {
                        if (textSpanI.getSpacing() >= textSpanJ.getSpacing()) {
                            list.set(j, null);
                        } else {
                            list.set(i, null);
                        }
                        continue;
                    } else {
                        // Otherwise the larger spacing wins, and a tie goes to the higher
                        // fontWeight. With equal weights as well, j is kept.
                        if (textSpanI.getSpacing() > textSpanJ.getSpacing() || (textSpanI.getSpacing() == textSpanJ.getSpacing() && textSpanI.fontWeight > textSpanJ.fontWeight)) {
                            list.set(j, null);
                        } else {
                            list.set(i, null);
                        }
                        continue;
                    }
                }else {
                    // Close-spacing pairs of different types merge. isReversed decides which entry
                    // is grown, and the grown entry is stored at i. mergeInto returns its first
                    // argument, so when reversed the object from j ends up at i.
                    list.set(i, (DataLabels.isReversed(list.get(i), list.get(j))) ?
                            mergeInto(textSpanJ, textSpanI) : mergeInto(textSpanI, textSpanJ));
                }
                // The source of a merge is removed. The caller's list is changed in place and
                // keeps these nulls.
                list.set(j, null);
            }
        }

        // A new list holding only the non-null entries is returned.
        TextRunList jList = new TextRunList();
        for (i = 0; i < list.size(); i++) {
            if (list.get(i) != null) jList.add(list.get(i));
        }
        return jList;
    }

    private static TextRun mergeInto(TextRun textSpanI, TextRun textSpanJ) {
        int x;
        // Each corner of the first region moves outward to the second region's y whenever that y
        // lies further out, taking the outer x. If p0 is (10,20) and the other p0 is (12,15), p0
        // becomes (10,15). The x only changes when the y changes.
        if (textSpanI.getPositions().get(0).getY() > textSpanJ.getPositions().get(0).getY()) {
            x = MathHelper.minInt(textSpanI.getPositions().get(0).getX(), textSpanJ.getPositions().get(0).getX());
            textSpanI.getPositions().set(0, new Point2(x, textSpanJ.getPositions().get(0).getY()));
        }
        if (textSpanI.getPositions().get(3).getY() < textSpanJ.getPositions().get(3).getY()) {
            x = MathHelper.minInt(textSpanI.getPositions().get(3).getX(), textSpanJ.getPositions().get(3).getX());
            textSpanI.getPositions().set(3, new Point2(x, textSpanJ.getPositions().get(3).getY()));
        }
        if (textSpanI.getPositions().get(1).getY() > textSpanJ.getPositions().get(1).getY()) {
            x = MathHelper.maxInt(textSpanI.getPositions().get(1).getX(), textSpanJ.getPositions().get(1).getX());
            textSpanI.getPositions().set(1, new Point2(x, textSpanJ.getPositions().get(1).getY()));
        }
        if (textSpanI.getPositions().get(2).getY() < textSpanJ.getPositions().get(2).getY()) {
            x = MathHelper.maxInt(textSpanI.getPositions().get(2).getX(), textSpanJ.getPositions().get(2).getX());
            textSpanI.getPositions().set(2, new Point2(x, textSpanJ.getPositions().get(2).getY()));
        }
        return textSpanI;
    }


    private void dropMarkers(RenderContext context)
    {
        int i;
        boolean hasColorMarker = context.getGraphics() == CodeConstants.PASS_TWO;
        boolean hasMarker = context.getGraphics() == CodeConstants.PASS_ONE;

        // Nothing is removed when the context graphics is PASS_TWO.
        if (hasColorMarker) return;
        // With more than one candidate, PASS_TWO entries are removed when other types are also
        // present. They are also removed when they are the only type and the graphics is PASS_ONE,
        // which leaves the palette empty.
        if(context.getPalette().size()>1) {
            boolean containsColor = false, containsRegular = false;
            for (TextRun s : context.getPalette()) {
                if (s.getFont() == CodeConstants.PASS_TWO)
                    containsColor = true;
                else containsRegular = true;

                if (containsColor && containsRegular) {
                    break;
                }
            }
            if ((containsColor && containsRegular) || (containsColor && !containsRegular && hasMarker)) {
                for (i = 0; i < context.getPalette().size(); i++) {
                    if (context.getPalette().get(i).getFont() == CodeConstants.PASS_TWO) {
                        context.getPalette().remove(i);
                        i--;
                    }
                }
            }
        }
    }
    /**
     * Connector kinds tested by removeOrphanMarkers. KIND_A appears here as well as in bodyKinds.
     */
    private static BarCodeTypeBase[] connectorKinds = new BarCodeTypeBase[]
            {
                    CodeConstants.CONNECTOR_A, CodeConstants.CONNECTOR_B, CodeConstants.CONNECTOR_C,
                    CodeConstants.CONNECTOR_D, CodeConstants.CONNECTOR_E, CodeConstants.KIND_A, CodeConstants.CONNECTOR_F, CodeConstants.CONNECTOR_G,
                    CodeConstants.CONNECTOR_H
            };
    /**
     * Body kinds used by removeEmptyAndShort to decide which short texts are pruned.
     */
    private static BarCodeTypeBase[] bodyKinds = new BarCodeTypeBase[]
            {
                    CodeConstants.KIND_A, CodeConstants.KIND_B, CodeConstants.KIND_C,
                    CodeConstants.KIND_D, CodeConstants.KIND_E, CodeConstants.KIND_F
            };

}
