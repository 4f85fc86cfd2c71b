/*
 * Turns the geometry properties of an Office Art shape into a ShapeGeometry: coordinate space,
 * vertex list, command stream, formula table, guide points and text rectangles. Either constructor
 * fills the coordinate fields and the raw RecordArray fields, then build() runs a fixed pipeline.
 * The pipeline decodes vertices into pathValues, parses formulas into segments, assembles PathData
 * handles, computes dependency flags, reads limits and text rectangles, and finally reorders
 * formulas. A formula reference is a long below the base -27273042329600, where base - v - 1
 * indexes a flag table whose first 11 slots are fixed and whose slot 11 + n belongs to formula n;
 * values above 27273042316900 mark adjust slots. Most stages store their results on the shared
 * shape, and later stages read them from there.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.drawing.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.binary.records.EscapePathInfo;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathInfo;
import com.belvovio.signature.internal.core.office.drawing.impl.records.RecordArray;
import com.belvovio.signature.internal.binary.records.ShapeGroupInfo;
import com.belvovio.signature.internal.core.office.drawing.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.drawing.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.office.drawing.ms.System.MathUtils;
import com.belvovio.signature.internal.core.office.drawing.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.drawing.ms.System.SystemArray;

/**
 * Parses Office Art shape geometry properties and builds renderable paths and formulas.
 */
final class ShapePathReader {

    /**
     * Output object that build() and most of its stages write into; both constructors assign it
     * before build() runs.
     */
    private ShapeGeometry shape;
    
    final ShapeGeometry getShape()
    {
        return shape;
    }

    final void setShape(ShapeGeometry value)
    {
        shape = value;
    }
    
    /**
     * Formula list built by parseFormulas and indexed by formula number; it is the list handed to
     * every applyOperation call, and computeFlags rewrites its operands in place.
     */
    private GenericList<Formula> segments;
    
    final GenericList<Formula> getSegments()
    {
        return segments;
    }

    final void setSegments(GenericList<Formula> value)
    {
        segments = value;
    }
    
    /**
     * One flag per reference slot: entries 0-10 are the fixed slots and entry 11 + n belongs to
     * formula n. Bit 0x10 marks a resolved slot, and bits 1, 2, 4 and 8 start on slots 7-10 and
     * spread to every formula that depends on them.
     */
    private byte[] pointFlags;
    
    final byte[] getPointFlags()
    {
        return pointFlags;
    }

    final void setPointFlags(byte[] value)
    {
        pointFlags = value;
    }
    
    /**
     * Size of the geometry coordinate space, from properties 322 and 323; the first constructor
     * uses 21600 when they are absent.
     */
    int coordWidth;
    int coordHeight;
    /**
     * Vertex layout code from property 324, used only when there is no command stream. Values 0
     * and 1 give line segments, 2 and 3 give curve segments, the odd values also add a close, and
     * any other value adds no segments.
     */
    int stride;
    /**
     * Origin of the coordinate space from properties 320 and 321, after expandCoord. When
     * non-zero, it is subtracted from emitted coordinates through applyOperation op 1.
     */
    long offsetX;
    long offsetY;
    /**
     * Raw property arrays: vertices (325), commands (326), formulas (342), guide points (343) and
     * text rectangles (337). Each stage checks its own array for null before reading it.
     */
    RecordArray vertices;
    RecordArray commands;
    RecordArray formulas;
    RecordArray pathPoints;
    RecordArray textRects;
    /**
     * Decoded vertex values stored as x, y pairs, so vertex i sits at 2i and 2i + 1. Stays null
     * when vertices are absent or use an unsupported element size.
     */
    private long[] pathValues;
    /**
     * Extent of the coordinate space after subtracting the offset. It is passed to every PathData,
     * to StreamCipher and to resolveOperand.
     */
    long width;
    long height;

    /**
     * Creates shape reader for OfficeArt geometry properties.
     */
    ShapePathReader(ShapeGeometry shapePath, OfficeArtPropertyTable table)
    {
        // The shape is set first because build(), at the end of the constructor, writes into it.
        this.setShape(shapePath);
        // Coordinate size values have a default
        coordWidth = 21600;
        coordHeight = 21600;
        // Property 322 overrides the width; the cast keeps only the low 32 bits of the stored
        // value.
        FlaggedLongRecord r = TypeHelper.ofType(table.getEntries().findEntry(322), FlaggedLongRecord.class);
        if (r != null)
        {
            coordWidth = (int) r.getValue();
        }
        r = TypeHelper.ofType(table.getEntries().findEntry(323), FlaggedLongRecord.class);
        if (r != null)
        {
            coordHeight = (int) r.getValue();
        }
        // Offsets default to 0. A zero offset skips expandCoord here and also skips every later
        // subtraction.
        int ox = 0;
        int oy = 0;
        r = TypeHelper.ofType(table.getEntries().findEntry(320), FlaggedLongRecord.class);
        if (r != null)
        {
            ox = (int) r.getValue();
        }
        r = TypeHelper.ofType(table.getEntries().findEntry(321), FlaggedLongRecord.class);
        if (r != null)
        {
            oy = (int) r.getValue();
        }

        // Offsets are computed before width and height because both subtract them. Example: with
        // none of 320-323 present, both offsets are 0 and width = height = 21600.
        offsetX = ox != 0 ? expandCoord(ox) : 0;
        offsetY = oy != 0 ? expandCoord(oy) : 0;
        width = expandCoord(coordWidth) - offsetX;
        height = expandCoord(coordHeight) - offsetY;
        // Default layout code when property 324 is absent.
        stride = 4;
        r = TypeHelper.ofType(table.getEntries().findEntry(324), FlaggedLongRecord.class);
        if (r != null)
        {
            stride = (int) r.getValue();
        }

        // Each array is looked up by property id; a null result is treated by its stage as having
        // no data.
        vertices = TypeHelper.ofType(table.getEntries().findEntry(325), RecordArray.class);
        commands = TypeHelper.ofType(table.getEntries().findEntry(326), RecordArray.class);
        formulas = TypeHelper.ofType(table.getEntries().findEntry(342), RecordArray.class);
        pathPoints = TypeHelper.ofType(table.getEntries().findEntry(343), RecordArray.class);
        textRects = TypeHelper.ofType(table.getEntries().findEntry(337), RecordArray.class);

        // build() must come last, after every field it reads has been assigned.
        build();
    }

    /**
     * Takes the size and arrays from curve and lets a non-null table override offsets, size,
     * stride, vertices and text rectangles. Commands, formulas and guide points always come from
     * curve.
     */
    ShapePathReader(ShapeGeometry shapePath, ShapeGeometry3 curve, OfficeArtPropertyTable table)
    {
        this.setShape(shapePath);
        width = curve.getWidth();
        height = curve.getHeight();

        // With a null table, offsetX, offsetY and stride keep their field default of 0. The size
        // then stays exactly curve's width and height, and a missing command stream is read as
        // open line segments.
        boolean hasTable = table != null;
        if (hasTable)
        {
            int ox = 0;
            int oy = 0;
            FlaggedLongRecord r = TypeHelper.ofType(table.getEntries().findEntry(320), FlaggedLongRecord.class);
            if (r != null)
            {
                ox = (int) r.getValue();
                // Offsets are read before 322 and 323 so that the width and height computed below
                // already subtract them.
                offsetX = ox != 0 ? expandCoord(ox) : 0;
            }
            r = TypeHelper.ofType(table.getEntries().findEntry(321), FlaggedLongRecord.class);
            if (r != null)
            {
                oy = (int) r.getValue();
                offsetY = oy != 0 ? expandCoord(oy) : 0;
            }

            r = TypeHelper.ofType(table.getEntries().findEntry(322), FlaggedLongRecord.class);
            if (r != null)
            {
                coordWidth = (int) r.getValue();
                // The curve's width is replaced only when 322 is present; otherwise it is kept as
                // given and offsetX is not subtracted from it.
                width = expandCoord(coordWidth) - offsetX;
            }
            r = TypeHelper.ofType(table.getEntries().findEntry(323), FlaggedLongRecord.class);
            if (r != null)
            {
                coordHeight = (int) r.getValue();
                height = expandCoord(coordHeight) - offsetY;
            }

            // Layout code defaults to 4 whenever a table is given, even if 324 is absent.
            stride = 4;
            r = TypeHelper.ofType(table.getEntries().findEntry(324), FlaggedLongRecord.class);
            if (r != null)
            {
                stride = (int) r.getValue();
            }
        }

        // Property 325 in the table takes priority over the curve's vertices. findEntry is tested
        // first, so an absent entry falls back to the curve instead of leaving the field null.
        if (hasTable && table.getEntries().findEntry(325) != null)
        {
            vertices = TypeHelper.ofType(table.getEntries().findEntry(325), RecordArray.class);
        }
        else
        {
            vertices = curve.getVertices();
        }
        commands = curve.getCommands();
        formulas = curve.getFormulas();
        pathPoints = curve.getPathPoints();
        // Text rectangles follow the same rule: the table entry wins when present, otherwise the
        // curve supplies them.
        if (hasTable && table.getEntries().findEntry(337) != null)
        {
            textRects = TypeHelper.ofType(table.getEntries().findEntry(337), RecordArray.class);
        }
        else
        {
            textRects = curve.getTextRects();
        }

        build();
    }

    /**
     * The order of stages matters. buildCommands needs pathValues and segments, and computeFlags
     * sizes its flag table from segments after buildCommands has used that list. parseGuidePoints
     * reads the formula array stored just before it. compactFormulas must run last because it
     * remaps the references in everything the earlier stages stored on the shape.
     */
    private void build()
    {
        getShape().setStateIndex(0);
        decodeVertices();
        parseFormulas();
        buildCommands();
        computeFlags();
        // The formula array is published here so that parseGuidePoints can read it;
        // parseGuidePoints and compactFormulas may later replace it.
        getShape().setFormulas(getSegments().toArray(new Formula[0]));
        parseGuidePoints();
        parseTextRects();
        compactFormulas();
    }

    /**
     * Fills pathValues with x, y pairs from the vertex array. Element size 4 or 0xFFF0 packs two
     * 16-bit halves per element, and size 8 packs two 32-bit halves. Any other size sets
     * pathValues to null, so buildCommands returns without setting handles. Count and size are
     * both read as unsigned 16-bit values.
     */
    private void decodeVertices()
    {
        if (vertices == null)
        {
            return;
        }
        if ((vertices.getElementSize() & 0xFFFF) != 4 && (vertices.getElementSize() & 0xFFFF) != 8 && (vertices.getElementSize() & 0xFFFF) != 0xFFF0)
        {
            pathValues = null;
            return;
        }
        // Example: 3 elements give a 6-slot array laid out x0, y0, x1, y1, x2, y2.
        pathValues = new long[(int) (vertices.getCount() & 0xFFFF) * 2];
        long value;
        if ((vertices.getElementSize() & 0xFFFF) == 4 || (vertices.getElementSize() & 0xFFFF) == 0xFFF0)
        {
            for (int i = 0; i < (int) (vertices.getCount() & 0xFFFF); i++)
            {
                // Both halves are taken unsigned (0 to 65535), so expandCoord never turns them
                // into formula references; x is the lower half. Example: element 0x00640032 gives
                // x 50 and y 100.
                value = vertices.getElement(i) & 0xFFFFFFFFL;
                pathValues[2 * i] = expandCoord((int) (value & 0xFFFFFFFFL & 0xFFFFL));
                pathValues[2 * i + 1] = expandCoord((int) ((value & 0xFFFFFFFFL) >> 16));
            }
        }
        else
        {
            for (int i = 0; i < (int) (vertices.getCount() & 0xFFFF); i++)
            {
                // Here each half is a full signed int, so a value in the reserved range just above
                // Integer.MIN_VALUE becomes a formula reference. Example: a low half of 0x80000002
                // refers to formula 2.
                value = vertices.getElement(i);
                pathValues[2 * i] = expandCoord((int) (value & 0xFFFFFFFFL));
                pathValues[2 * i + 1] = expandCoord((int) (value >> 32));
            }
        }
    }

    /**
     * Rebuilds segments from the formula array. Each 8-byte element becomes one Formula named G
     * plus its index, with an operation code chosen by the element's instance id. Its three
     * operands are either literals or references decoded by decodeOperand. A null or empty array
     * leaves segments empty.
     */
    private void parseFormulas()
    {
        setSegments(new GenericList<Formula>());
        if (formulas == null || (formulas.getCount() & 0xFFFF) == 0)
        {
            return;
        }
        int maxRef = -1;
        // Every element of array contains one formula
        if ((formulas.getElementSize() & 0xFFFF) != 8)
        {
            // Any element size other than 8 throws here, which makes the constructor fail before
            // any handles or limits are produced.
            throw new DocumentOperationException("Wrong SG structure size in IMsoArray.");
        }
        for (int j = 0; j < (int) (formulas.getCount() & 0xFFFF); j++)
        {
            // Pre-filling with nulls lets set_Item store each formula at its own index. An
            // instance id outside 0-16 leaves its slot null.
            getSegments().addItem(null);
        }
        for (int idx = 0; idx < (int) (formulas.getCount() & 0xFFFF); idx++)
        {
            // groupIndex, childCount and extraFlags can be references to other formulas or constants.
            ShapeGroupInfo group = new ShapeGroupInfo(formulas.getElementBytes(idx));

            // Operands are masked to unsigned 16 bits first, so an undecoded literal lies in 0 to
            // 65535.
            long groupIndex = group.getGroupIndex() & 0xFFFF;
            // decodeOperand reports the highest adjust slot it sees through this one-element
            // array. Each operand is decoded only when its own flag on the group is set; otherwise
            // it stays a literal.
            int[] tempRef = new int[]{maxRef};
            groupIndex = group.isGroup() ? decodeOperand((int)(groupIndex), tempRef) : groupIndex;
            long childCount = group.getChildCount() & 0xFFFF;
            childCount = group.isPatriarch() ? decodeOperand((int)(childCount), tempRef) : childCount;
            long extraFlags = group.getExtraFlags() & 0xFFFF;
            extraFlags = group.hasChildren() ? decodeOperand((int)(extraFlags), tempRef) : extraFlags;
            maxRef = tempRef[0];

            String name = StringUtils.concatAll("G", Int32Helper.toString(idx));
            // Each instance id maps to one Formula operation code. Ids 8, 9, 10, 14, 15 and 16 are
            // expressed as nested applyOperation calls, and their results become operands.
            switch (group.getInstanceId())
            {
                case 0:
                    getSegments().set_Item(idx, new Formula(name, (byte) 1, groupIndex, childCount, extraFlags));
                    break;
                case 1:
                    // A zero third operand is stored as 1 for this id.
                    if (extraFlags == 0)
                    {
                        extraFlags = 1;
                    }
                    getSegments().set_Item(idx, new Formula(name, (byte) 0, groupIndex, childCount, extraFlags));
                    break;
                case 2:
                    // Id 2 fixes the third operand at 2, ignoring the decoded one.
                    getSegments().set_Item(idx, new Formula(name, (byte) 2, groupIndex, childCount, 2));
                    break;
                case 3:
                    // Ids 3 and 13 keep only the first operand and zero the other two.
                    getSegments().set_Item(idx, new Formula(name, (byte) 4, groupIndex, 0, 0));
                    break;
                case 4:
                    getSegments().set_Item(idx, new Formula(name, (byte) 9, groupIndex, childCount, 0));
                    break;
                case 5:
                    getSegments().set_Item(idx, new Formula(name, (byte) 8, groupIndex, childCount, 0));
                    break;
                case 6:
                    getSegments().set_Item(idx, new Formula(name, (byte) 3, groupIndex, childCount, extraFlags));
                    break;
                case 7:
                    getSegments().set_Item(idx, new Formula(name, (byte) 10, groupIndex, childCount, extraFlags));
                    break;
                case 8:
                    getSegments().set_Item(idx, new Formula(name, (byte) 0,
                        applyOperation(getSegments(), (byte) 5, groupIndex, childCount, 0), 65536, 60000));
                    break;
                case 9:
                    // Ids 9, 10 and 16 turn the second operand into an op-0 value with 60000 and
                    // 65536 and drop the third.
                    getSegments().set_Item(idx, new Formula(name, (byte) 13, groupIndex,
                        applyOperation(getSegments(), (byte) 0, childCount, 60000, 65536), 0));
                    break;
                case 10:
                    getSegments().set_Item(idx, new Formula(name, (byte) 7, groupIndex,
                        applyOperation(getSegments(), (byte) 0, childCount, 60000, 65536), 0));
                    break;
                case 11:
                    getSegments().set_Item(idx, new Formula(name, (byte) 6, groupIndex, childCount, extraFlags));
                    break;
                case 12:
                    getSegments().set_Item(idx, new Formula(name, (byte) 12, groupIndex, childCount, extraFlags));
                    break;
                case 13:
                    getSegments().set_Item(idx, new Formula(name, (byte) 14, groupIndex, 0, 0));
                    break;
                case 14:
                    getSegments().set_Item(idx, new Formula(name, (byte) 1, groupIndex,
                        applyOperation(getSegments(), (byte) 0, 65536L,
                            applyOperation(getSegments(), (byte) 1, childCount, 0, extraFlags), 1L), 0));
                    break;
                case 15:
                    // Id 15 builds its second operand from an op-0 value of the first two
                    // operands, passed through ops 0, 1 and 14. The original third operand becomes
                    // the first.
                    long value = applyOperation(getSegments(), (byte) 0, groupIndex, 1, childCount);
                    getSegments().set_Item(idx, new Formula(name, (byte) 0, extraFlags,
                        applyOperation(getSegments(), (byte) 14, applyOperation(getSegments(), (byte) 1, 1, 0,
                            applyOperation(getSegments(), (byte) 0, value, value, 1)), 0, 0), 1));
                    break;
                case 16:
                    getSegments().set_Item(idx, new Formula(name, (byte) 15, groupIndex,
                        applyOperation(getSegments(), (byte) 0, childCount, 60000, 65536), 0));
                    break;
            }
        }

        // Example: operands 327 and 330 decode to adjust slots 0 and 3, so maxRef is 3 and the
        // properties array gets 4 entries. With no adjust operands, nothing is allocated.
        if (maxRef >= 0)
        {
            getShape().setProperties(new TimeOffset[maxRef + 1]);
        }
    }

    /**
     * Turns pathValues into PathData handles on the shape. Command bytes and parameters accumulate
     * for the current subpath and are flushed into a PathData at each end command, and once more
     * at the end if parameters remain. Value counts per byte: 1 takes a single point (2 values)
     * and is written before a subpath's first point, 2 takes 2, 5 takes 6, 3 and 4 take 4, and 0
     * takes none.
     */
    private void buildCommands()
    {
        if (pathValues == null)
        {
            return;
        }
        GenericList<PathData> commandList = new GenericList<PathData>();
        GenericList<Long> parameters = new GenericList<Long>(pathValues.length + 16);
        GenericList<Byte> commandTypes = new GenericList<Byte>();
        // Per-subpath state: windingRule, stroke and fill are reset after each end command. first
        // means the next drawing command must emit a byte-1 point before its segments.
        int windingRule = 1;
        boolean stroke = true;
        boolean fill = true;
        int lastPointCount = 0; // Keeps count after previous path is assigned
        int pathIndex = 0;
        int commandIndex = 0;
        boolean first = true;
        PathInfo commandInfo;
        long tempOper;

        // Without a command stream, the whole vertex list forms one subpath shaped by stride. At
        // least two points (4 values) are needed, otherwise nothing is built and handles are not
        // set.
        if (commands == null || (commands.getCount() & 0xFFFF) == 0)
        {
            if (pathValues.length < 4)
            {
                return;
            }
            commandTypes.addItem((byte) 1);
            // Only the first point is adjusted here; appendSegments adjusts the remaining points
            // in place.
            parameters.addItem(offsetX == 0 ? pathValues[pathIndex] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex], 0, offsetX));
            parameters.addItem(offsetY == 0 ? pathValues[pathIndex + 1] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex + 1], 0, offsetY));
            pathIndex += 2;
            // Example for stride 0 with 5 vertices (10 values): one byte-1 point, then (10 - 2) /
            // 2 = 4 line segments. For curves the remainder is divided by 6, so leftover values
            // that do not fill a whole segment are ignored.
            switch (stride)
            {
                case 0:
                    appendSegments((byte) 2, commandTypes, parameters, pathValues, (pathValues.length - pathIndex)/2, pathIndex, 2, false);
                    break;
                case 1:
                    appendSegments((byte) 2, commandTypes, parameters, pathValues, (pathValues.length - pathIndex)/2, pathIndex, 2, true);
                    break;
                case 2:
                    appendSegments((byte) 5, commandTypes, parameters, pathValues, (pathValues.length - pathIndex)/6, pathIndex, 6, false);
                    break;
                case 3:
                    appendSegments((byte) 5, commandTypes, parameters, pathValues, (pathValues.length - pathIndex)/6, pathIndex, 6, true);
                    break;
                default:
                    // Stride 4 and all other values add no segments here; only capacity is
                    // reserved.
                    commandTypes.setCapacity(pathValues.length/2);
                    break;
            }
            // For stride 4 nothing is flushed here, so the final block emits a subpath holding
            // only the first point.
            if (stride != 4)
            {
                byte[] commandBytes = new byte[commandTypes.size()];
                for (int k = 0; k < commandBytes.length; k++)
                {
                    commandBytes[k] = (commandTypes.get_Item(k));
                }
                commandList.addItem(new PathData(commandBytes, parameters, 0, parameters.size(), width, height, (byte) windingRule, stroke, fill));
                commandTypes.clear();
                parameters.clear();
                // parameters was just cleared, so this is 0. The final check therefore only asks
                // whether new parameters were added since.
                lastPointCount = parameters.size();
            }
        }
        else
        {
            while (commandIndex < (int) (commands.getCount() & 0xFFFF))
            {
                try
                {
                    // commandIndex advances inside this call, so a command that throws below is
                    // still skipped and the loop always progresses. Each command element is read
                    // as an unsigned 16-bit value.
                    commandInfo = PathInfo.parse((int) (commands.getElement(commandIndex++) & 0xFFFFL));
                    // If no vertex pair is left but a type 0-2 command still has a non-zero
                    // segment count, everything built so far is dropped and the loop ends. The
                    // shape then receives an empty handle array.
                    if ((pathIndex >= pathValues.length - 1) && (commandInfo.getSegments() & 0xFF) > 0 && commandInfo.getPathType() < 3)
                    {
                        parameters.clear();
                        commandList.clear();
                        break;
                    }
                    switch (commandInfo.getPathType())
                    {
                        case 0:
                            // Lines are skipped when more than one byte exists and the last one is
                            // a 4-record written by escape 9.
                            if (commandTypes.size() > 1 && commandTypes.get_Item(commandTypes.size() - 1) == 4)
                            {
                                continue;
                            }
                            // The first point of a subpath is offset-adjusted inside pathValues
                            // itself, so later reads of that slot see the adjusted value.
                            if (first)
                            {
                                commandTypes.addItem((byte) 1);

                                if (offsetX != 0)
                                {
                                    pathValues[pathIndex] = applyOperation(getSegments(), (byte) 1, pathValues[pathIndex], 0, offsetX);
                                }
                                if (offsetY != 0)
                                {
                                    pathValues[pathIndex + 1] = applyOperation(getSegments(), (byte) 1, pathValues[pathIndex + 1], 0, offsetY);
                                }
                                appendLongs(parameters, pathValues, pathIndex, 2);
                                pathIndex += 2;
                                first = false;
                            }
                            // Example: 3 segments consume 6 values and add three byte-2 commands.
                            appendSegments((byte) 2, commandTypes, parameters, pathValues, commandInfo.getSegments() & 0xFF, pathIndex, 2, false);
                            pathIndex += 2*(commandInfo.getSegments() & 0xFF);
                            break;
                        case 1:
                            if (first)
                            {
                                commandTypes.addItem((byte) 1);

                                if (offsetX != 0)
                                {
                                    pathValues[pathIndex] = applyOperation(getSegments(), (byte) 1, pathValues[pathIndex], 0, offsetX);
                                }
                                if (offsetY != 0)
                                {
                                    pathValues[pathIndex + 1] = applyOperation(getSegments(), (byte) 1, pathValues[pathIndex + 1], 0, offsetY);
                                }
                                appendLongs(parameters, pathValues, pathIndex, 2);

                                pathIndex += 2;
                                first = false;
                            }
                            // Each curve segment consumes three points (6 values).
                            appendSegments((byte) 5, commandTypes, parameters, pathValues, (commandInfo.getSegments() & 0xFF), pathIndex, 6, false);
                            pathIndex += 6*(commandInfo.getSegments() & 0xFF);
                            break;
                        case 2:
                            // Always writes a new point, even in the middle of a subpath, and
                            // clears first so the next line or curve does not add another.
                            commandTypes.addItem((byte) 1);
                            if (offsetX != 0)
                            {
                                pathValues[pathIndex] = applyOperation(getSegments(), (byte) 1, pathValues[pathIndex], 0, offsetX);
                            }
                            if (offsetY != 0)
                            {
                                pathValues[pathIndex + 1] = applyOperation(getSegments(), (byte) 1, pathValues[pathIndex + 1], 0, offsetY);
                            }
                            appendLongs(parameters, pathValues, pathIndex, 2);
                            pathIndex += 2;
                            first = false;
                            break;
                        case 3:
                            commandTypes.addItem((byte) 0);
                            break;
                        case 4:
                            // End of subpath: bytes and parameters go into a PathData with the
                            // current winding, stroke and fill, and then all per-subpath state is
                            // reset.
                            byte[] commandBytes = new byte[commandTypes.size()];
                            for (int k = 0; k < commandBytes.length; k++)
                            {
                                commandBytes[k] = (commandTypes.get_Item(k));
                            }
                            commandList.addItem(new PathData(commandBytes, parameters, 0, parameters.size(), width, height, (byte) windingRule, stroke, fill));
                            windingRule = 1;
                            stroke = true;
                            fill = true;
                            commandTypes.clear();
                            parameters.clear();
                            lastPointCount = parameters.size();
                            first = true;
                            break;
                        case 5:
                        case 6:
                            {
                                // This cast requires PathInfo.parse to return an EscapePathInfo
                                // for types 5 and 6. If it does not, the ClassCastException is
                                // caught below and the command is skipped.
                                EscapePathInfo escape = (EscapePathInfo)commandInfo;
                                switch (escape.getEscapeType())
                                {
                                    // Escape types 3-6 read arc points, each offset-adjusted as it
                                    // is read. Types 5 and 6 differ from 3 and 4 only in how the
                                    // sweep value is formed.
                                    case 6:
                                    case 3:
                                    case 5:
                                    case 4:
                                        switch (escape.getSegments() & 0xFF)
                                        {
                                            // With exactly two points, only a bounding pair is
                                            // read. It writes a byte-1 point from x2 and an op-2
                                            // value of y1 and y2. It then writes a byte-3 record
                                            // with the op-0 values of the x and y spans and the
                                            // fixed values 0 and 21600000.
                                            case 2:
                                                // Each read advances pathIndex, so these four lines
                                                // consume two points in the order x1, y1, x2, y2.
                                                long x1 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                                long y1 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);
                                                long x2 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                                long y2 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);

                                                commandTypes.addItem((byte) 1);
                                                parameters.addItem(x2);
                                                parameters.addItem(applyOperation(getSegments(), (byte) 2, y1, y2, 2));

                                                commandTypes.addItem((byte) 3);
                                                tempOper = applyOperation(getSegments(), (byte) 1, x2, 0, x1);
                                                long tempOper2 = applyOperation(getSegments(), (byte) 1, y2, 0, y1);
                                                parameters.addItem(applyOperation(getSegments(), (byte) 0, tempOper, 1, 2));
                                                parameters.addItem(applyOperation(getSegments(), (byte) 0, tempOper2, 1, 2));
                                                parameters.addItem(0L);
                                                parameters.addItem(21600000L);

                                                break;
                                            default:
                                                if (((escape.getSegments()) & 0xFF) % 4 != 0)
                                                {
                                                    // It should be a multiple of 4 except of the first arguments.
                                                    throw new BaseException("Invalid data autoshape segment" + escape);
                                                }
                                                // The count is in points: each loop reads 8 values
                                                // (four points) and subtracts 4. Example: a count of
                                                // 8 gives two arcs.
                                                int segmentCount = escape.getSegments() & 0xFF;
                                                while (segmentCount > 0)
                                                {
                                                    x1 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                                    y1 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);
                                                    x2 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                                    y2 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);

                                                    long x3 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                                    long y3 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);

                                                    long x4 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                                    long y4 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);

                                                    // The third point starts each arc. Byte 1 opens the
                                                    // subpath the first time; otherwise byte 2 joins to
                                                    // the arc.
                                                    if (first)
                                                    {
                                                        commandTypes.addItem((byte) 1);
                                                        first = false;
                                                    }
                                                    else
                                                    {
                                                        commandTypes.addItem((byte) 2);
                                                    }

                                                    parameters.addItem(x3);
                                                    parameters.addItem(y3);

                                                    commandTypes.addItem((byte) 3);

                                                    long a = applyOperation(getSegments(), (byte) 1, x2, 0, x1);
                                                    long b = applyOperation(getSegments(), (byte) 1, y2, 0, y1);
                                                    tempOper = applyOperation(getSegments(), (byte) 0, a, 1, 2);
                                                    tempOper2 = applyOperation(getSegments(), (byte) 0, b, 1, 2);
                                                    parameters.addItem(tempOper);
                                                    parameters.addItem(tempOper2);

                                                    // Points 3 and 4 are measured from op-2 combinations
                                                    // of the two bounding points, and op 5 of each
                                                    // difference gives theta3 and theta4. The byte-3
                                                    // record then holds the two span values, theta3 and
                                                    // a sweep.
                                                    long x2minox0 = applyOperation(getSegments(), (byte) 2, x1, x2, 2);
                                                    long y2minoy0 = applyOperation(getSegments(), (byte) 2, y1, y2, 2);
                                                    long x3minox0 = applyOperation(getSegments(), (byte) 1, x3, 0, x2minox0);
                                                    long y3minoy0 = applyOperation(getSegments(), (byte) 1, y3, 0, y2minoy0);
                                                    long x4minox0 = applyOperation(getSegments(), (byte) 1, x4, 0, x2minox0);
                                                    long y4minoy0 = applyOperation(getSegments(), (byte) 1, y4, 0, y2minoy0);
                                                    long theta3 = applyOperation(getSegments(), (byte) 5, x3minox0, y3minoy0, 0);
                                                    long theta4 = applyOperation(getSegments(), (byte) 5, x4minox0, y4minoy0, 0);
                                                    parameters.addItem(theta3);
                                                    // The sweep is theta4 - theta3 via op 1. Zero is
                                                    // kept as is; otherwise op 3 picks between the raw
                                                    // difference and a form adjusted by 21600000, in an
                                                    // order that depends on the escape type.
                                                    tempOper = applyOperation(getSegments(), (byte) 1, theta4, 0, theta3);
                                                    if (tempOper == 0)
                                                    {
                                                        // Degenerated arc
                                                        parameters.addItem(tempOper);
                                                    }
                                                    else if (escape.getEscapeType() == 5 || escape.getEscapeType() == 6)
                                                    {
                                                        parameters.addItem(applyOperation(getSegments(), (byte) 3, tempOper, tempOper,
                                                            applyOperation(getSegments(), (byte) 1, tempOper, 21600000, 0)));
                                                    }
                                                    else
                                                    {
                                                        long pg_value21600000 = applyOperation(getSegments(), (byte) 1, tempOper, 0, 21600000);
                                                        parameters.addItem(applyOperation(getSegments(), (byte) 3, tempOper, pg_value21600000, tempOper));
                                                    }
                                                    segmentCount -= 4;
                                                }
                                                break;
                                        }
                                        break;

                                    // Escape 11 turns stroking off until the next end command
                                    // restores it.
                                    case 11:
                                        stroke = false;
                                        break;
                                    // Escape 9 copies two offset-adjusted points per segment into
                                    // a byte-4 record. A line command directly after such a record
                                    // is skipped.
                                    case 9:
                                        if ((escape.getSegments() & 0xFF) == 0)
                                        {
                                            break;
                                        }
                                        int segmentCount = escape.getSegments() & 0xFF;
                                        while (segmentCount-- > 0)
                                        {
                                            long x1 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                            long y1 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);
                                            long x2 = offsetX == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetX);
                                            long y2 = offsetY == 0 ? pathValues[pathIndex++] : applyOperation(getSegments(), (byte) 1, pathValues[pathIndex++], 0, offsetY);
                                            commandTypes.addItem((byte) 4);
                                            parameters.addItem(x1);
                                            parameters.addItem(y1);
                                            parameters.addItem(x2);
                                            parameters.addItem(y2);
                                        }
                                        break;
                                    // Escape 10 sets winding rule 0 until the next end command.
                                    case 10:
                                        windingRule = 0;
                                        break;
                                    // All other escape types with points build one curve per
                                    // point, starting from the previous point. The points here are
                                    // read without offset adjustment.
                                    default:
                                        if ((escape.getSegments() & 0xFF) == 0)
                                        {
                                            break;
                                        }
                                        if (first)
                                        {
                                            commandTypes.addItem((byte) 1);
                                            appendLongs(parameters, pathValues, pathIndex, 2);
                                            pathIndex += 2;
                                            first = false;
                                        }

                                        // x0, y0 is the last point consumed and x1, y1 the next
                                        // one. Their difference and the escape type (7 gives -1,
                                        // others 1) fix handled0, and x0, y0 stays the same for
                                        // every curve in this command.
                                        long x0 = pathValues[pathIndex - 2];
                                        long y0 = pathValues[pathIndex - 1];
                                        long x1 = pathValues[pathIndex];
                                        long y1 = pathValues[pathIndex + 1];
                                        long x1minox0 = applyOperation(getSegments(), (byte) 1, x1, 0, x0);
                                        long y1minoy0 = applyOperation(getSegments(), (byte) 1, y1, 0, y0);
                                        long handled = escape.getEscapeType() != 7 ? 1 : -1;
                                        long handled0 = applyOperation(getSegments(), (byte) 3,
                                            applyOperation(getSegments(), (byte) 0, x1minox0, y1minoy0, 1), handled, -handled);
                                        segmentCount = escape.getSegments() & 0xFF;
                                        while (segmentCount-- > 0)
                                        {
                                            // Each point supplies the last two of the curve's six
                                            // values. The first four are chosen by op 3 from the
                                            // start and end coordinates and their op-0
                                            // differences.
                                            long x = pathValues[pathIndex++];
                                            long y = pathValues[pathIndex++];

                                            long xminox0 = applyOperation(getSegments(), (byte) 1, x, 0, x0);
                                            long yminoy0 = applyOperation(getSegments(), (byte) 1, y, 0, y0);
                                            long tempOper2 = applyOperation(getSegments(), (byte) 0, xminox0, yminoy0, handled0);

                                            long xminoxaacos = applyOperation(getSegments(), (byte) 0, xminox0, 1, 2);
                                            long yminoyaab = applyOperation(getSegments(), (byte) 0, yminoy0, 1, 2);

                                            commandTypes.addItem((byte) 5);

                                            parameters.addItem(applyOperation(getSegments(), (byte) 3, tempOper2, x0, applyOperation(getSegments(), (byte) 1, x0, xminoxaacos, 0)));
                                            parameters.addItem(applyOperation(getSegments(), (byte) 3, tempOper2, applyOperation(getSegments(), (byte) 1, y0, yminoyaab, 0), y0));
                                            parameters.addItem(applyOperation(getSegments(), (byte) 3, tempOper2, applyOperation(getSegments(), (byte) 1, x, 0, xminoxaacos), x));
                                            parameters.addItem(applyOperation(getSegments(), (byte) 3, tempOper2, y, applyOperation(getSegments(), (byte) 1, y, 0, yminoyaab)));
                                            parameters.addItem(x);
                                            parameters.addItem(y);
                                        }
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                catch (RuntimeException ex)
                {
                    // A RuntimeException from one command, such as reading past the end of
                    // pathValues, is passed to ArrayHelper.ignoreException and the loop moves on.
                    // Parameters already added by that command stay in place.
                    ArrayHelper.ignoreException(ex);
                }
            }
        }

        // Flushes the last subpath when no end command followed it.
        if (lastPointCount < parameters.size())
        {
            byte[] commandBytes = new byte[commandTypes.size()];
            for (int k = 0; k < commandBytes.length; k++)
            {
                commandBytes[k] = (commandTypes.get_Item(k));
            }
            commandList.addItem(new PathData(commandBytes, parameters, 0, parameters.size(), width, height, (byte) windingRule, stroke, fill));
        }
        // After the drop for exhausted vertices, this array is empty.
        getShape().setHandles(commandList.toArray(new PathData[0]));
    }

    /**
     * Resolves the formula dependency graph. A formula slot gets 0x10 only after all three
     * operands are resolved, and its flag becomes the OR of its operands' flags, so bits 1, 2, 4
     * and 8 from slots 7-10 propagate. Resolved formulas also get their operands rewritten by
     * resolveOperand. Finally, each handle whose width or height is a reference, or any of whose
     * points refers to a slot carrying one of those bits, is passed to transformPoints.
     */
    private void computeFlags()
    {
        // One slot per formula plus the 11 fixed slots, sized only now because buildCommands runs
        // first.
        setPointFlags(new byte[getSegments().size() + 11]);
        int minPending = 0;
        int steadyCount = 0;
        int formulaIndex = 0;

        // All fixed slots start resolved. Slots 7-10 also carry one distinct bit each, and
        // resolveOperand maps those slots to 0, 0, width and height.
        for (int k = 0; k < 11; k++)
            getPointFlags()[k] = 16;
        getPointFlags()[7] |= 1;
        getPointFlags()[8] |= 4;
        getPointFlags()[9] |= 2;
        getPointFlags()[10] |= 8;

        // Resolve all the formulas flags
        steadyCount = 10;
        int flag;
        // Each pass scans from the lowest still-pending formula and the loop stops when a pass
        // resolves nothing or nothing is pending. Example: if G0 uses G1, pass one resolves only
        // G1 and pass two resolves G0. Formulas in a cycle never resolve and keep flag 0.
        while (steadyCount > 0 && minPending < getPointFlags().length)
        {
            formulaIndex = minPending;
            minPending = getPointFlags().length;
            steadyCount = 0;
            for (int index = MathUtils.maxInt(formulaIndex, 11); index < getPointFlags().length; index++)
            {
                if ((getPointFlags()[index] & 0x10) == 16)
                {
                    continue;
                }
                Formula eq = getSegments().get_Item(index - 11);
                byte h = flagOf(getPointFlags(), eq.getArg1());
                byte h1 = flagOf(getPointFlags(), eq.getArg2());
                byte h2 = flagOf(getPointFlags(), eq.getArg3());
                if ((h & 0x10) != 16 || (h1 & 0x10) != 16 || (h2 & 0x10) != 16)
                {
                    if (index < minPending)
                    {
                        minPending = index;
                    }
                    continue;
                }
                // Bit 0x10 is present in every resolved operand flag, so the OR keeps it.
                getPointFlags()[index] = (byte) (h | h1 | h2);
                ++steadyCount;
                // Operands are rewritten only after their slots resolved, so fixed-slot references
                // become 0, width or height here.
                eq.setArg1(resolveOperand(getSegments(), eq.getArg1(), width, height));
                eq.setArg2(resolveOperand(getSegments(), eq.getArg2(), width, height));
                eq.setArg3(resolveOperand(getSegments(), eq.getArg3(), width, height));
            }
        }
        // Mask of the four dimension bits.
        int mask = 15;
        PathData[] handles = getShape().getHandles();
        if (handles == null)
            return;
        for (int handleIndex = 0; handleIndex < handles.length; handleIndex++)
        {
            PathData handle = handles[handleIndex];
            long[] points = handle.getPoints();
            // A width or height that is itself a reference forces the transform without checking
            // the points.
            boolean shouldTransform = handle.getWidth() < -27273042329600L || handle.getHeight() < -27273042329600L;
            if (!shouldTransform)
            {
                for (int pointIndex = 0; pointIndex < points.length; pointIndex++)
                {
                    if (points[pointIndex] < -27273042329600L)
                    {
                        // Turns the reference back into its flag index the same way flagOf does.
                        flag = (int) (-27273042329600L - points[pointIndex] - 1);
                        if ((getPointFlags()[flag] & mask) != 0)
                        {
                            shouldTransform = true;
                            break;
                        }
                    }
                }
            }
            if (shouldTransform)
            {
                handle.transformPoints(getSegments(), getPointFlags());
            }
        }
    }

    /**
     * Reads the guide-point array into left and right limit pairs on the shape. Each element holds
     * x1, y1, x2, y2 as 16-bit values (size 8) or 32-bit ints (size 16); any other size throws.
     * Every coordinate goes through expandCoord, then StreamCipher.transformLow for x and
     * transformHigh for y.
     */
    private void parseGuidePoints()
    {
        if (pathPoints == null || (pathPoints.getCount() & 0xFFFF) == 0)
        {
            return;
        }

        if ((pathPoints.getElementSize() & 0xFFFF) != 8 && (pathPoints.getElementSize() & 0xFFFF) != 16)
        {
            throw new DocumentOperationException("Wront element size in IMsoArray p_Inscape_complex property.");
        }

        // Sized by the raw count, while the loop below uses only its low 16 bits.
        getShape().setLeftLimits(new LongPair[pathPoints.getCount()]);
        getShape().setRightLimits(new LongPair[pathPoints.getCount()]);

        StreamCipher cipher = new StreamCipher(width, height);

        // Working copy of the formulas passed to every transform call and stored back on the shape
        // after each element.
        GenericList<Formula> formulaList = new GenericList<Formula>(SystemArray.asGenericList(getShape().getFormulas()));
        int x1i;
        int y1i;
        int x2i;
        int y2i;
        for (int i = 0; i < (int) (pathPoints.getCount() & 0xFFFF); i++)
        {
            byte[] pathData = pathPoints.getElementBytes(i);
            if ((pathPoints.getElementSize() & 0xFFFF) == 8)
            {
                // Little-endian values at byte offsets 0, 2, 4 and 6; the 16-byte form uses
                // offsets 0, 4, 8 and 12.
                x1i = LittleEndianConverter.readShort(pathData, 0);
                y1i = LittleEndianConverter.readShort(pathData, 2);
                x2i = LittleEndianConverter.readShort(pathData, 4);
                y2i = LittleEndianConverter.readShort(pathData, 6);
            }
            else
            {
                x1i = LittleEndianConverter.readInt(pathData, 0);
                y1i = LittleEndianConverter.readInt(pathData, 4);
                x2i = LittleEndianConverter.readInt(pathData, 8);
                y2i = LittleEndianConverter.readInt(pathData, 12);
            }

            // The first pair of each element becomes the left limit and the second pair the right
            // limit.
            long x1 = cipher.transformLow(formulaList, expandCoord(x1i), getPointFlags());
            long y1 = cipher.transformHigh(formulaList, expandCoord(y1i), getPointFlags());

            if (getShape().getLeftLimits() != null)
                getShape().getLeftLimits()[i] = new LongPair(x1, y1);
            long x2 = cipher.transformLow(formulaList, expandCoord(x2i), getPointFlags());
            long y2 = cipher.transformHigh(formulaList, expandCoord(y2i), getPointFlags());
            if (getShape().getRightLimits() != null)
                getShape().getRightLimits()[i] = new LongPair(x2, y2);
            // Storing after each element keeps the shape's formula array in step with formulaList.
            getShape().setFormulas(formulaList.toArray(new Formula[0]));
        }
    }

    /**
     * Converts the text-rectangle array into ResourceReference entries with offset 0, one per
     * element. The layout rules match decodeVertices, except that 16-bit halves are cast to short
     * and so read as signed. A null array leaves the path segments untouched, while an unsupported
     * size stores an empty array.
     */
    private void parseTextRects()
    {
        if (textRects == null)
        {
            return;
        }
        if ((textRects.getElementSize() & 0xFFFF) != 4 && (textRects.getElementSize() & 0xFFFF) != 8 && (textRects.getElementSize() & 0xFFFF) != 0xFFF0)
        {
            getShape().setPathSegments(new ResourceReference[0]);
            return;
        }
        LongPair[] text = new LongPair[textRects.getCount()];
        long value;
        if ((textRects.getElementSize() & 0xFFFF) == 4 || (textRects.getElementSize() & 0xFFFF) == 0xFFF0)
        {
            for (int i = 0; i < (int) (textRects.getCount() & 0xFFFF); i++)
            {
                value = textRects.getElement(i) & 0xFFFFFFFFL;
                // Example: element 0xFFFF0010 gives x 16 and y -1.
                text[i] = new LongPair(expandCoord((short) (value & 0xFFFFFFFFL)), expandCoord((short)((value & 0xFFFFFFFFL) >> 16)));
            }
        }
        else
        {
            for (int i = 0; i < (int) (textRects.getCount() & 0xFFFF); i++)
            {
                value = textRects.getElement(i);
                text[i] = new LongPair(expandCoord((int) (value & 0xFFFFFFFFL)), expandCoord((int) (value >> 32)));
            }
        }
        // The text rectangles are stored as path segments; compactFormulas later remaps their
        // first, second and offset values.
        getShape().setPathSegments(new ResourceReference[text.length]);
        for (int i = 0; i < text.length; i++)
            getShape().getPathSegments()[i] = new ResourceReference(text[i].getFirst(), text[i].getSecond(), 0);
    }

    /**
     * Maps a raw coordinate to either a plain value or a formula reference. Values from
     * Integer.MIN_VALUE up to 4095 above it carry a formula number n in their low bits and become
     * base - n - 12, which flagOf reads back as slot n + 11. All other values pass through.
     * Example: 0x80000003 gives -27273042329615, which is slot 14, formula 3.
     */
    private long expandCoord(int coord)
    {
        if (coord < -2147479552)
        {
            return -27273042329600L - ((coord) & 0x7FFFFFFF) - 11 - 1;
        }
        else
        {
            return coord;
        }
    }

    /**
     * Decodes one formula operand. 1024-1151 refer to formula operand - 1024; 327-334 refer to
     * adjust slot operand - 327, are returned above 27273042316900 and are recorded in maxRef;
     * 320-323 refer to fixed slots 7-10; anything else is a literal. Example: 1026 gives slot 13
     * (formula 2), and 322 gives slot 9, which resolveOperand later turns into width.
     */
    private long decodeOperand(int operand, int[] maxRef)
    {
        if (operand >= 1024 && operand <= 1151)
        {
            return -27273042329600L - (operand - 1024) - 11 - 1;
        }
        else if (operand >= 327 && operand <= 334)
        {
            int mx = operand - 327;
            if (mx > maxRef[0])
            {
                maxRef[0] = mx;
            }
            return mx + 27273042316900L + 1;
        }
        else if (operand >= 320 && operand <= 323)
        {
            return -27273042329600L - (operand - 320 + 7) - 1;
        }
        else
        {
            return operand;
        }
    }

    /**
     * Reorders the shape's formulas so that each comes after the formulas it depends on, then
     * rewrites every stored reference to the new positions. The passes repeat computeFlags'
     * resolution on a fresh flag table without changing operands. backConversionAray maps each old
     * slot to its new one, with slots 0-10 mapping to themselves. Formulas that never resolve are
     * appended in their original order.
     */
    private void compactFormulas()
    {
        int pos = 0;
        byte[] pg_value = new byte[getShape().getFormulas().length + 11];
        int[] backConversionAray = new int[getShape().getFormulas().length + 11];
        Formula[] filtered = new Formula[getShape().getFormulas().length];
        int minPending = 0;
        int steadyCount = 0;
        int formulaIndex = 0;

        for (int k = 0; k < 11; k++)
        {
            pg_value[k] = 16;
            backConversionAray[k] = k;
        }

        // Resolve all the formulas flags
        steadyCount = 10;
        // Counts passes; when the loop ends after a single pass, the new order equals the old one.
        int formulaPassCount = 0;
        byte h, h1, h2;
        while (steadyCount > 0 && minPending < pg_value.length)
        {
            formulaPassCount++;
            formulaIndex = minPending;
            minPending = pg_value.length;
            steadyCount = 0;
            for (int index = MathUtils.maxInt(formulaIndex, 11); index < pg_value.length; index++)
            {
                if ((pg_value[index] & 0x10) == 16)
                {
                    continue;
                }
                Formula eq = getShape().getFormulas()[index - 11];
                h = flagOf(pg_value, eq.getArg1());
                h1 = flagOf(pg_value, eq.getArg2());
                h2 = flagOf(pg_value, eq.getArg3());
                if ((h & 0x10) != 16 || (h1 & 0x10) != 16 || (h2 & 0x10) != 16)
                {
                    if (index < minPending)
                    {
                        minPending = index;
                    }
                    continue;
                }
                pg_value[index] = (byte) (h | h1 | h2);
                // Example: with G0 using G1, pass one places G1 at position 0 (slot 11) and pass
                // two places G0 at position 1 (slot 12). G0's reference to slot 12 then becomes
                // slot 11.
                backConversionAray[index] = pos + 11;
                filtered[pos++] = eq;
                ++steadyCount;
            }
        }
        // Unresolved formulas, such as those in a cycle, keep their relative order at the end.
        if (pos < filtered.length)
        {
            for (int k = 11; k < pg_value.length; k++)
            {
                if ((pg_value[k] & 0x10) == 16)
                    continue;
                Formula eq = getShape().getFormulas()[k - 11];
                backConversionAray[k] = pos + 11;
                filtered[pos++] = eq;
            }
        }
        // One pass means formulas resolved strictly in index order, or none resolved, so every
        // slot maps to itself and nothing needs rewriting.
        if (formulaPassCount == 1)
        {
            return;
        }

        getShape().setFormulas(filtered);
        // Every place that can hold a reference is rewritten: formula operands, handle points,
        // left and right limits, text-rectangle values and offsets, and all six guide values plus
        // the guide point.
        for (int k = 0; k < getShape().getFormulas().length; k++)
        {
            Formula eq = getShape().getFormulas()[k];
            eq.setArg1(remapRef(backConversionAray, eq.getArg1()));
            eq.setArg2(remapRef(backConversionAray, eq.getArg2()));
            eq.setArg3(remapRef(backConversionAray, eq.getArg3()));
        }
        for (int k = 0; getShape().getHandles() != null && k < getShape().getHandles().length; k++)
        {
            long[] points = getShape().getHandles()[k].getPoints();
            for (int m = 0; m < points.length; m++)
            {
                points[m] = remapRef(backConversionAray, points[m]);
            }
        }
        if (getShape().getLeftLimits() != null)
        {
            for (int k = 0; k < getShape().getLeftLimits().length; k++)
            {
                getShape().getLeftLimits()[k].setFirst(remapRef(backConversionAray, getShape().getLeftLimits()[k].getFirst()));
                getShape().getLeftLimits()[k].setSecond(remapRef(backConversionAray, getShape().getLeftLimits()[k].getSecond()));
            }
        }
        if (getShape().getRightLimits() != null)
        {
            for (int k = 0; k < getShape().getRightLimits().length; k++)
            {
                getShape().getRightLimits()[k].setFirst(remapRef(backConversionAray, getShape().getRightLimits()[k].getFirst()));
                getShape().getRightLimits()[k].setSecond(remapRef(backConversionAray, getShape().getRightLimits()[k].getSecond()));
            }
        }
        if (getShape().getPathSegments() != null)
        {
            for (int k = 0; k < getShape().getPathSegments().length; k++)
            {
                getShape().getPathSegments()[k].getResource().setFirst(remapRef(backConversionAray, getShape().getPathSegments()[k].getResource().getFirst()));
                getShape().getPathSegments()[k].getResource().setSecond(remapRef(backConversionAray, getShape().getPathSegments()[k].getResource().getSecond()));
                getShape().getPathSegments()[k].setOffset(remapRef(backConversionAray, getShape().getPathSegments()[k].getOffset()));
            }
        }
        if (getShape().getGuides() != null)
        {
            for (int k = 0; k < getShape().getGuides().length; k++)
            {
                getShape().getGuides()[k].point.setFirst(remapRef(backConversionAray, getShape().getGuides()[k].point.getFirst()));
                getShape().getGuides()[k].point.setSecond(remapRef(backConversionAray, getShape().getGuides()[k].point.getSecond()));
                getShape().getGuides()[k].value1 = remapRef(backConversionAray, getShape().getGuides()[k].value1);
                getShape().getGuides()[k].value2 = remapRef(backConversionAray, getShape().getGuides()[k].value2);
                getShape().getGuides()[k].value3 = remapRef(backConversionAray, getShape().getGuides()[k].value3);
                getShape().getGuides()[k].value4 = remapRef(backConversionAray, getShape().getGuides()[k].value4);
                getShape().getGuides()[k].value5 = remapRef(backConversionAray, getShape().getGuides()[k].value5);
                getShape().getGuides()[k].value6 = remapRef(backConversionAray, getShape().getGuides()[k].value6);
            }
        }
    }

    /**
     * Replaces fixed-slot references: slots 7 and 8 become 0, slot 9 becomes width and slot 10
     * becomes height. Adjust-slot values above 27273042316900 are wrapped in an op-0 formula with
     * 21600 and 100000, and other values return unchanged.
     */
    private long resolveOperand(GenericList<Formula> formulas, long operand, long width, long height)
    {
        long cdW = -27273042329608L;
        long cdH = -27273042329609L;
        long cdWd2 = -27273042329610L;
        long cdHd2 = -27273042329611L;

        if (operand >= cdHd2 && operand <= cdW)
        {
            if (operand == cdW || operand == cdH)
                operand = 0;
            else if (operand == cdWd2)
                operand = width;
            else if (operand == cdHd2)
                operand = height;
        }

        // Runs after the fixed-slot step, which only produces 0, width or height, so only adjust
        // values reach this branch.
        if (operand > 27273042316900L)
            operand = applyOperation(formulas, (byte) 0, operand, 21600, 100000);
        return operand;
    }

    /**
     * Literals and adjust-slot values count as resolved (16); references read the flag table at
     * base - arg - 1.
     */
    private byte flagOf(byte[] flags, long arg)
    {
        if (arg > 27273042316900L)
            return 16;
        return arg < -27273042329600L ? flags[(int) (-27273042329600L - arg - 1L)] : (byte) 16;
    }

    /**
     * -27273042329601 - pos is the old slot index, and the result encodes the new slot from
     * backConversionAray the same way. Slot 5 therefore stays 5, a moved formula slot follows its
     * formula, and non-references are returned unchanged.
     */
    private long remapRef(int[] backConversionAray, long pos)
    {
        return pos < -27273042329600L ? -27273042329601L - backConversionAray[(int) (-27273042329601L - pos)] : pos;
    }

    /**
     * Every formula arithmetic step in this class goes through Formula2.encodeFunction with the
     * segments list, so the numeric op codes used throughout are those of Formula2.
     */
    private long applyOperation(GenericList<Formula> formulas, byte operation, long arg1, long arg2, long arg3)
    {
        return Formula2.encodeFunction(formulas, operation, arg1, arg2, arg3);
    }

    /**
     * Copies array[start] through array[start + length - 1] into pathData in order.
     */
    private void appendLongs(GenericList<Long> pathData, long[] array, int start, int length)
    {
        for (int i = start, n = start + length; i < n;)
        {
            pathData.addItem(array[i++]);
        }
    }

    /**
     * Adds segmentCount command bytes of one type and copies segmentCount * pointsPerSegment
     * values starting at startIndex. When either offset is non-zero, each x, y pair is first
     * replaced in pathValues by its op-1 difference from offsetX and offsetY. The caller advances
     * its own index.
     */
    private void appendSegments(byte segmentType, GenericList<Byte> commandTypes, GenericList<Long> parameters, long[] pathValues, int segmentCount, int startIndex, int pointsPerSegment, boolean addClose)
    {
        for (int i = 0; i < segmentCount; i++)
        {
            commandTypes.addItem(segmentType);
            if (offsetX != 0 || offsetY != 0)
            {
                for (int k = 0; k < pointsPerSegment; k = k + 2)
                {
                    pathValues[startIndex + pointsPerSegment * i + k] = applyOperation(getSegments(), (byte) 1, pathValues[startIndex + pointsPerSegment * i + k], 0, offsetX);
                    pathValues[startIndex + pointsPerSegment * i + 1 + k] = applyOperation(getSegments(), (byte) 1, pathValues[startIndex + pointsPerSegment * i + 1 + k], 0, offsetY);
                }
            }
        }
        // Values are copied after the in-place offset adjustment, so parameters receive the
        // adjusted coordinates. Example: 3 segments of 2 values from start 2 copy pathValues[2]
        // through pathValues[7].
        appendLongs(parameters, pathValues, startIndex, segmentCount * pointsPerSegment);
        // One close byte is appended after all segments, not one per segment.
        if (addClose)
        {
            commandTypes.addItem((byte) 0);
        }
    }
}
