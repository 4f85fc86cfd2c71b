/*
 * Turns an SVG element's presentation attributes and inline style declarations into fill and
 * stroke settings on an EmfRecord pen. applyStyle passes every attribute, then every style
 * declaration, through applyProperty. applyProperty writes fill values straight to the pen and
 * puts stroke values and two scale factors into a GraphicsState that lives for that one element.
 * applyStyle then builds the Stroke from that state and settles the fill. A paint value is either
 * a plain color read by parseColor or a url(#id) reference looked up in the definitions map; a
 * reference gives a linear gradient fill, a radial gradient drawn into a bitmap pattern, or
 * pattern children drawn into a new SvgNode. The definitions map must be filled through
 * getDefinitions before applyStyle meets a url reference to it.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.core.ext.imaging.internal.brushes.EllipsePath;
import com.belvovio.signature.internal.core.ext.imaging.internal.brushes.GradientStopList;
import com.belvovio.signature.internal.core.ext.imaging.internal.brushes.PathGradientBrush;
import com.belvovio.signature.internal.core.ext.imaging.internal.brushes.PathPointFilter;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableFloatArray;
import com.belvovio.signature.internal.core.ext.imaging.internal.convert.ColorConverter;
import com.belvovio.signature.internal.core.ext.imaging.internal.convert.MatrixConverter;
import com.belvovio.signature.internal.core.ext.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.core.ext.imaging.internal.dom.SvgElement;
import com.belvovio.signature.internal.core.ext.imaging.internal.entries.BigDecimal2;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.core.ext.imaging.internal.environment.NumberParser;
import com.belvovio.signature.internal.core.ext.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.ext.imaging.internal.fillformat.FillFormat;
import com.belvovio.signature.internal.core.ext.imaging.internal.formats.ImageFormat;
import com.belvovio.signature.internal.core.ext.imaging.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.BezierPoint;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.ImageRect;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.ImageSizeFactory;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.PathFill;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.RenderContext;
import com.belvovio.signature.internal.core.ext.imaging.internal.graphics.StyleFactory;
import com.belvovio.signature.internal.core.ext.imaging.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.core.ext.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.AssignmentList;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.BorderSource2;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.Color;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.Fill;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.GradientStop;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.IFormattable;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.Stroke;
import com.belvovio.signature.internal.core.ext.imaging.internal.paint.TransformMatrix;
import com.belvovio.signature.internal.core.ext.imaging.internal.paths.PathBuilder;
import com.belvovio.signature.internal.core.ext.imaging.internal.postprocess.StyleFinisher;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.core.ext.imaging.system.collections.Generic.Dictionary;
import com.belvovio.signature.internal.core.ext.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Keeps the id-to-element map of gradient and pattern definitions across calls; the three
 * collaborators come in through the constructor.
 */
class SvgStyleApplier {

    /**
     * Converts every length in this class to pixels: stroke width, dash lengths, dash offset,
     * gradient coordinates and stop offsets.
     */
    private final LengthConverter lengthResolver;
    /**
     * Gives the command list that applyProperty searches for scale factors, and the matrices set
     * on gradient brushes.
     */
    private final TransformParser transformParser;
    /**
     * Turns url(#id) and xlink:href strings into definition ids, gives the bounds of a pen's shape
     * and supplies the renderer used for pattern children.
     */
    private ReferenceResolver referenceResolver;
    /**
     * Tag names that get a black fill in applyStyle when there is no fill attribute, no fill style
     * declaration and no fill already on the pen.
     */
    private ObjectList<String> shapeElements = new ObjectList<String>(
            ArrayFactory.asEnumerable(new String[]{
                    "path",
                    "circle",
                    "rect",
                    "ellipse",
                    "polygon"
            })
    );

    /**
     * Returns the map itself, so entries a caller adds here are the ones applyPaint later finds by
     * id.
     */
    public Dictionary<String, SvgElement> getDefinitions() {
        return definitions;
    }

    /**
     * Keyed by the id that referenceResolver.resolveId returns. applyPaint also writes linked stop
     * elements into the children of entries here, so those changes last for later shapes.
     */
    private final Dictionary<String, SvgElement> definitions = new Dictionary<String, SvgElement>();

    /**
     * Only stores the collaborators; definitions starts empty.
     */
    SvgStyleApplier(ReferenceResolver referenceResolver, LengthConverter lengthResolver, TransformParser transformParser) {
        this.lengthResolver = lengthResolver;
        this.transformParser = transformParser;
        this.referenceResolver = referenceResolver;
    }

    /**
     * Applies the inline style and the presentation attributes of the element to the shape.
     */
    void applyStyle(EmfRecord pen, SvgElement element, RenderContext rState, SvgNode node, FillFormat fillFormat) {
        try {
            // One state object per element collects the stroke values and both scale factors while
            // properties are applied; it is read only after all of them have been seen.
            GraphicsState state = new GraphicsState();
            int count = 0;
            boolean fillInStyle = false;

            {
                // Every attribute is passed on, style and transform included; a name with no case
                // in applyProperty only triggers its fill-mode and transform steps.
                Iterator attributeIterator = element.attributes.getEnumerator();
                try {
                    while (attributeIterator.hasNext()) {
                        BigDecimal2 attr = (BigDecimal2)attributeIterator.next();

                        applyProperty(StringHelper.trim(attr.getKey().toString()),StringHelper.trim(attr.getValue().toString()),
                                pen, element, rState, state, node, fillFormat);
                    }
                } finally {
                    // The enumerator is disposed only when it is Disposable, even if applyProperty
                    // threw.
                    if (TypeHelper.isInstanceOf(attributeIterator, Disposable.class)) {
                        ((Disposable) attributeIterator).dispose();
                    }
                }
            }

            // Attributes are applied first and inline style declarations second, into the same
            // state. Where both set a property, the inline style's value is the one that remains.
            if (element.attributes.containsKey("style")) {
                // Declarations are split on semicolons and also on carriage return, line feed and
                // tab, so a line break also ends a declaration.
                for (String propDef : StringHelper.split(element.attributes.get("style").toString(),new String[]{ ";", "\r", "\n", "\t" }, 1)) {
                    // Each declaration is split at ':'. A declaration without ':' is skipped.
                    String[] nameValue = StringHelper.splitOn(propDef, ':');
                    if (nameValue.length < 2)
                        continue;
                    String name = StringHelper.trim(nameValue[0]);
                    // Remembered so the default black fill below is not added when the fill came
                    // from the style.
                    if ("fill".equals(name))
                        fillInStyle = true;
                    applyProperty(name,StringHelper.trim(nameValue[1]),
                            pen, element, rState, state, node, fillFormat);
                }
            }

            // scaleX holds fill-opacity. A nonzero value scales the alpha of a solid BorderSource2
            // fill, so alpha 200 with fill-opacity 0.5 gives 100; gradient and pattern fills are
            // left as they are. A zero value removes the fill.
            if (state.scaleX != 0) {
                if (pen.getFill() != null && TypeHelper.isInstanceOf(pen.getFill(), BorderSource2.class)) {
                    BorderSource2 b = (BorderSource2) pen.getFill();

                    b.setColor(new Color(TypeHelper.toInt(b.getColor().getA() * state.scaleX), b.getColor().getR(), b.getColor().getG(), b.getColor().getB()));
                }
            } else {
                pen.setFill((Fill) null);
            }

            // A stroke is built only when the stroke property set state.visible and stroke-width,
            // held in dashOffset, is neither 0 nor -1.
            if (!state.visible || FloatFormatter.areEqual(state.dashOffset, 0) || FloatFormatter.areEqual(state.dashOffset, -1)) {
            } else {
                // fillRule holds the stroke color and miterLimit holds stroke-opacity; a nonzero
                // opacity multiplies the color's alpha, so 200 with 0.25 gives 50.
                Color color = state.fillRule;
                if (state.miterLimit != 0)
                    color = new Color(TypeHelper.toInt(state.fillRule.getA() * state.miterLimit), state.fillRule.getR(), state.fillRule.getG(), state.fillRule.getB());
                // The width is stroke-width times the absolute scale kept in scaleY: stroke-width
                // 3 under scale(2,2) gives 6.
                Stroke stroke = new Stroke(color, state.dashOffset * MathUtils.abs(state.scaleY));
                // An empty or single-entry dash list is not applied, so the line stays solid.
                if (state.dashArray.length > 1) {
                    stroke.setDashPattern(state.dashArray);
                }
                // lineWidth holds the stroke-dashoffset value; it goes to the stroke unless it
                // equals -1.
                if (state.lineWidth != -1)
                    stroke.setDashOffset(state.lineWidth);
                // fillPatternId holds the parseLineCap code: 0 for butt, 1 for round, 2 for
                // square. The dash cap becomes 2 for code 2, 3 for code 3 and 0 otherwise, so
                // round caps give flat dash ends. The start and end caps take the code unchanged.
                if (state.fillPatternId != -1) {
                    switch (state.fillPatternId) {
                        case 2:
                            stroke.setDashCap(2);
                            break;
                        case 3:
                            stroke.setDashCap(3);
                            break;
                        default:
                            stroke.setDashCap(0);
                            break;
                    }
                    stroke.setStartCap(state.fillPatternId);
                    stroke.setEndCap(state.fillPatternId);
                }
                // strokePatternId holds the parseLineJoin code: 0 for miter, 1 for round, 2 for
                // bevel. setLineJoin uses another order, so round becomes 2 and bevel becomes 1;
                // any other code leaves the join unset.
                if (state.strokePatternId != -1) {
                    switch (state.strokePatternId) {
                        case 0:
                            stroke.setLineJoin(0); // miter
                            break;
                        case 1:
                            stroke.setLineJoin(2); //round
                            break;
                        case 2:
                            stroke.setLineJoin(1); //bevel
                            break;
                    }
                }
                pen.setStroke(stroke);
            }

            // Runs after the opacity step above, so a default black fill keeps full alpha even
            // when scaleX is zero.
            if (!element.attributes.containsKey("fill") && !fillInStyle && shapeElements.containsItem(element.tagName))
                if (pen.getFill() == null) {
                    pen.setFill(new BorderSource2(Color.BLACK));
                }

            // Called last, once the fill and stroke are final.
            StyleFinisher.apply(pen, element);
        } catch (RuntimeException ex) {/*no error handling*/}
    }

    void applyProperty(String property, String value, EmfRecord pen, SvgElement element, RenderContext context, GraphicsState state, SvgNode node, FillFormat fillFormat) {
        try {
            // Each call sets fill mode 1 before it looks at the property, so a value of 0 from
            // evenodd remains only if no further property is applied after it.
            pen.setFillMode(1);

            // Case numbers are positions in propertyKeywords; a name with no case changes nothing
            // in this switch.
            switch (propertyKeywords.indexOf(property)) {
                case 0: //fill
                    // A value of none leaves any fill already on the pen in place.
                    if (!"none".equals(value)) {
                        applyPaint(pen, element, value, context, node, fillFormat);
                    }
                    break;
                case 1: //fill-opacity
                    // Parsed with the invariant culture and kept in scaleX until applyStyle reads
                    // it.
                    state.scaleX = TypeHelper.toFloat(BooleanUtil.toDouble(value, CultureInfo.getInvariantCulture()), 15);
                    break;
                case 2: //fill-rule: Contains an enumation string value which refers to a rule how to fill paths.
                    // Values other than winding and evenodd leave the fill mode at 1.
                    if ("winding".equals(value)) {
                        pen.setFillMode(1); //nonzero
                    } else if ("evenodd".equals(value)) {
                        pen.setFillMode(0);
                    }
                    break;
                case 4: //stroke:		<paint> | inherit
                    // An empty value or none clears state.visible. Any other value is read as a
                    // color, so a url(...) stroke also goes through parseColor.
                    if ("none".equals(value) || "".equals(value)) {
                        state.visible = false;
                    } else {
                        state.visible = true;
                        state.fillRule = ColorConverter.toColor(parseColor(value));
                    }
                    break;
                case 5: //stroke-dasharray: Controls the pattern of dashes and gaps used to stroke paths. The dasharray value can be any one of the following:
                    //    none
                    //    <dasharray>
                    //    inherit
                    //<dasharray> is a list of comma and/or white space separated <length>s and
                    //<percentage>s that specify the lengths of alternating dashes and gaps.
                    state.dashArray = parseDashArray(value, pen, context);
                    break;
                case 6: //stroke-dashoffset
                    // The dash offset is converted to pixels and rounded to a whole number before
                    // it is stored.
                    state.lineWidth = (float) MathUtils.round(lengthResolver.toPixels(value, StringHelper.DEFAULT_OPTIONS, element));
                    break;
                case 7: //stroke-linecap
                    state.fillPatternId = parseLineCap(value);
                    break;
                case 8: //stroke-linejoin
                    state.strokePatternId = parseLineJoin(value);
                    break;
                case 9: //stroke-opacity
                    // stroke-opacity goes through the length converter, not through a plain number
                    // parse.
                    state.miterLimit = lengthResolver.toPixels(value, StringHelper.DEFAULT_OPTIONS, element);
                    break;
                case 10: //stroke-width
                    // stroke-width is converted for the xy axis and kept in dashOffset, which
                    // applyStyle uses as the stroke width.
                    state.dashOffset = lengthResolver.toPixels(value, "xy", element);
                    break;
            }
            // Runs for every property, not only stroke-width, and works out scaleY again each
            // time; only a transform whose text contains scale is read.
            if (element.attributes.containsKey("transform"))
                if (StringHelper.contains(element.attributes.get("transform").toString(), "scale")) {
                    Dictionary transforms = transformParser.parseTransformCommands(element.attributes.get("transform").toString(), context);
                    float scale = 1.0f;

                    // Commands are read from last to first. Each scale command gives the smaller
                    // of its first two values, and these values are multiplied together:
                    // scale(2,3) followed by scale(0.5,4) gives 2 * 0.5 = 1. A scale command must
                    // have at least two values, because coords[1] is read.
                    for (int i = transforms.size() - 1; i >= 0; i--) {
                        ValueEntry value2 = (ValueEntry) transforms.get_Item(i);
                        String key = value2.name;
                        float[] coords = value2.values;
                        float scaleValue = 1.0f;
                        switch (propertyKeywords.indexOf(key)) {
                            case 11:
                                scaleValue = coords[0];
                                if (coords[1] < scaleValue)
                                    scaleValue = coords[1];
                                // The running value starts at 1, so both branches give the plain
                                // product.
                                if (scale == 1.0f)
                                    scale = scaleValue;
                                else
                                    scale *= scaleValue;
                                break;
                        }
                    }

                    // When the text contains scale but no command matched, scaleY becomes 1.
                    state.scaleY = scale;
                }

        } catch (RuntimeException ex) {/*no error handling*/
            // The error is passed to Check.report and not thrown again, so the caller's loop goes
            // on with the remaining properties.
            Check.report(ex);
        }
    }

    /**
     * Any unknown value falls back to 0, the same code as butt.
     */
    int parseLineCap(String value) {
        switch (propertyKeywords.indexOf(value)) {
            case 12: //butt
                return 0;
            case 13:
                return 1; //round
            case 14: //square
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Any unknown value falls back to 0, the same code as miter; round uses the same keyword
     * position as in parseLineCap.
     */
    int parseLineJoin(String value) {
        switch (propertyKeywords.indexOf(value)) {
            case 13: //round
                return 1;
            case 15: //miter
                return 0;
            case 16: //bevel
                return 2;

            default:
                return 0;
        }
    }

    /**
     * Accepts rgb(r,g,b), #rrggbb, #rgb and color names. Prefix and keyword tests use the
     * normalized string, while the length checks and substrings use s as given.
     */
    StyleFactory parseColor(String s) {
        // This copy of the empty style is what gets returned when parsing throws, because the
        // catch below falls through to the final return.
        StyleFactory result0c = StyleFactory.getEmpty().copy();

        if ("none".equals(StringHelper.normalize(s))) {
            // none returns the empty style directly and skips the conversion at the end.
            return StyleFactory.getEmpty();
        }
        try {
            if (StringHelper.startsWith(StringHelper.normalize(s), "rgb(")) {
                // Every rgb( and ) is removed before the text is split on commas. Fewer than three
                // parts throws when rgb[2] is read, which leaves the empty result.
                String s0 = StringHelper.replace(s, "rgb(", StringHelper.DEFAULT_OPTIONS);
                if (StringHelper.endsWith(StringHelper.normalize(s0), ")")) {
                    s0 = StringHelper.replace(s0, ")", StringHelper.DEFAULT_OPTIONS);
                }
                String[] rgb = StringHelper.split(s0, new String[]{","}, 1);
                int r, g, b;
                r = BooleanUtil.toInt32(rgb[0]);
                g = BooleanUtil.toInt32(rgb[1]);
                b = BooleanUtil.toInt32(rgb[2]);

                StyleFactory result0 = StyleFactory.fromArgb(255, r, g, b);
                result0.copyTo(result0c);
            } else if (StringHelper.startsWith(StringHelper.normalize(s), "#") && s.length() == 7) {
                String subs = StringHelper.replace(s, "#", StringHelper.DEFAULT_OPTIONS);
                String[] rgb = new String[3];

                rgb[0] = StringHelper.substring(subs, 0, 2);
                rgb[1] = StringHelper.substring(subs, 2, 2);
                rgb[2] = StringHelper.substring(subs, 4, 2);

                StyleFactory result1 = StyleFactory.fromArgb(255, NumberFormatter.parseInt(rgb[0], 512), NumberFormatter.parseInt(rgb[1], 512), NumberFormatter.parseInt(rgb[2], 512));
                result1.copyTo(result0c);
            } else if (StringHelper.startsWith(StringHelper.normalize(s), "#") && s.length() == 4) {
                String subs = StringHelper.replace(s, "#", StringHelper.DEFAULT_OPTIONS);
                String[] rgb = new String[3];

                rgb[0] = StringHelper.substring(subs, 0, 1);
                rgb[1] = StringHelper.substring(subs, 1, 1);
                rgb[2] = StringHelper.substring(subs, 2, 1);

                StyleFactory result1 = StyleFactory.fromArgb(255, 17 * NumberFormatter.parseInt(rgb[0], 512), 17 * NumberFormatter.parseInt(rgb[1], 512), 17 * NumberFormatter.parseInt(rgb[2], 512));
                result1.copyTo(result0c);
            } else {
                // Anything else is looked up as a color name.
                StyleFactory result2 = StyleFactory.fromName(s);
                result2.copyTo(result0c);
            }

        } catch (RuntimeException ex) {/*no error handling*/}
        // Only R, G and B are kept, each masked to 0..255, so any alpha from parsing is dropped
        // here.
        return StyleFactory.fromRgb(result0c.getR() & 0xff, result0c.getG() & 0xff, result0c.getB() & 0xff);
    }

    float[] parseDashArray(String dashArrayStr, EmfRecord pen, RenderContext context) {
        // Splits on spaces and commas and converts each entry to pixels with no element given; a
        // single entry reading null gives an empty array.
        String[] dashesStr = StringHelper.split(dashArrayStr, new String[]{" ", ","}, 1);
        if (dashesStr.length == 1 && "null".equals(dashesStr[0]))
            return new float[0];

        float[] dashes = new float[dashesStr.length];
        for (int i = 0; i < dashesStr.length; i++)
            dashes[i] = TypeHelper.toFloat(BooleanUtil.floatToDouble(lengthResolver.toPixels(dashesStr[i], StringHelper.DEFAULT_OPTIONS, null)), 15);

        return dashes;
    }

    /**
     * Case labels across this class are positions in this list. Entries 0 to 10 are property
     * names, 11 is the transform command scale, and 12 to 16 are cap and join keywords, with round
     * used by both. Inserting or moving an entry shifts every later label.
     */
    private static final KeywordIndex propertyKeywords = new KeywordIndex(
            "fill",
            "fill-opacity",
            "fill-rule",
            "opacity",
            "stroke",
            "stroke-dasharray",
            "stroke-dashoffset",
            "stroke-linecap",
            "stroke-linejoin",
            "stroke-opacity",
            "stroke-width",
            "scale",
            "butt",
            "round",
            "square",
            "miter",
            "bevel"
    );

    /**
     * For url(#...) the id is looked up in definitions, and an unknown id leaves the pen
     * unchanged. Any other value is parsed as a color and becomes a solid BorderSource2 fill.
     */
    void applyPaint(EmfRecord pen, SvgElement element, String value, RenderContext context, SvgNode node, FillFormat fillFormat) {
        if (StringHelper.startsWith(value, "url(#")) {
            String id = referenceResolver.resolveId(value);
            if (definitions.containsKey(id)) {
                SvgElement gradient = definitions.get_Item(id);
                if ("linearGradient".equals(gradient.tagName)) {
                    // Children of the linked gradient are copied into this element under the same
                    // integer keys, replacing its own children at those keys; the change stays in
                    // the shared definition.
                    if (gradient.attributes.containsKey("xlink:href")) {
                        String linkVal = referenceResolver.resolveId(gradient.attributes.get("xlink:href").toString());
                        if (definitions.containsKey(linkVal)) {
                            SvgElement linkElement = definitions.get_Item(linkVal);
                            for (int idx = 0; idx < linkElement.children.size(); idx++)
                                gradient.children.put(TypeHelper.box(Integer.valueOf(idx)), (SvgElement) linkElement.children.get(TypeHelper.box(Integer.valueOf(idx))));
                        }
                    }

                    ObjectList<GradientStop> stops = new ObjectList<GradientStop>();
                    // Only children tagged stop are used, in index order. stop-color defaults to
                    // black, and stop-opacity scales that color's alpha.
                    for (int i = 0; i < gradient.children.size(); i++)
                    {
                        if ("stop".equals(((SvgElement) gradient.children.get(TypeHelper.box(Integer.valueOf(i)))).tagName)) {
                            SvgElement entry = (SvgElement) gradient.children.get(TypeHelper.box(Integer.valueOf(i)));

                            Color paint = entry.attributes.containsKey("stop-color") ? Color.from(parseColor(entry.attributes.get("stop-color").toString())) : Color.BLACK;
                            if (entry.attributes.containsKey("stop-opacity"))
                                paint = new Color(TypeHelper.castToInt(paint.getA() * TypeHelper.toFloat(BooleanUtil.toDouble(entry.attributes.get("stop-opacity").toString(), CultureInfo.getInvariantCulture()), 15)), paint.getR(), paint.getG(), paint.getB());

                            float offset;
                            // An offset with % is divided by 100, so 40% and 0.4 give the same
                            // position.
                            if (StringHelper.contains(entry.attributes.get("offset").toString(),"%"))
                                offset = TypeHelper.toFloat(BooleanUtil.parseDouble(StringHelper.replace(entry.attributes.get("offset").toString(), "%",StringHelper.DEFAULT_OPTIONS)), 15) / 100.0f;
                            else
                                offset = TypeHelper.toFloat(BooleanUtil.toDouble(entry.attributes.get("offset").toString(), CultureInfo.getInvariantCulture()), 15);
                            stops.addItem(new GradientStop(paint, offset));
                        }
                    }

                    // With no stops, no linear fill is set.
                    if (stops.size() > 0) {
                        //gradient should cover shape completely
                        if (stops.get_Item(0).getPosition() != 0) stops.get_Item(0).setPosition(0f);
                        int stopsCount = stops.size();
                        // Stops at 0.2 and 0.7 become 0 and 1; a single stop is only moved to 0.
                        if (stopsCount > 1 && stops.get_Item(stopsCount - 1).getPosition() != 1f) stops.get_Item(stopsCount - 1).setPosition(1f);

                        BezierPoint startPoint = new BezierPoint();
                        BezierPoint endPoint = new BezierPoint();
                        // The bounds of the pen's shape give the default direction and the
                        // gradient rectangle.
                        ImageRect bounds = referenceResolver.getBounds(pen).cloneRect();
                        // The coordinates are used only when all four are present; otherwise the
                        // gradient runs left to right across the bounds at y 0.
                        if (gradient.attributes.containsKey("x1") && gradient.attributes.containsKey("x2") && gradient.attributes.containsKey("y1") && gradient.attributes.containsKey("y2")) {

                            float x1 = lengthResolver.toPixels(gradient.attributes.get("x1").toString(), "x1", gradient);
                            float y1 = lengthResolver.toPixels(gradient.attributes.get("y1").toString(), "y1", gradient);
                            float x2 = lengthResolver.toPixels(gradient.attributes.get("x2").toString(), "x2", gradient);
                            float y2 = lengthResolver.toPixels(gradient.attributes.get("y2").toString(), "y2", gradient);
                            startPoint = new BezierPoint(x1, y1);
                            endPoint = new BezierPoint(x2, y2);
                        } else {
                            startPoint = new BezierPoint(bounds.getLeft(), 0);
                            endPoint = new BezierPoint(bounds.getRight(), 0);
                        }


                        ImageRect rect = bounds.cloneRect();
                        // A zero height or width gets 0.01 added, so the rectangle is never empty.
                        if (FloatFormatter.areEqual(rect.getHeight(), 0))
                            rect.setHeight(rect.getHeight() + 0.01f);
                        if (FloatFormatter.areEqual(rect.getWidth(), 0))
                            rect.setWidth(rect.getWidth() + 0.01f);

                        // The first and last stop colors are the end colors; the full stop list is
                        // set right after.
                        AssignmentList lgb = new AssignmentList(
                                startPoint, endPoint,
                                stops.get_Item(0).getColor(),
                                stops.get_Item(stops.size() - 1).getColor());
                        lgb.setRectangle(rect.cloneRect());

                        lgb.setStops((GradientStop[]) stops.toArray(new GradientStop[0]));

                        lgb.setMode(1);

                        if (gradient.attributes.containsKey("gradientTransform"))
                            lgb.setTransform(MatrixConverter.toMatrix(transformParser.parseTransform(gradient.attributes.get("gradientTransform").toString(), context)));

                        pen.setFill(lgb);
                    }
                }
                // The href step works as in the linear case and leaves the same lasting change on
                // the definition.
                if ("radialGradient".equals(gradient.tagName)) {
                    if (gradient.attributes.containsKey("xlink:href")) {
                        String href = referenceResolver.resolveId(gradient.attributes.get("xlink:href").toString());


                        if (definitions.containsKey(href)) {
                            SvgElement link = definitions.get_Item(href);
                            for (int idx = 0; idx < link.children.size(); idx++)
                                gradient.children.put(TypeHelper.box(Integer.valueOf(idx)), (SvgElement) link.children.get(TypeHelper.box(Integer.valueOf(idx))));
                        }
                    }
                    ImageRect bounds = referenceResolver.getBounds(pen);

                    // By default the center lies at 50 percent of the bounds on each axis, and the
                    // radius is 50 percent with the same false flag as cx; the attributes below
                    // replace these values.
                    float cx = lengthResolver.percentOf(bounds, 50, false);
                    float cy = lengthResolver.percentOf(bounds, 50, true);
                    float r = lengthResolver.percentOf(bounds, 50, false);
                    // The focal point defaults to the center when fx or fy is absent.
                    float fx;
                    float fy;

                    if (gradient.attributes.containsKey("cx"))
                        cx = lengthResolver.toPixelsWithContext(gradient.attributes.get("cx").toString(), "x", element, bounds.getSize());
                    if (gradient.attributes.containsKey("cy"))
                        cy = lengthResolver.toPixelsWithContext(gradient.attributes.get("cy").toString(), "y", element, bounds.getSize());
                    if (gradient.attributes.containsKey("fx"))
                        fx = lengthResolver.toPixelsWithContext(gradient.attributes.get("fx").toString(), "x", element, bounds.getSize());
                    else
                        fx = cx;
                    if (gradient.attributes.containsKey("fy"))
                        fy = lengthResolver.toPixelsWithContext(gradient.attributes.get("fy").toString(), "y", element, bounds.getSize());
                    else
                        fy = cy;
                    if (gradient.attributes.containsKey("r"))
                        r = lengthResolver.toPixelsWithContext(gradient.attributes.get("r").toString(), "xy", element, bounds.getSize());
                    // Each stop gives a RenderState with its color and opacity; offsets go into a
                    // separate list, and only for stops that have one.
                    ObjectList<RenderState> stops = new ObjectList<RenderState>();
                    GrowableFloatArray offsets = new GrowableFloatArray();

                    for (int i = 0; i < gradient.children.size(); i++)
                    {
                        if ("stop".equals(((SvgElement) gradient.children.get(TypeHelper.box(Integer.valueOf(i)))).tagName)) {
                            RenderState renderState = new RenderState();
                            SvgElement entry = (SvgElement) gradient.children.get(TypeHelper.box(Integer.valueOf(i)));

                            if (entry.attributes.containsKey("offset")) {

                                // A percent offset becomes a distance along the x extent of the
                                // bounds, and a plain fraction becomes the same share of that extent.
                                // createGradientStops divides both by the bounds width passed as
                                // maxOffset, or by the last offset when that is larger.
                                if (StringHelper.contains(entry.attributes.get("offset").toString(),"%"))
                                    offsets.appendFloat(lengthResolver.percentOf(bounds, TypeHelper.toFloat(BooleanUtil.parseDouble(StringHelper.replace(entry.attributes.get("offset").toString(), "%", StringHelper.DEFAULT_OPTIONS)), 15), false));
                                else
                                    offsets.appendFloat(lengthResolver.percentOf(bounds, TypeHelper.toFloat(BooleanUtil.toDouble(entry.attributes.get("offset").toString(), CultureInfo.getInvariantCulture()), 15) * 100f, false));
                            }
                            if (entry.attributes.containsKey("stop-color")) {
                                StyleFactory color = parseColor(entry.attributes.get("stop-color").toString());

                                color.copyTo(renderState.defaultStyle);
                            }
                            if (entry.attributes.containsKey("stop-opacity")) {
                                // stop-opacity is parsed with an en-US culture, whatever the
                                // current culture is.
                                CultureInfo cultureInverse = new CultureInfo("en-US");
                                renderState.scale = TypeHelper.toFloat(NumberParser.parse(entry.attributes.get("stop-opacity").toString(), 167, cultureInverse), 15);
                            }

                            stops.addItem(renderState);
                        }
                    }

                    // The stop colors are reversed, and the offsets are reversed and measured from
                    // the outer edge, so each offset stays paired with its color.
                    stops.reverse();
                    float[] offsetValues = offsets.toArray();
                    float[] edgeOffsets = new float[offsetValues.length];
                    float fullOffset = lengthResolver.percentOf(bounds, 100f, false);
                    // With fullOffset 100 and offsets 20 and 100, edgeOffsets become 0 and 80,
                    // paired with the reversed colors.
                    for (int k = 0; k < offsetValues.length; k++)
                        edgeOffsets[k] = fullOffset - offsetValues[offsetValues.length - 1 - k];

                    // gradientUnits only decides whether createPatternPaint shifts the brush along
                    // with the shape; any value other than userSpaceOnUse counts as false.
                    boolean userSpace = false;
                    if (gradient.attributes.hasKey("gradientUnits")) {
                        userSpace = gradient.attributes.get("gradientUnits").equals("userSpaceOnUse");
                    }
                    // alpha 1 keeps each stop's own opacity, and the bounds width is passed as the
                    // divisor for the offsets.
                    PathGradientBrush brush = createRadialGradient(cx, cy, r, fx, fy, 1f, (RenderState[]) stops.toArray(new RenderState[0]), edgeOffsets, bounds.getWidth());
                    if (gradient.attributes.containsKey("gradientTransform"))
                        brush.setTransform(transformParser.parseTransform(gradient.attributes.get("gradientTransform").toString(), context));
                    // The radial brush is not set as a fill itself; it is drawn into a bitmap that
                    // becomes a pattern fill.
                    pen.setFill(createPatternPaint(userSpace, pen, brush, 1.0f));
                } else if ("pattern".equals(gradient.tagName)) {
                    if (definitions.containsKey(id)) {
                        // Each child of the pattern definition is rendered into a new SvgNode that
                        // is added to node; the pen's fill is not changed in this branch.
                        SvgNode patternNode = new SvgNode();

                        Iterator childIterator = gradient.children.getEnumerator();
                        try {
                            while (childIterator.hasNext()) {
                                BigDecimal2 entry = (BigDecimal2)childIterator.next();
                                referenceResolver.getRenderer().render((SvgElement) entry.getValue(), patternNode, context, false, true, fillFormat);
                            }
                        } finally {
                            if (TypeHelper.isInstanceOf(childIterator, Disposable.class)) {
                                ((Disposable) childIterator).dispose();
                            }
                        }

                        node.addChild(patternNode);
                    }
                }
            }
        } else {
            // A plain color becomes a solid fill.
            StyleFactory paint = parseColor(value);
            pen.setFill(new BorderSource2(ColorConverter.toColor(paint)));
        }
    }

    /**
     * Renders the gradient brush over the shape's bounds into a bitmap and returns it as a pattern fill.
     */
    static IFormattable createPatternPaint(boolean userSpace, EmfRecord r, PathGradientBrush brush, float alpha) {
        PathBuilder cp = new PathBuilder();
        // The pen's shape is built into a path, and its bounds set the bitmap size rounded up:
        // bounds 20.2 by 7 give a 21 by 7 bitmap.
        r.buildPath(cp);
        ImageRect bounds = cp.getPath().getBounds();

        RasterBitmap hiddenDC = new RasterBitmap(TypeHelper.toInt(MathUtils.ceiling((double) bounds.getWidth())),
                TypeHelper.toInt(MathUtils.ceiling((double) bounds.getHeight())));
        try {
            ImageSizeFactory context = ImageSizeFactory.fromImage(hiddenDC);

            try {
                MemoryStream resStream = new MemoryStream();
                try {
                    // Moves the path so the bounds corner sits at the bitmap origin. With
                    // userSpace the brush gets the same shift, so it stays in place relative to
                    // the shape.
                    PathPointFilter align = new PathPointFilter(1, 0, 0, 1, -bounds.getX(),
                            -bounds.getY());
                    cp.getPath().transform(align);
                    if (userSpace) {
                        brush.multiplyTransform(align, 1);
                    }
                    // The first interpolation color is painted under the brush, so pixels the
                    // brush does not cover show that color.
                    context.fillPath(new PathFill(brush.getInterpolationColors().getColors()[0]), cp.getPath());
                    context.fillPath(brush, cp.getPath());


                    // The image bytes become the pattern, which the transform below moves back to
                    // the bounds corner.
                    hiddenDC.save(resStream, ImageFormat.getDefault());

                    byte[] bytes = resStream.toArray();

                    IFormattable bitmapPattern = new IFormattable(bytes);
                    bitmapPattern.setMode(4);

                    bitmapPattern.setAlpha(alpha);

                    bitmapPattern.setTransform(new TransformMatrix(1, 0, 0, 1, bounds.getX(), bounds.getY()));

                    return bitmapPattern;
                } finally {
                    // The stream, the drawing context and the bitmap are disposed in that order,
                    // whether the method returns or throws.
                    resStream.dispose();
                    resStream = null;
                }
            } finally {
                context.dispose();
            }
        } finally {
            hiddenDC.dispose();
        }
    }

    /**
     * Uses the circle of radius r around cx, cy as the brush path and puts the brush center at the
     * focal point; cx 50, cy 40 and r 30 give a box at 20, 10 sized 60 by 60. A radius of zero or
     * less returns null.
     */
    PathGradientBrush createRadialGradient(float cx, float cy, float r, float fx, float fy, float alpha, RenderState[] stops,
                                    float[] offsets, float maxOffset) {
        EllipsePath path = new EllipsePath();
        if (r > 0) {
            path.addEllipse(cx - r, cy - r, 2 * r, 2 * r);
            PathGradientBrush radialBrush = new PathGradientBrush(path);
            radialBrush.setCenterPoint(new BezierPoint(fx, fy));
            radialBrush.setInterpolationColors(createGradientStops(alpha, stops, offsets, maxOffset));

            return radialBrush;
        } else {
            return null;
        }
    }

    /**
     * Builds the color blend, adding stops at position 0 and 1 where the given offsets do not reach them.
     */
    private GradientStopList createGradientStops(float alpha, RenderState[] stops,
                                                 float[] offsets, float maxOffset) {
        GradientStopList gradientStops = new GradientStopList();
        // positions gets one slot per stop, plus one for an added 0 stop and one for an added end
        // stop.
        int stopsCount = stops.length;

        boolean addStopAtZero = false;
        // offsets must hold at least one entry and at least as many entries as stops, because
        // offsets[0] and offsets[stops.length - 1] are read.
        if (offsets[0] > 0) {
            stopsCount++;
            addStopAtZero = true;
        }
        float lastOffset = offsets[stops.length - 1];
        boolean addStopAtMax = false;
        // Any last offset below 100 adds an end stop.
        if (lastOffset < 100 || lastOffset < 1) {
            stopsCount++;
            addStopAtMax = true;
        }
        float[] positions = new float[stopsCount];
        gradientStops.setPositions(positions);

        StyleFactory[] colors = (StyleFactory[]) ArrayFactory.toJavaArray(
                ArrayFactory.createInstance(TypeHelper.typeOf(StyleFactory.class), stopsCount));
        gradientStops.setColors(colors);

        int j = 0;

        float firstPosition = 0;
        float lastPosition = 0;

        StyleFactory preConverted = StyleFactory.getDefaultValue().copy();
        // The divisor becomes 1 when the last offset is a fraction below 1, or becomes the last
        // offset when that is larger than maxOffset, so the last offset divides to at most 1.
        if (addStopAtMax && offsets[offsets.length - 1] < 1) {
            maxOffset = 1f;
        } else if (offsets[offsets.length - 1] > maxOffset) {
            maxOffset = offsets[offsets.length - 1];
        }
        // i moves through the positions and j through the stops; an added stop copies its
        // neighbour's color and advances i but not j. Trace: offsets 0 and 80 with maxOffset 100
        // give positions 0, 0.8 and 1, and the last two both use the second color.
        for (int i = 0; i < stopsCount; i++) {
            // The stop alpha is alpha times the stop's scale, then scaled to 0..255.
            float c = alpha * stops[j].scale;
            float offset = (float) (offsets[j] / maxOffset);
            StyleFactory.fromAlpha(TypeHelper.toInt(c * 255), stops[j++].defaultStyle).copyTo(preConverted);
            if (addStopAtZero && i == 0) {
                positions[i] = 0;
                preConverted.copyTo(colors[i++]);
            }
            positions[i] = offset;
            preConverted.copyTo(colors[i]);
            if (addStopAtMax && i == stopsCount - 2) {
                positions[i + 1] = 1;
                i++;
                preConverted.copyTo(colors[i]);
            }
        }
        // The last position is always set to 1.
        if (positions[positions.length - 1] != 1) {
            positions[positions.length - 1] = 1;
        }
        return gradientStops;
    }
}
