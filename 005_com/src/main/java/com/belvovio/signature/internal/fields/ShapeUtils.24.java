/*
 * Resolves effective run properties by layering document defaults and the table, paragraph,
 * character, paragraph-mark and numbering styles, and looks up single keys through a fallback
 * chain: style, then table style, then conditional table formatting, then document defaults. It
 * also resolves marker colors against a shape's fill, stroke or default color. It trims segment
 * paths built from packed points against clip lines or against each other. The geometry methods
 * share the appendSegment helpers and intersectSegments, and clipPathToEdge and normalizeSegments
 * change the PathCurve or SegmentList they are given.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.core.ColorShade;
import com.belvovio.signature.internal.core.ColorTint;
import com.belvovio.signature.internal.core.Line;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.fields.SegmentList;

/**
 Helper methods for resolving style properties, shape colors and clip paths.
 */
class ShapeUtils implements ContentWriter2
{
    /// <summary>
    /// Combines the properties of the given styles into the content properties.
    /// </summary>
    static void applyStyleProperties(DrawingDocument doc, Style mainStyle, Style charStyle, Style tableStyle, Style numbStyle,
                                     RunProperties2 paraMarkProps, RunProperties2 contentProps, int applyFlags)
    {
        // Keys 190 and 350 are tracked throughout; if either is set on the content, the defaults
        // or the table style, bit 0x02 is later added to the flags passed to the main style.
        boolean isPrUsed = contentProps.hasAnyOf(190, 350);

        // Flag 0x01 starts from the document default run properties.
        boolean useDefaults = (applyFlags & 0x01) != 0;
        // Without bit 0x01 an empty property set is the base, so document defaults do not count
        // toward isPrUsed.
        RunProperties2 resolvedProps = useDefaults ? doc.getStyles().getDefaultRunProperties() : new RunProperties2();
        isPrUsed |= resolvedProps.hasAnyOf(190, 350);

        // First, combine the content properties into the resolved properties.

        resolvedProps.combineWith(contentProps, (applyFlags & 0x20) != 0);
        // Bit 0x40 suppresses the table style's run properties; they are applied before the main
        // style so later layers can overwrite them.
        if (tableStyle != null && (applyFlags & 0x40) == 0)
        {
            tableStyle.getRunProperties().applyTo(contentProps);
            isPrUsed |= tableStyle.getRunProperties().hasAnyOf(190, 350);
        }

        // Apply main style properties.
        if (mainStyle != null)
        {
            // A main style of type 2 is replaced by the style found with identifier 0, and that
            // style is applied instead.
            if (mainStyle.getType() == 2)
                mainStyle = doc.getStyles().findByIdentifier(0, false);

            // Bit 0x02 is only set when a tracked key was seen and the table style passes
            // isTableStyleApplicable, which also rejects a null or non-SheetData table style.
            if (isPrUsed &&
                    isTableStyleApplicable(doc, Adapters.asType(tableStyle, SheetData.class)))
                applyFlags |= 0x02;

            // Bits 0x01, 0x20 and 0x80 are stripped before the style sees them; for example 0xA3
            // becomes 0x02.
            int contentFlags = applyFlags & ~0x21 & ~0x80;
            mainStyle.applyStyleTo(contentProps, contentFlags);
        }

        // Apply character style props.
        if (charStyle != null && charStyle.getType() != 1)
        {
            // Bit 0x04 skips a character style whose identifier is 85, but its caps settings can
            // still set key 120 below.
            boolean skipCharStyle = (applyFlags & 0x04) != 0 && charStyle.getStyleIdentifier() == 85;

            if (!skipCharStyle)
            {
                charStyle.applyStyleTo(contentProps, 0);
            }
            else
            {
                // Key 120 becomes TRUE when the content lacks key 120 and the style has all caps,
                // or lacks key 110 and the style has small caps.
                if ((!contentProps.contains(120) && charStyle.getFont().getAllCaps()) ||
                        (!contentProps.contains(110) && charStyle.getFont().getSmallCaps()))
                {
                    contentProps.setAttr(120, BoolExpr.TRUE);
                }
            }
        }

        // Bit 0x80 leaves paragraph-mark properties out entirely.
        if ((applyFlags & 0x80) == 0)
        {
            // With shading present and bit 0x08 set, a revision-free clone is applied, then each
            // shading part that is set is written again as an explicit attribute.
            if (paraMarkProps.hasShading() && (applyFlags & 0x08) != 0)
            {
                // The clone keeps clearRevisions from altering the caller's paragraph-mark
                // properties.
                RunProperties2 paraMarkPropsCopy = (RunProperties2)paraMarkProps.deepClone();
                paraMarkPropsCopy.clearRevisions();

                // Copy the shading values of the paragraph mark over the content properties.
                paraMarkPropsCopy.applyTo(contentProps);
                if (paraMarkProps.hasShadingPattern())
                    contentProps.setAttr(12, paraMarkProps.getShadingPattern().toAttrValue());
                if (paraMarkProps.hasShadingColor())
                    contentProps.setAttr(14, paraMarkProps.getShadingColor().toAttrValue());
                if (paraMarkProps.hasShading())
                    contentProps.setAttr(10010,
                            paraMarkProps.getShading().toAttrValue());
                if (paraMarkProps.hasShadingBackground())
                    contentProps.setAttr(13,
                            paraMarkProps.getShadingBackground().toAttrValue());
                if (paraMarkProps.hasShadingStyle())
                    contentProps.setAttr(15, paraMarkProps.getShadingStyle().toAttrValue());
            }
            else
            {
                // In the plain path the character-mark properties are applied after the
                // paragraph-mark properties.
                paraMarkProps.applyTo(contentProps);
                paraMarkProps.applyCharacterMarkTo(contentProps);
            }
        }

        // Finally apply numbering style props.
        if (numbStyle != null)
        {
            // Only the two tracked keys are taken from the numbering style, and it is the last
            // layer applied.
            numbStyle.getRunProperties().copyAttrTo(contentProps, 190);
            numbStyle.getRunProperties().copyAttrTo(contentProps, 350);
        }
    }

    /// <summary>
    /// Returns the style value if it is set, otherwise the table style value and finally the default value.
    /// </summary>
    static Object resolveEffectiveProperty(RowContainer node, int key)
    {
        // Lookup order is the property style's own value, then resolveTableStyleValue, then
        // conditional table formatting for the cell, then getDefaultPropertyValue.
        Style style = getPropertyStyle(node, 0, false);
        Object val = style != null ? style.getAttr(key, false) : null;
        if (val != null)
        {
            // Toggle properties are combined with the table style value.
            if (val instanceof BoolExpr)
            {
                BoolExpr boolVal = (BoolExpr)val;

                // A toggle set both here and in the table-style chain is combined: a TRUE default
                // forces TRUE; otherwise equal values give FALSE and differing values give TRUE.
                BoolExpr tableVal = (BoolExpr)resolveTableStyleValue(node, key);
                if (tableVal != null && boolVal != null)
                {
                    // Example: style TRUE, table TRUE, default FALSE gives FALSE; style TRUE,
                    // table FALSE gives TRUE.
                    BoolExpr defaultVal = (BoolExpr)getDefaultPropertyValue(node, key);
                    if (defaultVal == BoolExpr.TRUE)
                        val = BoolExpr.TRUE;
                    else
                        val = boolVal == tableVal
                                ? BoolExpr.FALSE
                                : BoolExpr.TRUE;
                }
            }
        }
        else
        {
            // Only reached when the style has no value for the key.
            val = resolveTableStyleValue(node, key);

            // Otherwise use the conditional formatting of the table style.
            if (val == null)
            {
                // Conditional formatting applies only to a paragraph inside a table whose style
                // index resolves to a style and which has a cell.
                boolean paraIsParaMark = node.getParagraph() != null && node.getParagraph().getTable() != null;
                if (paraIsParaMark)
                {
                    Table table = node.getParagraph().getTable();
                    if (node.getDocument().getStyles().findByIndex(table.getStyleIndex(), false) != null)
                    {
                        SheetData tableStyle = Adapters.asType(table.getTableStyle(), SheetData.class);
                        TableCell2 cell = node.getParagraph().getCell();
                        if (tableStyle != null && cell != null)
                            val = tableStyle.getConditionalAttr(key, cell);
                    }
                }
            }
        }

        // If no layer produced a value, the default is used, and it may still be null.
        if (val != null)
            return val;

        // Finally return the default value.
        return getDefaultPropertyValue(node, key);
    }

    /// <summary>
    /// Gets the property from the table style when the paragraph style defers to it, otherwise from the paragraph style.
    /// </summary>
    private static Object resolveTableStyleValue(RowContainer node, int key)
    {
        // Returns null when the node has no paragraph.
        Paragraph2 para = node.getParagraph();

        if (para == null)
            return null;

        Style style = para.getParagraphStyle();
        // Table-style deferral is only checked for paragraph style identifier 0 and keys 190 or
        // 350; otherwise the paragraph style's own value is returned.
        if (style.getStyleIdentifier() == 0 && isParagraphStyleKey(key))
        {
            DrawingDocument doc = para.getOwnerDocument();
            Table table = para.getTable();
            Object val = null;
            if (table != null)
            {
                Style tabStyle = para.getParagraphStyle();
                // The table's style is looked up by index and must be a SheetData to take part.
                SheetData tabStyleSdt = Adapters.asType(doc.getStyles().findByIndex(table.getStyleIndex(), false), SheetData.class);

                if (tabStyleSdt != null)
                {
                    // A value of 24 in the paragraph style means the value is taken from the table style.
                    if (isTableStyleApplicable(doc, tabStyleSdt)
                            && tabStyle.getRunProperties().contains(key)
                            && ((Integer) tabStyle.getRunProperties().get(key)).intValue() == 24)
                    {
                        // Deferred values are looked up in the table style's direct run
                        // attributes, then its table attributes, then the document default run
                        // properties.
                        val = tabStyleSdt.getDirectRunAttr(key);
                        if (val == null)
                            val = tabStyleSdt.getTableAttr(key, false);
                        if (val == null)
                            val = doc.getStyles().getDefaultRunProperties().get(key);

                        // A resolved value of 20 is discarded, so the lookup ends at the paragraph
                        // style's own value.
                        if (isParagraphStyleKey(key) && val != null && ((Integer) val).intValue() == 20)
                            val = null;
                    }
                }
            }

            if (val != null)
                return val;
        }

        // The stored value is cast to Integer above, so keys 190 and 350 must hold Integer values
        // in these property sets.
        return style.getAttr(key, false);
    }

    /**
     * The two keys that take part in the table-style deferral logic.
     */
    private static boolean isParagraphStyleKey(int key)
    {
        return key == 190 || key == 350;
    }

    /// <summary>
    /// Returns a default value for the specified key. The value can be null.
    /// </summary>
    private static Object getDefaultPropertyValue(RowContainer node, int key)
    {
        // Document default run properties take priority over the built-in direct-attribute
        // default.
        Object val = node.getDocument().getStyles().getDefaultRunProperties().lookupAttr(key);
        if (val == null)
        {
            val = RunProperties2.getDefaultDirectAttr(key); // can be null
        }

        return val;
    }

    /// <summary>
    /// Returns true if conditional formatting will be applied for the specified table style.
    /// </summary>
    private static boolean isTableStyleApplicable(DrawingDocument doc, SheetData style)
    {
        if (style == null)
            return false;

        // Style index 11 and a compatibility attribute with any value other than "0" both turn
        // conditional formatting off.
        if (style.getStyleIndex() == 11)
            return false;

        // An absent attribute leaves conditional formatting enabled.
        XmlAttribute3 att = doc.getSettings().compatibility.getAttributes().find("overrideTableStyleFontSizeAndJustification");
        if (att != null && !"0".equals(att.getValue()))
            return false;

        return true;
    }

    /// <summary>
    /// Returns true if first row properties are applied to the row.
    /// </summary>
    static boolean hasFirstRowFlag(RowContainer node)
    {
        return node.getRowFormat().isFirstRow();
    }

    /// <summary>
    /// Returns true if last row properties are applied to the row.
    /// </summary>
    static boolean hasLastRowFlag(RowContainer node)
    {
        return node.getRowFormat().isLastRow();
    }

    /**
     * Returns the node's direct run value or, if absent, its inherited value; only a direct
     * BoolExpr is passed through resolveRun. A null node gives null.
     */
    static Object getRunPropertyValue(Node2 node, int key)
    {
        if (node == null)
            return null;

        Object val = node.getDirectRunAttr(key);
        if (val == null)
            return node.fetchInheritedRunAttr(key);

        // Inherited values are returned before this point, so they are not resolved here.
        if (val instanceof BoolExpr)
        {
            BoolExpr expr = (BoolExpr)val;
            return expr.resolveRun(node, key);
        }

        return val;
    }

    /**
     * The key must resolve to a non-null BoolExpr; any other type or null throws.
     */
    static boolean getRunFlag(Node2 node, int key)
    {
        return ((BoolExpr)getRunPropertyValue(node, key)).toBool();
    }

    /**
     * A color whose alpha is 239 is a marker: R selects the source color from the shape, G selects
     * an adjustment, and B is its amount. Any other alpha is returned unchanged.
     */
    static Brush2 resolveBrushColor(Brush2 color, DrawingShape shape)
    {
        // 239 marks a color that refers to the colors of the shape.
        if (color.getA() != 239)
            return color;

        Brush2 baseColor = color;
        // 240 uses the fill, 241 uses the stroke color when the shape is stroked and has one and
        // otherwise the fill, 242 uses the stroke, 243 uses the default color, and any other R
        // keeps the marker itself as the base.
        switch (color.getR())
        {
            case 240:
                baseColor = shape.getFill().getColor();
                break;
            case 241:
                if ((shape.getStroked()) && shape.getStroke() != null
                        && shape.getStroke().getColor() != null)
                    baseColor = shape.getStroke().getColor();
                else
                    baseColor = shape.getFill().getColor();
                break;
            case 242:
                baseColor = shape.getStroke().getColor();
                break;
            case 243:
                baseColor = shape.getDefaultColor();
                break;
            default:
                break;
        }

        // G values other than 1, 2 and 3 return the base color without adjustment.
        switch (color.getG())
        {
            case 1:
            {
                // Make the color darker.
                double scale = (255.0 - color.getB()) / 255.0;
                // Luminance keeps B/255 of its value: B=191 gives scale 64/255, so luminance 200
                // becomes round(200 - 50.2) = 150. B=255 leaves it unchanged and B=0 gives 0.
                ColorShade hslCol = new ColorShade(baseColor);

                double v = hslCol.getLuminance();
                hslCol.setLuminance(MathHelper.round(MathHelper.clamp(v - (v * scale), 0.0, 255.0)));

                baseColor = hslCol.toColor();
                break;
            }
            case 2:
            {
                // Make the color lighter.
                double scale = (255.0 - color.getB()) / 255.0;
                // Lightness moves toward 1 by (255-B)/255 of the gap: lightness 0.4 with B=128
                // becomes 0.4 + 0.6*0.498 ≈ 0.70.
                ColorTint hslCol = new ColorTint(baseColor);
                hslCol.setLightness(hslCol.getLightness() + (1.0 - hslCol.getLightness()) * scale);

                baseColor = hslCol.toColor();
                break;
            }
            // B is added to each channel and clamped to 0..255, so base (250,100,0) with B=10
            // gives (255,110,10).
            case 3:
            {
                // Make standard brightness change.
                int r = (int)MathHelper.clampFloat(baseColor.getR() + color.getB(), 0.0F, 255.0F);
                int g = (int)MathHelper.clampFloat(baseColor.getG() + color.getB(), 0.0F, 255.0F);
                int b = (int)MathHelper.clampFloat(baseColor.getB() + color.getB(), 0.0F, 255.0F);

                baseColor = new Brush2(r, g, b);
                break;
            }
            default:
                break;
        }

        return baseColor;
    }

    /// <summary>
    /// Throws if the current thread has been interrupted.
    /// </summary>
    static void throwIfInterrupted()
    {
        // Using of Thread.interrupted method to query and discard the interruption status of the current thread.
        if (Thread.interrupted())
            throw new RuntimeException(new InterruptedException("Aspose.Words has been interrupted by a user request."));
    }

    /**
     * Walks the path from its first segment forward (atStart) or from its last segment backward.
     * Segments are copied whole until one crosses the clip line through the first two or last two
     * clip points. That segment is split at the crossing, and the matching clip point is moved
     * there. Returns the input list itself when the clip path has fewer than two points.
     */
    static SegmentList clipPathToEdge(PathCurve clipPath, SegmentList pathSegments, boolean atStart)
    {
        // Proceed only for non-empty clip paths.
        if (clipPath.getPoints().getCount() < 2)
            return pathSegments;

        SegmentList resultSegments = new SegmentList();

        // Get clip curve.
        long[] clipCurve = new long[]{atStart ? clipPath.getPoints().get(0) : clipPath.getPoints().get(clipPath.getPoints().getCount() - 2),
                atStart ? clipPath.getPoints().get(1) : clipPath.getPoints().get(clipPath.getPoints().getCount() - 1)};

        boolean clipSucceedFlag = false;
        // The loop stops at the first segment with a crossing, so later segments are not added to
        // the result.
        for (int i = atStart ? 0 : pathSegments.getCount() - 1; atStart ? i < pathSegments.getCount() : i >= 0; i += (atStart ? 1 : -1))
        {
            Bezier edgeBezier = new Bezier(pathSegments, i);
            long clipStart = clipCurve[0];
            long clipEnd = clipCurve[1];

            // Solve the curve against the clip line; a line with equal Y values is solved directly.
            boolean isLineCurve = Adapters.approxEquals(Metrics.getY(clipEnd), Metrics.getY(clipStart));
            double[] rootArray;
            // When the clip line has equal Y values, the Bezier's Y polynomial minus the clip Y is
            // solved for t.
            if (isLineCurve)
            {
                rootArray = new PolynomialSolver(Metrics.getY(edgeBezier.getCoefA()),
                        Metrics.getY(edgeBezier.getCoefB()),
                        Metrics.getY(edgeBezier.getCoefC()) - Metrics.getY(clipStart)).findRoots();
            }
            else
            {
                // A packed point's low 32 bits hold a float coordinate read with
                // Float.intBitsToFloat; the slope is that coordinate's change per unit Y along the
                // clip line.
                float slope = (Float.intBitsToFloat((int) clipEnd) - Float.intBitsToFloat((int) clipStart))
                        / (Metrics.getY(clipEnd) - Metrics.getY(clipStart));
                long coefA = edgeBezier.getCoefA();
                long coefB = edgeBezier.getCoefB();
                long coefC = edgeBezier.getCoefC();
                double a = slope * Metrics.getY(coefA) - Float.intBitsToFloat((int) coefA);
                double b = slope * Metrics.getY(coefB) - Float.intBitsToFloat((int) coefB);
                float c = slope * Metrics.getY(coefC) - slope * Metrics.getY(clipStart);
                rootArray = new PolynomialSolver(a, b,
                        c + Float.intBitsToFloat((int) clipStart) - Float.intBitsToFloat((int) coefC)).findRoots();
            }

            // Keep the roots which lie on the curve.
            PropertyBundle res;
            int rootCount = rootArray.length;
            if (rootCount == 0)
            {
                res = PropertyBundle.empty();
            }
            else
            {
                boolean firstInside = false;
                boolean secondInside = false;
                int found = 0;
                long[] points = new long[]{0L, 0L};
                float[] params = new float[2];
                for (int k = 0; k < rootCount; k++)
                {
                    float t = (float) rootArray[k];
                    // Only roots with t in [0,1] lie on the segment; the params array holds at
                    // most two of them.
                    if (!(t < 0.0F) && !(t > 1.0F))
                    {
                        found++;
                        params[found - 1] = t;
                        float endCoord = isLineCurve ? Float.intBitsToFloat((int) clipEnd) : Metrics.getY(clipEnd);
                        float startCoord = isLineCurve ? Float.intBitsToFloat((int) clipStart) : Metrics.getY(clipStart);
                        long pt = edgeBezier.pointAt(t);
                        float offset = isLineCurve ? Float.intBitsToFloat((int) pt) : Metrics.getY(pt) - startCoord;
                        float ratio = offset / (endCoord - startCoord);
                        boolean inside = ratio > 0.0F || ratio < 1.0F;
                        if (found == 1)
                            firstInside = inside;
                        else
                            secondInside = inside;
                        points[found - 1] = edgeBezier.pointAt(t);
                    }
                }
                // The bundle's flag is true only when at least one root fell inside the segment.
                res = found == 0
                        ? PropertyBundle.empty()
                        : new PropertyBundle(true, firstInside, secondInside, found, points, params);
            }

            // Segments the clip line misses are kept unchanged.
            if (!res.getFlagValue())
                resultSegments.addSegment(pathSegments, i);
            else
            {
                // The first accepted root is used for both the cut point and the split parameter.
                long p = res.toLongs()[0];
                float t = res.toFloats()[0];

                // The cut point replaces the first clip point at the start or the last clip point
                // at the end.
                if (atStart)
                {
                    clipPath.getPoints().set(0, p);
                    appendSegmentForward(pathSegments, i, resultSegments, t);
                }
                else
                {
                    clipPath.getPoints().set(clipPath.getPoints().getCount() - 1, p);
                    appendSegmentBackward(pathSegments, i, resultSegments, t);
                }

                clipSucceedFlag = true;
                break;
            }
        }

        // Shape edge is completely above clip path.
        // Clip shape edge line without regard to curvature.

        if (!clipSucceedFlag)
        {
            // Fallback when no segment was crossed: the clip line is intersected with the straight
            // line from a segment's control point to its outer point, ignoring curvature, and
            // every segment is already in the result.
            Line clipLine = new Line(clipCurve[0], clipCurve[1]);
            Line edgeLine = atStart ? new Line(pathSegments.getControlPoint(pathSegments.getCount() - 1), pathSegments.getEndPoint(pathSegments.getCount() - 1))
                    : new Line(pathSegments.getControlPoint(0), pathSegments.getStartPoint(0));

            long[] intersection = new long[]{0};
            Line.intersect(clipLine, edgeLine, intersection);
            // The intersection is clamped near the path end before it is written into the clip
            // path.
            intersection[0] = clampToEdge(pathSegments, atStart, clipCurve, intersection[0]);

            if (atStart)
                clipPath.getPoints().set(0, intersection[0]);
            else
                clipPath.getPoints().set(clipPath.getPoints().getCount() - 1, intersection[0]);
        }

        return resultSegments;
    }

    /**
     * Returns pt unchanged when it lies within the path tolerance of the path end; otherwise it
     * returns the clip line's end point moved along the line by the tolerance, backward when pt's
     * packed coordinate is smaller. Example: tolerance 0.5, pt at 3, line end at 5 gives a point
     * 0.5 before the end.
     */
    static long clampToEdge(SegmentList path, boolean atStart, long[] lineCoords, long pt)
    {
        // If the point is already within the edge tolerance there is nothing to do.
        float edgeTolerance = path.getTolerance();
        if (Adapters.distance(pt, (atStart ? path.getEndPoint(path.getCount() - 1) : path.getStartPoint(0))) <= edgeTolerance)
            return pt;

        Line clipLine = new Line(lineCoords[0], lineCoords[1]);
        boolean pointBeforeLineEnd = Float.intBitsToFloat((int) pt)
                < (atStart ? Float.intBitsToFloat((int) lineCoords[0]) : Float.intBitsToFloat((int) lineCoords[1]));
        long[] clippedPoint = new long[]{0};

        // Move the clipped point along the clip line by the edge tolerance.
        clipLine.movePoint((atStart ? lineCoords[0] : lineCoords[1]), pointBeforeLineEnd ? -edgeTolerance : edgeTolerance, clippedPoint);
        // The result is derived from the line end, not from pt.
        return clippedPoint[0];
    }

    /**
     * For each segment of the clipping edge, walks the other edge from its opposite end and stops
     * at the first intersecting pair. The result holds the clipping-edge part up to the hit
     * (sameSides) and the other-edge part up to the hit (sectionBounds). If nothing intersects,
     * the end tangents are intersected instead.
     */
    static HeaderFooterState computeSectionBounds(SegmentList clipShapeEdge, SegmentList otherShapeEdge, boolean atStart)
    {
        HeaderFooterState res = new HeaderFooterState();

        res.setSameSides(new SegmentList());
        res.setSectionBounds(new SegmentList());

        SegmentList sameSides = res.getSameSides(); // path representing the common parts of shapeEdge and clipShapeEdge
        SegmentList sectionBounds = res.getSectionBounds(); // path representing section bounds

        boolean pathInterruptedFlag = false;
        for (int shapeIndex = atStart ? clipShapeEdge.getCount() - 1 : 0; atStart ? shapeIndex >= 0 : shapeIndex < clipShapeEdge.getCount(); shapeIndex += (atStart ? -1 : 1))
        {
            // sectionBounds is rebuilt for each clipping segment, so it only holds segments walked
            // during the final inner pass.
            sectionBounds.clear();

            boolean clipPathFoundFlag = false;
            for (int clipIndex = atStart ? 0 : otherShapeEdge.getCount() - 1; !atStart ? clipIndex >= 0 : clipIndex < otherShapeEdge.getCount(); clipIndex += (!atStart ? -1 : 1))
            {
                IntersectionResult intersectionPt = intersectSegments(clipShapeEdge, shapeIndex, otherShapeEdge, clipIndex);
                if (intersectionPt.hasIntersection())
                {
                    // Pick the outermost intersection in the walking direction.

                    float t = atStart ? -Float.MAX_VALUE : Float.MAX_VALUE;
                    // With several intersections, the largest parameter is taken at the start and
                    // the smallest at the end; ties at the end go to the later one because of <=.
                    int tIndex = 0;
                    for (int k = 0; k < intersectionPt.getLeftValue().getCount(); k++)
                        if ((atStart && intersectionPt.getLeftValue().get(k) > t) || (!atStart && intersectionPt.getLeftValue().get(k) <= t))
                        {
                            t = intersectionPt.getLeftValue().get(k);
                            tIndex = k;
                        }

                    // Both parameters come from the same intersection index, so the two cuts
                    // match.
                    float sourceT = intersectionPt.getLeftValue().get(tIndex);
                    float otherT = intersectionPt.getRightValue().get(tIndex);

                    // Walking direction decides which half of each split segment is kept.
                    if (!atStart)
                    {
                        appendSegmentForward(clipShapeEdge, shapeIndex, sameSides, sourceT);
                        appendSegmentBackward(otherShapeEdge, clipIndex, sectionBounds, otherT);
                    }
                    else
                    {
                        appendSegmentBackward(clipShapeEdge, shapeIndex, sameSides, sourceT);
                        appendSegmentForward(otherShapeEdge, clipIndex, sectionBounds, otherT);
                    }

                    pathInterruptedFlag = clipPathFoundFlag = true;
                    break;
                }
                // Other-edge segments with no intersection are kept whole in sectionBounds.
                sectionBounds.addSegment(otherShapeEdge, clipIndex);
            }
            if (clipPathFoundFlag)
                break;
            // Clipping-edge segments that do not intersect are kept whole in sameSides.
            sameSides.addSegment(clipShapeEdge, shapeIndex);
        }

        if (!pathInterruptedFlag)
        {
            // No segments intersect: intersect the end segments of both edges unless they touch.
            float firstDistance = Adapters.distance(atStart ? clipShapeEdge.getStartPoint(0) : clipShapeEdge.getEndPoint(clipShapeEdge.getCount() - 1),
                    !atStart ? otherShapeEdge.getStartPoint(0) : otherShapeEdge.getEndPoint(otherShapeEdge.getCount() - 1));

            long[] intersectionPt = new long[]{0};

            // Ends that already touch are not intersected, so the point stays zero.
            if (!Adapters.approxEquals(firstDistance, 0f))
            {
                Line clipEdge = edgeOf(clipShapeEdge, atStart);
                Line shapeEdge = edgeOf(otherShapeEdge, !atStart);
                Line.intersect(clipEdge, shapeEdge, intersectionPt);
            }

            // A zero point is not reported, so the result then has no intersection point.
            if (!Metrics.pointEquals(intersectionPt[0], 0L))
            {
                res.setHasIntersection(true);
                res.setIntersectionPoint(intersectionPt[0]);
            }
        }
        return res;
    }

    static private Line edgeOf(SegmentList shapeEdge, boolean atStart)
    {
        // The line runs from the first segment's control point to its start, or from the last
        // segment's end to its control point.
        return atStart ? new Line(shapeEdge.getControlPoint(0), shapeEdge.getStartPoint(0))
                : new Line(shapeEdge.getEndPoint(shapeEdge.getCount() - 1), shapeEdge.getControlPoint(shapeEdge.getCount() - 1));
    }

    /**
     * Makes the path continuous: adjacent segments that cross are trimmed at their first
     * intersection in place, then each segment's end point is set to the next segment's start.
     * Paths with fewer than two segments are left unchanged.
     */
    static void normalizeSegments(SegmentList shapeEdge)
    {
        if (shapeEdge.getCount() < 2)
            return;

        for (int i = 0; i < shapeEdge.getCount() - 1; i++)
        {
            // If the shape edge contains intersections, we should take them into account.
            IntersectionResult res = intersectSegments(shapeEdge, i, shapeEdge, i + 1);

            if (res.hasIntersection())
            {
                // Only the first intersection is used; segment i keeps its forward part and
                // segment i+1 its backward part, both written back into the same list.
                appendSegmentForwardAt(shapeEdge, i, shapeEdge, i, res.getLeftValue().get(0));
                appendSegmentBackwardAt(shapeEdge, i + 1, shapeEdge, i + 1, res.getRightValue().get(0));
            }
            // Join the segment end to the start of the next segment.
            shapeEdge.setEndPoint(i, shapeEdge.getStartPoint(i + 1));
        }
    }
}
