/*
 * Translates drawable shapes into binary shape records and property tables. writeShapeFlags sets a
 * shape record's instance and haveSpt flag from a preset id. writeShapeTags fills a property table
 * with geometry, vertex and segment arrays, alignment values and a black-and-white mode, and
 * finishShape reads that mode back onto the drawable after the inherited writeShape runs.
 * getPresetGeometryId is the shared switch: a nonzero id marks a preset shape, while zero makes
 * writeShapeTags rebuild the outline from the shape's formula paths. fillAdjustValues separately
 * copies cell values into numbered adjust properties, and all members are static with no state
 * kept between calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.chart.layout.shapes.binary.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.binary.records.ArrayRecord;
import com.belvovio.signature.internal.binary.records.EscapePathInfo;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.IntPair2;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathInfo;
import com.belvovio.signature.internal.binary.records.ShapeFlagsAtom2;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.ShapeRecord;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

/**
 * Shape options writer
 */
class ShapeOptionsWriter extends ShapeWriter2 {

    /**
     * Runs the inherited writeShape first, then reads entry 772 from the property table anchored
     * on the shape record, the same id writeShapeTags uses for the black-and-white mode. When
     * there is no table or no such entry, the drawable's mode keeps whatever value it had.
     */
    static void finishShape(PptShape shape)
    {
        writeShape(shape);
        // The cast result is used without a null check below, so the handler's drawable must be a
        // DrawableShape whenever entry 772 is present.
        DrawableShape drawable = TypeHelper.cast(shape.getHandler().getDrawable(), DrawableShape.class);

        OfficeArtPropertyTable propTable = shape.getShapeRecord().getAnchor();

        if (propTable != null)
        {
            // Only the low 8 bits of the entry survive the byte cast, so a stored 4294967294 comes
            // back as the byte -2.
            FlaggedLongRecord rec = TypeHelper.cast(propTable.getEntries().findById(772), FlaggedLongRecord.class);
            if (rec != null)
                drawable.setBlackWhiteMode((byte)rec.getValue());
        }
    }
    
    /**
     * Builds a ShapePathReader over the container's anchor; the instance is not kept, so only its
     * constructor's work matters. Each cell value then becomes an adjust property named adj0, adj1
     * and so on. Each value is scaled by 1000/216 before the fixed-point conversion with 14, so
     * 10800 becomes 50000 and 21600 becomes 100000.
     */
    static void fillAdjustValues(ShapeGeometry shape, Cell2 cell,
            ShapeGroupContainer2 container) {
        new ShapePathReader(shape, cell, container.getAnchor());

        // A null values array writes no adjust properties; otherwise the shape's properties array
        // must be at least as long as the values array, or an ArrayIndexOutOfBoundsException is
        // thrown.
        if (cell.getValues() != null) {
            for (int i = 0; i < cell.getValues().length; i++)
                shape.getProperties()[i] = new TimeOffset(StringUtils.concatAll("adj", Int32Helper.intToString(i)),
                        TypeHelper.toFixedPoint(Double.valueOf(
                                cell.getValues()[i] * 1000 / 216.0), 14));
        }
    }

    
    /**
     * Fills the node's binary property table from its DrawableShape; a tag that is not drawable
     * writes nothing. It makes sure flags entry 383 exists, writes custom geometry only when the
     * shape type has no preset id, and then always writes alignment values. It also writes the
     * black-and-white mode when one is set, and finally drops the flags entry if its value is
     * zero. The property table must be non-null for a drawable tag.
     */
    static void writeShapeTags(PptShapeNode pptShape) {
        DrawableShape drawable = TypeHelper.cast(pptShape.getTag(), DrawableShape.class);
        if (drawable == null) {
            return;
        }

        OfficeArtPropertyTable propTable = pptShape.getBinaryTag();

        // The cast assumes any entry 383 is a ShapeFlagsAtom2; a missing one is created and added,
        // so rec is never null below.
        ShapeFlagsAtom2 rec = (ShapeFlagsAtom2) propTable.getEntries().findById(383);

        if (rec == null) {
            rec = new ShapeFlagsAtom2();
            propTable.getEntries().addProperty(rec);
        }

        // Zero means the shape type has no preset id, so the outline is written as custom
        // geometry. Entries 320 to 323 start as 0, 0, 21600 and 21600 before the real path is
        // measured, and entry 324 is set to 4.
        if (getPresetGeometryId(drawable.getShapeType()) == 0) {
            FlaggedLongRecord rec1 = new FlaggedLongRecord(320, 0);

            propTable.getEntries().addEntry(rec1);

            rec1 = new FlaggedLongRecord(321, 0);
            propTable.getEntries().addEntry(rec1);
            rec1 = new FlaggedLongRecord(322, 21600);
            propTable.getEntries().addEntry(rec1);
            rec1 = new FlaggedLongRecord(323, 21600);
            propTable.getEntries().addEntry(rec1);

            rec1 = new FlaggedLongRecord(324/* shapePath */, 4);
            propTable.getEntries().addEntry(rec1);

            // Single-element arrays act as out parameters: computeFormulas receives the frame size
            // scaled by 21600, and the verb and value arrays are read back from slot 0.
            byte[][] verbs = { null };
            double[][] values = { null };
            drawable.getShapeStyle().computeFormulas(drawable.getFrame().getWidth() * 21600,
                    drawable.getFrame().getHeight() * 21600, verbs, values);
            byte[] pathVerbs = verbs[0];
            double[] pathValues = values[0];

            Formula2 formula = drawable.getShapeStyle().getShapeData();
            // A shape data formula whose type is not 0 is swapped for its parent, whose references
            // supply the paths; the branch after the loop still tests the unswapped shape data.
            if (formula.getType() != 0) {
                formula = formula.getParent();
            }

            PathData[] formulaPaths = formula.getReferences();

            // The original sizes track the largest of each path's declared size and every written
            // end point, while the path sizes track only declared sizes. Which pair is written is
            // chosen after the loop.
            int originalWidth = 0;
            int originalHeight = 0;
            int pathWidth = 0;
            int pathHeight = 0;

            // vertList collects the vertices and infoList the segment entries that describe them,
            // and each verb case below adds to both in step.
            GenericList<IntPair2> vertList = new GenericList<IntPair2>();
            GenericList<PathInfo> infoList = new GenericList<PathInfo>();

            if (formulaPaths != null) {
                // prev holds the last end point across all paths and starts at the origin; the arc
                // case uses it as the current position.
                IntPair2 prev = new IntPair2(0, 0);

                for (int idx = 0; idx < formulaPaths.length; idx++) {
                    PathData path = formulaPaths[idx];
                    // A path's declared width and height count toward the original size even when
                    // its points are smaller.
                    if (path.getWidth() > originalWidth)
                        originalWidth = (int) path.getWidth();
                    if (path.getHeight() > originalHeight)
                        originalHeight = (int) path.getHeight();

                    long[] points = path.getPoints();
                    // Both flags are reset for each path, so each escape entry is written at most
                    // once per path, just before its first verb other than 0 or 1.
                    boolean started1 = false;
                    boolean started2 = false;
                    // currVertex indexes the path's point list. Each case consumes exactly the
                    // slots it reads: 2 for verbs 1 and 2, 4 for verbs 3 and 4, 6 for verb 5, and
                    // none for verb 0 or unknown verbs.
                    int currVertex = 0;
                    for (int i = 0; i < path.getVerbs().length; i++) {
                        byte verb = path.getVerbs()[i];

                        // A path with fill mode 0 gets EscapePathInfo(5, 10) before its first
                        // drawing verb.
                        if (!started1 && path.getFillMode() == 0 && verb != 1 && verb != 0) {
                            infoList.addItem(new EscapePathInfo(5, 10, (byte) 0));
                            started1 = true;
                        }

                        // A path that is not stroked gets EscapePathInfo(5, 11) before its first
                        // drawing verb.
                        if (!started2 && (path.isStroked() == false) && verb != 1 && verb != 0) {
                            infoList.addItem(new EscapePathInfo(5, 11, (byte) 0));
                            started2 = true;
                        }

                        switch (verb) {
                        // Verb 0 adds a segment entry with no vertex and reads no points.
                        case 0:
                        {
                            infoList.addItem(new PathInfo(3, (byte) 1));
                            break;
                        }
                        // Verb 1 reads one point, converts both coordinates with toFixedInt(…,
                        // 13), and adds one vertex with a PathInfo(2, 0) entry; the point also
                        // widens the original size.
                        case 1:
                        {
                            int x = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex]), 13);
                            int y = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 1]), 13);
                            currVertex += 2;

                            infoList.addItem(new PathInfo(2, (byte) 0));

                            prev = new IntPair2(x, y);
                            vertList.addItem(prev);
                            // Update path sizes

                            if (prev.getFirst() > originalWidth)
                                originalWidth = (int) prev.getFirst();

                            if (prev.getSecond() > originalHeight)
                                originalHeight = (int) prev.getSecond();

                            break;
                        }

                        // Verb 2 is handled like verb 1 but tags the vertex with PathInfo(0, 1).
                        case 2:
                        {

                            int x = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex]), 13);
                            int y = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 1]), 13);
                            currVertex += 2;

                            infoList.addItem(new PathInfo(0, (byte) 1));

                            prev = new IntPair2(x, y);
                            vertList.addItem(prev);

                            // Update path sizes
                            if (prev.getFirst() > originalWidth)
                                originalWidth = (int) prev.getFirst();

                            if (prev.getSecond() > originalHeight)
                                originalHeight = (int) prev.getSecond();

                            break;
                        }

                        // Verb 3 reads width radius, height radius, start and sweep from four
                        // slots. Angles are divided by 60000, so a stored 5400000 gives a 90
                        // degree start.
                        case 3:
                        {
                            // arc given by two radii, start angle and sweep angle
                            float wr = formula.getValue(pathValues, pathVerbs, points[currVertex]);
                            currVertex++;

                            float hr = formula.getValue(pathValues, pathVerbs, points[currVertex]);
                            currVertex++;

                            float st = formula.getValue(pathValues, pathVerbs, points[currVertex])
                                    / 60000.0F;

                            currVertex++;
                            float sw = formula.getValue(pathValues, pathVerbs, points[currVertex])
                                    / 60000.0F;

                            currVertex++;
                            float et = st + sw;

                            // A zero radius is replaced by 0.00001 because len below divides by
                            // the square of each radius.
                            if (wr == 0)
                                wr = 0.00001f;

                            if (hr == 0)
                                hr = 0.00001f;

                            // Degrees are converted to radians for the trig calls.
                            double cos = MathUtils.cos(st * 3.141592653589793 / 180.0);
                            double sin = MathUtils.sin(st * 3.141592653589793 / 180.0);
                            // len is the distance from the ellipse centre to its point at angle
                            // st, 1/sqrt(cos²/wr² + sin²/hr²); for a circle with wr = hr = 100 it
                            // is 100 at any angle.
                            double len = MathUtils.sqrt(1.0 / ((cos * cos / wr / wr) + (sin * sin / hr / hr)));
                            // x1 and y1 are the top-left corner of the arc's bounding box, placed
                            // so the ellipse point at angle st lands on prev. The centre is prev
                            // minus len in that direction, and the corner is one radius further.
                            // With prev at (200, 100), wr = hr = 100 and st = 0, the centre is
                            // (100, 100) and the corner is (0, 0).
                            float x1 = (float) (prev.getFirst() - len * cos - wr);
                            float y1 = (float) (prev.getSecond() - len * sin - hr);

                            // A zero sweep writes nothing and leaves prev unchanged.
                            if (sw != 0) {
                                DrawingPath drawingPath = new DrawingPath();
                                drawingPath.addArc(x1, y1, wr * 2, hr * 2, st, sw);

                                PointF[] pathPoints = drawingPath.getPoints();

                                // addArc yields a start point followed by groups of three points,
                                // so (n - 1) / 3 curves are written. With 7 points that gives 2
                                // curves, and any leftover points are ignored.
                                int arcCurveCount = (pathPoints.length - 1) / 3;
                                // Each group becomes one PathInfo(1, 1) and three vertices,
                                // rounded half to even and converted with toFixedInt(…, 14) rather
                                // than the 13 used by the other verbs. The start point at index 0
                                // is not written, since the bounding box was placed to start the
                                // arc at prev.
                                for (int pointIndex = 0; pointIndex < arcCurveCount * 3; pointIndex += 3) {
                                    infoList.addItem(new PathInfo(1, (byte) 1));

                                    vertList.addItem(new IntPair2(TypeHelper.toFixedInt(
                                            MathUtils.roundToEven(pathPoints[1 + pointIndex].getX()), 14), TypeHelper
                                            .toFixedInt(MathUtils.roundToEven(pathPoints[1 + pointIndex].getY()), 14)));
                                    vertList.addItem(new IntPair2(TypeHelper.toFixedInt(
                                            MathUtils.roundToEven(pathPoints[2 + pointIndex].getX()), 14), TypeHelper
                                            .toFixedInt(MathUtils.roundToEven(pathPoints[2 + pointIndex].getY()), 14)));
                                    prev = new IntPair2(TypeHelper.toFixedInt(
                                            MathUtils.roundToEven(pathPoints[3 + pointIndex].getX()), 14), TypeHelper
                                            .toFixedInt(MathUtils.roundToEven(pathPoints[3 + pointIndex].getY()), 14));
                                    vertList.addItem(prev);
                                }

                                // Update path sizes

                                if (prev.getFirst() > originalWidth)
                                    originalWidth = (int) prev.getFirst();

                                if (prev.getSecond() > originalHeight)
                                    originalHeight = (int) prev.getSecond();

                            }

                            break;
                        }
                        // Verb 4 reads a control point and an end point. The control point goes
                        // out with EscapePathInfo(5, 9, 1) and the end point with PathInfo(0, 1),
                        // so this verb adds two vertices and two entries.
                        case 4: {
                            int x1 = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex]), 13);
                            int y1 = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 1]), 13);

                            int x = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 2]), 13);
                            int y = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 3]), 13);
                            currVertex += 4;

                            infoList.addItem(new EscapePathInfo(5, 9, (byte) 1));
                            vertList.addItem(new IntPair2(x1, y1));

                            infoList.addItem(new PathInfo(0, (byte) 1));

                            prev = new IntPair2(x, y);
                            vertList.addItem(prev);

                            // Update path sizes

                            if (prev.getFirst() > originalWidth)
                                originalWidth = (int) prev.getFirst();

                            if (prev.getSecond() > originalHeight)
                                originalHeight = (int) prev.getSecond();

                            break;
                        }
                        // Verb 5 reads three points and writes them as one PathInfo(1, 1) with
                        // three vertices, the same form as one arc curve group; only the last
                        // point becomes prev and widens the original size.
                        case 5:
                        {
                            int x = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex]), 13);
                            int y = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 1]), 13);
                            currVertex += 2;

                            int x1 = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex]), 13);
                            int y1 = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 1]), 13);
                            currVertex += 2;

                            int x2 = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex]), 13);
                            int y2 = TypeHelper.toFixedInt(formula.getValue(pathValues, pathVerbs,
                                    points[currVertex + 1]), 13);
                            currVertex += 2;

                            infoList.addItem(new PathInfo(1, (byte) 1));

                            vertList.addItem(new IntPair2(x, y));
                            vertList.addItem(new IntPair2(x1, y1));

                            prev = new IntPair2(x2, y2);
                            vertList.addItem(prev);

                            // Update path sizes

                            if (prev.getFirst() > originalWidth)
                                originalWidth = (int) prev.getFirst();

                            if (prev.getSecond() > originalHeight)
                                originalHeight = (int) prev.getSecond();

                            break;
                        }
                        // Unknown verbs write nothing and consume no points.
                        default:
                            break;
                        }
                    }

                    // Every path, even one with no verbs, ends with an END entry, which also
                    // separates paths in the shared infoList.
                    infoList.addItem(new PathInfo(4/* END */, (byte) 0));

                    if (path.getWidth() > pathWidth)
                        pathWidth = (int) path.getWidth();

                    if (path.getHeight() > pathHeight)
                        pathHeight = (int) path.getHeight();
                }
            }

            // For a nonzero shape data type, the declared path sizes are written to 322 and 323. A
            // size of 0 falls back to the drawable size times 21600, converted through
            // toFixedValue(…, 13).
            if (drawable.getShapeStyle().getShapeData().getType() != 0) {
                // The mask widens the int as an unsigned value; for a positive size it changes
                // nothing.
                if (pathWidth > 0)
                    propTable.getEntries().addEntry(new FlaggedLongRecord(322, false, pathWidth & 0xffffffffL));
                else
                    propTable.getEntries().addEntry(
                            new FlaggedLongRecord(322, false,
                                    TypeHelper.toFixedValue(Float.valueOf(drawable.getWidth() * 21600.0F), 13)));

                if (pathHeight > 0)
                    propTable.getEntries().addEntry(new FlaggedLongRecord(323, false, pathHeight & 0xffffffffL));
                else
                    propTable.getEntries().addEntry(
                            new FlaggedLongRecord(323, false,
                                    TypeHelper.toFixedValue(Float.valueOf(drawable.getHeight() * 21600.0F), 13)));
            } else {
                // Otherwise the largest coordinates seen are written, each only when nonzero, so a
                // null path list leaves the 21600 entries written above as the size entries.
                if (originalWidth != 0)
                    propTable.getEntries().addEntry(new FlaggedLongRecord(322, false, originalWidth & 0xffffffffL));

                if (originalHeight != 0) {
                    // Shape type 89 has no preset id, so it always takes the custom-geometry path;
                    // here its height is doubled, so a measured 10800 is written as 21600.
                    if (drawable.getShapeType() == 89) {
                        originalHeight *= 2;
                    }
                    propTable.getEntries().addEntry(new FlaggedLongRecord(323, false, originalHeight & 0xffffffffL));
                }
            }

            if (vertList.size() > 0) {
                // Vertices go to entry 325 as 8-byte elements, one packed IntPair2 each, in the
                // order the verbs produced them; only the low 16 bits of the count are passed.
                ArrayRecord rec3 = new ArrayRecord(325, (int) (vertList.size() & 0xffff), 8);
                propTable.getEntries().addEntry(rec3);
                for (int i = 0; i < vertList.size(); i++)
                    rec3.setElement(i, vertList.get_Item(i).getPacked());
            }

            if (infoList.size() > 0) {
                // This makes sure the segment list ends with END before it is written.
                if (infoList.get_Item(infoList.size() - 1).getPathType() != 4/* END */) {
                    infoList.addItem(new PathInfo(4/* END */, (byte) 0));
                }

                // Segment entries go to entry 326 as 2-byte elements, each being the encoded
                // PathInfo passed through toByteValue(…, 8).
                ArrayRecord rec2 = new ArrayRecord(326, (int) (infoList.size() & 0xffff), 2);
                propTable.getEntries().addEntry(rec2);

                for (int i = 0; i < infoList.size(); i++)
                    rec2.setElement(i, TypeHelper.toByteValue(infoList.get_Item(i).getEncoded(), 8));
            }

        }

        {
            // This block runs for preset and custom shapes alike. mapAlignments turns the shape
            // style's properties and active state, at the style's width and height, into values
            // written to consecutive ids from 327, so three values fill 327, 328 and 329.
            ChartStyle rect = drawable.getStyle();

            int[] values = AlignmentMapper.mapAlignments(drawable.getShapeStyle().getProperties(), drawable
                    .getShapeStyle().getActiveState(), (float) rect.getWidth(), (float) rect.getHeight());
            for (int i = 0; i < values.length; i++) {
                FlaggedLongRecord alignRec = new FlaggedLongRecord(327 + i,
                        ((long) values[i] & 0x00000000ffffffffL));

                propTable.getEntries().addEntry(alignRec);
            }
        }

        // Entry 383 is kept only if the low 32 bits of its value are nonzero; because a missing
        // entry was created above, this also drops a freshly added empty one.
        if ((rec.getValue() & 0x00000000ffffffffL) == 0) {
            propTable.getEntries().removeById(383);
        }
        // 0xFF as a byte is -1 and marks an unset mode, so entry 772 is skipped. Any other byte is
        // sign-extended before masking, so -2 is stored as 4294967294, which finishShape's byte
        // cast turns back into -2.
        byte blackWhiteMod = drawable.getBlackWhiteMode();
        if (blackWhiteMod != (byte) 0xFF) {
            FlaggedLongRecord flagged = new FlaggedLongRecord(772, ((long) blackWhiteMod & 0x00000000ffffffffL));
            propTable.getEntries().addEntry(flagged);
        }
    }

    /**
     * Sets the instance and haveSpt flag on the node's shape record. Pictures and OLE objects
     * always get instance 75 with haveSpt set, and other shapes that are not drawable are left
     * untouched. A drawable with shape type -1 copies both values from its settings record when
     * one exists; otherwise the preset id decides.
     */
    static void writeShapeFlags(PptShapeNode pptShapeNode) {
        BaseShape shape = pptShapeNode.getTag();
        ShapeRecord record = pptShapeNode.getTextRecord();
        // The non-short-circuit | evaluates both casts, and a match on either one is enough.
        if (TypeHelper.cast(shape, PictureShape.class) != null | TypeHelper.cast(shape, OleShapeObject.class) != null) {
            record.setRecordInstance(75);
            record.setHaveSpt(true);
            return;
        }
        DrawableShape drawable = TypeHelper.cast(shape, DrawableShape.class);
        if (drawable == null) {
            return;
        }

        if (drawable.getShapeType() == -1 && shape.getSettings().getRecord() != null) {
            record.setRecordInstance(shape.getSettings().getRecord().getRecordInstance());
            record.setHaveSpt(shape.getSettings().getRecord().isHaveSpt());
        }
        else {
            // For type -1 without a settings record the preset id is 1 and haveSpt is false, since
            // 0xffffffff is -1 as an int. For type 1 the instance becomes 20 and haveSpt is true.
            int presetID = getPresetGeometryId(drawable.getShapeType());
            if (presetID != 0) {
                record.setRecordInstance(presetID);
                record.setHaveSpt(drawable.getShapeType()!= 0xffffffff);
            }
            else {
                // A shape with no preset id keeps its current instance and only clears haveSpt,
                // matching the custom geometry that writeShapeTags writes for it.
                record.setHaveSpt(false);
            }
        }
    }

    /**
     * Maps a drawable shape type to the preset id used as the record instance, returning 0 for any
     * type not listed. That 0 sends writeShapeTags into custom geometry and makes writeShapeFlags
     * clear haveSpt.
     */
    private static int getPresetGeometryId(int shapeType) {
        int presetID = 0;
        switch (shapeType) {
        case 1: {
            presetID = 20;
            break;
        }
        case 3: {
            presetID = 5;
            break;
        }
        case 4: {
            presetID = 6;
            break;
        }
        case 5: {
            presetID = 1;
            break;
        }
        case 6: {
            presetID = 4;
            break;
        }
        case 7: {
            presetID = 7;
            break;
        }
        case 10: {
            presetID = 56;
            break;
        }
        case 11: {
            presetID = 9;
            break;
        }
        case 13: {
            presetID = 10;
            break;
        }
        case 16: {
            presetID = 187;
            break;
        }
        case 17: {
            presetID = 12;
            break;
        }
        case 20: {
            presetID = 58;
            break;
        }
        case 23: {
            presetID = 59;
            break;
        }
        case 25: {
            presetID = 60;
            break;
        }
        case 24: {
            presetID = 92;
            break;
        }
        case 37: {
            presetID = 15;
            break;
        }
        case 49: {
            presetID = 94;
            break;
        }
        case 73: {
            presetID = 16;
            break;
        }
        case 74: {
            presetID = 22;
            break;
        }
        case 26: {
            presetID = 2;
            break;
        }
        case 34: {
            presetID = 21;
            break;
        }
        case 35: {
            presetID = 3;
            break;
        }
        case 38: {
            presetID = 55;
            break;
        }
        case 45: {
            presetID = 66;
            break;
        }
        case 82: {
            presetID = 65;
            break;
        }
        case 46: {
            presetID = 68;
            break;
        }
        case 47: {
            presetID = 67;
            break;
        }
        case 56: {
            presetID = 77;
            break;
        }
        case 57: {
            presetID = 78;
            break;
        }
        case 58: {
            presetID = 79;
            break;
        }
        case 59: {
            presetID = 80;
            break;
        }
        case 60: {
            presetID = 81;
            break;
        }
        case 61: {
            presetID = 82;
            break;
        }

        case 51: {
            presetID = 69;
            break;
        }
        case 52: {
            presetID = 70;
            break;
        }

        case 80: {
            presetID = 71;
            break;
        }
        case 81: {
            presetID = 72;
            break;
        }

        case 77: {
            presetID = 183;
            break;
        }
        case 78: {
            presetID = 184;
            break;
        }
        case 75: {
            presetID = 73;
            break;
        }

        case 79: {
            presetID = 96;
            break;
        }
        case 83: {
            presetID = 84;
            break;
        }

        case 90: {
            presetID = 85;
            break;
        }

        case 91: {
            presetID = 86;
            break;
        }
        case 92: {
            presetID = 87;
            break;
        }
        case 93: {
            presetID = 88;
            break;
        }
        case 94: {
            presetID = 185;
            break;
        }
        case 95: {
            presetID = 186;
            break;
        }
        // Types 96 to 116 map in step onto ids 32 to 52.
        case 96: {
            presetID = 32;
            break;
        }
        case 97: {
            presetID = 33;
            break;
        }
        case 98: {
            presetID = 34;
            break;
        }
        case 99: {
            presetID = 35;
            break;
        }
        case 100: {
            presetID = 36;
            break;
        }
        case 101: {
            presetID = 37;
            break;
        }
        case 102: {
            presetID = 38;
            break;
        }
        case 103: {
            presetID = 39;
            break;
        }
        case 104: {
            presetID = 40;
            break;
        }
        case 105: {
            presetID = 41;
            break;
        }
        case 106: {
            presetID = 42;
            break;
        }
        case 107: {
            presetID = 43;
            break;
        }
        case 108: {
            presetID = 44;
            break;
        }
        case 109: {
            presetID = 45;
            break;
        }
        case 110: {
            presetID = 46;
            break;
        }
        case 111: {
            presetID = 47;
            break;
        }
        case 112: {
            presetID = 48;
            break;
        }
        case 113: {
            presetID = 49;
            break;
        }
        case 114: {
            presetID = 50;
            break;
        }
        case 115: {
            presetID = 51;
            break;
        }
        case 116: {
            presetID = 52;
            break;
        }
        case 117: {
            presetID = 61;
            break;
        }
        case 118: {
            presetID = 62;
            break;
        }
        case 119: {
            presetID = 63;
            break;
        }
        case 68: {
            presetID = 102;
            break;
        }
        case 69: {
            presetID = 103;
            break;
        }
        case 70: {
            presetID = 104;
            break;
        }
        case 71: {
            presetID = 105;
            break;
        }

        case 44: {
            presetID = 13;
            break;
        }

        // -1 shares id 1 with type 5, yet writeShapeFlags still clears haveSpt for it.
        case -1: {
            presetID = 1;
            break;
        }
        case 120: {
            presetID = 106;
            break;
        }

        case 122: {
            presetID = 53;
            break;
        }
        case 123: {
            presetID = 54;
            break;
        }
        case 124: {
            presetID = 107;
            break;
        }
        case 125: {
            presetID = 108;
            break;
        }

        case 127: {
            presetID = 97;
            break;
        }
        case 128: {
            presetID = 98;
            break;
        }
        case 129: {
            presetID = 64;
            break;
        }
        case 130: {
            presetID = 188;
            break;
        }

        case 131: {
            presetID = 11;
            break;
        }
        // Types 132 to 142 map in step onto ids 109 to 119, and the runs that follow do the same
        // with gaps at 143 and 148.
        case 132: {
            presetID = 109;
            break;
        }
        case 133: {
            presetID = 110;
            break;
        }
        case 134: {
            presetID = 111;
            break;
        }
        case 135: {
            presetID = 112;
            break;
        }
        case 136: {
            presetID = 113;
            break;
        }
        case 137: {
            presetID = 114;
            break;
        }
        case 138: {
            presetID = 115;
            break;
        }
        case 139: {
            presetID = 116;
            break;
        }
        case 140: {
            presetID = 117;
            break;
        }
        case 141: {
            presetID = 118;
            break;
        }
        case 142: {
            presetID = 119;
            break;
        }

        case 144: {
            presetID = 121;
            break;
        }
        case 145: {
            presetID = 122;
            break;
        }
        case 146: {
            presetID = 123;
            break;
        }
        case 147: {
            presetID = 124;
            break;
        }

        case 149: {
            presetID = 126;
            break;
        }
        case 150: {
            presetID = 127;
            break;
        }
        case 151: {
            presetID = 128;
            break;
        }
        case 152: {
            presetID = 129;
            break;
        }

        case 153: {
            presetID = 130;
            break;
        }
        case 154: {
            presetID = 131;
            break;
        }
        case 155: {
            presetID = 132;
            break;
        }
        case 156: {
            presetID = 133;
            break;
        }

        case 157: {
            presetID = 134;
            break;
        }
        case 158: {
            presetID = 135;
            break;
        }
        case 159: {
            presetID = 176;
            break;
        }
        case 160: {
            presetID = 177;
            break;
        }

        // Types 161 to 172 map in step onto ids 189 to 200.
        case 161: {
            presetID = 189;
            break;
        }
        case 162: {
            presetID = 190;
            break;
        }
        case 163: {
            presetID = 191;
            break;
        }
        case 164: {
            presetID = 192;
            break;
        }

        case 165: {
            presetID = 193;
            break;
        }
        case 166: {
            presetID = 194;
            break;
        }
        case 167: {
            presetID = 195;
            break;
        }
        case 168: {
            presetID = 196;
            break;
        }

        case 169: {
            presetID = 197;
            break;
        }
        case 170: {
            presetID = 198;
            break;
        }
        case 171: {
            presetID = 199;
            break;
        }
        case 172: {
            presetID = 200;
            break;
        }

        }
        // presetID stays 0 for unlisted types such as 89.
        return presetID;
    }

}
