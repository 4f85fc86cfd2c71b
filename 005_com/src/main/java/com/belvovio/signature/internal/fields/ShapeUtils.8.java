/*
 * Writes drawing canvases, chart axes and chart color styles as XML through the exporter's current
 * writer, and routes leader-line connectors from chart data points to their labels. The writers
 * keep no state of their own: each opens an element, writes its children in a fixed order and
 * closes it, while compliance value 2 and the extendedFormat flag choose the prefixes and the
 * element set. writeAxisByType and writeAxis both pass through writeAxisProperties, the first in
 * the plain form and the second in the extended form. routeConnectorLine picks a start point, gets
 * a polyline to the label from computeConnectorPoints, may reject it, and passes the rest to
 * applyConnectorPath, which appends a styled path to the chart context's drawing list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.GeometryUtils;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.common.RadialLine;

/**
 * Declares no fields, so every method works only from its arguments and from the exporter it is
 * given.
 */
class ShapeUtils implements ContentWriter2
{
    /**
     * Kind 5 becomes an "lc:lockedCanvas" element whose children use the "a" prefix and that
     * carries its own xmlns:lc declaration. Kind 10 becomes a "wp:wpc" element when compliance is
     * 2, otherwise a "wpc:wpc" element, with optional bg and whole children. Any other kind throws
     * before anything is written.
     */
    static void writeCanvasShape(ShapeBase shapeBase, DocxExporter docxExporter) throws Exception {
        AbstractShape parentLink = shapeBase.getParentLink();
        int kind = parentLink.getKind();
        boolean isTransitional = docxExporter.getCompliance() == 2;
        // The check comes before the cast below, so a non-canvas kind ends in an
        // IllegalArgumentException rather than a ClassCastException.
        if (kind != 5 && kind != 10) {
            throw new IllegalArgumentException("Unexpected canvas shape type.");
        }
        String prefix = isTransitional ? "wp" : "wpc";
        String elementName = isTransitional ? "wp:wpc" : "wpc:wpc";
        // The locked-canvas names replace the two defaults chosen above, so for kind 5 compliance
        // has no effect on the prefix or the element name.
        if (kind == 5) {
            prefix = "a";
            elementName = "lc:lockedCanvas";
        }
        Canvas canvas = (Canvas)parentLink;
        OoxmlWriter currentWriter = docxExporter.getCurrentWriter();
        currentWriter.startElement(elementName);
        if (kind == 5) {
            currentWriter.writeAttributeString("xmlns:lc", DrawingMlNamespaces.getDrawingMlNamespace(5, isTransitional));
        }
        if (kind == 10) {
            // Fill type 6 skips the background element entirely, so no empty bg element is ever
            // written.
            if (canvas.getBackgroundFill().getFillType() != 6) {
                final OoxmlWriter currentWriter2 = docxExporter.getCurrentWriter();
                final String backgroundName = (docxExporter.getCompliance() == 2) ? "wp:bg" : "wpc:bg";
                currentWriter2.startElement(backgroundName);
                writeFill(canvas.getBackgroundFill(), docxExporter, false);
                currentWriter2.endElement(backgroundName);
            }
            // The whole element wraps the owner's outline as "a:ln". It is omitted when there is
            // no owner.
            if (canvas.getCanvasOwner() != null) {
                final OoxmlWriter currentWriter3 = docxExporter.getCurrentWriter();
                final String wholeName = (docxExporter.getCompliance() == 2) ? "wp:whole" : "wpc:whole";
                currentWriter3.startElement(wholeName);
                writeOutline("a:ln", canvas.getCanvasOwner(), docxExporter);
                currentWriter3.endElement(wholeName);
            }
        }
        // Non-visual properties come after the optional bg and whole children and before any group
        // content, so this call must stay in this position.
        writeNonVisualProps(prefix, canvas, docxExporter);
        // Only kind 5 gets group content here, written with the "a" prefix chosen above.
        if (kind != 10) {
            GroupShapeWriter.writeGroupContent(prefix, canvas, docxExporter);
        }
    }
    
    /**
     * Type 0 writes dateAx when isMultiLevelCategory is true and catAx when it is false. Type 1
     * writes serAx and type 2 writes valAx. Each branch writes the shared properties first, then
     * its type-specific children in a fixed order, then the extension list last.
     */
    static void writeAxisByType(final Axis axis, final DocxExporter docxExporter) throws Exception {
        switch (axis.getType()) {
            case 0: {
                if (axis.isMultiLevelCategory()) {
                    final WordmlWriter currentWriter = docxExporter.getCurrentWriter();
                    currentWriter.startElement(ChartXmlHelper.qualify("dateAx", false));
                    writeAxisProperties(axis, docxExporter, false);
                    ChartXmlHelper.writeBoolElement(ChartXmlHelper.qualify("auto", false), axis.getCategoryType() == 0, currentWriter);
                    currentWriter.writeValueElement(ChartXmlHelper.qualify("lblOffset", false), "val", axis.getTickLabelOffset());
                    currentWriter.writeValueElement(ChartXmlHelper.qualify("baseTimeUnit", false), "val", EnumValueConverter.formatTimeUnit(axis.getBaseTimeUnit()));
                    // Unit values are written only when they are not automatic. The time-unit
                    // scales that follow are written unconditionally.
                    if (!axis.getMajorUnitIsAuto()) {
                        currentWriter.writeValueElement(ChartXmlHelper.qualify("majorUnit", false), "val", NumberFormatter.formatDouble(axis.getMajorUnit()));
                    }
                    currentWriter.writeValueElement(ChartXmlHelper.qualify("majorTimeUnit", false), "val", EnumValueConverter.formatTimeUnit(axis.getMajorUnitScale()));
                    if (!axis.getMinorUnitIsAuto()) {
                        currentWriter.writeValueElement(ChartXmlHelper.qualify("minorUnit", false), "val", NumberFormatter.formatDouble(axis.getMinorUnit()));
                    }
                    currentWriter.writeValueElement(ChartXmlHelper.qualify("minorTimeUnit", false), "val", EnumValueConverter.formatTimeUnit(axis.getMinorUnitScale()));
                    ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(false), axis.getExtensions(), docxExporter);
                    currentWriter.endElement(ChartXmlHelper.qualify("dateAx", false));
                    break;
                }
                final WordmlWriter currentWriter2 = docxExporter.getCurrentWriter();
                currentWriter2.startElement(ChartXmlHelper.qualify("catAx", false));
                writeAxisProperties(axis, docxExporter, false);
                ChartXmlHelper.writeBoolElement(ChartXmlHelper.qualify("auto", false), axis.getCategoryType() == 0, currentWriter2);
                // A label distance of 0 writes no lblAlgn element, so that value never reaches the
                // formatter.
                if (axis.getLabelDistance() != 0) {
                    currentWriter2.writeValueElement(ChartXmlHelper.qualify("lblAlgn", false), "val", EnumValueConverter.formatLabelAlignment(axis.getLabelDistance()));
                }
                currentWriter2.writeValueElement(ChartXmlHelper.qualify("lblOffset", false), "val", axis.getTickLabelOffset());
                if (!axis.getTickLabelSpacingIsAuto()) {
                    currentWriter2.writeValueElement(ChartXmlHelper.qualify("tickLblSkip", false), "val", axis.getTickLabelSpacing());
                }
                if (!axis.isTickMarkSpacingAuto()) {
                    currentWriter2.writeValueElement(ChartXmlHelper.qualify("tickMarkSkip", false), "val", axis.getTickMarkSpacing());
                }
                // Attribute 20 is read with its fallback default and cast to Boolean, so the value
                // must be stored as a Boolean or the cast throws.
                currentWriter2.writeValueElement(ChartXmlHelper.qualify("noMultiLvlLbl", false), "val", ((Boolean)axis.getAttributes().getAttributeOrDefault(20)).booleanValue());
                ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(false), axis.getExtensions(), docxExporter);
                currentWriter2.endElement(ChartXmlHelper.qualify("catAx", false));
                break;
            }
            case 1: {
                final WordmlWriter currentWriter3 = docxExporter.getCurrentWriter();
                currentWriter3.startElement(ChartXmlHelper.qualify("serAx", false));
                writeAxisProperties(axis, docxExporter, false);
                if (!axis.getTickLabelSpacingIsAuto()) {
                    currentWriter3.writeValueElement(ChartXmlHelper.qualify("tickLblSkip", false), "val", axis.getTickLabelSpacing());
                }
                if (!axis.isTickMarkSpacingAuto()) {
                    currentWriter3.writeValueElement(ChartXmlHelper.qualify("tickMarkSkip", false), "val", axis.getTickMarkSpacing());
                }
                ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(false), axis.getExtensions(), docxExporter);
                currentWriter3.endElement(ChartXmlHelper.qualify("serAx", false));
                break;
            }
            case 2: {
                final WordmlWriter currentWriter4 = docxExporter.getCurrentWriter();
                currentWriter4.startElement(ChartXmlHelper.qualify("valAx", false));
                writeAxisProperties(axis, docxExporter, false);
                // crossBetween is written for every value axis, while majorUnit and minorUnit
                // appear only when they are not automatic.
                currentWriter4.writeValueElement(ChartXmlHelper.qualify("crossBetween", false), "val", EnumValueConverter.formatCrossBetween(axis.getCrossBetween()));
                if (!axis.getMajorUnitIsAuto()) {
                    currentWriter4.writeValueElement(ChartXmlHelper.qualify("majorUnit", false), "val", NumberFormatter.formatDouble(axis.getMajorUnit()));
                }
                if (!axis.getMinorUnitIsAuto()) {
                    currentWriter4.writeValueElement(ChartXmlHelper.qualify("minorUnit", false), "val", NumberFormatter.formatDouble(axis.getMinorUnit()));
                }
                ChartXmlHelper.writeDisplayUnits(axis.getDisplayUnit(), docxExporter, false);
                ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(false), axis.getExtensions(), docxExporter);
                currentWriter4.endElement(ChartXmlHelper.qualify("valAx", false));
                break;
            }
            default: {
                throw new IllegalArgumentException("Unexpected axis type.");
            }
        }
    }
    
    /**
     * Extended-form axis. The base index becomes the id attribute, a scaling child is written,
     * then display units, the shared properties in extended mode, and finally the extension list.
     */
    static void writeAxis(final Axis axis, final DocxExporter docxExporter) throws Exception {
        final WordmlWriter currentWriter = docxExporter.getCurrentWriter();
        currentWriter.startElement(ChartXmlHelper.qualify("axis", true));
        currentWriter.writeAttributeInt("id", axis.getBaseIndex());
        // The hidden attribute is written only when true, so a visible axis simply has no such
        // attribute.
        if (axis.getHidden()) {
            currentWriter.writeAttributeBool("hidden", axis.getHidden());
        }
        // Type 0 gets catScaling holding only a gapWidth, taken from the scaling's major unit.
        // Every other type gets valScaling with max, min, majorUnit and minorUnit.
        if (axis.getType() == 0) {
            currentWriter.startElement(ChartXmlHelper.qualify("catScaling", true));
            ChartXmlHelper.writeScalingValue("gapWidth", axis.getScaling().getMajorUnit(), currentWriter);
            currentWriter.endElement(ChartXmlHelper.qualify("catScaling", true));
        }
        else {
            currentWriter.startElement(ChartXmlHelper.qualify("valScaling", true));
            ChartXmlHelper.writeScalingValue("max", axis.getScaling().getMaximumBound(), currentWriter);
            ChartXmlHelper.writeScalingValue("min", axis.getScaling().getMinimumBound(), currentWriter);
            ChartXmlHelper.writeScalingValue("majorUnit", axis.getMajorUnitData(), currentWriter);
            ChartXmlHelper.writeScalingValue("minorUnit", axis.getMinorUnitData(), currentWriter);
            currentWriter.endElement(ChartXmlHelper.qualify("valScaling", true));
        }
        ChartXmlHelper.writeDisplayUnits(axis.getDisplayUnit(), docxExporter, true);
        writeAxisProperties(axis, docxExporter, true);
        ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(true), axis.getExtensions(), docxExporter);
        currentWriter.endElement(ChartXmlHelper.qualify("axis", true));
    }
    
    /**
     * Shared axis children. When extendedFormat is false it adds the leading axId, scaling, delete
     * and axPos and the trailing crossAx and crosses. Both forms write gridlines, title, number
     * format, tick marks, shape and text properties in the same order. Callers rely on this to
     * place type-specific children after it.
     */
    private static void writeAxisProperties(final Axis axis, final DocxExporter docxExporter, final boolean extendedFormat) throws Exception {
        final WordmlWriter currentWriter = docxExporter.getCurrentWriter();
        if (!extendedFormat) {
            currentWriter.writeValueElement(ChartXmlHelper.qualify("axId", extendedFormat), "val", axis.getBaseIndex());
            final AxisScale scaling = axis.getScaling();
            final WordmlWriter scalingWriter = docxExporter.getCurrentWriter();
            scalingWriter.startElement(ChartXmlHelper.qualify("scaling", extendedFormat));
            // logBase is written only for scaling type 1. Orientation is always written, while max
            // and min appear only when they are not automatic.
            if (scaling.getType() == 1) {
                scalingWriter.writeValueElement(ChartXmlHelper.qualify("logBase", extendedFormat), "val", NumberFormatter.formatDouble(scaling.getLogBase()));
            }
            scalingWriter.writeValueElement(ChartXmlHelper.qualify("orientation", extendedFormat), "val", EnumValueConverter.formatOrientation(scaling.getOrientation()));
            if (!scaling.getMaximumIsAuto()) {
                scalingWriter.writeValueElement(ChartXmlHelper.qualify("max", extendedFormat), "val", NumberFormatter.formatDouble(scaling.getMaximum()));
            }
            if (!scaling.getMinimumIsAuto()) {
                scalingWriter.writeValueElement(ChartXmlHelper.qualify("min", extendedFormat), "val", NumberFormatter.formatDouble(scaling.getMinimum()));
            }
            ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(extendedFormat), scaling.getExtensions(), docxExporter);
            scalingWriter.endElement(ChartXmlHelper.qualify("scaling", extendedFormat));
            // delete carries the axis's hidden flag directly, so a hidden axis is written as
            // deleted.
            currentWriter.writeValueElement(ChartXmlHelper.qualify("delete", extendedFormat), "val", axis.getHidden());
            currentWriter.writeValueElement(ChartXmlHelper.qualify("axPos", extendedFormat), "val", EnumValueConverter.formatTitlePosition(axis.getPosition()));
        }
        ChartXmlHelper.writeGridlines("majorGridlines", axis.getMajorGridlines(), docxExporter, extendedFormat);
        ChartXmlHelper.writeGridlines("minorGridlines", axis.getMinorGridlines(), docxExporter, extendedFormat);
        ChartXmlHelper.writeTitle(axis.getTitle(), docxExporter, axis.getTitleDeleted(), extendedFormat);
        ChartXmlHelper.writeNumberFormat(axis.getPlotFormat(), currentWriter, extendedFormat);
        // The element name differs by form: plural in extended mode, singular otherwise.
        // Attributes 29 and 30 are read with their defaults and cast to Options.
        ChartXmlHelper.writeTickMarks(extendedFormat ? "majorTickMarks" : "majorTickMark", axis.getMajorTickMark(), (Options) axis.getAttributes().getAttributeOrDefault(29), docxExporter, extendedFormat);
        ChartXmlHelper.writeTickMarks(extendedFormat ? "minorTickMarks" : "minorTickMark", axis.getMinorTickMark(), (Options) axis.getAttributes().getAttributeOrDefault(30), docxExporter, extendedFormat);
        if (extendedFormat) {
            // Tick labels are emitted when the position is anything but 3, or when the
            // source-linked format list has at least one entry. A null list with position 3 writes
            // nothing.
            if (axis.getTickLabelPosition() != 3 || (axis.getSourceLinkedFormat() != null && axis.getSourceLinkedFormat().getCount() > 0)) {
                currentWriter.startElement(ChartXmlHelper.qualify("tickLabels", extendedFormat));
                ExtLstWriter.writeExtLstWithPrefix(ChartXmlHelper.extPrefix(extendedFormat), axis.getSourceLinkedFormat(), docxExporter);
                currentWriter.endElement(ChartXmlHelper.qualify("tickLabels", extendedFormat));
            }
        }
        else {
            // getDirectAttribute is used instead of the defaulting lookup, so tickLblPos is
            // written only when the attribute was set on this axis and is otherwise left out.
            final Object tickLabelPosition = axis.getAttributes().getDirectAttribute(24);
            if (tickLabelPosition != null) {
                currentWriter.writeValueElement(ChartXmlHelper.qualify("tickLblPos", extendedFormat), "val", EnumValueConverter.formatTickLabelPositionMode((Integer)tickLabelPosition));
            }
        }
        ChartXmlHelper.writeShapeProperties(axis.getLineFormat(), docxExporter, extendedFormat, null);
        ChartXmlHelper.writeTextProperties(axis.getFont(), docxExporter, extendedFormat);
        if (!extendedFormat) {
            currentWriter.writeValueElement(ChartXmlHelper.qualify("crossAx", extendedFormat), "val", axis.getCrossAxisId());
            // Crosses value 3 writes a numeric crossesAt. Every other value writes a crosses
            // element with the formatted enum, so exactly one of the two appears.
            if (axis.getCrosses() == 3) {
                currentWriter.writeValueElement(ChartXmlHelper.qualify("crossesAt", extendedFormat), "val", axis.getCrossesAt());
            }
            else {
                currentWriter.writeValueElement(ChartXmlHelper.qualify("crosses", extendedFormat), "val", EnumValueConverter.formatCrosses(axis.getCrosses()));
            }
        }
    }
    
    /**
     * A null style writes nothing and does not flush. Otherwise the method writes the namespaces,
     * meth and id, each color, one cs:variation per modifier list, the extension list, and then
     * flushes the writer.
     */
    static void writeColorStyle(final ColorStyle3 colorStyle, final DocxExporter docxExporter) throws Exception {
        if (colorStyle == null) {
            return;
        }
        final WordmlWriter currentWriter = docxExporter.getCurrentWriter();
        currentWriter.startElement("cs:colorStyle");
        currentWriter.writeAttribute("xmlns:cs", "http://schemas.microsoft.com/office/drawing/2012/chartStyle");
        currentWriter.writeAttribute("xmlns:a", WordNamespaces.namespaceAt(6, docxExporter.getCompliance() == 2));
        currentWriter.writeAttribute("meth", colorStyle.getMethod());
        currentWriter.writeAttribute("id", colorStyle.getId());
        if (colorStyle.getColors() != null) {
            for (final ColorSpec colorSpec : colorStyle.getColors()) {
                writeColor(colorSpec, docxExporter);
            }
        }
        if (colorStyle.getModifiers() != null) {
            // Each modifier list becomes its own cs:variation wrapper around its color transforms
            // written with the "a" prefix. getOrCreateItems means a list with no items still
            // yields an element.
            for (final ColorModifierList2 colorModifierList2 : colorStyle.getModifiers()) {
                final WordmlWriter currentWriter2 = docxExporter.getCurrentWriter();
                currentWriter2.startElement("cs:variation");
                writeColorTransforms("a", colorModifierList2.getOrCreateItems(), docxExporter);
                currentWriter2.endElement("cs:variation");
            }
        }
        ExtLstWriter.writeExtLstWithPrefix("cs", colorStyle.getExtensions(), docxExporter);
        currentWriter.endElement("cs:colorStyle");
        currentWriter.flush();
    }
    
    // Points are packed into a long; the low 32 bits hold the x coordinate as float bits.
    static void routeConnectorLine(final LeaderLabel leaderLabel) throws Exception {
        switch (leaderLabel.getLayoutKind()) {
            case 7:
            case 8:
            case 9:
            case 12: {
                // Only kind 9 takes the inset path and the corner-overlap test. Kinds 7, 8 and 12
                // take the bend-angle test instead.
                final boolean exploded = leaderLabel.getLayoutKind() == 9;
                // The inset is half the gap between the reference and origin points. For example,
                // a gap of 10 shrinks each side of the slice bounds by 5 before the radial line is
                // built.
                final float inset = GeometryUtils.distance(leaderLabel.getReferencePoint(), leaderLabel.getOriginPoint()) / 2.0f;
                final RadialLine radialLine = new RadialLine(exploded ? EmfPlusPoint.inflate(leaderLabel.getSliceBounds(), -inset, -inset) : leaderLabel.getSliceBounds(), 0.0, leaderLabel.getMidAngle());
                // The connector is computed from the radial line's start point, while the end
                // point serves only the tests below.
                final long startPoint = radialLine.getStartPoint();
                final long[] connectorPoints = computeConnectorPoints(startPoint, leaderLabel);
                if (exploded) {
                    // The distance from the radial end to the reference point is the radius passed
                    // to each sector test.
                    final float leaderLength = GeometryUtils.distance(radialLine.getEndPoint(), leaderLabel.getReferencePoint());
                    final long[] corners = GeometryUtils.getCorners(leaderLabel.getLabelBounds());
                    final long center = GeometryUtils.getCenter(leaderLabel.getSliceBounds());
                    final float halfWidth = leaderLabel.getSliceBounds().getWidth() / 2.0f;
                    final float halfHeight = leaderLabel.getSliceBounds().getHeight() / 2.0f;
                    // No leader line when the label overlaps the slice.
                    if (ArcRenderer.isInsideSector(corners[0], center, leaderLabel.getStartAngle(), leaderLabel.getSweepAngle(), halfWidth, halfHeight, leaderLength) || ArcRenderer.isInsideSector(corners[1], center, leaderLabel.getStartAngle(), leaderLabel.getSweepAngle(), halfWidth, halfHeight, leaderLength) || ArcRenderer.isInsideSector(corners[2], center, leaderLabel.getStartAngle(), leaderLabel.getSweepAngle(), halfWidth, halfHeight, leaderLength) || ArcRenderer.isInsideSector(corners[3], center, leaderLabel.getStartAngle(), leaderLabel.getSweepAngle(), halfWidth, halfHeight, leaderLength)) {
                        // break leaves the switch without reaching applyConnectorPath, so nothing
                        // is drawn for this label.
                        break;
                    }
                }
                else {
                    final long bendPoint = connectorPoints[1];
                    // The radial direction runs from start to end. The leader direction runs from
                    // the bend point back to the start, so a leader that continues straight
                    // outward gives a difference near 0.
                    final double radialAngle = Math.atan2(Metrics.getY(radialLine.getEndPoint()) - Metrics.getY(startPoint), Float.intBitsToFloat((int) radialLine.getEndPoint()) - Float.intBitsToFloat((int) startPoint));
                    final double leaderAngle = Math.atan2(Metrics.getY(startPoint) - Metrics.getY(bendPoint), Float.intBitsToFloat((int) startPoint) - Float.intBitsToFloat((int) bendPoint));
                    // Skip leaders that bend back by more than a right angle.
                    double bendDegrees = MathHelper.normalizeAngle(MathHelper.toDegrees(radialAngle - leaderAngle));
                    // Folding keeps the angle between 0 and 180. For example, 300 becomes 60 and
                    // is kept, while 120 stays 120 and the leader is rejected.
                    if (bendDegrees > 180.0) {
                        bendDegrees = 360.0 - bendDegrees;
                    }
                    if (bendDegrees > 90.0) {
                        return;
                    }
                }
                applyConnectorPath(leaderLabel, connectorPoints);
                return;
            }
            default: {
                // The anchor point is the first connector point, and applyConnectorPath draws
                // whatever computeConnectorPoints returns.
                applyConnectorPath(leaderLabel, computeConnectorPoints(leaderLabel.getAnchorPoint(), leaderLabel));
            }
        }
    }
    
    /**
     * The result is either three points (anchor, outer, inner), forming a horizontal stub into the
     * nearer side of the label, or two points (anchor, nearer top or bottom midpoint). Both land
     * at or inside the label bounds.
     */
    static long[] computeConnectorPoints(final long anchorPoint, final LeaderLabel leaderLabel) throws Exception {
        // The stub's y lies one measured line height below the label's top, using the data point's
        // font.
        final float lineY = leaderLabel.getLabelBounds().getTop() + LayoutHelper.measureLineHeight(leaderLabel.getDataPoint().getFont(), leaderLabel.getChartContext(), false);
        // Half of the layout's label padding is used twice: once to set the side points off from
        // the label edge and once to set outer and inner apart.
        final float halfPadding = leaderLabel.getChartContext().getLayoutSettings().labelPadding / 2.0f;
        final long leftPoint = Metrics.makePoint(leaderLabel.getLabelBounds().getLeft() - halfPadding, lineY);
        final long rightPoint = Metrics.makePoint(leaderLabel.getLabelBounds().getRight() + halfPadding, lineY);
        // The side is chosen by the anchor's distance to each padded side point. A tie picks the
        // right side because the comparison is strict.
        final boolean nearLeft = GeometryUtils.distance(anchorPoint, leftPoint) < GeometryUtils.distance(anchorPoint, rightPoint);
        final float sideX = nearLeft ? Float.intBitsToFloat((int) leftPoint) : Float.intBitsToFloat((int) rightPoint);
        // Outer lies a full padding beyond the label edge and inner lies exactly on it. For
        // example, with left 100 and padding 8, leftPoint x is 96, outer is 92 and inner is 100.
        final long outerPoint = Metrics.makePoint(sideX + (nearLeft ? (-halfPadding) : halfPadding), Metrics.getY(leftPoint));
        final long innerPoint = Metrics.makePoint(sideX + (nearLeft ? halfPadding : (-halfPadding)), Metrics.getY(leftPoint));
        // This is the angle at the outer point between the direction to the anchor and the
        // direction into the label. It is converted to degrees, normalized and folded to the range
        // 0 to 180.
        double degrees = Math.atan2(Metrics.getY(anchorPoint) - Metrics.getY(outerPoint), Float.intBitsToFloat((int) anchorPoint) - Float.intBitsToFloat((int) outerPoint)) - Math.atan2(Metrics.getY(innerPoint) - Metrics.getY(outerPoint), Float.intBitsToFloat((int) innerPoint) - Float.intBitsToFloat((int) outerPoint));
        if ((degrees = MathHelper.normalizeAngle(MathHelper.toDegrees(degrees))) > 180.0) {
            degrees = 360.0 - degrees;
        }
        final boolean acute = degrees < 90.0;
        // At 90 degrees or more the anchor lies outward from the outer point, so the horizontal
        // stub approaches the label from outside.
        if (!acute) {
            return new long[] { anchorPoint, outerPoint, innerPoint };
        }
        // An acute angle means the anchor lies on the label's side of the outer point, so the
        // leader goes instead to the midpoint of the top or bottom edge.
        final long topMiddle = Metrics.makePoint(leaderLabel.getLabelBounds().getLeft() + leaderLabel.getLabelBounds().getWidth() / 2.0f, leaderLabel.getLabelBounds().getTop());
        final long bottomMiddle = Metrics.makePoint(leaderLabel.getLabelBounds().getLeft() + leaderLabel.getLabelBounds().getWidth() / 2.0f, leaderLabel.getLabelBounds().getBottom());
        // Bottom wins only when it is strictly closer. A tie connects to the top midpoint.
        return new long[] { anchorPoint, GeometryUtils.distance(anchorPoint, topMiddle) > GeometryUtils.distance(anchorPoint, bottomMiddle) ? bottomMiddle : topMiddle };
    }
    
    /**
     * Takes already packed points, so the three- and two-point results of computeConnectorPoints
     * pass straight through.
     */
    static void applyConnectorPath(final LeaderLabel leaderLabel, final long... points) throws Exception {
        // A single point or an empty array cannot form a line, so no path is built or added.
        if (points.length < 2) {
            return;
        }
        final EmfPlusPathData path = EmfPlusPathData.fromPoints(points, false, false);
        // The path is styled from the data point's leader-line format, falling back to the
        // layout's leader-line defaults, and keyed by the data point index before it joins the
        // drawing list.
        LayoutHelper.applyDefaultFrame(path, leaderLabel.getDataPoint().getLeaderLineFormat(), null, leaderLabel.getChartContext().getLayoutSettings().getLeaderLineDefaults(), leaderLabel.getDataPoint().getIndex());
        leaderLabel.getChartContext().getDrawingList().add(path);
    }
}
