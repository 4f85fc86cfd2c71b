/*
 * Emits a shape's draw:enhanced-geometry element through the exporter's XmlWriter. writeGeometry
 * first sets the exporter's unit scale from the shape's coordinate size, and later coordinates
 * pass through that scale. Shape type 2 gets a generated closed path driven by its first adjust
 * value. Other types get modifiers, a view box, a path built from their vertices and commands,
 * text areas, mirroring, optional extrusion, glue points and handles. adjustValues is computed
 * inside writeGeometry and is shared state that formatCoordinate and both handle formatters index
 * into, so those helpers only work after it is set.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.crypto.TextChecks;

/**
 * Internal writer of the draw:enhanced-geometry element of a shape.
 */
final class EnhancedGeometryWriter {
    /**
     * Read from the exporter once at construction, so this class keeps writing to that same writer
     * object.
     */
    private XmlWriter xmlWriter;
    private FormulaEquation[] segments;
    /**
     * Evaluated values for the current shape. Marked coordinates and handle references look up
     * their number here by index.
     */
    private int[] adjustValues;
    private OdtExporter context;

    EnhancedGeometryWriter(OdtExporter context) {
        this.context = context;
        // The exporter must already hold its XmlWriter when this writer is built.
        this.xmlWriter = context.getXmlWriter();
        segments = null;
    }

    /**
     * Writes geometry data as draw:enhanced-geometry element attributes.
     */
    final void writeGeometry(ShapeDefinition shape) {
        // Scale the shape's coordinates to the output units
        context.setUnitScale(OdfHelper.computeResolutionScale(shape.getCoordWidth(), shape.getCoordHeight()));

        // All attributes below must be written after this start tag and before the handle children
        // and the end tag.
        xmlWriter.startElement("draw:enhanced-geometry");
        // Shape type 2 skips the vertex and command data and builds its path from one adjust value
        // and the canvas size.
        if (shape.getShapeType() == 2) {
            //explicitly insert the EnhancedPath data
            xmlWriter.writeAttribute("draw:type", "non-primitive");
            //the first adjust value sets the corner size
            Object tmp = shape.getProperties().getProperty(327);
            // A missing adjust value gives a corner size of 0, which makes every coordinate in the
            // path either 0 or canvasSize.
            int inputSize = tmp != null ? OdfHelper.scaleInt((Integer)tmp, context.getUnitScale()) : 0;
            int canvasSize = OdfHelper.scaleInt(21600, context.getUnitScale());
            // With a scaled inputSize of 3000 and a canvasSize of 21600, {1} is 18600, so the path
            // begins "M 3000 0 X 0 3000 L 0 18600 Y 3000 21600".
            String path = StringHelper.format("M {0} 0 X 0 {0} L 0 {1} Y {0} {2} L {1} {2} X {2} {1} L {2} {0} Y {1} 0 Z N",
                    inputSize,
                    canvasSize - inputSize, canvasSize);
            xmlWriter.writeIntAttribute("draw:modifiers", inputSize);
            xmlWriter.writeAttribute("svg:viewBox", StringHelper.format("0 0 {0} {0}", canvasSize));
            xmlWriter.writeAttribute("draw:enhanced-path", path);
            // adjustValues is filled after the path but before writeTextAreas, which reads it
            // through formatCoordinate for marked coordinates.
            adjustValues = ContentUtils.computeValues(shape);
            writeTextAreas(shape);
        } else {
            //Evaluate the values that marked coordinates refer to.
            adjustValues = ContentUtils.computeValues(shape);

            xmlWriter.writeAttribute("draw:type", "non-primitive");
            Object value = shape.getProperties().getProperty(241);
            // text-path is written only when property 241 is present and true; false or absent
            // writes nothing.
            if (value != null && (boolean)value) {
                xmlWriter.writeAttribute("draw:text-path", "true");
            }
            String modifiers = "";
            // Properties 327 to 336 are the up to ten adjust values. A value missing from both the
            // shape and its type's registry entry is skipped, not written as a placeholder, so
            // later values move left.
            for (int i = 0; i < 10; i++) {
                value = shape.getProperties().getProperty(327 + i);
                if (value == null) {
                    // Fall back to the shape type's defaults if necessary
                    ShapeDefaults original = ShapeTypeRegistry.getShapeTypeEntry(shape.getShapeType());
                    if (original != null) {
                        value = original.getProperty(327 + i);
                    }
                }
                if (value != null) {
                    int scaled = OdfHelper.scaleInt((int)value, context.getUnitScale());
                    // Each value is appended with a leading space. Scaled values 5400 and 10800
                    // give " 5400 10800", which the trim at the next write turns into "5400
                    // 10800".
                    modifiers = StringHelper.format("{0} {1}", modifiers, NumberFormatter.formatInt(scaled));
                }
            }
            xmlWriter.writeAttribute("draw:modifiers", StringHelper.trim(modifiers));
            // The view box spans the shape's coordinate width and height after the same scaling
            // used for the path points.
            xmlWriter.writeAttribute("svg:viewBox", StringHelper.format("{0} {1} {2} {3}",
                    0, 0, OdfHelper.scaleInt(shape.getCoordWidth(), context.getUnitScale()), OdfHelper.scaleInt(shape.getCoordHeight(), context.getUnitScale())));
            Point2[] vertices;
            // Without vertices no enhanced-path attribute is written, but text areas, mirroring
            // and the rest still follow.
            if ((vertices = shape.getVertices()) != null) {
                PathCommand[] commands = shape.getPathCommands();
                String path = "", lastCommand = "";
                int currentVertex = 0;
                // currentVertex is a cursor into vertices. Each command that produces a letter
                // consumes getDataSize() points from it, so commands and vertices must line up in
                // order.
                for (int commPath = 0; commPath < commands.length; commPath++) {
                    PathCommand command = commands[commPath];
                    int commandType = command.getPathType();
                    // Commands of type -1, or whose type maps to no letter text, add nothing and
                    // consume no vertices.
                    if (commandType != -1) {
                        String pathCommand = AlignmentParser.toPathCommand(commandType);
                        if (TextChecks.hasText(pathCommand)) {
                            int numParam = command.getDataSize();
                            // A letter is written only when it differs from the previous one, so
                            // consecutive commands of the same kind share one letter and their
                            // points just follow.
                            if (!StringHelper.equals(lastCommand, pathCommand)) {
                                //the repeated X or Y is not allowed
                                boolean firstSet = ("X".equals(pathCommand) || "Y".equals(pathCommand));
                                boolean secondSet = ("X".equals(lastCommand) || "Y".equals(lastCommand));
                                // A change between X and Y is also left unwritten. The sequence M,
                                // X, Y, L prints "M … X … … L …" with the Y points following the X
                                // points directly.
                                if (!firstSet || !secondSet) {
                                    path = StringHelper.format("{0} {1}", path, pathCommand);
                                }
                            }
                            for (int i = currentVertex; i < currentVertex + numParam; i++) {
                                Point2 p = vertices[i];
                                // For command types 161 and 162, every third point of the command,
                                // at offsets 2, 5 and so on, is written divided by 65536 instead
                                // of scaled.
                                boolean isFraction = (commandType == 161 || commandType == 162) && (((i - currentVertex) + 1) % 3 == 0);
                                path = StringHelper.format("{0} {1} {2}", path, formatCoordinate(p.getX(), isFraction), formatCoordinate(p.getY(), isFraction));
                            }
                            currentVertex += numParam;
                            lastCommand = pathCommand;
                        }
                    }
                }
                // Each piece was appended with a leading space, which is trimmed off here.
                xmlWriter.writeAttribute("draw:enhanced-path", StringHelper.trim(path));
            }
            writeTextAreas(shape);
            // Flip orientation 1 mirrors horizontally, 2 vertically, and 3 both ways, through the
            // two calls.
            writeMirror(shape.getFlipOrientation(), 1, "draw:mirror-horizontal");
            writeMirror(shape.getFlipOrientation(), 2, "draw:mirror-vertical");
            ShapeDefaults shapeDefinition = shape.getProperties();
            // The extrusion attributes are written only when property 700 is present and true.
            value = shapeDefinition.getProperty(700);
            if (value != null && (boolean)value) {
                ShapeDefaults shape3D = shapeDefinition;
                // The style starts from DrawingDefaults' own field values, and each non-null
                // property below overwrites one field.
                DrawingDefaults style = new DrawingDefaults();
                // Every property of the shape is scanned, and ids not listed in the switch are
                // ignored.
                for (int i = 0; i < shape3D.getCount(); i++) {
                    int property = shape3D.getIdAt(i);
                    if ((value = shape3D.getValueAt(i)) != null) {
                        switch (property) {
                            case 710:
                                style.counterA = (int)value;
                                break;

                            case 711:
                                style.counterB = (int)value;
                                break;

                            case 712:
                                style.counterC = (int)value;
                                break;

                            case 764:
                                style.hiddenFlag = (boolean)value;
                                break;

                            case 703:
                                style.enabledFlag = (boolean)value;
                                break;

                            case 723:
                                style.adjustValue = (int)value;
                                break;

                            case 724:
                                style.adjustOffset = (int)value;
                                break;

                            case 725:
                                style.adjustFactor = (int)value;
                                break;

                            case 726:
                                style.alphaValue = (int)value;
                                break;

                            case 766:
                                style.defaultFlag = (boolean)value;
                                break;

                            case 727:
                                style.negAdjustValue = (int)value;
                                break;

                            case 728:
                                style.adjustBase = (int)value;
                                break;

                            case 729:
                                style.adjustStep = (int)value;
                                break;

                            case 730:
                                style.alphaMod = (int)value;
                                break;

                            case 767:
                                style.lockedFlag = (boolean)value;
                                break;

                            case 640:
                                style.originX = (int)value;
                                break;

                            case 641:
                                style.cropUnit = (int)value;
                                break;

                            case 642:
                                style.lineWidthFactor = (int)value;
                                break;

                            case 644:
                                style.flags = (int)value;
                                break;

                            case 645:
                                style.lineWidthEmu = (int)value;
                                break;

                            case 647:
                                // Any non-null value for 647 sets the flag to true; the stored
                                // value itself is not read.
                                style.useLineFlag = true;
                                break;

                            case 701:
                                style.useFillFlag = (boolean)value;
                                break;

                            case 704:
                                style.offsetY = (int)value;
                                break;

                            case 705:
                                style.offsetX = (int)value;
                                break;

                            case 713:
                                style.index = (int)value;
                                break;

                            case 715:
                                style.maxOffset = (int)value;
                                break;

                            case 716:
                                style.minOffset = (int)value;
                                break;

                            case 717:
                                style.maxExtent = (int)value;
                                break;

                            case 718:
                                style.maxCoord = (int)value;
                                break;

                            case 719:
                                style.minCoord = (int)value;
                                break;

                            case 720:
                                style.widthEmu = (int)value;
                                break;

                            case 721:
                                style.scaleFactor = (int)value;
                                break;

                            case 722:
                                style.alphaFactor = (int)value;
                                break;

                            case 765:
                                style.visibleFlag = (boolean)value;
                                break;

                        }
                    }
                }
                xmlWriter.writeAttribute("draw:extrusion", "true");
                // The rotation center is written only when hiddenFlag is off and at least one of
                // the three counters is non-zero.
                if (!style.hiddenFlag && (style.counterA != 0 || style.counterB != 0 || style.counterC != 0)) {
                    writeTriple("draw:extrusion-rotation-center",
                            OdfHelper.toFixedString(style.counterA),
                            OdfHelper.toFixedString(style.counterB),
                            OdfHelper.toFixedString(style.counterC));
                }
                // An enabled flag writes an empty value, and a disabled one writes "false".
                xmlWriter.writeAttribute("draw:extrusion-light-face",
                        style.enabledFlag ? "" : "false");
                xmlWriter.writeAttribute("draw:extrusion-first-light-harsh", style.defaultFlag ? "true" : "false");
                xmlWriter.writeAttribute("draw:extrusion-first-light-level", OdfHelper.toFixedString(style.alphaValue));
                writeTriple("draw:extrusion-first-light-direction", OdfHelper.toFixedString(style.adjustValue),
                        OdfHelper.toFixedString(style.adjustOffset),
                        OdfHelper.toFixedString(style.adjustFactor));
                xmlWriter.writeAttribute("draw:extrusion-second-light-harsh", style.lockedFlag ? "true" : "false");
                xmlWriter.writeAttribute("draw:extrusion-second-light-level", OdfHelper.toFixedString(style.alphaMod));
                writeTriple("draw:extrusion-second-light-direction", OdfHelper.toFixedString(style.negAdjustValue),
                        OdfHelper.toFixedString(style.adjustBase),
                        OdfHelper.toFixedString(style.adjustStep));
                // The origin is left out only when both coordinates equal exactly 32768 and
                // -32768.
                if (!(style.maxCoord == 32768 && style.minCoord == -32768)) {
                    writePair("draw:extrusion-origin", OdfHelper.toFixedString(style.maxCoord), OdfHelper.toFixedString(style.minCoord));
                }
                writeTriple("draw:extrusion-viewpoint", context.formatEmus(style.maxOffset),
                        context.formatEmus(style.minOffset),
                        context.formatEmus(style.maxExtent));
                // shade-mode gets "draft" only for index 1, and projection gets "perspective" only
                // when visibleFlag is off; in every other case an empty value is written.
                xmlWriter.writeAttribute("dr3d:shade-mode", style.index == 1 ? "draft" : "");
                xmlWriter.writeAttribute("dr3d:projection", style.visibleFlag ? "" : "perspective");
                if (style.offsetX != 0 || style.offsetY != 0) {
                    writePair("draw:extrusion-rotation-angle", OdfHelper.toFixedString(style.offsetX),
                            OdfHelper.toFixedString(style.offsetY));
                }
                writePair("draw:extrusion-skew", NumberFormatter.formatInt(style.scaleFactor), OdfHelper.toFixedString(style.widthEmu));
                // Depth is written unless lineWidthEmu is 457200 and flags is 0. The second part
                // is "0.5" whenever flags exceeds lineWidthEmu, so lineWidthEmu 100000 with flags
                // 200000 gives "0.5"; otherwise it is flags / 12700.0, for example 25400 gives 2.
                if (style.lineWidthEmu != 457200 || style.flags != 0) {
                    writePair("draw:extrusion-depth", context.formatEmus(style.lineWidthEmu),
                            style.flags > style.lineWidthEmu ? "0.5" : NumberFormatter.formatDouble(style.flags / 12700.0));
                }
                xmlWriter.writeAttribute("draw:extrusion-color", style.useLineFlag ? "true" : "");
                // specularity is empty when originX is 0, and diffusion is empty when cropUnit is
                // 1; other values are written as percentages.
                xmlWriter.writeAttribute("draw:extrusion-specularity", style.originX == 0 ? "" : OdfHelper.toPercentString(style.originX));
                xmlWriter.writeAttribute("draw:extrusion-diffusion", style.cropUnit == 1 ? "" : OdfHelper.toPercentString(style.cropUnit));
                xmlWriter.writeAttribute("draw:extrusion-metal", style.useFillFlag ? "true" : "");
                xmlWriter.writeAttribute("draw:extrusion-brightness", OdfHelper.toPercentString(style.alphaFactor));
                // Shininess is skipped at 5, and other values are multiplied by ten, so 7 is
                // written as "70%".
                if (style.lineWidthFactor != 5) {
                    xmlWriter.writeAttribute("draw:extrusion-shininess", StringHelper.format("{0}%", NumberFormatter.formatInt(style.lineWidthFactor * 10)));
                }
            }
            value = shape.getProperties().getProperty(344);
            if (value != null) {
                // Property 344 holds an integer code that AlignmentParser turns into the
                // glue-point type text.
                String glueType = AlignmentParser.toGluePointType((int)value);
                xmlWriter.writeAttribute("draw:glue-point-type", glueType);
            }
            // Shape attribute 337 holds the glue points as a Point2 array. They are formatted like
            // path points, with marked values looked up in adjustValues and all values scaled.
            Object tmp = shape.fetchShapeAttr(337);
            if (tmp != null) {
                String points = "";
                Point2[] gluePoints = (Point2[])tmp;
                for (Point2 p : gluePoints) {
                    points = StringHelper.format("{0} {1} {2}", points, formatCoordinate(p.getX(), false), formatCoordinate(p.getY(), false));
                }
                // Only the leading space from the first append is removed.
                xmlWriter.writeAttribute("draw:glue-points", StringHelper.trimStart(points, ' '));
            }
            // Shape attribute 338 holds one int per leaving direction. They are joined with ", ",
            // and the resulting leading ", " is stripped by trimStartChars.
            tmp = shape.fetchShapeAttr(338);
            if (tmp != null) {
                String directions = "";
                int[] glueInfo = (int[])tmp;
                for (int p : glueInfo) {
                    directions = StringHelper.format("{0}, {1}", directions, OdfHelper.toFixedString(p));
                }
                directions = StringHelper.trimStartChars(directions, ", ".toCharArray());
                xmlWriter.writeAttribute("draw:glue-point-leaving-directions", directions);
            }
            // Each handle is carried in a CellFormat. leftIndent and rightIndent give its x and y,
            // locked, hidden and wrapText give its mirror and switch flags, and headerRow enables
            // the range limits.
            CellFormat[] properties = shape.getHandles();
            if (properties != null) {
                // xw and xmlWriter are the same writer, so the attributes below land inside this
                // draw:handle element.
                XmlWriter xw = xmlWriter;
                for (CellFormat cs : properties) {
                    xw.startElement("draw:handle");
                    LengthCode cx = cs.leftIndent;
                    LengthCode cy = cs.rightIndent;
                    String position = StringHelper.format("{0} {1}",
                            formatHandlePosition(shape, cx, true),
                            formatHandlePosition(shape, cy, false));
                    xmlWriter.writeAttribute("draw:handle-position", position);
                    if (cs.locked) {
                        // Each handle flag is written only when true, so a false flag is simply
                        // left out.
                        xmlWriter.writeBoolAttribute("draw:handle-mirror-horizontal", cs.locked);
                    }
                    if (cs.hidden) {
                        xmlWriter.writeBoolAttribute("draw:handle-mirror-vertical", cs.hidden);
                    }
                    if (cs.wrapText) {
                        xmlWriter.writeBoolAttribute("draw:handle-switched", cs.wrapText);
                    }
                    if (cs.headerRow) {
                        // Integer.MIN_VALUE and Integer.MAX_VALUE mark an open range end, and no
                        // attribute is written for that end.
                        if (cs.leftBorder.getValue() != Integer.MIN_VALUE) {
                            writeHandleCoordinate("draw:handle-range-x-minimum", shape, cs.leftBorder, true);
                        }
                        if (cs.rightBorder.getValue() != Integer.MAX_VALUE) {
                            writeHandleCoordinate("draw:handle-range-x-maximum", shape, cs.rightBorder, true);
                        }
                        if (cs.insideHorizontal.getValue() != Integer.MIN_VALUE) {
                            writeHandleCoordinate("draw:handle-range-y-minimum", shape, cs.insideHorizontal, false);
                        }
                        if (cs.insideVertical.getValue() != Integer.MAX_VALUE) {
                            writeHandleCoordinate("draw:handle-range-y-maximum", shape, cs.insideVertical, false);
                        }
                    }
                    xw.endElement("draw:handle");
                }
            }
        }
        xmlWriter.endElement("draw:enhanced-geometry");
    }

    private void writeMirror(int flipMode, int axis, String attrName) {
        // Mode 3 matches both axes, so one flip value can write both mirror attributes.
        if (flipMode == axis || flipMode == 3) {
            xmlWriter.writeAttribute(attrName, "true");
        }
    }

    private void writePair(String name, String x, String y) {
        xmlWriter.writeAttribute(name, StringHelper.format("{0} {1}", x, y));
    }

    private void writeTriple(String name, String x, String y, String z) {
        // Triples are wrapped in parentheses, while writePair writes "x y" without them.
        xmlWriter.writeAttribute(name, StringHelper.format("({0} {1} {2})", x, y, z));
    }

    private void writeHandleCoordinate(String name, ShapeDefinition shape, MarkedValue coord, boolean horizontal) {
        String result;
        int value = coord.getValue();
        // An unmarked value is written literally. A marked value is a code: 0 and 1 name an edge,
        // 2 the center, and 256 or more an adjust-value reference.
        if (!coord.isMarked()) {
            result = NumberFormatter.formatInt(value);
        } else {
            switch (value) {
                case 0:
                    result = horizontal ? "left" : "top";
                    break;

                case 1:
                    result = horizontal ? "right" : "bottom";
                    break;

                case 2:
                    // Express center position as absolute value
                    result = horizontal
                            ? NumberFormatter.formatInt(shape.getCoordLeft() + (shape.getCoordWidth() / 2))
                            : NumberFormatter.formatInt(shape.getCoordTop() + (shape.getCoordHeight() / 2));
                    break;

                default:
                    // $ sign also used to reference an adjustment value
                    if (value >= 256) {
                        // Codes of 256 and above become "$n" references, so 258 is written as
                        // "$2".
                        result = StringHelper.format("${0}", NumberFormatter.formatInt(value - 256));
                    } else {
                        // With no formulas the result is null, and that null is what gets passed
                        // to writeAttribute.
                        if (null == shape.getFormulas()) {
                            result = null;
                        } else {
                            // Only codes 3 to 255 reach this point, so index is at least 0. Code 5
                            // reads adjustValues[2] when the shape has more than two formulas, and
                            // otherwise the raw code is printed.
                            int index = value - 3;
                            if (index < (0 + shape.getFormulas().length)) {
                                value = adjustValues[index];
                            }
                            result = NumberFormatter.formatInt(value);
                        }
                    }
                    break;
            }
        }
        xmlWriter.writeAttribute(name, result);
    }

    private String formatHandlePosition(ShapeDefinition shape, LengthCode coord, boolean horizontal) {
        // Handle positions use a type code rather than the marked encoding above. Type 4 looks up
        // adjustValues directly, type 5 writes a "$n" reference, and any other type writes the
        // value literally.
        switch (coord.getType()) {
            case 1:
                return horizontal ? "left" : "top";

            case 2:
                return horizontal ? "right" : "bottom";

            case 3:
                //Express center position as absolute value
                return horizontal
                        ? NumberFormatter.formatInt(shape.getCoordLeft() + (shape.getCoordWidth() / 2))
                        : NumberFormatter.formatInt(shape.getCoordTop() + (shape.getCoordHeight() / 2));

            case 4:
                return NumberFormatter.formatInt(adjustValues[coord.getValue()]);

            case 5:
                return StringHelper.format("${0}", NumberFormatter.formatInt(coord.getValue()));

            default:
                return NumberFormatter.formatInt(coord.getValue());
        }
    }

    private void writeTextAreas(ShapeDefinition shape) {
        Bounds2[] guides = shape.getShapeGuides();
        if (guides != null && guides.length > 0) {
            // With a single guide that guide is used, but when there are more, the second one,
            // index 1, supplies the text area.
            Bounds2 ts = guides[guides.length == 1 ? 0 : 1];
            String areas = StringHelper.format("{0} {1} {2} {3}",
                    formatCoordinate(ts.minX, false),
                    formatCoordinate(ts.minY, false),
                    formatCoordinate(ts.maxX, false),
                    formatCoordinate(ts.maxY, false));
            xmlWriter.writeAttribute("draw:text-areas", areas);
        }
    }

    private String formatCoordinate(MarkedValue path, boolean isFraction) {
        // A marked value is an index into adjustValues, so adjustValues must be computed before
        // any marked coordinate is formatted.
        int coordinate = path.isMarked() ? adjustValues[path.getValue()] : path.getValue();
        if (isFraction) {
            // Fraction parts are divided with integer division, which truncates: 5898240 gives 90,
            // and 100000 gives 1. They are never unit-scaled.
            coordinate /= 65536;
        } else {
            coordinate = OdfHelper.scaleInt(coordinate, context.getUnitScale());
        }
        return NumberFormatter.formatInt(coordinate);
    }

}
