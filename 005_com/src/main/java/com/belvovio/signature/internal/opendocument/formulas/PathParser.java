/*
 * Turns a compact path string into an array of positioned shapes, scaled and offset by a pivot
 * point. separateCommands first puts spaces around command letters and minus signs, and the result
 * is split on spaces into tokens. parsePath walks the tokens: a one-letter command token sets the
 * current command, and any other token reuses the last command, so operands can follow without
 * repeating the letter. For each command it builds a shape and hands the token array and current
 * index to a read method, which parses a fixed number of operands into the shape and returns the
 * index after them. Bad letters or stray tokens throw InvalidFormatException, and missing or
 * non-numeric operands throw InvalidValueException.
 */
package com.belvovio.signature.internal.opendocument.formulas;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.AxisAlignedShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.BasicShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ClockwiseArcShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.ContainerShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.FlipShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.FrameShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.GroupShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.OutlineShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PivotShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PolylineShape;
import com.belvovio.signature.internal.fileformats.opendocument.objects.graphic.PositionedShape;
import com.belvovio.signature.internal.external.graphics.imaging.internal.Exceptions.InvalidFormatException;
import com.belvovio.signature.internal.external.graphics.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.external.graphics.imaging.internal.keywords.KeywordIndex;
import com.belvovio.signature.internal.external.graphics.imaging.internal.parsing.FloatParser;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.external.graphics.imaging.system.collections.Generic.ObjectList;

/**
 * Stateless: every member is static, and the only shared state is the read-only command index, so
 * parsePath can run on several threads at once.
 */
public class PathParser {
    /**
     * The position of a letter in this list picks the switch case in parsePath: entry 0 is "l" and
     * entry 1 is "L", through to 27 for "X". Most pairs list the lowercase letter first, but "H"
     * is at 12 and "h" at 13. The cases use the index only to group each pair, and decide absolute
     * versus relative by comparing against the uppercase letter.
     */
    private static final KeywordIndex commandIndex = new KeywordIndex("l", "L",
            "m", "M",
            "u", "U",
            "c", "C",
            "b", "B",
            "v", "V",
            "H", "h",
            "w", "W",
            "z", "Z",
            "n", "N",
            "f", "F",
            "s", "S",
            "y", "Y",
            "x", "X");

    /**
     * Returns one shape for each command occurrence, in path order. Each read method is given
     * pivot.copy() as its reference point, and a relative command may overwrite that point, so
     * parsePath passes that point only to the one call. scaleX and scaleY are narrowed to float
     * before they are applied to operands. When extendedSvg is true, "v"/"V" is read as a vertical
     * line and "s"/"S" as a single point; otherwise "v"/"V" is a curve and "s"/"S" is an
     * operand-free outline shape.
     */
    public static PositionedShape[] parsePath(String path, ObjectNode parent, double scaleX, double scaleY, PointF pivot, boolean extendedSvg) {
        // Holds the letters that count as command tokens. "A", "Q" and "T" are listed here but
        // have no case in the switch, so a path using them reaches the unknown-character
        // exception.
        String commandChars = "ABCFHLMNQSTUVWXYZabcfhlmnqstuvwxyz";
        ObjectList<PositionedShape> shapes = new ObjectList<PositionedShape>();
        // Example: "M10-5L3 4" becomes "M 10 -5 L 3 4" and splits into the tokens M, 10, -5, L, 3,
        // 4.
        String[] commands = StringHelper.split(separateCommands(path), ' ');
        String currentCommand = StringHelper.EMPTY;

        int commandMatchIndex;
        pivot.copy();
        int cnt = 0;
        // cnt only moves forward: a command letter moves it by one, a read method moves it past
        // the operands it consumed, and an unconsumed empty token moves it by one. For the tokens
        // M, 10, -5, L, 3, 4, 7, 8 the loop yields a move shape, then a line shape ending at
        // (3,4), and then a second line shape for 7 and 8, because those tokens keep "L" as the
        // current command.
        while (cnt < commands.length) {
            String str = StringHelper.trim(commands[cnt]);
            int tokenIndex = cnt;
            // A token is a command only if it is exactly one character long and that character is
            // in commandChars. A number such as "-5" stays an operand even though "-" was spaced
            // out by separateCommands.
            if (str.length() == 1 && (StringHelper.contains(commandChars, str))) {
                currentCommand = str;
                cnt++;
            }

            PositionedShape shape = null;
            // Until the first command letter is seen, currentCommand is the empty string. If that
            // value matches none of the cases, shape stays null and the exception below is thrown.
            commandMatchIndex = commandIndex.indexOf(currentCommand);
            switch (commandMatchIndex) {
                case 0:
                case 1: {
                    shape = new FlipShape(parent);
                    ((FlipShape) shape).setAbsoluteCoordinates("L".equals(currentCommand));
                    cnt = readLineTo(commands, cnt, (FlipShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
                }
                case 2:
                case 3: {
                    shape = new PivotShape(parent);
                    ((PivotShape) shape).setAbsoluteCoordinates("M".equals(currentCommand));
                    cnt = readMoveTo(commands, cnt, (PivotShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
                }
                case 4:
                case 5: {
                    shape = new ArcShape(parent);
                    ((ArcShape) shape).setAbsoluteCoordinates("U".equals(currentCommand));
                    cnt = readAngleEllipse(commands, cnt, (ArcShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    ((ArcShape) shape).setKind(3);
                    break;
                }
                case 6:
                case 7: {
                    shape = new PolylineShape(parent);
                    ((PolylineShape) shape).setAbsoluteCoordinates("C".equals(currentCommand));
                    cnt = readPolyline(commands, cnt, (PolylineShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
                }
                case 8:
                case 9: {
                    shape = new ClockwiseArcShape(parent);
                    ((ClockwiseArcShape) shape).setAbsoluteCoordinates("B".equals(currentCommand));
                    cnt = readCurveTo(commands, cnt, (ClockwiseArcShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
                }
                case 10:
                case 11: {
                    // With extendedSvg the same letter reads a single y operand as a vertical
                    // line. Without it, the letter reads eight operands as a clockwise curve with
                    // the arc-to flag off.
                    if (extendedSvg) {
                        shape = new FlipShape(parent);
                        ((FlipShape) shape).setAbsoluteCoordinates("V".equals(currentCommand));
                        ((FlipShape) shape).setVertical(true);
                        cnt = readVerticalLineTo(commands, cnt, (FlipShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    } else {
                        shape = new ClockwiseArcShape(parent);
                        ((ClockwiseArcShape) shape).setAbsoluteCoordinates("V".equals(currentCommand));
                        cnt = readCurveTo(commands, cnt, (ClockwiseArcShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                        ((ClockwiseArcShape) shape).setClockWise(true);
                        ((ClockwiseArcShape) shape).setArcTo(false);
                    }

                    break;
                }
                case 12:
                case 13: {
                    shape = new FlipShape(parent);
                    ((FlipShape) shape).setAbsoluteCoordinates("H".equals(currentCommand));
                    ((FlipShape) shape).setHorizontal(true);
                    cnt = readHorizontalLineTo(commands, cnt, (FlipShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
                }
                case 14:
                case 15: {
                    shape = new ClockwiseArcShape(parent);
                    ((ClockwiseArcShape) shape).setAbsoluteCoordinates("W".equals(currentCommand));
                    cnt = readCurveTo(commands, cnt, (ClockwiseArcShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    ((ClockwiseArcShape) shape).setClockWise(true);
                    ((ClockwiseArcShape) shape).setArcTo(true);
                    break;
                }

                // These three pairs of letters read no operands. cnt has already moved past the
                // letter, so the shape is still added to the result.
                case 16:
                case 17: {
                    shape = new ContainerShape(parent);
                    break;
                }

                case 18:
                case 19: {
                    shape = new BasicShape(parent);
                    break;
                }
                case 20:
                case 21: {
                    shape = new FrameShape(parent);
                    break;
                }

                case 22:
                case 23: {
                    // In extended mode the group shape takes two operands through
                    // readPointCommand. Otherwise the outline shape consumes nothing past the
                    // letter.
                    if (extendedSvg) {
                        shape = new GroupShape(parent);
                        ((GroupShape) shape).setAbsoluteCoordinates("S".equals(currentCommand));
                        cnt = readPointCommand(commands, cnt, (GroupShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    } else {
                        shape = new OutlineShape(parent);
                    }
                    break;
                }

                case 24:
                case 25: {
                    shape = new AxisAlignedShape(parent);
                    ((AxisAlignedShape) shape).setAbsoluteCoordinates("Y".equals(currentCommand));
                    ((AxisAlignedShape) shape).setAxisX(false);
                    cnt = readPointCommand(commands, cnt, (AxisAlignedShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
                }
                case 26:
                case 27:
                    shape = new AxisAlignedShape(parent);
                    ((AxisAlignedShape) shape).setAbsoluteCoordinates("X".equals(currentCommand));
                    ((AxisAlignedShape) shape).setAxisX(true);
                    cnt = readPointCommand(commands, cnt, (AxisAlignedShape) shape, (float) scaleX, (float) scaleY, pivot.copy());
                    break;
            }

            // Reached when currentCommand has no case in the switch, including the letters "A",
            // "Q" and "T".
            if (shape == null) {
                throw new InvalidFormatException(StringHelper.format("Unknown character - {0}", new Object[]{currentCommand}));
            }

            // A token that no command consumed is skipped when empty and rejected otherwise.
            if (cnt == tokenIndex) {
                // Here the token was not a command letter and the current command read nothing
                // from it. This happens with an operand-free command such as "z" followed by a
                // number, or with the empty tokens that two spaces in a row leave after the split.
                if (str.length() != 0) {
                    throw new InvalidFormatException(StringHelper.format("Unexpected operand - {0}", new Object[]{str}));
                }
                cnt++;
                continue;
            }

            // A shape is added whenever cnt moved. This includes a polyline that found no numeric
            // pairs, which is added with an empty point array.
            shapes.addItem(shape);
        }

        return shapes.toArray(new PositionedShape[0]);
    }

    // Puts spaces around command letters and minus signs so the path can be split on spaces.
    public static String separateCommands(String path) {
        // The "-" entry comes last, after every letter has been handled. Lowercase "e" is not
        // listed, so letters outside this set are left as they are.
        String pathChars = "ABCFHLMNQSTUVWXYZabcfhlmnqstuvwxyz-";
        String str = path;
        for (int c = 0; c < pathChars.length(); c++) {
            int next;
            // After each match the search resumes at next + 1, where next is the index just past
            // the character. This keeps the loop from finding the same character again after a
            // space has been inserted around it.
            for (int i = StringHelper.indexOf(str, pathChars.charAt(c), 0); i > -1; i = StringHelper.indexOf(str, pathChars.charAt(c), next + 1)) {
                next = i;
                int mi = i - 1;
                int pl = i + 1;
                if (str.length() > pl) {
                    // A space goes after a command letter unless one is already there. No space
                    // goes after "-", so the sign stays attached to its number. Example: in "L3",
                    // "L" at index 0 gives "L 3".
                    if ((str.charAt(pl) != ' ') && (str.charAt(i) != '-')) {
                        str = StringHelper.insert(str, pl, " ");
                    }
                    next = pl;
                }

                // A space goes before the character when the one before it is not a space. mi > 0
                // means a character at index 0 or 1 never gets a leading space. Example: in
                // "10-5", "-" at index 2 gives "10 -5".
                if (mi > 0 && str.charAt(mi) != ' ') {
                    str = StringHelper.insert(str, i, " ");
                }
            }
        }

        return str;
    }

    /**
     * Reads x and y and stores the line end as scaled operand plus reference. For an absolute line
     * with pivot (1,1) and scale (2,3), operands 4 and 5 give (9,16). The method returns
     * startIndex + 2.
     */
    private static int readLineTo(String[] tokens, int startIndex, FlipShape shape, float scaleX, float scaleY, PointF pivot) {
        // A relative command drops the pivot by copying the empty point into the reference. Its
        // operands are then offset from that point instead of from the pivot.
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(pivot);
        }

        // Fails unless at least two tokens remain from startIndex, which is enough to index both
        // operands safely.
        if (startIndex + 1 >= tokens.length) {
            throw new InvalidValueException("The LineTo have two arguments");
        }


        int num = startIndex;
        float[] num2 = new float[1];
        // Each parse fills a fresh one-element array as its out value. num3 is 1 when parsing
        // fails, and the value read from the array is used only after that check passes.
        int num3 = !FloatParser.tryParse(tokens[num++], num2) ? 1 : 0;
        float x1 = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The LineTo x argument expected numeric");
        }
        num2 = new float[1];
        num3 = !FloatParser.tryParse(tokens[num++], num2) ? 1 : 0;
        float y1 = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The LineTo y argument expected numeric");
        }


        shape.setOrigin(new PointF((x1 * scaleX + pivot.getX()), (y1 * scaleY + pivot.getY())));
        return num;
    }

    /**
     * Reads one y operand. The origin gets x = 0 and y = scaled y plus the reference y, and
     * scalingX is not used. Returns startIndex + 1.
     */
    private static int readVerticalLineTo(String[] commands, int startIndex, FlipShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        if (startIndex >= commands.length) {
            throw new InvalidValueException("The LineTo have two arguments");
        }


        int num = startIndex;
        float[] num2 = new float[1];
        int num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float y = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The LineTo y argument expected numeric");
        }


        shape.setOrigin(new PointF(0, (y * scalingY + reference.getY())));
        return num;
    }

    /**
     * Mirror of readVerticalLineTo for the x axis. It reads one x operand, writes y as 0, does not
     * use scalingY, and returns startIndex + 1.
     */
    private static int readHorizontalLineTo(String[] commands, int startIndex, FlipShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        if (startIndex >= commands.length) {
            throw new InvalidValueException("The LineTo have two arguments");
        }


        int num = startIndex;
        float[] num2 = new float[1];
        int num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float x = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The LineTo x argument expected numeric");
        }


        shape.setOrigin(new PointF((x * scalingX + reference.getX()), 0));
        return num;
    }

    /**
     * Same parsing and offsetting as readLineTo, storing the origin of a pivot shape.
     */
    private static int readMoveTo(String[] commands, int startIndex, PivotShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        // Fails unless at least three tokens remain from startIndex, even though only two are
        // read. A move at the very end of a path with exactly two operands therefore throws.
        if (startIndex + 2 >= commands.length) {
            throw new InvalidValueException("The MoveTo have two arguments");
        }

        int num = startIndex;
        float[] num2 = new float[1];
        int num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float x = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The MoveTo x argument expected numeric");
        }

        float[] num4 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num4) ? 1 : 0;
        float y = num4[0];
        if (num3 != 0) {
            throw new InvalidValueException("The MoveTo y argument expected numeric");
        }


        shape.setOrigin(new PointF((x * scalingX + reference.getX()), (y * scalingY + reference.getY())));
        return num;
    }

    /**
     * Reads six operands: x, y, width, height, start angle and end angle. The angles are stored as
     * given, with no scaling.
     */
    private static int readAngleEllipse(String[] commands, int startIndex, ArcShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        // Fails unless more than six tokens remain from startIndex, so six operands at the very
        // end of the path throw.
        if (startIndex + 6 >= commands.length) {
            throw new InvalidValueException("The AngleEllipse have six arguments");
        }

        float angleFrom;
        float angleTo;

        int num = startIndex;
        float[] num2 = new float[1];
        int num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float x = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse x argument expected numeric");
        }

        float[] num4 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num4) ? 1 : 0;
        float y = num4[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse y argument expected numeric");
        }

        num2 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float width = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse width argument expected numeric");
        }
        num4 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num4) ? 1 : 0;
        float height = num4[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse height argument expected numeric");
        }
        num2 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        angleFrom = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse startAngle argument expected numeric");
        }
        num4 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num4) ? 1 : 0;
        angleTo = num4[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse endAngle argument expected numeric");
        }


        x *= scalingX;
        y *= scalingY;
        width *= scalingX;
        height *= scalingY;

        // x and y act as a center and width and height as half-extents, so the rectangle spans
        // twice each half-extent. Example: reference (1,1), scale (2,1), operands 10, 20, 5, 4:
        // the values become x=20, y=20, w=10, h=4, giving the rectangle (11, 17, 20, 8).
        shape.setMatrix(new RectangleF(reference.getX() + (x - width), reference.getY() + (y - height), width * 2, height * 2));
        shape.setStartAngle(angleFrom);
        shape.setEndAngle(angleTo);
        return num;
    }

    /**
     * Reads as many numeric x,y pairs as follow and stops at the first token that does not parse.
     * Unlike the other readers it never throws for a short or bad operand list.
     */
    private static int readPolyline(String[] commands, int startIndex, PolylineShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        int num = startIndex;
        ObjectList<PointF> coordinatesList = new ObjectList<PointF>();
        int i = num;
        while (i < commands.length) {
            float x;
            float y;
            num = i;
            float[] num2 = new float[1];
            // If the x token does not parse, num stays at i and that token is left for parsePath
            // to read next, for example as a new command letter.
            int num3 = !FloatParser.tryParse(commands[i], num2) ? 1 : 0;
            x = num2[0];
            if (num3 != 0) {
                break;
            }
            num = i + 1;
            // Once x has parsed, num is already i + 1, so a lone trailing x, or an x whose y
            // fails, is consumed without adding a point. Example: tokens C, 1, 2, 3 from index 1
            // give the single point (1,2) and return 4.
            if (commands.length > i + 1) {
                num2 = new float[1];
                num3 = !FloatParser.tryParse(commands[i + 1], num2) ? 1 : 0;
                y = num2[0];
                if (num3 != 0) {
                    break;
                }

                PointF coordinate = new PointF((x * scalingX), (y * scalingY));

                // Each point is scaled first and then offset by the reference. Example: reference
                // (1,1), scale (2,2), pair 3 4 gives (7,9).
                coordinatesList.addItem(new PointF((coordinate.getX() + reference.getX()), (coordinate.getY() + reference.getY())).copy());
                i += 2;
            } else {
                break;
            }
        }

        shape.setPoints(coordinatesList.toArray(new PointF[0]));
        return num;
    }

    /**
     * Reads eight operands as four points. Each coordinate is scaled and offset by the reference
     * in the same way as readLineTo, and the points are stored in operand order.
     */
    private static int readCurveTo(String[] commands, int startIndex, ClockwiseArcShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        // Fails unless more than eight tokens remain from startIndex, so a curve whose eight
        // operands end the path throws.
        if (startIndex + 8 >= commands.length) {
            throw new InvalidValueException("The AngleEllipse have eight arguments");
        }

        int num = startIndex;
        float[] num2 = new float[1];
        int num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float x = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse x1 argument expected numeric");
        }

        float[] num4 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num4) ? 1 : 0;
        float y = num4[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse y1 argument expected numeric");
        }

        float[] num5 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num5) ? 1 : 0;
        float x2 = num5[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse x2 argument expected numeric");
        }

        float[] num6 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num6) ? 1 : 0;
        float y2 = num6[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse y2 argument expected numeric");
        }

        float[] num7 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num7) ? 1 : 0;
        float x3 = num7[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse x3 argument expected numeric");
        }

        float[] num8 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num8) ? 1 : 0;
        float y3 = num8[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse y3 argument expected numeric");
        }

        float[] num9 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num9) ? 1 : 0;
        float x4 = num9[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse x4 argument expected numeric");
        }

        float[] num10 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num10) ? 1 : 0;
        float y4 = num10[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse y4 argument expected numeric");
        }


        // The offset is applied only after all eight values have parsed, so a parse failure throws
        // before any point is set on the shape.
        x = (x * scalingX + reference.getX());
        y = (y * scalingY + reference.getY());

        x2 = (x2 * scalingX + reference.getX());
        y2 = (y2 * scalingY + reference.getY());

        x3 = (x3 * scalingX + reference.getX());
        y3 = (y3 * scalingY + reference.getY());

        x4 = (x4 * scalingX + reference.getX());
        y4 = (y4 * scalingY + reference.getY());

        shape.setPoint1(new PointF(x, y));
        shape.setPoint2(new PointF(x2, y2));
        shape.setPoint3(new PointF(x3, y3));
        shape.setPoint4(new PointF(x4, y4));
        return num;
    }

    /**
     * Reads two operands, scales them, offsets them by the reference and stores the result as the
     * shape's anchor. parsePath calls this for the "x"/"X" and "y"/"Y" axis-aligned shapes and for
     * the extended-mode group shape.
     */
    private static int readPointCommand(String[] commands, int startIndex, AxisAlignedShape shape, float scalingX, float scalingY, PointF reference) {
        if (!shape.getAbsoluteCoordinates()) {
            PointF.getEmpty().copyTo(reference);
        }

        // As in readMoveTo, three tokens must remain from startIndex even though only two are
        // read.
        if (startIndex + 2 >= commands.length) {
            throw new InvalidValueException("The AngleEllipse have eight arguments");
        }

        int num = startIndex;
        float[] num2 = new float[1];
        int num3 = !FloatParser.tryParse(commands[num++], num2) ? 1 : 0;
        float x = num2[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse x argument expected numeric");
        }

        float[] num4 = new float[1];
        num3 = !FloatParser.tryParse(commands[num++], num4) ? 1 : 0;
        float y = num4[0];
        if (num3 != 0) {
            throw new InvalidValueException("The AngleEllipse y argument expected numeric");
        }

        x = (x * scalingX + reference.getX());
        y = (y * scalingY + reference.getY());

        shape.setAnchor(new PointF(x, y));
        return num;
    }
}
