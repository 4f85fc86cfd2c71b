/*
 * Converts a drawing shape into a ShapeGeometry2, either by replaying the shape's own path
 * commands or by loading a named preset geometry and rewriting its adjustment values. For custom
 * paths, buildGeometry walks the command array in order and pulls packed points from pathValues
 * through one clamped cursor, so each command must consume exactly the points it owns or every
 * later point shifts. The arc helpers also start from currentValue, the last point consumed by the
 * command before them. Segments build up in a PathGeometry that is handed to the geometry when a
 * command of type 4 arrives, and guide rectangles then become formula guides for the text
 * rectangle. For presets, a static table keyed by shape type supplies default adjustment entries,
 * which applyPresetAdjustments copies in and then rescales from the shape's adjustment attributes;
 * separate static helpers add to the shape's four inset attributes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArcShape;
import com.belvovio.signature.internal.pdf.CurveList;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

/**
 * Instances are created only inside buildGeometry through the private constructor, one per call,
 * and the cursor fields below change as the commands are replayed.
 */
final class CustomGeometryBuilder {
    /**
     * Source shape, read for its type, attributes, formulas and text box layout; several methods
     * cast it to DrawingShape, so the custom path branch needs a DrawingShape.
     */
    private ShapeBase shape;

    /**
     * Path commands read from attribute 326; each has a type and a count, and together these
     * decide how many packed points the command consumes.
     */
    private PathCommand[] pathInfos;

    /**
     * Command being replayed; the arc and quadrant helpers read its count to size their loops.
     */
    private PathCommand currentPath;

    /**
     * One long per point: the low 32 bits are read as the float bits of x and the other coordinate
     * is read with Metrics.highWord.
     */
    private long[] pathValues;

    /**
     * Last point taken from pathValues; arc, angled arc and quadrant commands treat it as their
     * starting point, so it must still hold the final point of the previous command when they run.
     */
    private long currentValue = 0;

    /**
     * Read cursor into pathValues; only nextPathValue advances it, and currentValueIndex clamps it
     * before every read.
     */
    private int valueIndex;

    /**
     * Default adjustment snapshots keyed by shape type, filled once by the static block and only
     * read afterwards, by applyPresetAdjustments.
     */
    private static GlyphList presets = new GlyphList();

    static {
        // Each snapshot holds named entries whose sources have the form "val N", and buildPreset
        // stores all of them with the flag false; applyAdjustments later keeps only entries with
        // that flag off, so every preset entry stays eligible for rescaling.
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 29287"}), 10);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 38250"}), 58);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 50000"}), 5);
        registerPreset(buildPreset(new String[] {"adj1"}, new String[] {"val 50000"}), 34);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 50000"}), 184);
        registerPreset(buildPreset(new String[] {"adj1"}, new String[] {"val 0"}), 38);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 37500"}), 92);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 4653"}), 96);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 16667"}), 185);
        registerPreset(buildPreset(new String[] {"adj", "vf"}, new String[] {"val 25000", "val 115470"}), 9);
        registerPreset(buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 50000", "val 50000"}), 35);
        registerPreset(buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 0", "val 0"}), 39);
        registerPreset(buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 13005", "val 0"}), 64);
        registerPreset(buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 6500", "val 0"}), 188);
        registerPreset(buildPreset(new String[] {"adj1", "adj2", "adj3"}, new String[] {"val -41667", "val 66667", "val 16667"}), 17);
        registerPreset(buildPreset(new String[] {"adj1", "adj2", "adj3"}, new String[] {"val 50000", "val 50000", "val 50000"}), 36);
        registerPreset(buildPreset(new String[] {"adj1", "adj2", "adj3"}, new String[] {"val 0", "val 0", "val 0"}), 40);
        registerPreset(buildPreset(new String[] {"adj1", "adj2", "adj3"}, new String[] {"val -43750", "val 70000", "val 16667"}), 62);
        // From here on, one snapshot is often registered under several type ids, and those ids
        // share the same object; that is only safe because applyPresetAdjustments reads its
        // entries and copies them into the target instead of handing the snapshot itself out.
        StateSnapshot set = buildPreset(new String[] {"adj"}, new String[] {"val 8333"});
        registerPreset(set, 85);
        registerPreset(set, 86);
        registerPreset(set, 186);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 12500"});
        registerPreset(set, 57);
        registerPreset(set, 65);
        registerPreset(set, 84);
        registerPreset(set, 97);
        registerPreset(set, 98);
        registerPreset(set, 187);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 37500"});
        registerPreset(set, 60);
        registerPreset(set, 59);
        registerPreset(set, 18);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 16667"});
        registerPreset(set, 2);
        registerPreset(set, 21);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 25000"});
        registerPreset(set, 7);
        registerPreset(set, 11);
        registerPreset(set, 15);
        registerPreset(set, 16);
        registerPreset(set, 22);
        registerPreset(set, 23);
        registerPreset(set, 55);
        registerPreset(set, 183);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val -43750", "val 70000"});
        registerPreset(set, 61);
        registerPreset(set, 63);
        registerPreset(set, 106);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 8333", "val 50000"});
        registerPreset(set, 87);
        registerPreset(set, 88);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 12500", "val 50000"});
        registerPreset(set, 53);
        registerPreset(set, 54);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 50000", "val 20000"});
        registerPreset(set, 69);
        registerPreset(set, 70);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 50000", "val 25000"});
        registerPreset(set, 13);
        registerPreset(set, 66);
        registerPreset(set, 67);
        registerPreset(set, 68);
        registerPreset(set, 93);
        registerPreset(set, 94);
        registerPreset(set, 14);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3"}, new String[] {"val 25000", "val 50000", "val 12500"});
        registerPreset(set, 107);
        registerPreset(set, 108);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3"}, new String[] {"val 20000", "val 40000", "val 33333"});
        registerPreset(set, 102);
        registerPreset(set, 103);
        registerPreset(set, 104);
        registerPreset(set, 105);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3", "adj4"}, new String[] {"val 25000", "val 25000", "val 12500", "val 50000"});
        registerPreset(set, 81);
        registerPreset(set, 82);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3", "adj4"}, new String[] {"val 18750", "val -8333", "val 112500", "val -38333"});
        registerPreset(set, 41);
        registerPreset(set, 44);
        registerPreset(set, 47);
        registerPreset(set, 50);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3", "adj4"}, new String[] {"val 18750", "val -8333", "val 112500", "val -8333"});
        registerPreset(set, 178);
        registerPreset(set, 179);
        registerPreset(set, 180);
        registerPreset(set, 181);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3", "adj4"}, new String[] {"val 25000", "val 25000", "val 16667", "val 66667"});
        registerPreset(set, 77);
        registerPreset(set, 78);
        registerPreset(set, 79);
        registerPreset(set, 80);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3", "adj4", "adj5", "adj6"}, new String[] {"val 18750", "val -8333", "val 18750", "val -16667", "val 112500", "val -46667"});
        registerPreset(set, 42);
        registerPreset(set, 45);
        registerPreset(set, 48);
        registerPreset(set, 51);
        set = buildPreset(new String[] {"adj1", "adj2", "adj3", "adj4", "adj5", "adj6", "adj7", "adj8"}, new String[] {"val 18750", "val 108333", "val 18750", "val 116667", "val 100000", "val 116667", "val 112963", "val 108333"});
        registerPreset(set, 43);
        registerPreset(set, 46);
        registerPreset(set, 49);
        registerPreset(set, 52);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 50000"});
        registerPreset(set, 24);
        registerPreset(set, 26);
        registerPreset(set, 136);
        registerPreset(set, 138);
        registerPreset(set, 139);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 14287"});
        registerPreset(set, 27);
        registerPreset(set, 30);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 22222"});
        registerPreset(set, 25);
        registerPreset(set, 137);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 13005", "val 0"});
        registerPreset(set, 28);
        registerPreset(set, 156);
        registerPreset(set, 157);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 10800000", "val 50000"});
        registerPreset(set, 29);
        registerPreset(set, 148);
        registerPreset(set, 151);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 10800000"});
        registerPreset(set, 31);
        registerPreset(set, 144);
        registerPreset(set, 147);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 25000"}), 140);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 75000"}), 141);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 62500"});
        registerPreset(set, 142);
        registerPreset(set, 143);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 0"}), 145);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 10823886", "val 50000"});
        registerPreset(set, 150);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 45977"}), 152);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 43477"}), 153);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 44444"});
        registerPreset(set, 154);
        registerPreset(set, 155);
        registerPreset(set, 173);
        set = buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 6500", "val 0"});
        registerPreset(set, 158);
        registerPreset(set, 159);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 13634"}), 160);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 18750"}), 161);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 68083"}), 162);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 53125"}), 163);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 31917"}), 164);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 46875"}), 165);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 28028"});
        registerPreset(set, 166);
        registerPreset(set, 167);
        set = buildPreset(new String[] {"adj"}, new String[] {"val 33333"});
        registerPreset(set, 168);
        registerPreset(set, 169);
        registerPreset(set, 170);
        registerPreset(set, 171);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 55556"}), 172);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 85713"}), 174);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 14287"}), 175);
        registerPreset(buildPreset(new String[] {"adj"}, new String[] {"val 10823886"}), 146);
        registerPreset(buildPreset(new String[] {"adj1", "adj2"}, new String[] {"val 0", "val 50000"}), 149);
    }

    /**
     * Stores the snapshot under the shape type id that applyPresetAdjustments later looks up.
     */
    private static void registerPreset(StateSnapshot preset, int id) {
        presets.add(id, preset);
    }

    /**
     * Pairs names and values by position, so names {"adj1","adj2"} with values {"val 50000","val
     * 25000"} give adj1 = "val 50000" and adj2 = "val 25000". If the two arrays differ in length,
     * an empty snapshot is returned, and applyPresetAdjustments then leaves the target's
     * adjustments untouched.
     */
    private static StateSnapshot buildPreset(String[] names, String[] values) {
        StateSnapshot result = new StateSnapshot();
        if (names.length != values.length) {
            return result;
        }
        for (int i = 0; i < names.length; i++) {
            result.setEntry(names[i], values[i], false);
        }
        return result;
    }

    private CustomGeometryBuilder(ShapeBase shape) {
        this.shape = shape;
    }

    /**
     * Returns null when a custom shape has no usable path, or when it has an image together with
     * adjust handles or formulas. Only the custom branch reads path data; the preset branch
     * depends only on the shape type name and the adjustment attributes.
     */
    static ShapeGeometry2 buildGeometry(ShapeBase shape) throws Exception {
        boolean customShape;
        ShapeGeometry2 buildedGeom;
        CustomGeometryBuilder builder = new CustomGeometryBuilder(shape);
        // These listed types always take the custom path branch, whatever their attributes.
        switch (builder.shape.getShapeType()) {
            case 0:
            case 8:
            case 19:
            case 74:
            case 76:
            case 83:
            case 89:
            case 90:
            case 91:
            case 95:
            case 99:
            case 100:
            case 101:
            case 182:
                customShape = true;
                break;
            default:
                // Other types replay their own path only when they carry at least one adjustment
                // attribute and belong to none of the callout, filled or text-only lists; all
                // other shapes fall back to a preset.
                customShape = HasAdjustmentValues(builder.shape) && (!isCalloutShapeType(shape.getShapeType())) && (!isFilledShapeType(shape.getShapeType())) && (!isTextOnlyShapeType(shape.getShapeType()));
                break;
        }
        if (customShape) {
            builder.pathInfos = (PathCommand[]) builder.shape.fetchShapeAttr(326);
            // The same index array is used to pack the points here and later to measure text
            // bounds, so both see the same point selection.
            int[] indices = ShapeUtils.getPathIndices((DrawingShape) builder.shape);
            builder.pathValues = ShapeUtils.packPoints((Point2[]) builder.shape.fetchShapeAttr(325), indices);
            // With no commands or no points there is nothing to replay, so the result depends on
            // whether the shape holds an image.
            if ((builder.pathInfos == null) || (builder.pathValues == null)) {
                if (!((DrawingShape) builder.shape).hasImage()) {
                    buildedGeom = null;
                } else {
                    buildedGeom = null;
                    Point2[] adjustHandles = (Point2[]) builder.shape.fetchShapeAttr(337);
                    FormulaEquation[] formulas = (FormulaEquation[]) builder.shape.fetchShapeAttr(342);
                    // An image shape with adjust handles or formulas cannot be reduced to a plain
                    // rectangle, so a warning is recorded and null is returned.
                    if (((adjustHandles != null) && (adjustHandles.length > 0)) || ((formulas != null) && (formulas.length > 0))) {
                        ShapeUtils.reportUnsupported(builder.shape.getDocument().getWarnings(), 1, 4, "Unsupported geometry of the custom shape with image.");
                    } else {
                        // An image shape with no path, handles or formulas gets the plain "rect"
                        // preset.
                        buildedGeom = new ShapeGeometry2();
                        buildedGeom.setPresetName("rect");
                    }
                }
            } else {
                buildedGeom = new ShapeGeometry2();
                // The path under construction; it gets its width, height and fill mode 5 from
                // createPath.
                PathGeometry pathToFill = builder.createPath();
                for (int i = 0; i < builder.pathInfos.length; i++) {
                    builder.currentPath = builder.pathInfos[i];
                    // Each command type consumes a fixed number of points: 0 and 2 take one per
                    // count and one in total respectively, 1 takes three per count, the arc types
                    // take three or four per arc, and the remaining types take none.
                    switch (builder.currentPath.getPathType()) {
                        case 0:
                            for (int j = 0; j < builder.currentPath.getCount(); j++) {
                                PathLineSegment line = new PathLineSegment();
                                builder.currentValue = builder.nextPathValue();
                                // Example: a packed value whose low 32 bits are the float bits of
                                // 100.0 gives a line end point with x 100.0; the other coordinate
                                // comes from Metrics.highWord.
                                line.setPoint(new PathPoint(Float.intBitsToFloat((int) builder.currentValue), Metrics.highWord(builder.currentValue)));
                                pathToFill.addPath(line);
                            }
                            break;
                        case 1:
                            for (int j = 0; j < builder.currentPath.getCount(); j++) {
                                // A cubic segment takes three consecutive points: two control
                                // points and then the end point.
                                PathPoint[] points = new PathPoint[3];
                                builder.currentValue = builder.nextPathValue();
                                points[0] = new PathPoint(Float.intBitsToFloat((int) builder.currentValue), Metrics.highWord(builder.currentValue));
                                builder.currentValue = builder.nextPathValue();
                                points[1] = new PathPoint(Float.intBitsToFloat((int) builder.currentValue), Metrics.highWord(builder.currentValue));
                                builder.currentValue = builder.nextPathValue();
                                points[2] = new PathPoint(Float.intBitsToFloat((int) builder.currentValue), Metrics.highWord(builder.currentValue));
                                pathToFill.addPath(new CubicBezierSegment(points));
                            }
                            break;
                        case 2:
                            MoveToPath mt = new MoveToPath();
                            builder.currentValue = builder.nextPathValue();
                            // A move consumes exactly one point, whatever the command's count.
                            mt.setMoveToPoint(new PathPoint(Float.intBitsToFloat((int) builder.currentValue), Metrics.highWord(builder.currentValue)));
                            pathToFill.addPath(mt);
                            break;
                        case 3:
                            pathToFill.addPath(new ClosePath());
                            break;
                        case 4:
                            // Only this case adds the path under construction to the geometry,
                            // after which a fresh path from createPath collects the following
                            // segments.
                            buildedGeom.addPath(pathToFill);
                            pathToFill = builder.createPath();
                            break;
                        case 161:
                            // Arc commands connect to the previous point with a straight line when
                            // the flag is true; the angled and quadrant variants below pass the
                            // same kind of flag.
                            builder.addArcPath(pathToFill, true);
                            break;
                        case 162:
                            builder.addArcPath(pathToFill, false);
                            break;
                        case 163:
                            // The integer passed here is forwarded to Adapters.buildArc as the arc
                            // type; types 163 and 164 pass 1, types 165 and 166 pass 0.
                            builder.addAngledArc(pathToFill, 1, true);
                            break;
                        case 164:
                            builder.addAngledArc(pathToFill, 1, false);
                            break;
                        case 165:
                            builder.addAngledArc(pathToFill, 0, true);
                            break;
                        case 166:
                            builder.addAngledArc(pathToFill, 0, false);
                            break;
                        case 167:
                            builder.addQuadrantArc(pathToFill, true);
                            break;
                        case 168:
                            builder.addQuadrantArc(pathToFill, false);
                            break;
                        case 170:
                            // Changes only the path being built; paths created afterwards start
                            // again at fill mode 5.
                            pathToFill.setFillMode(4);
                            break;
                        case 171:
                            // Turns stroking off for the current path only.
                            pathToFill.setStroke(false);
                            break;
                        // These command types, and -1, are accepted but consume no points and add
                        // nothing, so the cursor stays where it is.
                        case 177:
                            break;
                        case 160:
                        case 169:
                        case 172:
                        case 173:
                        case 174:
                        case 175:
                        case 176:
                        case 178:
                        case 179:
                        case 180:
                        case 181:
                        case 182:
                            break;
                        case -1:
                            break;
                        default:
                            // Any command type not listed aborts the whole build with an
                            // IllegalArgumentException.
                            throw new IllegalArgumentException("Parameter name: pathInfo");
                    }
                }
                // Guide rectangles from attribute 343 define the text rectangle; without them the
                // text rectangle is the whole shape.
                TextRect[] guideRects = (TextRect[]) builder.shape.fetchShapeAttr(343);
                if ((guideRects != null) && (guideRects.length > 0)) {
                    // Layout flows 0 and 4 count as horizontal; only the two-rectangle case uses
                    // this to pick between them.
                    boolean isHorizontal = (((DrawingShape) builder.shape).getTextBoxFormat().getLayoutFlow()) == (0) || (((DrawingShape) builder.shape).getTextBoxFormat().getLayoutFlow()) == (4);
                    TextRect rect;
                    // One rectangle is used as given, two are picked by orientation, three or six
                    // are replaced by the measured text bounds, and any other count falls back to
                    // the full 0 to 21600 square.
                    switch (guideRects.length) {
                        case 2:
                            rect = isHorizontal ? guideRects[0] : guideRects[1];
                            break;
                        case 1:
                            rect = guideRects[0];
                            break;
                        case 3:
                        case 6:
                            // Text bounds come from the same point indices used to pack the path
                            // values.
                            EmfPlusPoint bounds = ShapeUtils.getTextBounds((DrawingShape) builder.shape, indices);
                            rect = createGuideRect(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
                            break;
                        default:
                            // Example: four rectangles end up here and give left 0, top 0, right
                            // 21600, bottom 21600, which addGuideFormula turns into guides equal
                            // to the full width and height.
                            rect = createGuideRect(0, 0, 21600, 21600);
                            break;
                    }
                    // The formula builder is seeded with the highest template index found in the
                    // geometry's current adjust values.
                    int maxIndex = FormulaBuilder.maxTemplateIndex(buildedGeom.getAdjustValues());
                    FormulaBuilder formBldr = new FormulaBuilder((DrawingShape) builder.shape, maxIndex);
                    // Each edge becomes a named guide; left and right scale by width, top and
                    // bottom by height, and they are built in this order with one shared builder.
                    String left = builder.addGuideFormula(formBldr, buildedGeom, rect.minX, true);
                    String top = builder.addGuideFormula(formBldr, buildedGeom, rect.minY, false);
                    String right = builder.addGuideFormula(formBldr, buildedGeom, rect.maxX, true);
                    String bottom = builder.addGuideFormula(formBldr, buildedGeom, rect.maxY, false);
                    // The text rectangle refers to the four guide names returned above, not to
                    // numbers.
                    buildedGeom.setRect(new BoundsRect(left, top, right, bottom));
                } else {
                    // Without guide rectangles the text rectangle is the whole shape: left and top
                    // 0, right "r" and bottom "b".
                    buildedGeom.setRect(new BoundsRect("0", "0", "r", "b"));
                }
            }
        } else {
            // A type without a preset name or unparsable preset data leaves the result null, and
            // then no adjustments are applied.
            buildedGeom = GeometryParser.parsePreset(ShapeTypeMap.getPresetName(builder.shape.getShapeType()));
            // Word art keeps the preset's own adjustment values unchanged here.
            if ((buildedGeom != null) && (!builder.shape.isWordArt())) {
                applyPresetAdjustments(builder.shape, buildedGeom.getAdjustValues());
            }
        }
        return buildedGeom;
    }

    /**
     * Each edge is rounded to the nearest integer with MathHelper.roundToInt; for example 10.6
     * gives 11.
     */
    private static TextRect createGuideRect(double left, double top, double right, double bottom) {
        TextRect rect = new TextRect();
        rect.minY = new MarkedValue(MathHelper.roundToInt(top));
        rect.minX = new MarkedValue(MathHelper.roundToInt(left));
        rect.maxX = new MarkedValue(MathHelper.roundToInt(right));
        rect.maxY = new MarkedValue(MathHelper.roundToInt(bottom));
        return rect;
    }

    /**
     * Adds a guide named by the builder's next index whose value is the given coordinate scaled
     * from the 0 to 21600 range to the shape width or height, and returns that name. A marked
     * value refers to a formula: the formulas it needs are added to the adjust values first and
     * the guide then refers to the formula's template name.
     */
    private String addGuideFormula(FormulaBuilder formBldr, ShapeGeometry2 buildedGeom, MarkedValue val, boolean isHorizontal) {
        FormulaEquation[] formulas = ((DrawingShape) shape).getFormulas();
        String valueString = "21600", varName;
        // A plain value, or a marked one on a shape without formulas, is written as a number; a
        // marked value in that case falls back to 21600.
        if (!val.isMarked() || (formulas == null)) {
            // Example: an unmarked 10800 gives valueString "10800".
            valueString = NumberFormatter.formatInt(val.isMarked() ? 21600 : val.getValue(), 0);
        } else {
            int i;
            // Every formula the builder produces for this index is appended as an adjust value
            // entry named by its key's template name, before the guide that refers to it.
            IntKeyMap formulasMap = formBldr.buildFormulas(val.getValue());
            for (i = 0; i < formulasMap.getCount(); i++) {
                int key = formulasMap.keyAt(i);
                NamedTransform transform = new NamedTransform(FormulaBuilder.templateName(key), (Formula) formulasMap.get(key), false);
                Adapters.addItem(buildedGeom.getAdjustValues().getEntryList(), transform);
            }
            // If the index map has no entry for the value, valueString stays "21600" and the guide
            // covers the full side.
            if (formBldr.getIndexMap().containsKey(val.getValue())) {
                valueString = FormulaBuilder.templateName(formBldr.getIndexMap().get(val.getValue()));
            }
        }
        String formDesc = isHorizontal ? "w" : "h";
        varName = FormulaBuilder.templateName(formBldr.nextIndex());
        String formDefn = "*/ {0} {1} 21600";
        buildedGeom.getAdjustValues().addEntry(varName, StringHelper.format(formDefn, valueString, formDesc), false);
        return varName;
    }

    /**
     * Each new path starts with fill mode 5 and with its width and height from attributes 4127 and
     * 4128; both must be present as Integer values, because unboxing a missing value throws
     * NullPointerException.
     */
    private PathGeometry createPath() {
        PathGeometry pathToFill = new PathGeometry();
        pathToFill.setFillMode(5);
        pathToFill.setWidth(((Integer) shape.fetchShapeAttr(4127)).intValue());
        pathToFill.setHeight(((Integer) shape.fetchShapeAttr(4128)).intValue());
        return pathToFill;
    }

    /**
     * Each arc uses three points: the arc point, the x and y radii, and a packed pair of fixed
     * point angles. The box is placed at the arc point minus the radii and is twice the radii in
     * size, so the arc point acts as the center.
     */
    private void addArcPath(PathGeometry pathToFill, boolean isStart) {
        // Integer division: a count of 7 gives two arcs and the last point is never consumed.
        int count = currentPath.getCount() / 3;
        // The first arc connects from the last point of the previous command.
        long startPoint = currentValue;
        for (int i = 0; i < count; i++) {
            currentValue = nextPathValue();
            // The int casts truncate every coordinate to a whole number before it is repacked.
            long arc = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            currentValue = nextPathValue();
            long radii = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            currentValue = nextPathValue();
            long angles = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            ArcShape arcShape = new ArcShape();
            // Angles are stored in 16.16 fixed point.
            arcShape.setStartAngle(360.0f - Float.intBitsToFloat((int) angles) / 65536.0f);
            arcShape.setSweepAngle(-Metrics.highWord(angles) / 65536.0f);
            arcShape.setSize(PageSizeUtil.packSize(Float.intBitsToFloat((int) radii) * 2, Metrics.highWord(radii) * 2));
            // Example: arc point (100, 100) with radii (40, 20) gives position (60, 80) and size
            // 80 by 40.
            arcShape.setPosition(Metrics.pack(Float.intBitsToFloat((int) arc) - Float.intBitsToFloat((int) radii), Metrics.highWord(arc) - Metrics.highWord(radii)));
            // The first arc gets a connecting line only when isStart is true; later arcs in the
            // same command always connect from the end of the arc before them.
            if (isStart || i > 0) {
                appendLineSegment(pathToFill, arcShape, startPoint);
                isStart = false;
            }
            // The end of this arc becomes the start that the next arc in the loop connects from.
            startPoint = arcShape.getEndPosition();
            appendArcSegments(arcShape, pathToFill);
        }
    }

    /**
     * Draws one quarter ellipse per point, from the current point to the next, with the ellipse
     * sized by the x and y distance between them. isStart flips after every point, so consecutive
     * quadrants alternate between the two placements and angle choices below.
     */
    private void addQuadrantArc(PathGeometry pathToFill, boolean isStart) {
        ArcShape arcShape;
        for (int i = 0; i < currentPath.getCount(); i++) {
            PathLineSegment currPt;
            float startAngle, sweepAngle;
            // The quadrant starts at the current point.
            long p1 = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            // Reading the next point also updates currentValue, so it becomes the start of the
            // next quadrant.
            currentValue = nextPathValue();
            long p2 = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            float w = (float) Math.abs(Float.intBitsToFloat((int) p2) - Float.intBitsToFloat((int) p1));
            float h = (float) Math.abs(Metrics.highWord(p2) - Metrics.highWord(p1));
            long center;
            // Example: p1 (0, 0), p2 (10, 20) and isStart give w 10, h 20, position (-10, 0) and
            // size 20 by 40; without isStart the position is (0, -20).
            if (isStart) {
                center = Metrics.pack(Float.intBitsToFloat((int) p1) - w, Metrics.highWord(p2) - h);
            } else {
                center = Metrics.pack(Float.intBitsToFloat((int) p2) - w, Metrics.highWord(p1) - h);
            }
            long sz = PageSizeUtil.packSize(w * 2, h * 2);
            // The four branches cover the four diagonal directions from p1 to p2; each fixes the
            // start angle and the sign of the quarter turn sweep for both placements.
            if ((Float.intBitsToFloat((int) p1) < Float.intBitsToFloat((int) p2)) && (Metrics.highWord(p1) < Metrics.highWord(p2))) {
                if (isStart) {
                    startAngle = 270;
                    sweepAngle = 90;
                } else {
                    startAngle = 180;
                    sweepAngle = -90;
                }
            } else if ((Float.intBitsToFloat((int) p1) < Float.intBitsToFloat((int) p2)) && (Metrics.highWord(p1) > Metrics.highWord(p2))) {
                if (isStart) {
                    startAngle = 90;
                    sweepAngle = -90;
                } else {
                    startAngle = 180;
                    sweepAngle = 90;
                }
            } else if ((Float.intBitsToFloat((int) p1) > Float.intBitsToFloat((int) p2)) && (Metrics.highWord(p1) > Metrics.highWord(p2))) {
                if (isStart) {
                    startAngle = 90;
                    sweepAngle = 90;
                } else {
                    startAngle = 0;
                    sweepAngle = -90;
                }
            } else if ((Float.intBitsToFloat((int) p1) > Float.intBitsToFloat((int) p2)) && (Metrics.highWord(p1) < Metrics.highWord(p2))) {
                if (isStart) {
                    startAngle = 270;
                    sweepAngle = -90;
                } else {
                    startAngle = 0;
                    sweepAngle = 90;
                }
            } else {
                // When the two points share an x or a y value, none of the branches match and a
                // straight line to p2 is drawn instead; the placement still flips.
                PathPoint endPoint = new PathPoint(Float.intBitsToFloat((int) p2), Metrics.highWord(p2));
                currPt = new PathLineSegment(endPoint);
                pathToFill.addPath(currPt);
                isStart = !isStart;
                continue;
            }
            arcShape = new ArcShape();
            arcShape.setPosition(center);
            arcShape.setSize(sz);
            arcShape.setStartAngle(startAngle);
            arcShape.setSweepAngle(sweepAngle);
            // Unlike the other arc helpers, no connecting line is added here; appendArcSegments
            // adds a move only when the path is still empty.
            appendArcSegments(arcShape, pathToFill);
            isStart = !isStart;
        }
    }

    /**
     * Each arc uses four points: two corners of the bounding box, then a corner point and a start
     * vector point. All are truncated to whole numbers and handed to Adapters.buildArc with the
     * given type.
     */
    private void addAngledArc(PathGeometry pathToFill, int type, boolean isStart) {
        // Integer division: a count that is not a multiple of four leaves the trailing points
        // unread.
        int count = currentPath.getCount() / 4;
        long prevPoint = currentValue;
        for (int i = 0; i < count; i++) {
            currentValue = nextPathValue();
            int x1 = (int) Float.intBitsToFloat((int) currentValue);
            int y1 = (int) Metrics.highWord(currentValue);
            currentValue = nextPathValue();
            int x2 = (int) Float.intBitsToFloat((int) currentValue);
            int y2 = (int) Metrics.highWord(currentValue);
            currentValue = nextPathValue();
            long cornerPoint = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            currentValue = nextPathValue();
            long stVectPt = Metrics.pack((int) Float.intBitsToFloat((int) currentValue), (int) Metrics.highWord(currentValue));
            ArcShape arcShape = Adapters.buildArc(EmfPlusPoint.of(x1, y1, x2, y2), cornerPoint, stVectPt, type);
            // Connecting lines follow the same rule as in addArcPath: for the first arc only when
            // isStart is true, and always for later arcs.
            if (isStart || i > 0) {
                appendLineSegment(pathToFill, arcShape, prevPoint);
                isStart = false;
            }
            prevPoint = arcShape.getEndPosition();
            appendArcSegments(arcShape, pathToFill);
        }
    }

    /**
     * Returns the point at the clamped cursor and moves the cursor one past it. Example: with
     * three values and the cursor at 3, the index is clamped to 2, the last value is returned
     * again and the cursor becomes 3 once more.
     */
    private long nextPathValue() {
        long val = pathValues[currentValueIndex()];
        this.valueIndex = (currentValueIndex() + 1);
        return val;
    }

    /**
     * Reading past the end keeps returning the last value instead of throwing. With an empty array
     * the index is first set to -1, then to 0, and the read in nextPathValue throws
     * ArrayIndexOutOfBoundsException.
     */
    private int currentValueIndex() {
        if (valueIndex > pathValues.length - 1) {
            valueIndex = pathValues.length - 1;
        }
        if (valueIndex < 0) {
            valueIndex = 0;
        }
        return valueIndex;
    }

    /**
     * Adds the four amounts to the current values of attributes 4143, 4145, 4144 and 4146, in that
     * order; all four must already hold Integer values. The parameter names do not match their
     * targets: the first pair goes to the l and r attributes, the second pair to t and b.
     */
    private static void adjustInsets(ShapeBase shape, int vertical0, int vertical1, int horizontal0, int horizontal1) {
        ShapeDefaults attr = shape.getShapeAttributes();
        int l = (Integer) attr.getAttribute(4143);
        int r = (Integer) attr.getAttribute(4145);
        int t = (Integer) attr.getAttribute(4144);
        int b = (Integer) attr.getAttribute(4146);
        attr.setAttribute(4143, l + vertical0);
        attr.setAttribute(4145, r + vertical1);
        attr.setAttribute(4144, t + horizontal0);
        attr.setAttribute(4146, b + horizontal1);
    }

    /**
     * Turns each curve of the arc into a cubic segment whose control and end points are truncated
     * to whole numbers. A move to the first curve's start is added only when the path has no
     * segments yet, so arcs that follow other segments continue from the current point.
     */
    private static void appendArcSegments(ArcShape arcShape, PathGeometry pathToFill) {
        CurveList curveList = arcShape.getCurveList();
        for (int i = 0; i < curveList.getCount(); i++) {
            EmfPlusCurve curve = new EmfPlusCurve(curveList, i);
            if (pathToFill.getPaths().size() == 0) {
                MoveToPath mt = new MoveToPath();
                mt.setMoveToPoint(new PathPoint((int) Float.intBitsToFloat((int) curve.getStartPoint()), (int) Metrics.highWord(curve.getStartPoint())));
                pathToFill.addPath(mt);
            }
            PathPoint[] pathPts = new PathPoint[3];
            pathPts[0] = new PathPoint((int) Float.intBitsToFloat((int) curve.getControlPoint1()), (int) Metrics.highWord(curve.getControlPoint1()));
            pathPts[1] = new PathPoint((int) Float.intBitsToFloat((int) curve.getControlPoint2()), (int) Metrics.highWord(curve.getControlPoint2()));
            pathPts[2] = new PathPoint((int) Float.intBitsToFloat((int) curve.getEndPoint()), (int) Metrics.highWord(curve.getEndPoint()));
            CubicBezierSegment bezierSeg = new CubicBezierSegment(pathPts);
            pathToFill.addPath(bezierSeg);
        }
    }

    /**
     * The inset is non-zero only for a non-group shape whose image border line is visible; it is
     * then the shadow offset of the parent style, truncated to an int. Otherwise all four inset
     * attributes get 0 added and keep their values.
     */
    static void applyTextInset(ShapeBase shape) throws Exception {
        int insetValue = 0;
        if ((!shape.isGroup()) && ((DrawingShape) shape).hasImage() && ((DrawingShape) shape).getImageData().getBorders().getLineFormat().isVisible()) {
            insetValue = (int) ((ShapeStyle) shape.getParentLink()).getShadowEffect().getOffsetValue();
        }
        CustomGeometryBuilder.adjustInsets(shape, insetValue, insetValue, insetValue, insetValue);
    }

    /**
     * Adds insets equal to how far the shape's box reaches outside its own bounds after the given
     * 2 by 2 transform around an offset center and a shift of radius along angle.
     */
    static void applyShapeTransform(DrawingShape shape, int mode, double centerX, double centerY, double m00, double m01, double m10, double m11, double radius, Angle angle) {
        EmfPlusPoint shapeBounds = new EmfPlusPoint(0f, 0f, Adapters.toFloat(shape.getWidth()), Adapters.toFloat(shape.getHeight()));

        // The center is given as an offset from the middle, as a fraction of the size; width 100
        // and centerX 0.1 give cX 60.
        float cX = shapeBounds.getWidth() * (0.5f + (float) centerX);
        float cY = shapeBounds.getHeight() * (0.5f + (float) centerY);
        Matrix matrix = new Matrix();
        // Moves the center to the origin, applies the 2 by 2 part, then moves back and adds the
        // polar shift, so the transform pivots on the chosen center.
        matrix.translate(-cX - shapeBounds.getX(), -cY - shapeBounds.getY(), 1);
        matrix.concat(new Matrix((float) m00, (float) m01, (float) m10, (float) m11, 0f, 0f), 1);
        // Example: radius 10 at 0 radians gives tX 10 and tY 0.
        float tX = (float) (radius * Math.cos(angle.getRadians()));
        float tY = (float) (radius * Math.sin(angle.getRadians()));
        matrix.translate(cX + shapeBounds.getX() + tX, cY + shapeBounds.getY() + tY, 1);
        EmfPlusPoint transformedBounds = Adapters.transformBounds(shapeBounds, matrix);
        // Each side counts only the amount the transformed box reaches beyond the original; sides
        // that stay inside give 0 because of the clamp.
        int insetLeft = Math.max((int) (shapeBounds.getLeft() - transformedBounds.getLeft()), 0);
        int insetTop = Math.max((int) (shapeBounds.getTop() - transformedBounds.getTop()), 0);
        int insetRight = Math.max((int) (transformedBounds.getRight() - shapeBounds.getRight()), 0);
        int insetBottom = Math.max((int) (transformedBounds.getBottom() - shapeBounds.getBottom()), 0);
        // Modes 1 and 5 make the insets symmetric. Example: left 10 and right 30 become 30 and 30.
        if (mode == 1 || mode == 5) {
            insetLeft = insetRight = Math.max(insetLeft, insetRight);
            insetTop = insetBottom = Math.max(insetTop, insetBottom);
        }
        CustomGeometryBuilder.adjustInsets(shape, insetLeft, insetRight, insetTop, insetBottom);
    }

    /**
     * First replaces the target's entries with the type's preset defaults when a non-empty preset
     * exists. Then, only if the shape has adjustment attributes: callouts are rescaled with
     * reversed attribute order, filled types and word art are rescaled in order, and text-only
     * types lose all entries.
     */
    static void applyPresetAdjustments(ShapeBase shape, StateSnapshot adjustments) {
        StateSnapshot presetAdjustments;
        // A missing type, or a preset with no entries, leaves the parsed adjustments as they are.
        if (presets.containsKey(shape.getShapeType()) && ((presetAdjustments = (StateSnapshot) presets.get(shape.getShapeType())).getEntries().size() > 0)) {
            adjustments.getEntries().clear();
            for (NamedTransform adj : (ArrayList<NamedTransform>) presetAdjustments.getEntries()) {
                // Entries are copied one by one with their source strings, so the shared preset
                // snapshot itself is never modified.
                adjustments.setEntry(adj.getName(), adj.getTransform().getSource(), adj.isEnabled());
            }
        }
        if (HasAdjustmentValues(shape)) {
            if (isCalloutShapeType(shape.getShapeType())) {
                applyAdjustments(shape, adjustments, true);
            } else if ((isFilledShapeType(shape.getShapeType())) || (shape.isWordArt())) {
                applyAdjustments(shape, adjustments, false);
            } else if (isTextOnlyShapeType(shape.getShapeType())) {
                adjustments.getEntries().clear();
            }
        }
    }

    /**
     * Rebuilds the adjustments from the entries whose flag is off; entries with the flag on are
     * dropped. Entry i reads attribute 327 + i, or with reverse set, attribute 327 + (count - 1 -
     * i); with three entries, entry 0 then reads attribute 329.
     */
    private static void applyAdjustments(ShapeBase shape, StateSnapshot adjustments, boolean reverse) {
        ArrayList<NamedTransform> entries = new ArrayList<NamedTransform>();
        for (NamedTransform adj : (ArrayList<NamedTransform>) adjustments.getEntries()) {
            if (!adj.isEnabled()) {
                Adapters.addItem(entries, adj);
            }
        }
        // The kept entries are copied out first because the list is cleared before the rescaled
        // values are written back.
        adjustments.getEntries().clear();
        for (int i = 0; i < entries.size(); i++) {
            NamedTransform adj = entries.get(i);
            int index = i;
            if (reverse) {
                index = entries.size() - (i + 1);
            }
            int attrKey = 327 + index;
            int value = (Integer) shape.fetchShapeAttr(attrKey);
            int offset = 0;
            ShapeDefaults defaults = ShapeTypeRegistry.getShapeTypeEntry(shape.getShapeType());
            // 4.62962963 scales 21600-based units to 100000-based units.
            if ((defaults != null) && defaults.contains(attrKey)) {
                // The type's default for the same attribute is scaled the same way, so that a
                // shape value equal to the default reproduces the preset number.
                offset = (Integer) defaults.get(attrKey);
                offset = (int) (offset * 4.62962963);
            }
            int curval;
            // The source must have the form "val N"; the second token is parsed as the preset
            // number.
            String[] cur = StringHelper.splitOn(adj.getTransform().getSource(), ' ');
            curval = NumberFormatter.parseInt(cur[1]);
            // Example: preset "val 25000", type default 5400 (scaled to 25000) and shape value
            // 10800 give 10800 * 4.62962963 + 0, which rounds to "val 50000".
            value = (int) (Rounding.round(value * 4.62962963 + (curval - offset)));
            adjustments.setEntry(adj.getName(), StringHelper.format("val {0}", value), adj.isEnabled());
        }
    }

    /**
     * Callout types: buildGeometry sends them to the preset branch, and applyPresetAdjustments
     * rescales them in reverse attribute order.
     */
    private static boolean isCalloutShapeType(int shapeType) {
        switch (shapeType) {
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 178:
            case 179:
            case 180:
            case 181:
                return true;
            default:
                return false;
        }
    }

    /**
     * Filled types: buildGeometry sends them to the preset branch, and applyPresetAdjustments
     * rescales them in forward attribute order.
     */
    private static boolean isFilledShapeType(int shapeType) {
        switch (shapeType) {
            case 2:
            case 5:
            case 7:
            case 9:
            case 10:
            case 11:
            case 16:
            case 21:
            case 22:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 57:
            case 61:
            case 62:
            case 63:
            case 64:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 96:
            case 97:
            case 98:
            case 106:
            case 183:
            case 184:
            case 185:
            case 186:
            case 188:
                return true;
            default:
                return false;
        }
    }

    /**
     * Text-only types: buildGeometry sends them to the preset branch, and applyPresetAdjustments
     * clears their adjustments.
     */
    private static boolean isTextOnlyShapeType(int shapeType) {
        switch (shapeType) {
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
                return true;
            default:
                return false;
        }
    }

    /**
     * Checks the shape's own attributes for any of the ten keys 327 through 336 and stops at the
     * first one found.
     */
    private static boolean HasAdjustmentValues(ShapeBase shape) {
        for (int i = 0; i <= 9; i++) {
            if (shape.getShapeAttributes().contains(327 + i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a straight line to the arc's start, truncated to whole numbers, only when that start
     * differs from the given point in either coordinate. The comparison is exact, so even a tiny
     * difference adds a line.
     */
    private static void appendLineSegment(PathGeometry pathToFill, ArcShape arcShape, long startPoint) {
        long arcStart = arcShape.getStartPosition();
        if ((Float.intBitsToFloat((int) arcStart) != Float.intBitsToFloat((int) startPoint)) || (Metrics.highWord(arcStart) != Metrics.highWord(startPoint))) {
            PathLineSegment line = new PathLineSegment();
            line.setPoint(new PathPoint((int) Float.intBitsToFloat((int) arcStart), (int) Metrics.highWord(arcStart)));
            pathToFill.addPath(line);
        }
    }
}
