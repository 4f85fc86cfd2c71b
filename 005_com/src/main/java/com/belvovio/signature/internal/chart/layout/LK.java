/*
 * Computes slice geometry and data-label placement for the pie-family chart types named in the
 * class comment. The static a(D, yi, yb) runs only when chart.a returns 0 for the series, then
 * picks a layout routine by the series type code. Each routine hands its points their slice paths
 * through point.b and point.a (bar segments use point.e and point.a), then sizes labels with the
 * measuring a(n, int, ...) and draws them with a(int, int, double, F, double, yb). Angles run in
 * degrees from the first slice angle and are turned into points around a centre whose y axis
 * points up, so page y is always the centre minus the sine term. The class keeps no per-instance
 * state, and its clone and equals treat every LK as alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.n;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.s;
import com.belvovio.signature.internal.c.a.s.i.codec.D;
import com.belvovio.signature.internal.c.a.s.i.codec.F;
import com.belvovio.signature.internal.c.a.s.i.codec.I;
import com.belvovio.signature.internal.c.a.s.i.codec.J;
import com.belvovio.signature.internal.c.a.s.i.codec.M;
import com.belvovio.signature.internal.c.a.s.i.codec.P;
import com.belvovio.signature.internal.c.a.s.i.codec.b;
import com.belvovio.signature.internal.c.a.s.i.codec.g;
import com.belvovio.signature.internal.c.a.s.i.codec.k;
import com.belvovio.signature.internal.c.a.s.i.codec.u;
import com.belvovio.signature.internal.c.a.s.i.codec.v;
import com.belvovio.signature.internal.c.a.s.i.gradient.j;
import com.belvovio.signature.internal.c.a.s.i.gradient.l;
import com.belvovio.signature.internal.c.a.s.i.k2.a;
import com.belvovio.signature.internal.c.a.s.i.k2.e;
import com.belvovio.signature.internal.c.a.s.ms.System.T;
import com.belvovio.signature.internal.c.a.s.ms.System.f;
import com.belvovio.signature.internal.c.a.s.ms.System.r;

/**
 * Lays out pie, exploded pie, pie-of-pie, bar-of-pie and doughnut charts:
 * slice paths, data label positions and leader lines.
 */
class LK extends a
{
    /**
     * Leader-line elbow length as a fraction of the pie radius: a radius of 120 gives an elbow 6
     * units long beyond the label side.
     */
    private static float do__2 = 0.05F;
    private static float if__2 = 0.6F;

    public LK()
    {
    }

    /**
     * Entry point for one series. seriesOfType is built before the gate but only the two doughnut
     * branches use it, passing it on as the list of rings; every other branch works on the single
     * series.
     */
    static void a(D plotArea, yi series, yb chart)
    {
        // Built from the chart's series list, this series' secondary-axis flag and its type code,
        // so the doughnut routines get every ring that shares that flag and code.
        n seriesOfType = yb.a(chart.gfA(), series.giM().getPlotOnSecondAxis(),
                new int[] { series.giM().getType() });
        // Nothing is laid out unless chart.a returns 0 for the same series, axis flag and type
        // code; any other result leaves the points and labels untouched.
        if (chart.a(series, series.giM().getPlotOnSecondAxis(), new int[] { series.giM().getType() }) == 0)
        {
            switch (series.giM().getType())
            {
            // The generic label pass f runs before b, so b's own label loop runs later and its
            // anchors in label.qzF are the values left at the end.
            case 26:
                f(plotArea.gvv(), series, chart);
                b(plotArea.gvv(), series, chart);
                break;

            // The pie-of-pie routine places its labels itself, so no separate f pass is run for
            // this code.
            case 28:
                d(plotArea.gvv(), series, chart);
                break;

            // Same order as code 26: labels from f first, then the exploded layout c, whose
            // anchors replace any set earlier.
            case 29:
                f(plotArea.gvv(), series, chart);
                c(plotArea.gvv(), series, chart);
                break;

            // The bar-of-pie routine builds pie slices, bar segments, series lines and both label
            // groups in one call.
            case 31:
                e(plotArea.gvv(), series, chart);
                break;

            // Doughnut codes receive the whole ring list, not the single series passed in.
            case 66:
                a(plotArea.gvv(), seriesOfType, chart);
                break;

            case 67:
                b(plotArea.gvv(), seriesOfType, chart);
                break;

            default:
                break;
            }
        }
    }

    // Plain pie: slice paths, then label placement with leader lines.
    private static void b(D bounds, yi series, yb chart)
    {
        // Series position within the chart's series list; the label drawing helper uses it to look
        // the series up again.
        int seriesIndex = series.do__2();
        // Sum of the values after f.do__2, the same transform the sweep helper applies, so all
        // sweeps add up to 360 when the total is not zero: values 1, 1 and 2 give a total of 4 and
        // sweeps of 90, 90 and 180.
        double total = 0.0;
        n points = series.gfz();
        for (int index = 0; index < points.size(); index++)
        {
            total += f.do__2(((Af) points.get_Item(index)).do__2());
        }
        // The mask reads the first slice angle as an unsigned 16-bit number. startAngle is the
        // drawing angle for arcs and grows with each slice; direction is its negative and is used
        // for the trigonometric helpers, so an angle of 30 gives startAngle -60 and direction 60.
        double startAngle = (series.giM().getFirstSliceAngle() & 0xffff) - 90.0F;
        double sweptAngle = 0.0;
        double direction = 90 - (series.giM().getFirstSliceAngle() & 0xffff);
        // Union of every slice wedge, later passed to the leader-line helper so it can test lines
        // against the pie.
        j outline = new j();
        for (int index = 0; index < points.size(); index++)
        {
            Af point = (Af) points.get_Item(index);
            double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
            // For an exploded point, the helper a(point, ...) first backs the explosion off until
            // the shifted slice fits the chart; the wedge itself is then drawn unshifted in both
            // branches.
            if (point.catch_() > 0)
            {
                // A zero sweep is passed as 0.01 so each point still gets a drawable wedge, while
                // startAngle below still advances by the true sweep of 0.
                a(point, bounds.gvv(), startAngle, (float) (sweep == 0.0 ? 0.01 : sweep), direction);
                j slicePath = new j();
                slicePath.b(bounds.gvv(), (float) startAngle, (float) (sweep == 0.0 ? 0.01 : sweep));
                point.b(slicePath);
                outline.b(bounds.gvv(), (float) startAngle, (float) (sweep == 0.0 ? 0.01 : sweep));
            }
            else
            {
                j slicePath = new j();
                slicePath.b(bounds.gvv(), (float) startAngle, (float) (sweep == 0.0 ? 0.01 : sweep));
                point.b(slicePath);
                outline.b(bounds.gvv(), (float) startAngle, (float) (sweep == 0.0 ? 0.01 : sweep));
            }
            // Advancing startAngle and lowering direction by the same amount keeps direction equal
            // to the negative of startAngle for every slice.
            startAngle += sweep;
            direction -= sweep;
        }
        // Centre from the rectangle's origin and half its size; the radius uses the width only, so
        // a non-square rectangle still gives a circle of half its width in the point math below.
        double centerX = bounds.else_() + bounds.char_() / 2.0;
        double centerY = bounds.goto_() + bounds.if__2() / 2.0;
        double radius = bounds.char_() / 2.0;
        // The second pass starts again from the same first slice angle, with sliceStart and
        // sliceDirection playing the roles of startAngle and direction.
        double sliceStart = (series.giM().getFirstSliceAngle() & 0xffff) - 90.0F;
        v arcStart = v.qzF.fTx();
        v arcEnd = v.qzF.fTx();
        v center = new v((float) centerX, (float) centerY);
        double sliceDirection = 90 - (series.giM().getFirstSliceAngle() & 0xffff);
        for (int index = 0; index < points.size(); index++)
        {
            Af point = (Af) points.get_Item(index);
            double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
            // Only the first slice computes its arc start from the circle; every later start is
            // the previous slice's end, avoiding a second trigonometric result at each shared
            // edge.
            if (index == 0)
            {
                u(centerX, centerY, sliceDirection, radius).a(arcStart);
            }
            // The arc end is the point at sliceDirection minus the sweep, the clockwise edge of
            // this slice in the upward-y angle system.
            u(centerX, centerY, sliceDirection - sweep, radius).a(arcEnd);
            if (point.catch_() > 0)
            {
                a(point, bounds.gvv(), sliceStart, (float) (sweep == 0.0 ? 0.01 : sweep), sliceDirection);
            }
            // Unlike the first pass, the sweep variable itself is replaced here, so sliceStart and
            // sliceDirection move on by 0.01 for each zero-value point.
            if (sweep == 0.0)
            {
                sweep = 0.009999999776482582;
            }
            j slicePath = new j();
            // A single slice spanning 360 degrees gets only the arc, with no radius lines to the
            // centre.
            if (sweep == 360.0)
            {
                slicePath.a(bounds.gvv(), (float) sliceStart, (float) sweep);
            }
            else
            {
                // Other slices form a closed wedge: centre to arc start, the arc, then arc end
                // back to centre.
                slicePath.c(center.fTx(), arcStart.fTx());
                slicePath.a(bounds.gvv(), (float) sliceStart, (float) sweep);
                slicePath.c(arcEnd.fTx(), center.fTx());
            }
            point.a(slicePath);
            sliceStart += sweep;
            sliceDirection -= sweep;
            // x.a(y) copies the point x into y, the same pattern used by the u(...).a(...) calls
            // above.
            arcEnd.a(arcStart);
        }
        double labelDirection = 90.0F - (series.giM().getFirstSliceAngle() & 0xffff);
        // Leader elbow length from the class fraction: radius 80 gives 4.
        float leaderLength = (float) (radius * LK.do__2);
        double roundedSum = 0.0;
        double smallestFraction = 1.0;
        int adjustIndex = 0;
        // Percentages rounded to more than 100: trim the value with the smallest fraction above one half.
        for (int index = 0; index < points.size(); index++)
        {
            Af point = (Af) points.get_Item(index);
            // A zero total treats each point as 1 percent. roundedSum adds f.int__2 of each
            // percentage; the candidate is the point whose fractional part is above 0.5 and
            // smallest, with the first one kept on ties because the test is strict.
            double percent = total == 0.0 ? 1.0 : f.do__2(point.do__2()) / total * 100.0;
            roundedSum += f.int__2(percent);
            double fraction = percent - f.new_(percent);
            if (fraction > 0.5 && fraction < smallestFraction)
            {
                adjustIndex = index;
                smallestFraction = fraction;
            }
        }
        // adjustIndex starts at 0, so when no fraction exceeds 0.5 but the rounded sum still
        // passes 100, the first point is the one changed.
        if (roundedSum > 100.0)
        {
            Af point = (Af) points.get_Item(adjustIndex);
            // The point's own value is replaced by f.new_ of the value times 100, divided by 100;
            // this writes to the point, so later sweeps and label text read the new value.
            point.do__3(f.new_(point.do__2() * 100.0) / 100.0);
        }
        for (int index = 0; index < points.size(); index++)
        {
            Af point = (Af) points.get_Item(index);
            // Labels are read from series.gfz(), the same list as points, so index ties each label
            // to its point.
            Aa label = ((Af) series.gfz().get_Item(index)).gjG();
            // Only points with a visible label or non-empty label text get a position and a leader
            // line. labelDirection advances for every point.
            double sweep = do__2(point.do__2(), total);
            if (label.gjt().isVisible() || !"".equals(label.fUc().getText()))
            {
                // Fraction of the total passed to the label drawer; a zero total gives 0.01
                // instead of dividing by zero.
                double share = total == 0.0 ? 0.01 : f.do__2(point.do__2()) / total;
                // Middle of the slice in radians; Java's % keeps the sign, so a negative direction
                // stays negative but within one full turn.
                double midRadians = (labelDirection - sweep / 2.0) * 3.141592653589793 / 180.0 % 6.283185307179586;
                // Explosion percent as a fraction: 25 puts the anchor at 1.25 times the radius
                // along the slice middle.
                double explosion = point.catch_() / 100.0F;
                double offsetX = (1.0 + explosion) * radius * f.case_(midRadians);
                double offsetY = (1.0 + explosion) * radius * f.byte_(midRadians);
                // Starts from the bounds held in label.qHo.qFj, which the label pass a(F, yi, yb)
                // writes.
                F labelBounds = label.qHo.qFj.gvy();
                F[] boundsRef = { labelBounds };
                // chart.a works on a one-element array so it can replace the rectangle; i then
                // copies whatever is in the slot back into labelBounds.
                chart.a(boundsRef);
                boundsRef[0].i(labelBounds);
                a(seriesIndex, index, share, labelBounds.gvy(), 0.0, chart);
                // The anchor is stored after the text is drawn; it is the point on the possibly
                // exploded slice edge that the leader line ends at.
                label.qzF = new v((float) (centerX + offsetX), (float) (centerY - offsetY));
                // A leader line needs both the show-leader-lines flag and label.char_() false.
                if (label.gjt().fNi().getShowLeaderLines() && !label.char_())
                {
                    a(series, outline, labelBounds.gvy(), label.qzF.fTx(), leaderLength);
                }
            }
            labelDirection -= sweep;
        }
    }

    // Draws a leader line from the label side facing the slice to the slice anchor, unless it crosses the pie.
    private static void a(yi series, j pieOutline, F labelBounds, v labelAnchor, float leaderLength)
    {
        // A 1-by-1 surface, used only as the context for the region.e tests below.
        J graphics = J.d(new u(1, 1));
        F pieBounds = Lp.p(pieOutline).gvy();
        // Pie centre from the outline's bounds: goto_ and long_ are the corner, else_ and for_ the
        // size.
        v pieCenter = new v(pieBounds.goto_() + pieBounds.else_() / 2.0F, pieBounds.long_() + pieBounds.for_() / 2.0F);
        v target = labelAnchor.fTx();
        // Anchor (150, 80) with pie centre (100, 100) gives target (151, 79): away from the centre
        // on both axes.
        if (labelAnchor.if__2() < pieCenter.if__2())
        {
            target.do__3(target.if__2() - 1.0F);
        }
        else
        {
            target.do__3(target.if__2() + 1.0F);
        }
        if (labelAnchor.for_() < pieCenter.for_())
        {
            target.if__3(target.for_() - 1.0F);
        }
        else
        {
            target.if__3(target.for_() + 1.0F);
        }
        // Attachment points sit one third along each side of the label: left and right edges one
        // third down, top and bottom edges one third across.
        v leftPoint = new v(labelBounds.new_(), labelBounds.char_() + labelBounds.for_() / 3.0F);
        v topPoint = new v(labelBounds.new_() + labelBounds.else_() / 3.0F, labelBounds.char_());
        v rightPoint = new v(labelBounds.byte_(), labelBounds.char_() + labelBounds.for_() / 3.0F);
        v bottomPoint = new v(labelBounds.new_() + labelBounds.else_() / 3.0F, labelBounds.if__2());
        // The side code says where the anchor lies relative to the label; side 0 (anchor inside
        // the label) matches no case below and draws nothing.
        int side = d(labelAnchor.fTx(), labelBounds.gvy());
        j path = new j();
        Object pending = null;
        v.qzF.fTx();
        jB lineFormat = (jB) e.do__2(series.giM().fLy(), bc.class).fNn().fIp();
        // Picks entry 1 when the chart style plus one is above 40 and entry 0 otherwise, so style
        // 40 gives entry 1 and style 39 entry 0.
        M lineColor = series.giN().fLk()
                .aQ(series.giN().fLk().getStyle() + 1 > 40 ? (byte) 1 : (byte) 0).gyj();
        // Single sides (1, 3, 5, 7) try one route. Corners try two: 2 tries right then bottom, 4
        // left then bottom, 6 left then top, 8 right then top; a successful first try breaks out
        // before the second.
        switch (side)
        {
        case 1:
            {
                // Route leaves the right attachment point horizontally for the leader length, then
                // turns to the target.
                v elbow = new v(rightPoint.if__2() + leaderLength, rightPoint.for_());
                path.c(rightPoint.fTx(), elbow.fTx());
                path.c(elbow.fTx(), target.fTx());
                // The pen from oE.a with width 1 is applied to the path before it becomes a
                // region, so the test uses the stroked line.
                path.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(path);
                region.b(pieOutline);
                // The line is drawn only when the region test passes and the elbow does not
                // overshoot the anchor: right point x 200 and leader 5 give elbow x 205, which is
                // rejected for an anchor at x 203.
                if (region.e(graphics) && elbow.if__2() <= labelAnchor.if__2())
                {
                    // The drawn line is rebuilt to end at the true anchor rather than the nudged
                    // target.
                    j visibleLine = new j();
                    visibleLine.c(rightPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                }
                break;
            }

        case 2:
            {
                v elbow = new v(rightPoint.if__2() + leaderLength, rightPoint.for_());
                path.c(rightPoint.fTx(), elbow.fTx());
                path.c(elbow.fTx(), target.fTx());
                path.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(path);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.if__2() <= labelAnchor.if__2())
                {
                    j visibleLine = new j();
                    visibleLine.c(rightPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                    // Success on the right route ends this case, so the bottom route is tried only
                    // when the first one fails.
                    break;
                }
                j line = new j();
                // Fallback route drops vertically from the bottom attachment point, and must not
                // pass below the anchor.
                v elbow2 = new v(bottomPoint.if__2(), bottomPoint.for_() + leaderLength);
                line.c(bottomPoint.fTx(), elbow2.fTx());
                line.c(elbow2.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region2 = new I(line);
                region2.b(pieOutline);
                if (region2.e(graphics) && elbow2.for_() <= labelAnchor.for_())
                {
                    j visibleLine2 = new j();
                    visibleLine2.c(bottomPoint.fTx(), elbow2.fTx());
                    visibleLine2.c(elbow2.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine2, lineFormat, null);
                }
                break;
            }

        case 3:
            {
                j line = new j();
                // Bottom route only: the elbow is below the label and must not pass the anchor's
                // y.
                v elbow = new v(bottomPoint.if__2(), bottomPoint.for_() + leaderLength);
                line.c(bottomPoint.fTx(), elbow.fTx());
                line.c(elbow.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(line);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.for_() <= labelAnchor.for_())
                {
                    j visibleLine = new j();
                    visibleLine.c(bottomPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                }
                break;
            }

        case 4:
            {
                j line = new j();
                // Left route: the elbow lies leaderLength to the left of the label and must not
                // pass the anchor's x.
                v elbow = new v(leftPoint.if__2() - leaderLength, leftPoint.for_());
                line.c(leftPoint.fTx(), elbow.fTx());
                line.c(elbow.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(line);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.if__2() >= labelAnchor.if__2())
                {
                    j visibleLine = new j();
                    visibleLine.c(leftPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                    break;
                }
                j line2 = new j();
                // Fallback for an anchor left of and below the label: the route leaves the bottom
                // edge instead.
                v elbow2 = new v(bottomPoint.if__2(), bottomPoint.for_() + leaderLength);
                line2.c(bottomPoint.fTx(), elbow2.fTx());
                line2.c(elbow2.fTx(), target.fTx());
                line2.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region2 = new I(line2);
                region2.b(pieOutline);
                if (region2.e(graphics) && elbow2.for_() <= labelAnchor.for_())
                {
                    j visibleLine2 = new j();
                    visibleLine2.c(bottomPoint.fTx(), elbow2.fTx());
                    visibleLine2.c(elbow2.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine2, lineFormat, null);
                }
                break;
            }

        case 5:
            {
                j line = new j();
                // Anchor directly left of the label; one left-side attempt.
                v elbow = new v(leftPoint.if__2() - leaderLength, leftPoint.for_());
                line.c(leftPoint.fTx(), elbow.fTx());
                line.c(elbow.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(line);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.if__2() >= labelAnchor.if__2())
                {
                    j visibleLine = new j();
                    visibleLine.c(leftPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                }
                break;
            }

        case 6:
            {
                j line = new j();
                // First attempt for an anchor left of and above the label uses the left side.
                v elbow = new v(leftPoint.if__2() - leaderLength, leftPoint.for_());
                line.c(leftPoint.fTx(), elbow.fTx());
                line.c(elbow.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(line);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.if__2() >= labelAnchor.if__2())
                {
                    j visibleLine = new j();
                    visibleLine.c(leftPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                    break;
                }
                j line2 = new j();
                // Fallback rises from the top attachment point; the elbow must stay at or below
                // the anchor in y, that is, not above it.
                v elbow2 = new v(topPoint.if__2(), topPoint.for_() - leaderLength);
                line2.c(topPoint.fTx(), elbow2.fTx());
                line2.c(elbow2.fTx(), target.fTx());
                line2.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region2 = new I(line2);
                region2.b(pieOutline);
                if (region2.e(graphics) && elbow2.for_() >= labelAnchor.for_())
                {
                    j visibleLine2 = new j();
                    visibleLine2.c(topPoint.fTx(), elbow2.fTx());
                    visibleLine2.c(elbow2.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine2, lineFormat, null);
                }
                break;
            }

        case 7:
            {
                j line = new j();
                // Anchor directly above the label; one top-side attempt whose elbow must not rise
                // past the anchor.
                v elbow = new v(topPoint.if__2(), topPoint.for_() - leaderLength);
                line.c(topPoint.fTx(), elbow.fTx());
                line.c(elbow.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(line);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.for_() >= labelAnchor.for_())
                {
                    j visibleLine = new j();
                    visibleLine.c(topPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                }
                break;
            }

        case 8:
            {
                j line = new j();
                // First attempt for an anchor right of and above the label uses the right side,
                // with the top side as fallback.
                v elbow = new v(rightPoint.if__2() + leaderLength, rightPoint.for_());
                line.c(rightPoint.fTx(), elbow.fTx());
                line.c(elbow.fTx(), target.fTx());
                line.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region = new I(line);
                region.b(pieOutline);
                if (region.e(graphics) && elbow.if__2() <= labelAnchor.if__2())
                {
                    j visibleLine = new j();
                    visibleLine.c(rightPoint.fTx(), elbow.fTx());
                    visibleLine.c(elbow.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine, lineFormat, null);
                    break;
                }
                j line2 = new j();
                v elbow2 = new v(topPoint.if__2(), topPoint.for_() - leaderLength);
                line2.c(topPoint.fTx(), elbow2.fTx());
                line2.c(elbow2.fTx(), target.fTx());
                line2.a(oE.a(lineColor.gyj(), lineFormat, series.giN(), 1.0F));
                I region2 = new I(line2);
                region2.b(pieOutline);
                if (region2.e(graphics) && elbow2.for_() >= labelAnchor.for_())
                {
                    j visibleLine2 = new j();
                    visibleLine2.c(topPoint.fTx(), elbow2.fTx());
                    visibleLine2.c(elbow2.fTx(), labelAnchor.fTx());
                    oE.a(lineColor.gyj(), M.qhd.gyj(), series.giN(), visibleLine2, lineFormat, null);
                }
                break;
            }

        default:
            break;
        }
    }

    // Which side of the label rectangle the point lies on (0 = inside).
    private static int d(v point, F rect)
    {
        int unusedSide = 0;
        int side;
        // y grows downwards here, so bottom (if__2) less than the point's y means the point is
        // below.
        if (rect.byte_() < point.if__2())
        {
            if (rect.if__2() < point.for_())
            {
                side = 2;
            }
            else if (rect.char_() > point.for_())
            {
                side = 8;
            }
            else
            {
                side = 1;
            }
        }
        else if (rect.new_() > point.if__2())
        {
            if (rect.if__2() < point.for_())
            {
                side = 4;
            }
            else if (rect.char_() > point.for_())
            {
                side = 6;
            }
            else
            {
                side = 5;
            }
        }
        else if (rect.if__2() < point.for_())
        {
            side = 3;
        }
        else if (rect.char_() > point.for_())
        {
            side = 7;
        }
        else
        {
            side = 0;
        }
        return side;
    }

    // Point on the circle around the center at the given angle in degrees.
    private static v u(double centerX, double centerY, double angleDegrees, double radius)
    {
        // The modulo keeps the sign and limits the radians to under one full turn either way: 450
        // degrees becomes the same value as 90.
        double radians = angleDegrees * 3.141592653589793 / 180.0 % 6.283185307179586;
        double offsetX = radius * f.case_(radians);
        double offsetY = radius * f.byte_(radians);
        return new v((float) (centerX + offsetX), (float) (centerY - offsetY));
    }

    /**
     * Converts the integer rectangle (else_, goto_ as corner, char_, if__2 as size) to F before
     * the edge test.
     */
    private static boolean a(F rect, D area)
    {
        F areaRect = new F(area.else_(), area.goto_(), area.char_(), area.if__2());
        return f(rect.gvy(), areaRect.gvy());
    }

    /**
     * All four edges are compared inclusively, so a rectangle that touches the outer edge still
     * counts as inside.
     */
    private static boolean f(F inner, F outer)
    {
        if (inner.new_() >= outer.new_() && inner.byte_() <= outer.byte_() && inner.char_() >= outer.char_()
                && inner.if__2() <= outer.if__2())
        {
            return true;
        }
        return false;
    }

    // Reduces the slice explosion step by step until the exploded slice fits into the plot area.
    private static void a(Af point, D bounds, double startAngle, double sweep, double direction)
    {
        yb chart = point.fZV().giN();
        // The test area is the whole chart, from the origin to chart.return_() by chart.static_(),
        // not the plot bounds.
        D plotArea = new D(0, 0, chart.return_(), chart.static_());
        int explosion = point.catch_();
        double centerX = bounds.else_() + bounds.char_() / 2.0;
        double centerY = bounds.goto_() + bounds.if__2() / 2.0;
        double radius = bounds.char_() / 2.0;
        // Radius 100 with explosion 20 moves the centre 20 units out along the middle of the
        // slice.
        v shiftedCenter = u(centerX, centerY, direction - sweep / 2.0, radius * explosion / 100.0).fTx();
        // A same-size rectangle around the shifted centre is fed to a(F, start, sweep), which
        // measures only the slice part of that circle.
        F sliceBounds = a(new D(uk.dM(shiftedCenter.if__2() - radius), uk.dM(shiftedCenter.for_() - radius),
                bounds.char_(), bounds.if__2()).gvv(), startAngle, sweep).gvy();
        if (explosion > 0)
        {
            // Each step recomputes the shifted centre and the slice bounds; at explosion 0 the
            // shift is zero, so the loop always ends.
            while (!a(sliceBounds.gvy(), plotArea.gvv()) && explosion > 0)
            {
                explosion--;
                u(centerX, centerY, direction - sweep / 2.0, radius * explosion / 100.0).a(shiftedCenter);
                a(new D(uk.dM(shiftedCenter.if__2() - radius), uk.dM(shiftedCenter.for_() - radius),
                        bounds.char_(), bounds.if__2()).gvv(), startAngle, sweep).i(sliceBounds);
            }
        }
        else
        {
            // Mirror loop for a negative explosion, counting up toward 0.
            while (!a(sliceBounds.gvy(), plotArea.gvv()) && explosion < 0)
            {
                explosion++;
                u(centerX, centerY, direction - sweep / 2.0, radius * explosion / 100.0).a(shiftedCenter);
                a(new D(uk.dM(shiftedCenter.if__2() - radius), uk.dM(shiftedCenter.for_() - radius),
                        bounds.char_(), bounds.if__2()).gvv(), startAngle, sweep).i(sliceBounds);
            }
        }
        new l().for__2((float) (shiftedCenter.if__2() - centerX), (float) (shiftedCenter.for_() - centerY));
    }

    // Exploded pie: every slice is drawn in its own shifted circle.
    private static void c(D bounds, yi series, yb chart)
    {
        int seriesIndex = series.do__2();
        double total = 0.0;
        n points = series.gfz();
        for (int index = 0; index < points.size(); index++)
        {
            total += f.do__2(((Af) points.get_Item(index)).do__2());
        }
        double centerX = bounds.else_() + bounds.char_() / 2.0;
        double centerY = bounds.goto_() + bounds.if__2() / 2.0;
        j outline = new j();
        double startAngle = (series.giM().getFirstSliceAngle() & 0xffff) - 90.0F;
        double sweptAngle = 0.0;
        double direction = 90.0F - (series.giM().getFirstSliceAngle() & 0xffff);
        for (int index = 0; index < points.size(); index++)
        {
            // Sweep and middle angle are worked out first because the shift direction of the slice
            // depends on them.
            double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
            double midRadians = (direction - sweep / 2.0) * 3.141592653589793 / 180.0 % 6.283185307179586;
            Af point = (Af) points.get_Item(index);
            double explosion = point.catch_() / 100.0F;
            // Width 200 with explosion 25% gives slice radius 80 and shift 20, so the outer edge
            // reaches 100, exactly half the width.
            double sliceRadius = bounds.char_() / 2.0F / (1.0 + explosion);
            double shift = sliceRadius * explosion;
            double shiftX = shift * f.case_(midRadians);
            double shiftY = shift * f.byte_(midRadians);
            // Each coordinate goes through e.int_ with 14 to become the integer rectangle D.
            D sliceBounds = new D(e.int_(Double.valueOf(centerX + shiftX - sliceRadius), 14),
                    e.int_(Double.valueOf(centerY - shiftY - sliceRadius), 14),
                    e.int_(Double.valueOf(2.0 * sliceRadius), 14),
                    e.int_(Double.valueOf(2.0 * sliceRadius), 14));
            // Zero-value points get a 0.001 degree sweep so their paths exist; since sweep itself
            // is changed, later slices move on by that amount.
            if (sweep == 0.0)
            {
                sweep = 0.001;
            }
            j slicePath = new j();
            // The same wedge goes to the outline and to point.b; point.a gets the wedge too unless
            // the slice is a full circle, in which case a plain arc path replaces it.
            slicePath.b(sliceBounds.gvv(), (float) startAngle, (float) sweep);
            outline.b(sliceBounds.gvv(), (float) startAngle, (float) sweep);
            point.b(slicePath);
            if (sweep == 360.0)
            {
                slicePath = new j();
                slicePath.a(sliceBounds.gvv(), (float) startAngle, (float) sweep);
            }
            point.a(slicePath);
            startAngle += sweep;
            direction -= sweep;
        }
        double labelDirection = 90.0F - (series.giM().getFirstSliceAngle() & 0xffff);
        for (int index = 0; index < points.size(); index++)
        {
            Af point = (Af) points.get_Item(index);
            Aa label = ((Af) series.gfz().get_Item(index)).gjG();
            double share = total == 0.0 ? 0.01 : f.do__2(point.do__2()) / total;
            double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
            // Here the degrees are reduced modulo 360 before conversion, which keeps the same sign
            // rule as the radian modulo used above.
            double midRadians = (labelDirection - sweep / 2.0) % 360.0 * 3.141592653589793 / 180.0;
            // The middle angle in radians is stored on the label in try_.
            label.try_ = midRadians;
            double explosion = point.catch_() / 100.0F;
            double sliceRadius = bounds.char_() / 2.0 / (1.0 + explosion);
            // The anchor sits at (1 + explosion) times the slice radius, which is half the width:
            // 1.25 times 80 is 100.
            double offsetX = (1.0 + explosion) * sliceRadius * f.case_(midRadians);
            double offsetY = (1.0 + explosion) * sliceRadius * f.byte_(midRadians);
            double anchorX = centerX + offsetX;
            double anchorY = centerY - offsetY;
            F labelBounds = label.qHo.qFj.gvy();
            F[] boundsRef = { labelBounds };
            chart.a(boundsRef);
            boundsRef[0].i(labelBounds);
            a(seriesIndex, index, share, labelBounds.gvy(), 0.0, chart);
            label.qzF = new v((float) anchorX, (float) anchorY);
            float leaderLength = (float) (sliceRadius * LK.do__2);
            // Leader lines here depend on series.new_() instead of the data label's
            // show-leader-lines flag used by b.
            if (series.new_() && !label.char_())
            {
                a(series, outline, labelBounds.gvy(), label.qzF.fTx(), leaderLength);
            }
            labelDirection -= sweep;
        }
    }

    // Pie of pie: the last points are grouped into an "other" slice and shown in a second pie.
    private static void d(D bounds, yi series, yb chart)
    {
        // Primary radius, secondary radius and gap come from the chart, not from the bounds.
        int primaryRadius = chart.double_();
        int secondaryRadius = chart.import__2();
        int gap = chart.public_();
        Af otherPoint = series.giP();
        // Leftover width is shared equally on both sides. Bounds from 0 to 400 wide with radii 100
        // and 60 and gap 40 leave 40, giving primaryX 120 and secondaryX 320, so the centres are
        // 200 apart, the two radii plus the gap.
        int spare = bounds.char_() - (2 * primaryRadius + gap + 2 * secondaryRadius);
        int primaryX = bounds.else_() + spare / 2 + primaryRadius;
        int primaryY = bounds.goto_() + bounds.if__2() / 2;
        int secondaryX = bounds.try_() - spare / 2 - secondaryRadius;
        int secondaryY = primaryY;
        int seriesIndex = series.do__2();
        n points = series.gfz();
        int count = points.size();
        int primaryCount = 0;
        int secondaryCount = 0;
        s primaryValues = new s<>();
        s secondaryValues = new s<>();
        double primaryTotal = 0.0;
        double secondaryTotal = 0.0;
        double total = 0.0;
        // The split rule is read from the first chart group; codes 0, 2, 3 and 4 split by
        // position, 1 uses an explicit set of points, and any other code leaves both maps empty.
        switch (chart.fLk().fKf().fKA().RO(0).getPieSplitBy())
        {
        case 0:
        case 2:
        case 3:
        case 4:
            if (count == 1)
            {
                primaryCount = 1;
            }
            else
            {
                // With six points, six over three is exactly 2, so primaryCount is 5: points 0 to
                // 3 (keys 1 to 4) stay in the primary map and points 4 and 5 go to the secondary
                // map.
                primaryCount = count - uk.do__2(count / 3.0F) + 1;
            }
            for (int index = 0; index < count; index++)
            {
                if (index + 1 < primaryCount)
                {
                    primaryValues.addItem(Integer.valueOf(index + 1),
                            Double.valueOf(f.do__2(((Af) points.get_Item(index)).do__2())));
                    primaryTotal += f.do__2(((Af) points.get_Item(index)).do__2());
                }
                else
                {
                    secondaryValues.addItem(Integer.valueOf(index + 1),
                            Double.valueOf(f.do__2(((Af) points.get_Item(index)).do__2())));
                    secondaryTotal += f.do__2(((Af) points.get_Item(index)).do__2());
                }
                total += f.do__2(((Af) points.get_Item(index)).do__2());
            }
            // Key 0 is added after the loop. The positional loops below treat entry 0 as the
            // combined slice, which relies on s ordering its entries by key.
            primaryValues.addItem(Integer.valueOf(0), Double.valueOf(secondaryTotal));
            // The primary total includes the secondary total, so the primary pie covers every
            // value.
            primaryTotal += secondaryTotal;
            break;

        case 1:
            {
                // Membership in splitPoints decides the map. Points whose value source type is 0
                // and whose fKv() is null are skipped entirely, though later point indexes still
                // use the list position plus one as key.
                hh splitPoints = chart.fLk().fKf().fKA().RO(0).fLK();
                al dataPoints = (al) chart.fLk().fKf().fKz().RD(0).fLw();
                for (int index = 0; index < dataPoints.size(); index++)
                {
                    dy dataPoint = dataPoints.RB(index);
                    ex_2 values = dataPoint.fKO();
                    if (values.getDataSourceType() != 0 || values.fKv() != null)
                    {
                        double value = bh.b(values);
                        if (splitPoints.containsItem(dataPoint))
                        {
                            secondaryValues.addItem(Integer.valueOf(index + 1), Double.valueOf(value));
                            secondaryTotal += value;
                        }
                        else
                        {
                            primaryValues.addItem(Integer.valueOf(index + 1), Double.valueOf(value));
                            primaryTotal += value;
                        }
                        total += value;
                    }
                }
                // As in the positional case, key 0 carries the secondary total. primaryCount stays
                // 0 in this branch, so the single-point resets below never fire for it.
                primaryValues.addItem(Integer.valueOf(0), Double.valueOf(secondaryTotal));
                primaryTotal += secondaryTotal;
                break;
            }

        default:
            break;
        }
        j primaryOutline = new j();
        j secondaryOutline = new j();
        // Half the combined slice is turned back before 0: a combined value of 30 out of 120
        // sweeps 90 degrees from -45 to 45, so it faces the secondary pie.
        double startAngle = primaryTotal == 0.0 ? 0.0
                : -f.do__2(((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue()) / primaryTotal * 360.0 / 2.0;
        if (primaryCount == 1)
        {
            startAngle = 0.0;
        }
        double sweptAngle = 0.0;
        D primaryBounds = new D(primaryX - primaryRadius, primaryY - primaryRadius, 2 * primaryRadius, 2 * primaryRadius);
        for (int index = 0; index < primaryValues.size(); index++)
        {
            Af slicePoint = null;
            // Zero-value entries get no path at all, unlike the plain pie which draws them with a
            // tiny sweep.
            if (((Double) primaryValues.ggO().get_Item(index)).doubleValue() != 0.0)
            {
                if (index == 0)
                {
                    if (otherPoint != null)
                    {
                        // The combined point takes entry count from a colour list built for count
                        // + 1 entries, the one after all real points.
                        otherPoint.a(sH.a(chart.fLk(), chart.fLk().getStyle() + 1, count + 1)[count].gyj().gyj());
                        slicePoint = otherPoint;
                    }
                }
                else
                {
                    // Map keys are point index plus one, so the key minus one finds the point
                    // again.
                    slicePoint = (Af) points.get_Item(((Integer) primaryValues.ggN().get_Item(index)).intValue() - 1);
                }
                double sweep = do__2((Double) primaryValues.ggO().get_Item(index), primaryTotal);
                if (sweep == 0.0)
                {
                    sweep = 0.001;
                }
                j slicePath = new j();
                slicePath.b(primaryBounds.gvv(), (float) startAngle, (float) sweep);
                primaryOutline.b(primaryBounds.gvv(), (float) startAngle, (float) sweep);
                slicePoint.b(slicePath);
                startAngle += sweep;
            }
        }
        // Second pass from the same start angle builds the point.a paths; a single slice covering
        // 360 degrees uses the arc-only j.a form.
        double fillAngle = primaryTotal == 0.0 ? 0.0
                : -f.do__2(((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue()) / primaryTotal * 360.0 / 2.0;
        if (primaryCount == 1)
        {
            fillAngle = 0.0;
        }
        for (int index = 0; index < primaryValues.size(); index++)
        {
            Af slicePoint = null;
            if (((Double) primaryValues.ggO().get_Item(index)).doubleValue() != 0.0)
            {
                if (index == 0)
                {
                    if (otherPoint != null)
                    {
                        slicePoint = otherPoint;
                    }
                }
                else
                {
                    slicePoint = (Af) points.get_Item(((Integer) primaryValues.ggN().get_Item(index)).intValue() - 1);
                }
                double sweep = do__2((Double) primaryValues.ggO().get_Item(index), primaryTotal);
                if (sweep == 0.0)
                {
                    sweep = 0.001;
                }
                j slicePath = new j();
                if (sweep == 360.0)
                {
                    slicePath.a(primaryBounds.gvv(), (float) fillAngle, (float) sweep);
                }
                else
                {
                    slicePath.b(primaryBounds.gvv(), (float) fillAngle, (float) sweep);
                }
                slicePoint.a(slicePath);
                fillAngle += sweep;
            }
        }
        // The secondary pie starts at plus half the combined sweep, the angle where the combined
        // slice ends; with the 90-degree example it starts at 45.
        double secondaryStart = primaryTotal == 0.0 ? 0.0
                : f.do__2(((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue()) / primaryTotal * 360.0 / 2.0;
        if (primaryCount == 1)
        {
            secondaryStart = 0.0;
        }
        // The secondary pie's own total sets its sweeps, so its slices fill a full circle on their
        // own.
        D secondaryBounds = new D(secondaryX - secondaryRadius, secondaryY - secondaryRadius, 2 * secondaryRadius,
                2 * secondaryRadius);
        for (int index = 0; index < secondaryValues.size(); index++)
        {
            if (((Double) secondaryValues.ggO().get_Item(index)).doubleValue() != 0.0)
            {
                Af slicePoint = (Af) points.get_Item(((Integer) secondaryValues.ggN().get_Item(index)).intValue() - 1);
                double sweep = do__2((Double) secondaryValues.ggO().get_Item(index), secondaryTotal);
                if (sweep == 0.0)
                {
                    sweep = 0.001;
                }
                j slicePath = new j();
                slicePath.b(secondaryBounds.gvv(), (float) secondaryStart, (float) sweep);
                slicePoint.b(slicePath);
                secondaryStart += sweep;
            }
        }
        double secondaryFillAngle = primaryTotal == 0.0 ? 0.0
                : f.do__2(((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue()) / primaryTotal * 360.0 / 2.0;
        if (primaryCount == 1)
        {
            secondaryFillAngle = 0.0;
        }
        for (int index = 0; index < secondaryValues.size(); index++)
        {
            if (((Double) secondaryValues.ggO().get_Item(index)).doubleValue() != 0.0)
            {
                Af slicePoint = (Af) points.get_Item(((Integer) secondaryValues.ggN().get_Item(index)).intValue() - 1);
                double sweep = do__2((Double) secondaryValues.ggO().get_Item(index), secondaryTotal);
                if (sweep == 0.0)
                {
                    sweep = 0.001;
                }
                j slicePath = new j();
                // A full-circle secondary slice also adds the arc-only form to the secondary
                // outline.
                if (sweep == 360.0)
                {
                    secondaryOutline.a(secondaryBounds.gvv(), (float) secondaryFillAngle, (float) sweep);
                    slicePath.a(secondaryBounds.gvv(), (float) secondaryFillAngle, (float) sweep);
                }
                else
                {
                    secondaryOutline.b(secondaryBounds.gvv(), (float) secondaryFillAngle, (float) sweep);
                    slicePath.b(secondaryBounds.gvv(), (float) secondaryFillAngle, (float) sweep);
                }
                slicePoint.a(slicePath);
                secondaryFillAngle += sweep;
            }
        }
        // Two series lines connect the pies, one from the upper side and one mirrored below.
        if (series.giM().hasSeriesLines())
        {
            // When the combined slice is more than half the pie, both lines use one shared angle
            // on each circle, from radii 100 and 60 with centres 200 apart giving the ratio 0.2
            // fed to f.else_.
            if (f.do__2((Double) primaryValues.ggO().get_Item(0)) / primaryTotal * 2.0 * 3.141592653589793
                    > 3.141592653589793)
            {
                double lineAngle = f.else_((double) (primaryRadius - secondaryRadius) / (secondaryX - primaryX));
                v primaryTop = new v((float) (primaryX + primaryRadius * f.case_(lineAngle)),
                        (float) (primaryY - primaryRadius * f.byte_(lineAngle)));
                v secondaryTop = new v((float) (secondaryX + secondaryRadius * f.case_(lineAngle)),
                        (float) (secondaryY - secondaryRadius * f.byte_(lineAngle)));
                v primaryBottom = new v((float) (primaryX + primaryRadius * f.case_(-lineAngle)),
                        (float) (primaryY - primaryRadius * f.byte_(-lineAngle)));
                v secondaryBottom = new v((float) (secondaryX + secondaryRadius * f.case_(-lineAngle)),
                        (float) (secondaryY - secondaryRadius * f.byte_(-lineAngle)));
                series.d(primaryTop.fTx(), secondaryTop.fTx());
                series.d(primaryBottom.fTx(), secondaryBottom.fTx());
            }
            else
            {
                // Otherwise the primary end is the edge of the combined slice at plus or minus
                // half its sweep in radians: a quarter-pie combined slice gives pi/4.
                double halfAngle = primaryTotal == 0.0 ? 0.0
                        : f.do__2(((Double) primaryValues.ggO().get_Item(0)).doubleValue()) / primaryTotal * 3.141592653589793;
                if (primaryCount == 1)
                {
                    halfAngle = 0.0;
                }
                double edgeX = primaryX + primaryRadius * f.case_(halfAngle);
                double edgeY = primaryY - primaryRadius * f.byte_(halfAngle);
                // Distance from that edge point to the secondary centre, used to derive the angle
                // where each line meets the secondary pie.
                double distance = f.catch_(f.new__2(edgeY - secondaryY, 2.0) + f.new__2(edgeX - secondaryX, 2.0));
                double tangentAngle = f.else_((secondaryX - edgeX) / distance) + f.else_(secondaryRadius / distance);
                v primaryTop = new v((float) edgeX, (float) edgeY);
                v secondaryTop = new v((float) (secondaryX + secondaryRadius * f.case_(3.141592653589793 - tangentAngle)),
                        (float) (secondaryY - secondaryRadius * f.byte_(3.141592653589793 - tangentAngle)));
                v primaryBottom = new v((float) (primaryX + primaryRadius * f.case_(-halfAngle)),
                        (float) (primaryY - primaryRadius * f.byte_(-halfAngle)));
                v secondaryBottom = new v((float) (secondaryX + secondaryRadius * f.case_(tangentAngle + 3.141592653589793)),
                        (float) (secondaryY - secondaryRadius * f.byte_(tangentAngle + 3.141592653589793)));
                series.d(primaryTop.fTx(), secondaryTop.fTx());
                series.d(primaryBottom.fTx(), secondaryBottom.fTx());
            }
        }
        // Fallback label for entry 0 when no combined point exists; otherwise each iteration
        // reloads the label for its own point.
        Aa label = ((Af) series.gfz().get_Item(0)).gjG();
        // Label directions start at plus or minus half the combined sweep in degrees, and the
        // start angles used by the fit tests are their negatives.
        double secondaryDirection = primaryTotal == 0.0 ? 0.0
                : -f.do__2(((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue()) / primaryTotal * 180.0;
        double primaryDirection = primaryTotal == 0.0 ? 0.0
                : f.do__2(((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue()) / primaryTotal * 180.0;
        double secondaryStartAngle = -secondaryDirection;
        double primaryStartAngle = -primaryDirection;
        // With one point the directions reset to 0, but the start angles were taken before the
        // reset and keep their old values.
        if (primaryCount == 1)
        {
            secondaryDirection = 0.0;
            primaryDirection = 0.0;
        }
        float maxHeight = chart.static_();
        // The loop index doubles as the map key: key 0 is the combined slice, key k is point k -
        // 1, and containsKey decides which pie the key belongs to.
        for (int index = 0; index < primaryValues.size() + secondaryValues.size(); index++)
        {
            Af labelPoint = null;
            boolean inPrimary = primaryValues.containsKey(index);
            double direction = inPrimary ? primaryDirection : secondaryDirection;
            double explosion = 0.0;
            if (index == 0)
            {
                // With a combined point present, key 0 is skipped, so the combined slice never
                // gets a label here.
                if (otherPoint != null)
                {
                    Af skipped = otherPoint;
                    continue;
                }
            }
            else
            {
                labelPoint = (Af) points.get_Item(index - 1);
            }
            if (labelPoint != null)
            {
                label = ((Af) series.gfz().get_Item(index - 1)).gjG();
                explosion = labelPoint.catch_() / 100.0F;
            }
            // Maximum label width is a fraction of the chart width: 20% or 17.5% of 500 gives 100
            // or 87.5.
            float maxWidth;
            if (label.gjt().fNi().fKS().fIp().fQN().getFillType() == 0
                    && label.gjt().fNi().fKS().fIp().fQN().getFillType() == -1)
            {
                maxWidth = chart.return_() * 0.2F;
            }
            else
            {
                maxWidth = chart.return_() * 0.175F;
            }
            double otherValue = (Double) primaryValues.get_Item(0);
            k labelSize = new k(0.0F, 0.0F);
            // For key 0, index - 1 is -1, which makes the measuring helper print the category as
            // "Other" and the value as otherValue.
            a(chart.gfA(), seriesIndex, index - 1, otherValue, maxWidth, maxHeight,
                    ((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue(), chart).d(labelSize);
            double labelX = 0.0;
            double labelY = 0.0;
            double unusedOffset = 0.0;
            double share;
            double sweep;
            double radius;
            double shift;
            if (inPrimary)
            {
                // share is relative to the grand total for the percentage text, while sweep is
                // relative to the pie the key belongs to.
                share = total == 0.0 ? 0.01 : ((Double) primaryValues.get_Item(Integer.valueOf(index))).doubleValue() / total;
                sweep = primaryTotal == 0.0 ? 0.0
                        : ((Double) primaryValues.get_Item(Integer.valueOf(index))).doubleValue() / primaryTotal * 360.0;
                radius = primaryRadius;
                shift = primaryRadius * explosion;
            }
            else
            {
                share = total == 0.0 ? 0.01 : ((Double) secondaryValues.get_Item(Integer.valueOf(index))).doubleValue() / total;
                sweep = secondaryTotal == 0.0 ? 0.0
                        : ((Double) secondaryValues.get_Item(Integer.valueOf(index))).doubleValue() / secondaryTotal * 360.0;
                radius = secondaryRadius;
                shift = secondaryRadius * explosion;
            }
            // A zero sweep skips the label entirely, and the pie's direction does not advance.
            if (sweep != 0.0)
            {
                double midAngle = (direction - sweep / 2.0) % 360.0;
                double midRadians = midAngle * 3.141592653589793 / 180.0;
                int placed = 0;
                int position = label.case_();
                // With label.char_() false the label always goes outside at 1.04 times the radius,
                // whatever its position code.
                if (!label.char_())
                {
                    double distance = shift + radius * 1.04;
                    double rawX = distance * f.case_(midRadians);
                    double rawY = distance * f.byte_(midRadians);
                    double[] xRef = { rawX };
                    double[] yRef = { rawY };
                    a(xRef, yRef, midAngle, labelSize.guW());
                    labelX = xRef[0];
                    labelY = yRef[0];
                }
                else
                {
                    // Position codes: 2 centres the label at half the radius, 4 puts it inside
                    // near the edge, 6 outside; any other code tries inside, then an angular
                    // search, then retries as 6.
                    while (placed == 0)
                    {
                        switch (position)
                        {
                        case 2:
                            {
                                double distance = shift + radius * 0.5;
                                double rawX = distance * f.case_(midRadians);
                                double rawY = distance * f.byte_(midRadians);
                                // Centres the box on the point; labelY is the top edge in upward
                                // coordinates, hence plus half the height.
                                labelX = rawX - labelSize.if__2() / 2.0F;
                                labelY = rawY + labelSize.for_() / 2.0F;
                                placed = 1;
                                continue;
                            }

                        case 4:
                            {
                                double distance = shift + radius * 0.96;
                                double rawX = distance * f.case_(midRadians);
                                double rawY = distance * f.byte_(midRadians);
                                double[] xRef = { rawX };
                                double[] yRef = { rawY };
                                b(xRef, yRef, midAngle, labelSize.guW());
                                labelX = xRef[0];
                                labelY = yRef[0];
                                placed = 1;
                                continue;
                            }

                        case 6:
                            {
                                double distance = shift + radius * 1.04;
                                double rawX = distance * f.case_(midRadians);
                                double rawY = distance * f.byte_(midRadians);
                                double[] xRef = { rawX };
                                double[] yRef = { rawY };
                                a(xRef, yRef, midAngle, labelSize.guW());
                                labelX = xRef[0];
                                labelY = yRef[0];
                                placed = 1;
                                continue;
                            }

                        default:
                            {
                                double distance = shift + radius * 0.96;
                                double rawX = distance * f.case_(midRadians);
                                double rawY = distance * f.byte_(midRadians);
                                double[] xRef = { rawX };
                                double[] yRef = { rawY };
                                b(xRef, yRef, midAngle, labelSize.guW());
                                labelX = xRef[0];
                                labelY = yRef[0];
                                // The inside spot is kept when the fit test a(...) passes for this
                                // pie's start angle.
                                if (a(inPrimary ? (float) primaryStartAngle : (float) secondaryStartAngle, (float) direction,
                                        (float) sweep, (float) radius, (float) shift,
                                        new F((float) labelX, (float) labelY, labelSize.if__2(), labelSize.for_()).gvy(),
                                        label))
                                {
                                    placed = 1;
                                    continue;
                                }
                                // Otherwise the angular search looks for another spot along the
                                // slice edge.
                                v freePoint = a(inPrimary ? (float) primaryStartAngle : (float) secondaryStartAngle,
                                        (float) direction, (float) sweep, (float) radius, (float) shift, labelSize.guW(),
                                        label).fTx();
                                // A true freePoint.do__2() sends the loop round again with
                                // position 6, placing the label outside.
                                if (freePoint.do__2())
                                {
                                    placed = 0;
                                    position = 6;
                                    continue;
                                }
                                labelX = freePoint.if__2();
                                labelY = freePoint.for_();
                                placed = 1;
                                continue;
                            }
                        }
                    }
                }
                double labelLeft;
                double labelTop;
                if (inPrimary)
                {
                    // Placement is relative to the pie centre with y up; subtracting labelY turns
                    // it into page coordinates.
                    labelLeft = primaryX + labelX;
                    labelTop = primaryY - labelY;
                }
                else
                {
                    labelLeft = secondaryX + labelX;
                    labelTop = secondaryY - labelY;
                }
                Ac.a((float) labelLeft, (float) labelTop, label, labelSize.guW(), chart);
                // The position is read back from label.qHo.qFi after Ac.a, not taken from the
                // requested values.
                double placedX = label.qHo.qFi.else_();
                double placedY = label.qHo.qFi.goto_();
                F placedBounds = new F((float) placedX, (float) placedY, labelSize.if__2(), labelSize.for_());
                a(seriesIndex, index - 1, share, placedBounds.gvy(),
                        ((Double) primaryValues.get_Item(Integer.valueOf(0))).doubleValue(), chart);
                label.qzF = new v((float) placedX, (float) placedY);
                if (inPrimary)
                {
                    double offsetX = (1.0 + explosion) * primaryRadius * f.case_(midRadians);
                    double offsetY = (1.0 + explosion) * primaryRadius * f.byte_(midRadians);
                    float leaderLength = primaryRadius * LK.do__2;
                    // The anchor set just above is replaced by the point on the exploded slice
                    // edge that the leader line ends at.
                    label.qzF = new v((float) (primaryX + offsetX), (float) (primaryY - offsetY));
                    if (series.new_() && !label.char_())
                    {
                        a(series, primaryOutline, placedBounds.gvy(), label.qzF.fTx(), leaderLength);
                    }
                }
                else
                {
                    double offsetX = (1.0 + explosion) * secondaryRadius * f.case_(midRadians);
                    double offsetY = (1.0 + explosion) * secondaryRadius * f.byte_(midRadians);
                    float leaderLength = secondaryRadius * LK.do__2;
                    label.qzF = new v((float) (secondaryX + offsetX), (float) (secondaryY - offsetY));
                    if (series.new_() && !label.char_())
                    {
                        a(series, secondaryOutline, placedBounds.gvy(), label.qzF.fTx(), leaderLength);
                    }
                }
                // Only the pie the key belongs to advances its direction and start angle.
                if (inPrimary)
                {
                    primaryStartAngle += sweep;
                    primaryDirection -= sweep;
                }
                else
                {
                    secondaryStartAngle += sweep;
                    secondaryDirection -= sweep;
                }
            }
        }
    }

    // Bar of pie: the last points are grouped into an "other" slice and shown as a stacked bar.
    private static void e(D bounds, yi series, yb chart)
    {
        int pieRadius = chart.double_();
        int barWidth = chart.import__2();
        int gap = chart.public_();
        Af otherPoint = series.giP();
        // Leftover width after the pie diameter, gap and bar width is split equally on both sides;
        // the bar's left edge is measured in from the right side.
        int spare = bounds.char_() - (2 * pieRadius + gap + barWidth);
        int pieX = bounds.else_() + spare / 2 + pieRadius;
        int pieY = bounds.goto_() + bounds.if__2() / 2;
        int barX = bounds.try_() - spare / 2 - barWidth;
        int barY = pieY;
        int seriesIndex = series.do__2();
        n points = series.gfz();
        int count = points.size();
        int pendingPie = 0;
        int pendingBar = 0;
        int pieCount;
        int barCount;
        // A single point goes to the bar, since index 0 + 1 is not below pieCount 1. Six points
        // give barCount 2 and pieCount 5: slot 0 is the combined slice, slots 1 to 4 hold points 0
        // to 3, and the bar holds points 4 and 5.
        if (count == 1)
        {
            pieCount = 1;
            barCount = 1;
        }
        else
        {
            barCount = uk.do__2(count / 3.0F);
            pieCount = count - barCount + 1;
        }
        double[] pieValues = new double[pieCount];
        double[] barValues = new double[barCount];
        double pieTotal = 0.0;
        double barTotal = 0.0;
        double total = 0.0;
        for (int index = 0; index < count; index++)
        {
            // pieCount - 1 points go to the pie and the rest to the bar, which is exactly
            // barCount, so both arrays are filled with no gaps.
            if (index + 1 < pieCount)
            {
                pieValues[index + 1] = f.do__2(((Af) points.get_Item(index)).do__2());
                pieTotal += pieValues[index + 1];
            }
            else
            {
                barValues[index + 1 - pieCount] = f.do__2(((Af) points.get_Item(index)).do__2());
                barTotal += barValues[index + 1 - pieCount];
            }
            total += f.do__2(((Af) points.get_Item(index)).do__2());
        }
        pieValues[0] = barTotal;
        double combinedTotal = pieTotal + barTotal;
        // A combined value of 30 out of 120 sweeps 90 degrees starting at -45, so it is centred on
        // the bar's side.
        double startAngle = combinedTotal == 0.0 ? 0.0 : -f.do__2(pieValues[0]) / combinedTotal * 360.0 / 2.0;
        if (pieCount == 1)
        {
            startAngle = 0.0;
        }
        double sweptAngle = 0.0;
        D pieBounds = new D(pieX - pieRadius, pieY - pieRadius, 2 * pieRadius, 2 * pieRadius);
        for (int index = 0; index < pieValues.length; index++)
        {
            Af slicePoint = null;
            // Zero-value slots get no path.
            if (pieValues[index] != 0.0)
            {
                if (index == 0)
                {
                    if (otherPoint != null)
                    {
                        otherPoint.a(sH.a(chart.fLk(), chart.fLk().getStyle() + 1, count + 1)[count].gyj().gyj());
                        slicePoint = otherPoint;
                    }
                }
                else
                {
                    slicePoint = (Af) points.get_Item(index - 1);
                }
                double sweep = do__2(pieValues[index], combinedTotal);
                if (sweep == 0.0)
                {
                    sweep = 0.001;
                }
                j slicePath = new j();
                slicePath.b(pieBounds.gvv(), (float) startAngle, (float) sweep);
                slicePoint.b(slicePath);
                startAngle += sweep;
            }
        }
        double fillAngle = combinedTotal == 0.0 ? 0.0 : -f.do__2(pieValues[0]) / combinedTotal * 360.0 / 2.0;
        if (pieCount == 1)
        {
            fillAngle = 0.0;
        }
        for (int index = 0; index < pieValues.length; index++)
        {
            Af slicePoint = null;
            if (pieValues[index] != 0.0)
            {
                if (index == 0)
                {
                    if (otherPoint != null)
                    {
                        slicePoint = otherPoint;
                    }
                }
                else
                {
                    slicePoint = (Af) points.get_Item(index - 1);
                }
                double sweep = do__2(pieValues[index], combinedTotal);
                if (sweep == 0.0)
                {
                    sweep = 0.001;
                }
                j slicePath = new j();
                if (sweep == 360.0)
                {
                    slicePath.a(pieBounds.gvv(), (float) fillAngle, (float) sweep);
                }
                else
                {
                    slicePath.b(pieBounds.gvv(), (float) fillAngle, (float) sweep);
                }
                slicePoint.a(slicePath);
                fillAngle += sweep;
            }
        }
        // The bar runs from barWidth above to barWidth below barY. With barWidth 50 and values 1
        // and 3, the segments are 25 and 75 tall: the first starts at barY - 50 and the second at
        // barY - 25.
        double barTop = barY - barWidth;
        for (int index = 0; index < barValues.length; index++)
        {
            if (barValues[index] != 0.0)
            {
                // Bar slot index maps back to point pieCount - 1 + index, matching the split
                // above.
                Af segmentPoint = (Af) points.get_Item(pieValues.length - 1 + index);
                double segmentHeight = f.do__2(barValues[index]) / barTotal * 2.0 * barWidth;
                F segmentBounds = new F(barX, (float) barTop, barWidth, (float) segmentHeight);
                // The same segment rectangle is passed to both e and a on the point.
                segmentPoint.e(segmentBounds.gvy());
                segmentPoint.a(segmentBounds.gvy());
                barTop += segmentHeight;
            }
        }
        if (series.giM().hasSeriesLines())
        {
            // Series lines end at the bar's left corners, barWidth above and below barY.
            v barTopPoint = new v(barX, barY - barWidth);
            v barBottomPoint = new v(barX, barY + barWidth);
            // The test compares the combined slice's sweep in radians with pi, i.e. whether it
            // covers more than half the pie.
            if (f.do__2(pieValues[0]) / combinedTotal * 2.0 * 3.141592653589793 > 3.141592653589793)
            {
                double halfAngle = combinedTotal == 0.0 ? 0.0
                        : f.do__2(pieValues[0]) / combinedTotal * 3.141592653589793;
                if (pieCount == 1)
                {
                    double resetAngle = 0.0;
                }
                double distance = f.catch_(f.new__2(barY - pieY, 2.0) + f.new__2(barX - pieX, 2.0));
                double tangentAngle = f.else_(pieRadius / distance) + f.goto_(barWidth / distance);
                v pieTop = new v((float) (pieX + pieRadius * f.case_(tangentAngle)),
                        (float) (pieY - pieRadius * f.byte_(tangentAngle)));
                v pieBottom = new v((float) (pieX + pieRadius * f.case_(-tangentAngle)),
                        (float) (pieY - pieRadius * f.byte_(-tangentAngle)));
                series.d(pieTop.fTx(), barTopPoint.fTx());
                series.d(pieBottom.fTx(), barBottomPoint.fTx());
            }
            else
            {
                // Otherwise the lines start at the edges of the combined slice, at plus and minus
                // half its sweep.
                double halfAngle = f.do__2(pieValues[0]) / combinedTotal * 3.141592653589793;
                v pieTop = new v((float) (pieX + pieRadius * f.case_(halfAngle)),
                        (float) (pieY - pieRadius * f.byte_(halfAngle)));
                v pieBottom = new v((float) (pieX + pieRadius * f.case_(-halfAngle)),
                        (float) (pieY - pieRadius * f.byte_(-halfAngle)));
                series.d(pieTop.fTx(), barTopPoint.fTx());
                series.d(pieBottom.fTx(), barBottomPoint.fTx());
            }
        }
        ((Af) series.gfz().get_Item(0)).gjG();
        double share = pieValues[0];
        k labelSize = new k(0.0F, 0.0F);
        double unusedX = 0.0;
        double unusedY = 0.0;
        // Label direction starts at half the combined sweep, and startDirection is its negative
        // for the fit tests.
        double direction = combinedTotal == 0.0 ? 0.0 : f.do__2(pieValues[0]) / combinedTotal * 180.0;
        double startDirection = -direction;
        if (pieCount == 1)
        {
            direction = 0.0;
        }
        float maxHeight = chart.static_();
        for (int index = 0; index < pieValues.length; index++)
        {
            if (pieValues[index] != 0.0)
            {
                Object pending = null;
                double unusedShift = 0.0;
                // Slot 0, the combined slice, gets no label in this loop.
                if (index != 0)
                {
                    Af slicePoint = (Af) points.get_Item(index - 1);
                    // Points with a null gjC() or a null label are skipped, and then the
                    // directions do not advance for that slot.
                    if (slicePoint.gjC() != null)
                    {
                        Aa label = slicePoint.gjG();
                        double explosion = slicePoint.catch_() / 100.0F;
                        if (label != null)
                        {
                            float maxWidth;
                            if (label.gjt().fNi().fKS().fIp().fQN().getFillType() == 0
                                    && label.gjt().fNi().fKS().fIp().fQN().getFillType() == -1)
                            {
                                maxWidth = chart.return_() * 0.2F;
                            }
                            else
                            {
                                maxWidth = chart.return_() * 0.175F;
                            }
                            a(chart.gfA(), seriesIndex, index - 1, share, maxWidth, maxHeight, pieValues[0], chart)
                                    .d(labelSize);
                            // From here share is the slot's fraction of the grand total, used for
                            // the percentage text drawn below.
                            share = total == 0.0 ? 0.01 : pieValues[index] / total;
                            double sweep = combinedTotal == 0.0 ? 0.0 : pieValues[index] / combinedTotal * 360.0;
                            double shift = pieRadius * explosion;
                            double midAngle = (direction - sweep / 2.0) % 360.0;
                            double midRadians = midAngle * 3.141592653589793 / 180.0;
                            int placed = 0;
                            int position = label.case_();
                            double labelX = 0.0;
                            double labelY = 0.0;
                            while (placed == 0)
                            {
                                switch (position)
                                {
                                case 2:
                                    {
                                        double distance = shift + pieRadius * 0.5;
                                        double rawX = distance * f.case_(midRadians);
                                        double rawY = distance * f.byte_(midRadians);
                                        labelX = rawX - labelSize.if__2() / 2.0F;
                                        labelY = rawY + labelSize.for_() / 2.0F;
                                        placed = 1;
                                        continue;
                                    }

                                case 4:
                                    {
                                        double distance = shift + pieRadius * 0.96;
                                        double rawX = distance * f.case_(midRadians);
                                        double rawY = distance * f.byte_(midRadians);
                                        double[] xRef = { rawX };
                                        double[] yRef = { rawY };
                                        b(xRef, yRef, midAngle, labelSize.guW());
                                        labelX = xRef[0];
                                        labelY = yRef[0];
                                        placed = 1;
                                        continue;
                                    }

                                case 6:
                                    {
                                        double distance = shift + pieRadius * 1.04;
                                        double rawX = distance * f.case_(midRadians);
                                        double rawY = distance * f.byte_(midRadians);
                                        double[] xRef = { rawX };
                                        double[] yRef = { rawY };
                                        a(xRef, yRef, midAngle, labelSize.guW());
                                        labelX = xRef[0];
                                        labelY = yRef[0];
                                        placed = 1;
                                        continue;
                                    }

                                default:
                                    {
                                        double distance = shift + pieRadius * 0.96;
                                        double rawX = distance * f.case_(midRadians);
                                        double rawY = distance * f.byte_(midRadians);
                                        double[] xRef = { rawX };
                                        double[] yRef = { rawY };
                                        b(xRef, yRef, midAngle, labelSize.guW());
                                        labelX = xRef[0];
                                        labelY = yRef[0];
                                        if (a((float) startDirection, (float) direction, (float) sweep, pieRadius,
                                                (float) shift,
                                                new F((float) labelX, (float) labelY, labelSize.if__2(),
                                                        labelSize.for_()).gvy(), label))
                                        {
                                            placed = 1;
                                            continue;
                                        }
                                        v freePoint = a((float) startDirection, (float) direction, (float) sweep,
                                                pieRadius, (float) shift, labelSize.guW(), label).fTx();
                                        if (freePoint.do__2())
                                        {
                                            placed = 0;
                                            position = 6;
                                            continue;
                                        }
                                        labelX = freePoint.if__2();
                                        labelY = freePoint.for_();
                                        placed = 1;
                                        continue;
                                    }
                                }
                            }
                            // Pie-relative offsets with y up become page coordinates around the
                            // pie centre.
                            Ac.a((float) (pieX + labelX), (float) (pieY - labelY), label, labelSize.guW(), chart);
                            double placedX = label.qHo.qFi.else_();
                            double placedY = label.qHo.qFi.goto_();
                            a(seriesIndex, index - 1, share,
                                    new F((float) placedX, (float) placedY, labelSize.if__2(), labelSize.for_()).gvy(),
                                    pieValues[0], chart);
                            // The middle-angle bookkeeping moves on by this slice's sweep after
                            // each placed label.
                            direction -= sweep;
                            startDirection += sweep;
                        }
                    }
                }
            }
        }
        // Bar labels walk the segments from the top again, in the same order as the segment paths.
        double segmentTop = barY - barWidth;
        float barMaxHeight = chart.static_();
        Aa barLabel = ((Af) series.gfz().get_Item(0)).gjG();
        for (int index = 0; index < barValues.length; index++)
        {
            if (barValues[index] != 0.0)
            {
                Af barPoint = null;
                // Guarded lookup; if the index is past the end, the label from the previous
                // segment, or the first point's label, is reused.
                int pointIndex = pieValues.length + index - 1;
                if (pointIndex < series.gfz().size())
                {
                    barPoint = (Af) points.get_Item(pointIndex);
                }
                if (barPoint != null)
                {
                    barLabel = ((Af) series.gfz().get_Item(pointIndex)).gjG();
                }
                float maxWidth;
                if (barLabel.gjt().fNi().fKS().fIp().fQN().getFillType() == 0
                        && barLabel.gjt().fNi().fKS().fIp().fQN().getFillType() == -1)
                {
                    maxWidth = chart.return_() * 0.2F;
                }
                else
                {
                    maxWidth = chart.return_() * 0.175F;
                }
                // The segment height formula matches the one used to build the segment paths, so
                // labels line up with their segments.
                double segmentHeight = f.do__2(barValues[index]) / barTotal * 2.0 * barWidth;
                double segmentX = barX;
                double segmentY = segmentTop;
                segmentTop += segmentHeight;
                int labelIndex = pieValues.length - 1 + index;
                double segmentShare = total == 0.0 ? 0.01 : barValues[index] / total;
                a(chart.gfA(), seriesIndex, labelIndex, segmentShare, maxWidth, barMaxHeight, pieValues[0], chart)
                        .d(labelSize);
                double labelX;
                // Code 2 centres the label in the segment, 4 centres it horizontally at the
                // segment top, and any other code puts it 1 unit right of the bar, centred
                // vertically: barX 300 with width 50 gives x 351.
                switch (barLabel.case_())
                {
                case 2:
                    labelX = segmentX + (barWidth - labelSize.if__2()) / 2.0F;
                    segmentY += (segmentHeight - labelSize.for_()) / 2.0;
                    break;

                case 4:
                    labelX = segmentX + (barWidth - labelSize.if__2()) / 2.0F;
                    break;

                default:
                    labelX = segmentX + barWidth + 1.0;
                    segmentY += (segmentHeight - labelSize.for_()) / 2.0;
                    break;
                }
                Ac.a((float) labelX, (float) segmentY, barLabel, labelSize.guW(), chart);
                double placedX = barLabel.qHo.qFi.else_();
                double placedY = barLabel.qHo.qFi.goto_();
                a(seriesIndex, labelIndex, segmentShare,
                        new F((float) placedX, (float) placedY, labelSize.if__2(), labelSize.for_()).gvy(),
                        pieValues[0], chart);
            }
        }
    }

    // Doughnut: one ring per series, labels centred in the ring segments.
    private static void a(D bounds, n<yi> seriesList, yb chart)
    {
        yi firstSeries = seriesList.get_Item(0);
        int firstAngle = firstSeries.giM().getFirstSliceAngle() & 0xffff;
        // Hole size is read as an unsigned byte percentage; 0 becomes 1 so the hole radius is
        // never zero.
        int holeSize = firstSeries.giM().getDoughnutHoleSize() & 0xff;
        if (holeSize == 0)
        {
            holeSize = 1;
        }
        double outerRadius = bounds.char_() / 2.0;
        // Outer radius 100 with hole 50 gives hole radius 50; two series then give a ring width of
        // 25.
        double holeRadius = outerRadius * holeSize / 100.0;
        double ringWidth = (outerRadius - holeRadius) / seriesList.size();
        double centerX = bounds.else_() + bounds.char_() / 2.0;
        double centerY = bounds.goto_() + bounds.if__2() / 2.0;
        // The bounds are inset by outer radius minus hole radius on each side, leaving the hole's
        // circle: 200 wide inset by 50 becomes 100 wide.
        F ringBounds = new F(bounds.else_(), bounds.goto_(), bounds.char_(), bounds.if__2());
        ringBounds.for__2(ringBounds.goto_() + (float) (outerRadius - holeRadius));
        ringBounds.int__2(ringBounds.long_() + (float) (outerRadius - holeRadius));
        ringBounds.if__3(ringBounds.else_() - 2.0F * (float) (outerRadius - holeRadius));
        ringBounds.do__3(ringBounds.for_() - 2.0F * (float) (outerRadius - holeRadius));
        double innerRadius = holeRadius;
        for (int ringIndex = 0; ringIndex < seriesList.size(); ringIndex++)
        {
            yi ringSeries = seriesList.get_Item(ringIndex);
            ringSeries.do__2();
            double total = 0.0;
            n points = ringSeries.gfz();
            for (int index = 0; index < points.size(); index++)
            {
                total += f.do__2(((Af) points.get_Item(index)).do__2());
            }
            double startAngle = firstAngle - 90.0F;
            double sweptAngle = 0.0;
            for (int index = 0; index < points.size(); index++)
            {
                Af point = (Af) points.get_Item(index);
                // Zero-value points get no segment, and the start angle is left unchanged.
                if (((Af) points.get_Item(index)).do__2() != 0.0)
                {
                    double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
                    if (sweep == 0.0)
                    {
                        sweep = 0.001;
                    }
                    new v();
                    new v();
                    new v();
                    new v();
                    j ringPath = new j();
                    // Inner arc of the segment in drawing angles, from startAngle forward by
                    // sweep.
                    ringPath.b(uk.b(ringBounds.gvy()).gvy().gvy(), (float) startAngle, (float) sweep);
                    // 360 minus the drawing angle turns it into the upward-y angle used with the
                    // centre: a drawing end angle of 0 stays at the right.
                    double endRadians = (360.0 - startAngle - sweep) * 3.141592653589793 / 180.0;
                    double innerEndX = innerRadius * f.case_(endRadians);
                    double innerEndY = innerRadius * f.byte_(endRadians);
                    v innerEnd = new v((float) (centerX + innerEndX), (float) (centerY - innerEndY));
                    double outerEndX = (innerRadius + ringWidth) * f.case_(endRadians);
                    double outerEndY = (innerRadius + ringWidth) * f.byte_(endRadians);
                    v outerEnd = new v((float) (centerX + outerEndX), (float) (centerY - outerEndY));
                    ringPath.c(innerEnd.fTx(), outerEnd.fTx());
                    // The outer arc's rectangle is the ring bounds grown by one ring width on
                    // every side.
                    F outerBounds = uk.b(ringBounds.gvy()).gvy();
                    outerBounds.for__2(outerBounds.goto_() - (float) ringWidth);
                    outerBounds.int__2(outerBounds.long_() - (float) ringWidth);
                    outerBounds.if__3(outerBounds.else_() + 2.0F * (float) ringWidth);
                    outerBounds.do__3(outerBounds.for_() + 2.0F * (float) ringWidth);
                    // The outer arc runs backwards from the segment end to its start, so the path
                    // joins up as one closed outline.
                    ringPath.b(outerBounds.gvy(), (float) (startAngle + sweep), -(float) sweep);
                    double startRadians = (360.0 - startAngle) * 3.141592653589793 / 180.0;
                    double innerStartX = innerRadius * f.case_(startRadians);
                    double innerStartY = innerRadius * f.byte_(startRadians);
                    v innerStart = new v((float) (centerX + innerStartX), (float) (centerY - innerStartY));
                    double outerStartX = (innerRadius + ringWidth) * f.case_(startRadians);
                    double outerStartY = (innerRadius + ringWidth) * f.byte_(startRadians);
                    ringPath.c(new v((float) (centerX + outerStartX), (float) (centerY - outerStartY)).fTx(),
                            innerStart.fTx());
                    // The same closed segment path goes to both point.b and point.a.
                    point.b(ringPath);
                    point.a(ringPath);
                    startAngle += sweep;
                }
            }
            // After each ring the inner radius and the bounds both grow by one ring width, ready
            // for the next series.
            innerRadius += ringWidth;
            ringBounds.for__2(ringBounds.goto_() - (float) ringWidth);
            ringBounds.int__2(ringBounds.long_() - (float) ringWidth);
            ringBounds.if__3(ringBounds.else_() + 2.0F * (float) ringWidth);
            ringBounds.do__3(ringBounds.for_() + 2.0F * (float) ringWidth);
        }
        float maxHeight = chart.static_();
        for (int ringIndex = 0; ringIndex < seriesList.size(); ringIndex++)
        {
            yi ringSeries = seriesList.get_Item(ringIndex);
            int seriesIndex = ringSeries.do__2();
            n points = ringSeries.gfz();
            double angle = firstAngle - 90.0F;
            double sweptAngle = 0.0;
            double total = 0.0;
            for (int index = 0; index < points.size(); index++)
            {
                total += f.do__2(((Af) points.get_Item(index)).do__2());
            }
            // Labels sit in the middle of their ring: hole 50 with ring width 25 puts ring 1's
            // labels at 87.5.
            double labelRadius = holeRadius + ringIndex * ringWidth + ringWidth / 2.0;
            for (int index = 0; index < points.size(); index++)
            {
                if (((Af) points.get_Item(index)).do__2() != 0.0)
                {
                    Aa label = ((Af) ringSeries.gfz().get_Item(index)).gjG();
                    float maxWidth;
                    if (label.gjt().fNi().fKS().fIp().fQN().getFillType() == 0
                            && label.gjt().fNi().fKS().fIp().fQN().getFillType() == -1)
                    {
                        maxWidth = chart.return_() * 0.2F;
                    }
                    else
                    {
                        maxWidth = chart.return_() * 0.175F;
                    }
                    double share = total == 0.0 ? 0.01 : f.do__2(((Af) points.get_Item(index)).do__2()) / total;
                    // Every doughnut label is measured with otherValue 0, since there is no
                    // combined slice.
                    k labelSize = a(chart.gfA(), seriesIndex, index, share, maxWidth, maxHeight, 0.0, chart).guW();
                    double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
                    double midRadians = (360.0 - angle - sweep / 2.0) * 3.141592653589793 / 180.0;
                    double offsetX = labelRadius * f.case_(midRadians);
                    double offsetY = labelRadius * f.byte_(midRadians);
                    // The label box is centred on the middle-of-segment point.
                    Ac.a((float) (centerX + offsetX - labelSize.if__2() / 2.0F),
                            (float) (centerY - offsetY - labelSize.for_() / 2.0F), label, labelSize.guW(), chart);
                    double placedX = label.qHo.qFi.else_();
                    double placedY = label.qHo.qFi.goto_();
                    a(seriesIndex, index, share,
                            new F((float) placedX, (float) placedY, labelSize.if__2(), labelSize.for_()).gvy(), 0.0,
                            chart);
                    angle += sweep;
                }
            }
        }
    }

    // Exploded doughnut: the outer ring's segments are pushed away from the center.
    private static void b(D bounds, n<yi> seriesList, yb chart)
    {
        double explosionRatio = 0.15000000596046448;
        yi firstSeries = seriesList.get_Item(0);
        int firstAngle = firstSeries.giM().getFirstSliceAngle() & 0xffff;
        int holeSize = firstSeries.giM().getDoughnutHoleSize() & 0xff;
        if (holeSize == 0)
        {
            holeSize = 1;
        }
        double outerRadius = bounds.char_() / 2.0;
        // Outer radius 100 gives offset 15 and ring radius 85; a 50% hole gives 42.5, and two
        // series give ring width 21.25.
        double explosionOffset = explosionRatio * outerRadius;
        double ringRadius = outerRadius - explosionOffset;
        double holeRadius = ringRadius * holeSize / 100.0;
        double ringWidth = (ringRadius - holeRadius) / seriesList.size();
        double centerX = bounds.else_() + bounds.char_() / 2.0;
        double centerY = bounds.goto_() + bounds.if__2() / 2.0;
        double innerRadius = holeRadius;
        // The bounds start from F.qBg and are set explicitly to the hole circle around the
        // unshifted centre.
        F ringBounds = F.qBg.gvy();
        ringBounds.for__2((float) (centerX - innerRadius));
        ringBounds.int__2((float) (centerY - innerRadius));
        ringBounds.if__3((float) (2.0 * innerRadius));
        ringBounds.do__3((float) (2.0 * innerRadius));
        for (int ringIndex = 0; ringIndex < seriesList.size(); ringIndex++)
        {
            yi ringSeries = seriesList.get_Item(ringIndex);
            ringSeries.do__2();
            double total = 0.0;
            n points = ringSeries.gfz();
            for (int index = 0; index < points.size(); index++)
            {
                total += f.do__2(((Af) points.get_Item(index)).do__2());
            }
            double startAngle = firstAngle - 90.0F;
            double sweptAngle = 0.0;
            for (int index = 0; index < points.size(); index++)
            {
                Af point = (Af) points.get_Item(index);
                if (((Af) points.get_Item(index)).do__2() != 0.0)
                {
                    double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
                    if (sweep == 0.0)
                    {
                        sweep = 0.001;
                    }
                    // Only the last ring is moved; its bounds are rebuilt around the shifted
                    // centre at the current inner radius for each segment.
                    if (ringIndex == seriesList.size() - 1)
                    {
                        double midRadians = (360.0 - startAngle - sweep / 2.0) * 3.141592653589793 / 180.0;
                        double shiftX = explosionOffset * f.case_(midRadians);
                        double shiftY = explosionOffset * f.byte_(midRadians);
                        centerX = bounds.else_() + bounds.char_() / 2.0 + shiftX;
                        centerY = bounds.goto_() + bounds.if__2() / 2.0 - shiftY;
                        ringBounds.for__2((float) (centerX - innerRadius));
                        ringBounds.int__2((float) (centerY - innerRadius));
                        ringBounds.if__3((float) (2.0 * innerRadius));
                        ringBounds.do__3((float) (2.0 * innerRadius));
                    }
                    new v();
                    new v();
                    new v();
                    new v();
                    j ringPath = new j();
                    ringPath.b(uk.b(ringBounds.gvy()).gvy().gvy(), (float) startAngle, (float) sweep);
                    double endRadians = (360.0 - startAngle - sweep) * 3.141592653589793 / 180.0;
                    double innerEndX = innerRadius * f.case_(endRadians);
                    double innerEndY = innerRadius * f.byte_(endRadians);
                    v innerEnd = new v((float) (centerX + innerEndX), (float) (centerY - innerEndY));
                    double outerEndX = (innerRadius + ringWidth) * f.case_(endRadians);
                    double outerEndY = (innerRadius + ringWidth) * f.byte_(endRadians);
                    v outerEnd = new v((float) (centerX + outerEndX), (float) (centerY - outerEndY));
                    ringPath.c(innerEnd.fTx(), outerEnd.fTx());
                    F outerBounds = uk.b(ringBounds.gvy()).gvy();
                    outerBounds.for__2(outerBounds.goto_() - (float) ringWidth);
                    outerBounds.int__2(outerBounds.long_() - (float) ringWidth);
                    outerBounds.if__3(outerBounds.else_() + 2.0F * (float) ringWidth);
                    outerBounds.do__3(outerBounds.for_() + 2.0F * (float) ringWidth);
                    ringPath.b(outerBounds.gvy(), (float) (startAngle + sweep), -(float) sweep);
                    double startRadians = (360.0 - startAngle) * 3.141592653589793 / 180.0;
                    double innerStartX = innerRadius * f.case_(startRadians);
                    double innerStartY = innerRadius * f.byte_(startRadians);
                    v innerStart = new v((float) (centerX + innerStartX), (float) (centerY - innerStartY));
                    double outerStartX = (innerRadius + ringWidth) * f.case_(startRadians);
                    double outerStartY = (innerRadius + ringWidth) * f.byte_(startRadians);
                    ringPath.c(new v((float) (centerX + outerStartX), (float) (centerY - outerStartY)).fTx(),
                            innerStart.fTx());
                    point.b(ringPath);
                    point.a(ringPath);
                    startAngle += sweep;
                }
            }
            innerRadius += ringWidth;
            ringBounds.for__2(ringBounds.goto_() - (float) ringWidth);
            ringBounds.int__2(ringBounds.long_() - (float) ringWidth);
            ringBounds.if__3(ringBounds.else_() + 2.0F * (float) ringWidth);
            ringBounds.do__3(ringBounds.for_() + 2.0F * (float) ringWidth);
        }
        // Label centres start unshifted and move only for the last ring, matching the segments
        // drawn above.
        double labelCenterX = bounds.else_() + bounds.char_() / 2.0;
        double labelCenterY = bounds.goto_() + bounds.if__2() / 2.0;
        float maxHeight = chart.static_();
        for (int ringIndex = 0; ringIndex < seriesList.size(); ringIndex++)
        {
            yi ringSeries = seriesList.get_Item(ringIndex);
            int seriesIndex = ringSeries.do__2();
            n points = ringSeries.gfz();
            double angle = firstAngle - 90.0F;
            double sweptAngle = 0.0;
            double total = 0.0;
            for (int index = 0; index < points.size(); index++)
            {
                total += f.do__2(((Af) points.get_Item(index)).do__2());
            }
            double labelRadius = holeRadius + ringIndex * ringWidth + ringWidth / 2.0;
            for (int index = 0; index < points.size(); index++)
            {
                if (((Af) points.get_Item(index)).do__2() != 0.0)
                {
                    Aa label = ((Af) ringSeries.gfz().get_Item(index)).gjG();
                    float maxWidth;
                    if (label.gjt().fNi().fKS().fIp().fQN().getFillType() == 0
                            && label.gjt().fNi().fKS().fIp().fQN().getFillType() == -1)
                    {
                        maxWidth = chart.return_() * 0.2F;
                    }
                    else
                    {
                        maxWidth = chart.return_() * 0.175F;
                    }
                    double share = total == 0.0 ? 0.01 : f.do__2(((Af) points.get_Item(index)).do__2()) / total;
                    k labelSize = a(chart.gfA(), seriesIndex, index, share, maxWidth, maxHeight, 0.0, chart).guW();
                    double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
                    if (ringIndex == seriesList.size() - 1)
                    {
                        double midRadians = (360.0 - angle - sweep / 2.0) * 3.141592653589793 / 180.0;
                        double shiftX = explosionOffset * f.case_(midRadians);
                        double shiftY = explosionOffset * f.byte_(midRadians);
                        labelCenterX = bounds.else_() + bounds.char_() / 2.0 + shiftX;
                        labelCenterY = bounds.goto_() + bounds.if__2() / 2.0 - shiftY;
                    }
                    double labelRadians = (360.0 - angle - sweep / 2.0) * 3.141592653589793 / 180.0;
                    double offsetX = labelRadius * f.case_(labelRadians);
                    double offsetY = labelRadius * f.byte_(labelRadians);
                    Ac.a((float) (labelCenterX + offsetX - labelSize.if__2() / 2.0F),
                            (float) (labelCenterY - offsetY - labelSize.for_() / 2.0F), label, labelSize.guW(), chart);
                    double placedX = label.qHo.qFi.else_();
                    double placedY = label.qHo.qFi.goto_();
                    a(seriesIndex, index, share,
                            new F((float) placedX, (float) placedY, labelSize.if__2(), labelSize.for_()).gvy(), 0.0,
                            chart);
                    angle += sweep;
                }
            }
        }
    }

    // Shrinks the plot area of an auto-positioned pie or doughnut, leaving room for outside labels.
    static void a(D[] boundsRef, yi series)
    {
        if (series != null && boundsRef[0].char_() > 0 && boundsRef[0].if__2() > 0
                && (ax.isChartTypePie(series.giM().getType()) || ax.isChartTypeDoughnut(series.giM().getType())))
        {
            if (e.do__2(series.giN().fLk().fKk(), ap.class).isLocationAutocalculated())
            {
                int margin = 3;
                boundsRef[0].for__2(boundsRef[0].else_() + margin);
                boundsRef[0].int__2(boundsRef[0].goto_() + margin);
                boundsRef[0].if__3(boundsRef[0].char_() - 2 * margin);
                boundsRef[0].do__4(boundsRef[0].if__2() - 2 * margin);
                int labelsOutside = 0;
                // For codes other than 66 and 67, labels count as outside only when visible with
                // position 6, 1 or -1; for those two codes, being visible is enough.
                if (series.giM().getType() != 66 && series.giM().getType() != 67)
                {
                    if (series.giM().fLy().isVisible() && (series.giM().fLy().fNm().getPosition() == 6
                            || series.giM().fLy().fNm().getPosition() == 1
                            || series.giM().fLy().fNm().getPosition() == -1))
                    {
                        labelsOutside = 1;
                    }
                }
                else if (series.giM().fLy().isVisible())
                {
                    labelsOutside = 1;
                }
                if (labelsOutside != 0)
                {
                    int side = boundsRef[0].char_();
                    if (boundsRef[0].char_() > boundsRef[0].if__2())
                    {
                        side = boundsRef[0].if__2();
                    }
                    int labelMargin = uk.if__2(side / 100.0F * 7.0F);
                    boundsRef[0].for__2(boundsRef[0].else_() + labelMargin);
                    boundsRef[0].int__2(boundsRef[0].goto_() + labelMargin);
                    boundsRef[0].if__3(boundsRef[0].char_() - 2 * labelMargin);
                    boundsRef[0].do__4(boundsRef[0].if__2() - 2 * labelMargin);
                }
                int minSize = 10;
                if (boundsRef[0].char_() < minSize)
                {
                    boundsRef[0].if__3(minSize);
                }
                if (boundsRef[0].if__2() < minSize)
                {
                    boundsRef[0].do__4(minSize);
                }
            }
            return;
        }
    }

    /**
     * Converts the integer bounds to F and runs the label pass.
     */
    static void f(D bounds, yi series, yb chart)
    {
        a(new F(bounds.else_(), bounds.goto_(), bounds.char_(), bounds.if__2()).gvy(), series, chart);
    }

    // Positions the pie data labels and stores their bounds on each label.
    static void a(F bounds, yi series, yb chart)
    {
        int seriesIndex = series.do__2();
        double total = 0.0;
        n points = series.gfz();
        for (int index = 0; index < points.size(); index++)
        {
            total += f.do__2(((Af) points.get_Item(index)).do__2());
        }
        double centerX = bounds.goto_() + bounds.else_() / 2.0;
        double centerY = bounds.long_() + bounds.for_() / 2.0;
        // Starts at 90 minus the first slice angle, the upward-y direction matching drawing angle
        // minus 90 used for the arcs.
        double direction = 90.0F - (series.giM().getFirstSliceAngle() & 0xffff);
        double sweptAngle = 0.0;
        double startAngle = -direction;
        float maxHeight = chart.static_();
        for (int index = 0; index < points.size(); index++)
        {
            Af point = (Af) points.get_Item(index);
            Aa label = point.gjG();
            float maxWidth;
            if (label.gjt().fNi().fKS().fIp().fQN().getFillType() != 0
                    && label.gjt().fNi().fKS().fIp().fQN().getFillType() != -1)
            {
                maxWidth = chart.return_() * 0.2F;
            }
            else
            {
                maxWidth = chart.return_() * 0.175F;
            }
            double share = total == 0.0 ? 0.01 : f.do__2(((Af) points.get_Item(index)).do__2()) / total;
            k labelSize = a(chart.gfA(), seriesIndex, index, share, maxWidth, maxHeight, 0.0, chart).guW();
            double sweep = do__2(((Af) points.get_Item(index)).do__2(), total);
            double midAngle = (direction - sweep / 2.0) % 360.0;
            double midRadians = midAngle * 3.141592653589793 / 180.0;
            // The middle angle in radians is kept on the label in try_.
            label.try_ = midRadians;
            double explosion = point.catch_() / 100.0F;
            double radius;
            // Type 26 uses the full half width as the radius; other types shrink it by the
            // explosion, matching the exploded layout's slice radius.
            if (chart.fLk().getType() == 26)
            {
                radius = bounds.else_() / 2.0;
            }
            else
            {
                radius = bounds.else_() / 2.0 / (1.0 + explosion);
            }
            double shift = radius * explosion;
            double labelX = 0.0;
            double labelY = 0.0;
            int placed = 0;
            int position = label.case_();
            // Positions -1 and 1 with label.char_() false are treated as outside (6).
            if ((position == -1 || position == 1) && !label.char_())
            {
                position = 6;
            }
            while (placed == 0)
            {
                switch (position)
                {
                case 2:
                    {
                        double distance = shift + radius * 0.5;
                        double rawX = distance * f.case_(midRadians);
                        double rawY = distance * f.byte_(midRadians);
                        labelX = rawX - labelSize.if__2() / 2.0F;
                        labelY = rawY + labelSize.for_() / 2.0F;
                        placed = 1;
                        continue;
                    }

                case 4:
                    {
                        double distance = shift + radius * 0.96;
                        double rawX = distance * f.case_(midRadians);
                        double rawY = distance * f.byte_(midRadians);
                        double[] xRef = { rawX };
                        double[] yRef = { rawY };
                        b(xRef, yRef, midAngle, labelSize.guW());
                        labelX = xRef[0];
                        labelY = yRef[0];
                        placed = 1;
                        continue;
                    }

                case 6:
                    {
                        // Outside at 1.04 times the radius plus the shift: radius 100 with no
                        // shift puts the anchor at 104.
                        double distance = shift + radius * 1.04;
                        double rawX = distance * f.case_(midRadians);
                        double rawY = distance * f.byte_(midRadians);
                        double[] xRef = { rawX };
                        double[] yRef = { rawY };
                        a(xRef, yRef, midAngle, labelSize.guW());
                        labelX = xRef[0];
                        labelY = yRef[0];
                        placed = 1;
                        continue;
                    }

                default:
                    {
                        double distance = shift + radius * 0.96;
                        double rawX = distance * f.case_(midRadians);
                        double rawY = distance * f.byte_(midRadians);
                        double[] xRef = { rawX };
                        double[] yRef = { rawY };
                        b(xRef, yRef, midAngle, labelSize.guW());
                        labelX = xRef[0];
                        labelY = yRef[0];
                        if (a((float) startAngle, (float) direction, (float) sweep, (float) radius, (float) shift,
                                new F((float) labelX, (float) labelY, labelSize.if__2(), labelSize.for_()).gvy(),
                                label))
                        {
                            placed = 1;
                            continue;
                        }
                        v freePoint = a((float) startAngle, (float) direction, (float) sweep, (float) radius,
                                (float) shift, labelSize.guW(), label).fTx();
                        if (freePoint.do__2())
                        {
                            placed = 0;
                            position = 6;
                            continue;
                        }
                        labelX = freePoint.if__2();
                        labelY = freePoint.for_();
                        placed = 1;
                        continue;
                    }
                }
            }
            // The y of the label, which is up in pie coordinates, is subtracted from the centre to
            // reach page coordinates.
            Ac.a((float) (centerX + labelX), (float) (centerY - labelY), label, labelSize.guW(), chart);
            double placedX = label.qHo.qFi.else_();
            double placedY = label.qHo.qFi.goto_();
            F placedBounds = new F((float) placedX, (float) placedY, labelSize.if__2(), labelSize.for_());
            // Both angles advance after each point whether or not it has label text.
            startAngle += sweep;
            direction -= sweep;
            placedBounds.i(label.qHo.qFj);
            placedBounds.i(label.qHo.qFk);
        }
    }

    // Shifts a label outside the slice so that it sits beside the pie edge.
    private static void a(double[] xRef, double[] yRef, double angle, k labelSize)
    {
        if (angle <= -67.5 && angle >= -112.5)
        {
            xRef[0] -= (-67.5 - angle) * labelSize.if__2() / 45.0;
        }
        else if (angle <= -112.5 && angle >= -247.5)
        {
            xRef[0] -= (double) labelSize.if__2();
        }
        else if (angle <= -247.5 && angle >= -292.5)
        {
            xRef[0] -= (angle - -292.5) * labelSize.if__2() / 45.0;
        }
        else if (angle >= 67.5 && angle <= 90.0)
        {
            xRef[0] -= (angle - 67.5) * labelSize.if__2() / 45.0;
        }
        // Vertical offsets are added because labelY is the top edge with y up; adding the full
        // height puts the label's bottom on the point.
        if (angle <= -135.0 && angle >= -225.0)
        {
            yRef[0] += (-135.0 - angle) * labelSize.for_() / 90.0;
        }
        else if (angle <= -225.0 && angle >= -315.0 || angle <= 90.0 && angle >= 45.0)
        {
            yRef[0] += (double) labelSize.for_();
        }
        else if (angle < -315.0 && angle >= -360.0)
        {
            yRef[0] += (angle - -405.0) * labelSize.for_() / 90.0;
        }
        else if (angle <= 45.0 && angle >= -45.0)
        {
            yRef[0] += (angle - -45.0) * labelSize.for_() / 90.0;
        }
    }

    // Shifts a label so that it sits inside the slice near the pie edge.
    private static void b(double[] xRef, double[] yRef, double angle, k labelSize)
    {
        if (angle >= -112.5 && angle <= -67.5)
        {
            xRef[0] -= (angle - -112.5) * labelSize.if__2() / 45.0;
        }
        else if (angle >= -292.5 && angle <= -247.5)
        {
            xRef[0] -= (-247.5 - angle) * labelSize.if__2() / 45.0;
        }
        else if (angle > 67.5 && angle <= 90.0)
        {
            xRef[0] -= (112.5 - angle) * labelSize.if__2() / 45.0;
        }
        else if (angle >= -67.5 && angle <= 67.5 || angle <= -292.5)
        {
            xRef[0] -= (double) labelSize.if__2();
        }
        if (angle <= 22.5 && angle >= -22.5)
        {
            yRef[0] += (22.5 - angle) * labelSize.for_() / 45.0;
        }
        else if (angle <= -337.5)
        {
            yRef[0] += (-337.5 - angle) * labelSize.for_() / 45.0;
        }
        else if (angle >= -202.5 && angle <= -157.5)
        {
            yRef[0] += (angle - -202.5) * labelSize.for_() / 45.0;
        }
        else if (angle >= -157.5 && angle <= -22.5)
        {
            yRef[0] += (double) labelSize.for_();
        }
    }

    // Checks whether the label rectangle, in center-relative coordinates, stays within its slice.
    private static boolean a(float startAngle, float direction, float sweep, float radius, float shift,
            F labelRect, Aa label)
    {
        J graphics = J.d(new u(1, 1));
        yb chart = label.gjs();
        j plotPath = new j();
        plotPath.e(new F(-chart.return_() / 2, -chart.static_() / 2, chart.return_(), chart.static_()).gvy());
        j slicePath = new j();
        double midRadians = (direction - sweep / 2.0F) * 3.141592653589793 / 180.0 % 6.283185307179586;
        double shiftX = shift * f.case_(midRadians);
        double shiftY = shift * f.byte_(midRadians);
        // Slice rectangle moved by the explosion shift; its top in upward y is shiftY plus the
        // radius.
        F sliceRect = new F((float) shiftX - radius, (float) shiftY + radius, 2.0F * radius, 2.0F * radius);
        slicePath.if__4(sliceRect.goto_(), -sliceRect.long_(), sliceRect.else_(), sliceRect.for_(), startAngle, sweep);
        I region = new I(plotPath);
        region.e(slicePath);
        // Labels with fill type 0 or -1, or a fill colour equal to M.qhd, get labelRect.do__2(-5,
        // -5) before the test.
        if (label.gjt().fNi().fKS().fIp().fQN().getFillType() == 0
                || label.gjt().fNi().fKS().fIp().fQN().getFillType() == -1
                || M.b(((aC) label.gjt().fNi().fKS().fIp().fQN().fOI()).fLD(), M.qhd))
        {
            labelRect.do__2(-5.0F, -5.0F);
        }
        region.e(new F(labelRect.goto_(), -labelRect.long_(), labelRect.else_(), labelRect.for_()));
        return region.e(graphics);
    }

    // Walks along the slice in half-degree steps and returns the middle of the first run of fitting positions.
    private static v a(float startAngle, float direction, float sweep, float radius, float shift, k labelSize,
            Aa label)
    {
        float midAngle = direction - sweep / 2.0F;
        float travelled = 0.0F;
        float blockedSpan = 0.0F;
        float step = -0.5F;
        int attempts = 0;
        if (midAngle > -90.0F && midAngle < 0.0F || midAngle >= -270.0F && midAngle < -180.0F)
        {
            int overlapped = 0;
            float angle = midAngle;
            // The walk stops at the slice edge: middle -30 with direction 0 and sweep 60 takes at
            // most 60 steps.
            while (angle > direction - sweep)
            {
                angle += step;
                F candidate = a(radius, angle, labelSize.guW(), direction, sweep, shift).gvy();
                travelled += step;
                // A passing test extends the current run, and the first miss after a run ends the
                // search.
                if (a(startAngle, direction, sweep, radius, shift, candidate.gvy(), label))
                {
                    blockedSpan += step;
                    if (overlapped == 0)
                    {
                        overlapped = 1;
                    }
                    continue;
                }
                if (overlapped != 0)
                {
                    a(radius, midAngle + travelled - blockedSpan / 2.0F, labelSize.guW(), direction, sweep, shift)
                            .i(candidate);
                    return candidate.gqr();
                }
            }
            if (overlapped != 0)
            {
                return a(radius, midAngle + travelled - blockedSpan / 2.0F, labelSize.guW(), direction, sweep, shift)
                        .gvy().gqr();
            }
            // The backward walk starts again from the middle; overlapped is still 0 here, since
            // any run found above has already returned.
            float backAngle = midAngle;
            float backTravelled = 0.0F;
            float backBlocked = 0.0F;
            while (backAngle < direction)
            {
                backAngle -= step;
                F candidate = a(radius, backAngle, labelSize.guW(), direction, sweep, shift).gvy();
                backTravelled -= step;
                if (a(startAngle, direction, sweep, radius, shift, candidate.gvy(), label))
                {
                    backBlocked -= step;
                    if (overlapped == 0)
                    {
                        overlapped = 1;
                    }
                    continue;
                }
                if (overlapped != 0)
                {
                    a(radius, midAngle + backTravelled - backBlocked / 2.0F, labelSize.guW(), direction, sweep, shift)
                            .i(candidate);
                    return candidate.gqr();
                }
            }
            if (overlapped != 0)
            {
                return a(radius, midAngle + backTravelled - backBlocked / 2.0F, labelSize.guW(), direction, sweep,
                        shift).gvy().gqr();
            }
        }
        else
        {
            int overlapped = 0;
            float angle = midAngle;
            while (angle < direction)
            {
                angle -= step;
                F candidate = a(radius, angle, labelSize.guW(), direction, sweep, shift).gvy();
                travelled -= step;
                if (a(startAngle, direction, sweep, radius, shift, candidate.gvy(), label))
                {
                    blockedSpan -= step;
                    if (overlapped == 0)
                    {
                        overlapped = 1;
                    }
                    continue;
                }
                if (overlapped != 0)
                {
                    a(radius, midAngle + travelled - blockedSpan / 2.0F, labelSize.guW(), direction, sweep, shift)
                            .i(candidate);
                    return candidate.gqr();
                }
            }
            if (overlapped != 0)
            {
                return a(radius, midAngle + travelled - blockedSpan / 2.0F, labelSize.guW(), direction, sweep, shift)
                        .gvy().gqr();
            }
            float backAngle = midAngle;
            float backTravelled = 0.0F;
            float backBlocked = 0.0F;
            while (backAngle > direction - sweep)
            {
                backAngle += step;
                F candidate = a(radius, backAngle, labelSize.guW(), direction, sweep, shift).gvy();
                backTravelled += step;
                if (a(startAngle, direction, sweep, radius, shift, candidate.gvy(), label))
                {
                    backBlocked += step;
                    if (overlapped == 0)
                    {
                        overlapped = 1;
                    }
                    continue;
                }
                if (overlapped != 0)
                {
                    a(radius, midAngle + backTravelled - backBlocked / 2.0F, labelSize.guW(), direction, sweep, shift)
                            .i(candidate);
                    return candidate.gqr();
                }
            }
            if (overlapped != 0)
            {
                return a(radius, midAngle + backTravelled - backBlocked / 2.0F, labelSize.guW(), direction, sweep,
                        shift).gvy().gqr();
            }
        }
        return v.qzF;
    }

    // Label rectangle just inside the pie edge at the given angle, relative to the pie center.
    private static F a(double radius, double angle, k labelSize, float direction, float sweep, float shift)
    {
        double normalized = angle % 360.0;
        double radians = normalized * 3.141592653589793 / 180.0;
        double distance = radius - radius * 0.03;
        double x = distance * f.case_(radians);
        double y = distance * f.byte_(radians);
        if (normalized < 90.0 && normalized > -90.0 || normalized < -270.0)
        {
            x -= (double) labelSize.if__2();
        }
        if (normalized > -180.0 && normalized < 0.0)
        {
            y += (double) labelSize.for_();
        }
        // The explosion shift uses the slice middle, not the given angle, so every candidate of
        // one slice moves the same way.
        double midRadians = (direction - sweep / 2.0F) * 3.141592653589793 / 180.0 % 6.283185307179586;
        double shiftX = shift * f.case_(midRadians);
        double shiftY = shift * f.byte_(midRadians);
        return new F((float) (x + shiftX), (float) (y + shiftY), labelSize.if__2(), labelSize.for_());
    }

    // Sweep angle in degrees for a value out of the total.
    private static double do__2(double value, double total)
    {
        if (total == 0.0)
        {
            return 0.0;
        }
        return f.do__2(value) / total * 360.0;
    }

    static F a(D rect, double startAngle, double sweep)
    {
        return a(new F(rect.else_(), rect.goto_(), rect.char_(), rect.if__2()).gvy(), startAngle, sweep);
    }

    // Bounds of the pie slice drawn in the given rectangle.
    static F a(F rect, double startAngle, double sweep)
    {
        j arcPath = new j();
        arcPath.if__4(rect.goto_(), rect.long_(), rect.else_(), rect.for_(), (float) startAngle, (float) sweep);
        arcPath.a(new P(M.gvI().gyj(), 1.0F));
        return Lp.p(arcPath);
    }

    // Measures the data label text of a point, including the legend key and padding.
    static k a(n<yi> seriesList, int seriesIndex, int pointIndex, double share, float maxWidth, float maxHeight,
            double otherValue, yb chart)
    {
        yi series = seriesList.get_Item(seriesIndex);
        Af point = (Af) series.gfz().get_Item(pointIndex);
        if (point == null)
        {
            point = series.giP();
        }
        n categories;
        MW axis;
        // Series on the secondary axis read categories and axis labels from the second set.
        if (!series.giM().getPlotOnSecondAxis())
        {
            categories = chart.fNg();
            axis = chart.gix();
        }
        else
        {
            categories = chart.fYj();
            axis = chart.giy();
        }
        bb dataLabel = point.gjG().gjt();
        String seriesName = series.int_();
        boolean numberFormatLinkedToSource = dataLabel.fNi().isNumberFormatLinkedToSource();
        // Showing percentage forces source-linked formatting and an empty number format for both
        // the category and value text.
        if (dataLabel.fNi().getShowPercentage())
        {
            numberFormatLinkedToSource = true;
        }
        String numberFormat = dataLabel.fNi().getShowPercentage() ? "" : dataLabel.fNi().getNumberFormat();
        String categoryText;
        if (numberFormatLinkedToSource)
        {
            String categoryFormat = pointIndex >= 0 && pointIndex < categories.size()
                    ? ((wY) categories.get_Item(pointIndex)).try_() : "";
            boolean categoryFlag = pointIndex >= 0 && pointIndex < categories.size()
                    && ((wY) categories.get_Item(pointIndex)).new_();
            // Indexes outside the axis labels, including -1 for the combined slice, give the
            // category text "Other".
            categoryText = pointIndex >= 0 && pointIndex < axis.qaE.size()
                    ? Ac.a(axis.qaE.get_Item(pointIndex), categoryFormat, categoryFlag) : "Other";
        }
        else
        {
            categoryText = pointIndex == -1 ? "Other"
                    : Ac.a(axis.qaE.get_Item(pointIndex), numberFormat, dataLabel.fNi().getShowCategoryName());
        }
        boolean numberFormatLinkedToSource1 = dataLabel.fNi().isNumberFormatLinkedToSource();
        if (dataLabel.fNi().getShowPercentage())
        {
            numberFormatLinkedToSource1 = true;
        }
        String valueFormat = dataLabel.fNi().getShowPercentage() ? "" : dataLabel.fNi().getNumberFormat();
        String valueText;
        if (numberFormatLinkedToSource1)
        {
            // Index -1 formats otherValue instead of a point value.
            valueText = pointIndex == -1 ? Ac.a(Double.valueOf(otherValue), valueFormat, false)
                    : Ac.a(Double.valueOf(point.do__2()), point.int_(), false);
        }
        else
        {
            valueText = pointIndex == -1 ? Ac.a(Double.valueOf(otherValue), valueFormat, false)
                    : Ac.a(Double.valueOf(point.do__2()), valueFormat, false);
        }
        String percentText;
        if (dataLabel.fNi().isNumberFormatLinkedToSource())
        {
            percentText = Ac.a(Double.valueOf(share), "0%", false);
        }
        else
        {
            // An empty or "General" format falls back to "0%" for the percentage.
            String percentFormat = !"".equals(dataLabel.fNi().getNumberFormat())
                    && !"General".equals(dataLabel.fNi().getNumberFormat())
                    ? dataLabel.fNi().getNumberFormat() : "0%";
            percentText = Ac.a(Double.valueOf(share), percentFormat, false);
        }
        String separator = Ac.b(dataLabel);
        g font = point.gjG().gju();
        int rotation = e.int_(point.gjG().byte_(), 13);
        int alignment = 1;
        int lineAlignment = 1;
        k keySize = Ib.c(series, chart).guW();
        String text = "";
        // Built text is used only when T.do__5 reports the label's custom text as unset; otherwise
        // the custom text is measured as is.
        if (T.do__5(point.gjG().fUc().getText()))
        {
            if (dataLabel.fNi().getShowSeriesName())
            {
                text = T.do__22(text, seriesName);
            }
            if (dataLabel.fNi().getShowCategoryName())
            {
                if (!"".equals(text))
                {
                    text = T.do__22(text, separator);
                }
                text = T.do__22(text, categoryText);
            }
            if (dataLabel.fNi().getShowValue())
            {
                if (!"".equals(text))
                {
                    text = T.do__22(text, separator);
                }
                text = T.do__22(text, valueText);
            }
            if (dataLabel.fNi().getShowPercentage())
            {
                if (!"".equals(text))
                {
                    text = T.do__22(text, separator);
                }
                text = T.do__22(text, percentText);
            }
        }
        else
        {
            text = point.gjG().fUc().getText();
        }
        // Text is measured against the given maximum width and height, with the given rotation and
        // font.
        b textSize = sv.a(text, rotation, font, new k(maxWidth, maxHeight).guW(), alignment, lineAlignment).guS();
        new k();
        if ("".equals(text))
        {
            return new k(0.0F, 0.0F);
        }
        k size;
        if (dataLabel.fNi().getShowLegendKey())
        {
            size = new k(textSize.if__2() + keySize.if__2(), textSize.for_());
        }
        else
        {
            size = new k(textSize.if__2(), textSize.for_());
        }
        if (dataLabel.fNi().getShowLegendKey())
        {
            size.do__3(size.if__2() + 2 * Ac.do__2);
        }
        size.if__3(size.for_() + 2 * Ac.do__2);
        return size;
    }

    // Stores the label bounds and draws the data label text (with legend key when shown).
    static void a(int seriesIndex, int pointIndex, double share, F bounds, double otherValue, yb chart)
    {
        F[] boundsRef = { bounds };
        chart.a(boundsRef);
        boundsRef[0].i(bounds);
        yi series = (yi) chart.gfA().get_Item(seriesIndex);
        Af point = (Af) series.gfz().get_Item(pointIndex);
        if (point == null)
        {
            point = series.giP();
        }
        n categories;
        MW axis;
        if (!series.giM().getPlotOnSecondAxis())
        {
            categories = chart.fNg();
            axis = chart.gix();
        }
        else
        {
            categories = chart.fYj();
            axis = chart.giy();
        }
        bb dataLabel = point.gjG().gjt();
        et format = dataLabel.fNi();
        // A label showing only the percentage is not drawn for a zero share.
        if (!format.getShowBubbleSize() && !format.getShowCategoryName() && !format.getShowLegendKey()
                && !format.getShowSeriesName() && !format.getShowValue() && format.getShowPercentage() && share == 0.0)
        {
            return;
        }
        String seriesName = series.int_();
        boolean numberFormatLinkedToSource = format.isNumberFormatLinkedToSource();
        if (format.getShowPercentage())
        {
            numberFormatLinkedToSource = true;
        }
        String numberFormat = format.getShowPercentage() ? "" : format.getNumberFormat();
        boolean categoryHighlighted = false;
        String categoryText;
        if (numberFormatLinkedToSource)
        {
            String categoryFormat = pointIndex >= 0 && pointIndex < categories.size()
                    ? ((wY) categories.get_Item(pointIndex)).try_() : "";
            boolean categoryFlag = pointIndex >= 0 && pointIndex < categories.size()
                    && ((wY) categories.get_Item(pointIndex)).new_();
            categoryText = pointIndex >= 0 && pointIndex < axis.qaE.size()
                    ? Ac.a(axis.qaE.get_Item(pointIndex), categoryFormat, categoryFlag) : "Other";
            if (pointIndex >= 0 && pointIndex < axis.qaE.size())
            {
                // Ac.j on the category or value decides whether M.gxI().a(textColor) runs before
                // drawing.
                categoryHighlighted = Ac.j(axis.qaE.get_Item(pointIndex), categoryFormat);
            }
        }
        else
        {
            categoryText = pointIndex == -1 ? "Other"
                    : Ac.a(axis.qaE.get_Item(pointIndex), numberFormat, format.getShowCategoryName());
        }
        boolean numberFormatLinkedToSource1 = format.isNumberFormatLinkedToSource();
        if (format.getShowPercentage())
        {
            numberFormatLinkedToSource1 = true;
        }
        String valueFormat = format.getShowPercentage() ? "" : format.getNumberFormat();
        boolean valueHighlighted = false;
        String valueText;
        if (numberFormatLinkedToSource1)
        {
            valueText = pointIndex == -1 ? Ac.a(Double.valueOf(otherValue), valueFormat, false)
                    : Ac.a(Double.valueOf(point.do__2()), point.int_(), false);
            if (pointIndex != -1)
            {
                valueHighlighted = Ac.j(point.do__2(), point.int_());
            }
        }
        else
        {
            valueText = pointIndex == -1 ? Ac.a(Double.valueOf(otherValue), valueFormat, false)
                    : Ac.a(Double.valueOf(point.do__2()), valueFormat, false);
        }
        String percentText;
        if (format.isNumberFormatLinkedToSource())
        {
            // With source-linked formatting, the share is passed through f.do__13 with 2 before
            // being formatted as "0%".
            percentText = Ac.a(Double.valueOf(f.do__13(share, 2)), "0%", false);
        }
        else
        {
            String percentFormat = !"".equals(format.getNumberFormat()) && !"General".equals(format.getNumberFormat())
                    ? format.getNumberFormat() : "0%";
            percentText = Ac.a(Double.valueOf(share), percentFormat, false);
        }
        String separator = Ac.b(dataLabel);
        g font = point.gjG().fXy();
        M textColor = point.gjG().gbk().gyj();
        int rotation = e.int_(point.gjG().byte_(), 13);
        int alignment = 1;
        int lineAlignment = 2;
        k keySize = Ib.c(series, chart).guW();
        point.gjG().qHo.qFi = new D(e.int_(Float.valueOf(bounds.goto_()), 13),
                e.int_(Float.valueOf(bounds.long_()), 13),
                e.int_(Float.valueOf(bounds.else_()), 13),
                e.int_(Float.valueOf(bounds.for_()), 13));
        point.gjG().qHo.do__2();
        // The text box starts Ac.do__2 in from the left and is 2 times Ac.do__2 narrower only when
        // a legend key is shown; the key width is then taken off as well.
        int textLeft = format.getShowLegendKey()
                ? e.int_(Float.valueOf(bounds.goto_() + Ac.do__2), 13)
                : e.int_(Float.valueOf(bounds.goto_()), 13);
        int textTop = e.int_(bounds.long_(), 13) + Ac.do__2;
        int textWidth = format.getShowLegendKey()
                ? e.int_(Float.valueOf(bounds.else_() - 2 * Ac.do__2), 13)
                : e.int_(Float.valueOf(bounds.else_()), 13);
        int textHeight = e.int_(bounds.for_(), 13) - 2 * Ac.do__2;
        if (format.getShowLegendKey())
        {
            // The key is drawn at the left edge, Ac.do__2 below the top.
            Ib.a(new F(bounds.goto_(), bounds.long_() + Ac.do__2, keySize.if__2(), keySize.for_()).gvy(), series,
                    pointIndex, chart);
            textLeft += e.int_(keySize.if__2(), 13);
            textWidth -= e.int_(keySize.if__2(), 13);
        }
        String text = "";
        if (T.do__5(point.gjG().fUc().getText()))
        {
            if (format.getShowSeriesName())
            {
                text = T.do__22(text, seriesName);
            }
            if (format.getShowCategoryName())
            {
                if (!"".equals(text))
                {
                    text = T.do__22(text, separator);
                }
                text = T.do__22(text, categoryText);
            }
            if (format.getShowValue())
            {
                if (!"".equals(text))
                {
                    text = T.do__22(text, separator);
                }
                text = T.do__22(text, valueText);
            }
            if (format.getShowPercentage())
            {
                if (!"".equals(text))
                {
                    text = T.do__22(text, separator);
                }
                text = T.do__22(text, percentText);
            }
        }
        else
        {
            text = point.gjG().fUc().getText();
        }
        // Empty text draws nothing, though the bounds and the legend key above have already been
        // handled.
        if (!"".equals(text))
        {
            D textBounds = new D(textLeft, textTop, textWidth, textHeight);
            if (categoryHighlighted || valueHighlighted)
            {
                M.gxI().a(textColor);
            }
            sv.a(F.m(textBounds).gvy(), text, rotation, font, textColor.gyj(), alignment, lineAlignment, chart);
        }
    }

    public void a(LK other)
    {
    }

    /**
     * Returns a new instance; the copy step a(LK) does nothing, since there are no fields to copy.
     */
    public LK hSJ()
    {
        LK copy = new LK();
        a(copy);
        return copy;
    }

    @Override
    public Object clone()
    {
        return hSJ();
    }

    /**
     * Every LK counts as equal to any other.
     */
    private boolean b(LK other)
    {
        return true;
    }

    /**
     * Null gives false and the same reference gives true; any other LK is equal through b.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (r.if__2(null, obj))
        {
            return false;
        }
        if (r.if__2(this, obj))
        {
            return true;
        }
        if (!(obj instanceof LK))
        {
            return false;
        }
        return b((LK) obj);
    }

    @Override
    public Object Clone()
    {
        return hSJ();
    }
}
