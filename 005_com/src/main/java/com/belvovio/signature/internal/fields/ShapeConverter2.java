/*
 * Turns one SVG shape element (path, rect, circle, ellipse, line, polyline or polygon) into an
 * EmfPlusPathData carrying its transform, geometry, stroke pen, fill and clip. applyMarkers and
 * convertChild each build a fresh converter, so the geometry fields start at their defaults and
 * convert fills them from the element's attributes and computed style. convert builds the figure
 * for the element's name first and then sets stroke, fill and clip in that order; gradient fills
 * are fitted to the finished path's bounds, so they must come after the geometry. applyMarkers
 * passes the result to the context's drawWith and then calls marker renderers at the ends of each
 * figure.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArcSegment;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.Candidate;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GradientFill;
import com.belvovio.signature.internal.pdf.ImageFill;
import com.belvovio.signature.internal.pdf.LinearGradientFill;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.PathSegment;
import com.belvovio.signature.internal.pdf.PointList;
import com.belvovio.signature.internal.pdf.RadialGradientFill;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.SolidFill;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
/// Converts basic shape elements to graphics paths, applying stroke, fill and markers
/// </summary>
final class ShapeConverter2 {
    /**
     * Shared context used to resolve lengths, transforms, clip and marker references, resources
     * and warnings.
     */
    private SvgContext context;
    /**
     * Holds the last of x, cx and x1 found on the element, since convert parses them in that order
     * with each earlier value as the fallback.
     */
    private float x;
    private float y;
    /**
     * width and height are read as plain float attributes, not through the context's length
     * parsing used for the other geometry.
     */
    private float width;
    private float height;
    /**
     * Corner radii for rect, or the horizontal and vertical radii for circle and ellipse; an r
     * attribute sets both.
     */
    private float rx;
    private float ry;
    /**
     * End point of a line; the start point is x and y.
     */
    private float x2;
    private float y2;
    private String points;
    private String pathData;
    private Matrix transform;
    /**
     * Whatever the context returns for the clip-path reference; convert copies it onto the path
     * even when it is still null.
     */
    private EmfPlusPathData clipPath;
    /**
     * Renderers resolved from marker-start and marker-end; applyMarkers uses them only after
     * convert has set them.
     */
    private MarkerRenderer markerStart;
    private MarkerRenderer markerEnd;
    /**
     * The position of each name here is the case number in convert's switch: 0 path, 1 rect, 2
     * circle, 3 ellipse, 4 line, 5 polyline, 6 polygon.
     */
    private static final ElementNameTable SHAPE_NAMES = new ElementNameTable("path", "rect", "circle", "ellipse", "line", "polyline", "polygon");

    private ShapeConverter2(SvgContext context) {
        this.context = context;
    }

    /**
     * Nothing is drawn when the element is not visible or convert returns null, which happens for
     * a rect with zero width or height. Markers are called only after the path is drawn, and only
     * for line, polyline, polygon and path elements that have at least one marker renderer.
     */
    static void applyMarkers(SvgContext context, final SvgElement element) throws Exception {
        ShapeConverter2 converter;
        final EmfPlusPathData path = (converter = new ShapeConverter2(context)).convert(element);
        if (SvgContext.isVisible(element) && path != null) {
            context.drawWith(path);
            final String elementName = element.getElementName();
            final ShapeConverter2 converter2 = converter;
            final EmfPlusPathData path2 = path;
            final ShapeConverter2 converter1 = converter2;
            if ((converter2.markerStart != null || converter1.markerEnd != null) && ("line".equals(elementName) || "polyline".equals(elementName) || "polygon".equals(elementName) || "path".equals(elementName))) {
                // Marker size follows the stroke width; a path with no pen passes 1.
                final float penWidth = (path2.getPen() != null) ? path2.getPen().getWidth() : 1.0F;
                for (int i = 0; i < path2.getCount(); ++i) {
                    final EmfPlusFigure figure;
                    // Figures that do not adapt to EmfPlusFigure, or that have no segments, get no
                    // markers.
                    if ((figure = Adapters.<EmfPlusFigure>adapt(path2.getFigure(i), EmfPlusFigure.class)) != null && figure.getCount() != 0) {
                        final EmfPlusFigure figure2 = figure;
                        // Collect the figure's points to place markers at its first and last point
                        final PointList points = new PointList();
                        for (int i2 = 0; i2 < figure2.getCount(); ++i2) {
                            final PathSegment segment;
                            PathCurve curve;
                            if ((curve = Adapters.<PathCurve>adapt(segment = (PathSegment)figure2.getSegment(i2), PathCurve.class)) != null) {
                                points.add(curve.getPoint());
                            }
                            EmfPlusCurve curve2;
                            if ((curve2 = Adapters.<EmfPlusCurve>adapt(segment, EmfPlusCurve.class)) != null) {
                                points.append(curve2.getPoint1());
                                points.append(curve2.getPoint2());
                                points.append(curve2.getPoint3());
                                points.append(curve2.getPoint4());
                            }
                        }
                        // For a closed figure the first point is appended again, so the end marker
                        // lands where the figure started.
                        if (points.getCount() > 0 && figure2.isClosed()) {
                            points.append(points.get(0));
                        }
                        final long[] coords = points.toArray();
                        final long[] coords2 = coords;
                        final long[] coords3 = coords;
                        // The start uses the first two entries of the array and the end uses the
                        // last two; with fewer than two entries both stay null and no marker is
                        // rendered.
                        final long[] startPoint = (coords != null && coords3.length > 1) ? new long[]{ coords3[0], coords3[1] } : null;
                        final long[] coords4 = coords2;
                        final long[] endPoint = (coords2 != null && coords4.length > 1) ? new long[]{ coords4[coords4.length - 2], coords4[coords4.length - 1] } : null;
                        if (converter1.markerStart != null) {
                            if (startPoint != null) {
                                // The start position is passed to the marker-start renderer's
                                // renderEnd, and the end position below to marker-end's
                                // renderStart.
                                converter1.markerStart.renderEnd(startPoint[0], startPoint[1], penWidth);
                            }
                        }
                        if (converter1.markerEnd != null) {
                            if (endPoint != null) {
                                converter1.markerEnd.renderStart(endPoint[0], endPoint[1], penWidth);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts only the last child of element, so the element needs at least one child because the
     * index used is the child count minus one. The child's style is computed first because convert
     * reads stroke, fill and marker properties from it. finishLayout runs on the parent even when
     * conversion throws.
     */
    static EmfPlusPathData convertChild(SvgContext context, final SvgElement element) throws Exception {
        final SvgElement child = (SvgElement)element.getChildren().get(element.getChildren().size() - 1);
        final ShapeConverter2 converter = new ShapeConverter2(context);
        context.computeStyle(child);
        try {
            return converter.convert(child);
        }
        finally {
            context.finishLayout(element);
        }
    }

    private EmfPlusPathData convert(final SvgElement element) throws Exception {
        // Each parse passes the field's current value as the fallback, so a missing attribute
        // keeps the earlier value. For example, an element with only cx=10 ends with x = 10, while
        // x1 overrides both x and cx when present.
        this.points = SvgValueParser.getStringAttribute(element, "points", this.points);
        this.pathData = SvgValueParser.getStringAttribute(element, "d", this.pathData);
        this.x2 = SvgValueParser.parseLength(this.context, element, "x2", this.x2);
        this.y2 = SvgValueParser.parseLength(this.context, element, "y2", this.y2);
        this.x = SvgValueParser.parseLength(this.context, element, "x", this.x);
        this.x = SvgValueParser.parseLength(this.context, element, "cx", this.x);
        this.x = SvgValueParser.parseLength(this.context, element, "x1", this.x);
        this.y = SvgValueParser.parseLength(this.context, element, "y", this.y);
        this.y = SvgValueParser.parseLength(this.context, element, "cy", this.y);
        this.y = SvgValueParser.parseLength(this.context, element, "y1", this.y);
        this.rx = SvgValueParser.parseLength(this.context, element, "rx", this.rx);
        this.ry = SvgValueParser.parseLength(this.context, element, "ry", this.ry);
        // r overrides any rx and ry, giving circles equal radii.
        if (StringHelper2.hasText(element.getPrefix("r"))) {
            this.rx = SvgValueParser.parseLength(this.context, element, "r", this.rx);
            this.ry = this.rx;
        }
        this.transform = SvgValueParser.parseTransform(this.context, element, this.transform);
        this.width = SvgValueParser.getFloatAttribute(element, "width");
        this.height = SvgValueParser.getFloatAttribute(element, "height");
        final String clipPathRef;
        // The clip and marker references come from the computed style, not directly from
        // attributes.
        if (StringHelper2.hasText(clipPathRef = element.getStyle().getString("clip-path"))) {
            this.clipPath = this.context.loadImage(clipPathRef);
        }
        final String markerStartRef;
        if (StringHelper2.hasText(markerStartRef = element.getStyle().getString("marker-start"))) {
            this.markerStart = this.context.loadPaint(markerStartRef);
        }
        final String markerEndRef;
        if (StringHelper2.hasText(markerEndRef = element.getStyle().getString("marker-end"))) {
            this.markerEnd = this.context.loadPaint(markerEndRef);
        }
        final SvgElement element2 = element;
        final ShapeConverter2 converter = this;
        final EmfPlusPathData path = new EmfPlusPathData();
        // The element's transform is stored on the path rather than applied to the coordinates
        // built below.
        if (converter.transform != null) {
            path.setTransform(converter.transform);
        }
        switch (ShapeConverter2.SHAPE_NAMES.indexOf(element2.getElementName())) {
            case 0: {
                // An empty or missing d still yields an empty path object rather than null.
                if (StringHelper2.hasText(converter.pathData)) {
                    final PathConverter pathConverter;
                    (pathConverter = new PathConverter(path)).parsePathData(converter.pathData, converter.context);
                    break;
                }
                break;
            }
            case 1: {
                // A zero width or height returns null before stroke, fill or clip are set, so
                // callers must handle a null path.
                if (MathHelper.isZeroFloat(converter.height) || MathHelper.isZeroFloat(converter.width)) {
                    return null;
                }
                final EmfPlusPoint rect = new EmfPlusPoint(converter.x, converter.y, converter.width, converter.height);
                final float radiusX;
                float radiusY;
                float f;
                // f and radiusX keep rx, while radiusY is reset to ry on the next line.
                radiusY = (f = (radiusX = converter.rx));
                radiusY = converter.ry;
                final EmfPlusPoint rect2 = rect;
                EmfPlusFigure figure;
                if (MathHelper.isZeroFloat(f) && MathHelper.isZeroFloat(radiusY)) {
                    figure = EmfPlusFigure.createRect(rect2);
                }
                else {
                    // Rounded rectangle: one quarter arc per corner
                    final float radiusX2 = MathHelper.isZeroFloat(f) ? radiusY : f;
                    // A missing radius copies the other one. For example, rx=5 and ry=0 give 5 and
                    // 5, so each corner arc sits in a 10 by 10 box, and the arcs start at 180,
                    // 270, 0 and 90 degrees, sweeping 90 each.
                    final float radiusY2 = MathHelper.isZeroFloat(radiusY) ? radiusX2 : radiusY;
                    final ArcSegment arc = new ArcSegment(new EmfPlusPoint(rect2.getX(), rect2.getY(), radiusX2 * 2.0F, radiusY2 * 2.0F), 180.0, 90.0);
                    final ArcSegment arc2 = new ArcSegment(new EmfPlusPoint(rect2.getRight() - radiusX2 * 2.0F, rect2.getY(), radiusX2 * 2.0F, radiusY2 * 2.0F), 270.0, 90.0);
                    final ArcSegment arc3 = new ArcSegment(new EmfPlusPoint(rect2.getRight() - radiusX2 * 2.0F, rect2.getBottom() - radiusY2 * 2.0F, radiusX2 * 2.0F, radiusY2 * 2.0F), 0.0, 90.0);
                    final ArcSegment arc4 = new ArcSegment(new EmfPlusPoint(rect2.getX(), rect2.getBottom() - radiusY2 * 2.0F, radiusX2 * 2.0F, radiusY2 * 2.0F), 90.0, 90.0);
                    final EmfPlusFigure figure2;
                    (figure2 = new EmfPlusFigure()).addSegment(arc);
                    figure2.addSegment(arc2);
                    figure2.addSegment(arc3);
                    figure2.addSegment(arc4);
                    figure2.setClosed(true);
                    figure = figure2;
                }
                final EmfPlusFigure figure3 = figure;
                path.addFigure(figure3);
                break;
            }
            case 2:
            case 3: {
                final EmfPlusFigure figure4;
                (figure4 = new EmfPlusFigure()).addSegment(new ArcSegment(new EmfPlusPoint(converter.x - converter.rx, converter.y - converter.ry, converter.rx * 2.0F, converter.ry * 2.0F)));
                path.addFigure(figure4);
                break;
            }
            case 4: {
                // Both end points are packed into longs by Metrics.packPoint before the line
                // figure is created.
                path.addFigure(EmfPlusFigure.createLine(Metrics.packPoint(converter.x, converter.y), Metrics.packPoint(converter.x2, converter.y2)));
                break;
            }
            case 5: {
                // Polyline and polygon differ only in the last flag passed to fromPoints.
                path.addFigure(EmfPlusFigure.fromPoints(parsePoints(converter.points), false, false));
                break;
            }
            case 6: {
                path.addFigure(EmfPlusFigure.fromPoints(parsePoints(converter.points), false, true));
                break;
            }
            default: {
                // Names missing from SHAPE_NAMES are reported with the code 16777216, and the
                // empty path is still styled and returned.
                this.context.reportWarning(16777216, StringHelper.format("'{0}' shape is unexpected and will be ignored", element.getElementName()));
                break;
            }
        }
        final SvgElement element3 = element;
        final EmfPlusPathData path2 = path;
        final ShapeConverter2 converter2 = this;
        final SvgElement element4 = element3;
        final EmfPlusPathData path3 = path2;
        final ShapeConverter2 converter3 = converter2;
        final String strokeValue;
        Brush2 strokeBrush;
        // A stroke is set only when the stroke value is present, non-empty, not "none" and parses
        // to a non-empty color. A stroke naming a resource rather than a color therefore gets no
        // pen.
        if (element4.getStyle().getProperty("stroke") != null && StringHelper2.hasText(strokeValue = element4.getStyle().getProperty("stroke").getValue().getStringValue()) && !"none".equals(strokeValue) && !(strokeBrush = CssValues.parseColor(strokeValue)).isEmpty()) {
            path3.setStroke(new EmfPlusImageInfo(strokeBrush));
            final double strokeWidth;
            // A stroke-width of zero, or the negative-max value the style returns when none is
            // set, falls back to 1 pixel converted to points.
            if (!MathHelper.isZero(strokeWidth = element4.getStyle().getLength("stroke-width")) && !MathHelper.isNegativeMax(strokeWidth)) {
                path3.getPen().setWidth((float)strokeWidth);
            }
            else {
                path3.getPen().setWidth((float)UnitConverter.pixelToPoint(1.0));
            }
            CssProperty dashArray;
            // A dash array of "none" or a single 0 leaves the line solid.
            if ((dashArray = element4.getStyle().getProperty("stroke-dasharray")) != null && !dashArray.getValue().matchesValue(CssValue.none) && !dashArray.getValue().matchesValue(new DoubleValue2(0.0))) {
                final float[] dashes = new float[dashArray.getValue().getCount()];
                for (int i = 0; i < dashArray.getValue().getCount(); ++i) {
                    // Each dash item is first converted to pixels; with pen width 2, a dasharray
                    // of "6 3" ends up as 3 and 1.5 after the division below.
                    dashes[i] = (float)CssLayoutHelper.toPixels(dashArray.getValue().getItem(i));
                }
                if (dashes.length > 0) {
                    // Dash lengths are relative to the pen width
                    final float width = path3.getPen().getWidth();
                    final float[] dashes2 = dashes;
                    for (int i2 = 0; i2 < dashes2.length; ++i2) {
                        final int n = i2;
                        dashes2[n] /= width;
                    }
                    path3.getPen().setDashArray(dashes);
                    final double dashOffset;
                    // The dash offset is set only when stroke-dashoffset has a value, and it is
                    // not divided by the pen width.
                    if (!MathHelper.isNegativeMax(dashOffset = element4.getStyle().getNumber("stroke-dashoffset"))) {
                        path3.getPen().setDashOffset((float)dashOffset);
                    }
                }
            }
            // Stroke opacity is applied to the pen's brush after the pen has been set up.
            applyOpacity(path3.getPen().getBrush(), getOpacity(element4, "stroke-opacity"));
        }
        final SvgElement element5 = element3;
        final EmfPlusPathData path4 = path2;
        final ShapeConverter2 converter4 = converter2;
        final SvgElement element6 = element5;
        final EmfPlusPathData path5 = path4;
        final ShapeConverter2 converter5 = converter4;
        // With no fill property at all, every shape except line gets the default solid fill.
        if (element6.getStyle().getProperty("fill") == null) {
            if (!"line".equals(element6.getElementName())) {
                path5.setFill(new SolidFill(Brush2.DEFAULT_FILL));
            }
        }
        else {
            final String fillValue;
            if (StringHelper2.hasText(fillValue = element6.getStyle().getProperty("fill").getValue().getStringValue()) && !"none".equals(fillValue)) {
                final Brush2 fillBrush;
                // A fill that parses as a color becomes a solid fill; otherwise the value is
                // looked up as a resource in the context, and a failed lookup leaves the fill
                // unset.
                if (!(fillBrush = CssValues.parseColor(fillValue)).isEmpty()) {
                    path5.setFill(new SolidFill(fillBrush));
                }
                else {
                    final Candidate candidate;
                    if ((candidate = converter5.context.getResource(fillValue)) != null) {
                        final Candidate resolved;
                        // For kind 3, radial gradients, a matrix from the gradient's center to the
                        // path bounds is appended to the gradient's transform, which is created
                        // first when absent.
                        if ((resolved = candidate.resolve()).getKind() == 3) {
                            final RadialGradientFill radialGradientFill = (RadialGradientFill)resolved;
                            final BoundsCalculator bounds;
                            final EmfPlusPoint bounds2 = (bounds = new BoundsCalculator()).computeBounds(path5);
                            final Matrix transform = Matrix.create(radialGradientFill.getCenter(), bounds2);
                            if (radialGradientFill.getTransform() == null) {
                                radialGradientFill.setTransform(new Matrix());
                            }
                            radialGradientFill.getTransform().append(transform, 1);
                        }
                        else if (resolved.getKind() == 4) {
                            // For kind 4, linear gradients, the gradient geometry's own bounds are
                            // mapped onto the path bounds, and both the geometry and its origin
                            // are moved by that matrix.
                            final LinearGradientFill linearGradientFill = (LinearGradientFill)resolved;
                            final BoundsCalculator bounds3;
                            final EmfPlusPoint bounds4 = (bounds3 = new BoundsCalculator()).computeBounds(path5);
                            final Matrix transform2 = Matrix.create(bounds3.computeBounds(linearGradientFill.getGeometry()), bounds4);
                            linearGradientFill.getGeometry().applyTransform(transform2);
                            linearGradientFill.setOrigin(transform2.transformPoint(linearGradientFill.getOrigin()));
                            final Matrix matrix = linearGradientFill.getMatrix();
                            final float scaleX = transform2.getScaleX();
                            final float scaleY = transform2.getScaleY();
                            final Matrix scaledMatrix;
                            if (matrix == null) {
                                scaledMatrix = null;
                            }
                            else {
                                final Matrix copy;
                                (copy = matrix.copy()).scaleBy(scaleX, scaleY, 1);
                                copy.scaleBy((float)(1.0 / scaleX), (float)(1.0 / scaleY), 0);
                                scaledMatrix = copy;
                            }
                            linearGradientFill.setMatrix(scaledMatrix);
                        }
                        // Every resolved resource becomes the fill, including kinds not adjusted
                        // above.
                        path5.setFill(resolved);
                    }
                }
                // Fill opacity is applied only when a fill was actually set above.
                if (path5.getFill() != null) {
                    applyOpacity(path5.getFill(), getOpacity(element6, "fill-opacity"));
                }
            }
        }
        // Set last, so a shape with no clip-path ends with a null clip.
        path.setClip(this.clipPath);
        return path;
    }

    /**
     * Returns the smaller of opacity and the named opacity when both are set; for example, opacity
     * 0.8 and fill-opacity 0.5 give 0.5. When only one is set it returns that one, clamped to 0 to
     * 1. When neither is set it returns NaN, which applyOpacity's range check rejects.
     */
    private static float getOpacity(final SvgElement element, final String name) {
        double opacity;
        final int hasOpacity;
        if ((hasOpacity = (!MathHelper.isNegativeMax(opacity = element.getStyle().getFraction("opacity"))) ? 1 : 0) != 0) {
            opacity = MathHelper.clamp(opacity, 0.0, 1.0);
        }
        double opacity2;
        final int hasOpacity2;
        if ((hasOpacity2 = (!MathHelper.isNegativeMax(opacity2 = element.getStyle().getFraction(name))) ? 1 : 0) != 0) {
            opacity2 = MathHelper.clamp(opacity2, 0.0, 1.0);
        }
        if (hasOpacity != 0 && hasOpacity2 != 0) {
            return Math.min((float)opacity2, (float)opacity);
        }
        if (hasOpacity2 != 0) {
            return (float)opacity2;
        }
        if (hasOpacity != 0) {
            return (float)opacity;
        }
        return Float.NaN;
    }

    /**
     * Reads coordinate pairs into packed points, so a trailing odd value is dropped. For example,
     * "0,0 10,5" gives four floats and two points; i << 1 is the index of each pair's x.
     */
    private static long[] parsePoints(final String value) {
        final float[] floats;
        final long[] points = new long[(floats = SvgValueParser.parseFloatsInPoints(value)).length / 2];
        for (int count = points.length, i = 0; i < count; ++i) {
            points[i] = Metrics.packPoint(floats[i << 1], floats[(i << 1) + 1]);
        }
        return points;
    }

    /**
     * Only opacities from 0 up to but not including 1 change anything, so 1 and NaN leave the
     * candidate untouched. Colors are rebuilt from 255 times the opacity, truncated, so 0.5 passes
     * 127 with the existing color.
     */
    private static void applyOpacity(final Candidate candidate, final float opacity) {
        if (candidate != null && opacity >= 0.0f && opacity < 1.0f) {
            switch (candidate.getKind()) {
                case 0: {
                    final SolidFill solidFill;
                    (solidFill = (SolidFill)candidate).setColor(new Brush2((int)(255.0f * opacity), solidFill.getColor()));
                    return;
                }
                case 1: {
                    final GradientFill gradientFill;
                    (gradientFill = (GradientFill)candidate).setStartColor(new Brush2((int)(255.0f * opacity), gradientFill.getStartColor()));
                    gradientFill.setEndColor(new Brush2((int)(255.0f * opacity), gradientFill.getEndColor()));
                    return;
                }
                case 2: {
                    final ImageFill imageFill;
                    (imageFill = (ImageFill)candidate).setOpacity(opacity);
                    return;
                }
                case 3: {
                    final RadialGradientFill radialGradientFill;
                    (radialGradientFill = (RadialGradientFill)candidate).setInnerColor(new Brush2((int)(255.0f * opacity), radialGradientFill.getInnerColor()));
                    radialGradientFill.setOuterColor(new Brush2((int)(255.0f * opacity), radialGradientFill.getOuterColor()));
                    break;
                }
                // Other kinds, including linear gradients (kind 4), are left unchanged.
                default: {
                    break;
                }
            }
        }
    }
}
