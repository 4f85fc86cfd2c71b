/*
 * Converts VML shape data into drawing structures in two ways. parsePath reads a path string as a
 * command token followed by a comma list of numbers, tracks a pen position, and turns moves, lines
 * and curves into DrawingPath outlines scaled from the element's coordinate space to a target
 * size. applyShapeGeometry sets a shape's type and adjustments and, for a shape whose type comes
 * out as -1 or 0, replaces its geometry definition with adjustments, guide formulas and path
 * segment lists read from the shape type node through readShapeTree. Both routes share the keyword
 * table commandIndex, and resolveValue and parseNumber encode formula references written '@n' the
 * same way.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.Equation;
import com.belvovio.signature.internal.odf.text.ShapeAttributes;
import com.belvovio.signature.internal.odf.text.ShapeTypeElement;
import com.belvovio.signature.internal.odf.text.VmlFillElement;
import com.belvovio.signature.internal.odf.text.VmlFormulasElement;
import com.belvovio.signature.internal.odf.text.VmlStroke;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.Int64Convert;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.Iterator;

/**
 * All fields are static final constants and every method is static, so no state is kept between
 * calls.
 */
class VmlGeometryParser {
    /**
     * Positions in this table are the case labels of every switch in this class: 0-5 the path
     * commands m, c, v, l, r, e; 6-22 the formula operators; 23 and 24 the nf and ns flags; 25 the
     * x command. Inserting or reordering names shifts all of those cases.
     */
    private static final NameTable commandIndex = new NameTable("m", "c", "v", "l", "r", "e", "val", "sum", "prod", "product", "mid", "abs", "min", "max", "if", "mod", "atan", "sin", "cos", "cosatan2", "sinatan2", "sqrt", "tan", "nf", "ns", "x");

    /**
     * Returns one entry per e command in the path, each scaled from the element's coordinate space
     * to width by height. A null or empty path string yields an empty array.
     */
    public static DrawingPath[] parsePath(ElementContainer pathElement, float width, float height) {
        // Default coordinate system is 1000x1000
        long originalWidth = 1000;
        long originalHeight = 1000;

        String path = pathElement.getSummary();

        if ((path != null) && (path.length() > 0)) {
            long originX = 0;
            long originY = 0;

            // Read origin
            String attVal = pathElement.getValue();

            // The origin attribute has the form 'x,y'; spaces are removed before splitting, so
            // '10, 20' reads as 10 and 20.
            if (attVal != null && attVal.length() > 0) {
                attVal = StringUtils.replaceString(attVal, " ", "");
                String[] coordinates = StringUtils.split(attVal, ',');

                originX = Int64Convert.parse(coordinates[0]);
                originY = Int64Convert.parse(coordinates[1]);
            }

            // Read path size
            attVal = pathElement.getType();

            // The size attribute has the same 'w,h' form and replaces the 1000 by 1000 default.
            if (attVal != null && attVal.length() > 0) {
                attVal = StringUtils.replaceString(attVal, " ", "");
                String[] coordinates = StringUtils.split(attVal, ',');

                originalWidth = Int64Convert.parse(coordinates[0]);
                originalHeight = Int64Convert.parse(coordinates[1]);
            }

            // Lowercasing lets commands written in either case match the lowercase keyword table.
            path = StringUtils.toLower(path);

            // The one-element array is an in-out cursor that readToken and readNumbers both
            // advance, so each command is read as a token followed by its number list.
            int[] index = new int[] { 0 };
            String token = readToken(path, index);
            String[] numbers = readNumbers(path, index);
            int position = index[0];
            float currentX = 0;
            float currentY = 0;
            // Stays null until an m command; c, v, l and r add segments to it, and e hands it to
            // the result list and clears it.
            DrawingPath subPath = null;
            int numParam = 0;
            GenericList<DrawingPath> drawingPaths = new GenericList<DrawingPath>();

            // Reading stops when readToken returns an empty string, which happens once the cursor
            // reaches the end of the path.
            while (token.length() > 0) {
                numParam = 0;

                // Tokens outside indexes 0-5, such as nf or ns, match no case and are skipped
                // together with their numbers.
                switch (commandIndex.indexOf(token)) {
                    // m starts a new subpath and moves the pen; the point is only scaled later,
                    // when a following segment uses it as its start.
                    case 0:
                        subPath = new DrawingPath();

                        currentX = DoubleUtils.parseDouble(numbers[numParam++]);
                        currentY = DoubleUtils.parseDouble(numbers[numParam++]);
                        break;

                    case 1:
                        // Absolute curve: each group of six numbers is two control points and an
                        // end point, so the list length must be a multiple of six. The start is
                        // the previous pen position, and the end becomes the new pen.
                        while (numParam < numbers.length) {
                            float scaledCurrentX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float scaledCurrentY = scaleCoordinate(currentY, originY, originalHeight, height);

                            float scaledX2 = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]), originX, originalWidth, width);
                            float scaledY2 = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]), originY, originalHeight, height);
                            float scaledX = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]), originX, originalWidth, width);
                            float scaledY = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]), originY, originalHeight, height);

                            currentX = DoubleUtils.parseDouble(numbers[numParam++]);
                            currentY = DoubleUtils.parseDouble(numbers[numParam++]);

                            float addedX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float addedY = scaleCoordinate(currentY, originY, originalHeight, height);

                            subPath.addBezier(scaledCurrentX, scaledCurrentY, scaledX2, scaledY2, scaledX, scaledY, addedX, addedY);
                        }
                        break;

                    case 2:
                        // Relative curve: all three points are offsets from the pen position at
                        // the start of the group. Example: pen at 100,100 with numbers
                        // 10,0,20,0,30,0 gives control points 110,100 and 120,100 and end 130,100.
                        while (numParam < numbers.length) {
                            float scaledCurrentX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float scaledCurrentY = scaleCoordinate(currentY, originY, originalHeight, height);

                            float scaledX2 = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]) + currentX, originX, originalWidth, width);
                            float scaledY2 = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]) + currentY, originY, originalHeight, height);
                            float scaledX = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]) + currentX, originX, originalWidth, width);
                            float scaledY = scaleCoordinate(DoubleUtils.parseDouble(numbers[numParam++]) + currentY, originY, originalHeight, height);

                            // The pen moves only here, after both control points are computed,
                            // which keeps them relative to the start point rather than to the new
                            // end.
                            currentX += DoubleUtils.parseDouble(numbers[numParam++]);
                            currentY += DoubleUtils.parseDouble(numbers[numParam++]);

                            float addedX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float addedY = scaleCoordinate(currentY, originY, originalHeight, height);

                            subPath.addBezier(scaledCurrentX, scaledCurrentY, scaledX2, scaledY2, scaledX, scaledY, addedX, addedY);
                        }
                        break;

                    case 3:
                        // Absolute lines: each pair of numbers draws a line from the pen to that
                        // point, which then becomes the pen.
                        while (numParam < numbers.length) {
                            float scaledCurrentX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float scaledCurrentY = scaleCoordinate(currentY, originY, originalHeight, height);

                            currentX = DoubleUtils.parseDouble(numbers[numParam++]);
                            currentY = DoubleUtils.parseDouble(numbers[numParam++]);

                            float scaledX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float scaledY = scaleCoordinate(currentY, originY, originalHeight, height);

                            subPath.addLine(scaledCurrentX, scaledCurrentY, scaledX, scaledY);
                        }
                        break;

                    case 4:
                        // Relative lines: each pair is added to the pen, so 'r 10,0,0,10' from 0,0
                        // draws to 10,0 and then to 10,10.
                        while (numParam < numbers.length) {
                            float scaledCurrentX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float scaledCurrentY = scaleCoordinate(currentY, originY, originalHeight, height);

                            currentX += DoubleUtils.parseDouble(numbers[numParam++]);
                            currentY += DoubleUtils.parseDouble(numbers[numParam++]);

                            float scaledX = scaleCoordinate(currentX, originX, originalWidth, width);
                            float scaledY = scaleCoordinate(currentY, originY, originalHeight, height);

                            subPath.addLine(scaledCurrentX, scaledCurrentY, scaledX, scaledY);
                        }
                        break;

                    case 5:
                        // Only an e command adds a subpath to the result.
                        drawingPaths.addItem(subPath);
                        subPath = null;
                        break;
                }

                // Resume from the position saved after the previous number list and read the next
                // command with its numbers.
                index[0] = position;
                token = readToken(path, index);
                numbers = readNumbers(path, index);
                position = index[0];
            }

            // Copies the collected subpaths into a typed array for the return value.
            DrawingPath[] pathes = new DrawingPath[drawingPaths.size()];

            for (int i = 0; i < drawingPaths.size(); ++i) {
                pathes[i] = (DrawingPath) drawingPaths.get_Item(i);
            }

            return pathes;
        }

        return new DrawingPath[0];
    }

    // Maps a coordinate from the path's coordinate space onto the target size
    private static float scaleCoordinate(float coordinate, float offset, long originalSize, float maxSize) {
        // Example: 500 with offset 0 in a 1000-wide space and a 200-wide target gives (500 - 0) *
        // 200 / 1000 = 100. The arithmetic is float, so a zero originalSize yields infinity or NaN
        // instead of throwing.
        return ((coordinate - offset) * maxSize) / originalSize;
    }

    /**
     * Returns the next command name and leaves the cursor just after it, or an empty string when
     * the cursor is out of range or only spaces and commas remain.
     */
    private static String readToken(String path, int[] index) {
        if (!((index[0] < 0) || (index[0] >= path.length()))) {
            //skip spaces
            while ((index[0] < path.length()) && (path.charAt(index[0]) == ' ')) {
                ++index[0];
            }

            //skip comma
            while ((index[0] < path.length()) && (path.charAt(index[0]) == ',')) {
                ++index[0];
            }

            //skip spaces
            while ((index[0] < path.length()) && (path.charAt(index[0]) == ' ')) {
                ++index[0];
            }

            if (index[0] >= path.length()) {
                return StringUtils.Empty;
            }

            char c = path.charAt(index[0]);
            int startIndex = index[0];

            // Letters that start a two-letter command consume both characters; any other letter
            // is returned alone.
            if ((c == 'n') || (c == 'a') || (c == 'q') || (c == 'w')) {
                // Math.min keeps a two-letter read from passing the end, so a trailing 'n' comes
                // back alone; 'nf' comes back as 'nf'.
                index[0] = Math.min(index[0] + 2, path.length());
            } else {
                ++index[0];
                return CharClass.toStringChar(c);
            }

            // StringUtils.substring takes a start and a length, as in every call in this class.
            return StringUtils.substring(path, startIndex, index[0] - startIndex);
        }

        return StringUtils.Empty;
    }

    /**
     * Reads the run of digits, minus signs, commas and spaces after a command and returns it split
     * on commas, or null when nothing follows the cursor. Only commas separate values: spaces are
     * dropped before the split, and a decimal point or letter ends the run.
     */
    private static String[] readNumbers(String path, int[] index) {
        if (!((index[0] < 0) || (index[0] >= path.length()))) {
            char c;

            //skip spaces
            while ((index[0] < path.length()) && (path.charAt(index[0]) == ' ')) {
                ++index[0];
            }

            if (index[0] >= path.length()) {
                return null;
            }

            // The start is taken before leading commas are skipped, so they stay in the text as
            // leading empty fields that the loop below turns into 0. Example: ',5,6' gives 0, 5,
            // 6.
            int startIndex = index[0];

            //skip comma
            while ((index[0] < path.length()) && (path.charAt(index[0]) == ',')) {
                ++index[0];
            }

            //skip spaces
            while ((index[0] < path.length()) && (path.charAt(index[0]) == ' ')) {
                ++index[0];
            }

            c = path.charAt(index[0]);

            // Leaves the cursor on the first character outside the run, normally the next command
            // letter, or at the end of the path.
            while (((c >= '0') && (c <= '9')) || (c == '-') || (c == ',') || (c == ' ')) {
                ++index[0];

                if (index[0] >= path.length()) {
                    break;
                } else {
                    c = path.charAt(index[0]);
                }
            }

            String attrVal = StringUtils.substring(path, startIndex, index[0] - startIndex);
            attrVal = StringUtils.replaceString(attrVal, " ", "");

            String[] numbers = StringUtils.split(attrVal, ',');

            // Empty fields, as from ',,' or a leading comma, read as 0.
            for (int i = 0; i < numbers.length; ++i) {
                if (numbers[i].length() == 0) {
                    numbers[i] = "0";
                }
            }

            return numbers;
        }

        return null;
    }

    /**
     * Sets the shape's type and adjustments from the shape type node and, when the type comes out
     * as -1 or 0, also builds a custom geometry from that node. With a null node the type is left
     * as it was and no geometry is read.
     */
    public static void applyShapeGeometry(DrawableShape shape, ElementContainer vmlShape, ShapeTypeElement shapeTypeNode) {
        // Comma-separated adjustment values; values that can't be read become 10000
        long[] adjustmentValues = parseLongList(vmlShape.getContent(), 10000);

        // Take the shape type and its adjustments from the shape type node
        if (shapeTypeNode != null) {
            // The node's scale value, with 13 passed as the default, is mapped through
            // AlignmentMapper to the shape type.
            shape.setShapeType(AlignmentMapper.mapShapeType(TypeHelper.intOrDefault(shapeTypeNode.getScale(), 13)));

            // Shape type 41 uses half of the second adjustment value
            if (shape.getShapeType() == 41 && adjustmentValues.length > 1)
                adjustmentValues[1] /= 2;

            // Get the adjustment values from shape
            int[] adjustments = new int[adjustmentValues.length];
            // The narrowing cast keeps only the low 32 bits, so values outside the int range wrap.
            for (int i = 0; i < adjustments.length; i++) adjustments[i] = (int) adjustmentValues[i];

            // The adjustments are applied against whatever width and height the shape's bounds
            // hold at this point.
            AlignmentMapper.applyAdjustments
                    (shape.getShapeStyle().getAdjustmentTable(), shape.getShapeType(), adjustments, shape.getBounds().getWidth(), shape.getBounds().getHeight());
        }

        // Shapes without a known geometry take it from the shape type node
        if (((shape.getShapeType() == -1) || (shape.getShapeType() == 0))) {
            applyGeometryData(shape, shapeTypeNode);

            // Copies the long values into the cached format entries in order, stopping at the
            // shorter of the two lists.
            for (int i = 0; ((i < adjustmentValues.length) && (i < shape.resolveCachedFormat().size())); i++) {
                shape.resolveCachedFormat().getItem(i).setRawValue(adjustmentValues[i]);
            }
        }
    }

    /**
     * Replaces the ranges, references and constants of the shape's geometry definition with those
     * read from the node. If reading throws a RuntimeException the shape type becomes 5, and the
     * definition keeps type 0 with its earlier ranges, references and constants.
     */
    private static void applyGeometryData(DrawableShape shape, ShapeTypeElement shapeTypeNode) {
        if (shapeTypeNode == null || shape == null) return;

        try {
            Formula2 geometry = shape.getShapeStyle().getGeometryDefinition();

            geometry.setType(0);
            Formula2 readShapeTree = readShapeTree(shapeTypeNode);

            geometry.setRanges(readShapeTree.getRanges());
            geometry.setReferences(readShapeTree.getReferences());
            geometry.setConstants(readShapeTree.getConstants());
        } catch (RuntimeException exc) {
            shape.setShapeType(5);
        }
    }

    /**
     * Gathers adjustments, formulas and path data from the node into a Formula2, with the
     * coordinate space given as two corners. Example: origin 100,50 and size 1000,500 give corners
     * 100,50 and 1100,550.
     */
    private static Formula2 readShapeTree(ElementContainer shapeTypeNode) {
        long originX = 0;
        long originY = 0;
        long extentCx = 0;
        long extentCy = 0;
        // One-element arrays act as out-parameters for readBounds; the starting zeros are
        // overwritten.
        long[] vars = {originX};
        long[] vars1 = {originY};
        long[] vars2 = {extentCx};
        long[] vars3 = {extentCy};

        readBounds(shapeTypeNode, vars, vars1, vars2, vars3);
        originX = vars[0];
        originY = vars1[0];
        extentCx = vars2[0];
        extentCy = vars3[0];

        return new Formula2(
                readAdjustments(shapeTypeNode),
                readFormulas(shapeTypeNode),
                null, null,
                readPaths(shapeTypeNode),
                new LongPair(originX, originY),
                new LongPair(originX + extentCx, originY + extentCy)
        );
    }

    /**
     * Names the node's comma-separated adjustment values adj0, adj1 and so on in order; a field
     * that can't be parsed becomes 10000.
     */
    private static TimeOffset[] readAdjustments(ElementContainer shapeTypeNode) {
        long[] vals = parseLongList(shapeTypeNode.getContent(), 10000);
        TimeOffset[] adjustments = new TimeOffset[vals.length];

        for (int i = 0; i < adjustments.length; i++) {
            adjustments[i] = new TimeOffset(StringUtils.concatAll("adj", Int32Helper.intToString(i)), vals[i]);
        }

        return adjustments;
    }

    /**
     * Builds one Formula per equation of the formulas child, named by position, and returns an
     * empty array when there is no formulas child.
     */
    private static Formula[] readFormulas(ElementContainer shapeTypeNode) {
        VmlFormulasElement formulas = (VmlFormulasElement) shapeTypeNode.findChild("formulas");

        if (formulas != null) {
            Dictionary<String, Long> guide = buildGuideValues(shapeTypeNode);
            Equation[] visFormulas = formulas.getFormulas();
            Formula[] cores = new Formula[visFormulas.length];

            for (int i = 0; i < visFormulas.length; i++) {
                // Splits on single spaces after trimming: the first field is the operator and the
                // rest are operands. Example: 'sum #0 0 10' gives sum with operands #0, 0 and 10.
                String[] args = StringUtils.split(StringUtils.trim(visFormulas[i].getEquation()), ' ');
                cores[i] = createFormula(i, args, guide);
            }

            return cores;
        }

        return new Formula[0];
    }

    /**
     * Builds the named values a formula may use as operands, from the coordinate space, the path
     * child and the stroke and fill children. Every key is lowercase, matching the lowercasing in
     * resolveValue.
     */
    private static Dictionary<String, Long> buildGuideValues(ElementContainer pathElement) {
        Dictionary<String, Long> guide = new Dictionary<String, Long>();
        long[] coords;

        // Read the size of the coordinate space
        coords = parseLongList(pathElement.getType(), 10000);
        // Both dimensions are used only when exactly two values are given; '2000' alone leaves
        // both at 10000, and an unreadable field becomes 10000 through parseLongList.
        long width = ((coords.length == 2) ? coords[0] : 10000);
        long height = ((coords.length == 2) ? coords[1] : 10000);

        // Read the origin of the coordinate system
        coords = parseLongList(pathElement.getValue(), 0);
        long originX = ((coords.length == 2) ? coords[0] : 0);
        long originY = ((coords.length == 2) ? coords[1] : 0);

        guide.addItem("width", width);
        guide.addItem("height", height);
        // Centres use integer division: origin 0 and width 1001 give xcenter 500.
        guide.addItem("xcenter", originX + width / 2);
        guide.addItem("ycenter", originY + height / 2);
        guide.addItem("pixellinewidth", 0L);
        // Multiplying before dividing keeps precision: width 960 gives 960 * 72 / 96 = 720.
        guide.addItem("pixelwidth", width * 72 / 96);
        guide.addItem("pixelheight", height * 72 / 96);
        // Integer division by 12700 drops fractions, so any width below 12700, including the 10000
        // default, gives 0.
        guide.addItem("emuwidth", width / 12700);
        guide.addItem("emuheight", height / 12700);
        guide.addItem("emuwidth2", width / 2 / 12700);
        guide.addItem("emuheight2", height / 2 / 12700);

        ShapeAttributes geometry = (ShapeAttributes) pathElement.findChild("path");

        if (geometry != null) {
            // limo values are added only when the path child gives exactly two.
            coords = parseLongList(geometry.getLimo(), 0);
            if (coords.length == 2) {
                guide.addItem("xlimo", coords[0]);
                guide.addItem("ylimo", coords[1]);
            }
        }

        VmlStroke stroke = (VmlStroke) pathElement.findChild("stroke");

        if (stroke != null) {
            // Both keys get the same flag from the stroke's on state, resolved with true as the
            // default; without a stroke child both are 0.
            guide.addItem("linedrawn", (ElementContainer.resolveBoolean(stroke.getOnState(), true) ? 1L : 0L));
            guide.addItem("hasstroke", (ElementContainer.resolveBoolean(stroke.getOnState(), true) ? 1L : 0L));
        } else {
            guide.addItem("linedrawn", 0L);
            guide.addItem("hasstroke", 0L);
        }

        VmlFillElement fill = (VmlFillElement) pathElement.findChild("fill");

        if (fill != null) {
            // Fill follows the same rule: 1 when the fill child's on state resolves true with true
            // as the default, 0 when there is no fill child.
            guide.addItem("hasfill", (ElementContainer.resolveBoolean(fill.getOn(), true) ? 1L : 0L));
        } else {
            guide.addItem("hasfill", 0L);
        }

        return guide;
    }

    /**
     * Turns one split equation into a Formula named g_ plus its index, picking an operation code
     * by the operator's position in the keyword table and resolving operands through resolveValue.
     * Operators with fewer operands get fixed fillers: val puts 0 and 50000 around its value, mid
     * takes 2 as third operand, abs and sqrt take zeros, and the two-operand ones a zero third. A
     * missing operand makes the array access throw.
     */
    private static Formula createFormula(int index, String[] arguments, Dictionary<String, Long> guide) {
        switch (commandIndex.indexOf(arguments[0])) {
            case 6:
                //val
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 11,
                        0,
                        resolveValue(arguments[1], guide),
                        50000);
            case 7:
                //sum
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 1,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        resolveValue(arguments[3], guide));
            case 8:
            case 9:
                //prod, product
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 0,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        resolveValue(arguments[3], guide));
            case 10:
                //mid
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 2,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        2);
            case 11:
                //abs
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 4,
                        resolveValue(arguments[1], guide),
                        0, 0);
            case 12:
                //min
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 9,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        0);
            case 13:
                //max
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 8,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        0);
            case 14:
                //if
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 3,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        resolveValue(arguments[3], guide));
            case 15:
                //mod
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 10,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        resolveValue(arguments[3], guide));
            case 16:
                //atan
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 5,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        0);
            case 17:
                //sin
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 13,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        0);
            case 18:
                //cos
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 7,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        0);
            case 19:
                //cosatan2
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 6,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        resolveValue(arguments[3], guide));
            case 20:
                //sinatan2
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 12,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        resolveValue(arguments[3], guide));
            case 21:
                //sqrt
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 14,
                        resolveValue(arguments[1], guide),
                        0, 0);
            case 22:
                //tan
                return new Formula(StringUtils.concatAll("g_", Int32Helper.intToString(index)),
                        (byte) 15,
                        resolveValue(arguments[1], guide),
                        resolveValue(arguments[2], guide),
                        0);

            default:
                break;
        }

        // Any other first word, including the path command names from the same table, ends here.
        throw new DocumentRuntimeException("Can't read Vml geometry formula");
    }

    private static long resolveValue(String argument, Dictionary<String, Long> guide) {
        String key = StringUtils.toLower(argument);

        if (guide.containsKey(key))
            return guide.get_Item(key).longValue();

        if (key.charAt(0) == '#') {
            // Example: '#1' gives 27273042316901 + 1 = 27273042316902.
            return SFormulaAdjustmentKey + Int64Convert.parse(StringUtils.substringFrom(key, 1));
        }

        if (key.charAt(0) == '@') {
            // Formula references count downward: '@2' gives -27273042329612 - 2 = -27273042329614.
            // parseNumber applies the same encoding to '@' in path arguments.
            return SFormulaReferenceKey - Int64Convert.parse(StringUtils.substringFrom(key, 1));
        }

        return Int64Convert.parse(key);
    }

    // Offsets that mark adjustment (#) and formula (@) references among guide values
    private static final long SFormulaAdjustmentKey = 27273042316901L;
    private static final long SFormulaReferenceKey = -27273042329612L;

    /**
     * Splits the node's path text into commands, then folds them into one PathData per e command,
     * each holding the segment codes and coordinates gathered since the previous e, the
     * coordinate-space size and the fill and stroke flags. A null path text is read as empty and
     * gives an empty array.
     */
    private static PathData[] readPaths(ElementContainer shapeTypeNode) {
        GenericList<PathCommand> commands = new GenericList<PathCommand>();
        String currentCommand = null;
        int mark = 0;
        String summary = shapeTypeNode.getSummary();
        if (summary == null) summary = "";
        String path = summary;

        // A lowercase letter ends the open command; the text between its name and this letter
        // becomes its arguments.
        for (int i = 0; i < path.length(); i++) {
            char current = path.charAt(i);

            if (PathCommand.isAsciiLower(current)) {
                if (currentCommand != null) {
                    int length = i - mark;
                    String arguments = length == 0 ? "" : StringUtils.substring(path, mark, length);
                    commands.addItem(new PathCommand(currentCommand, arguments));
                    currentCommand = null;
                    mark = i;
                }

                // The eight letters in isCommandLetter are commands on their own; any other
                // lowercase letter starts a two-letter name such as nf, and the extra increment
                // skips its second letter. Uppercase letters never start a command and stay in the
                // arguments.
                if (PathCommand.isCommandLetter(current)) {
                    currentCommand = CharClass.toStringChar(current);
                    mark = i + 1;
                } else {
                    currentCommand = StringUtils.substring(path, (int) i, (int) 2);
                    mark = ++i + 1;
                }
            }
        }

        // A command still open when the text ends is recorded too.
        if (currentCommand != null) {
            commands.addItem(new PathCommand(currentCommand, ""));
        }

        GenericList<PathData> paths = new GenericList<PathData>();
        long originX = 0;
        long originY = 0;
        long extentCx = 0;
        long extentCy = 0;
        long[] vars2 = {originX};
        long[] vars3 = {originY};
        long[] vars4 = {extentCx};
        long[] vars5 = {extentCy};
        readBounds(shapeTypeNode, vars2, vars3, vars4, vars5);
        originX = vars2[0];
        originY = vars3[0];
        extentCx = vars4[0];
        extentCy = vars5[0];
        boolean fill = true;
        boolean stroke = true;

        GenericList<Byte> segments = new GenericList<Byte>();
        GenericList<Long> coords = new GenericList<Long>();

        Iterator iterator = commands.createIterator();
        try {
            while (iterator.hasNext()) {
                PathCommand cmd = (PathCommand) iterator.next();
                // Only e emits a PathData, so segments gathered after the last e are not returned.
                switch (commandIndex.indexOf(cmd.getCommand())) {
                    case 5:
                        // Carries the extent rather than the origin and the fill flag as a 1 or 0
                        // byte; the last argument is always true.
                        paths.addItem(new PathData(
                                ArrayHelper.listToByteArray(segments),
                                ArrayHelper.listToLongArray(coords),
                                extentCx,
                                extentCy,
                                fill ? (byte) 1 : (byte) 0,
                                stroke,
                                true));
                        segments.clear();
                        coords.clear();

                        // Both flags reset to true after each e, so nf and ns affect only the path
                        // being collected.
                        stroke = true;
                        fill = true;
                        break;

                    case 23:
                        fill = false;
                        break;

                    case 24:
                        stroke = false;
                        break;

                    default:
                        // Other commands append their segment codes and coordinates; writeSegments
                        // adds nothing for names it has no case for.
                        cmd.writeSegments(segments, coords);
                        break;
                }
            }
        } finally {
            // Disposes the iterator when it implements Disposable, even if a command throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return (PathData[]) paths.toArray(new PathData[0]);
    }

    /**
     * Fills the four one-element arrays with the coordinate-space origin and extent by the same
     * rules as buildGuideValues: both values only when exactly two are given, otherwise 10000 for
     * the size and 0 for the origin.
     */
    private static void readBounds(ElementContainer shape, long[] originX, long[] originY, long[] extentCx, long[] extentCy) {
        // Read the size of the coordinate space
        long[] coords = parseLongList(shape.getType(), 10000);
        extentCx[0] = ((coords.length == 2) ? coords[0] : 10000);
        extentCy[0] = ((coords.length == 2) ? coords[1] : 10000);

        // Read the origin of the coordinate system
        coords = parseLongList(shape.getValue(), 0);
        originX[0] = ((coords.length == 2) ? coords[0] : 0);
        originY[0] = ((coords.length == 2) ? coords[1] : 0);
    }

    /**
     * Splits a comma-separated list into longs after removing spaces; each empty or unparsable
     * field takes defaultValue, and a null or empty string gives an empty array. Example: '100, x'
     * with default 0 gives 100 and 0.
     */
    static long[] parseLongList(String attVal, long defaultValue) {
        if (!StringUtils.isNullOrEmpty(attVal)) {
            attVal = StringUtils.replaceString(attVal, " ", "");

            String[] values = StringUtils.split(attVal, ',');

            long[] result = new long[values.length];

            for (int i = 0; i < result.length; i++) {
                // tryParse reports the parsed value through this one-element array.
                long[] temp = new long[1];
                result[i] = (!StringUtils.isNullOrEmpty(values[i]) && (Int64Convert.tryParse(values[i], temp))) ? temp[0] : defaultValue;
            }

            return result;
        } else {
            return new long[0];
        }
    }

    /**
     * One command name with its raw argument text, as cut from a path string by readPaths; it
     * turns itself into segment codes and coordinates on request.
     */
    private static class PathCommand {
        private final String command;
        public final String getCommand() {
            return command;
        }

        private final String arguments;

        public PathCommand(String command, String arguments) {
            // Lowercased so it matches the keyword table.
            this.command = StringUtils.toLower(command);
            this.arguments = arguments;
        }

        public static boolean isCommandLetter(char c) {
            return ((c == 'm') || (c == 'l') || (c == 'c') || (c == 'x') || (c == 'e') || (c == 't') || (c == 'r') || (c == 'v'));
        }

        public static boolean isAsciiLower(char c) {
            return (c >= 'a' && c <= 'z');
        }

        /**
         * Appends a segment code per drawn piece with its coordinates: m adds code 1 with one
         * point, c adds code 5 with six values per group, l adds code 2 per point, and x adds code
         * 0 with none. c needs a multiple of six arguments and l an even count, otherwise the
         * index past the end throws.
         */
        public final void writeSegments(GenericList<Byte> segments, GenericList<Long> coords) {
            long[] args = parseArguments();
            switch (commandIndex.indexOf(this.command)) {
                case 0:
                    segments.addItem((byte) 1);
                    coords.addItem(args[0]);
                    coords.addItem(args[1]);
                    break;
                case 1:
                    for (int i = 0; i < args.length; i += 6) {
                        segments.addItem((byte) 5);
                        coords.addItem(args[i]);
                        coords.addItem(args[i + 1]);
                        coords.addItem(args[i + 2]);
                        coords.addItem(args[i + 3]);
                        coords.addItem(args[i + 4]);
                        coords.addItem(args[i + 5]);
                    }
                    break;
                case 3:
                    for (int i = 0; i < args.length; i += 2) {
                        segments.addItem((byte) 2);
                        coords.addItem(args[i]);
                        coords.addItem(args[i + 1]);
                    }
                    break;
                case 25:
                    segments.addItem((byte) 0);
                    break;
                default:
                    break;
            }
        }

        /**
         * Splits the argument text on commas and spaces into longs, with '@' marking the next
         * number as a formula reference. Example: '10@2' gives 10 and then the encoded reference
         * for formula 2, and ',,' gives zeros. The final add means the result always has at least
         * one element, so empty text gives a single 0.
         */
        private long[] parseArguments() {
            GenericList<Long> lst = new GenericList<Long>();
            int hook = 0;
            boolean formula = false;

            for (int i = 0; i < this.arguments.length(); i++) {
                char current = this.arguments.charAt(i);

                if (current == '@') {
                    // Text directly before an '@', with no separator, is flushed as its own number
                    // first.
                    if (i > hook)
                        lst.addItem(parseNumber(hook, i, formula));

                    formula = true;
                    hook = i + 1;
                } else if ((current == ',') || (current == ' ')) {
                    lst.addItem(parseNumber(hook, i, formula));
                    // A separator ends the reference, so only the number right after '@' is
                    // encoded.
                    formula = false;
                    hook = i + 1;
                }
            }

            lst.addItem(parseNumber(hook, this.arguments.length(), formula));
            return ArrayHelper.listToLongArray(lst);
        }

        private long parseNumber(int hook, int index, boolean formula) {
            if ((index - hook) == 0)
                return 0;

            long value = Int64Convert.parse(StringUtils.substring(this.arguments, (int) hook, (int) (index - hook)));

            return (formula ? (SFormulaReferenceKey - value) : value);
        }
    }
}
