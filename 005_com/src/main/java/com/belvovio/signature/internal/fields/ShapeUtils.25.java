/*
 * Static helpers for two jobs: cutting and intersecting curve segments held in packed-point lists,
 * and laying out one line of text. The curve side builds Bezier coefficients from a source list,
 * finds intersection parameters with PolynomialSolver, and writes cut segments into a destination
 * list with rf.zzU-based and x-based direction checks. The text side turns a run into one
 * positioned item per character, and aligns a ContainerBox line in fixed steps: place items,
 * gather space data, measure free width, then shift items or spread the surplus over spaces. No
 * state is kept between calls; every method works only on its arguments.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.rendering.graphics.layout.holders.BooleanHolder;
import com.belvovio.signature.internal.rendering.graphics.layout.holders.CharsetConstant;
import com.belvovio.signature.internal.rendering.graphics.layout.holders.IntHolder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Curve splitting and line alignment helpers.
 */
class ShapeUtils implements ContentWriter2 {


    /**
     * Intersects two quadratic segments and returns the parameters of the intersections found on each of them.
     */
    private static BorderPropertyBundle intersectSegments(com.belvovio.signature.internal.a.uG x0y0i0, int i0, com.belvovio.signature.internal.a.uG x0y0i1, int i1) {
        // result gathers parameters on the second segment and result2 the matching parameters on
        // the first; both are filled in order, so equal indexes belong to one intersection.
        com.belvovio.signature.internal.a.oL result = com.belvovio.signature.internal.a.oL.cMp();
        com.belvovio.signature.internal.a.oL result2 = com.belvovio.signature.internal.a.oL.cMp();

        // Преобразуем отрезки к Безье
        Bezier bezier0 = new Bezier(x0y0i0, i0);
        Bezier bezier1 = new Bezier(x0y0i1, i1);

        // Each coefficient is a packed point; the x part is read from the low bits below, the
        // other part through rf.zzU.
        long a0 = bezier0.getCoefA();
        long b0 = bezier0.getCoefB();
        long c0 = bezier0.getStart();
        long a1 = bezier1.getCoefA();
        long b1 = bezier1.getCoefB();
        long c1 = bezier1.getStart();

        // x components are stored in the low 32 bits of a packed point
        float ax0 = Float.intBitsToFloat((int) a0);
        float bx0 = Float.intBitsToFloat((int) b0);
        float cx0 = Float.intBitsToFloat((int) c0);
        float ax1 = Float.intBitsToFloat((int) a1);
        float bx1 = Float.intBitsToFloat((int) b1);
        float cx1 = Float.intBitsToFloat((int) c1);

        // These seven products mix x parts with rf.zzU parts of both segments' coefficients;
        // together they give the five coefficients of the polynomial solved next.
        double d1 = ax0 * com.belvovio.signature.internal.a.rf.zzU(b0) - bx0 * com.belvovio.signature.internal.a.rf.zzU(a0);
        double d2 = ax1 * com.belvovio.signature.internal.a.rf.zzU(b0) - bx0 * com.belvovio.signature.internal.a.rf.zzU(a1);
        double d3 = bx1 * com.belvovio.signature.internal.a.rf.zzU(b0) - bx0 * com.belvovio.signature.internal.a.rf.zzU(b1);
        double d4 = bx0 * (com.belvovio.signature.internal.a.rf.zzU(c0) - com.belvovio.signature.internal.a.rf.zzU(c1))
                + com.belvovio.signature.internal.a.rf.zzU(b0) * (-cx0 + cx1);
        double d5 = ax1 * com.belvovio.signature.internal.a.rf.zzU(a0) - ax0 * com.belvovio.signature.internal.a.rf.zzU(a1);
        double d6 = bx1 * com.belvovio.signature.internal.a.rf.zzU(a0) - ax0 * com.belvovio.signature.internal.a.rf.zzU(b1);
        double d7 = ax0 * (com.belvovio.signature.internal.a.rf.zzU(c0) - com.belvovio.signature.internal.a.rf.zzU(c1))
                + com.belvovio.signature.internal.a.rf.zzU(a0) * (-cx0 + cx1);

        // The roots are candidate parameters on the second segment, since each root is later
        // multiplied into bx1 and ax1.
        double[] rads = new PolynomialSolver(-d5 * d5, d5 * -2.0 * d6, d1 * d2 - d6 * d6 - d5 * 2.0 * d7,
                d1 * d3 - d6 * 2.0 * d7, d1 * d4 - d7 * d7).findRoots();

        // Only roots inside [0, 1] lie on the second segment; the rest are skipped.
        for (int i = 0; i < rads.length; i++) {
            if (rads[i] < 0.0d) {
                continue;
            }
            if (rads[i] > 1.0d) {
                continue;
            }
            // Quadratic in the first segment's parameter built from x parts: where the first
            // segment's x equals the second segment's x at rads[i].
            double[] rads2 = new PolynomialSolver(
                    -ax0,
                    -bx0,
                    -cx0 + cx1 + rads[i] * bx1 + rads[i] * rads[i] * ax1
            ).findRoots();
            // The same quadratic built from the rf.zzU parts; a true intersection needs a
            // parameter that solves both.
            double[] rads1 = new PolynomialSolver(
                    -com.belvovio.signature.internal.a.rf.zzU(a0),
                    -com.belvovio.signature.internal.a.rf.zzU(b0),
                    -com.belvovio.signature.internal.a.rf.zzU(c0) + com.belvovio.signature.internal.a.rf.zzU(c1) + rads[i] * com.belvovio.signature.internal.a.rf.zzU(b1) + rads[i] * rads[i] * com.belvovio.signature.internal.a.rf.zzU(a1)
            ).findRoots();
            if (rads2.length > 0 && rads1.length > 0) {
                for (int j = 0; j < rads2.length; j++) {
                    boolean found = false;
                    // Only the x-based root is range-checked; the rf.zzU-based roots are compared
                    // against it without a range test.
                    if (!(0.0d > rads2[j]) && !(rads2[j] > 1.d)) {
                        for (int k = 0; k < rads1.length; k++) {
                            // Roots agree within 0.0001, so for example 0.50003 and 0.5 count as
                            // the same parameter.
                            if (Math.abs(rads2[j] - rads1[k]) >= 0.0001d) {
                                continue;
                            }
                            // The break after a match keeps each candidate root from being added
                            // more than once.
                            result.zzH((float) rads[i]);
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
            }
        }

        // Second pass: the first segment's parameter is recomputed from the x quadratic using the
        // float value already stored.
        for (int i = 0; i < result.getCount(); i++) {
            float t = result.get(i);
            double[] rads2 = new PolynomialSolver(
                    -ax0,
                    -bx0,
                    -cx0 + cx1 + bx1 * t + ax1 * t * t
            ).findRoots();
            for (int j = 0; j < rads2.length; j++) {
                float root = (float) rads2[j];
                if (root < 0.0f) {
                    continue;
                }
                if (root > 1.0f) {
                    continue;
                }
                // Only the first root inside [0, 1] is kept for each stored parameter.
                result2.zzH(root);
                break;
            }
        }


        // The first-segment parameters (result2) come before the second-segment ones (result);
        // with no hits the bundle carries false, zero and two nulls.
        if (result.getCount() != 0) {
            return new BorderPropertyBundle(true, result.getCount(), result2, result);
        }
        return new BorderPropertyBundle(false, 0, null, null);
    }

    /**
     * Appends the cut segment after the current last entry of destList.
     */
    private static void appendSegmentForward(com.belvovio.signature.internal.a.uG sourceList, int sourceIndex, com.belvovio.signature.internal.a.uG destList, float alpha) {
        appendSegmentForward(sourceList, sourceIndex, destList, destList.getCount(), alpha);
    }

    /**
     * Cuts segment of the shape from start to alpha
     */
    private static void appendSegmentForward(com.belvovio.signature.internal.a.uG sourceList, int sourceIndex, com.belvovio.signature.internal.a.uG destList, int destIndex, float alpha) {
        // The zzb point of the source entry stays as the first point of the cut piece.
        long start = sourceList.zzb(sourceIndex);

        long entry;
        long exit;
        // Throws for alpha outside [0, 1]; at 0 or 1 the entry is copied whole.
        if (isInteriorFraction(alpha)) {
            // real splitting
            long end = sourceList.zz5(sourceIndex);
            float junction = com.belvovio.signature.internal.a.th.zzY(start, end);

            // The middle point moves from start along the start-to-end line by alpha times the
            // th.zzY value of those two points.
            long c0 = interpolateAlongEdge(new com.belvovio.signature.internal.a.pY(start, end), sourceList, sourceIndex, alpha, junction, true);
            // The last point is the curve itself evaluated at alpha, so the kept piece ends
            // exactly on the original curve.
            long d0 = interpolateCoordinate(sourceList, sourceIndex, alpha);

            entry = c0;
            exit = d0;
        } else {
            // just copy
            entry = sourceList.zz5(sourceIndex);
            exit = sourceList.zz8(sourceIndex);
        }

        // Written as (start, entry, exit) at destIndex.
        destList.zzZ(destIndex, start, entry, exit);
    }

    /**
     * Same as the forward overload but keeps the part from alpha onwards, appended at the end of
     * destList.
     */
    private static void appendSegmentBackward(com.belvovio.signature.internal.a.uG sourceList, int sourceIndex, com.belvovio.signature.internal.a.uG destList, float alpha) {
        appendSegmentBackward(sourceList, sourceIndex, destList, destList.getCount(), alpha);
    }

    /**
     * Cuts segment of the shape from alpha to end
     */
    private static void appendSegmentBackward(com.belvovio.signature.internal.a.uG sourceList, int sourceIndex, com.belvovio.signature.internal.a.uG destList, int destIndex, float alpha) {
        // The zz8 point stays as the last point of the cut piece.
        long end = sourceList.zz8(sourceIndex);

        long entry;
        long exit;
        if (isInteriorFraction(alpha)) {
            // real splitting
            long a1 = interpolateCoordinate(sourceList, sourceIndex, alpha);

            long start = sourceList.zz5(sourceIndex);
            float junction = com.belvovio.signature.internal.a.th.zzY(start, end);
            // left is false, so the move starts from the zz5 point and its direction is judged by
            // zz8 against zz5.
            long b1 = interpolateAlongEdge(new com.belvovio.signature.internal.a.pY(start, end), sourceList, sourceIndex, alpha, junction, false);

            entry = a1;
            exit = b1;
        } else {
            // just copy
            entry = sourceList.zzb(sourceIndex);
            exit = sourceList.zz5(sourceIndex);
        }

        // Written as (entry, exit, end) at destIndex.
        destList.zzZ(destIndex, entry, exit, end);
    }

    /**
     * Values outside [0, 1] throw; NaN passes the range test and is treated as interior.
     */
    private static boolean isInteriorFraction(float v) {
        if (v < 0.0f || v > 1.0f) {
            throw new IllegalStateException();
        }
        return (v != 0 && v != 1);
    }

    /**
     * A fresh Bezier is built from the entry on every call and evaluated at t.
     */
    private static long interpolateCoordinate(com.belvovio.signature.internal.a.uG sourceList, int sourceIndex, float t) {
        Bezier bezier = new Bezier(sourceList, sourceIndex);
        return bezier.valueAt(t);
    }

    /**
     * scale is the distance factor: the point moves along line by t times scale, signed by the
     * direction chosen below.
     */
    private static long interpolateAlongEdge(com.belvovio.signature.internal.a.pY line, com.belvovio.signature.internal.a.uG sourceList, int sourceIndex, float t, float scale, boolean left) {
        long start = sourceList.zzb(sourceIndex);
        long end = sourceList.zz5(sourceIndex);
        long entry = sourceList.zz8(sourceIndex);

        boolean forward;

        // When line reports zzTN as zero and zzTM as false, direction is decided on x parts;
        // otherwise on rf.zzU parts.
        if (line.zzTN() == 0.0f && !line.zzTM()) {
            // compare x components
            if (left) {
                forward = Float.intBitsToFloat((int) end) > Float.intBitsToFloat((int) start);
            } else {
                forward = Float.intBitsToFloat((int) entry) > Float.intBitsToFloat((int) end);
            }
        } else {
            if (left) {
                forward = com.belvovio.signature.internal.a.rf.zzU(end) > com.belvovio.signature.internal.a.rf.zzU(start);
            } else {
                forward = com.belvovio.signature.internal.a.rf.zzU(entry) > com.belvovio.signature.internal.a.rf.zzU(end);
            }
        }

        // A positive step moves toward the larger coordinate, a negative one away from it.
        float d = forward ? 1 : -1; // determine direction

        long[] res = {0};
        // line.zzZ writes its output point into res[0], which is returned.
        line.zzZ(left ? start : end, d * t * scale, res); // interpolate
        return res[0];

    }

    /**
     * Splits the run into one layout item per character.
     */
    static ArrayList buildLineItems(TextRun4 run) throws Exception {
        com.belvovio.signature.internal.a.fd.zzYH(run.getText());
        ArrayList itms = new ArrayList();
        // Character spacing is scaled by 100 over the text scaling: spacing 2 at scaling 50 adds 4
        // after each character.
        float spaceScale = (float) (run.getCharSpacing() * 100.0 / run.getTextState().getScaling());
        // Layout starts at the x part of the run position and grows rightwards.
        float accWidth = Float.intBitsToFloat((int) run.getPosition());
        Iterable chars = new com.belvovio.signature.internal.a.eq(run.getText());
        // Reversed runs are copied into a list and flipped, so the first item placed is the run's
        // last character.
        if (run.isReversed()) {
            ArrayList newchars = new ArrayList();
            for (String ch : (Iterable<String>) chars) {
                com.belvovio.signature.internal.a.th.zzZ(newchars, (Object) ch);
            }
            Collections.reverse(newchars);
            chars = newchars;
        }
        LayoutItem template = run.getTemplateItem();
        template.prepare();
        for (String ch : (Iterable<String>) chars) {
            float chwdt;
            SpacePortion space;
            // When th.zzZ yields a SpacePortion for the template, its advance in thousandths is
            // used: 250 gives 0.25; otherwise the font's width for the character.
            if ((space = com.belvovio.signature.internal.a.th.zzZ(template, SpacePortion.class)) != null) {
                chwdt = (float) space.getAdvanceMilli() / 1000;
            } else {
                chwdt = template.getFont().getMetrics().getCharWidth(ch);
            }
            // Every character shares the rf.zzU part of the run position as its y.
            float h = com.belvovio.signature.internal.a.rf.zzU(run.getPosition());
            template.getKind();
            // Each item copies font, style, colour and render state from the template, so all
            // characters share the template's look.
            LayoutItem newItem = LayoutSpanBuilder.create(9217, ch, template.getSource(), null);
            newItem.setFont(template.getFont());
            newItem.setStyle(template.getStyle());
            newItem.setColor(template.getColor());
            newItem.setX(com.belvovio.signature.internal.a.th.zzR(accWidth));
            newItem.setY(com.belvovio.signature.internal.a.th.zzR(h));
            newItem.setRenderState(template.getRenderState());

            WordRun wc = new WordRun(newItem);
            wc.setPosition(com.belvovio.signature.internal.a.rf.zzX(accWidth, h));
            com.belvovio.signature.internal.a.th.zzZ(itms, wc);
            // The next x is this x plus the character width plus the scaled spacing: x 10, width
            // 5, spacing 4 gives 19.
            accWidth += chwdt;
            accWidth += spaceScale;
        }
        return itms;
    }

    /**
     * Aligns LayoutItems to the right/center/left or justifies them.
     */
    static void alignLine(ContainerBox lb) throws Exception {
        LayoutContext2 cont = (LayoutContext2) lb.getContext();
        // Lines whose owner element kind is excluded are left exactly as laid out.
        if (ElementKinds.isExcludedFromAlignment(lb.getOwnerElement().getKind())) {
            return;
        }
        LayoutItem space = null;
        int spaceCount = 0;
        int textWidth = 0;
        boolean spaceFound = false;
        boolean rtl = lb.isRightToLeft();
        if (rtl) {
            // place the items leftwards, starting from the right edge
            LayoutItem item = lb.getFirstItem();
            int pos;
            if (lb.getFirstItem() == item) {
                pos = lb.getRight() - (int) (lb.getEndIndent());
            } else {
                pos = ((LayoutItem) item.owner).getRight();
            }
            // Detached items keep their position; each other item ends where the previous one
            // began, and its word spacing is reset to zero.
            for (; item != null; item = item.getNext()) {
                if (item.isDetached()) {
                    continue;
                }
                item.setX(pos - item.getWidth());
                item.setWordSpacing(0);
                pos = item.getX();
            }
        } else {
            // layout glyphs
            layoutItems(lb);
        }
        // Alignment 0 does nothing below; 1 shifts by half the free width, 2 by all of it, and 3
        // and 4 use the space data gathered next.
        int align = resolveAlignment(lb);
        if (lb.getJustifyMode() != 0 || align == 3 || align == 4) {
            CharsetConstant spaceRef = new CharsetConstant<>(null);
            IntHolder spaceCountRef = new IntHolder(0);
            IntHolder textWidthRef = new IntHolder(0);
            BooleanHolder spaceFoundRef = new BooleanHolder(false);
            // collectSpaces reports through the holders: the first space item, the space count,
            // the text width and whether a space was found.
            collectSpaces(lb.getFirstItem(), lb.getLastItem(), lb.getJustifyMode(), false, true, spaceRef, spaceCountRef, textWidthRef, spaceFoundRef);
            space = (LayoutItem) spaceRef.get();
            spaceCount = (int) spaceCountRef.get();
            textWidth = (int) textWidthRef.get();
            spaceFound = spaceFoundRef.get();
            if (spaceCount > 0 && space != null) {
                space.normalizeSpaces();
            }
        }
        // For alignment 3 without justify mode the counts are rebuilt: fill characters count only
        // right after a separator item.
        if (spaceFound && align == 3 && lb.getJustifyMode() == 0) {
            // recount the spaces, skipping leading fill items
            CharsetConstant braceRef1 = new CharsetConstant<>(space);
            IntHolder braceRef2 = new IntHolder(spaceCount);
            LayoutItem first = lb.getFirstItem();
            LayoutItem last = lb.getLastItem();
            braceRef1.set(null);
            braceRef2.set(0);
            boolean prevUnderscore = false;
            for (LayoutItem curItem = first; curItem != null; curItem = curItem.getNextLeaf()) {
                if (prevUnderscore || !curItem.isFillChar()) {
                    if (curItem.isSpace() || curItem.isFillChar()) {
                        if (curItem != last || isSpaceElement(curItem)) {
                            if (braceRef1.get() == null) {
                                braceRef1.set(curItem);
                            }
                            braceRef2.set(braceRef2.get() + curItem.getLength());
                        }
                        // A trailing space is subtracted even when it was not added, because the
                        // first test may exclude the last item.
                        if (curItem == last && curItem.isSpace()) {
                            // a trailing space at the end of the line is not counted
                            braceRef2.set(braceRef2.get() - 1);
                        }
                    }
                    prevUnderscore = ElementKinds.isSeparatorKind(curItem.getKind()) || curItem.isSeparator();
                    if (curItem == last) {
                        break;
                    }
                }
            }
            // Example: two inner one-character spaces plus a trailing space element give 1 + 1 + 1
            // - 1 = 2.
            space = (LayoutItem) braceRef1.get();
            spaceCount = braceRef2.get();
        }
        int freeSpace = 0;
        LayoutItem last = null;
        // Scans backwards for the last item that isSpaceElement accepts; its edge marks where the
        // content ends.
        for (LayoutItem si = lb.getLastItem(); si != null; si = si.getPrevious()) {
            if (isSpaceElement(si)) {
                last = si;
                break;
            }
        }
        // With no such item, right-to-left lines take the full width and left-to-right lines zero
        // as the content end.
        if (last == null) {
            freeSpace = lb.isRightToLeft() ? lb.getWidth() : 0;
        } else {
            freeSpace = lb.isRightToLeft() ? last.getX() : last.getRight();
            // With trailing trimming, the advance of the item's last character is removed from its
            // edge.
            if (lb.isTrailingTrimmed()) {
                freeSpace = freeSpace - last.getCharAdvance(last.getText().length() - 1);
            }
        }
        last = lb.getLastItem();
        // A final item of this kind adds its overhang to the content end.
        if (last.getKind() == 11799) {
            freeSpace += ((SymbolPortion) last).getOverhang();
        }
        // Left-to-right free width is box width minus content end: width 500 with content ending
        // at 420 leaves 80.
        freeSpace = lb.isRightToLeft() ? freeSpace : lb.getWidth() - freeSpace;
        if (lb.getJustifyMode() == 0) {
            //do not align text that does not fit to the box
            if (freeSpace <= 0) {
                align = 0;
            }
            // A free width of zero or less has already forced alignment 0, so no case runs.
            switch (align) {
                case 1:
                    // Right-to-left lines move by the negated amount; 80 free gives a shift of 40
                    // (or -40) in case 1.
                    int offset = rtl ? -freeSpace : freeSpace;
                    shiftItems((LayoutItem) lb.getFirstNode(), offset / 2);
                    break;
                case 2:
                    offset = rtl ? -freeSpace : freeSpace;
                    shiftItems((LayoutItem) lb.getFirstNode(), offset);
                    break;
                case 3:
                    // distributeSpaces receives the first space and count from the recount above.
                    distributeSpaces(lb, freeSpace, space, spaceCount, rtl);
                    break;
                case 4:
                    if (rtl) {
                        distributeSpaces(lb, freeSpace, space, spaceCount, true);
                    } else {
                        // Left-to-right case 4: surplus is spread through word spacing on items
                        // whose text fd.zzYH accepts.
                        int spaceCountTotal = 0;
                        LayoutItem curlb = lb.getFirstItem();
                        LayoutItem lbStart = curlb;
                        // Counting starts at ItemNavigator.findNext and skips control items and a
                        // last item of kind 10754 that is the line's end item.
                        for (LayoutItem i = ItemNavigator.findNext(lbStart, (LayoutItem) lb.getEndItem()); i != null; i = i.getNext()) {
                            if (com.belvovio.signature.internal.a.fd.zzYH(i.getText()) && !ElementKinds.isControlKind(i.getKind())
                                    && !(i.getKind() == 10754 && lb.getEndItem() == i)) // do not count spaces at end
                            {
                                spaceCountTotal += i.getText().length();
                            }
                        }
                        // Integer division over count minus one: 90 free over 4 characters gives
                        // 30 per item; one or zero characters give 0.
                        int spaceOffset = spaceCountTotal > 1 ? freeSpace / (spaceCountTotal - 1) : 0;
                        int currentpos = curlb.getX();
                        LayoutItem lastSpace = null;
                        while (curlb != null) {
                            curlb.setX(currentpos);
                            if (com.belvovio.signature.internal.a.fd.zzYH(curlb.getText()) && !ElementKinds.isControlKind(curlb.getKind())) {
                                curlb.setWordSpacing(spaceOffset);
                                lastSpace = curlb;
                            }
                            // Each item is placed at the previous item's right edge, so added word
                            // spacing pushes later items along.
                            currentpos = ItemGeometry.getRightEdge(curlb);
                            curlb = curlb.getNext();
                        }
                        // The last spaced item gives back one offset from its advance, so the line
                        // ends within the free width.
                        if (lastSpace != null) {
                            lastSpace.setAdvance(lastSpace.getAdvance() - spaceOffset);
                        }
                    }
                    break;
            }
        } else if (space != null) {
            SpacePortion firstSpace = (SpacePortion) space;
            int remaining = spaceCount;
            if (rtl) {
                int offset1 = firstSpace.getPrevious().getX();
                for (LayoutItem item = firstSpace; item != null; item = item.getNext()) {
                    // adjustJustifiedSpace returns how many counted spaces it used; adjustments
                    // stop once remaining reaches zero.
                    if (remaining > 0 && item.getKind() == 10754) {
                        remaining -= adjustJustifiedSpace(lb.getJustifyMode(), freeSpace, textWidth, (SpacePortion) item);
                    }
                    item.setX(offset1 - item.getWidth());
                    offset1 = item.getX();
                }
            } else {
                // Left-to-right starts at the first space's own x and chains each item onto the
                // previous right edge.
                int offset1 = firstSpace.getX();
                for (LayoutItem item = firstSpace; item != null; item = item.getNext()) {
                    item.setX(offset1);
                    if (remaining > 0 && item.getKind() == 10754) {
                        remaining -= adjustJustifiedSpace(lb.getJustifyMode(), freeSpace, textWidth, (SpacePortion) item);
                    }
                    offset1 = ItemGeometry.getRightEdge(item);
                }
            }
        }
    }

    /**
     * Moves every node reachable through getNextNode from first, not only leaf items, by the same
     * offset.
     */
    private static void shiftItems(LayoutItem first, int offset) {
        for (LayoutItem item = first; item != null; item = item.getNextNode()) {
            item.setX(item.getX() + offset);
        }
    }
}
